/*
 * Drives the picture preview page: when attached, it hands the injected picture data to the
 * presenter for display and closes the page through a back press when the presenter reports a
 * click. The public fields are filled by PicPreviewComponent.inject or PicPreviewInjector, which
 * must run before onAttach; missing picture data makes onAttach throw.
 */
package lanbevio.preview.pic;

import android.os.Bundle;

import com.lorvodex.lanbevio.pages.preview.entities.PicPreviewData;
import com.lorvodex.lanbevio.pages.preview.entities.PreviewDataWrapper;
import com.lorvodex.foundation.framework.v2.XhsActivity;

import com.lorvodex.foundation.framework.v2.BaseController;

import com.uber.autodispose.AutoDispose;
import com.uber.autodispose.ObservableSubscribeProxy;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import app.core.utils.view.ViewClickObservable;

public final class PicPreviewController extends BaseController<PicPreviewPresenter, PicPreviewController, PicPreviewRouter> {
  public XhsActivity activity;
  public PreviewDataWrapper dataWrapper;
  public PicPreviewData picPreviewData;

  /**
   * Throws rather than returning null, so callers such as BackPressAction can dereference the
   * result without a check.
   */
  public final XhsActivity getActivity() {
    XhsActivity activity = this.activity;
    if (activity != null) {
      return activity;
    }
    // Not injected yet: fail like an uninitialized property
    Intrinsics.throwUninitializedPropertyAccessException("activity");
    throw null;
  }

  @Override
  public void onAttach(Bundle savedInstanceState) {
    super.onAttach(savedInstanceState);

    PicPreviewPresenter presenter = getPresenter();
    PicPreviewData data = picPreviewData;
    if (data != null) {
      presenter.bindData(data);
      // Subscribes only after binding succeeded; the missing-data branch below throws before any
      // subscription exists.
      subscribeBackPress();
      return;
    }
    Intrinsics.throwUninitializedPropertyAccessException("item");
    throw null;
  }

  private void subscribeBackPress() {
    // AutoDispose scopes the subscription to this controller, so it is disposed when that scope
    // ends.
    Object as = getPresenter().imageClicks().as(AutoDispose.autoDisposable(this));
    Intrinsics.checkExpressionValueIsNotNull(as, "this.`as`(AutoDispose.autoDisposable(provider))");
    ViewClickObservable.subscribeWithCallback((ObservableSubscribeProxy<Unit>) as, new BackPressAction());
  }

  /**
   * Click callback that turns each emitted Unit into a back press on the host activity.
   */
  final class BackPressAction extends Lambda implements Function1 {
    BackPressAction() {
      super(1);
    }

    @Override
    public Object invoke(Object o) {
      // Bridges the untyped Function1 entry point to the typed overload and returns Unit as the
      // Kotlin function contract requires.
      invoke((Unit)o);
      return Unit.INSTANCE;
    }

    public final void invoke(Unit it) {
      Intrinsics.checkParameterIsNotNull(it, "it");
      getActivity().onBackPressed();
    }
  }
}
