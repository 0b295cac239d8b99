/*
 * Compares hostnames without regard to case. A null host never matches, so URLs without a host are
 * rejected.
 */
package unnamed;

public final class HostUtils {
    public static boolean hostMatches(String host, String expected) {
        return host != null && host.equalsIgnoreCase(expected);
    }
}
