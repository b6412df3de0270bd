package app.ui.presenter;

import app.presenter.VisibilityListener;

/**
 * Base for views managed by a presenter.
 * */
public abstract class PresenterView implements VisibilityListener {

    // called when the presenter attaches to the view
    public abstract void onViewAttached();

    // called when the presenter detaches from the view
    public abstract void onViewDetached();
}
