/*
 * Carries one integer coin balance; @Keep keeps code shrinking from removing or renaming it.
 */
package com.lorvodex.alpha.gift.bean

import androidx.annotation.Keep

@Keep
data class CoinBean(
        val balance: Int
)
