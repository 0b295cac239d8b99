/*
 * A one-method callback that receives whether a permission was granted.
 */
package unnamed;

public interface PermissionCallback {
    void onResult(boolean granted);
}
