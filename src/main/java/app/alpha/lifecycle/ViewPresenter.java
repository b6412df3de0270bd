/*
 * Base holder for one View that is also an AutoDispose scope provider: activate and deactivate
 * push ACTIVE and INACTIVE into a BehaviorSubject, and ViewCorrespondingEventsFunction closes
 * scopes opened while active at the next INACTIVE. Both are final, so subclasses react only
 * through onActivate and onDeactivate. LifecyclePresenter calls them from its attach and detach.
 */
package app.alpha.lifecycle;

import android.view.View;

import com.uber.autodispose.lifecycle.CorrespondingEventsFunction;
import com.uber.autodispose.lifecycle.LifecycleScopeProvider;
import com.uber.autodispose.lifecycle.LifecycleScopes;

import io.reactivex.CompletableSource;
import io.reactivex.subjects.BehaviorSubject;

import kotlin.jvm.internal.Intrinsics;

public abstract class ViewPresenter<V extends View> implements LifecycleScopeProvider<ViewPresenter.ViewLifecycleEvent> {

    
    public final CorrespondingEventsFunction<ViewLifecycleEvent> correspondingEventsFunction;
    public final BehaviorSubject<ViewLifecycleEvent> lifecycleSubject;
    /**
     * Non-null and fixed for the presenter's lifetime; DialogPresenter moves it in and out of its
     * dialog.
     */
    public final V view;

    public enum ViewLifecycleEvent {
        ACTIVE,
        INACTIVE
    }

    public ViewPresenter(V v) {
        Intrinsics.checkParameterIsNotNull(v, "view");
        this.view = v;
        BehaviorSubject<ViewLifecycleEvent> subject = BehaviorSubject.create();
        Intrinsics.checkExpressionValueIsNotNull(subject, "BehaviorSubject.create<LifecycleEvent>()");
        this.lifecycleSubject = subject;
        this.correspondingEventsFunction = ViewCorrespondingEventsFunction.INSTANCE;
    }

    public final void activate() {
        this.lifecycleSubject.onNext(ViewLifecycleEvent.ACTIVE);
        // ACTIVE is emitted before onActivate, so subscriptions bound inside the hook are scoped
        // to this active phase.
        onActivate();
    }

    @Override // com.uber.autodispose.lifecycle.LifecycleScopeProvider
    public CorrespondingEventsFunction<ViewLifecycleEvent> correspondingEvents() {
        return this.correspondingEventsFunction;
    }

    public final void deactivate() {
        // Unlike LifecyclePresenter.detach, the end event comes before the hook, so scoped
        // subscriptions are already disposed when onDeactivate runs.
        this.lifecycleSubject.onNext(ViewLifecycleEvent.INACTIVE);
        onDeactivate();
    }

    public final V getView() {
        return this.view;
    }

    public abstract void onActivate();

    public abstract void onDeactivate();

    @Override
    public BehaviorSubject<ViewLifecycleEvent> lifecycle() {
        return this.lifecycleSubject;
    }

    @Override
    public ViewLifecycleEvent peekLifecycle() {
        return this.lifecycleSubject.getValue();
    }

    @Override
    public CompletableSource requestScope() {
        return LifecycleScopes.resolveScopeFromLifecycle(this);
    }
}
