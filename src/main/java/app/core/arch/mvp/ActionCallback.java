/*
 * The value is fixed at construction and may be null; data and getData() give the same field.
 */
package app.core.arch.mvp;

/**
 * An action that a view hands to its presenter, carrying one value. Presenters tell actions apart
 * by their class.
 */
public abstract class ActionCallback<T> {
    public final T data;

    public ActionCallback(T data) {
        this.data = data;
    }

    public final T getData() {
        return this.data;
    }

    /**
     * Called by a bridge that runs the action; does nothing unless a subclass overrides it.
     */
    public void onAction() {
    }
}
