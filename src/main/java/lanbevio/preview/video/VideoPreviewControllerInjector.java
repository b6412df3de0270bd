/*
 * Static setters that fill the controller's injected fields; they must run before onAttach, which
 * reads videoData and needs the drag stream and activity set, or the getters throw.
 */
package lanbevio.preview.video;

import com.lorvodex.lanbevio.pages.preview.entities.VideoPreviewData;
import com.lorvodex.foundation.framework.v2.XhsActivity;

import app.preview.drag.DragState;

import io.reactivex.Observable;

import dagger.MembersInjector;

public final class VideoPreviewControllerInjector {
    public static void injectVideoData(VideoPreviewController instance, VideoPreviewData object) {
        instance.videoData = object;
    }

    public static void injectActivity(VideoPreviewController instance, XhsActivity object) {
        instance.activity = object;
    }

    /**
     * Supplies the stream that subscribeDragEvents filters by visibility.
     */
    public static void injectDragEvents(VideoPreviewController instance, Observable<DragState> object) {
        instance.dragEventObservable = object;
    }

}
