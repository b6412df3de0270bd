/*
 * Binds a presenter to a view and a context and ties its lifecycle events to them. attach keeps
 * the view through a weak reference and the context directly, then emits ACTIVE. onDetach clears
 * both and emits INACTIVE through deactivate. Because onDetach carries an ON_DESTROY annotation,
 * registering the presenter as an androidx lifecycle observer makes it detach when the owner is
 * destroyed.
 */
package app.presenter;

import android.content.Context;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.OnLifecycleEvent;

import java.lang.ref.WeakReference;

import app.core.arch.mvp.ActionCallback;
import app.alpha.lifecycle.ViewPresenter.ViewLifecycleEvent;

import kotlin.jvm.internal.Intrinsics;

public abstract class PresenterLifecycle<V extends VisibilityListener> extends LifecyclePresenter implements PresenterContract<V> {
    public Context context;
    public WeakReference<V> presenterRef;

    public <T> void handleAction(ActionCallback<T> actionCallback) {
        Intrinsics.checkParameterIsNotNull(actionCallback, "action");
    }

    /**
     * The hook runs first, so a null argument fails before anything is stored. Emitting ACTIVE
     * again reactivates a presenter that was detached earlier.
     */
    public void attach(V v, Context context) {
        Intrinsics.checkParameterIsNotNull(v, "v");
        Intrinsics.checkParameterIsNotNull(context, "context");
        PresenterContract.Hooks.onAttachHook(this, v, context);
        this.presenterRef = new WeakReference<>(v);
        this.context = context;
        lifecycle().onNext(ViewLifecycleEvent.ACTIVE);
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    public void onDetach() {
        PresenterContract.Hooks.onDetachHook(this);
        WeakReference weakReference = this.presenterRef;
        if (weakReference != null) {
            weakReference.clear();
        }
        this.presenterRef = null;
        this.context = null;
        deactivate();
    }

    /**
     * Returns null before attach, after onDetach, or once the view has been garbage collected.
     */
    public final V getView() {
        WeakReference weakReference = this.presenterRef;
        return weakReference != null ? (V) weakReference.get() : null;
    }

    public final Context getContext() {
        return this.context;
    }
}
