/*
 * Supplies coupon text helpers: a remaining-count label built from string resources and a toast
 * chosen by the user's role.
 */
package coupon.animation;

import android.content.Context;

import com.lorvodex.alpha.R;

import app.alpha.admin.AccountHolder;
import app.core.live.utils.FansTextFormatter;
import app.core.alpha.utils.Toast;

public final class CouponTextUtils {
   /**
    * Any value other than -1, including 0 or other negatives, goes through
    * FansTextFormatter.formatCount and is inserted into the residue template.
    */
   public static final String getResidueText(int couponNum, Context context) {
      String result;
      String text;
      // -1 stands for no limit on the number of coupons
      if (couponNum == -1) {
         text = context.getString(R.string.alpha_coupon_no_num_limit);
         result = text;
      } else {
         text = FansTextFormatter.INSTANCE.formatCount(couponNum);
         String residueText = context.getString(R.string.alpha_text_coupon_residue, new Object[]{text});
         result = residueText;
      }

      return result;
   }

   public static final void showClickMessageTip() {
      // Normal users get the audience tip; every other role gets the telrorio tip.
      if (AccountHolder.instance.getRole().isNormalUser()) {
         // Mask 2 marks the second argument as omitted, so the 0 passed is replaced by the
         // callee's default.
         Toast.show$default(Toast.companion, R.string.alpha_coupon_audience_click_msg_tip, 0, 2, null);
      } else {
         Toast.show$default(Toast.companion, R.string.alpha_coupon_telrorio_click_msg_tip, 0, 2, null);
      }

   }
}
