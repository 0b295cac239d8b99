// Stand-in for androidx.collection's ScatterSet: control bytes in a (8 lanes a word, lowest first;
// < 128 full, 0x80 empty, 0xFF sentinel after the last slot, one trailing word), elements in b.
package unnamed;

public abstract class g40 {
    public long[] a;
    public Object[] b;

    static boolean full(long[] control, int slot) {
        return (control[slot >> 3] >> ((slot & 7) << 3) & 255) < 128;
    }
}
