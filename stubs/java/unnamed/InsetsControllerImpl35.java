// Stand-in for androidx.core's WindowInsetsControllerCompat on API 35+.
package unnamed;

import android.view.Window;

public final class InsetsControllerImpl35 extends InsetsControllerImpl {
    public InsetsControllerImpl35(Window window, PlatformHelper helper, int mode) {
        super(window, helper, mode);
    }
}
