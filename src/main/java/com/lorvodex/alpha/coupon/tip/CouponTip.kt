package com.lorvodex.alpha.coupon.tip

import app.core.alpha.utils.Toast
import com.lorvodex.alpha.R

/** Short tips about the room's coupons. */
object CouponTip {
    /** The coupon of a chat message is no longer the room's current one. */
    @JvmStatic
    fun showInvalid() = Toast.show(R.string.alpha_coupon_invalid)
}
