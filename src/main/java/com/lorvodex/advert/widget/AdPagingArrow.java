/*
 * Shows the paging arrow drawable. It is set in the constructor after the attributes are read, so
 * any src given in XML is replaced.
 */
package com.lorvodex.advert.widget;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageView;

import com.lorvodex.ads.R;

/**
 * The "swipe up for the next page" hint of the canvas ad: an upward arrow.
 */
public class AdPagingArrow extends AppCompatImageView {

    public AdPagingArrow(Context context, AttributeSet attrs) {
        super(context, attrs);
        setImageResource(R.drawable.ads_ic_paging_arrow);
    }
}
