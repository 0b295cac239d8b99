// Stand-in for androidx.activity's EdgeToEdge.enable.
package unnamed;

import android.app.Activity;
import android.content.res.Resources;
import android.view.View;

public final class EdgeToEdgeController implements Runnable {
    private final BarStrategy strategy;
    private final SystemBarStyle status;
    private final SystemBarStyle nav;
    private final Activity activity;
    private final View view;

    public EdgeToEdgeController(BarStrategy strategy, SystemBarStyle status, SystemBarStyle nav, Activity activity, View view) {
        this.strategy = strategy;
        this.status = status;
        this.nav = nav;
        this.activity = activity;
        this.view = view;
    }

    @Override
    public void run() {
        Resources res = view.getResources();
        // Calls setUp only; EdgeToEdge.enable in androidx also adjusts the window's cutout mode.
        strategy.setUp(status, nav, activity.getWindow(), view, status.isDark(res), nav.isDark(res));
    }
}
