/*
 * Links the video preview view, controller and dependency component through ViewLinker, adding no
 * behavior of its own.
 */
package lanbevio.preview.video;

import com.lorvodex.lanbevio.pages.preview.video.VideoPreviewView;

import com.lorvodex.foundation.framework.v2.ViewLinker;

import kotlin.jvm.internal.Intrinsics;

/**
 * VideoPreviewRouter &nbsp; 视频预览Router
 *
 */
public final class VideoPreviewRouter extends ViewLinker<VideoPreviewView, VideoPreviewController, VideoPreviewRouter, VideoPreviewBuilder.VideoPreviewComponent> {
    public VideoPreviewRouter(VideoPreviewView view, VideoPreviewController controller, VideoPreviewBuilder.VideoPreviewComponent component) {
        super(view, controller, component);
        // The null checks run only after the super call, because Java requires that call to come
        // first.
        Intrinsics.checkParameterIsNotNull(view, "view");
        Intrinsics.checkParameterIsNotNull(controller, "controller");
        Intrinsics.checkParameterIsNotNull(component, "component");
    }
}
