package com.lorvodex.foundation.framework.v2;

/** A linker whose part of the screen is a view (the root view of that part). */
public class ViewLinker<V, C, L, Comp> extends Linker<C, L, Comp> {
    private final V view;

    public ViewLinker(V view, C controller, Comp component) {
        super(controller, component);
        this.view = view;
    }

    public V getView() {
        return view;
    }
}
