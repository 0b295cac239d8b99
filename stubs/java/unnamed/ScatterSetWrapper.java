// Stand-in for androidx.collection's Set wrapper over a scatter set.
package unnamed;

import java.util.AbstractSet;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public final class ScatterSetWrapper extends AbstractSet<Object> {
    public final MutableScatterSet set;

    public ScatterSetWrapper(MutableScatterSet set) {
        this.set = set;
    }

    private List<Object> elements() {
        List<Object> list = new ArrayList<>();
        for (int i = 0; i < set.elements.length; i++) {
            if (ScatterSet.full(set.metadata, i)) {
                list.add(set.elements[i]);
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
        // Scans every slot on each call; androidx keeps the size as a field.
        return elements().size();
    }
}
