/*
 * Drives the app's launcher screen under Robolectric and checks which activity it hands over to,
 * depending on the SIM operator and on the config response served by a local MockWebServer. setUp
 * routes plain HTTP through the mock server as a proxy, so the config request reaches it without
 * changing the app's address; the recorded request line therefore carries the absolute URL.
 */
package co.telnofen.bxsdkdemo.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.telephony.TelephonyManager;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import co.telnofen.bxsdkdemo.ui.start.StartActivity;
import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;

@RunWith(RobolectricTestRunner.class)
public class GuideActivityTest {
    private final MockWebServer server = new MockWebServer();

    @Before
    public void setUp() throws Exception {
        server.start();
        System.setProperty("http.proxyHost", "127.0.0.1");
        System.setProperty("http.proxyPort", String.valueOf(server.getPort()));
    }

    @After
    public void tearDown() throws Exception {
        System.clearProperty("http.proxyHost");
        System.clearProperty("http.proxyPort");
        server.shutdown();
    }

    // Starts the launcher entry of the manifest with the given SIM operator and waits for its route.
    @SuppressWarnings("unchecked")
    private String launch(String operator) throws Exception {
        Context app = RuntimeEnvironment.getApplication();
        shadowOf(app.getSystemService(TelephonyManager.class)).setSimOperator(operator);
        Intent launcher = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        Class<? extends Activity> type = (Class<? extends Activity>) Class.forName(launcher.getComponent().getClassName());
        Activity activity = Robolectric.buildActivity(type, launcher).setup().get();
        // The response callback arrives on an OkHttp thread and is posted to the main looper, so
        // the loop sleeps and idles the looper until the screen finishes or shows a toast, giving
        // up after 500 rounds of 10 ms, about five seconds.
        for (int i = 0; i < 500 && !activity.isFinishing() && ShadowToast.getLatestToast() == null; i++) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idle();
        }
        Intent next = shadowOf(activity).getNextStartedActivity();
        // Null means the screen started nothing.
        return next == null ? null : next.getComponent().getClassName();
    }

    private String route(String config) throws Exception {
        server.enqueue(new MockResponse().setBody(config));
        // Uses the operator value that the tests show triggers the config request.
        return launch("46000");
    }

    @Test
    public void launcherFetchesConfigAndStartsSdk() throws Exception {
        assertEquals(StartActivity.class.getName(), route("{\"success\":\"true\",\"showWeb\":\"1\",\"url\":\"http://a.example/\"}"));
        assertEquals("GET http://config.example/getAppConfig.php?appid=YOUR_APP_ID HTTP/1.1",
                server.takeRequest().getRequestLine());
    }

    @Test
    public void otherOrNoOperatorOpensMainPageWithoutRequest() throws Exception {
        // Both a missing operator and an operator other than the one route uses skip the network
        // entirely.
        assertEquals(WebActivity4.class.getName(), launch(null));
        assertEquals(WebActivity4.class.getName(), launch("46020"));
        assertEquals(0, server.getRequestCount());
    }

    @Test
    public void refusingOrUnreadableConfigOpensMainPage() throws Exception {
        // Each body fails one condition: success is not true, the url has no scheme, showWeb is
        // not 1, or the body is not JSON.
        assertEquals(WebActivity4.class.getName(), route("{\"success\":\"false\",\"showWeb\":\"1\",\"url\":\"http://\"}"));
        assertEquals(WebActivity4.class.getName(), route("{\"success\":\"true\",\"showWeb\":\"1\",\"url\":\"a.example\"}"));
        assertEquals(WebActivity4.class.getName(), route("{\"success\":\"true\",\"showWeb\":\"0\",\"url\":\"http://a.example/\"}"));
        assertEquals(WebActivity4.class.getName(), route("<html>"));
    }

    @Test
    public void failedRequestToastsAndOpensMainPage() throws Exception {
        // With the server down the proxied connection fails, so the failure path runs and shows
        // the offline toast.
        server.shutdown();
        assertEquals(WebActivity4.class.getName(), launch("46000"));
        assertEquals("咦? 好像断网了, 请确定网络是否正常连接", ShadowToast.getTextOfLatestToast());
    }
}
