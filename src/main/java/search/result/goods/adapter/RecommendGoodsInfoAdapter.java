/*
 * Shows a FilterOption's description as a text row across the full width of the result list.
 * onCreateViewHolder inflates the layout and gives the item view full-span layout params from
 * SearchUtils. onBindViewHolder writes the description and, when the params are staggered-grid
 * params, also sets a 10dp top margin.
 */
package search.result.goods.adapter;

import android.content.res.Resources;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import com.lorvodex.lanbevio.R;
import com.lorvodex.redview.multiadapter.KotlinViewHolder;

import search.result.goods.recommend.FilterOption;
import search.helpers.SearchUtils;
import com.lorvodex.redview.multiadapter.ItemBinder;
import kotlin.jvm.internal.Intrinsics;

public final class RecommendGoodsInfoAdapter extends ItemBinder<FilterOption, KotlinViewHolder> {

  @Override
  public void onBindViewHolder(KotlinViewHolder holder, FilterOption item) {
    Intrinsics.checkParameterIsNotNull(holder, "holder");
    Intrinsics.checkParameterIsNotNull(item, "item");

    // The bind does nothing unless the item view is a TextView, so the layout's root must be a
    // TextView.
    if (!(holder.itemView instanceof TextView)) {
      return;
    }

    TextView textView = (TextView)holder.itemView;
    ViewGroup.LayoutParams layoutParams = textView.getLayoutParams();

    StaggeredGridLayoutManager.LayoutParams localParams = layoutParams instanceof StaggeredGridLayoutManager.LayoutParams
        ? (StaggeredGridLayoutManager.LayoutParams)layoutParams
        : null;
    if (localParams != null) {
      // The 10dp is converted with the system display metrics, not the view's context, and then
      // truncated to int; at density 3.0 it becomes 30px.
      float topMarginDp = 10;
      Resources system = Resources.getSystem();
      Intrinsics.checkExpressionValueIsNotNull(system, "Resources.getSystem()");
      localParams.topMargin = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, topMarginDp, system.getDisplayMetrics());
    }
    textView.setText(item.getDescription());
  }


  @Override
  public KotlinViewHolder onCreateViewHolder(LayoutInflater inflater, ViewGroup parent) {
    Intrinsics.checkParameterIsNotNull(inflater, "inflater");
    Intrinsics.checkParameterIsNotNull(parent, "parent");
    // Inflated without attaching, so the layout's TextView is itself the item view that
    // onBindViewHolder fills.
    View container = inflater.inflate(R.layout.lanbevio_view_result_goods_recommend_goods_info, parent, false);
    // These params are replaced a few steps later by the ones from createFullSpanLayoutParams,
    // which are the params the row ends up with.
    container.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
    KotlinViewHolder holder = new KotlinViewHolder(container);
    View itemView = holder.itemView;
    Intrinsics.checkExpressionValueIsNotNull(itemView, "itemView");
    itemView.setLayoutParams(SearchUtils.INSTANCE.createFullSpanLayoutParams());
    return holder;
  }

}
