/*
 * Sets up the reserve-info list when attached. It registers a new ReserveInfoAdapter for
 * PoiLinkItem rows on the injected MultiTypeAdapter and has the presenter attach that adapter to
 * the RecyclerView. It then loads the reserve info's details as items. A click on any row opens
 * that item's link through Routers with the injected context. Injection must fill context, adapter
 * and reserveInfo before onAttach; otherwise an UninitializedPropertyAccessException is thrown.
 */
package reserve.info.ui;

import android.content.Context;
import android.os.Bundle;

import com.lorvodex.android.xhscomm.router.Routers;
import com.lorvodex.redview.multiadapter.MultiTypeAdapter;

import com.lorvodex.foundation.framework.v2.BaseController;
import app.core.utils.view.ViewClickObservable;

import io.reactivex.subjects.Subject;

import kotlin.Pair;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

import poi.model.PoiLinkItem;
import poi.model.ReserveInfo;

public final class ReserveInfoController extends BaseController<ReserveInfoPresenter, ReserveInfoController, ReserveInfoRouter> {

    public Context context;

    public MultiTypeAdapter adapter;

    public ReserveInfo reserveInfo;

    /**
     * Throws UninitializedPropertyAccessException when injection has not set context; the click
     * handler relies on this.
     */
    public final Context getContext() {
        Context currentContext = this.context;
        if (currentContext == null) {
            Intrinsics.throwUninitializedPropertyAccessException("context");
        }

        return currentContext;
    }

    @Override
    public void onAttach(Bundle savedInstanceState) {
        super.onAttach(savedInstanceState);

        MultiTypeAdapter multiTypeAdapter = this.adapter;
        if (multiTypeAdapter == null) {
            Intrinsics.throwUninitializedPropertyAccessException("adapter");
        }

        ReserveInfoAdapter infoAdapter = new ReserveInfoAdapter();
        Subject<Pair<PoiLinkItem, Integer>> clickSubject = infoAdapter.getClickSubject();
        // Opens the clicked item's link
        Function1<Pair<PoiLinkItem, Integer>, Unit> subscribe = new Function1<Pair<PoiLinkItem, Integer>, Unit>() {
            @Override
            public Unit invoke(Pair<PoiLinkItem, Integer> it) {
                PoiLinkItem linkItem = it.getFirst();
                Routers.build(linkItem.getLink()).open(getContext());
                return Unit.INSTANCE;
            }
        };
        ViewClickObservable.bind(clickSubject, this, subscribe);

        // Registration comes before setItems, so every PoiLinkItem in the list already has a
        // binder when rows are created.
        multiTypeAdapter.register(PoiLinkItem.class, infoAdapter);
        ReserveInfoPresenter presenter = (ReserveInfoPresenter) this.getPresenter();

        if (this.adapter != null) {
            presenter.bindAdapter(this.adapter);

            if (this.reserveInfo == null) {
                Intrinsics.throwUninitializedPropertyAccessException("reserveInfo");
            }
            // Items are set only after the RecyclerView holds the adapter; notifyDataSetChanged
            // then redraws every row.
            this.adapter.setItems(this.reserveInfo.getDetails());
            this.adapter.notifyDataSetChanged();
        } else {
            Intrinsics.throwUninitializedPropertyAccessException("adapter");
        }
    }
}
