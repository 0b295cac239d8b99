/*
 * A single two-argument function object whose behaviour is picked by kind, with state holding the
 * object the chosen branch casts and acts on; the constructors only store these two values. Kinds
 * 0–3, 6 and 7 take a Composer and an int: 1–3 and 7 always call a stored function with a fixed
 * flag value, while 0 and 6 first ask the Composer whether to run. Kind 4 appends one modifier
 * element to a chain, kind 5 routes one value into listener, event or dispose handling, and kind
 * 10 checks a coroutine context element and counts matches. Kinds 8, 9, 11 and the default react
 * to a set of changed objects plus a Snapshot. Every branch casts its arguments directly, so a
 * kind paired with the wrong argument types fails with ClassCastException.
 */
package unnamed;

import java.util.Collection;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;
import java.util.Set;
import java.util.concurrent.atomic.AtomicReference;

import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.Ref;
import kotlin.jvm.internal.TypeIntrinsics;

public final class SwitchLambda implements Function2 {
    /**
     * Selects the branch in invoke. Any value outside 0–11, negative ones included, takes the
     * default branch, which expects a SnapshotStateObserver in state.
     */
    public final int kind;
    /**
     * The captured object for the selected branch, cast to that branch's type on every call; kind
     * 6 never reads it.
     */
    public final Object state;

    /**
     * leadingArg is accepted but not stored, so this constructor behaves the same as the
     * two-argument one.
     */
    public SwitchLambda(int leadingArg, int kind, Object state) {
        this.kind = kind;
        this.state = state;
    }

    public SwitchLambda(int kind, Object state) {
        this.kind = kind;
        this.state = state;
    }

    @Override
    public final Object invoke(Object arg1, Object arg2) {
        switch (kind) {
            case 0: {
                FlowAction flowAction = (FlowAction) state;
                Composer composer = (Composer) arg1;
                int intValue = ((Integer) arg2).intValue();
                // Only the low two bits of arg2 are used. Bit 0 goes to shouldExecute directly, and
                // the second flag is false only when those bits equal 2 (for example 6 & 3 = 2).
                if (composer.shouldExecute(intValue & 1, (intValue & 3) != 2)) {
                    flowAction.invoke(composer, 0);
                } else {
                    composer.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }
            case 1: {
                ChannelSink channelSink = (ChannelSink) state;
                Composer composer = (Composer) arg1;
                ((Integer) arg2).intValue();
                // The incoming int is unboxed only, which still fails if arg2 is null or not an
                // Integer. The callee gets the fixed Markers.updateChangedFlags(7) value instead.
                CollectionUtils.complete(channelSink, composer, Markers.updateChangedFlags(7));
                return Unit.INSTANCE;
            }
            case 2: {
                Modifier chain = (Modifier) state;
                Composer composer = (Composer) arg1;
                ((Integer) arg2).intValue();
                // As in kind 1, arg2 is only unboxed; here the fixed value is
                // updateChangedFlags(1), which kinds 3 and 7 pass as well.
                Helper.layout(chain, composer, Markers.updateChangedFlags(1));
                return Unit.INSTANCE;
            }
            case 3: {
                Sink sink = (Sink) state;
                Composer composer = (Composer) arg1;
                ((Integer) arg2).intValue();
                sink.invoke(composer, Markers.updateChangedFlags(1));
                return Unit.INSTANCE;
            }
            case 4: {
                Composer composer = (Composer) state;
                Modifier result = (Modifier) arg1;
                Modifier element = (ModifierElement) arg2;
                // Only a ComposedModifier element is rewritten before it joins the result; any
                // other ModifierElement passes through unchanged.
                if (element instanceof ComposedModifier) {
                    // The factory is checked to be a three-argument function, then called with
                    // EmptyModifier.INSTANCE, the composer and 0. Its result goes through
                    // Helpers.materialize before being joined.
                    Function3 obj = ((ComposedModifier) element).factory;
                    TypeIntrinsics.beforeCheckcastToFunctionOfArity(obj, 3);
                    element = Helpers.materialize(composer, (Modifier) obj.invoke(EmptyModifier.INSTANCE, composer, 0));
                }
                // Returns the accumulated result with the element appended by then, so repeated
                // calls build the chain in call order.
                return result.then(element);
            }
            case 5: {
                SharedState sharedState = (SharedState) state;
                ((Integer) arg1).intValue();
                // The three instanceof checks are independent, and arg1 is unboxed but unused. A
                // value that is a Listener, an Event and a Disposable at once is registered,
                // passed to onEvent and then disposed, in that order. A value matching none of
                // them is ignored.
                if (arg2 instanceof Listener) {
                    Listener listener = (Listener) arg2;
                    MutableScatterSet listeners = sharedState.listeners;
                    // The listener set is created lazily on the first listener and kept in
                    // sharedState.listeners for later calls.
                    if (listeners == null) {
                        MutableScatterSet created = new MutableScatterSet();
                        sharedState.listeners = created;
                        listeners = created;
                    }
                    // The listener goes both into the lazily created set and into
                    // sharedState.registry.
                    listeners.plusAssign(listener);
                    sharedState.registry.add(listener);
                }
                if (arg2 instanceof Event) {
                    sharedState.onEvent((Event) arg2);
                }
                if (arg2 instanceof Disposable) {
                    ((Disposable) arg2).dispose();
                }
                return Unit.INSTANCE;
            }
            case 6: {
                Composer composer = (Composer) arg1;
                int intValue = ((Integer) arg2).intValue();
                if (composer.shouldExecute(intValue & 1, (intValue & 3) != 2)) {
                    throw null;
                }
                composer.skipToGroupEnd();
                return Unit.INSTANCE;
            }
            case 7: {
                Subscriber subscriber = (Subscriber) state;
                Composer composer = (Composer) arg1;
                ((Integer) arg2).intValue();
                subscriber.invoke(composer, Markers.updateChangedFlags(1));
                return Unit.INSTANCE;
            }
            case 8: {
                Store store = (Store) state;
                Set<? extends Object> objects = (Set) arg1;
                Snapshot snapshot = (Snapshot) arg2;
                // callbacks.element starts as null and stays null unless the notifier fills it,
                // which the null check after the scan relies on. The snapshot argument is not read
                // in this branch.
                Ref.ObjectRef callbacks = new Ref.ObjectRef();
                // The whole scan, and the callbacks it collects, run while store.lock is held.
                synchronized (store.lock) {
                    ScatterSet table = store.observers;
                    Notifier notifier = new Notifier(objects, store, callbacks, 5);
                    TypeIntrinsics.beforeCheckcastToFunctionOfArity(notifier, 1);
                    Object[] elements = table.elements;
                    long[] control = table.metadata;
                    // Control words are scanned in order. Each word holds eight one-byte lanes,
                    // lowest byte first, and a lane whose byte is below 128 marks an element at
                    // elements[index * 8 + lane].
                    int last = control.length - 2;
                    if (last >= 0) {
                        int index = 0;
                        while (true) {
                            long slot = control[index];
                            if (((~slot << 7) & slot & -9187201950435737472L) != (-9187201950435737472L)) {
                                int slotBase = index;
                                // lastSlot is 8 for every word before last and 7 for the word at
                                // last. With index 2 and last 3, ~(2 − 3) is 0, so lastSlot is 8.
                                // With index 3, ~0 is −1, and −1 >>> 31 is 1, giving 7.
                                int lastSlot = 8 - ((~(slotBase - last)) >>> 31);
                                for (int lane = 0; lane < lastSlot; lane++) {
                                    if ((slot & 255) < 128) {
                                        notifier.invoke(elements[(slotBase << 3) + lane]);
                                    }
                                    slot >>= 8;
                                }
                                // A word with fewer than 8 lanes can only be the one at last, so
                                // leaving here ends the scan just as the index == last check
                                // would.
                                if (lastSlot != 8) {
                                    break;
                                }
                            }
                            if (index == last) {
                                break;
                            }
                            index++;
                        }
                    }
                    // Callbacks gathered by the notifier each get Unit.INSTANCE, in list order; if none
                    // were added, nothing runs.
                    List list = (List) callbacks.element;
                    if (list != null) {
                        int size = list.size();
                        for (int i = 0; i < size; i++) {
                            ((Function1) list.get(i)).invoke(Unit.INSTANCE);
                        }
                    }
                }
                return Unit.INSTANCE;
            }
            case 9: {
                Recomposer recomposer = (Recomposer) state;
                Set<? extends Object> objects = (Set) arg1;
                Snapshot snapshot = (Snapshot) arg2;
                Object continuation = null;
                // recomposer.stateLock is held from the state check through every addition to
                // snapshotInvalidations, so the check and the additions happen together.
                synchronized (recomposer.stateLock) {
                    // Changes are recorded only once recomposer.state is at or past Idle in
                    // RecomposerState's ordering; before that the set is ignored.
                    if (((RecomposerState) recomposer.state.getValue()).compareTo(RecomposerState.Idle) >= 0) {
                        MutableScatterSet objectSet = recomposer.snapshotInvalidations;
                        // A ScatterSetWrapper is read through its backing table with the same lane
                        // scan as above, and any other Set through its iterator. Both paths keep a
                        // StateObject item only when isReadIn(1) is true, and keep every other item.
                        if (objects instanceof ScatterSetWrapper) {
                            MutableScatterSet wrapped = ((ScatterSetWrapper) objects).set;
                            Object[] elements = wrapped.elements;
                            long[] control = wrapped.metadata;
                            int last = control.length - 2;
                            if (last >= 0) {
                                int index = 0;
                                while (true) {
                                    long slot = control[index];
                                    if (((~slot << 7) & slot & -9187201950435737472L) != (-9187201950435737472L)) {
                                        int slotBase = index;
                                        // Uses the same lane-count rule as kind 8: 7 lanes in the
                                        // word at last and 8 everywhere else.
                                        int lastSlot = 8 - ((~(slotBase - last)) >>> 31);
                                        for (int lane = 0; lane < lastSlot; lane++) {
                                            if ((slot & 255) < 128) {
                                                Object item = elements[(slotBase << 3) + lane];
                                                if (!(item instanceof StateObject) || ((StateObject) item).isReadIn(1)) {
                                                    objectSet.add(item);
                                                }
                                            }
                                            slot >>= 8;
                                        }
                                        if (lastSlot != 8) {
                                            break;
                                        }
                                    }
                                    if (index == last) {
                                        break;
                                    }
                                    index++;
                                }
                            }
                        } else {
                            Iterator<? extends Object> iterator = objects.iterator();
                            while (iterator.hasNext()) {
                                Object item = iterator.next();
                                if (!(item instanceof StateObject) || ((StateObject) item).isReadIn(1)) {
                                    objectSet.add(item);
                                }
                            }
                        }
                        // recomposer.deriveStateLocked() is read inside the lock, but its result is
                        // resumed only after the lock is released.
                        continuation = recomposer.deriveStateLocked();
                    }
                }
                // continuation stays null when the state check fails or deriveStateLocked returns
                // null, and then nothing is resumed.
                if (continuation != null) {
                    ((CancellableContinuation) continuation).resume(Unit.INSTANCE);
                }
                return Unit.INSTANCE;
            }
            case 10: {
                SafeCollector collector = (SafeCollector) state;
                // count is the running total passed in. The branch returns the new total, or
                // Integer.MIN_VALUE for a mismatched non-job element.
                int count = ((Integer) arg1).intValue();
                ContextElement element = (ContextElement) arg2;
                ContextKey key = element.getKey();
                // contextElement is the collector's own element for the same key and may be null.
                // Every key other than JOB is compared by identity: the same instance adds one to
                // count, while a different or missing one yields Integer.MIN_VALUE.
                ContextElement contextElement = collector.collectContext.get(key);
                // For the ChildKey.JOB element, the emitting job's parent chain is walked through
                // ScopeCoroutine links. The walk stops at the collector's job, at a job that is not
                // a ScopeCoroutine, or at null.
                if (key == ChildKey.JOB) {
                    JobSupport job = (JobSupport) contextElement;
                    JobSupport emitter = (JobSupport) element;
                    while (true) {
                        if (emitter == null) {
                            break;
                        } else if (emitter == job || !(emitter instanceof ScopeCoroutine)) {
                            break;
                        } else {
                            // The parent handle is read with a volatile Unsafe read at
                            // JobSupport.PARENT_HANDLE, and its parent becomes the next step; a
                            // missing handle ends the walk with null.
                            ChildHandle parentJob = (ChildHandle) UnsafeAccess.UNSAFE.getObjectVolatile(emitter, JobSupport.PARENT_HANDLE);
                            if (parentJob != null) {
                                emitter = parentJob.getParent();
                            } else {
                                emitter = null;
                            }
                        }
                    }
                    // Suppose the collector's job is J. An emitter that is a ScopeCoroutine whose
                    // parent is J walks up to J and returns count + 1. An emitter that is some
                    // other non-ScopeCoroutine job K stops at K and throws. When both jobs are
                    // null, count is returned unchanged.
                    if (emitter != job) {
                        throw new IllegalStateException("Flow invariant is violated:\n\t\tEmission from another coroutine is detected.\n\t\tChild of " + emitter + ", expected child of " + job + ".\n\t\tFlowCollector is not thread-safe and concurrent emissions are prohibited.\n\t\tTo mitigate this restriction please use 'channelFlow' builder instead of 'flow'");
                    } else if (job != null) {
                        return Integer.valueOf(count + 1);
                    } else {
                        return Integer.valueOf(count);
                    }
                } else if (element != contextElement) {
                    return Integer.MIN_VALUE;
                } else {
                    return Integer.valueOf(count + 1);
                }
            }
            case 11: {
                Cache cache = (Cache) state;
                Set set = (Set) arg1;
                Snapshot snapshot = (Snapshot) arg2;
                Function1 callback = null;
                synchronized (cache.lock) {
                    MutableScatterSet trackedSet = cache.trackedSet;
                    // Without a tracked set, whether the changed set and cache.readSet share an
                    // element decides whether to fire.
                    if (trackedSet == null) {
                        // Collections.disjoint returns false when any element is shared, so a
                        // single common object is enough to pick cache.onChanged.
                        if (!Collections.disjoint(set, cache.readSet)) {
                            callback = cache.onChanged;
                        }
                    } else {
                        Object[] elements = trackedSet.elements;
                        long[] control = trackedSet.metadata;
                        int last = control.length - 2;
                        if (last >= 0) {
                            int index = 0;
                            // The scan stops at the first tracked element found in the changed
                            // set. break scan leaves both loops at once, so set.contains is not
                            // called again after a hit.
                            scan:
                            while (true) {
                                long slot = control[index];
                                if (((~slot << 7) & slot & -9187201950435737472L) != (-9187201950435737472L)) {
                                    int slotBase = index;
                                    int lastSlot = 8 - ((~(slotBase - last)) >>> 31);
                                    int lane = 0;
                                    while (true) {
                                        if (lane >= lastSlot) {
                                            break;
                                        } else if ((slot & 255) < 128 && set.contains(elements[(slotBase << 3) + lane])) {
                                            callback = cache.onChanged;
                                            break scan;
                                        } else {
                                            slot >>= 8;
                                            lane++;
                                        }
                                    }
                                    if (lastSlot != 8) {
                                        break;
                                    }
                                }
                                if (index == last) {
                                    break;
                                }
                                index++;
                            }
                        }
                    }
                }
                // The callback runs after cache.lock is released.
                if (callback != null) {
                    callback.invoke(Unit.INSTANCE);
                }
                return Unit.INSTANCE;
            }
            default: {
                SnapshotStateObserver observer = (SnapshotStateObserver) state;
                Set<? extends Object> objects = (Set) arg1;
                Snapshot snapshot = (Snapshot) arg2;
                AtomicReference<Object> atomicReference = observer.pendingChanges;
                // Lock-free merge of the new set into observer.pendingChanges. A null value is
                // replaced by the set itself, a Set is unioned with it, and a List gets it appended.
                // Any other type is logged and thrown as ComposeRuntimeError.
                while (true) {
                    Object oldNotification = atomicReference.get();
                    Collection collection;
                    if (oldNotification == null) {
                        // The first pending value stored is the caller's set object itself.
                        collection = objects;
                    } else if (!(oldNotification instanceof Set)) {
                        if (oldNotification instanceof List) {
                            // A List gets the new set appended as one element, so a list [A]
                            // becomes [A, B] with the sets kept separate.
                            collection = CollectionsKt.plus((Collection) oldNotification, CollectionsKt.listOf(objects));
                        } else {
                            Logger.error("Unexpected notification");
                            throw new ComposeRuntimeError();
                        }
                    } else {
                        collection = CollectionUtils.union(new Set[]{(Set) oldNotification, objects});
                    }
                    // The swap is retried while the reference still holds oldNotification. If
                    // another thread has put in a different value, the outer loop rebuilds the
                    // merge from that value rather than overwriting it.
                    do {
                        if (atomicReference.compareAndSet(oldNotification, collection)) {
                            // Task 21 is posted only after a successful swap, and only when
                            // observer.drainChanges() returns true.
                            if (observer.drainChanges()) {
                                observer.onChangedExecutor.post(new Task(21, observer));
                            }
                            return Unit.INSTANCE;
                        }
                    } while (atomicReference.get() == oldNotification);
                }
            }
        }
    }
}
