/*
 * Renders one VariantsItem as a list row with two text views, the parameter name and its value,
 * for a MultiTypeAdapter. onCreateViewHolder inflates the row layout. onBindViewHolder looks both
 * views up in that layout and copies the item's name and value into them.
 */
package sku.param;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.lorvodex.redview.multiadapter.ItemBinder;
import com.lorvodex.lanbevio.R;
import com.lorvodex.lanbevio.pages.sku.entities.VariantsItem;
import com.lorvodex.redview.multiadapter.KotlinViewHolder;

import kotlin.jvm.internal.Intrinsics;

import kotlinx.android.extensions.LayoutContainer;

public final class ParamItemBinder
        extends ItemBinder<VariantsItem, KotlinViewHolder> {

    @Override
    public void onBindViewHolder(KotlinViewHolder kotlinViewHolder, VariantsItem kotlinHolder) {
        Intrinsics.checkParameterIsNotNull(kotlinViewHolder, "holder");
        Intrinsics.checkParameterIsNotNull(kotlinHolder, "item");
        // The holder is cast to LayoutContainer to reach its root view. The lookup runs on every
        // bind, and a layout without paramNameTv fails at the null check below.
        TextView textView = (TextView) ((LayoutContainer) kotlinViewHolder).getContainerView().findViewById(R.id.paramNameTv);
        Intrinsics.checkExpressionValueIsNotNull(textView, "paramNameTv");
        textView.setText(kotlinHolder.getName());
        TextView textView2 = (TextView) ((LayoutContainer) kotlinViewHolder).getContainerView().findViewById(R.id.paramValueTv);
        Intrinsics.checkExpressionValueIsNotNull(textView2, "paramValueTv");
        textView2.setText(kotlinHolder.getValue());
    }

    @Override
    public KotlinViewHolder onCreateViewHolder(LayoutInflater inflater, ViewGroup viewGroup) {
        Intrinsics.checkParameterIsNotNull(inflater, "inflater");
        Intrinsics.checkParameterIsNotNull(viewGroup, "parent");
        // attachToRoot is false because the RecyclerView attaches rows itself. Passing the parent
        // still lets the row's layout params resolve against it.
        View inflate = inflater.inflate(R.layout.lanbevio_sku_param_item_view, viewGroup, false);
        Intrinsics.checkExpressionValueIsNotNull(inflate, "inflater.inflate(R.layou\u2026item_view, parent, false)");
        return new KotlinViewHolder(inflate);
    }
}
