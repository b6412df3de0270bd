package app.core.alioth.util

import android.content.Intent

/**
 * The id of the product that a product screen was opened for: the "goods_id" extra that its
 * launcher puts in, or "" when there is none.
 */
fun Intent.extractSource(): String = getStringExtra("goods_id").orEmpty()
