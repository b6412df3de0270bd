/*
 * Gives each fragment view its own AutoDispose scope. onDestroyView completes the current scope,
 * and the next onViewCreated replaces a completed one with a fresh subject. onDestroy completes it
 * too, which covers a fragment destroyed without a view.
 */
package com.lorvodex.xhstheme.arch;

import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.Fragment;

import com.uber.autodispose.ScopeProvider;

import io.reactivex.CompletableSource;
import io.reactivex.subjects.CompletableSubject;

/**
 * Base of the app's fragments. It is the AutoDispose scope of the streams it starts: each ends when
 * the fragment's view is destroyed (or the fragment itself, for streams started before a view).
 */
public class BaseFragment extends Fragment implements ScopeProvider {

    private CompletableSubject scope = CompletableSubject.create();

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Only a completed scope is replaced, so streams started before the first view share that
        // view's scope and end with it.
        if (scope.hasComplete()) {
            scope = CompletableSubject.create();
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        scope.onComplete();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Completing an already completed subject has no further effect.
        scope.onComplete();
    }

    @Override
    public CompletableSource requestScope() {
        return scope;
    }
}
