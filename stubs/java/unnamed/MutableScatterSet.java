// Stand-in for androidx.collection's MutableScatterSet: open addressing with linear probing.
package unnamed;

import java.util.Arrays;
import java.util.Objects;

public class MutableScatterSet extends ScatterSet {
    private int size;

    public MutableScatterSet() {
        alloc(Constants.DEFAULT_CAPACITY);
    }

    private void alloc(int room) {
        int words = (room + room / 7 >> 3) + 1;
        metadata = new long[words + 1];
        Arrays.fill(metadata, 0x8080808080808080L);
        metadata[words - 1] |= 0xFFL << 56;
        elements = new Object[8 * words - 1];
        size = 0;
    }

    public final boolean add(Object element) {
        int hash = Objects.hashCode(element) * -1640531535;
        int capacity = elements.length;
        // Probes slot by slot; androidx.collection probes groups of eight control bytes at a time.
        for (int i = (hash >>> 7) % capacity; ; i = (i + 1) % capacity) {
            if (!full(metadata, i)) {
                if ((size + 1) * 8 > capacity * 7) {
                    long[] oldControl = metadata;
                    Object[] old = elements;
                    alloc(capacity);
                    for (int j = 0; j < capacity; j++) {
                        if (full(oldControl, j)) {
                            add(old[j]);
                        }
                    }
                    return add(element);
                }
                metadata[i >> 3] ^= (long) (128 ^ hash & 127) << ((i & 7) << 3);
                elements[i] = element;
                size++;
                return true;
            }
            if (Objects.equals(elements[i], element)) {
                return false;
            }
        }
    }

    public final void plusAssign(Object element) {
        add(element);
    }
}
