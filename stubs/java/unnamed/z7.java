// Stand-in for kotlinx.coroutines' Unsafe access.
package unnamed;

import java.lang.reflect.Field;
import sun.misc.Unsafe;

public final class z7 {
    public static final Unsafe a;

    static {
        try {
            Field field = Unsafe.class.getDeclaredField("theUnsafe");
            field.setAccessible(true);
            a = (Unsafe) field.get(null);
        } catch (ReflectiveOperationException x) {
            throw new ExceptionInInitializerError(x);
        }
    }
}
