/*
 * Publishes the activity's lifecycle as a stream and serves as an AutoDispose scope provider. Each
 * lifecycle override pushes its event into a BehaviorSubject, so a subscriber first receives the
 * latest event and then each later one. onDestroy also completes the scope, which ends the streams
 * bound to it. The swipe-back helper is only stored and cleared here.
 */
package com.lorvodex.xhstheme.arch;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import com.uber.autodispose.ScopeProvider;

import io.reactivex.CompletableSource;
import io.reactivex.subjects.CompletableSubject;

import app.modules.theme.lifecycle.ActivityLifecycle.LifecycleEvent;
import io.reactivex.Observable;
import io.reactivex.subjects.BehaviorSubject;

/**
 * The app's base screen: it emits its life events on {@link #lifecycle()} (the latest is replayed
 * to a new subscriber) and keeps the swipe-back helper, which a screen may drop to turn the
 * gesture off. It is the AutoDispose scope of the streams it starts, ended in onDestroy.
 */
public abstract class BaseActivity extends AppCompatActivity implements ScopeProvider {
    /**
     * Never completed, so lifecycle() subscribers see ON_DESTROY but are not told the stream is
     * over.
     */
    private final BehaviorSubject<LifecycleEvent> lifecycleSubject = BehaviorSubject.create();
    private final CompletableSubject scope = CompletableSubject.create();
    private Object mSwipeBackHelper;

    public Observable<LifecycleEvent> lifecycle() {
        return lifecycleSubject;
    }

    public Object getMSwipeBackHelper() {
        return mSwipeBackHelper;
    }

    public void setMSwipeBackHelper(Object swipeBackHelper) {
        this.mSwipeBackHelper = swipeBackHelper;
    }

    public void disableSwipeBack() {
        // Same as setMSwipeBackHelper(null).
        this.mSwipeBackHelper = null;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Emitted after super, so subscribers hear of creation once the framework has done its
        // part; start and resume follow the same order.
        lifecycleSubject.onNext(LifecycleEvent.ON_CREATE);
    }

    @Override
    protected void onStart() {
        super.onStart();
        lifecycleSubject.onNext(LifecycleEvent.ON_START);
    }

    @Override
    protected void onResume() {
        super.onResume();
        lifecycleSubject.onNext(LifecycleEvent.ON_RESUME);
    }

    @Override
    protected void onPause() {
        // Pause, stop and destroy are emitted before super, so subscribers react while the screen
        // is still in its earlier state.
        lifecycleSubject.onNext(LifecycleEvent.ON_PAUSE);
        super.onPause();
    }

    @Override
    protected void onStop() {
        lifecycleSubject.onNext(LifecycleEvent.ON_STOP);
        super.onStop();
    }

    @Override
    protected void onDestroy() {
        lifecycleSubject.onNext(LifecycleEvent.ON_DESTROY);
        // Completing once ends every stream tied to requestScope, and streams bound to it later
        // end at once.
        scope.onComplete();
        super.onDestroy();
    }

    /** The AutoDispose scope of the streams the screen starts: it ends when the screen is destroyed. */
    @Override
    public CompletableSource requestScope() {
        return scope;
    }
}
