/*
 * Groups StoreSearchCategory items under a title that defaults to 常用分类 in the constructor.
 */
package lanbevio.search.model

data class StoreSearchCategories(
    val title: String = "常用分类",
    val type: String = "",
    val items: List<StoreSearchCategory>
)
