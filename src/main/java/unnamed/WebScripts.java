/*
 * Holds the readiness probe script and sends the app-ready event to pages on the home host.
 */
package unnamed;

import android.net.Uri;
import android.webkit.WebView;

public final class WebScripts {
    // Run after each load; its value is logged.
    public static final String READY_STATE_SCRIPT = "document.readyState";

    /// On a page of the home host, tells the page that the app bridge is there.
    public static void announceBridge(WebView webView, String homeUrl) {
        String url = webView.getUrl();
        // Only the hosts are compared, and case is ignored. A WebView with no URL yet gets
        // nothing.
        if (url != null && HostUtils.hostMatches(Uri.parse(url).getHost(), Uri.parse(homeUrl).getHost())) {
            webView.evaluateJavascript("window.dispatchEvent(new Event('traceworldappready'))", null);
        }
    }
}
