package com.lorvodex.alpha.util

/** Short forms of large counts: 12345 reads 1.2w; below ten thousand the number is shown whole. */
object NumberFormatter {
    @JvmStatic
    fun formatNumber(number: Int): String {
        if (number < 10000) return number.toString()
        val tenThousands = number / 1000 / 10.0
        return (if (tenThousands % 1.0 == 0.0) tenThousands.toInt().toString() else String.format("%.1f", tenThousands)) + "w"
    }
}
