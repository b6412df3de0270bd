/*
 * accept forwards each Throwable to an empty onError; the shared INSTANCE is fetchRobCoupon's
 * error consumer.
 */
package coupon.presenter;

import io.reactivex.functions.Consumer;

// Swallows errors of the coupon request.
public final class ErrorIgnorer<T> implements Consumer<Throwable> {
   public static final ErrorIgnorer INSTANCE = new ErrorIgnorer<>();

   public final void onError(Throwable it) {
   }

   @Override
   public void accept(Throwable error) {
      this.onError(error);
   }
}
