/*
 * Links the picture preview view, its controller and the component through ViewLinker, adding only
 * null checks on the three arguments.
 */
package lanbevio.preview.pic;

import com.lorvodex.lanbevio.pages.preview.pic.PicPreviewView;

import com.lorvodex.foundation.framework.v2.ViewLinker;

import kotlin.jvm.internal.Intrinsics;

public final class PicPreviewRouter extends ViewLinker<PicPreviewView, PicPreviewController, PicPreviewRouter, PicPreviewBuilder.PicPreviewComponent> {
  public PicPreviewRouter(PicPreviewView view, PicPreviewController controller, PicPreviewBuilder.PicPreviewComponent component) {
    super(view, controller, component);
    // These checks run after super, so the superclass constructor has already received the
    // arguments before a null is rejected.
    Intrinsics.checkParameterIsNotNull(view, "view");
    Intrinsics.checkParameterIsNotNull(controller, "controller");
    Intrinsics.checkParameterIsNotNull(component, "component");
  }
}
