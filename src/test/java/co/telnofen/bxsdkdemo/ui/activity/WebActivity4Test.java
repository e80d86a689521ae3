/*
 * Exercises the main web screen under Robolectric: the loading dialog around the first page load,
 * the WebView settings, the repeated ad-hiding script driven by message 0 on the activity's
 * handler, back-key handling, blocked login links and the offline paths. Each test builds a fresh
 * activity through start, which also keeps the controller so a test can destroy it.
 */
package co.telnofen.bxsdkdemo.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.app.ProgressDialog;
import android.net.ConnectivityManager;
import android.os.Looper;
import android.view.KeyEvent;
import android.view.View;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import java.time.Duration;

import co.telnofen.bxsdkdemo.R;

@RunWith(RobolectricTestRunner.class)
public class WebActivity4Test {
    private static final String PAGE = "https://m.bzw315.com/0991/";
    private static final String OFFLINE = "咦? 好像断网了, 请确定网络是否正常连接";
    private ActivityController<WebActivity4> controller;
    private WebView webView;

    private WebActivity4 start() {
        controller = Robolectric.buildActivity(WebActivity4.class).setup();
        webView = controller.get().findViewById(R.id.web_interface);
        return controller.get();
    }

    // The WebView under Robolectric does not hand keys on to its OnKeyListener, so the test does.
    private boolean pressBack() {
        // Reads the listener out of View's internal listener holder, so this depends on those
        // framework field names.
        View.OnKeyListener listener = ReflectionHelpers.getField(ReflectionHelpers.getField(webView, "mListenerInfo"), "mOnKeyListener");
        return listener.onKey(webView, KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
    }

    @Test
    public void loadsPageBehindLoadingDialog() {
        start();
        // The dialog must already be showing right after setup, before any page has finished.
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog instanceof ProgressDialog && dialog.isShowing());
        WebSettings settings = webView.getSettings();
        assertTrue(settings.getJavaScriptEnabled() && settings.getDomStorageEnabled() && settings.getUseWideViewPort());
        assertEquals(PAGE, shadowOf(webView).getLastLoadedUrl());
        // Page finished is fired by hand because no real page loads under Robolectric.
        shadowOf(webView).getWebViewClient().onPageFinished(webView, PAGE);
        assertFalse(dialog.isShowing());
    }

    @Test
    public void hidesAdsEvery200msUntilDestroyed() {
        WebActivity4 activity = start();
        // 200 ms of looper time lets the handler message run once; it injects the script and
        // schedules itself again.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));
        assertEquals("javascript:hideOther();", shadowOf(webView).getLastLoadedUrl());
        assertTrue(activity.mHandler.hasMessages(0));
        // After destroy, advancing the same 200 ms must leave no pending message, so the loop has
        // stopped.
        controller.destroy();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));
        assertFalse(activity.mHandler.hasMessages(0));
    }

    @Test
    public void backGoesThroughHistoryThenAsksBeforeExit() {
        WebActivity4 activity = start();
        // With history available, back steps the WebView back once and shows no toast, and the
        // listener still reports the key as handled.
        shadowOf(webView).setCanGoBack(true);
        assertTrue(pressBack());
        assertEquals(1, shadowOf(webView).getGoBackInvocations());
        assertNull(ShadowToast.getLatestToast());
        // Without history the first back press only shows the exit prompt and leaves the activity
        // open.
        shadowOf(webView).setCanGoBack(false);
        assertTrue(pressBack());
        assertEquals("再按一次退出程序", ShadowToast.getTextOfLatestToast());
        assertFalse(activity.isFinishing());
    }

    @Test
    public void blocksOnlyTheLoginLinks() {
        start();
        WebViewClient client = shadowOf(webView).getWebViewClient();
        // Two login links that differ only in their return target are both intercepted, while a
        // path under the main page is left to the WebView.
        assertTrue(client.shouldOverrideUrlLoading(webView, "http://m.ttyingqiu.com/#/login;backUrl=http:%2F%2Fm.ttyingqiu.com%2F%23%2FtjInterpretation%2F409800"));
        assertTrue(client.shouldOverrideUrlLoading(webView, "http://m.ttyingqiu.com/#/login;backUrl=http:%2F%2Fm.ttyingqiu.com%2F%23%2FtjInterpretation%2F409948"));
        assertFalse(client.shouldOverrideUrlLoading(webView, PAGE + "news"));
    }

    @Test
    public void pageErrorHidesWebViewAndToasts() {
        start();
        // The older four-argument error callback is the one this test fires.
        shadowOf(webView).getWebViewClient().onReceivedError(webView, WebViewClient.ERROR_HOST_LOOKUP, "offline", PAGE);
        assertEquals(View.GONE, webView.getVisibility());
        assertEquals(OFFLINE, ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void offlineOnlyToasts() {
        // Removing the active network makes the connectivity check fail before any load, so
        // neither a URL nor a dialog appears.
        shadowOf(RuntimeEnvironment.getApplication().getSystemService(ConnectivityManager.class)).setActiveNetworkInfo(null);
        start();
        assertNull(shadowOf(webView).getLastLoadedUrl());
        assertNull(ShadowDialog.getLatestDialog());
        assertEquals(OFFLINE, ShadowToast.getTextOfLatestToast());
    }
}
