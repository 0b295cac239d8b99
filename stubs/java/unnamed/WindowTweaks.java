// Stand-in for androidx.core's WindowCompat.
package unnamed;

import android.os.Build;
import android.view.View;
import android.view.Window;

public final class WindowTweaks {
    /**
     * Always fixed to false, unlike WindowCompat, which takes it as argument.
     */
    public static void configureWindow(Window window) {
        if (Build.VERSION.SDK_INT >= 30) {
            window.setDecorFitsSystemWindows(false);
        } else {
            View decor = window.getDecorView();
            decor.setSystemUiVisibility(decor.getSystemUiVisibility()
                    | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION);
        }
    }
}
