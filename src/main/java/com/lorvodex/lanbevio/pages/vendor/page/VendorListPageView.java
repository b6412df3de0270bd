/*
 * A CoordinatorLayout subclass that adds no behaviour of its own. Its three standard constructors
 * let it be built in code or inflated from XML, with or without a default style attribute.
 */
package com.lorvodex.lanbevio.pages.vendor.page;

import android.content.Context;
import android.util.AttributeSet;

import androidx.coordinatorlayout.widget.CoordinatorLayout;

/** The vendor list page: a dimmed screen holding the bottom sheet of the product's vendors. */
public final class VendorListPageView extends CoordinatorLayout {
    public VendorListPageView(Context context) {
        super(context);
    }

    public VendorListPageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public VendorListPageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
