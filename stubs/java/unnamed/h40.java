// Stand-in for androidx.collection's MutableScatterSet: open addressing with linear probing.
package unnamed;

import java.util.Arrays;
import java.util.Objects;

public class h40 extends g40 {
    private int size;

    public h40() {
        alloc(Constants.a);
    }

    private void alloc(int room) {
        int words = (room + room / 7 >> 3) + 1;
        a = new long[words + 1];
        Arrays.fill(a, 0x8080808080808080L);
        a[words - 1] |= 0xFFL << 56;
        b = new Object[8 * words - 1];
        size = 0;
    }

    public final boolean a(Object element) {
        int hash = Objects.hashCode(element) * -1640531535;
        int capacity = b.length;
        for (int i = (hash >>> 7) % capacity; ; i = (i + 1) % capacity) {
            if (!full(a, i)) {
                if ((size + 1) * 8 > capacity * 7) {
                    long[] oldControl = a;
                    Object[] old = b;
                    alloc(capacity);
                    for (int j = 0; j < capacity; j++) {
                        if (full(oldControl, j)) {
                            a(old[j]);
                        }
                    }
                    return a(element);
                }
                a[i >> 3] ^= (long) (128 ^ hash & 127) << ((i & 7) << 3);
                b[i] = element;
                size++;
                return true;
            }
            if (Objects.equals(b[i], element)) {
                return false;
            }
        }
    }

    public final void j(Object element) {
        a(element);
    }
}
