/*
 * Holds the reserve-info screen's LinearLayout and puts a given adapter on the RecyclerView inside
 * it, with a vertical list layout.
 */
package reserve.info.ui;

import android.widget.LinearLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.lorvodex.lanbevio.R;
import com.lorvodex.redview.multiadapter.MultiTypeAdapter;

import framework.base.BasePresenter;

import kotlin.jvm.internal.Intrinsics;

public final class ReserveInfoPresenter extends BasePresenter<LinearLayout> {

    public final void bindAdapter(MultiTypeAdapter multiTypeAdapter) {
        Intrinsics.checkParameterIsNotNull(multiTypeAdapter, "multiTypeAdapter");
        // The view must contain a RecyclerView with id reserveInfoRv; otherwise findViewById
        // returns null and setLayoutManager throws. A later call replaces the earlier layout
        // manager and adapter.
        RecyclerView recyclerView = (RecyclerView) this.getView().findViewById(R.id.reserveInfoRv);
        // false keeps items in normal rather than reversed order.
        recyclerView.setLayoutManager(new LinearLayoutManager(this.getView().getContext(), LinearLayoutManager.VERTICAL, false));
        recyclerView.setAdapter(multiTypeAdapter);
    }

    public ReserveInfoPresenter(LinearLayout view) {
        super(view);
        Intrinsics.checkParameterIsNotNull(view, "view");

    }
}
