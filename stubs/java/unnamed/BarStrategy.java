// Stand-in for androidx.activity's EdgeToEdgeImpl.
package unnamed;

import android.view.View;
import android.view.Window;

public interface BarStrategy {
    void setUp(SystemBarStyle status, SystemBarStyle nav, Window window, View view, boolean statusDark, boolean navDark);

    // Display-cutout mode.
    void apply(Window window);
}
