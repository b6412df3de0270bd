/*
 * Shows a bottom-sheet dialog whose content SimilarItemsBuilder builds from the goods id, award
 * id, page info, red-heart info and similar-id observer given at construction. The constructor
 * only stores these values. When the base dialog asks createLinker for its content, createLinker
 * passes all of them, along with the activity and the dialog itself, to the builder. show then
 * re-applies the window attributes once the dialog is visible.
 */
package com.lorvodex.lanbevio.pages.similarv3;

import android.view.ViewGroup;
import android.view.Window;

import androidx.fragment.app.FragmentActivity;

import com.lorvodex.lanbevio.pages.sku.entities.SkuPageInfoV3;
import com.lorvodex.lanbevio.pages.sku.entities.SkuRedHeartInfo;
import com.lorvodex.foundation.framework.v2.dialog.XhsBottomSheetDialog;

import app.lanbevio.sku.similar.SimilarItemsBuilder;
import com.lorvodex.foundation.framework.v2.ViewLinker;

import io.reactivex.Observer;

import kotlin.jvm.internal.Intrinsics;

public final class SimilarItemsV3Dialog extends XhsBottomSheetDialog {
    public final String awardId;
    public final FragmentActivity context;
    public final String goodId;
    public final SkuRedHeartInfo redHeartInfo;
    public final Observer<String> similarIdObserver;
    public final SkuPageInfoV3 skuPageInfo;

    /**
     * Every argument except redHeartInfo is rejected with an exception when null, so redHeartInfo
     * is the only value that can reach the builder as null.
     */
    public SimilarItemsV3Dialog(FragmentActivity context, String goodId, String awardId, SkuPageInfoV3 skuPageInfo, SkuRedHeartInfo redHeartInfo, Observer<String> similarIdObserver) {
        super(context, 0, 2, null);
        Intrinsics.checkParameterIsNotNull(context, "context");
        Intrinsics.checkParameterIsNotNull(goodId, "goodId");
        Intrinsics.checkParameterIsNotNull(awardId, "awardId");
        Intrinsics.checkParameterIsNotNull(skuPageInfo, "skuPageInfo");
        Intrinsics.checkParameterIsNotNull(similarIdObserver, "similarIdObserver");
        this.context = context;
        this.goodId = goodId;
        this.awardId = awardId;
        this.skuPageInfo = skuPageInfo;
        this.redHeartInfo = redHeartInfo;
        this.similarIdObserver = similarIdObserver;
    }

    @Override
    public ViewLinker<?, ?, ?, ?> createLinker(ViewGroup parentViewGroup) {
        Intrinsics.checkParameterIsNotNull(parentViewGroup, "parentViewGroup");
        // A new builder is created on every call, so no builder state carries over between
        // linkers.
        return new SimilarItemsBuilder().build(parentViewGroup, this.goodId, this.awardId, this.skuPageInfo, this.redHeartInfo, this.similarIdObserver, this.context, this);
    }

    @Override
    public void show() {
        super.show();
        // After super.show() the window's current attributes are pushed back through
        // onWindowAttributesChanged so that they apply to the shown window; when there is no
        // window this step is skipped.
        Window it = getWindow();
        if (it != null) {
            onWindowAttributesChanged(it.getAttributes());
        }
    }
}
