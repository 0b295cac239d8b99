// Stand-in for androidx.collection's ScatterSet: control bytes in metadata (8 lanes a word, lowest
// first; < 128 full, 0x80 empty, 0xFF sentinel after the last slot, one trailing word), and the
// elements.
package unnamed;

public abstract class ScatterSet {
    public long[] metadata;
    public Object[] elements;

    static boolean full(long[] control, int slot) {
        return (control[slot >> 3] >> ((slot & 7) << 3) & 255) < 128;
    }
}
