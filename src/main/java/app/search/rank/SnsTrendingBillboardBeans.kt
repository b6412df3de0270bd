/*
 * Wraps billboard entries in a list that starts empty.
 */
package app.search.rank

data class SnsTrendingBillboardBeans(
    var list:  List<BillboardData> = arrayListOf(),
)
