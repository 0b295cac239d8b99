// Stand-in for kotlinx.coroutines' JobSupport; PARENT_HANDLE is the Unsafe offset of parentHandle.
package unnamed;

public class JobSupport implements ContextElement {
    public static final long PARENT_HANDLE;
    volatile ChildHandle parentHandle;

    static {
        try {
            PARENT_HANDLE = UnsafeAccess.UNSAFE.objectFieldOffset(JobSupport.class.getDeclaredField("parentHandle"));
        } catch (NoSuchFieldException x) {
            throw new ExceptionInInitializerError(x);
        }
    }

    @Override
    public ContextKey getKey() {
        return ChildKey.JOB;
    }
}
