/*
 * Stateless factory returning a new PanelProvider on every invocation.
 */
package com.lorvodex.alpha.emcee

import lib.base.alpha.panel.provider.PanelProvider

object ProviderFactory : Function0<PanelProvider> {
    override fun invoke(): PanelProvider = PanelProvider()
}
