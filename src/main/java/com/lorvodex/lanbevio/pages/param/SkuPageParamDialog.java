/*
 * Shows a product's parameters in a bottom sheet: the activity and base info kept at construction
 * are handed to the builder when the sheet is created.
 */
package com.lorvodex.lanbevio.pages.param;

import android.view.ViewGroup;

import androidx.fragment.app.FragmentActivity;

import com.lorvodex.foundation.framework.v2.ViewLinker;
import com.lorvodex.foundation.framework.v2.dialog.XhsBottomSheetDialog;
import com.lorvodex.lanbevio.pages.sku.entities.SkuBaseInfo;

import sku.param.SkuPageParamBuilder;

/** Bottom sheet with a product's parameters (its variants), built by SkuPageParamBuilder. */
public final class SkuPageParamDialog extends XhsBottomSheetDialog {
    public final FragmentActivity activity;
    public final SkuBaseInfo baseInfo;

    public SkuPageParamDialog(FragmentActivity activity, SkuBaseInfo baseInfo) {
        // Mask 2 selects the default theme 0. The fields are set after super, but createLinker
        // only runs from onCreate, and by then both are set.
        super(activity, 0, 2, null);
        this.activity = activity;
        this.baseInfo = baseInfo;
    }

    @Override
    public ViewLinker<?, ?, ?, ?> createLinker(ViewGroup parentViewGroup) {
        return new SkuPageParamBuilder().createComponent(parentViewGroup, baseInfo, activity, this);
    }
}
