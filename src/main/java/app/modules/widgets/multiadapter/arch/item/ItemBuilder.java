/*
 * Declares the factory for one list item type: subclasses build a row's linker in createRouter,
 * and build wraps this builder in a LinkerItemBinder. That binder calls createRouter once per new
 * view holder, with the holder's own fresh streams. The dependency given at construction is shared
 * by every row the builder makes.
 */
package app.modules.widgets.multiadapter.arch.item;

import android.view.View;
import android.view.ViewGroup;

import com.lorvodex.foundation.framework.v2.Linker;
import com.lorvodex.foundation.framework.v2.ViewLinker;

import app.modules.theme.lifecycle.ActivityLifecycle.LifecycleEvent;
import io.reactivex.Observable;
import kotlin.Pair;
import kotlin.Triple;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

/**
 * Builds the rows of one item type as linkers (view + item controller + component) from the
 * list's dependency. {@link #build} gives the list's adapter a binder for them.
 */
public abstract class ItemBuilder<D, T, L extends ViewLinker<? extends View, ?, ?, ?>> {
    /**
     * Held unchanged for subclasses through getDependency; it is whatever the caller passed, null
     * included.
     */
    private final D dependency;

    public ItemBuilder(D dependency) {
        this.dependency = dependency;
    }

    public D getDependency() {
        return dependency;
    }

    /** Builds one row's linker, whose controller follows the two streams. */
    public abstract L createRouter(ViewGroup parent,
                                   Observable<Triple<Function0<Integer>, T, Object>> updateObservable,
                                   Observable<Pair<LifecycleEvent, Integer>> lifecycleObservable);

    /**
     * The binder that builds a row per view holder; each new row's linker is handed to
     * onLinkerCreated (usually the parent linker's attachChild), which attaches it.
     */
    public LinkerItemBinder<T, L> build(Function1<? super Linker<?, ?, ?>, Unit> onLinkerCreated) {
        // Each call makes a new binder, but all of them share this builder and so its dependency.
        return new LinkerItemBinder<>(this, onLinkerCreated);
    }
}
