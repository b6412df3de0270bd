package nearby.recommend;

import android.view.View;

import framework.base.BasePresenter;

import o.a.Observable;

import p.Unit;
import p.z.c.Intrinsics;

public final class NearbyRecommendView extends BasePresenter<View> {
    public final Observable<Unit> attachObservable() {
        // The view's attach events, as an Observable of Unit.
        return l.v.b.f.a.a((View)this.getView());
    }

    public final Observable<Unit> detachObservable() {
        return l.v.b.f.a.c((View)this.getView());
    }

    public NearbyRecommendView(View view) {
        // Java requires the super call first, so the null check runs after it.
        super(view);
        Intrinsics.checkParameterIsNotNull(view, "view");
    }
}
