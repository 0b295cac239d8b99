/*
 * Steers navigation in a WebView. Main-frame URLs go through handleUrl, which either lets the
 * WebView load them (false) or consumes them (true) by opening them through LinkRouter.openInApp
 * or through an Android intent via launchIntent. The page callbacks keep two state holders in step
 * with loading: hasError is cleared on start and set on a main-frame error, and isLoading is
 * cleared on finish or error. When the context is a MainActivity, the callbacks record the current
 * URL in pendingUrl and apply its orientation. After a page commits and after it finishes,
 * WebScripts.announceBridge runs on it with homeUrl.
 */
package unnamed;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.util.Log;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import java.util.Locale;
import java.util.regex.Pattern;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Ref;
import kotlin.text.StringsKt;

import tc.youda.traceworld.MainActivity;

public final class WebShellClient extends WebViewClient {
    /**
     * context and appContext hold the same object. context is checked for MainActivity, while
     * appContext is used to start activities and for LinkRouter.
     */
    public final Context context;
    public final Context appContext;
    public final String homeUrl;
    /**
     * Its value is read as the host string whose links stay in the WebView.
     */
    public final Task hostConfig;
    public final StateHolder hasError;
    public final StateHolder isLoading;

    public WebShellClient(Context context, String homeUrl, StateHolder hasError, StateHolder isLoading, Task hostConfig) {
        this.context = context;
        this.homeUrl = homeUrl;
        this.hasError = hasError;
        this.isLoading = isLoading;
        this.appContext = context;
        this.hostConfig = hostConfig;
    }

    /**
     * Returns whether an activity was started. A context that is not an Activity gets
     * FLAG_ACTIVITY_NEW_TASK, which Android requires for starting activities outside an Activity.
     * Only ActivityNotFoundException is caught: it is logged with the URL's scheme and turned into
     * false, and any other exception propagates.
     */
    public final boolean launchIntent(Intent intent) {
        if (!(appContext instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        try {
            appContext.startActivity(intent);
            return true;
        } catch (ActivityNotFoundException unused) {
            Uri data = intent.getData();
            Log.w("WebShell", "No activity found to handle URL with scheme: " + (data != null ? data.getScheme() : null));
            return false;
        }
    }

    /**
     * Returns true when the navigation is consumed here and false when the WebView should load it
     * itself.
     */
    public final boolean handleUrl(WebView webView, WebResourceRequest webResourceRequest) {
        Uri url = webResourceRequest.getUrl();
        String scheme = url.getScheme();
        // Subframe requests and URLs without a scheme always return false.
        if (scheme != null && webResourceRequest.isForMainFrame()) {
            // Schemes without a dedicated case are opened by an external app
            external:
            {
                // Schemes are matched case-sensitively. "HTTP", for example, matches no case, so
                // it takes the external path and is opened by another app.
                switch (scheme.hashCode()) {
                    case -1183762788:
                        if (scheme.equals("intent")) {
                            String uri = url.toString();
                            try {
                                // The intent is made browsable and stripped of its explicit
                                // component, its selector and its URI-grant flags. It is therefore
                                // resolved like an ordinary link and carries no URI permission
                                // grant flags.
                                Intent intent = Intent.parseUri(uri, Intent.URI_INTENT_SCHEME);
                                intent.addCategory("android.intent.category.BROWSABLE");
                                intent.setComponent(null);
                                intent.setSelector(null);
                                intent.removeFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION | Intent.FLAG_GRANT_WRITE_URI_PERMISSION
                                        | Intent.FLAG_GRANT_PERSISTABLE_URI_PERMISSION | Intent.FLAG_GRANT_PREFIX_URI_PERMISSION);
                                if (!launchIntent(intent)) {
                                    // When no activity accepts the intent, the
                                    // browser_fallback_url extra is opened only if its scheme
                                    // lowercases to http or https. Either way the intent URL is
                                    // consumed, and a parse error or any other exception in this
                                    // block also returns true.
                                    String fallbackUrl = intent.getStringExtra("browser_fallback_url");
                                    Uri fallbackUri = null;
                                    if (fallbackUrl != null) {
                                        fallbackUri = Uri.parse(fallbackUrl);
                                    }
                                    if (fallbackUri != null) {
                                        String fallbackScheme = fallbackUri.getScheme();
                                        String lowerScheme = fallbackScheme != null ? fallbackScheme.toLowerCase(Locale.ROOT) : null;
                                        if (!Intrinsics.areEqual(lowerScheme, "http") && !Intrinsics.areEqual(lowerScheme, "https")) {
                                            return true;
                                        }
                                        launchIntent(new Intent("android.intent.action.VIEW", fallbackUri));
                                        return true;
                                    }
                                }
                                return true;
                            } catch (Exception unused) {
                                return true;
                            }
                        }
                        break external;
                    case 3026845:
                        if (scheme.equals("blob")) {
                            // blob and javascript URLs return false so the WebView handles them
                            // itself.
                            return false;
                        }
                        break external;
                    case 3213448:
                        if (scheme.equals("http")) {
                            // http and https leave the switch and go on to the host checks that
                            // follow it.
                            break;
                        }
                        break external;
                    case 99617003:
                        if (scheme.equals("https")) {
                            break;
                        }
                        break external;
                    case 167663522:
                        if (scheme.equals("solana-wallet")) {
                            // The page gets a blur event only when launchIntent reports a started
                            // activity; the URL is consumed either way.
                            if (launchIntent(new Intent("android.intent.action.VIEW", url))) {
                                webView.evaluateJavascript("window.dispatchEvent(new Event('blur'))", null);
                            }
                            return true;
                        }
                        break external;
                    case 188995949:
                        if (scheme.equals("javascript")) {
                            return false;
                        }
                        break external;
                    default:
                        break external;
                }
                // Links to the configured host stay in the WebView unless LinkRouter.openInApp takes
                // them.
                if (HostUtils.hostMatches(url.getHost(), (String) this.hostConfig.value)) {
                    // When LinkRouter.initialized is unset, LinkRouter.init() runs and the link stays
                    // in the WebView this time.
                    if (!LinkRouter.initialized.get()) {
                        LinkRouter.init();
                        url = null;
                    } else if (!Intrinsics.areEqual(url.getScheme(), "https") || !HostUtils.hostMatches(url.getHost(), "play.app-host.example")) {
                        url = null;
                    } else {
                        Ref.ObjectRef ref = LinkRouter.appLinkPaths;
                        String path = url.getPath();
                        if (path == null) {
                            path = "";
                        }
                        if (((Pattern) ref.element).matcher(path).matches()) {
                            if (url.getQueryParameter("app_handoff") == null) {
                                url = url.buildUpon().appendQueryParameter("app_handoff", "1").build();
                            }
                        } else {
                            url = null;
                        }
                    }
                    // A null url here means the link was not offered, so it loads in the WebView;
                    // a link that openInApp refuses loads there too.
                    if (url == null || !LinkRouter.openInApp(appContext, url)) {
                        return false;
                    }
                    return true;
                }
                // Links to other hosts open outside the WebView. Sign-in pages on these three
                // hosts are first offered to LinkRouter.openInApp and fall back to a VIEW intent.
                String host = url.getHost();
                // A URL without a host skips these checks and goes straight to the VIEW intent.
                if (host != null) {
                    // Only the host is lowercased for these comparisons; the path keeps its case,
                    // so /SERVICELOGIN does not match /ServiceLogin.
                    String lowerHost = host.toLowerCase(Locale.ROOT);
                    String path = url.getPath();
                    if (path == null) {
                        path = "";
                    }
                    if (lowerHost.equals("access.line.me")) {
                        if (!LinkRouter.openInApp(appContext, url)) {
                            launchIntent(new Intent("android.intent.action.VIEW", url));
                        }
                        return true;
                    } else if (lowerHost.equals("auth.app-host.example") && path.endsWith("/protocol/openid-connect/auth")) {
                        if (!LinkRouter.openInApp(appContext, url)) {
                            launchIntent(new Intent("android.intent.action.VIEW", url));
                        }
                        return true;
                    } else if (lowerHost.equals("accounts.google.com") && (path.startsWith("/o/oauth2") || path.startsWith("/signin/oauth") || path.startsWith("/v3/signin") || path.startsWith("/ServiceLogin"))) {
                        if (!LinkRouter.openInApp(appContext, url)) {
                            launchIntent(new Intent("android.intent.action.VIEW", url));
                        }
                        return true;
                    }
                }
                launchIntent(new Intent("android.intent.action.VIEW", url));
                return true;
            }
            launchIntent(new Intent("android.intent.action.VIEW", url));
            return true;
        }
        return false;
    }

    @Override
    public void doUpdateVisitedHistory(WebView webView, String url, boolean isReload) {
        super.doUpdateVisitedHistory(webView, url, isReload);
        MainActivity mainActivity = this.context instanceof MainActivity ? (MainActivity) this.context : null;
        // pendingUrl keeps the last URL that is non-null and not blank. Orientation
        // is still applied with url either way.
        if (!(mainActivity == null || url == null || StringsKt.isBlank(url))) {
            mainActivity.pendingUrl = url;
        }
        if (mainActivity != null) {
            mainActivity.applyOrientationForUrl(url);
        }
    }

    @Override
    public void onPageCommitVisible(WebView webView, String url) {
        super.onPageCommitVisible(webView, url);
        // Runs WebScripts.announceBridge as soon as the new page is visible, and again in
        // onPageFinished.
        WebScripts.announceBridge(webView, this.homeUrl);
    }

    @Override
    public void onPageFinished(WebView webView, String url) {
        super.onPageFinished(webView, url);
        // A finished load clears isLoading; hasError is cleared when the next load starts, so a
        // failed load's error stays.
        this.isLoading.setValue(Boolean.FALSE);
        WebScripts.announceBridge(webView, this.homeUrl);
        webView.evaluateJavascript(WebScripts.READY_STATE_SCRIPT, new ScriptCallback());
    }

    @Override
    public void onPageStarted(WebView webView, String url, Bitmap favicon) {
        super.onPageStarted(webView, url, favicon);
        // hasError is reset at every page start, before any new error is reported; isLoading is
        // not changed here.
        this.hasError.setValue(Boolean.FALSE);
        MainActivity mainActivity = this.context instanceof MainActivity ? (MainActivity) this.context : null;
        if (!(mainActivity == null || url == null || StringsKt.isBlank(url))) {
            mainActivity.pendingUrl = url;
        }
        if (mainActivity != null) {
            mainActivity.applyOrientationForUrl(url);
        }
    }

    @Override
    public void onReceivedError(WebView webView, WebResourceRequest webResourceRequest, WebResourceError webResourceError) {
        super.onReceivedError(webView, webResourceRequest, webResourceError);
        // Errors on subresources or with a null request leave both holders unchanged.
        if (webResourceRequest != null && webResourceRequest.isForMainFrame()) {
            this.hasError.setValue(Boolean.TRUE);
            this.isLoading.setValue(Boolean.FALSE);
        }
    }

    @Override
    public boolean shouldOverrideUrlLoading(WebView webView, WebResourceRequest webResourceRequest) {
        boolean handled = handleUrl(webView, webResourceRequest);
        // When the WebView will load a main-frame URL itself, orientation is applied for that URL
        // right away.
        if (!handled && webResourceRequest.isForMainFrame()) {
            MainActivity mainActivity = this.context instanceof MainActivity ? (MainActivity) this.context : null;
            if (mainActivity != null) {
                mainActivity.applyOrientationForUrl(webResourceRequest.getUrl().toString());
            }
        }
        return handled;
    }
}
