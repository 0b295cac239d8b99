// Stand-in for the Compose runtime's Composer: content adds its views to host.
package unnamed;

import android.view.ViewGroup;

public class Composer {
    public final ViewGroup host;

    public Composer(ViewGroup host) {
        this.host = host;
    }

    /// False only when nothing changed and the caller may skip: both arguments 0/false.
    public boolean shouldExecute(int changed, boolean mayRun) {
        return changed != 0 || mayRun;
    }

    /// Skips the rest of the group; this composer keeps what is already shown.
    public void skipToGroupEnd() {
    }
}
