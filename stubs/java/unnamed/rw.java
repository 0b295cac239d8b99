// Stand-in for kotlinx.coroutines' JobSupport; e is the Unsafe offset of parentHandle.
package unnamed;

public class rw implements pg {
    public static final long e;
    volatile vb parentHandle;

    static {
        try {
            e = z7.a.objectFieldOffset(rw.class.getDeclaredField("parentHandle"));
        } catch (NoSuchFieldException x) {
            throw new ExceptionInInitializerError(x);
        }
    }

    @Override
    public qg getKey() {
        return ChildKey.P;
    }
}
