/*
 * Adds to a linker the root view that its screen or sheet places in the layout; the view is fixed
 * at construction.
 */
package com.lorvodex.foundation.framework.v2;

import android.view.View;

/** A linker whose part of the screen is a view (the root view of that part). */
public class ViewLinker<V extends View, C, L, Comp> extends Linker<C, L, Comp> {
    private final V view;

    public ViewLinker(V view, C controller, Comp component) {
        super(controller, component);
        this.view = view;
    }

    public V getView() {
        return view;
    }
}
