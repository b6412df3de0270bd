/*
 * Runs a screen part's lifecycle in a fixed order and exposes it as an AutoDispose scope.
 * dispatchAttach and dispatchDetach check the attached flag, so repeated calls are ignored. They
 * pair the presenter's load and unload with the onAttach and onDetach hooks. The scope is a
 * CompletableSubject that completes on detach, which ends every stream bound through requestScope.
 */
package com.lorvodex.foundation.framework.v2;

import android.content.Intent;
import android.os.Bundle;

import framework.base.BasePresenter;

import com.uber.autodispose.ScopeProvider;

import io.reactivex.CompletableSource;
import io.reactivex.subjects.CompletableSubject;

/**
 * The logic of one part of a screen. Its presenter is set by the component, its linker by the
 * linker that owns it. It is a scope for AutoDispose: streams bound to it end when it detaches.
 */
public class BaseController<P, C, L> implements ScopeProvider {
    private P presenter;
    private L linker;
    /**
     * Created up front, so streams bound before the first attach also end at the first detach.
     */
    private CompletableSubject scope = CompletableSubject.create();
    private boolean attached;

    public P getPresenter() {
        return presenter;
    }

    public void setPresenter(P presenter) {
        this.presenter = presenter;
    }

    public L getLinker() {
        return linker;
    }

    public void setLinker(L linker) {
        this.linker = linker;
    }

    public boolean isAttached() {
        return attached;
    }

    /** Loads the presenter, then runs {@link #onAttach(Bundle)}. */
    public void dispatchAttach(Bundle savedInstanceState) {
        if (attached) {
            return;
        }
        attached = true;
        // A completed subject cannot be reused, so a re-attach gets a fresh one; streams bound
        // during the earlier attach stay ended.
        if (scope.hasComplete()) {
            scope = CompletableSubject.create();
        }
        if (presenter instanceof BasePresenter) {
            ((BasePresenter<?>) presenter).dispatchLoad();
        }
        onAttach(savedInstanceState);
    }

    /** Runs {@link #onDetach()}, unloads the presenter and ends the scope. */
    public void dispatchDetach() {
        if (!attached) {
            return;
        }
        attached = false;
        onDetach();
        if (presenter instanceof BasePresenter) {
            ((BasePresenter<?>) presenter).dispatchUnload();
        }
        // Completing last lets bound streams still run during onDetach and the presenter unload.
        scope.onComplete();
    }

    public void onAttach(Bundle savedInstanceState) {
    }

    public void onDetach() {
    }

    /** A result of an activity that the screen started, handed down the linker tree. */
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
    }

    /** True when the controller handled the back press; false lets the screen handle it. */
    public boolean onBackPressed() {
        return false;
    }

    @Override
    public CompletableSource requestScope() {
        return scope;
    }
}
