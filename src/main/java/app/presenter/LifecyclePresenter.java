/*
 * Gives presenters an AutoDispose lifecycle scope driven by a BehaviorSubject of view events. The
 * subject starts at ACTIVE, and deactivate pushes INACTIVE. requestScope hands this provider to
 * AutoDispose, which reads the current event and maps it to its end event through
 * ViewCorrespondingEventsFunction. Streams bound to the scope end when that event arrives.
 */
package app.presenter;

import app.alpha.lifecycle.ViewCorrespondingEventsFunction;
import app.alpha.lifecycle.ViewPresenter.ViewLifecycleEvent;

import com.uber.autodispose.lifecycle.CorrespondingEventsFunction;
import com.uber.autodispose.lifecycle.LifecycleScopeProvider;
import com.uber.autodispose.lifecycle.LifecycleScopes;

import io.reactivex.CompletableSource;
import io.reactivex.subjects.BehaviorSubject;

import kotlin.jvm.internal.Intrinsics;

public abstract class LifecyclePresenter implements LifecycleScopeProvider<ViewLifecycleEvent> {
    public final BehaviorSubject<ViewLifecycleEvent> lifecycleSubject;

    public LifecyclePresenter() {
        // Seeding ACTIVE means peekLifecycle has a value from construction on, so a scope can be
        // requested before any event is pushed.
        BehaviorSubject<ViewLifecycleEvent> subject = BehaviorSubject.createDefault(ViewLifecycleEvent.ACTIVE);
        Intrinsics.checkExpressionValueIsNotNull(subject, "BehaviorSubject.createDe…er.LifecycleEvent.ACTIVE)");
        this.lifecycleSubject = subject;
    }

    @Override
    public BehaviorSubject<ViewLifecycleEvent> lifecycle() {
        return this.lifecycleSubject;
    }

    @Override
    public CompletableSource requestScope() {
        return LifecycleScopes.resolveScopeFromLifecycle(this);
    }

    @Override
    public CorrespondingEventsFunction<ViewLifecycleEvent> correspondingEvents() {
        CorrespondingEventsFunction<ViewLifecycleEvent> events = ViewCorrespondingEventsFunction.INSTANCE;
        Intrinsics.checkExpressionValueIsNotNull(events, "ProviderUtils.presenterCorrespondingEvents()");
        return events;
    }

    @Override
    public ViewLifecycleEvent peekLifecycle() {
        return (ViewLifecycleEvent) this.lifecycleSubject.getValue();
    }

    /**
     * Emits INACTIVE to every subscriber of lifecycle(), including any scope waiting for it as its
     * end event.
     */
    public void deactivate() {
        this.lifecycleSubject.onNext(ViewLifecycleEvent.INACTIVE);
    }
}
