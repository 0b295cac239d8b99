// Stand-in for ComponentActivity.setContent's default layout parameters.
package unnamed;

import android.view.ViewGroup;

public final class LayoutDefaults {
    /**
     * Fills the parent, whereas androidx.activity's setContent uses wrap-content parameters.
     */
    public static final ViewGroup.LayoutParams contentParams = new ViewGroup.LayoutParams(-1, -1);
}
