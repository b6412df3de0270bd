/*
 * Binds a RecommendResult as a full-width block: a title from the recommend info's subDesc and one
 * chip per recommended query word in a FlowLayout. Each chip's taps go through
 * RecommendWordClickListener, which gets the word, its index, the binder and the bound result.
 * onCreateViewHolder builds the padded vertical LinearLayout shell once per holder.
 * onBindViewHolder clears and rebuilds the chips every time, so no chip state survives a rebind.
 */
package search.result.goods.adapter;

import android.content.res.Resources;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.google.android.material.internal.FlowLayout;
import com.lorvodex.lanbevio.R;
import com.lorvodex.redview.multiadapter.KotlinViewHolder;

import com.lorvodex.redview.multiadapter.ItemBinder;
import search.helpers.SearchUtils;
import lanbevio.search.model.RecommendResult;
import lanbevio.search.model.SearchGoodsResponse;
import app.modules.uikit.click.ClickBinder;
import app.share.theme.color.ColorUtils;
import kotlin.collections.CollectionsKt;

/**
 * 0结果推推词列表
 */
public final class ZeroResultRecommendWordsBinder extends ItemBinder<RecommendResult, KotlinViewHolder> {

    /**
     * One listener serves every holder this binder creates; chips get the binder itself, and
     * getListener is reachable from it.
     */
    public final RecommendQueryWordListener listener;

    public ZeroResultRecommendWordsBinder(RecommendQueryWordListener listener) {
        this.listener = listener;
    }

    public final RecommendQueryWordListener getListener() {
        return this.listener;
    }

    /**
     * Rebuilds the word chips from scratch on every bind.
     */
    @Override
    public void onBindViewHolder(KotlinViewHolder kotlinViewHolder, RecommendResult recommendResult) {
        // Views are looked up through getContainerView on every bind rather than cached in the
        // holder.
        TextView textView = kotlinViewHolder.getContainerView().findViewById(R.id.recommendTitleTextView);
        String title = "";
        SearchGoodsResponse.RecommendInfo recommendInfo = recommendResult.getRecommendInfo();
        // Missing recommend info or subDesc gives an empty title, so a recycled holder never keeps
        // old text.
        if (recommendInfo != null && recommendInfo.subDesc != null) {
            title = recommendInfo.subDesc;
        }
        textView.setText(title);
        FlowLayout flowLayout = kotlinViewHolder.getContainerView().findViewById(R.id.zeroRecommendFlowLayout);
        // Clears chips left over from a previously bound result.
        flowLayout.removeAllViews();
        final FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        // Every chip gets the same 5dp side margin, e.g. 15px at density 3.0. One params object is
        // shared by all chips.
        int margin = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 5.0f, Resources.getSystem().getDisplayMetrics());
        // The margin uses Resources.getSystem() metrics and is truncated to an int, so at density
        // 2.75 a margin of 13.75 becomes 13 px. Top and bottom margins stay 0.
        layoutParams.setMargins(margin, 0, margin, 0);
        // Built before the loop and handed to every chip's click listener along with the shared
        // params; it is added to the flow layout last, after all the chips.
        final FrameLayout frameLayout = new FrameLayout(kotlinViewHolder.getContext());
        // getRecommendInfo is read a second time here, and each read is null-checked on its own.
        SearchGoodsResponse.RecommendInfo queriesInfo = recommendResult.getRecommendInfo();
        // With no queries, an empty container is still added to the flow layout.
        if (queriesInfo != null && queriesInfo.queries != null) {
            // i is the zero-based index of the current word, so the third word gets 2; nextIndex
            // holds i + 1, and i is only advanced after the chip is built.
            int i = 0;
            // Queries are walked in list order, so chip order and index i follow the list.
            for (SearchGoodsResponse.RecommendQueryWord recommendQueryWord : queriesInfo.queries) {
                int nextIndex = i + 1;
                // A negative index means the count has passed Integer.MAX_VALUE.
                if (i < 0) {
                    // This call always throws, so the throw null below is never reached; it only
                    // ends the branch for Java's reachability rules.
                    CollectionsKt.throwIndexOverflow();
                    throw null;
                }
                // Each chip is a plain TextView made with the container's context rather than
                // inflated.
                TextView wordView = new TextView(frameLayout.getContext());
                wordView.setText(recommendQueryWord.word);
                // The color and the background drawable are both resolved through ColorUtils from
                // resource ids.
                wordView.setTextColor(ColorUtils.getColor(wordView.getContext(), com.lorvodex.xhstheme.R.color.xhsTheme_colorGrayLevel1));
                // The size is given in DIP, so unlike an SP size it does not follow the user's
                // font scale.
                wordView.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 13.0f);
                wordView.setBackground(ColorUtils.getDrawable(wordView.getContext(), R.drawable.lanbevio_bg_recommendwords_tag));
                // The listener keeps this word and its index in the queries list.
                ClickBinder.bindClick(wordView, new RecommendWordClickListener<>(recommendQueryWord, i, frameLayout, layoutParams, this, kotlinViewHolder, recommendResult));
                // Every chip gets the same params instance.
                flowLayout.addView(wordView, layoutParams);
                i = nextIndex;
            }
        }

        // The trailing container gets fresh WRAP_CONTENT params without the chips' side margins.
        flowLayout.addView(frameLayout, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
    }

    @Override
    public KotlinViewHolder onCreateViewHolder(LayoutInflater layoutInflater, ViewGroup viewGroup) {
        // Each holder gets its own new LinearLayout as the root of its item view.
        LinearLayout linearLayout = new LinearLayout(viewGroup.getContext());
        // Inflated into the LinearLayout itself, so the layout's views become its children.
        layoutInflater.inflate(R.layout.lanbevio_itemview_zero_recommendwords, linearLayout);
        // Padding is left 10, top 15, right 15 and bottom 10, all in dp.
        linearLayout.setPadding(
                (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 10.0f, Resources.getSystem().getDisplayMetrics()),
                (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 15.0f, Resources.getSystem().getDisplayMetrics()),
                (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 15.0f, Resources.getSystem().getDisplayMetrics()),
                (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 10.0f, Resources.getSystem().getDisplayMetrics()));
        // Vertical, so the inflated children stack from top to bottom.
        linearLayout.setOrientation(LinearLayout.VERTICAL);
        KotlinViewHolder kotlinViewHolder = new KotlinViewHolder(linearLayout);
        // itemView is the LinearLayout given to the holder; its layout params are then replaced by
        // the full-span ones.
        View view = kotlinViewHolder.itemView;
        // Full-span params let the block cover the whole grid row.
        view.setLayoutParams(SearchUtils.INSTANCE.createFullSpanLayoutParams());
        return kotlinViewHolder;
    }
}
