/*
 * Coupon UI for a room. It wires the coupon entrance view and the coupon manager layout found
 * under a root view, and routes coupon events to one of three dialogs built from the root view's
 * context. The role that AccountHolder reports decides the path: normal users get the pick dialog,
 * and every other role gets the send-detail dialog and the entrance label. The presenter, the pick
 * dialog callbacks and the manager-ready listener are set from outside. Each is read at a fixed
 * moment, so it must be set before that moment.
 */
package app.alpha.coupon.ui;

import android.content.Context;
import android.view.View;
import android.view.ViewStub;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.lorvodex.alpha.R;
import com.lorvodex.alpha.bean.CouponListItemInfo;
import com.lorvodex.alpha.coupon.AlphaPickCouponDialog;
import com.lorvodex.alpha.coupon.AlphaSendCouponDetailDialog;
import com.lorvodex.alpha.coupon.AlphaSendCouponDialog;
import com.lorvodex.alpha.coupon.TelrorioCouponManagerView;
import com.lorvodex.alpha.coupon.view.AlphaCouponEntranceView;

import app.alpha.admin.AccountHolder;
import coupon.CouponDetailView;
import coupon.presenter.CouponPresenter;
import app.presenter.Releasable;
import app.ui.presenter.PresenterView;
import com.lorvodex.alpha.track.CouponTracker;
import com.lorvodex.alpha.util.CouponStore;
import lib.common.widgets.utils.device.TrackHelper;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

import org.jetbrains.annotations.NotNull;

public final class CouponPanel extends PresenterView implements CouponDetailView {
  /**
   * Supplies the Context for every dialog and the views looked up by id.
   */
  @NonNull private final View rootView;

  private final Lazy<AlphaSendCouponDetailDialog> couponDetailDialog;
  private final Lazy<AlphaSendCouponDialog> sendCouponDialog;
  private final Lazy<AlphaPickCouponDialog> pickCouponDialog;
  /**
   * Null until bindCouponViews inflates the stub, and stays null if the inflated root is not a
   * TelrorioCouponManagerView.
   */
  private TelrorioCouponManagerView couponManagerView;
  /**
   * Null until setPresenter is called; refreshEntrance does nothing while it is null.
   */
  private CouponPresenter presenter;
  /**
   * Handed to the pick dialog as its on-show callback only when that dialog is first built.
   */
  private @NonNull Function0<Unit> defaultCallback = NoOpAction.INSTANCE;
  private @Nullable Function0<Unit> pickDismissCallback;
  /**
   * Called once, with the manager view or null, right after the stub is inflated.
   */
  private @Nullable Function1<? super Releasable, Unit> managerReadyListener;

  public CouponPanel(@NonNull View rootView) {
    this.rootView = rootView;
    // dialogs are created lazily on first use
    this.couponDetailDialog = LazyKt.lazy(new CouponDetailDialogFactory());
    this.sendCouponDialog = LazyKt.lazy(new SendCouponDialogFactory());
    this.pickCouponDialog = LazyKt.lazy(new PickCouponDialogFactory());
  }

  @NonNull
  public final View getRootView() {
    return rootView;
  }

  public final AlphaSendCouponDetailDialog getCouponDetailDialog() {
    return couponDetailDialog.getValue();
  }

  public final AlphaSendCouponDialog getSendCouponDialog() {
    return sendCouponDialog.getValue();
  }

  public final AlphaPickCouponDialog getPickCouponDialog() {
    return pickCouponDialog.getValue();
  }

  @NonNull
  public final Function0<Unit> getDefaultCallback() {
    return defaultCallback;
  }

  @Nullable
  public final Function0<Unit> getPickDismissCallback() {
    return pickDismissCallback;
  }

  /**
   * Builds the pick dialog on first use if it does not exist yet.
   */
  public void searchPickCoupon(@NonNull String word) {
    getPickCouponDialog().autoPickOnKeyword(word);
  }

  /**
   * Rebinds on every attach, but the manager stub inflates only the first time, so later attaches
   * refresh only the entrance click handler.
   */
  @Override public void onViewAttached() {
    bindCouponViews();
  }

  /**
   * Nothing is released on detach; the lazily built dialogs and the manager view stay alive.
   */
  @Override public void onViewDetached() {
  }

  /** The panel shows no progress of its own: each dialog shows its own. */
  @Override public void setProgressShown(boolean shown) {
  }

  /**
   * Must run after the layout holding both ids is set on rootView, because findViewById would
   * return null otherwise.
   */
  public final void bindCouponViews() {
    AlphaCouponEntranceView entranceView = rootView.findViewById(R.id.couponEntranceView);
    entranceView.setOnClick(new Function1<Long, Unit>() {
      @Override public Unit invoke(Long couponId) {
        CouponDetailView.DefaultImpls.showCouponDetail$default(CouponPanel.this, couponId, false, 2, null);
        CouponTracker.trackCouponEntranceClick(String.valueOf(AccountHolder.instance.getRoomId()), AccountHolder.instance.getHostUserId());
        return Unit.INSTANCE;
      }
    });
    ViewStub viewStubCouponManagerLayout = (ViewStub) rootView.findViewById(R.id.viewStubCouponManagerLayout);
    // A ViewStub has a parent only until it is inflated. A second call therefore skips this block
    // and neither rewires the send click nor calls the listener again.
    if (viewStubCouponManagerLayout.getParent() != null) {
      View inflated = ((ViewStub) rootView.findViewById(R.id.viewStubCouponManagerLayout)).inflate();
      // If the inflated root is not an TelrorioCouponManagerView, the field stays null and no send
      // click is wired.
      couponManagerView = inflated instanceof TelrorioCouponManagerView ? (TelrorioCouponManagerView) inflated : null;
      if (couponManagerView != null) {
        couponManagerView.setSendCouponOnClick(new Function1<CouponListItemInfo, Unit>() {
          @Override public Unit invoke(CouponListItemInfo couponListItemInfo) {
            getSendCouponDialog().showForCoupon(couponListItemInfo);
            return Unit.INSTANCE;
          }
        });
      }
      // Copied to a local so the null check and the call see the same value.
      Function1<? super Releasable, Unit> listener = managerReadyListener;
      if (listener != null) {
        // The listener may receive null here if the inflated root was of another type.
        listener.invoke(couponManagerView);
      }
    }
  }

  /**
   * A current id of -1 means no coupon, so the entrance is left as it is. With id 42 the entrance
   * shows coupon 42.
   */
  @Override public void refreshEntrance() {
    CouponPresenter presenter = this.presenter;
    if (presenter != null && presenter.getCurrentCouponId() != -1) {
      ((AlphaCouponEntranceView) rootView.findViewById(R.id.couponEntranceView))
              .showCoupon(presenter.getCurrentCouponId());
    }
  }

  /**
   * Does nothing before the stub is inflated.
   */
  @Override public void dismissManagerView() {
    if (couponManagerView != null) couponManagerView.hide();
  }

  @Override public void hideCouponEntrance() {
    ((AlphaCouponEntranceView) rootView.findViewById(R.id.couponEntranceView)).reset();
  }

  /**
   * Builds the pick dialog if needed, then asks it to retry the pick.
   */
  @Override public void releasePickDialog() {
    getPickCouponDialog().retryPick();
  }

  /**
   * Normal users see the detail dialog only the first time an id arrives. Every other role gets
   * the entrance label and a tracking event on each call.
   */
  @Override public void handleCouponClick(long id) {
    if (AccountHolder.instance.getRole().isNormalUser()) {
      // For example, id 7 arriving twice opens the dialog and marks it shown the first time, then
      // does nothing the second time.
      if (!CouponStore.INSTANCE.hasShownCoupon(id)) {
        // 弹优惠券详情弹窗
        CouponDetailView.DefaultImpls.showCouponDetail$default(this, id, false, 2, null);
        CouponStore.INSTANCE.markCouponShown(id);
      }
    } else {
      // 主持人端在界面上直接显示优惠券标签
      ((AlphaCouponEntranceView) rootView.findViewById(R.id.couponEntranceView))
              .showCoupon(id);
      CouponTracker.trackCouponEntranceShow(String.valueOf(AccountHolder.instance.getRoomId()), AccountHolder.instance.getHostUserId());
    }
  }

  // if user: pickCoupon
  // if telrorio: sendCouponDetail
  @Override public void showCouponDetail(long couponId, boolean isSys) {
    if (AccountHolder.instance.getRole().isNormalUser()) {
      pickCoupon(couponId, isSys);
    } else {
      sendCouponDetail(couponId);
    }
  }

  public final void pickCoupon(long couponId, boolean isSys) {
    getPickCouponDialog().showForCoupon(couponId, isSys);
  }

  public final void sendCouponDetail(long couponId) {
    getCouponDetailDialog().loadCouponDetail(couponId);
  }

  public final void setPresenter(@NonNull CouponPresenter presenter) {
    this.presenter = presenter;
  }

  /**
   * Has no effect once the pick dialog has been built, because the dialog keeps the earlier value.
   */
  public final void setDefaultCallback(@NonNull Function0<Unit> callback) {
    this.defaultCallback = callback;
  }

  /**
   * Same timing rule as setDefaultCallback; null means the dialog gets no dismiss callback.
   */
  public final void setPickDismissCallback(@Nullable Function0<Unit> callback) {
    this.pickDismissCallback = callback;
  }

  /**
   * Must be set before the first bindCouponViews call, or it is never invoked.
   */
  public final void setManagerReadyListener(@Nullable Function1<? super Releasable, Unit> listener) {
    this.managerReadyListener = listener;
  }

  private final class CouponDetailDialogFactory extends Lambda<AlphaSendCouponDetailDialog> implements Function0<AlphaSendCouponDetailDialog> {

    CouponDetailDialogFactory() {
      super(0);
    }

    @NotNull
    public AlphaSendCouponDetailDialog invoke() {
      return new AlphaSendCouponDetailDialog(getRootView().getContext());
    }
  }

  private final class SendCouponDialogFactory extends Lambda<AlphaSendCouponDialog> implements Function0<AlphaSendCouponDialog> {

    SendCouponDialogFactory() {
      super(0);
    }

    @NotNull
    public AlphaSendCouponDialog invoke() {
      Context it = getRootView().getContext();
      // Right padding equals the navigation bar height when the device has one, and 0 otherwise.
      int paddingRight = TrackHelper.INSTANCE.hasNavigationBar(it) ? TrackHelper.INSTANCE.getNavigationBarHeight(it) : 0;
      AlphaSendCouponDialog dialog = new AlphaSendCouponDialog(it, paddingRight);
      dialog.setSendCallback(new Function0() {

        public Object invoke() {
          this.invokeUnit();
          return Unit.INSTANCE;
        }

        // Tells the manager view that a coupon was sent, but only if that view was inflated.
        public final void invokeUnit() {
          TelrorioCouponManagerView managerView = CouponPanel.this.couponManagerView;
          if (managerView != null) {
            managerView.onCouponSent();
          }

        }
      });
      return dialog;
    }
  }

  private final class PickCouponDialogFactory extends Lambda<AlphaPickCouponDialog> implements Function0<AlphaPickCouponDialog> {

    PickCouponDialogFactory() {
      super(0);
    }

    @NotNull
    public AlphaPickCouponDialog invoke() {
      AlphaPickCouponDialog dialog = new AlphaPickCouponDialog(getRootView().getContext());
      // Reads both callbacks at build time, so any later setter calls do not reach this dialog.
      dialog.setOnShowCallback(CouponPanel.this.getDefaultCallback());
      dialog.setOnDismissCallback(CouponPanel.this.getPickDismissCallback());
      return dialog;
    }
  }
}
