/*
 * Presenter for the recommend screen's root view that exposes its window attach and detach events
 * as RxJava Observables of Unit, built with RxBinding.
 */
package nearby.recommend;

import android.view.View;

import framework.base.BasePresenter;

import io.reactivex.Observable;

import kotlin.Unit;
import kotlin.jvm.internal.Intrinsics;
import com.jakewharton.rxbinding3.view.RxView;

public final class NearbyRecommendView extends BasePresenter<View> {
    public final Observable<Unit> attachObservable() {
        // Emits only on later attach events, not when the view is already attached at subscribe
        // time.
        return RxView.attaches((View)this.getView());
    }

    public final Observable<Unit> detachObservable() {
        return RxView.detaches((View)this.getView());
    }

    public NearbyRecommendView(View view) {
        super(view);
        // The null check follows super(view), so BasePresenter sees a null view before it is
        // rejected.
        Intrinsics.checkParameterIsNotNull(view, "view");
    }
}
