/*
 * Shows a fixed error view as one row of the goods list. Creating a holder inflates the error
 * layout without attaching it to the parent. Binding only checks its arguments for null, so no
 * item data ever reaches the view.
 */
package search.result.goods.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.lorvodex.lanbevio.R;
import com.lorvodex.redview.multiadapter.KotlinViewHolder;

import lanbevio.search.model.GoodsItem;
import com.lorvodex.redview.multiadapter.ItemBinder;
import kotlin.jvm.internal.Intrinsics;

public final class ErrorViewBinder extends ItemBinder<GoodsItem, KotlinViewHolder> {

    @Override
    public void onBindViewHolder(KotlinViewHolder holder, GoodsItem item) {
        Intrinsics.checkParameterIsNotNull(holder, "holder");
        Intrinsics.checkParameterIsNotNull(item, "item");
    }

    @Override
    public KotlinViewHolder onCreateViewHolder(LayoutInflater inflater, ViewGroup parent) {
        Intrinsics.checkParameterIsNotNull(inflater, "inflater");
        Intrinsics.checkParameterIsNotNull(parent, "parent");
        // attachToRoot is false because the list attaches the row itself.
        View view = inflater.inflate(R.layout.lanbevio_view_rv_error_view, parent, false);
        Intrinsics.checkExpressionValueIsNotNull(view, "inflater.inflate(R.layou…rror_view, parent, false)");
        KotlinViewHolder holder = new KotlinViewHolder(view);
        return holder;
    }
}
