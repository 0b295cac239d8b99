// Stand-in for androidx.activity's ActivityResultContracts.RequestPermission (notifications).
package unnamed;

import android.Manifest;
import android.content.pm.PackageManager;

public final class ResultContract {
    // Only kind 2 (the notification permission) exists.
    public ResultContract(int kind) {
    }

    String[] permissions() {
        return new String[]{Manifest.permission.POST_NOTIFICATIONS};
    }

    Boolean parseResult(int[] grantResults) {
        return grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED;
    }
}
