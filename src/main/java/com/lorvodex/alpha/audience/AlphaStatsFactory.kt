/*
 * Builds a new GiftGuidePresenter on every invoke, so each AlphaStatsFactory() call returns a
 * separate instance.
 */
package com.lorvodex.alpha.audience

import app.alpha.audience.guide.GiftGuidePresenter

object AlphaStatsFactory : () -> GiftGuidePresenter {
    override fun invoke(): GiftGuidePresenter {
        return GiftGuidePresenter()
    }
}
