/*
 * Builds a new GoodsPresenter on every invoke, so each GoodsPresenterFactory() call returns a
 * fresh instance.
 */
package com.lorvodex.alpha.audience

import live.goods.panel.GoodsPresenter

object GoodsPresenterFactory : () -> GoodsPresenter {
    override fun invoke(): GoodsPresenter {
        return GoodsPresenter()
    }
}
