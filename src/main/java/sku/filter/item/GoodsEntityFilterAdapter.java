/*
 * Inflates the goods entity filter layout as a list item for FilterActionEvent entries and wraps
 * it in a KotlinViewHolder. When the parent's layout manager is a staggered grid, the item is made
 * full span so it fills a whole row. Binding only checks its arguments and writes nothing to the
 * view, so what the row shows comes from the layout alone.
 */
package sku.filter.item;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import com.lorvodex.lanbevio.R;
import com.lorvodex.redview.multiadapter.KotlinViewHolder;

import search.result.feedback.FilterActionEvent;
import com.lorvodex.redview.multiadapter.ItemBinder;

import kotlin.jvm.internal.Intrinsics;

public final class GoodsEntityFilterAdapter extends ItemBinder<FilterActionEvent, KotlinViewHolder> {

    /**
     * The item's fields are never read, so rebinding with another event leaves the view unchanged.
     */
    @Override
    public void onBindViewHolder(KotlinViewHolder holder,
                                 FilterActionEvent item) {
        Intrinsics.checkParameterIsNotNull(holder, "holder");
        Intrinsics.checkParameterIsNotNull(item, "item");
    }

    @Override
    public KotlinViewHolder onCreateViewHolder(LayoutInflater inflater,
                                               ViewGroup parent) {
        Intrinsics.checkParameterIsNotNull(inflater, "inflater");
        Intrinsics.checkParameterIsNotNull(parent, "parent");
        // With attachToRoot false the parent only supplies layout params, which come from its
        // layout manager's type; RecyclerView attaches the view itself later.
        View view = inflater.inflate(R.layout.lanbevio_search_result_goods_entity_filter, parent, false);
        Intrinsics.checkExpressionValueIsNotNull(view, "inflater.inflate(R.layou…ty_filter, parent, false)");
        KotlinViewHolder holder = new KotlinViewHolder(view);
        View itemView = holder.itemView;
        Intrinsics.checkExpressionValueIsNotNull(itemView, "itemView");
        // the filter item spans the whole row of a staggered grid
        ViewGroup.LayoutParams layoutParams = itemView.getLayoutParams();
        // Under any other layout manager the cast below would fail, so the params are dropped and
        // the full-span step is skipped.
        if (!(layoutParams instanceof StaggeredGridLayoutManager.LayoutParams)) {
            layoutParams = null;
        }
        StaggeredGridLayoutManager.LayoutParams layoutParamsTemp = (StaggeredGridLayoutManager.LayoutParams) layoutParams;
        if (layoutParamsTemp != null) {
            layoutParamsTemp.setFullSpan(true);
        }
        return holder;
    }

}
