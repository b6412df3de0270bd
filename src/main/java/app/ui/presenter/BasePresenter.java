/*
 * Presenter base that, on top of the inherited lifecycle, tells its view when it is attached or
 * detached. It stays registered with the message bus as a gift-message listener only while
 * attached.
 */
package app.ui.presenter;

import android.content.Context;

import app.presenter.PresenterLifecycle;
import lib.app.alpha.room.im.GiftMessageListener;
import lib.app.alpha.room.im.MessageBus;

import kotlin.jvm.internal.Intrinsics;

/**
 * Adds message bus and view-attached callbacks on top of [PresenterLifecycle].
 */
public abstract class BasePresenter<V extends PresenterView> extends PresenterLifecycle<V> implements GiftMessageListener {

    @Override
    public void attach(V v, Context context) {
        Intrinsics.checkParameterIsNotNull(v, "v");
        Intrinsics.checkParameterIsNotNull(context, "context");
        super.attach(v, context);
        // The view is read after super.attach, so the callback goes to whatever view the lifecycle
        // holds once attached.
        PresenterView attachedView = getView();
        if (attachedView != null) {
            attachedView.onViewAttached();
        }
        MessageBus.INSTANCE.register(this);
    }

    @Override
    public void onDetach() {
        super.onDetach();
        PresenterView view = getView();
        if (view != null) {
            view.onViewDetached();
        }
        MessageBus.INSTANCE.unregister(this);
    }
}
