/*
 * Shows an exception item as a full-width row in a recycler list. onCreateViewHolder inflates the
 * empty-note layout and, when the parent supplies staggered-grid layout params, sets the row to
 * span every column. onBindViewHolder then writes the item's message into the description text
 * view, and the payload overload ignores its payloads and repeats that full bind.
 */
package search.note.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import com.lorvodex.lanbevio.R;
import com.lorvodex.lanbevio.pages.sku.entities.SkuExceptionBean;
import com.lorvodex.redview.multiadapter.KotlinViewHolder;

import java.util.List;

import com.lorvodex.redview.multiadapter.ItemBinder;
import kotlin.jvm.internal.Intrinsics;

public final class SkuExceptionItemBinder extends ItemBinder<SkuExceptionBean, KotlinViewHolder> {
    @Override
    public void onBindViewHolder(KotlinViewHolder kotlinViewHolder, SkuExceptionBean skuExceptionBean) {
        Intrinsics.checkParameterIsNotNull(kotlinViewHolder, "holder");
        Intrinsics.checkParameterIsNotNull(skuExceptionBean, "item");
        // An empty message skips the write, so a recycled holder keeps the text it last showed or
        // the layout's default text.
        if (skuExceptionBean.getMsg().length() > 0) {
            TextView textView = (TextView) kotlinViewHolder.itemView.findViewById(R.id.emptyDesc);
            // findViewById returns null when the inflated layout has no view with this id, and the
            // check then skips the write instead of throwing.
            if (textView != null) {
                textView.setText(skuExceptionBean.getMsg());
            }
        }
    }

    @Override
    public KotlinViewHolder onCreateViewHolder(LayoutInflater layoutInflater, ViewGroup viewGroup) {
        Intrinsics.checkParameterIsNotNull(layoutInflater, "inflater");
        Intrinsics.checkParameterIsNotNull(viewGroup, "parent");
        View inflate = layoutInflater.inflate(R.layout.lanbevio_sku_empty_note_item, viewGroup, false);
        Intrinsics.checkExpressionValueIsNotNull(inflate, "inflater.inflate(R.layou…note_item, parent, false)");
        KotlinViewHolder kotlinViewHolder = new KotlinViewHolder(inflate);
        View view = kotlinViewHolder.itemView;
        Intrinsics.checkExpressionValueIsNotNull(view, "itemView");
        ViewGroup.LayoutParams layoutParams = view.getLayoutParams();
        // The params come from the parent during inflation, so under any other layout manager they
        // are set to null to avoid a failing cast, and full span is not set.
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
    public void onBindViewHolder(KotlinViewHolder kotlinViewHolder, SkuExceptionBean skuExceptionBean, List<Object> payloads) {
        Intrinsics.checkParameterIsNotNull(kotlinViewHolder, "holder");
        Intrinsics.checkParameterIsNotNull(skuExceptionBean, "item");
        Intrinsics.checkParameterIsNotNull(payloads, "payloads");
        // Payloads are never read, so partial updates cost the same as a full bind.
        onBindViewHolder(kotlinViewHolder, skuExceptionBean);
    }
}
