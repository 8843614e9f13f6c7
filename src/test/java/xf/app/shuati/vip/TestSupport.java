package xf.app.shuati.vip;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;

import com.alibaba.fastjson.JSONObject;
import com.bumptech.glide.Glide;

import org.robolectric.Robolectric;

import java.io.File;
import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.function.BooleanSupplier;

import butterknife.internal.DebouncingOnClickListener;
import cn.net.liantigou.pdu.Pdu;
import stubserver.Server;
import xf.app.shuati.vip.container.MainPage;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

/** Starts the server replacement and the app's pages as the app joins them. */
public class TestSupport {

    /** Server on a free port with the shipped seed plus the test's own data files (test resources); the app is pointed at it. */
    public static Server startServer(String... testResources) throws Exception {
        List<File> files = new ArrayList<>();
        // listFiles returns null if the directory is missing, and the sort then fails. Tests must
        // run from the module root. Sorting fixes the load order by name.
        File[] seed = new File("stubs/seed").listFiles();
        Arrays.sort(seed);
        files.addAll(Arrays.asList(seed));
        for (String resource : testResources) {
            // Test files come after the seed. A missing resource makes getResource return null and
            // fails here.
            files.add(new File(TestSupport.class.getResource("/" + resource).toURI()));
        }
        // Port 0 lets the system pick a free port; server.port() reports it.
        Server server = Server.start(0, files.toArray(new File[0]));
        // ButterKnife turns clicks back on through the main looper of the test that clicked last.
        Field clicksEnabled = DebouncingOnClickListener.class.getDeclaredField("enabled");
        clicksEnabled.setAccessible(true);
        // Static field, so the receiver is null.
        clicksEnabled.setBoolean(null, true);
        // Glide outlives the test; a load whose reply the last test's looper dropped would hold its image.
        Glide.tearDown();
        // Merges only c.setting.server into the app's store. It must run before pages are built,
        // or they use the old address.
        JSONObject patch = JSONObject.parseObject("{\"c\":{\"setting\":{}}}");
        patch.getJSONObject("c").getJSONObject("setting").put("server", "http://127.0.0.1:" + server.port());
        Pdu.dp.merge(patch);
        return server;
    }

    /** The launcher, as the app starts; returns MainPage once the home unit is built. */
    public static MainPage startApp() {
        LauncherActivity launcher = Robolectric.buildActivity(LauncherActivity.class).setup().get();
        MainPage main = next(launcher, MainPage.class);
        // The home unit is taken as built once "p" appears in the store.
        waitFor(() -> Pdu.dp.get("p") != null);
        return main;
    }

    /** Builds and shows the activity that `from` started last. */
    public static <T extends Activity> T next(Activity from, Class<T> cls) {
        // Taking the intent consumes it, so each started activity is returned once.
        Intent intent = shadowOf(from).getNextStartedActivity();
        if (intent == null) fail("no activity started");
        assertEquals(cls.getName(), intent.getComponent().getClassName());
        T activity = Robolectric.buildActivity(cls, intent).setup().get();
        // Runs work posted during setup before the caller looks at the page.
        idle();
        return activity;
    }

    /** Runs the main looper until the condition holds (background replies arrive meanwhile), 10 s at most. */
    public static void waitFor(BooleanSupplier condition) {
        // The 10 s are wall-clock time. The sleeps let background threads post their replies.
        long end = System.currentTimeMillis() + 10000;
        while (System.currentTimeMillis() < end) {
            idle();
            // Checked after each idle, so even a condition already true costs one looper run.
            if (condition.getAsBoolean()) return;
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new RuntimeException(e);
            }
        }
        fail("timed out");
    }

    public static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }
}
