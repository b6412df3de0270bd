/*
 * Base presenter that is also an AutoDispose scope provider: a BehaviorSubject records ATTACH and
 * DETACH, and LifecycleCorrespondingEventsFunction ends each scope opened while attached at the
 * next DETACH. attach and detach also drive the owned ViewPresenter, so its ACTIVE and INACTIVE
 * phases nest inside this presenter's attached phase. Subclasses supply the view presenter and the
 * onAttachReady and onDetach hooks.
 */
package app.alpha.lifecycle;

import android.os.Bundle;

import com.uber.autodispose.lifecycle.CorrespondingEventsFunction;
import com.uber.autodispose.lifecycle.LifecycleScopeProvider;
import com.uber.autodispose.lifecycle.LifecycleScopes;

import io.reactivex.CompletableSource;
import io.reactivex.subjects.BehaviorSubject;

import kotlin.jvm.internal.Intrinsics;

public abstract class LifecyclePresenter<P extends ViewPresenter<?>> implements LifecycleScopeProvider<LifecyclePresenter.LifecycleEvent> {

    public final CorrespondingEventsFunction<LifecycleEvent> correspondingEventsFunction;
    /**
     * Keeps only the latest event; before the first attach it holds none, so peekLifecycle returns
     * null.
     */
    public final BehaviorSubject<LifecycleEvent> lifecycleSubject;

    public enum LifecycleEvent {
        ATTACH,
        DETACH
    }

    public LifecyclePresenter() {
        BehaviorSubject<LifecycleEvent> subject = BehaviorSubject.create();
        Intrinsics.checkExpressionValueIsNotNull(subject, "BehaviorSubject.create<LifecycleEvent>()");
        this.lifecycleSubject = subject;
        this.correspondingEventsFunction = LifecycleCorrespondingEventsFunction.INSTANCE;
    }

    public void attach(Bundle bundle) {
        // ATTACH goes out first, so work bound in the view's onActivate or in onAttachReady
        // already has a scope ending at DETACH.
        this.lifecycleSubject.onNext(LifecycleEvent.ATTACH);
        getViewPresenter().activate();
        onAttachReady(bundle);
    }

    @Override // com.uber.autodispose.lifecycle.LifecycleScopeProvider
    public CorrespondingEventsFunction<LifecycleEvent> correspondingEvents() {
        return this.correspondingEventsFunction;
    }

    public void detach() {
        // Reverse of attach: onDetach runs while scoped subscriptions are still alive, and only
        // the final DETACH disposes them.
        onDetach();
        getViewPresenter().deactivate();
        this.lifecycleSubject.onNext(LifecycleEvent.DETACH);
    }

    public abstract P getViewPresenter();

    public abstract void onAttachReady(Bundle bundle);

    public abstract void onDetach();

    @Override
    public BehaviorSubject<LifecycleEvent> lifecycle() {
        return this.lifecycleSubject;
    }

    @Override
    public LifecycleEvent peekLifecycle() {
        return this.lifecycleSubject.getValue();
    }

    @Override
    public CompletableSource requestScope() {
        return LifecycleScopes.resolveScopeFromLifecycle(this);
    }
}
