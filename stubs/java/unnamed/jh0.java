// Stand-in for androidx.collection's Set wrapper over a scatter set.
package unnamed;

import java.util.AbstractSet;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public final class jh0 extends AbstractSet<Object> {
    public final h40 e;

    public jh0(h40 e) {
        this.e = e;
    }

    private List<Object> elements() {
        List<Object> list = new ArrayList<>();
        for (int i = 0; i < e.b.length; i++) {
            if (g40.full(e.a, i)) {
                list.add(e.b[i]);
            }
        }
        return list;
    }

    @Override
    public Iterator<Object> iterator() {
        return elements().iterator();
    }

    @Override
    public int size() {
        return elements().size();
    }
}
