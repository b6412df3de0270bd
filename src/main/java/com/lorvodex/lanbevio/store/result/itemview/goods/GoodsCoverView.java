/*
 * Image view that shows a goods status badge picked from an integer code, and hides itself for any
 * code it does not recognise.
 */
package com.lorvodex.lanbevio.store.result.itemview.goods;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageView;

import com.lorvodex.xhstheme.R;

public class GoodsCoverView extends AppCompatImageView {

    /**
     * 2-被抢光 3-即将开售 4-下架，其余隐藏
     */
    public void setCover(int cover) {
        // Starting drawable; when no case matches, it is still set, but on a hidden view.
        int imageResId = R.drawable.xhs_theme_icon_soldout_big;

        // Example: setCover(3) makes the view visible with the goods_coming_small icon, while
        // setCover(0) hides it.
        switch (cover) {
            case 2:
                setVisibility(VISIBLE);
                // This case takes its drawable from the app's own resources rather than the
                // theme's.
                imageResId = com.lorvodex.lanbevio.R.drawable.lanbevio_icon_soldout_small;
                setImageResource(imageResId);
                break;
            case 3:
                setVisibility(VISIBLE);
                imageResId = R.drawable.xhs_theme_icon_goods_coming_small;
                break;
            case 4:
                setVisibility(VISIBLE);
                imageResId = R.drawable.xhs_theme_icon_goods_offsell_small;
                break;
            default:
                setVisibility(GONE);
        }

        // Runs for every code, including the hidden default case.
        setImageResource(imageResId);
    }

    public GoodsCoverView(Context context) {
        super(context);
    }

    public GoodsCoverView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public GoodsCoverView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }
}
