/*
 * A bare View with only the code constructor, so it is built in code and not inflated.
 */
package com.lorvodex.advert.widget;

import android.content.Context;
import android.view.View;

/**
 * A plain layer of an ad card that only shows its background (a shadow or a gradient mask).
 */
public class MaskView extends View {

    public MaskView(Context context) {
        super(context);
    }
}
