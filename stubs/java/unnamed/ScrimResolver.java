// Stand-in for androidx.activity's SystemBarStyle dark-mode detector.
package unnamed;

import android.content.res.Configuration;
import android.content.res.Resources;

public final class ScrimResolver {
    public ScrimResolver(int kind) {
    }

    boolean isDark(Resources res) {
        return (res.getConfiguration().uiMode & Configuration.UI_MODE_NIGHT_MASK) == Configuration.UI_MODE_NIGHT_YES;
    }
}
