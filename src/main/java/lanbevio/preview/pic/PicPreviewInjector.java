/*
 * Static setters that assign each injectable field of PicPreviewController one at a time, without
 * the null checks that PicPreviewComponent applies.
 */
package lanbevio.preview.pic;

import com.lorvodex.lanbevio.pages.preview.entities.PicPreviewData;
import com.lorvodex.lanbevio.pages.preview.entities.PreviewDataWrapper;
import com.lorvodex.foundation.framework.v2.XhsActivity;

import dagger.MembersInjector;

public final class PicPreviewInjector {
  public static void injectPicData(PicPreviewController instance, PicPreviewData picPreviewData) {
    instance.picPreviewData = picPreviewData;
  }

  public static void injectDataWrapper(PicPreviewController instance, PreviewDataWrapper dataWrapper) {
    instance.dataWrapper = dataWrapper;
  }

  public static void injectActivity(PicPreviewController instance, XhsActivity activity) {
    instance.activity = activity;
  }
}
