package com.lorvodex.xhstheme.arch;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import app.modules.theme.lifecycle.ActivityLifecycle.LifecycleEvent;
import io.reactivex.Observable;
import io.reactivex.subjects.BehaviorSubject;

/**
 * The app's base screen: it emits its life events on {@link #lifecycle()} (the latest is replayed
 * to a new subscriber) and keeps the swipe-back helper, which a screen may drop to turn the
 * gesture off.
 */
public abstract class BaseActivity extends AppCompatActivity {
    private final BehaviorSubject<LifecycleEvent> lifecycleSubject = BehaviorSubject.create();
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
        this.mSwipeBackHelper = null;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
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
        super.onDestroy();
    }
}
