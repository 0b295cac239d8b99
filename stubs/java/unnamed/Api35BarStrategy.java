// Stand-in for androidx.activity's EdgeToEdge on API 35.
package unnamed;

import android.view.Window;

public final class Api35BarStrategy extends Api30BarStrategy {
    // Bar colours are ignored once edge-to-edge is enforced: the system's contrast scrim stands in
    // for a non-transparent navigation scrim.
    @Override
    void colors(Window window, int status, int nav) {
        super.colors(window, status, nav);
        window.setNavigationBarContrastEnforced(nav != 0);
    }
}
