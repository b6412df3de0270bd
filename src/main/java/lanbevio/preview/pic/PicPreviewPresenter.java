/*
 * Shows one preview picture and exposes clicks on the view as a stream. bindData sizes the image
 * to the screen width and loads its URL, and imageClicks gives the controller throttled clicks on
 * the root view. The image gets a listener of its own so that it handles its own taps.
 */
package lanbevio.preview.pic;

import android.view.View;

import com.lorvodex.lanbevio.R;
import com.lorvodex.lanbevio.pages.preview.entities.PicPreviewData;
import com.lorvodex.lanbevio.pages.preview.pic.PicPreviewView;
import com.lorvodex.widgets.XYImageView;

import framework.base.BasePresenter;

import app.core.widgets.image.ImageLoader;

import io.reactivex.Observable;

import kotlin.Unit;
import kotlin.jvm.internal.Intrinsics;

import lib.core.utils.screen.ScreenUtils;
import app.core.utils.view.ViewClickObservable;

public final class PicPreviewPresenter extends BasePresenter<PicPreviewView> {
  public PicPreviewPresenter(PicPreviewView view) {
    super(view);
    Intrinsics.checkParameterIsNotNull(view, "view");
  }

  public final void bindData(PicPreviewData item) {
    Intrinsics.checkParameterIsNotNull(item, "item");

    PicPreviewView view = getView();

    XYImageView image = (XYImageView)view._$_findCachedViewById(R.id.image);
    int height = item.getHeight();
    // Uses the aspect ratio only when both dimensions are positive, which also keeps the division
    // below away from a zero width.
    boolean isWrap = item.getHeight() > 0 && item.getWidth() > 0;
    int realWidth = ScreenUtils.getScreenWidth();
    // Example: screen width 1080 and an 800x1200 item give 1080 * (1200 / 800) = 1620; with
    // unknown dimensions the box falls back to a 1080x1080 square.
    int realHeight = isWrap ? (int)(realWidth * ((float)height / item.getWidth())) : realWidth;
    ImageLoader.loadImage(image, item.getUrl(), ScreenUtils.getScreenWidth(), realHeight, 0.0F, null, 24, null);
    // Makes the view's height match the size requested from the loader, so the laid-out box keeps
    // the picture's proportions.
    image.getLayoutParams().height = realHeight;
    image.setOnClickListener(PicPreviewNoOpClickListener.INSTANCE);
  }

  public final Observable<Unit> imageClicks() {
    // Click stream on the presenter's root view, which the controller observes to trigger a back
    // press.
    return ViewClickObservable.throttleClicks(getView(), 0L, 1, (Object)null);
  }

  static final class PicPreviewNoOpClickListener implements View.OnClickListener {
    public static final PicPreviewNoOpClickListener INSTANCE = new PicPreviewNoOpClickListener();

    // Swallows taps on the image so they don't reach the root view's click handling
    @Override
    public final void onClick(View it) {

    }
  }
}
