// Stand-in for androidx.core's WindowInsetsControllerCompat.
package unnamed;

import android.view.View;
import android.view.Window;
import android.view.WindowInsets;
import android.view.WindowInsetsController;

public class InsetsControllerImpl extends NotificationHelper {
    private final WindowInsetsController controller;
    private final View view;

    // mode 1: the WindowInsetsController of 30+; 0: system-UI flags on the helper's view.
    public InsetsControllerImpl(Window window, PlatformHelper helper, int mode) {
        this.controller = mode == 1 ? window.getInsetsController() : null;
        this.view = helper.view;
    }

    @Override
    public void hideSystemBars() {
        if (controller != null) controller.hide(WindowInsets.Type.systemBars());
        else addFlags(View.SYSTEM_UI_FLAG_FULLSCREEN | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION);
    }

    @Override
    public void applyTransientBehavior() {
        // Below 30 this only ORs in sticky immersive; the androidx class also clears
        // SYSTEM_UI_FLAG_IMMERSIVE.
        if (controller != null) controller.setSystemBarsBehavior(WindowInsetsController.BEHAVIOR_SHOW_TRANSIENT_BARS_BY_SWIPE);
        else addFlags(View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY);
    }

    private void addFlags(int flags) {
        view.setSystemUiVisibility(view.getSystemUiVisibility() | flags);
    }
}
