/*
 * Gson model of a search box: a model_type string plus optional ads, note topics, onebox and
 * mix-box parts, each null when absent from the JSON.
 */
package lanbevio.search.model

import com.google.gson.annotations.SerializedName

data class OneBoxBean(
    @SerializedName("model_type") val modelType: String? = null,
    val ads: AdInfo? = null,
    @SerializedName("note_topics") val noteTopics: SearchItemList? = null,
    val onebox: OneBoxItem? = null,
    @SerializedName("mix_box")val mixBox:MixBoxInfo? = null,
)
