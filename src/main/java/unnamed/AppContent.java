/*
 * Builds the app's one screen as plain Android views inside a composer host: a black FrameLayout
 * that stacks the WebView, a centered spinner and a full-size error panel. Two StateHolders,
 * hasError and isLoading, share one observer that decides which overlay shows. The WebShellClient
 * is given both holders, and the retry button resets them before reloading. The first page is the
 * activity's pending deep link or the home URL, and later links arrive through the observer on the
 * same deepLinkState.
 */
package unnamed;

import android.graphics.Color;
import android.view.Gravity;
import android.view.ViewGroup;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import tc.youda.traceworld.MainActivity;

/// The app's screen: the game's WebView on black, a spinner while loading, a retry on errors.
public final class AppContent implements Function2 {
    public static final String HOST = "play.game-host.example";
    public static final String HOME_URL = "https://play.game-host.example/";
    public final MainActivity activity;
    public final int kind;

    public AppContent(MainActivity activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public Object invoke(Object composer, Object changed) {
        Composer c = (Composer) composer;
        int flags = (Integer) changed;
        // The two low bits of the changed flags decide whether this group runs. When shouldExecute
        // says no, the group is skipped and nothing is built.
        if (!c.shouldExecute(flags & 1, (flags & 3) != 2)) {
            c.skipToGroupEnd();
            return Unit.INSTANCE;
        }
        // Starts with no error and loading on, so the spinner shows until something clears
        // isLoading.
        StateHolder hasError = NotificationHelper.createState(Boolean.FALSE);
        StateHolder isLoading = NotificationHelper.createState(Boolean.TRUE);
        FrameLayout root = new FrameLayout(activity);
        root.setBackgroundColor(Color.BLACK);

        WebView webView = new WebView(activity);
        webView.setBackgroundColor(Color.BLACK);
        WebSettings settings = webView.getSettings();
        settings.setJavaScriptEnabled(true);
        settings.setDomStorageEnabled(true);
        settings.setMediaPlaybackRequiresUserGesture(false);
        // The client gets the home URL and both holders. Task kind 0 does nothing when run and
        // only carries HOST.
        webView.setWebViewClient(new WebShellClient(activity, HOME_URL, hasError, isLoading, new Task(0, HOST)));
        // Pages see the bridge as window.TraceWorldApp, and the tests look it up under the same
        // name.
        webView.addJavascriptInterface(new JsBridge(activity, webView, HOST), "TraceWorldApp");
        // -1 is MATCH_PARENT, so the WebView fills the frame. It sits beneath the overlays because
        // later children draw on top.
        root.addView(webView, new FrameLayout.LayoutParams(-1, -1));

        ProgressBar progress = new ProgressBar(activity);
        // -2 is WRAP_CONTENT, so the spinner keeps its own size and stays centered.
        root.addView(progress, new FrameLayout.LayoutParams(-2, -2, Gravity.CENTER));

        LinearLayout error = new LinearLayout(activity);
        error.setOrientation(LinearLayout.VERTICAL);
        error.setGravity(Gravity.CENTER);
        error.setBackgroundColor(Color.BLACK);
        TextView message = new TextView(activity);
        message.setText("無法連線到林地，請檢查網路後再試一次");
        message.setTextColor(Color.WHITE);
        message.setGravity(Gravity.CENTER);
        error.addView(message);
        Button retry = new Button(activity);
        retry.setText("重新載入");
        retry.setOnClickListener(v -> {
            hasError.setValue(Boolean.FALSE);
            isLoading.setValue(Boolean.TRUE);
            webView.reload();
        });
        error.addView(retry);
        // The error panel is added last, so when shown it covers both the page and the spinner.
        root.addView(error, new FrameLayout.LayoutParams(-1, -1));

        Runnable showState = () -> {
            boolean failed = Boolean.TRUE.equals(hasError.getValue());
            error.setVisibility(failed ? 0 : 8);
            // 0 is VISIBLE and 8 is GONE. An error hides the spinner even while isLoading is still
            // true: hasError true with isLoading true shows only the panel.
            progress.setVisibility(!failed && Boolean.TRUE.equals(isLoading.getValue()) ? 0 : 8);
        };
        // Both holders use one observer, so a change to either recomputes both overlays. The
        // direct run that follows sets the starting state.
        hasError.observer = showState;
        isLoading.observer = showState;
        showState.run();

        // A link handed in later (onNewIntent) is loaded as it arrives.
        activity.deepLinkState.observer = () -> {
            Object link = activity.deepLinkState.getValue();
            if (link != null) webView.loadUrl((String) link);
        };
        Object link = activity.deepLinkState.getValue();
        // The starting link is read after the observer is in place, and a null value falls back to
        // HOME_URL.
        webView.loadUrl(link != null ? (String) link : HOME_URL);
        // Only after all of this is the frame attached to the composer's host view, where it fills
        // the host.
        c.host.addView(root, new ViewGroup.LayoutParams(-1, -1));
        return Unit.INSTANCE;
    }
}
