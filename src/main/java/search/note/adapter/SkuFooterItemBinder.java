/*
 * Shows a footer item as a full-width row in a recycler list. onCreateViewHolder inflates the
 * footer layout and, when the parent supplies staggered-grid layout params, sets the row to span
 * every column. onBindViewHolder puts the item's description into the descTv text view, and the
 * payload overload repeats that full bind.
 */
package search.note.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import com.lorvodex.lanbevio.R;
import com.lorvodex.lanbevio.pages.sku.entities.SkuFooterBean;
import com.lorvodex.redview.multiadapter.KotlinViewHolder;

import java.util.List;

import com.lorvodex.redview.multiadapter.ItemBinder;
import kotlin.jvm.internal.Intrinsics;

public final class SkuFooterItemBinder extends ItemBinder<SkuFooterBean, KotlinViewHolder> {
    @Override
    public void onBindViewHolder(KotlinViewHolder kotlinViewHolder, SkuFooterBean skuFooterBean) {
        Intrinsics.checkParameterIsNotNull(kotlinViewHolder, "holder");
        Intrinsics.checkParameterIsNotNull(skuFooterBean, "item");
        // An empty description skips the write, so a recycled holder keeps its previous text.
        if (skuFooterBean.getDesc().length() > 0) {
            View findViewById = kotlinViewHolder.itemView.findViewById(R.id.descTv);
            // Unlike a plain null check, this throws when the layout has no descTv view, so the
            // layout must contain that id whenever a description is non-empty.
            Intrinsics.checkExpressionValueIsNotNull(findViewById, "holder.itemView.findView…Id<TextView>(R.id.descTv)");
            ((TextView) findViewById).setText(skuFooterBean.getDesc());
        }
    }

    @Override
    public KotlinViewHolder onCreateViewHolder(LayoutInflater layoutInflater, ViewGroup viewGroup) {
        Intrinsics.checkParameterIsNotNull(layoutInflater, "inflater");
        Intrinsics.checkParameterIsNotNull(viewGroup, "parent");
        View inflate = layoutInflater.inflate(R.layout.lanbevio_sku_footer_item, viewGroup, false);
        Intrinsics.checkExpressionValueIsNotNull(inflate, "inflater.inflate(R.layou…oter_item, parent, false)");
        KotlinViewHolder kotlinViewHolder = new KotlinViewHolder(inflate);
        View view = kotlinViewHolder.itemView;
        Intrinsics.checkExpressionValueIsNotNull(view, "itemView");
        ViewGroup.LayoutParams layoutParams = view.getLayoutParams();
        // Params that are not staggered-grid ones are set to null so that the cast below cannot
        // fail. The row then keeps its normal single-column span.
        if (!(layoutParams instanceof StaggeredGridLayoutManager.LayoutParams)) {
            layoutParams = null;
        }
        StaggeredGridLayoutManager.LayoutParams layoutParams2 = (StaggeredGridLayoutManager.LayoutParams) layoutParams;
        if (layoutParams2 != null) {
            layoutParams2.setFullSpan(true);
        }
        return kotlinViewHolder;
    }

    @Override
    public void onBindViewHolder(KotlinViewHolder kotlinViewHolder, SkuFooterBean skuFooterBean, List<Object> payloads) {
        Intrinsics.checkParameterIsNotNull(kotlinViewHolder, "holder");
        Intrinsics.checkParameterIsNotNull(skuFooterBean, "item");
        Intrinsics.checkParameterIsNotNull(payloads, "payloads");
        // Payloads are ignored, so every payload update rebinds the whole description.
        onBindViewHolder(kotlinViewHolder, skuFooterBean);
    }
}
