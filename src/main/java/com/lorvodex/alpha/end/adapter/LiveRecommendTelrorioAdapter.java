/*
 * A RecyclerView adapter that shows a list of recommended rooms. onCreateViewHolder inflates one
 * item layout, can resize it to a square, and hands the click function to a new
 * RecommendViewHolder. onBindViewHolder passes the item at each position to that holder's
 * bindData. The list is kept by reference, so getItemCount reports its current size.
 */
package com.lorvodex.alpha.end.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.lorvodex.alpha.R;
import com.lorvodex.alpha.bean.RecommendTelrorio;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

import lib.core.utils.screen.ScreenUtils;

import org.jetbrains.annotations.NotNull;

public final class LiveRecommendTelrorioAdapter extends RecyclerView.Adapter<RecommendViewHolder> {

    /**
     * When true, every item view created gets both width and height set to computeItemSize; when
     * false, the layout's own size is kept.
     */
    public final boolean squareItems;

    public final List<RecommendTelrorio> telrorioList;

    /**
     * Passed unchanged into every holder, which calls it with the item bound at tap time.
     */
    public final Function1<RecommendTelrorio, Unit> itemClickListener;

    public LiveRecommendTelrorioAdapter(boolean squareItems, @NotNull List<RecommendTelrorio> dataList, @NotNull Function1<? super RecommendTelrorio, Unit> onItemClick) {
        Intrinsics.checkParameterIsNotNull(dataList, "dataList");
        Intrinsics.checkParameterIsNotNull(onItemClick, "onItemClick");
        this.squareItems = squareItems;
        this.telrorioList = dataList;
        // The cast narrows the wildcard type; it is safe because the listener is only ever invoked
        // with RecommendTelrorio.
        this.itemClickListener = (Function1<RecommendTelrorio, Unit>) onItemClick;
    }

    // Side length for three items per row after 68dp of margins.
    public final int computeItemSize() {
        // Integer division drops any remainder. For example, a 1080px screen with dp2px returning
        // 204 gives (1080 - 204) / 3 = 292px.
        return (ScreenUtils.getScreenWidth() - ScreenUtils.dp2px(68.0f)) / 3;
    }

    @Override
    public void onBindViewHolder(@NotNull RecommendViewHolder holder, int position) {
        Intrinsics.checkParameterIsNotNull(holder, "holder");
        holder.bindData(telrorioList.get(position));
    }

    @Override
    public int getItemCount() {
        return telrorioList.size();
    }

    @NotNull
    @Override
    public RecommendViewHolder onCreateViewHolder(@NotNull ViewGroup parent, int viewType) {
        Intrinsics.checkParameterIsNotNull(parent, "parent");
        // Inflating against parent with attachToRoot false gives the view layout params from
        // parent without adding it, and the square resizing below writes into those params.
        View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.alpha_item_live_telrorio_recommend, parent, false);
        if (squareItems) {
            // The size is recomputed for each holder created rather than cached, so it follows the
            // screen width at creation time.
            int itemSize = computeItemSize();
            Intrinsics.checkExpressionValueIsNotNull(itemView, "itemView");
            itemView.getLayoutParams().height = itemSize;
            itemView.getLayoutParams().width = itemSize;
        }
        Intrinsics.checkExpressionValueIsNotNull(itemView, "itemView");
        return new RecommendViewHolder(itemView, itemClickListener);
    }

}
