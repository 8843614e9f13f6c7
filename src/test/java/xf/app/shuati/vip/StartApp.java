/*
 * Boots the app end to end under Robolectric with native graphics: server, then launcher through
 * to the main page. It lets background work settle, then walks the window's view tree printing
 * each visible non-empty text. Last, it renders the decor view into a PNG.
 */
package xf.app.shuati.vip;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.io.FileOutputStream;

import stubserver.Server;
import xf.app.shuati.vip.container.MainPage;

/** The README's start: the server on the shipped seed, the app from its launcher; prints the first screen's texts and writes target/start.png. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartApp {

    @Test
    public void start() throws Exception {
        Server server = TestSupport.startServer();
        MainPage main = TestSupport.startApp();
        // Fifty looper rounds with 20 ms pauses, about one second, let server replies and image
        // loads reach the UI before capture.
        for (int i = 0; i < 50; i++) {
            TestSupport.idle();
            Thread.sleep(20);
        }
        View root = main.getWindow().getDecorView();
        printTexts(root);
        Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        new File("target").mkdirs();
        try (FileOutputStream out = new FileOutputStream("target/start.png")) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("screenshot: target/start.png");
        server.stop();
    }

    private static void printTexts(View view) {
        // Returning here skips the whole subtree, so children of a hidden view are never printed.
        if (view.getVisibility() != View.VISIBLE) return;
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            System.out.println(((TextView) view).getText());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) printTexts(((ViewGroup) view).getChildAt(i));
        }
    }
}
