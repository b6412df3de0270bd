/*
 * Drives the coupon panel from three IM message types and one room query, keeping the current
 * coupon id. onMessages routes start, cancel and finish messages in list order: start clears state
 * and passes the new id to the panel, cancel clears state and hides the entrance, finish schedules
 * a delayed hide on a main-thread handler. fetchRobCoupon clears state, binds a role listener that
 * refreshes or hides the entrance, and loads the room's first available coupon. resetCouponState
 * drops the id and any pending hide.
 */
package coupon.presenter;

import android.os.Handler;
import android.os.Looper;

import com.lorvodex.alpha.bean.AvailableCouponInfo;
import com.lorvodex.alpha.im.msg.bean.AlphaIMCouponStartMessage;
import com.lorvodex.alpha.im.msg.bean.AlphaImCouponCancelMessage;
import com.lorvodex.alpha.im.msg.bean.AlphaImCouponFinishMessage;
import com.lorvodex.alpha.im.msg.bean.AlphaImCouponInfo;
import com.lorvodex.alpha.im.msg.bean.receive.AlphaBaseImMessage;

import java.util.Iterator;
import java.util.List;
import java.util.Set;

import app.alpha.services.AlphaServiceLocator;
import app.ui.presenter.BasePresenter;
import coupon.CouponStateListener;
import app.alpha.coupon.ui.CouponPanel;
import app.alpha.admin.AccountHolder;
import app.module.alpha.role.UserRole;
import app.core.platform.thread.SchedulerProvider;
import com.uber.autodispose.AutoDispose;
import com.uber.autodispose.ScopeProvider;
import com.uber.autodispose.ObservableSubscribeProxy;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.Observable;
import kotlin.Unit;
import kotlin.collections.SetsKt;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Lambda;

public final class CouponPresenter extends BasePresenter<CouponPanel> implements CouponStateListener {
   /**
    * -1 means no current coupon; set by start messages and fetchRobCoupon, cleared by
    * resetCouponState.
    */
   public long currentCouponId = -1L;
   /**
    * Bound to the main looper, so hideRunnable runs on the main thread.
    */
   public final Handler handler;
   /**
    * Hides the entrance when getView returns a panel; queued by finish messages and removed by
    * resetCouponState.
    */
   public final Runnable hideRunnable;

   static {
      new CouponPresenter.Companion(null);
   }

   public CouponPresenter() {
      this.handler = new Handler(Looper.getMainLooper());
      this.hideRunnable = new Runnable() {
         @Override
         public final void run() {
            CouponPanel panel = CouponPresenter.viewOf(CouponPresenter.this);
            if (panel != null) {
               panel.hideCouponEntrance();
            }

         }
      };
   }

   /**
    * Static accessor so the anonymous and local classes can read the attached panel, which may be
    * null.
    */
   public static final CouponPanel viewOf(CouponPresenter presenter) {
      return presenter.getView();
   }

   /**
    * Types handled here: 75 start, 76 cancel, 77 finish, matching the switch in onMessages.
    */
   public Set<Integer> getMsgTypes() {
      return SetsKt.setOf(new Integer[]{75, 76, 77});
   }

   public final void setCurrentCouponId(long couponId) {
      this.currentCouponId = couponId;
   }

   /**
    * Any message that is not an AlphaImCouponCancelMessage becomes null and is ignored.
    */
   public final void onCancelMessage(AlphaBaseImMessage msg) {
      if (!(msg instanceof AlphaImCouponCancelMessage)) {
         msg = null;
      }

      AlphaImCouponCancelMessage cancelMessage = (AlphaImCouponCancelMessage)msg;
      if (cancelMessage != null) {
         this.resetCouponState();
         CouponPanel panel = this.getView();
         if (panel != null) {
            panel.hideCouponEntrance();
         }
      }

   }

   /**
    * Other types match no case and are skipped; for example a 75 followed by a 77 sets the new id
    * and then schedules the one-minute hide.
    */
   public void onMessages(List<? extends AlphaBaseImMessage> msgs) {
      Iterator<? extends AlphaBaseImMessage> iterator = msgs.iterator();

      while(iterator.hasNext()) {
         AlphaBaseImMessage message = iterator.next();
         switch(message.getMsgType()) {
         case 75:
            this.onStartMessage(message);
            break;
         case 76:
            this.onCancelMessage(message);
            break;
         case 77:
            this.onFinishMessage(message);
         }
      }

   }

   /**
    * Repeated finish messages each queue another hide; removeCallbacks in resetCouponState removes
    * all of them.
    */
   public final void onFinishMessage(AlphaBaseImMessage msg) {
      if (!(msg instanceof AlphaImCouponFinishMessage)) {
         msg = null;
      }

      AlphaImCouponFinishMessage finishMessage = (AlphaImCouponFinishMessage)msg;
      if (finishMessage != null) {
         // hide the entrance one minute after the coupon has finished
         this.handler.postDelayed(this.hideRunnable, 60000L);
      }

   }

   public final void onStartMessage(AlphaBaseImMessage msg) {
      if (!(msg instanceof AlphaIMCouponStartMessage)) {
         msg = null;
      }

      AlphaIMCouponStartMessage startMessage = (AlphaIMCouponStartMessage)msg;
      if (startMessage != null) {
         // Resetting first drops a hide left pending by an earlier finish, so it cannot hide the
         // new coupon's entrance.
         this.resetCouponState();
         AlphaImCouponInfo couponInfo = startMessage.getLiveCouponInfo();
         long couponId;
         if (couponInfo != null) {
            couponId = couponInfo.getId();
         } else {
            // A start message without coupon info leaves the id at -1, and -1 is still passed to
            // handleCouponClick.
            couponId = -1L;
         }

         this.currentCouponId = couponId;
         CouponPanel panel = this.getView();
         if (panel != null) {
            panel.handleCouponClick(this.currentCouponId);
         }
      }

   }

   public final long getCurrentCouponId() {
      return this.currentCouponId;
   }

   /**
    * Registers with this presenter as owner; each role update refreshes the entrance for a super
    * user and hides it otherwise, doing nothing when no panel is attached.
    */
   public final void observeSuperUser() {
      final class RoleCallback extends Lambda<Unit> implements Function1<UserRole, Unit> {
         public RoleCallback() {
            super(1);
         }

         public final void handleUserInfo(UserRole it) {
            if (it.isSuperUser()) {
               CouponPanel panel = CouponPresenter.viewOf(CouponPresenter.this);
               if (panel != null) {
                  panel.refreshEntrance();
                  return;
               }
            } else {
               CouponPanel panel = CouponPresenter.viewOf(CouponPresenter.this);
               if (panel != null) {
                  panel.hideCouponEntrance();
                  return;
               }
            }

         }

         @Override
         public Unit invoke(UserRole role) {
            this.handleUserInfo(role);
            return Unit.INSTANCE;
         }
      }
      Function1<UserRole, Unit> superCallback = new RoleCallback();
      AccountHolder.instance.bindRoleListener(this, superCallback);
   }

   /**
    * Runs the request on the io scheduler and delivers on the Android main thread;
    * ScopeProvider.UNBOUND ties it to no lifecycle, and errors go to ErrorIgnorer, leaving the id
    * as reset.
    */
   public void fetchRobCoupon() {
      this.resetCouponState();
      this.observeSuperUser();
      Observable request = AlphaServiceLocator.instance.getCouponService().getRoomCanRobCoupon(AccountHolder.instance.getRoomId()).subscribeOn(SchedulerProvider.io()).observeOn(AndroidSchedulers.mainThread());
      ScopeProvider provider = ScopeProvider.UNBOUND;
      Object proxy = request.as(AutoDispose.autoDisposable(provider));
      ((ObservableSubscribeProxy)proxy).subscribe(new Consumer<List<? extends AvailableCouponInfo>>() {
         // The first coupon becomes the current id and is passed to the panel; a null or empty
         // list hides the entrance instead.
         public final void handleCoupons(List<AvailableCouponInfo> availableCouponInfoList) {
            if (availableCouponInfoList != null) {
               AvailableCouponInfo coupon = (AvailableCouponInfo)CollectionsKt.firstOrNull(availableCouponInfoList);
               if (coupon != null) {
                  CouponPresenter.this.setCurrentCouponId(coupon.getSendCouponId());
                  CouponPanel pannel = CouponPresenter.viewOf(CouponPresenter.this);
                  if (pannel != null) {
                     pannel.handleCouponClick(coupon.getSendCouponId());
                     Unit result = Unit.INSTANCE;
                     return;
                  }
               }
            }

            CouponPanel panel = CouponPresenter.viewOf(CouponPresenter.this);
            if (panel != null) {
               panel.hideCouponEntrance();
               Unit result = Unit.INSTANCE;
            }

         }

         @Override
         public void accept(List<? extends AvailableCouponInfo> list) {
            this.handleCoupons((List)list);
         }
      }, ErrorIgnorer.INSTANCE);
   }

   /**
    * Clears the id and removes every pending hideRunnable; runs before start, cancel and fetch
    * handling.
    */
   public final void resetCouponState() {
      this.currentCouponId = -1L;
      this.handler.removeCallbacks(this.hideRunnable);
   }

   /**
    * Empty companion built once in the static initializer; it has no other members.
    */
   public static final class Companion {
      public Companion() {
      }

      public Companion(DefaultConstructorMarker constructorMarker) {
         this();
      }
   }
}
