package lanbevio.search.model

/**
 * 商城  常用分类的数据类
 */
data class StoreSearchCategory(
    val link: String = "",
    val title: String = "",
    val image: String = ""
)
