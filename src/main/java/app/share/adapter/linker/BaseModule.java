/*
 * Stores the binder and controller passed at construction and returns them unchanged; it builds
 * nothing itself, so whatever is provided comes from subclasses.
 */
package app.share.adapter.linker;

/**
 * The Dagger module of a list row type built by a binder builder: it holds the type's binder and
 * controller, from which subclasses provide the presenter (usually over the binder).
 */
public class BaseModule<B, C> {
    private final B binder;
    private final C controller;

    public BaseModule(B binder, C controller) {
        this.binder = binder;
        this.controller = controller;
    }

    public B getBinder() {
        return binder;
    }

    public C getController() {
        return controller;
    }
}
