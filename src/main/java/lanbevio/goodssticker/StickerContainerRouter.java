/*
 * Wraps a ViewGroup so callers can show or hide the whole sticker container with one visibility
 * call.
 */
package lanbevio.goodssticker;

import android.view.ViewGroup;

import framework.base.BasePresenter;
import kotlin.jvm.internal.Intrinsics;

public final class StickerContainerRouter extends BasePresenter<ViewGroup> {
    public StickerContainerRouter(ViewGroup view) {
        super(view);
        Intrinsics.checkParameterIsNotNull(view, "view");
    }

    /**
     * The value goes straight to View.setVisibility, so it should be VISIBLE, INVISIBLE or GONE.
     */
    public final void setContainerVisibility(int i) {
        ((ViewGroup) getView()).setVisibility(i);
    }
}
