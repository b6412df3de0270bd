/*
 * Presenter over the recommendation view that exposes its window attach and detach events as
 * RxJava observables and reports whether it is attached and visible.
 */
package search.page;

import framework.base.BasePresenter;
import com.lorvodex.lanbevio.search.recommend.RecommendView;
import kotlin.Unit;
import kotlin.jvm.internal.Intrinsics;
import com.jakewharton.rxbinding3.view.RxView;
import io.reactivex.Observable;

public final class RecommendViewHelper extends BasePresenter<RecommendView> {
    public RecommendViewHelper(RecommendView view) {
        super(view);
        Intrinsics.checkParameterIsNotNull(view, "view");
    }

    public final Observable<Unit> attachObservable() {
        return RxView.attaches(getView());
    }

    public final Observable<Unit> detachObservable() {
        return RxView.detaches(getView());
    }

    public final boolean isViewAttached() {
        return ((RecommendView) getView()).isAttachedToWindow();
    }

    /**
     * isShown is true only when this view and all its ancestors are visible and it is attached.
     */
    public final boolean isViewShown() {
        return ((RecommendView) getView()).isShown();
    }
}
