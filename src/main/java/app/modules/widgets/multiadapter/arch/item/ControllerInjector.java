/*
 * Hands a row's update and lifecycle streams to an ItemController through its setters, taking raw
 * types so that generated code need not match the controller's type arguments. The streams must be
 * set before the controller attaches, because ItemController subscribes to them only in onAttach;
 * the inject methods simply call the set methods.
 */
package app.modules.widgets.multiadapter.arch.item;

import app.modules.theme.lifecycle.ActivityLifecycle.LifecycleEvent;
import io.reactivex.Observable;
import kotlin.Pair;
import kotlin.Triple;
import kotlin.jvm.functions.Function0;

/** Gives an item controller its row's streams (the form the generated item components call). */
public final class ControllerInjector {
    private ControllerInjector() {
    }

    @SuppressWarnings({"unchecked", "rawtypes"})
    public static void setUpdateObservable(ItemController controller, Observable<? extends Triple<Function0<Integer>, ?, Object>> updateObservable) {
        // The stream's item type is cast away unchecked, so an item type that differs from the
        // controller's D is not caught here.
        controller.setUpdateObservable((Observable) updateObservable);
    }

    @SuppressWarnings({"unchecked", "rawtypes"})
    public static void setLifecycleObservable(ItemController controller, Observable<Pair<LifecycleEvent, Integer>> lifecycleObservable) {
        controller.setLifecycleObservable(lifecycleObservable);
    }

    @SuppressWarnings("rawtypes")
    public static void injectUpdateObservable(ItemController controller, Observable<? extends Triple<Function0<Integer>, ?, Object>> updateObservable) {
        setUpdateObservable(controller, updateObservable);
    }

    @SuppressWarnings("rawtypes")
    public static void injectLifecycleObservable(ItemController controller, Observable<Pair<LifecycleEvent, Integer>> lifecycleObservable) {
        setLifecycleObservable(controller, lifecycleObservable);
    }
}
