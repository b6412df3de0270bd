/*
 * Builds and attaches the preview's child screens. buildChildViews walks the controller's data
 * list. For each picture or video entry it builds a child through the matching builder, using this
 * linker's component as the dependency and its page view as the parent. It then attaches that
 * child linker and collects its view. The result lines up one-to-one with the input, so pager
 * positions match data positions.
 */
package app.preview.inject;

import android.view.View;
import android.view.ViewGroup;

import com.lorvodex.lanbevio.pages.preview.entities.PicPreviewData;
import com.lorvodex.lanbevio.pages.preview.entities.VideoPreviewData;
import com.lorvodex.lanbevio.pages.preview.page.PicAndVideoPreviewPageView;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

import lanbevio.preview.pic.PicPreviewBuilder;
import lanbevio.preview.video.VideoPreviewBuilder;
import com.lorvodex.foundation.framework.v2.ViewLinker;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;

public final class PicAndVideoPreviewLinker extends ViewLinker<PicAndVideoPreviewPageView, PicAndVideoPreviewController, PicAndVideoPreviewLinker, PicAndVideoPreviewBuilder.PicAndVideoPreviewComponent> {
  public PicAndVideoPreviewLinker(PicAndVideoPreviewPageView view, PicAndVideoPreviewController controller, PicAndVideoPreviewBuilder.PicAndVideoPreviewComponent component) {
    super(view, controller, component);
  }

  public final List<View> buildChildViews(List<? extends Object> dataList) {
    Intrinsics.checkParameterIsNotNull(dataList, "dataList");
    // The initial capacity is the list's size, since dataList is a collection; 10 is only the
    // fallback for non-collections.
    Collection childViews = (Collection)(new ArrayList(CollectionsKt.collectionSizeOrDefault(dataList, 10)));
    for(Object data : dataList) {

      View childView;
      if (data instanceof PicPreviewData) {
        ViewLinker picLinker = (new PicPreviewBuilder((PicPreviewBuilder.PicPreviewDependency) this.getComponent(), (PicPreviewData)data)).build((ViewGroup)this.getView());
        this.attachChild(picLinker);
        childView = picLinker.getView();
      } else if (data instanceof VideoPreviewData) {
        ViewLinker videoLinker = (new VideoPreviewBuilder((VideoPreviewBuilder.VideoPreviewDependency)this.getComponent(), (VideoPreviewData)data)).build((ViewGroup)this.getView());
        this.attachChild(videoLinker);
        childView = videoLinker.getView();
      } else{
        // An entry of any other type gets an empty placeholder View built from the page view's
        // context, so later positions do not shift.
        childView = (View) (new View(((PicAndVideoPreviewPageView)this.getView()).getContext()));
      }

      childViews.add(childView);
    }
    return (List)childViews;
  }
}
