/*
 * Holds the dependency given at construction and offers two product paths. A subclass overrides
 * exactly one of inflateView or createBinder; calling the other fails with
 * UnsupportedOperationException naming the subclass.
 */
package com.lorvodex.foundation.framework.v2;

import android.view.LayoutInflater;
import android.view.ViewGroup;

/**
 * Builds one part of a screen from its parent's dependency: subclasses inflate the part's view
 * ({@link #inflateView}), or for a list row type make its binder ({@link #createBinder}), and join
 * it with a controller and a component into a linker.
 */
public abstract class BaseBuilder<V, L, D> {
    private final D dependency;

    public BaseBuilder(D dependency) {
        this.dependency = dependency;
    }

    public D getDependency() {
        return dependency;
    }

    /** Inflates the view against the parent (for its layout params), without adding it. */
    public V createView(ViewGroup parentViewGroup) {
        // The inflater comes from the parent's context, so the view takes the parent's theme.
        return inflateView(LayoutInflater.from(parentViewGroup.getContext()), parentViewGroup);
    }

    /** A view builder inflates its view here. */
    public V inflateView(LayoutInflater inflater, ViewGroup parentViewGroup) {
        // Example: createView on a binder builder reaches this default and throws.
        throw new UnsupportedOperationException(getClass().getName() + " builds a list binder, not a view");
    }

    /** A binder builder (whose part is a list row type) makes its binder here instead of a view. */
    public V createBinder() {
        throw new UnsupportedOperationException(getClass().getName() + " builds a view, not a list binder");
    }
}
