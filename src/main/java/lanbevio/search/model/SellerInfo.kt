package lanbevio.search.model

/**
 * A seller (vendor) that the goods results recommend beside the goods.
 */
data class SellerInfo(
    val id: String = "",
    val name: String = "",
    val image: String = "",
    val link: String = ""
)
