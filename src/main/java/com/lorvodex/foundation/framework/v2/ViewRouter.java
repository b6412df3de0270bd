/*
 * Holds a part's view and controller as values set once at construction, so a module subclass can
 * hand both out and build other bindings from them.
 */
package com.lorvodex.foundation.framework.v2;

/**
 * The Dagger module of a part of a screen: it holds the part's view and controller, from which
 * subclasses provide the presenter and the other bindings.
 */
public class ViewRouter<V, C> {
    private final V view;
    private final C controller;

    public ViewRouter(V view, C controller) {
        this.view = view;
        this.controller = controller;
    }

    public V getView() {
        return view;
    }

    public C getController() {
        return controller;
    }
}
