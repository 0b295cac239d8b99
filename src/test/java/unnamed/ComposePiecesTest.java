package unnamed;

import static org.junit.Assert.*;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import kotlin.Function;
import kotlin.Unit;

import org.junit.Test;

public class ComposePiecesTest {
    private static final Shape SHAPE = new Shape() {};
    private static final Style STYLE = new Style(new StyleAttributes(1, 10), null);

    private static ElementNode node(boolean attached) {
        ElementNode node = (ElementNode) new ElementSpec("a", STYLE, SHAPE, 0, true, 1, 1).create();
        node.isAttached = attached;
        return node;
    }

    private static Cache cache(Set<?> reads, List<Object> fired, Object id) {
        Cache cache = new Cache();
        cache.readSet = reads;
        cache.onChanged = value -> fired.add(id);
        return cache;
    }

    // ElementSpec

    @Test
    public void textChangeRelayoutsRedrawsAndRefreshesSemantics() {
        ElementNode node = node(true);
        node.cachedText = "a";
        new ElementSpec("b", STYLE, SHAPE, 0, true, 1, 1).update(node);
        assertNull(node.cachedText);
        assertTrue(node.needsLayout && node.needsDraw && node.needsSemantics);
        assertEquals("b", node.getLayoutState().text);
        assertEquals(2L, node.getLayoutState().flags);
        assertTrue(node.getLayoutState().dirty);
    }

    @Test
    public void drawOnlyStyleChangeOnlyRedraws() {
        ElementNode node = node(true);
        Style recolored = new Style(new StyleAttributes(2, 10), null);
        new ElementSpec("a", recolored, SHAPE, 0, true, 1, 1).update(node);
        assertSame(recolored, node.style);
        assertTrue(node.needsDraw);
        assertFalse(node.needsLayout || node.needsSemantics || node.getLayoutState().dirty);
    }

    @Test
    public void detachedNodeIsUpdatedButNotInvalidated() {
        ElementNode node = node(false);
        new ElementSpec("a", STYLE, SHAPE, 0, true, 5, 1).update(node);
        assertEquals(5, node.getLayoutState().layoutLimit);
        assertFalse(node.needsLayout || node.needsDraw || node.needsSemantics);
    }

    // SwitchLambda

    @Test
    public void storeScanRunsCallbacksOfObserversOfChangedState() {
        MutableScatterSet observers = new MutableScatterSet();
        List<Object> fired = new ArrayList<>();
        for (int i = 0; i < 20; i++) {
            observers.add(cache(Set.of(i), fired, i));
        }
        new SwitchLambda(8, new Store(observers)).invoke(Set.of(3, 17), null);
        assertEquals(Set.of(3, 17), new HashSet<>(fired));
    }

    @Test
    public void idleRegistryRecordsChangesReadInCompositionAndResumes() {
        StateObject read = kind -> true;
        StateObject unread = kind -> false;
        List<Object> resumed = new ArrayList<>();
        Recomposer registry = new Recomposer() {
            @Override
            public Object deriveStateLocked() {
                return (CancellableContinuation) resumed::add;
            }
        };
        registry.state = new StateHolder(RecomposerState.Idle);
        MutableScatterSet changed = new MutableScatterSet();
        for (Object item : List.of("x", read, unread)) {
            changed.plusAssign(item);
        }
        new SwitchLambda(9, registry).invoke(new ScatterSetWrapper(changed), null);
        assertEquals(Set.of("x", read), new ScatterSetWrapper(registry.snapshotInvalidations));
        assertEquals(List.of(Unit.INSTANCE), resumed);
    }

    @Test
    public void cacheFiresOnlyWhenChangedSetHitsTrackedSet() {
        List<Object> fired = new ArrayList<>();
        Cache cache = cache(null, fired, "hit");
        cache.trackedSet = new MutableScatterSet();
        for (int i = 0; i < 20; i++) {
            cache.trackedSet.add(i);
        }
        SwitchLambda lambda = new SwitchLambda(11, cache);
        lambda.invoke(Set.of(99), null);
        assertTrue(fired.isEmpty());
        lambda.invoke(Set.of(99, 19), null);
        assertEquals(List.of("hit"), fired);
    }

    @Test
    public void emissionFromAnotherJobIsRejected() {
        JobSupport collector = new JobSupport();
        JobSupport other = new JobSupport();
        ScopeCoroutine child = new ScopeCoroutine();
        child.parentHandle = () -> other;
        IllegalStateException e = assertThrows(IllegalStateException.class,
                () -> new SwitchLambda(10, new SafeCollector(collector)).invoke(0, child));
        assertTrue(e.getMessage().startsWith("Flow invariant is violated:"));
        assertTrue(e.getMessage().contains("Child of " + other + ", expected child of " + collector + "."));
    }

    @Test
    public void emissionFromCollectorsJobCounts() {
        JobSupport collector = new JobSupport();
        ScopeCoroutine child = new ScopeCoroutine();
        child.parentHandle = () -> collector;
        assertEquals(3, new SwitchLambda(10, new SafeCollector(collector)).invoke(2, child));
    }

    @Test
    public void mergeTakesFirstSetThenUnionsAndPostsOneFlush() {
        List<Runnable> posted = new ArrayList<>();
        SnapshotStateObserver holder = new SnapshotStateObserver(posted::add);
        SwitchLambda merge = new SwitchLambda(12, holder);
        Set<Object> first = Set.of(1);
        merge.invoke(first, null);
        assertSame(first, holder.pendingChanges.get());
        merge.invoke(Set.of(2), null);
        assertEquals(Set.of(1, 2), holder.pendingChanges.get());
        assertEquals(1, posted.size());
        posted.get(0).run();
        assertNull(holder.pendingChanges.get());
    }

    @Test
    public void mergeAppendsSetToPendingList() {
        SnapshotStateObserver holder = new SnapshotStateObserver(task -> { });
        holder.pendingChanges.set(List.of("old"));
        Set<Object> set = Set.of(1);
        new SwitchLambda(12, holder).invoke(set, null);
        assertEquals(List.of("old", set), holder.pendingChanges.get());
    }

    @Test
    public void mergeRejectsUnexpectedPendingValue() {
        SnapshotStateObserver holder = new SnapshotStateObserver(task -> { });
        holder.pendingChanges.set("odd");
        assertThrows(ComposeRuntimeError.class, () -> new SwitchLambda(12, holder).invoke(Set.of(1), null));
    }

    // CheckLambda, LeftCompositionException, TaskRunnable, AccessibilityAction

    @Test
    public void checkLambdaIsTrueOnlyForPositive() {
        CheckLambda check = new CheckLambda(2, null);
        assertEquals(true, check.invoke(1, null));
        assertEquals(false, check.invoke(0, null));
    }

    @Test
    public void leftCompositionExceptionsCarryMessageAndNoStack() {
        assertEquals("The coroutine scope left the composition", new LeftCompositionException(1).getMessage());
        LeftCompositionException e = new LeftCompositionException(0);
        assertEquals("rememberCoroutineScope left the composition", e.getMessage());
        assertEquals(0, e.getStackTrace().length);
    }

    @Test
    public void taskRunnableNamesBlockByClassAndIdentity() {
        Runnable block = new Thread();
        assertEquals("Task[Thread@" + Integer.toHexString(System.identityHashCode(block)) + ", 42, Blocking]",
                new TaskRunnable(block, 42, true).toString());
    }

    @Test
    public void accessibilityActionsEqualByLabelAndAction() {
        Function<Boolean> action = new Function<Boolean>() {};
        assertEquals(new AccessibilityAction("a", action), new AccessibilityAction("a", action));
        assertNotEquals(new AccessibilityAction("a", action), new AccessibilityAction("a", new Function<Boolean>() {}));
    }
}
