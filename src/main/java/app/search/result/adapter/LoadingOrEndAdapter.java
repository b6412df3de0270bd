/*
 * Binds a LoadingItem to a footer row that shows either a Lottie loading animation or an
 * end-of-list text. onCreateViewHolder inflates the row and stretches it across all staggered-grid
 * columns. onBindViewHolder switches the two views on isLoading and picks which end text to show.
 */
package app.search.result.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import com.airbnb.lottie.LottieAnimationView;
import com.lorvodex.lanbevio.R;
import com.lorvodex.redview.multiadapter.KotlinViewHolder;

import app.search.loading.LoadingItem;
import app.core.utils.view.ViewUtils;
import com.lorvodex.redview.multiadapter.ItemBinder;

import kotlin.jvm.internal.Intrinsics;

import org.jetbrains.annotations.NotNull;

/**
 * LoadingOrEnd adapter.
 */
public final class LoadingOrEndAdapter extends ItemBinder<LoadingItem, KotlinViewHolder> {
    /**
     * Both branches set the visibility of both views, so a recycled row that switches from loading
     * to end, or back, never shows both at once.
     */
    @Override
    public void onBindViewHolder(@NotNull KotlinViewHolder kotlinViewHolder, @NotNull LoadingItem loadingItem) {
        Intrinsics.checkParameterIsNotNull(kotlinViewHolder, "holder");
        Intrinsics.checkParameterIsNotNull(loadingItem, "item");
        if (loadingItem.isLoading()) {
            ViewUtils.show((LottieAnimationView) kotlinViewHolder.getContainerView().findViewById(R.id.loadMoreView));
            ((LottieAnimationView) kotlinViewHolder.getContainerView().findViewById(R.id.loadMoreView)).resumeAnimation();
            ViewUtils.hide((TextView) kotlinViewHolder.getContainerView().findViewById(R.id.endView));
            // The early return keeps the end-text branch below from running for a loading item.
            return;
        }
        ViewUtils.hide((LottieAnimationView) kotlinViewHolder.getContainerView().findViewById(R.id.loadMoreView));
        ((LottieAnimationView) kotlinViewHolder.getContainerView().findViewById(R.id.loadMoreView)).pauseAnimation();
        TextView textView = (TextView) kotlinViewHolder.getContainerView().findViewById(R.id.endView);
        ViewUtils.show(textView);
        Intrinsics.checkExpressionValueIsNotNull(textView, "this");
        Context context = textView.getContext();
        // endTextRes is used only when it is positive. Zero or a negative value falls back to
        // lanbevio_the_end.
        textView.setText(context.getString(loadingItem.getEndTextRes() > 0 ? loadingItem.getEndTextRes() : R.string.lanbevio_the_end));
    }

    @Override
    @NotNull
    public KotlinViewHolder onCreateViewHolder(@NotNull LayoutInflater layoutInflater, @NotNull ViewGroup viewGroup) {
        Intrinsics.checkParameterIsNotNull(layoutInflater, "inflater");
        Intrinsics.checkParameterIsNotNull(viewGroup, "parent");
        // attachToRoot is false: the parent provides the layout params, while the RecyclerView
        // adds the row later.
        View inflate = layoutInflater.inflate(R.layout.lanbevio_loading_or_end_layout, viewGroup, false);
        Intrinsics.checkExpressionValueIsNotNull(inflate, "inflater.inflate(R.layou\u2026nd_layout, parent, false)");
        KotlinViewHolder kotlinViewHolder = new KotlinViewHolder(inflate);
        View view = kotlinViewHolder.itemView;
        Intrinsics.checkExpressionValueIsNotNull(view, "itemView");
        ViewGroup.LayoutParams layoutParams = view.getLayoutParams();
        // Params of any other type are set to null so the full-span step is skipped.
        if (!(layoutParams instanceof StaggeredGridLayoutManager.LayoutParams)) {
            layoutParams = null;
        }
        StaggeredGridLayoutManager.LayoutParams layoutParams2 = (StaggeredGridLayoutManager.LayoutParams) layoutParams;
        if (layoutParams2 != null) {
            // Makes the footer span every column rather than sit in a single grid cell.
            layoutParams2.setFullSpan(true);
        }
        return kotlinViewHolder;
    }
}
