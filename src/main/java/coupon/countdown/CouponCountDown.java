/*
 * Tracks one coupon's remaining time and reports it through CountDownDispatcher as CountDownEvent
 * objects tagged with type and id. The constructor records the given current timestamp together
 * with the local clock; startCountDown later subtracts the local time elapsed since then to get
 * the remaining duration. It then either posts an immediate finish or runs a CountDown whose ticks
 * and finish become events. cancel and isFinished act on the timer created by the latest start.
 */
package coupon.countdown;

import app.alpha.utils.AlphaLogger;
import app.countdown.CountDown;
import app.countdown.CountDownDispatcher;
import app.countdown.CountDownEvent;
import utils.core.DelayedTaskRunner;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class CouponCountDown {
   public CountDown timer;
   /**
    * Local wall-clock time when currentTimestamp was last set; startCountDown uses it to measure
    * how long ago that was.
    */
   public long startMillis;
   public final String type;
   public final long id;
   public final long endTimestamp;
   public long currentTimestamp;

   public CouponCountDown(String type, long id, long endTimestamp, long currentTimestamp) {
      super();
      this.type = type;
      this.id = id;
      this.endTimestamp = endTimestamp;
      this.currentTimestamp = currentTimestamp;
      this.setCurrentTimestamp(this.currentTimestamp);
   }

   /**
    * Static forwarders let the local callback classes inside startCountDown reach postUpdate and
    * postFinish.
    */
   public static final void forwardUpdate(CouponCountDown countDown, long id, long duration) {
      countDown.postUpdate(id, duration);
   }

   public static final void forwardFinish(CouponCountDown countDown, long id, boolean fromCancel) {
      countDown.postFinish(id, fromCancel);
   }

   public final long getId() {
      return this.id;
   }

   public final void setCurrentTimestamp(long currentTimestamp) {
      this.currentTimestamp = currentTimestamp;
      // local time at which the timestamp was taken, used to correct for elapsed time later
      this.startMillis = System.currentTimeMillis();
   }

   /**
    * Tick events carry the remaining duration with finished and fromCancel both false.
    */
   public final void postUpdate(long id, long duration) {
      CountDownDispatcher.INSTANCE.dispatch(new CountDownEvent(this.type, id, duration, false, false));
   }

   /**
    * Finish events carry duration 0 and finished true; fromCancel separates the already-expired
    * path from a countdown that ran out.
    */
   public final void postFinish(long id, boolean fromCancel) {
      CountDownDispatcher.INSTANCE.dispatch(new CountDownEvent(this.type, id, 0L, true, fromCancel));
   }

   public final long getCurrentTimestamp() {
      return this.currentTimestamp;
   }

   public final String getType() {
      return this.type;
   }

   /**
    * endTimestamp and currentTimestamp must be in milliseconds like elapsed. Example: endTimestamp
    * 100000, currentTimestamp 40000, set 5000 ms ago gives duration 100000 - 40000 - 5000 = 55000.
    */
   public final void startCountDown() {
      final long elapsed = System.currentTimeMillis() - this.startMillis;
      final long duration = this.endTimestamp - this.currentTimestamp - elapsed;
      StringBuilder builder = new StringBuilder();
      builder.append("startCountDown id=");
      builder.append(this.id);
      builder.append(",endTimestamp=");
      builder.append(this.endTimestamp);
      builder.append(",currentTimestamp=");
      builder.append(this.currentTimestamp);
      builder.append(", differenceTime=");
      builder.append(elapsed);
      builder.append(",duration = ");
      builder.append(duration);
      AlphaLogger.INSTANCE.log("CountDownManager", null, builder.toString());
      if (duration <= 0L) {
         // the end time has already passed, finish right away
         DelayedTaskRunner.post(new Runnable() {
            @Override
            public final void run() {
               CouponCountDown.forwardFinish(CouponCountDown.this, CouponCountDown.this.getId(), true);
            }
         });
      } else {
         // A new CountDown replaces timer on each start, so cancel and isFinished see only the
         // latest one.
         this.timer = new CountDown();
         CountDown currentTimer = this.timer;
         if (currentTimer != null) {
            final class TickCallback extends Lambda<Unit> implements Function1<Long, Unit> {
               public TickCallback() {
                  super(1);
               }

               /**
                * Each tick's value is forwarded as the event's duration.
                */
               public final void onTick(long it) {
                  CouponCountDown.forwardUpdate(CouponCountDown.this, CouponCountDown.this.getId(), it);
               }

               @Override
               public Unit invoke(Long it) {
                  this.onTick(it.longValue());
                  return Unit.INSTANCE;
               }
            }
            final class FinishCallback extends Lambda<Unit> implements Function0<Unit> {
               public FinishCallback() {
                  super(0);
               }

               @Override
               public Unit invoke() {
                  this.onFinish();
                  return Unit.INSTANCE;
               }

               /**
                * A countdown that runs out reports fromCancel false.
                */
               public final void onFinish() {
                  CouponCountDown.forwardFinish(CouponCountDown.this, CouponCountDown.this.getId(), false);
               }
            }
            currentTimer.startCountDown(duration, new TickCallback(), new FinishCallback());
         }

      }
   }

   /**
    * Does nothing when no timer was created, as before any start or after the already-expired
    * path.
    */
   public final void cancel() {
      CountDown currentTimer = this.timer;
      if (currentTimer != null) {
         currentTimer.cancelAll();
      }

   }

   /**
    * Returns true when no timer exists, otherwise whatever the timer reports.
    */
   public final boolean isFinished() {
      CountDown currentTimer = this.timer;
      if (currentTimer != null) {
         if (!currentTimer.isFinished()) {
            return false;
         }
      }

      return true;
   }
}
