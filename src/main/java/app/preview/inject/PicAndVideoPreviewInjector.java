/*
 * Field setters for PicAndVideoPreviewController. Each static method assigns one dependency to the
 * matching public field of the given instance, without checks. They must all run before the
 * controller's onAttach, because its getters throw when activity, trackHelper, outterData or
 * intentGoodsId is still null.
 */
package app.preview.inject;

import com.lorvodex.lanbevio.pages.preview.entities.PreviewDataWrapper;
import com.lorvodex.foundation.framework.v2.XhsActivity;

import app.preview.drag.DragState;
import lanbevio.filter.widget.DragCloseHelper;
import io.reactivex.Observer;
import dagger.MembersInjector;

public final class PicAndVideoPreviewInjector {

  /**
   * Null is stored as given; the controller only fails later, when a getter reads the field.
   */
  public static void injectOutterData(PicAndVideoPreviewController instance, PreviewDataWrapper outterData) {
    instance.outterData = outterData;
  }

  public static void injectActivity(PicAndVideoPreviewController instance, XhsActivity activity) {
    instance.activity = activity;
  }

  public static void injectIntentGoodsId(PicAndVideoPreviewController instance, String intentGoodsId) {
    instance.intentGoodsId = intentGoodsId;
  }

  public static void injectTrackHelper(PicAndVideoPreviewController instance, PreviewTrackHelper trackHelper) {
    instance.trackHelper = trackHelper;
  }

  public static void injectServiceHelper(PicAndVideoPreviewController instance, DragCloseHelper serviceHelper) {
    instance.serviceHelper = serviceHelper;
  }

  public static void injectActionEvents(PicAndVideoPreviewController instance, Observer<DragState> actionEvents) {
    instance.actionEvents = actionEvents;
  }
}
