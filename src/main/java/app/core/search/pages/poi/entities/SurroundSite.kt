package app.core.search.pages.poi.entities

import com.google.gson.annotations.SerializedName

/** A place near the page's place, as the around-site list answers it. */
data class SurroundSite(
    val id: String = "",
    val name: String = "",
    val image: String = "",
    val address: String = "",
    val distance: Long = 0L,
    val link: String = "",
    @SerializedName("category_id") val categoryId: String = "",
)
