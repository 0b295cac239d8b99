// Stand-in for androidx.activity's EdgeToEdge below API 29.
package unnamed;

import android.os.Build;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

public class LegacyBarStrategy implements BarStrategy {
    @Override
    public void setUp(SystemBarStyle status, SystemBarStyle nav, Window window, View view, boolean statusDark, boolean navDark) {
        WindowTweaks.configureWindow(window);
        colors(window, status.scrim(statusDark), nav.scrim(navDark));
        lightBars(window, view, !statusDark, !navDark);
    }

    void colors(Window window, int status, int nav) {
        window.setStatusBarColor(status);
        window.setNavigationBarColor(nav);
    }

    void lightBars(Window window, View view, boolean status, boolean nav) {
        int flags = view.getSystemUiVisibility()
                & ~(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR | View.SYSTEM_UI_FLAG_LIGHT_NAVIGATION_BAR);
        if (status) flags |= View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR;
        if (nav) flags |= View.SYSTEM_UI_FLAG_LIGHT_NAVIGATION_BAR;
        view.setSystemUiVisibility(flags);
    }

    @Override
    public void apply(Window window) {
        if (Build.VERSION.SDK_INT >= 28) cutout(window, WindowManager.LayoutParams.LAYOUT_IN_DISPLAY_CUTOUT_MODE_SHORT_EDGES);
    }

    static void cutout(Window window, int mode) {
        WindowManager.LayoutParams lp = window.getAttributes();
        lp.layoutInDisplayCutoutMode = mode;
        window.setAttributes(lp);
    }
}
