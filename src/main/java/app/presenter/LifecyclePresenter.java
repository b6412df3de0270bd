package app.presenter;

import app.share.arch.presenter.LifecycleEvent;
import app.share.arch.presenter.LifecycleProvider;
import app.share.arch.provider.ProviderUtils;

import com.uber.autodispose.lifecycle.CorrespondingEventsFunction;
import com.uber.autodispose.lifecycle.LifecycleScopes;

import io.reactivex.CompletableSource;
import io.reactivex.subjects.BehaviorSubject;

import kotlin.jvm.internal.Intrinsics;

/**
 * Reactive lifecycle source for presenters, used for scoping subscriptions.
 */
public abstract class LifecyclePresenter implements LifecycleProvider {
    public final BehaviorSubject<LifecycleEvent> lifecycleSubject;

    public LifecyclePresenter() {
        // Starting as ACTIVE gives peekLifecycle a value from construction on, before any attach.
        BehaviorSubject<LifecycleEvent> subject = BehaviorSubject.createDefault(LifecycleEvent.ACTIVE);
        Intrinsics.checkExpressionValueIsNotNull((Object) subject, "BehaviorSubject.createDe…er.LifecycleEvent.ACTIVE)");
        this.lifecycleSubject = subject;
    }

    @Override
    public BehaviorSubject<LifecycleEvent> lifecycle() {
        return this.lifecycleSubject;
    }

    @Override
    public CompletableSource requestScope() {
        // Subscriptions bound to this scope end when the event paired with the current one by
        // correspondingEvents is emitted.
        return LifecycleScopes.resolveScopeFromLifecycle(this);
    }

    @Override
    public CorrespondingEventsFunction<LifecycleEvent> correspondingEvents() {
        CorrespondingEventsFunction<LifecycleEvent> events = ProviderUtils.presenterCorrespondingEvents();
        Intrinsics.checkExpressionValueIsNotNull((Object) events, "ProviderUtils.presenterCorrespondingEvents()");
        return events;
    }

    @Override
    public LifecycleEvent peekLifecycle() {
        return (LifecycleEvent) this.lifecycleSubject.getValue();
    }

    /**
     * INACTIVE is the only event emitted here. What it ends depends on the pairing from
     * correspondingEvents.
     */
    public void deactivate() {
        this.lifecycleSubject.onNext(LifecycleEvent.INACTIVE);
    }
}
