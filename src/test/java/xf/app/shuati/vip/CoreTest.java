/*
 * Runs the app under Robolectric against the local test server and checks two failure paths. In
 * the first, a stopped server must lead to the expected error toast once the launcher opens the
 * main page. In the second, a push extra that is not JSON must start no further page and leave the
 * main page on its home unit.
 */
package xf.app.shuati.vip;

import android.content.Intent;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import stubserver.Server;
import xf.app.shuati.vip.container.MainPage;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Error paths the pages rest on: a server that can't be reached, and unreadable data. */
@RunWith(RobolectricTestRunner.class)
public class CoreTest {

    @Test
    public void unreachableServerAlertsTheError() throws Exception {
        // Starting the server points the app's settings at its port. Stopping it at once sends
        // requests to a port where nothing listens.
        TestSupport.startServer().stop();
        LauncherActivity launcher = Robolectric.buildActivity(LauncherActivity.class).setup().get();
        TestSupport.next(launcher, MainPage.class);
        TestSupport.waitFor(() -> ShadowToast.getTextOfLatestToast() != null);
        assertTrue(ShadowToast.getTextOfLatestToast().startsWith("网络错误"));
    }

    @Test
    public void pushPayloadThatIsNotJsonIsIgnored() throws Exception {
        Server server = TestSupport.startServer();
        LauncherActivity launcher = Robolectric.buildActivity(LauncherActivity.class).setup().get();
        // The malformed payload is attached to the intent the launcher started, so MainPage
        // receives it on creation.
        Intent intent = shadowOf(launcher).getNextStartedActivity().putExtra("customContent", "{cmd_click");
        MainPage main = Robolectric.buildActivity(MainPage.class, intent).setup().get();
        assertNull(shadowOf(main).getNextStartedActivity());
        assertEquals("home", main.baseUnit.unitKey);
        server.stop();
    }
}
