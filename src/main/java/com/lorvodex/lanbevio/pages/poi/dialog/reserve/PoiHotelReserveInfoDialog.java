/*
 * A bottom sheet that shows hotel reservation details. The constructor stores the reservation
 * data, and createLinker later builds the sheet's content from it inside the parent view group the
 * sheet supplies.
 */
package com.lorvodex.lanbevio.pages.poi.dialog.reserve;

import android.view.ViewGroup;

import androidx.fragment.app.FragmentActivity;

import com.lorvodex.foundation.framework.v2.dialog.XhsBottomSheetDialog;

import com.lorvodex.foundation.framework.v2.ViewLinker;

import poi.model.ReserveInfo;
import reserve.info.ui.ReserveInfoBuilder;

import kotlin.jvm.internal.Intrinsics;

public final class PoiHotelReserveInfoDialog extends XhsBottomSheetDialog {

    public final ReserveInfo reserveInfo;

    public PoiHotelReserveInfoDialog(FragmentActivity activity, ReserveInfo reserveInfo) {
        super(activity, 0, 2, null);
        Intrinsics.checkParameterIsNotNull(activity, "context");
        Intrinsics.checkParameterIsNotNull(reserveInfo, "reserveInfo");
        this.reserveInfo = reserveInfo;
    }

    @Override
    public ViewLinker<?, ?, ?, ?> createLinker(ViewGroup parentViewGroup) {
        Intrinsics.checkParameterIsNotNull(parentViewGroup, "parentViewGroup");
        // The builder gets an empty anonymous dependency, so the built content depends only on the
        // reserveInfo captured when the dialog was created.
        return new ReserveInfoBuilder(
                new ReserveInfoBuilder.ReserveInfoDependency() {
                }
        ).build(parentViewGroup, reserveInfo);
    }
}
