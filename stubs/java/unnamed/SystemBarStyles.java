// Stand-in for androidx.activity's EdgeToEdge defaults.
package unnamed;

public final class SystemBarStyles {
    /**
     * Mutable, unlike EdgeToEdge's defaults.
     */
    public static int scrimLight = 0xE6FFFFFF;
    public static int scrimDark = 0x801B1B1B;
    public static LegacyBarStrategy cachedStrategy;
}
