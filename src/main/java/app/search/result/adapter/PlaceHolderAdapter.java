/*
 * Binds an EmptyPlaceholderItem to a full-width empty-state row that shows its image and one
 * message. onCreateViewHolder inflates the row and spans it across the staggered-grid columns.
 * onBindViewHolder sets the image first, so every branch shows it, then picks the message from the
 * item's resource id, its literal text or a default string.
 */
package app.search.result.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import com.lorvodex.lanbevio.R;
import com.lorvodex.redview.multiadapter.KotlinViewHolder;

import app.search.loading.EmptyPlaceholderItem;
import com.lorvodex.redview.multiadapter.ItemBinder;

import kotlin.jvm.internal.Intrinsics;

import org.jetbrains.annotations.NotNull;

/**
 * PlaceHolder adapter.
 */
public final class PlaceHolderAdapter extends ItemBinder<EmptyPlaceholderItem, KotlinViewHolder> {
    /**
     * Message precedence: a positive textId wins, then non-empty text, then the default empty tip.
     * With textId 0 and empty text, lanbevio_result_note_empty_tip is shown.
     */
    @Override
    public void onBindViewHolder(@NotNull KotlinViewHolder kotlinViewHolder, @NotNull EmptyPlaceholderItem placeHolderBean) {
        Intrinsics.checkParameterIsNotNull(kotlinViewHolder, "holder");
        Intrinsics.checkParameterIsNotNull(placeHolderBean, "item");
        ((ImageView) kotlinViewHolder.getContainerView().findViewById(R.id.mGlobalStatusEmptyIvEmpty)).setImageResource(placeHolderBean.getImageRes());
        // A zero or negative textId skips this branch. A positive id is resolved through the row's
        // context, so it must name an existing string resource or getString throws.
        if (placeHolderBean.getTextId() > 0) {
            TextView textView = (TextView) kotlinViewHolder.getContainerView().findViewById(R.id.mGlobalStatusEmptyTvEmpty);
            Intrinsics.checkExpressionValueIsNotNull(textView, "holder.mGlobalStatusEmptyTvEmpty");
            View view = kotlinViewHolder.itemView;
            Intrinsics.checkExpressionValueIsNotNull(view, "holder.itemView");
            textView.setText(view.getContext().getString(placeHolderBean.getTextId()));
            // Each branch returns after a single setText, so only the first matching source is
            // used.
            return;
        }
        // getText cannot be null because the item's constructor rejects null text. For example,
        // textId 0 with text "No results" shows that literal text.
        if (placeHolderBean.getText().length() > 0) {
            TextView textView2 = (TextView) kotlinViewHolder.getContainerView().findViewById(R.id.mGlobalStatusEmptyTvEmpty);
            Intrinsics.checkExpressionValueIsNotNull(textView2, "holder.mGlobalStatusEmptyTvEmpty");
            textView2.setText(placeHolderBean.getText());
            return;
        }
        // Reached when textId is not positive and text is empty, for example an item built with
        // the two-argument constructor and textId 0.
        TextView textView3 = (TextView) kotlinViewHolder.getContainerView().findViewById(R.id.mGlobalStatusEmptyTvEmpty);
        Intrinsics.checkExpressionValueIsNotNull(textView3, "holder.mGlobalStatusEmptyTvEmpty");
        View view2 = kotlinViewHolder.itemView;
        Intrinsics.checkExpressionValueIsNotNull(view2, "holder.itemView");
        textView3.setText(view2.getContext().getString(R.string.lanbevio_result_note_empty_tip));
    }

    @Override
    @NotNull
    public KotlinViewHolder onCreateViewHolder(@NotNull LayoutInflater layoutInflater, @NotNull ViewGroup viewGroup) {
        Intrinsics.checkParameterIsNotNull(layoutInflater, "inflater");
        Intrinsics.checkParameterIsNotNull(viewGroup, "parent");
        // Inflated unattached, so the layout params come from the parent while the RecyclerView
        // adds the row.
        View inflate = layoutInflater.inflate(R.layout.lanbevio_search_result_place_holder_layout, viewGroup, false);
        Intrinsics.checkExpressionValueIsNotNull(inflate, "inflater.inflate(R.layou\u2026er_layout, parent, false)");
        KotlinViewHolder kotlinViewHolder = new KotlinViewHolder(inflate);
        View view = kotlinViewHolder.itemView;
        Intrinsics.checkExpressionValueIsNotNull(view, "itemView");
        ViewGroup.LayoutParams layoutParams = view.getLayoutParams();
        // Only StaggeredGridLayoutManager params support full span; any other type is set to null
        // and skipped.
        if (!(layoutParams instanceof StaggeredGridLayoutManager.LayoutParams)) {
            layoutParams = null;
        }
        StaggeredGridLayoutManager.LayoutParams layoutParams2 = (StaggeredGridLayoutManager.LayoutParams) layoutParams;
        if (layoutParams2 != null) {
            // The placeholder row then fills the full grid width instead of a single column.
            layoutParams2.setFullSpan(true);
        }
        return kotlinViewHolder;
    }
}
