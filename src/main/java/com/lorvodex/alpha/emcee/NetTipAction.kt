/*
 * Singleton callback that shows the network tip string as a toast on each call.
 */
package com.lorvodex.alpha.emcee

import com.lorvodex.alpha.R
import app.core.alpha.utils.Toast

/**
 * 展示网络提示文案
 */
object NetTipAction : Function0<Unit> {
    override fun invoke() {
        Toast.show(R.string.alpha_net_tip_telrorio)
    }
}
