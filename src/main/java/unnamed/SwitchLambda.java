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

/**
 * One two-argument callback whose behavior is chosen by kind. state holds the receiver for that
 * kind and is cast to the type the branch expects. Every kind above 11 takes the default branch.
 */
public final class SwitchLambda implements Function2 {
    public final int kind;
    public final Object state;

    /**
     * leadingArg is ignored, so this builds the same object as the two-argument constructor.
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
                cr flowCollector = (cr) arg1;
                int intValue = ((Integer) arg2).intValue();
                // Only the low two bits of arg2 are used. Bit 0 goes to O directly, and the second
                // flag is false only when those bits equal 2 (for example 6 & 3 = 2).
                if (flowCollector.O(intValue & 1, (intValue & 3) != 2)) {
                    flowAction.a(flowCollector, 0);
                } else {
                    flowCollector.R();
                }
                return Unit.INSTANCE;
            }
            case 1: {
                ChannelSink channelSink = (ChannelSink) state;
                // arg2 is unboxed below only so that a null or non-Integer value fails with an
                // exception; its value is unused.
                cr flowCollector2 = (cr) arg1;
                ((Integer) arg2).intValue();
                CollectionUtils.a(channelSink, flowCollector2, Markers.x(7));
                return Unit.INSTANCE;
            }
            case 2: {
                v20 chain = (v20) state;
                cr flowCollector3 = (cr) arg1;
                ((Integer) arg2).intValue();
                Helper.a(chain, flowCollector3, Markers.x(1));
                return Unit.INSTANCE;
            }
            case 3: {
                Sink sink = (Sink) state;
                cr flowCollector4 = (cr) arg1;
                ((Integer) arg2).intValue();
                sink.a(flowCollector4, Markers.x(1));
                return Unit.INSTANCE;
            }
            case 4: {
                cr publisher = (cr) state;
                v20 subscriber = (v20) arg1;
                v20 state2 = (t20) arg2;
                // Only a ue state is rewritten before it reaches the subscriber; any other t20
                // passes through unchanged.
                if (state2 instanceof ue) {
                    Function3 obj = ((ue) state2).d;
                    TypeIntrinsics.beforeCheckcastToFunctionOfArity(obj, 3);
                    state2 = Helpers.B(publisher, (v20) obj.invoke(s20.a, publisher, 0));
                }
                return subscriber.c(state2);
            }
            case 5: {
                SharedState sharedState = (SharedState) state;
                ((Integer) arg1).intValue();
                // The three instanceof checks are independent. An argument implementing several of
                // these types is handled by each matching branch, in this order.
                if (arg2 instanceof Listener) {
                    Listener listener = (Listener) arg2;
                    h40 listeners = (h40) sharedState.i;
                    // The listener set is created lazily on the first listener and kept in
                    // sharedState.i for later calls.
                    if (listeners == null) {
                        int ignored = Constants.a;
                        h40 listeners2 = new h40();
                        sharedState.i = listeners2;
                        listeners = listeners2;
                    }
                    listeners.j(listener);
                    ((p40) sharedState.g).b(listener);
                }
                if (arg2 instanceof Event) {
                    sharedState.f((Event) arg2);
                }
                if (arg2 instanceof Disposable) {
                    ((Disposable) arg2).c();
                }
                return Unit.INSTANCE;
            }
            case 6: {
                cr flowCollector5 = (cr) arg1;
                int intValue2 = ((Integer) arg2).intValue();
                if (flowCollector5.O(intValue2 & 1, (intValue2 & 3) != 2)) {
                    throw null;
                }
                flowCollector5.R();
                return Unit.INSTANCE;
            }
            case 7: {
                Subscriber subscriber2 = (Subscriber) state;
                cr flowCollector6 = (cr) arg1;
                ((Integer) arg2).intValue();
                subscriber2.a(flowCollector6, Markers.x(1));
                return Unit.INSTANCE;
            }
            case 8: {
                Store store = (Store) state;
                Set<? extends Object> objects = (Set) arg1;
                sj0 tag = (sj0) arg2;
                Ref.ObjectRef resumeRef = new Ref.ObjectRef();
                // The whole scan, and the callbacks it collects, run while store.a is held.
                synchronized (store.a) {
                    g40 table = store.b;
                    Notifier notifier = new Notifier(objects, store, resumeRef, 5);
                    TypeIntrinsics.beforeCheckcastToFunctionOfArity(notifier, 1);
                    Object[] objectArr = table.b;
                    long[] control = table.a;
                    // Control words are scanned in order. Each word holds eight one-byte lanes,
                    // lowest byte first, and a lane whose byte is below 128 marks an element at
                    // objectArr[index * 8 + lane].
                    int last = control.length - 2;
                    if (last >= 0) {
                        int index = 0;
                        while (true) {
                            long slot = control[index];
                            // Words that fail this mask test are skipped without reading their
                            // lanes.
                            if (((~slot << 7) & slot & -9187201950435737472L) != (-9187201950435737472L)) {
                                int slotBase = index;
                                // Every word but the last has 8 lanes and the last has 7. With
                                // last = 3, index 2 gives 8 - 0 = 8 and index 3 gives 8 - 1 = 7.
                                int lastSlot = 8 - ((~(slotBase - last)) >>> 31);
                                for (int lane = 0; lane < lastSlot; lane++) {
                                    if ((slot & 255) < 128) {
                                        notifier.invoke(objectArr[(slotBase << 3) + lane]);
                                    }
                                    slot >>= 8;
                                }
                                // A short lane count means the final word was just read, so the
                                // scan ends.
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
                    List list = (List) resumeRef.element;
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
                ud0 registry = (ud0) state;
                Set<? extends Object> objects2 = (Set) arg1;
                sj0 tag2 = (sj0) arg2;
                Object obj = null;
                synchronized (registry.c) {
                    // Changes are recorded only once registry.u is at or past Idle in pd0's
                    // ordering; before that the set is ignored.
                    if (((pd0) registry.u.getValue()).compareTo(pd0.Idle) >= 0) {
                        h40 objectSet = registry.h;
                        // A jh0 is read through its backing table with the same lane scan as
                        // above, and any other Set through its iterator. Both paths keep a ql0
                        // item only when e(1) is true, and keep every other item.
                        if (objects2 instanceof jh0) {
                            h40 next = ((jh0) objects2).e;
                            Object[] objectArr2 = next.b;
                            long[] control2 = next.a;
                            int last2 = control2.length - 2;
                            if (last2 >= 0) {
                                int index2 = 0;
                                while (true) {
                                    long slot2 = control2[index2];
                                    if (((~slot2 << 7) & slot2 & -9187201950435737472L) != (-9187201950435737472L)) {
                                        int slotBase2 = index2;
                                        int lastSlot2 = 8 - ((~(slotBase2 - last2)) >>> 31);
                                        for (int lane2 = 0; lane2 < lastSlot2; lane2++) {
                                            if ((slot2 & 255) < 128) {
                                                Object obj2 = objectArr2[(slotBase2 << 3) + lane2];
                                                if (!(obj2 instanceof ql0) || ((ql0) obj2).e(1)) {
                                                    objectSet.a(obj2);
                                                }
                                            }
                                            slot2 >>= 8;
                                        }
                                        if (lastSlot2 != 8) {
                                            break;
                                        }
                                    }
                                    if (index2 == last2) {
                                        break;
                                    }
                                    index2++;
                                }
                            }
                        } else {
                            Iterator<? extends Object> it2 = objects2.iterator();
                            while (it2.hasNext()) {
                                Object next2 = it2.next();
                                if (!(next2 instanceof ql0) || ((ql0) next2).e(1)) {
                                    objectSet.a(next2);
                                }
                            }
                        }
                        // registry.v() is read inside the lock, but its result is resumed only
                        // after the lock is released.
                        obj = registry.v();
                    }
                }
                if (obj != null) {
                    ((ya) obj).f(Unit.INSTANCE);
                }
                return Unit.INSTANCE;
            }
            case 10: {
                gg0 merger = (gg0) state;
                int intValue3 = ((Integer) arg1).intValue();
                pg element = (pg) arg2;
                // Folds one context element into the running count passed in arg1.
                qg key = element.getKey();
                pg contextElement = merger.i.i(key);
                // For the ChildKey.P element, the emitting job's parent chain is walked through
                // kh0 links. The walk stops at the collector's job, at a non-kh0 job, or at null.
                if (key == ChildKey.P) {
                    rw job = (rw) contextElement;
                    rw job2 = (rw) element;
                    while (true) {
                        if (job2 == null) {
                            break;
                        } else if (job2 == job || !(job2 instanceof kh0)) {
                            break;
                        } else {
                            vb parentJob = (vb) z7.a.getObjectVolatile(job2, rw.e);
                            if (parentJob != null) {
                                job2 = parentJob.getParent();
                            } else {
                                job2 = null;
                            }
                        }
                    }
                    // Ending anywhere other than the collector's job means the emission came from
                    // another coroutine, and it is rejected. A null job adds nothing to the count.
                    if (job2 != job) {
                        throw new IllegalStateException(("Flow invariant is violated:\n\t\tEmission from another coroutine is detected.\n\t\tChild of " + job2 + ", expected child of " + job + ".\n\t\tFlowCollector is not thread-safe and concurrent emissions are prohibited.\n\t\tTo mitigate this restriction please use 'channelFlow' builder instead of 'flow'").toString());
                    } else if (job != null) {
                        return Integer.valueOf(intValue3 + 1);
                    } else {
                        return Integer.valueOf(intValue3);
                    }
                } else if (element != contextElement) {
                    return Integer.MIN_VALUE;
                } else {
                    return Integer.valueOf(intValue3 + 1);
                }
            }
            case 11: {
                Cache cache = (Cache) state;
                Set set = (Set) arg1;
                sj0 tag3 = (sj0) arg2;
                Function1 callback = null;
                synchronized (cache.a) {
                    h40 d = cache.d;
                    // Without a tracked set d, whether the changed set and cache.b share an element
                    // decides whether to fire.
                    if (d == null) {
                        if (!Collections.disjoint(set, cache.b)) {
                            callback = cache.f;
                        }
                    } else {
                        Object[] objectArr3 = d.b;
                        long[] control3 = d.a;
                        int last3 = control3.length - 2;
                        if (last3 >= 0) {
                            int index3 = 0;
                            scan:
                            while (true) {
                                long slot3 = control3[index3];
                                if (((~slot3 << 7) & slot3 & -9187201950435737472L) != (-9187201950435737472L)) {
                                    int slotBase3 = index3;
                                    int lastSlot3 = 8 - ((~(slotBase3 - last3)) >>> 31);
                                    int lane3 = 0;
                                    while (true) {
                                        if (lane3 >= lastSlot3) {
                                            break;
                                        } else if ((slot3 & 255) < 128 && set.contains(objectArr3[(slotBase3 << 3) + lane3])) {
                                            callback = cache.f;
                                            break scan;
                                        } else {
                                            slot3 >>= 8;
                                            lane3++;
                                        }
                                    }
                                    if (lastSlot3 != 8) {
                                        break;
                                    }
                                }
                                if (index3 == last3) {
                                    break;
                                }
                                index3++;
                            }
                        }
                    }
                }
                // The callback runs after cache.a is released.
                if (callback != null) {
                    callback.invoke(Unit.INSTANCE);
                }
                return Unit.INSTANCE;
            }
            default: {
                kk0 holder = (kk0) state;
                Set<? extends Object> objects3 = (Set) arg1;
                sj0 tag4 = (sj0) arg2;
                AtomicReference<Object> atomicReference = holder.b;
                // Lock-free merge of the new set into holder.b. A null value is replaced by the
                // set itself, a Set is unioned with it, and a List gets it appended. Any other
                // type is logged and thrown as rd.
                while (true) {
                    Object oldNotification = atomicReference.get();
                    Collection collection;
                    if (oldNotification == null) {
                        collection = objects3;
                    } else if (!(oldNotification instanceof Set)) {
                        if (oldNotification instanceof List) {
                            collection = CollectionsKt.plus((Collection) oldNotification, CollectionsKt.listOf(objects3));
                        } else {
                            Logger.b("Unexpected notification");
                            throw new rd();
                        }
                    } else {
                        collection = CollectionUtils.union(new Set[]{(Set) oldNotification, objects3});
                    }
                    // If the reference no longer holds oldNotification, the outer loop rebuilds
                    // the merge from the current value.
                    do {
                        if (atomicReference.compareAndSet(oldNotification, collection)) {
                            // Task 21 is posted only after a successful swap, and only when
                            // holder.a() returns true.
                            if (holder.a()) {
                                holder.a.i(new Task(21, holder));
                            }
                            return Unit.INSTANCE;
                        }
                    } while (atomicReference.get() == oldNotification);
                }
            }
        }
    }
}
