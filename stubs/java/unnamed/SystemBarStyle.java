// Stand-in for androidx.activity's SystemBarStyle.
package unnamed;

import android.content.res.Resources;

public final class SystemBarStyle {
    private final int lightScrim;
    private final int darkScrim;
    private final ScrimResolver resolver;

    public SystemBarStyle(int lightScrim, int darkScrim, ScrimResolver resolver) {
        this.lightScrim = lightScrim;
        this.darkScrim = darkScrim;
        this.resolver = resolver;
    }

    boolean isDark(Resources res) {
        return resolver.isDark(res);
    }

    int scrim(boolean dark) {
        return dark ? darkScrim : lightScrim;
    }
}
