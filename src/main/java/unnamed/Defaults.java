/*
 * Declares DEFAULT as zero; class loading also constructs an IntHolder(0).
 */
package unnamed;

public abstract class Defaults {

    public static final int DEFAULT;

    static {
        DEFAULT = 0;
        new IntHolder(0);
    }
}
