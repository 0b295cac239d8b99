/*
 * Every kind other than 1 is treated as a haptic request. The tw_haptics switch is read at run
 * time, so a change stored just before still applies.
 */
package unnamed;

import android.view.HapticFeedbackConstants;

/// Runs on the WebView's thread: kind 1 evaluates the script, kind 0 plays the named haptic.
public final class JsRunnable implements Runnable {
    public final JsBridge bridge;
    public final String value;
    public final int kind;

    public JsRunnable(JsBridge bridge, String value, int kind) {
        this.bridge = bridge;
        this.value = value;
        this.kind = kind;
    }

    @Override
    public void run() {
        if (kind == 1) {
            // The null result callback means the script's returned value is discarded.
            bridge.webView.evaluateJavascript(value, null);
        } else if (bridge.activity.getSharedPreferences("tw_haptics", 0).getBoolean("enabled", true)) {
            int effect;
            // value must be non-null, because a switch on a null String throws. An unknown name
            // such as sparkle falls back to VIRTUAL_KEY.
            switch (value) {
                case "light": effect = HapticFeedbackConstants.CLOCK_TICK; break;
                case "heavy": effect = HapticFeedbackConstants.LONG_PRESS; break;
                case "success": effect = HapticFeedbackConstants.CONFIRM; break;
                case "error": effect = HapticFeedbackConstants.REJECT; break;
                default: effect = HapticFeedbackConstants.VIRTUAL_KEY; break;
            }
            bridge.webView.performHapticFeedback(effect);
        }
    }
}
