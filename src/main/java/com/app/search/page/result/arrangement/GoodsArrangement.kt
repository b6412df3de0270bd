package com.app.search.page.result.arrangement

/**
 * How the goods results are laid out: one column or two, and whether the list is in its
 * comprehensive (default) order. The goods page sends it when the layout changes; the result
 * toolbar draws its arrangement button from it.
 */
data class GoodsArrangement(val isSingleColumn: Boolean = false, val isComprehensive: Boolean = true)
