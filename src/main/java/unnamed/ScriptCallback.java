/*
 * Logs a script's returned value under the WebShell debug tag.
 */
package unnamed;

import android.util.Log;
import android.webkit.ValueCallback;

public final class ScriptCallback implements ValueCallback<String> {
    @Override
    public void onReceiveValue(String value) {
        Log.d("WebShell", "Page script: " + value);
    }
}
