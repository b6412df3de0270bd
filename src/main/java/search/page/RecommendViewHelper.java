package search.page;

import framework.base.BasePresenter;
import com.lorvodex.lanbevio.search.recommend.RecommendView;
import p.Unit;
import p.z.c.Intrinsics;

/**
 * Exposes the recommend view's attach and visibility state.
 */
public final class RecommendViewHelper extends BasePresenter<RecommendView> {
    public RecommendViewHelper(RecommendView view) {
        super(view);
        Intrinsics.b(view, "view");
    }

    public final o.a.r<Unit> attachObservable() {
        return l.v.b.f.a.a(getView());
    }

    public final o.a.r<Unit> detachObservable() {
        return l.v.b.f.a.c(getView());
    }

    public final boolean isViewAttached() {
        return ((RecommendView) getView()).isAttachedToWindow();
    }

    /**
     * True only if the view and all its ancestors are visible. A view can be attached and still
     * not be shown.
     */
    public final boolean isViewShown() {
        return ((RecommendView) getView()).isShown();
    }
}
