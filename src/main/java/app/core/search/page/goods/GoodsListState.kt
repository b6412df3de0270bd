/*
 * A plain mutable holder with no logic; items starts empty and every flag starts false.
 */
package app.core.search.page.goods

/**
 * The rows of the store goods list as StoreResultGoodsModel publishes them: the rows of a first
 * page (isRefresh / a new search) or the rows a further page adds (isLoadMore).
 */
class GoodsListState {
    val items: MutableList<Any> = ArrayList()
    var loading = false
    var isLoadMore = false
    var isRefresh = false

    /** A state the page is not to show (the list stays as it is). */
    var isIgnored = false
}
