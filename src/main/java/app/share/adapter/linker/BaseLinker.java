/*
 * Adds a binder to the framework Linker, given at construction and only read back through
 * getBinder; controller and component go to the Linker constructor as passed.
 */
package app.share.adapter.linker;

import com.lorvodex.foundation.framework.v2.Linker;

/** A linker whose part of the screen is a list row type: it holds that type's binder. */
public class BaseLinker<B, C, L, Comp> extends Linker<C, L, Comp> {
    private final B binder;

    public BaseLinker(B binder, C controller, Comp component) {
        super(controller, component);
        this.binder = binder;
    }

    public B getBinder() {
        return binder;
    }
}
