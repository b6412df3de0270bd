package lanbevio.preview.pic;

import android.os.Bundle;

import com.lorvodex.lanbevio.pages.preview.entities.PicPreviewData;
import com.lorvodex.lanbevio.pages.preview.entities.PreviewDataWrapper;
import com.lorvodex.foundation.framework.v2.XhsActivity;

import com.lorvodex.foundation.framework.v2.BaseController;

import l.b0.a.AutoDispose;
import l.b0.a.ObservableSubscribeProxy;

import p.Unit;
import p.z.b.Function1;
import p.z.c.Intrinsics;
import p.z.c.Lambda;

import utils.rx.ViewClickObservable;

/**
 * Binds the injected item to the presenter and closes the screen when the preview view is tapped.
 */
public final class PicPreviewController extends BaseController<PicPreviewPresenter, PicPreviewController, PicPreviewRouter> {
  public XhsActivity activity;
  public PreviewDataWrapper dataWrapper;
  public PicPreviewData picPreviewData;

  public final XhsActivity getActivity() {
    XhsActivity activity = this.activity;
    if (activity != null) {
      return activity;
    }
    // Not injected yet: fail like an uninitialized property
    Intrinsics.c("activity");
    throw null;
  }

  @Override
  public void onAttach(Bundle savedInstanceState) {
    super.onAttach(savedInstanceState);

    PicPreviewPresenter presenter = getPresenter();
    // Without injected data, attach ends in a throw instead of binding an empty preview.
    PicPreviewData data = picPreviewData;
    if (data != null) {
      presenter.bindData(data);
      subscribeBackPress();
      return;
    }
    Intrinsics.c("item");
    throw null;
  }

  private void subscribeBackPress() {
    // Scoped with this controller as the provider, so the subscription is tied to the controller's
    // lifecycle.
    Object as = getPresenter().imageClicks().a(AutoDispose.a(this));
    Intrinsics.a(as, "this.`as`(AutoDispose.autoDisposable(provider))");
    ViewClickObservable.subscribeWithCallback((ObservableSubscribeProxy<Unit>) as, new BackPressAction());
  }

  /**
   * Arity 1 matches the single Unit argument. A non-Unit argument to the generic invoke fails the
   * cast.
   */
  final class BackPressAction extends Lambda implements Function1 {
    BackPressAction() {
      super(1);
    }

    @Override
    public Object invoke(Object o) {
      invoke((Unit)o);
      return Unit.a;
    }

    public final void invoke(Unit it) {
      Intrinsics.b(it, "it");
      // Each throttled tap on the preview view acts as a back press.
      getActivity().onBackPressed();
    }
  }
}
