// Stand-in for androidx.core's SplashScreen and its view holder for WindowInsetsControllerCompat.
package unnamed;

import android.app.Activity;
import android.view.View;

public class PlatformHelper {
    final View view;
    final Activity activity;

    public PlatformHelper(View view) {
        this.view = view;
        this.activity = null;
    }

    public PlatformHelper(int kind, Activity activity) {
        this.view = null;
        this.activity = activity;
    }

    // Below 31 there is no splash view: the launch theme already is the app's theme.
    public void install() {
    }
}
