/*
 * Builds a new AlphaDataProvider on every invoke, so each AlphaDataProviderFactory() call returns
 * a separate instance.
 */
package com.lorvodex.alpha.audience

import app.module.alpha.data.provider.AlphaDataProvider

object AlphaDataProviderFactory : () -> AlphaDataProvider {
    override fun invoke(): AlphaDataProvider {
        return AlphaDataProvider()
    }
}
