/*
 * Presenter over NearbyTrendingView that the controller drives. initView binds the supplied
 * adapter and a vertical, non-reversed LinearLayoutManager to the lanbevioSimpleRv RecyclerView,
 * attachObservable exposes view-attach events, and getHideKeyboardSubject2 exposes the view's
 * hide-keyboard subject. The controller calls initView on attach before it subscribes to either
 * stream.
 */
package app.nearby.trending;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.lorvodex.lanbevio.R;
import com.lorvodex.lanbevio.nearby.recommend.trending.NearbyTrendingView;
import com.lorvodex.redview.multiadapter.MultiTypeAdapter;

import framework.base.BasePresenter;

import com.jakewharton.rxbinding3.view.RxView;

import io.reactivex.Observable;
import io.reactivex.subjects.Subject;

import kotlin.Unit;
import kotlin.jvm.internal.Intrinsics;

public final class NearbyTrendingPresenter extends BasePresenter<NearbyTrendingView> {
    public NearbyTrendingPresenter(NearbyTrendingView nearbyTrendingView) {
        super(nearbyTrendingView);
        // A null view fails here, after the superclass constructor has already received it.
        Intrinsics.checkParameterIsNotNull(nearbyTrendingView, "view");
    }

    public final void initView(MultiTypeAdapter multiTypeAdapter) {
        Intrinsics.checkParameterIsNotNull(multiTypeAdapter, "adapter");
        RecyclerView recyclerView = (RecyclerView) getView().findViewById(R.id.lanbevioSimpleRv);
        Intrinsics.checkExpressionValueIsNotNull(recyclerView, "view.lanbevioSimpleRv");
        recyclerView.setAdapter(multiTypeAdapter);
        RecyclerView recyclerView2 = (RecyclerView) getView().findViewById(R.id.lanbevioSimpleRv);
        Intrinsics.checkExpressionValueIsNotNull(recyclerView2, "view.lanbevioSimpleRv");
        recyclerView2.setLayoutManager(new LinearLayoutManager(getView().getContext(), LinearLayoutManager.VERTICAL, false));
    }

    public final Observable<Unit> attachObservable() {
        // RxBinding emits Unit each time the view is attached to a window, so trending loads
        // repeat on every reattach.
        return RxView.attaches(getView());
    }

    public final Subject<Unit> getHideKeyboardSubject2() {
        return ((NearbyTrendingView) getView()).getHideKeyboardSubject();
    }
}
