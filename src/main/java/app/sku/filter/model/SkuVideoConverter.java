/*
 * Copies a video's height, width, url, duration and thumbnail into a new VideoPreviewData. The
 * argument must not be null, and nothing else is changed.
 */
package app.sku.filter.model;

import com.lorvodex.lanbevio.pages.preview.entities.VideoPreviewData;
import com.lorvodex.lanbevio.pages.sku.entities.VideoInfo;

import kotlin.jvm.internal.Intrinsics;

public final class SkuVideoConverter {
    public static final VideoPreviewData convertToVideoPreviewData(VideoInfo videoInfo) {
        Intrinsics.checkParameterIsNotNull(videoInfo, "$this$convertToVideoPreviewData");
        return new VideoPreviewData(videoInfo.getHeight(), videoInfo.getWidth(), videoInfo.getUrl(), videoInfo.getDuration(), videoInfo.getThumbnail());
    }
}
