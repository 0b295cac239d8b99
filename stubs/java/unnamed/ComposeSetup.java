// Stand-in for Compose's global snapshot start-up; views here update directly, so there is nothing to start.
package unnamed;

public final class ComposeSetup {
    public static void prepare() {
    }
}
