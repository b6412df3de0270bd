/*
 * Builds a new CouponPresenter on every invoke, so each AlphaCoreFactory() call returns a fresh
 * instance.
 */
package com.lorvodex.alpha.audience

import coupon.presenter.CouponPresenter

object AlphaCoreFactory : () -> CouponPresenter {
    override fun invoke(): CouponPresenter {
        return CouponPresenter()
    }
}
