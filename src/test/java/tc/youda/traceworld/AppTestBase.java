/*
 * Shared Robolectric setup for the app tests. launch starts MainActivity through its whole
 * startup, with an optional deep link, then searches the window for the WebView the screen built.
 * Helpers reach the WebView's client, and the bridge registered as TraceWorldApp, through
 * Robolectric's shadows. Work the app posts to the main looper runs only when a test calls idle,
 * so tests call it before checking the results of posted work.
 */
package tc.youda.traceworld;

import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;

import java.util.Map;

import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import unnamed.JsBridge;
import unnamed.WebShellClient;

/// Launches MainActivity as Android would and finds the screen's WebView, client and bridge.
@RunWith(RobolectricTestRunner.class)
public abstract class AppTestBase {
    /**
     * Kept so a test can drive later lifecycle steps on the same activity.
     */
    protected ActivityController<MainActivity> controller;
    protected MainActivity activity;
    protected WebView webView;

    protected void launch(String link) {
        // No link gives a plain MAIN intent. A link arrives as ACTION_VIEW data, the way a tapped
        // URL would.
        Intent intent = link == null ? new Intent(Intent.ACTION_MAIN) : new Intent(Intent.ACTION_VIEW, Uri.parse(link));
        // setup runs create, start and resume and makes the activity visible.
        controller = Robolectric.buildActivity(MainActivity.class, intent).setup();
        activity = controller.get();
        webView = find(activity.getWindow().getDecorView());
        // Runs whatever startup posted to the main looper before the test goes on.
        idle();
    }

    /// Launches and puts the game page in the WebView, so the bridge accepts calls.
    protected JsBridge launchOnGamePage() {
        launch(null);
        client().onPageStarted(webView, "https://play.game-host.example/", null);
        return (JsBridge) shadowOf(webView).getJavascriptInterface("TraceWorldApp");
    }

    protected WebShellClient client() {
        return (WebShellClient) shadowOf(webView).getWebViewClient();
    }

    protected static WebResourceRequest request(String url, boolean mainFrame) {
        // A fixed GET request with a user gesture, no headers and no redirect. Only the URL and
        // the main-frame flag vary.
        return new WebResourceRequest() {
            public Uri getUrl() { return Uri.parse(url); }
            public boolean isForMainFrame() { return mainFrame; }
            public boolean isRedirect() { return false; }
            public boolean hasGesture() { return true; }
            public String getMethod() { return "GET"; }
            public Map<String, String> getRequestHeaders() { return Map.of(); }
        };
    }

    protected static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static WebView find(View view) {
        if (view instanceof WebView) return (WebView) view;
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                // The search is depth-first and returns the first WebView found, or null when
                // there is none.
                WebView found = find(((ViewGroup) view).getChildAt(i));
                if (found != null) return found;
            }
        }
        return null;
    }
}
