/*
 * Lets item builder subclasses name their row factory createViewHolder: createRouter is final and
 * passes the parent and both streams through unchanged. What it returns is the row's linker, which
 * LinkerItemBinder then wraps in a LinkerViewHolder.
 */
package app.modules.widgets.multiadapter.arch.item;

import android.view.View;
import android.view.ViewGroup;

import com.lorvodex.foundation.framework.v2.ViewLinker;

import app.modules.theme.lifecycle.ActivityLifecycle.LifecycleEvent;
import io.reactivex.Observable;
import kotlin.Pair;
import kotlin.Triple;
import kotlin.jvm.functions.Function0;

/** An item builder whose rows are made by {@link #createViewHolder} (the other name of createRouter). */
public abstract class BaseItemBinder<D, T, L extends ViewLinker<? extends View, ?, ?, ?>> extends ItemBuilder<D, T, L> {

    /**
     * The dependency is stored by ItemBuilder and read back through getDependency.
     */
    public BaseItemBinder(D dependency) {
        super(dependency);
    }

    /**
     * Final, so a subclass cannot override createRouter and go around createViewHolder.
     */
    @Override
    public final L createRouter(ViewGroup parent,
                                Observable<Triple<Function0<Integer>, T, Object>> updateObservable,
                                Observable<Pair<LifecycleEvent, Integer>> lifecycleObservable) {
        return createViewHolder(parent, updateObservable, lifecycleObservable);
    }

    public abstract L createViewHolder(ViewGroup parent,
                                       Observable<Triple<Function0<Integer>, T, Object>> updateObservable,
                                       Observable<Pair<LifecycleEvent, Integer>> lifecycleObservable);
}
