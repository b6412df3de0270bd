package app.nearby.trending;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.lorvodex.lanbevio.R;
import com.lorvodex.lanbevio.nearby.recommend.trending.NearbyTrendingView;
import com.lorvodex.redview.multiadapter.MultiTypeAdapter;

import framework.base.BasePresenter;

import l.v.b.f.a;

import o.a.Observable;
import o.a.q0.f;

import p.Unit;
import p.z.c.Intrinsics;

/**
 * Owns the nearby trending view.
 */
public final class NearbyTrendingPresenter extends BasePresenter<NearbyTrendingView> {
    public NearbyTrendingPresenter(NearbyTrendingView nearbyTrendingView) {
        super(nearbyTrendingView);
        Intrinsics.b(nearbyTrendingView, "view");
    }

    /**
     * The same RecyclerView id is looked up twice. It gets the shared adapter and a vertical (1),
     * non-reversed LinearLayoutManager.
     */
    public final void initView(MultiTypeAdapter multiTypeAdapter) {
        Intrinsics.b(multiTypeAdapter, "adapter");
        RecyclerView recyclerView = (RecyclerView) getView().findCachedViewById(R.id.lanbevioSimpleRv);
        Intrinsics.a(recyclerView, "view.lanbevioSimpleRv");
        recyclerView.setAdapter(multiTypeAdapter);
        RecyclerView recyclerView2 = (RecyclerView) getView().findCachedViewById(R.id.lanbevioSimpleRv);
        Intrinsics.a(recyclerView2, "view.lanbevioSimpleRv");
        recyclerView2.setLayoutManager(new LinearLayoutManager(getView().getContext(), 1, false));
    }

    /**
     * The controller reloads the trending page each time this emits.
     */
    public final Observable<Unit> attachObservable() {
        return a.a(getView());
    }

    /**
     * Exposes the view's hide-keyboard events. The controller turns each one into false for
     * showKeyboardOrNotSubject.
     */
    public final f<Unit> getHideKeyboardSubject2() {
        return ((NearbyTrendingView) getView()).getHideKeyboardSubject();
    }
}
