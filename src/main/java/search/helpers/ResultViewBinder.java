/*
 * Fills search result rows. It builds small promotion tag TextViews and adds them to a horizontal
 * LinearLayout while a width budget lasts, and it shows or hides text and image views depending on
 * whether their content is empty. Both addPromotionTags methods sort the tags by index, create
 * each view with createTagView and size it with measureText; they differ only in how much width
 * they allow.
 */
package search.helpers;

import android.content.Context;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.lorvodex.lanbevio.R;
import com.lorvodex.entities.PromotionTagsBean;
import com.lorvodex.widgets.XYImageView;

import java.util.Collections;
import java.util.Comparator;
import java.util.List;

import app.core.utils.collection.ListUtils;
import lib.core.utils.screen.ScreenUtils;
import app.share.image.AvatarShape;
import app.share.image.ImageRequest;
import app.modules.theme.font.FontUtils;

public class ResultViewBinder {
    public static int measureText(TextView textView, String str) {
        // UNSPECIFIED specs let the view report the full width its text wants, with no parent
        // limit. An empty string hides the view, but it is still measured and its width returned.
        int makeMeasureSpec = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED);
        int makeMeasureSpec2 = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED);
        if (TextUtils.isEmpty(str)) {
            textView.setVisibility(View.GONE);
        }
        textView.setText(str);
        textView.measure(makeMeasureSpec, makeMeasureSpec2);
        return textView.getMeasuredWidth();
    }

    public static TextView createTagView(Context context, LinearLayout linearLayout, int margin, int type, boolean compact) {
        TextView textView = new TextView(context);
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.MATCH_PARENT);
        // The left margin is given only when the layout already has children, so the first tag
        // sits flush. Children are counted when the view is created, not when it is added.
        if (linearLayout.getChildCount() > 0) {
            layoutParams.setMargins(margin, 0, 0, 0);
        }
        if (compact) {
            layoutParams.gravity = Gravity.CENTER_VERTICAL;
        } else {
            layoutParams.gravity = Gravity.BOTTOM;
        }
        textView.setLayoutParams(layoutParams);
        textView.setGravity(Gravity.CENTER);
        // Type 1 gets the filled background and the White text style; any other type gets the
        // bordered background and the MarkRed style. Each uses size 9 or 10 depending on compact,
        // and only compact tags get the tight padding and lose font padding.
        if (type == 1) {
            textView.setBackground(context.getResources().getDrawable(R.drawable.lanbevio_bg_goods_mark_red_radius_1));
            if (compact) {
                textView.setTextAppearance(context, R.style.LanbevioText9Size_White);
                textView.setPadding(ScreenUtils.a(1.0f), ScreenUtils.a(0.5f), ScreenUtils.a(1.0f), ScreenUtils.a(0.5f));
                textView.setIncludeFontPadding(false);
            } else {
                textView.setTextAppearance(context, R.style.LanbevioText10Size_White);
            }
        } else {
            textView.setBackground(context.getResources().getDrawable(R.drawable.lanbevio_bg_goods_mark_red_border_radius_1));
            if (compact) {
                textView.setTextAppearance(context, R.style.LanbevioText9Size_MarkRed);
                textView.setPadding(ScreenUtils.a(1.0f), ScreenUtils.a(0.5f), ScreenUtils.a(1.0f), ScreenUtils.a(0.5f));
                textView.setIncludeFontPadding(false);
            } else {
                textView.setTextAppearance(context, R.style.LanbevioText10Size_MarkRed);
            }
        }
        textView.setGravity(Gravity.CENTER);
        textView.setMaxLines(1);
        FontUtils.a(textView);
        return textView;
    }

    public static void addPromotionTags(Context context, LinearLayout linearLayout, List<PromotionTagsBean> list) {
        // The layout is hidden first, so when ListUtils.a.a(list) returns true it stays hidden and
        // keeps whatever children it had.
        linearLayout.setVisibility(View.GONE);
        if (!ListUtils.a.a(list)) {
            // This sorts the caller's list in place, by ascending index.
            Collections.sort(list, new Comparator<PromotionTagsBean>() {
                @Override
                public int compare(PromotionTagsBean promotionTagsBean, PromotionTagsBean promotionTagsBean2) {
                    return promotionTagsBean.getIndex() - promotionTagsBean2.getIndex();
                }
            });
            linearLayout.removeAllViews();
            int margin = ScreenUtils.a(5.0f);
            int usedWidth = ScreenUtils.a(10.0f);
            // Budget trace: if ScreenUtils.b() returns 1080 and ScreenUtils.a(6.0f) returns 18,
            // maxWidth is (1080 - 72) / 2 = 504.
            int maxWidth = (ScreenUtils.b() - (ScreenUtils.a(6.0f) * 4)) / 2;
            for (PromotionTagsBean promotionTagsBean : list) {
                TextView tagView = createTagView(context, linearLayout, margin, promotionTagsBean.getType(), true);
                // usedWidth grows for every tag, even one that is left out. So once a tag fails
                // the check, every later one fails too, as long as the margin and widths are not
                // negative. With a(10.0f) = 30, margin 15 and tag widths 200, 150 and 120,
                // usedWidth runs 245, 410, 545. The checks at 275 and 440 pass and 575 fails, so
                // two tags are shown.
                usedWidth += margin + measureText(tagView, promotionTagsBean.getName());
                if (usedWidth + ScreenUtils.a(10.0f) < maxWidth) {
                    linearLayout.addView(tagView);
                }
            }
            linearLayout.setVisibility(View.VISIBLE);
        }
    }

    public static void addPromotionTagsWithOffset(Context context, LinearLayout linearLayout, List<PromotionTagsBean> list, int offset) {
        linearLayout.setVisibility(View.GONE);
        if (!ListUtils.a.a(list)) {
            Collections.sort(list, new Comparator<PromotionTagsBean>() {
                @Override
                public int compare(PromotionTagsBean promotionTagsBean, PromotionTagsBean promotionTagsBean2) {
                    return promotionTagsBean.getIndex() - promotionTagsBean2.getIndex();
                }
            });
            linearLayout.removeAllViews();
            int margin = ScreenUtils.a(5.0f);
            int usedWidth = ScreenUtils.a(10.0f);
            int maxWidth = (ScreenUtils.b() - (ScreenUtils.a(6.0f) * 4)) / 2;
            for (PromotionTagsBean promotionTagsBean : list) {
                TextView tagView = createTagView(context, linearLayout, margin, promotionTagsBean.getType(), true);
                usedWidth += margin + measureText(tagView, promotionTagsBean.getName());
                // The offset is taken off both sides of the budget: with maxWidth 504 and offset
                // 20, the limit becomes 464.
                if (usedWidth + ScreenUtils.a(10.0f) < maxWidth - (offset * 2)) {
                    linearLayout.addView(tagView);
                }
            }
            linearLayout.setVisibility(View.VISIBLE);
        }
    }

    public static void setImageOrHide(XYImageView xYImageView, String str) {
        if (xYImageView != null) {
            // A null view is ignored. An empty URL hides the view instead of loading anything.
            if (!TextUtils.isEmpty(str)) {
                xYImageView.loadImage(new ImageRequest(str, 0, 0, AvatarShape.DEFAULT, 0, 0, null, 0, 0.0f));
                xYImageView.setVisibility(View.VISIBLE);
                return;
            }
            xYImageView.setVisibility(View.GONE);
        }
    }

    public static void setTextOrHide(TextView textView, CharSequence charSequence) {
        if (TextUtils.isEmpty(charSequence)) {
            textView.setVisibility(View.GONE);
            return;
        }
        textView.setText(charSequence);
        textView.setVisibility(View.VISIBLE);
    }

    public static void setTextPair(TextView textView, TextView textView2, CharSequence charSequence, CharSequence charSequence2) {
        // Each view is shown or hidden on its own; the second view is set before the first.
        setTextOrHide(textView2, charSequence2);
        setTextOrHide(textView, charSequence);
    }
}
