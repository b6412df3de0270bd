/*
 * Binds a product score summary into an inflated score item. It shows the total as one-decimal
 * text, fills a row of star images against that total, and sets one progress bar per score-detail
 * row. onCreateViewHolder prepares the detail rows once per holder by hiding a growing number of
 * leading hearts and tinting the rest. onBindViewHolder then calls bindScore for each item, which
 * either fills the stars and bars or hides the whole item. updateScoreBar is the per-row step
 * bindScore uses to push a count into a row's bar. Layout children are matched by position and
 * type, and children of any other type are skipped.
 */
package lanbevio.comment.filter.delegate;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.lorvodex.lanbevio.R;
import com.lorvodex.lanbevio.pages.sku.entities.ScoreProportionInfo;
import com.lorvodex.lanbevio.pages.sku.entities.SkuScoreInfoV2;
import com.lorvodex.redview.multiadapter.KotlinViewHolder;

import java.util.Arrays;
import java.util.List;

import app.core.utils.view.ViewUtils;
import app.share.theme.color.ColorUtils;
import com.lorvodex.redview.multiadapter.ItemBinder;

import kotlin.jvm.internal.StringCompanionObject;
import kotlin.jvm.internal.Intrinsics;

public final class SkuScoreInfoBinder extends ItemBinder<SkuScoreInfoV2, KotlinViewHolder> {
    /**
     * The bar must be the row's last child. On an empty row getChildAt(-1) returns null, so the
     * row, like one whose last child is not a ProgressBar, is left unchanged. The count is written
     * as raw progress, so what it fills depends on the bar's max.
     */
    public final void updateScoreBar(LinearLayout layout, ScoreProportionInfo scoreProportionInfo) {
        View childAt = layout.getChildAt(layout.getChildCount() - 1);
        if (!(childAt instanceof ProgressBar)) {
            childAt = null;
        }

        ProgressBar progressBar = (ProgressBar) childAt;
        if (progressBar != null) {
            progressBar.setProgress(scoreProportionInfo.getCount());
        }
    }

    public final void bindScore(KotlinViewHolder holder, SkuScoreInfoV2 scoreInfo) {
        // only a positive total score is shown, otherwise the item is hidden
        SkuScoreInfoV2 skuScoreInfoV2 = (scoreInfo.getTotalScore() > 0) ? scoreInfo : null;
        if (skuScoreInfoV2 != null) {
            ViewUtils.show(holder.itemView);
            TextView totalScoreView = (TextView) holder.getContainerView().findViewById(R.id.totalScoreTextView);
            Intrinsics.checkExpressionValueIsNotNull(totalScoreView, "holder.totalScoreTextView");
            StringCompanionObject stringCompanionObject = StringCompanionObject.INSTANCE;
            // Formats to one decimal in the default locale, so 4.26 becomes "4.3". Some locales
            // print a comma instead of a point.
            String format = String.format("%.1f", Arrays.copyOf(new Object[]{Float.valueOf(skuScoreInfoV2.getTotalScore())}, 1));
            Intrinsics.checkExpressionValueIsNotNull(format, "java.lang.String.format(format, *args)");
            totalScoreView.setText(format);

            LinearLayout linearLayout = (LinearLayout) holder.getContainerView().findViewById(R.id.totalScoreLl);
            Intrinsics.checkExpressionValueIsNotNull(linearLayout, "this");
            // Star k, counted from 1, is the child at index k - 1. A child that is not an image
            // still uses up its k.
            int total = linearLayout.getChildCount();
            for (int k = 1; k <= total; ++k) {
                View k_score_view = linearLayout.getChildAt(k - 1);
                if (!(k_score_view instanceof ImageView)) {
                    k_score_view = null;
                }
                ImageView k_score = (ImageView) k_score_view;
                if (k_score == null) {
                    continue;
                }
                float k_f = k;
                boolean k_is_full;
                // Star k is full when k is at most the total, so for a total of 3.5, stars 1, 2
                // and 3 are full.
                k_is_full = (k_f >= 0.0f) && (k_f <= skuScoreInfoV2.getTotalScore());
                if (k_is_full) {
                    k_score.setImageResource(R.drawable.lanbevio_ic_goods_score_active);
                }
                else {
                    boolean k_is_delta;
                    float nearFullInt = (float)Math.floor(skuScoreInfoV2.getTotalScore());
                    float nearDeltaInt = (float)Math.ceil(skuScoreInfoV2.getTotalScore());
                    // A star that is not full is half when k lies between the floor and the
                    // ceiling of the total. For 3.5 that is star 4 only. A whole total such as 4.0
                    // has an equal floor and ceiling, so star 5 is inactive, not half.
                    boolean next_is_half = (k_f >= nearFullInt) && (k_f <= nearDeltaInt);

                    if (next_is_half) {
                        k_score.setImageResource(R.drawable.lanbevio_ic_goods_score_halfactive);
                        continue;
                    }

                    float next_score = (float)Math.ceil(skuScoreInfoV2.getTotalScore() + 0.5f);
                    k_is_delta = (k_f >= next_score) && (k_f <= (float)(linearLayout.getChildCount()));

                    // Every star past the half one, such as star 5 for a total of 3.5, gets the
                    // inactive image.
                    k_score.setImageResource(R.drawable.lanbevio_ic_goods_score_inactive);
                }
            }

            // Detail entries are matched to the rows of scoreDetailLl by index. With an empty list
            // score_len is -1 and the loop is skipped. Entries beyond the last row are passed
            // over, and rows without an entry keep their previous bar.
            List<ScoreProportionInfo> detailList = scoreInfo.getSingleScoreList();
            int score_len = detailList.size() - 1;
            int detailIndex = 0;
            if (score_len >= 0) {
                while (true) {
                    ScoreProportionInfo detail = detailList.get(detailIndex);
                    LinearLayout scoreDetailLayout = (LinearLayout) holder.getContainerView().findViewById(R.id.scoreDetailLl);
                    Intrinsics.checkExpressionValueIsNotNull(scoreDetailLayout, "holder.scoreDetailLl");
                    if (detailIndex < scoreDetailLayout.getChildCount()) {
                        View childAt = ((LinearLayout) holder.getContainerView().findViewById(R.id.scoreDetailLl)).getChildAt(detailIndex);
                        View l_childAtView = childAt;
                        if (!(l_childAtView instanceof LinearLayout)) {
                            l_childAtView = null;
                        }

                        LinearLayout layout = (LinearLayout) l_childAtView;
                        if (layout != null) {
                            updateScoreBar(layout, detail);
                        }
                    }
                    // The loop exits after the entry at the last index, so each entry is visited
                    // once.
                    if (detailIndex == score_len) {
                        break;
                    }
                    ++detailIndex;
                }
            }
            // A shown item returns here, so the hide below runs only when the total was not
            // positive.
            if (skuScoreInfoV2 != null) {
                return;
            }
        }
        ViewUtils.hide(holder.itemView);
    }

    @Override
    public void onBindViewHolder(KotlinViewHolder holder, SkuScoreInfoV2 item) {
        Intrinsics.checkParameterIsNotNull(holder, "holder");
        Intrinsics.checkParameterIsNotNull(item, "item");
        bindScore(holder, item);
    }

    /**
     * The heart rows are prepared once, when the holder is created; bindScore later changes only
     * each row's bar and the stars.
     */
    @Override
    public KotlinViewHolder onCreateViewHolder(LayoutInflater inflater, ViewGroup parent) {
        Intrinsics.checkParameterIsNotNull(inflater, "inflater");
        Intrinsics.checkParameterIsNotNull(parent, "parent");

        View rootView = inflater.inflate(R.layout.lanbevio_comment_score_item, parent, false);
        Intrinsics.checkExpressionValueIsNotNull(rootView, "inflater.inflate(R.layou…core_item, parent, false)");

        KotlinViewHolder holder = new KotlinViewHolder(rootView);
        LinearLayout linearLayout = (LinearLayout) holder.getContainerView().findViewById(R.id.scoreDetailLl);
        Intrinsics.checkExpressionValueIsNotNull(linearLayout, "scoreDetailLl");
        int length = linearLayout.getChildCount();
        // row number "score" hides its first "score" hearts and tints the rest
        for (int score = 0; score < length; score++) {
            View childAt = ((LinearLayout) holder.getContainerView().findViewById(R.id.scoreDetailLl)).getChildAt(score);
            View view_child = childAt;
            if (!(view_child instanceof LinearLayout)) {
                view_child = null;
            }

            LinearLayout detailInnerLayout = (LinearLayout) view_child;
            if (detailInnerLayout != null) {
                int childCount = detailInnerLayout.getChildCount();
                for (int count = 0; count < childCount; count++) {
                    View viewParent = detailInnerLayout.getChildAt(count);
                    View childAt2 = viewParent;
                    if (!(childAt2 instanceof ImageView)) {
                        childAt2 = null;
                    }

                    ImageView imageView = (ImageView) childAt2;
                    if (imageView != null) {
                        // Both count and score start at 0, so row 2 hides its children at
                        // positions 0 and 1 and tints those from 2 on, while row 0 hides none.
                        // Positions count every child of the row, including the ones that are not
                        // images.
                        if (count < score) {
                            ViewUtils.invisible(imageView);
                        } else {
                            ViewUtils.show(imageView);
                            ColorUtils.setTintedImage(imageView, R.drawable.lanbevio_heart_xhx_f, com.lorvodex.xhstheme.R.color.xhsTheme_colorGrayLevel4, 0);
                        }
                    }
                }
            }
        }

        return holder;
    }
}
