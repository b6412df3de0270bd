/*
 * Generic over the controller type, so a component fills only controllers of type C.
 */
package com.lorvodex.foundation.framework.v2;

/**
 * A screen part's Dagger component: it fills a controller's injected fields. The linker that
 * joins controller and component calls inject once, when it is created.
 */
public interface Component<C> {
    void inject(C controller);
}
