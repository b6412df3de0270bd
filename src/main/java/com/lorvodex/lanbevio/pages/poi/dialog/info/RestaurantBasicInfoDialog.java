/*
 * Shows a place's detail in a bottom sheet. The constructor keeps the PoiDetail, and when the
 * sheet asks for its content, createLinker hands that detail and the parent view to the builder.
 */
package com.lorvodex.lanbevio.pages.poi.dialog.info;

import android.view.ViewGroup;

import androidx.fragment.app.FragmentActivity;

import com.lorvodex.foundation.framework.v2.ViewLinker;
import com.lorvodex.foundation.framework.v2.dialog.XhsBottomSheetDialog;

import poi.detail.basicinfo.PoiBasicInfoBuilder;
import poi.model.PoiDetail;

/**
 * Bottom sheet with a place's basic info (introduction, telephones, business hours, facilities,
 * brand account), built through PoiBasicInfoBuilder on the sheet's parent view.
 */
public final class RestaurantBasicInfoDialog extends XhsBottomSheetDialog {
    /**
     * Final and read only by createLinker, so every content build uses the detail the dialog was
     * created with.
     */
    public final PoiDetail poiDetail;

    public RestaurantBasicInfoDialog(FragmentActivity activity, PoiDetail poiDetail) {
        super(activity, 0, 2, null);
        this.poiDetail = poiDetail;
    }

    @Override
    public ViewLinker<?, ?, ?, ?> createLinker(ViewGroup parentViewGroup) {
        return new PoiBasicInfoBuilder(new PoiBasicInfoBuilder.PoiBasicInfoDependency() {
        }).createComponent(parentViewGroup, poiDetail);
    }
}
