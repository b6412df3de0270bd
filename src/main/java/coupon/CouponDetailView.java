/*
 * Declares the callbacks a coupon panel exposes for showing detail, refreshing or hiding the
 * entrance, dismissing views and handling clicks, plus a static helper that fills an omitted
 * showCouponDetail argument.
 */
package coupon;

public interface CouponDetailView {
   void showCouponDetail(long couponId, boolean flag);

   void refreshEntrance();

   void dismissManagerView();

   void hideCouponEntrance();

   void releasePickDialog();

   void handleCouponClick(long id);

   public static final class DefaultImpls {
      public static void showCouponDetail$default(CouponDetailView view, long couponId, boolean flag, int mask, Object marker) {
         if (marker != null) {
            throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: showCouponDetail");
         } else {
            // Bit 2 of mask marks flag as omitted, so it becomes false whatever value was passed.
            if ((mask & 2) != 0) {
               flag = false;
            }

            view.showCouponDetail(couponId, flag);
         }
      }
   }
}
