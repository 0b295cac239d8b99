package tc.youda.traceworld;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowInsets;
import android.view.WindowInsetsController;
import android.view.WindowManager;
import android.webkit.WebResourceError;
import android.webkit.WebViewClient;
import android.widget.Button;
import android.widget.ProgressBar;

import org.junit.Test;

import unnamed.BarStrategy;
import unnamed.JsBridge;
import unnamed.WebShellClient;

public class ScreenTest extends AppTestBase {
    private static final String HOME = "https://play.game-host.example/";
    private static final WebResourceError ERROR = new WebResourceError() {
        public int getErrorCode() { return WebViewClient.ERROR_HOST_LOOKUP; }
        public CharSequence getDescription() { return "net::ERR_NAME_NOT_RESOLVED"; }
    };

    @Test
    public void launchShowsTheGameFullScreen() {
        launch(null);
        assertEquals(HOME, shadowOf(webView).getLastLoadedUrl());
        assertTrue(shadowOf(webView).getJavascriptInterface("TraceWorldApp") instanceof JsBridge);
        assertTrue(shadowOf(webView).getWebViewClient() instanceof WebShellClient);
        View root = (View) webView.getParent();
        assertEquals(ViewGroup.LayoutParams.MATCH_PARENT, root.getLayoutParams().width);
        assertEquals(ViewGroup.LayoutParams.MATCH_PARENT, root.getLayoutParams().height);
        assertEquals(0xFF000000, ((ColorDrawable) root.getBackground()).getColor());
        assertTrue((activity.getWindow().getAttributes().flags & WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON) != 0);
        assertNotNull(activity.activityResultRegistry.keyToCode.get("activity_rq#0"));

        ViewGroup decor = (ViewGroup) activity.getWindow().getDecorView();
        assertTrue(decor.getChildAt(decor.getChildCount() - 1).getTag() instanceof BarStrategy);
        WindowInsetsController bars = activity.getWindow().getInsetsController();
        int statusAndNav = WindowInsets.Type.statusBars() | WindowInsets.Type.navigationBars();
        assertEquals(WindowInsetsController.BEHAVIOR_SHOW_TRANSIENT_BARS_BY_SWIPE, bars.getSystemBarsBehavior());
        assertEquals(0, bars.getRequestedVisibleTypes() & statusAndNav);
        bars.show(statusAndNav);
        activity.onWindowFocusChanged(true);
        assertEquals(0, bars.getRequestedVisibleTypes() & statusAndNav);
    }

    @Test
    public void loadStateShowsSpinnerThenErrorWithRetry() {
        launch(null);
        ViewGroup root = (ViewGroup) webView.getParent();
        ProgressBar progress = (ProgressBar) root.getChildAt(1);
        View error = root.getChildAt(2);
        assertEquals(View.VISIBLE, progress.getVisibility());
        assertEquals(View.GONE, error.getVisibility());

        client().onPageFinished(webView, HOME);
        assertEquals(View.GONE, progress.getVisibility());

        client().onReceivedError(webView, request(HOME, false), ERROR);
        assertEquals(View.GONE, error.getVisibility());
        client().onReceivedError(webView, request(HOME, true), ERROR);
        client().onPageFinished(webView, HOME);
        assertEquals(View.VISIBLE, error.getVisibility());

        Button retry = (Button) ((ViewGroup) error).getChildAt(1);
        assertEquals("重新載入", retry.getText().toString());
        retry.performClick();
        assertEquals(1, shadowOf(webView).getReloadInvocations());
        assertEquals(View.GONE, error.getVisibility());
        assertEquals(View.VISIBLE, progress.getVisibility());
    }

    @Test
    public void deepLinksLoadGamePagesOnly() {
        launch("https://play.game-host.example/farm?x=1");
        assertEquals("https://play.game-host.example/farm?x=1", shadowOf(webView).getLastLoadedUrl());

        controller.newIntent(new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.game-host.example/play/3")));
        assertEquals("https://play.game-host.example/play/3", shadowOf(webView).getLastLoadedUrl());

        launch("https://evil.example/play");
        assertEquals(HOME, shadowOf(webView).getLastLoadedUrl());
        controller.newIntent(new Intent(Intent.ACTION_VIEW, Uri.parse("http://play.game-host.example/x")));
        assertEquals(HOME, shadowOf(webView).getLastLoadedUrl());
    }

    @Test
    public void orientationFollowsThePathAndThePageRequest() {
        JsBridge bridge = launchOnGamePage();
        assertEquals(ActivityInfo.SCREEN_ORIENTATION_SENSOR_PORTRAIT, activity.getRequestedOrientation());

        client().doUpdateVisitedHistory(webView, "https://play.game-host.example/play/1", false);
        assertEquals("https://play.game-host.example/play/1", activity.pendingUrl);
        assertEquals(ActivityInfo.SCREEN_ORIENTATION_SENSOR_LANDSCAPE, activity.getRequestedOrientation());

        client().onPageStarted(webView, "https://other.example/", null);
        assertEquals(ActivityInfo.SCREEN_ORIENTATION_SENSOR_LANDSCAPE, activity.getRequestedOrientation());

        client().onPageStarted(webView, "https://play.game-host.example/map", null);
        assertEquals("{\"available\":true}", bridge.requestOrientation("landscape"));
        assertEquals(ActivityInfo.SCREEN_ORIENTATION_SENSOR_LANDSCAPE, activity.getRequestedOrientation());
        client().doUpdateVisitedHistory(webView, "https://play.game-host.example/map", false);
        assertEquals(ActivityInfo.SCREEN_ORIENTATION_SENSOR_LANDSCAPE, activity.getRequestedOrientation());
        client().doUpdateVisitedHistory(webView, "https://play.game-host.example/shop", false);
        assertEquals(ActivityInfo.SCREEN_ORIENTATION_SENSOR_PORTRAIT, activity.getRequestedOrientation());
    }
}
