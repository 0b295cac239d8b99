// Stand-in for androidx.core's SplashScreen on API 31+.
package unnamed;

import android.app.Activity;

public final class PlatformHelper31 extends PlatformHelper {
    public PlatformHelper31(Activity activity) {
        super(31, activity);
    }

    // Leaves the platform splash screen its own exit (no hand-over of the splash view).
    @Override
    public void install() {
        activity.getSplashScreen().clearOnExitAnimationListener();
    }
}
