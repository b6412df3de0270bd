/*
 * Fans flag updates and errors out to subscribers kept in two static collections. observers get a
 * plain Integer signal, while keyedObservers map an ExpKey to observers that each receive that
 * flag's value converted to the key's class. notifyFlagsUpdated is called by the fetch success
 * consumers after flags are saved: it signals observers first and then runs dispatchAll, which
 * reads feature flags from AbTestProvider's client. Errors reach only the Integer observers,
 * through notifyErrors.
 */
package app.abtest.internal;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;

import kotlin.reflect.KClass;
import kotlin.collections.MapsKt;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Reflection;

import app.abtest.AbTestProvider;

public final class ExperimentRegistry {

    public ExperimentRegistry() {

    }

    public static final CopyOnWriteArrayList<CallbackObservable<Integer>> getObservers() {
        return observers;
    }


    /**
     * Copy-on-write list, so adds and removals during iteration do not disturb a running loop;
     * RemoveObserverCallback removes entries on dispose.
     */
    public final static CopyOnWriteArrayList<CallbackObservable<Integer>> observers = new CopyOnWriteArrayList();


    public static final void notifyObservers(int it) {
        // Iterates a copy taken at call time; an observer disposed during the loop stays in the
        // copy but drops the value through its own disposed check.
        Iterator iterator = (new ArrayList((Collection) observers)).iterator();

        while (iterator.hasNext()) {
            CallbackObservable observable = (CallbackObservable) iterator.next();
            observable.emitValue(it);
        }

    }

    public static final void notifyErrors(int it, Throwable throwable) {
        Iterator iterator = (new ArrayList((Collection) observers)).iterator();

        while (iterator.hasNext()) {
            CallbackObservable observable = (CallbackObservable) iterator.next();
            observable.notifyError(throwable);
        }

    }

    /**
     * Several observers may share one ExpKey; the same flag name with a different value class is a
     * separate entry.
     */
    public final static ConcurrentHashMap<ExpKey, CopyOnWriteArrayList<CallbackObservable<Object>>> keyedObservers = new ConcurrentHashMap();


    public static final void dispatchValue(String value, KClass<?> clazz, final CallbackObservable<Object> observer) {
        try {
            int i;
            if (Intrinsics.areEqual(clazz, Reflection.getOrCreateKotlinClass(Boolean.TYPE))) {
                // only "1", "true" and "TRUE" count as true
                boolean flag = false;
                // Each case number is the String hash of the literal that the case then confirms
                // with equals, so a colliding string stays false; a null value throws here and
                // reaches notifyError.
                switch (value.hashCode()) {
                    case 49:
                        if (value.equals("1")) {
                            flag = true;
                        }
                        break;
                    case 2583950:
                        if (value.equals("TRUE")) {
                            flag = true;
                        }
                        break;
                    case 3569038:
                        if (value.equals("true")) {
                            flag = true;
                        }
                        break;
                    default:
                        break;
                }

                observer.emitValue(flag);
                return;
            }

            // Unparsable or empty text becomes 0 instead of an error; for example, "12a" emits 0
            // and "42" emits 42.
            if (Intrinsics.areEqual(clazz, Reflection.getOrCreateKotlinClass(Integer.TYPE))) {
                try {
                    i = Integer.parseInt(value);
                } catch (NumberFormatException e) {
                    i = 0;
                }

                observer.emitValue(i);
                return;
            }

            // Same fallback for Long: "" emits 0L.
            if (Intrinsics.areEqual(clazz, Reflection.getOrCreateKotlinClass(Long.TYPE))) {
                long l;
                try {
                    l = Long.parseLong(value);
                } catch (NumberFormatException e) {
                    l = 0L;
                }

                observer.emitValue(l);
                return;
            }

            if (Intrinsics.areEqual(clazz, Reflection.getOrCreateKotlinClass(String.class))) {
                observer.emitValue(value);
                return;
            }

            // Any other class, such as Double, is reported to this observer through notifyError
            // rather than thrown to the caller.
            throw new IllegalArgumentException("Illegal type . Because only support [Boolean Int,String]");
        } catch (Throwable e) {
            observer.notifyError(e);
        }

    }


    public static final void dispatchAll() {
        // Values come from the feature flag map only.
        HashMap<String, String> map = AbTestProvider.getAbTest().getFeatureFlags();
        // copy the observer lists before dispatching
        Map<ExpKey, ArrayList<CallbackObservable<Object>>> entryValueCopy =
                new LinkedHashMap<>(MapsKt.mapCapacity(keyedObservers.size()));
        // Snapshots each list so that subscribes or disposes during dispatch do not change this
        // pass.
        for (Map.Entry<ExpKey, CopyOnWriteArrayList<CallbackObservable<Object>>> mapentry : keyedObservers.entrySet()) {
            entryValueCopy.put(mapentry.getKey(), new ArrayList<>((Collection<CallbackObservable<Object>>) mapentry.getValue()));
        }
        for (Map.Entry<ExpKey, ArrayList<CallbackObservable<Object>>> entry : entryValueCopy.entrySet()) {
            ExpKey key = entry.getKey();
            for (CallbackObservable<Object> it : entry.getValue()) {
                String value = map.get(key.getKey());
                // A key absent from the map is sent as an empty string, which becomes false, 0, 0L
                // or "" depending on the class.
                if (value == null) {
                    value = "";
                }

                KClass valueClass = key.getValueClass();
                dispatchValue(value, valueClass, it);
            }
        }

    }


    /**
     * The success consumers pass 1 for experiment flags and 2 for feature flags; Integer observers
     * get that number before keyed observers get their values.
     */
    public static final void notifyFlagsUpdated(int count) {
        notifyObservers(count);
        dispatchAll();
    }

}
