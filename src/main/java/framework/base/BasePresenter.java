/*
 * Acts as an AutoDispose scope: requestScope hands out a CompletableSubject that completes on
 * unload, which ends every stream bound to it. dispatchLoad and dispatchUnload flip loaded and run
 * the hooks, and each ignores a repeated call.
 */
package framework.base;

import com.uber.autodispose.ScopeProvider;

import io.reactivex.CompletableSource;
import io.reactivex.subjects.CompletableSubject;

/**
 * Shows one part of a screen on its view. {@link #didLoad()} runs when the controller attaches and
 * {@link #willUnload()} when it detaches; streams bound to the presenter end at unload.
 */
public class BasePresenter<V> implements ScopeProvider {
    private final V view;
    private CompletableSubject scope = CompletableSubject.create();
    private boolean loaded;

    /** A presenter with no view of its own. */
    public BasePresenter() {
        // getView and getBinder return null for such a presenter.
        this(null);
    }

    public BasePresenter(V view) {
        this.view = view;
    }

    public V getView() {
        return view;
    }

    /** The view under the name that presenters of a list row type (whose view is its binder) use. */
    public V getBinder() {
        return view;
    }

    public boolean isLoaded() {
        return loaded;
    }

    public void dispatchLoad() {
        if (loaded) {
            return;
        }
        loaded = true;
        // A completed subject cannot be reused, so a reload after unload gets a fresh one; streams
        // bound before the reload stay with the old, completed scope.
        if (scope.hasComplete()) {
            scope = CompletableSubject.create();
        }
        didLoad();
    }

    public void dispatchUnload() {
        if (!loaded) {
            return;
        }
        loaded = false;
        // willUnload runs before the scope completes, so streams bound to the presenter are still
        // live inside it.
        willUnload();
        scope.onComplete();
    }

    public void didLoad() {
    }

    public void willUnload() {
    }

    @Override
    public CompletableSource requestScope() {
        return scope;
    }
}
