// Stand-in for androidx.activity's EdgeToEdge on API 29.
package unnamed;

import android.view.Window;

public class Api29BarStrategy extends LegacyBarStrategy {
    // Our own scrims replace the system's contrast protection.
    @Override
    void colors(Window window, int status, int nav) {
        super.colors(window, status, nav);
        window.setStatusBarContrastEnforced(false);
        window.setNavigationBarContrastEnforced(false);
    }
}
