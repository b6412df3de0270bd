/*
 * Marks whether a model carries an explore-ad preview. A fresh instance has type NONE and an empty
 * preview string, and only Factory.create switches the type to EXPLORE_AD_PREVIEW and stores the
 * given preview.
 */
package app.ad.bean;

import app.base.model.BaseModel;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class AdPreviewBean extends BaseModel {
    public static final Factory Factory = new Factory((DefaultConstructorMarker) null);
    private String previewAd = "";
    private PreviewType type = PreviewType.NONE;

    public static final class Factory {
        private Factory() {
        }

        public /* synthetic */ Factory(DefaultConstructorMarker defaultConstructorMarker) {
            this();
        }

        /**
         * Rejects a null preview; isPreview returns true for the result.
         */
        public final AdPreviewBean create(String str) {
            Intrinsics.checkParameterIsNotNull(str, "previewAd");
            AdPreviewBean adPreviewBean = new AdPreviewBean();
            adPreviewBean.type = AdPreviewBean.PreviewType.EXPLORE_AD_PREVIEW;
            adPreviewBean.previewAd = str;
            return adPreviewBean;
        }
    }

    public enum PreviewType {
        NONE,
        EXPLORE_AD_PREVIEW
    }

    public final String getPreviewAd() {
        return this.previewAd;
    }

    /**
     * True only for instances built by create, since nothing else changes type.
     */
    public final boolean isPreview() {
        return this.type == PreviewType.EXPLORE_AD_PREVIEW;
    }
}
