/*
 * Carries share data that Gson fills from JSON, mapping keys such as desc, thumb and webpage_url
 * to renamed properties; only hostNickName may be null.
 */
package com.lorvodex.alpha.bean

import com.google.gson.annotations.SerializedName

data class LiveShareInfo(
    @SerializedName("path")
    val path: String,
    @SerializedName("title")
    val title: String,
    @SerializedName("desc")
    val description: String,
    @SerializedName("thumb")
    var imageThumb: String,
    @SerializedName("user_name")
    val userName: String,
    @SerializedName("webpage_url")
    val sharedUrl: String,
    @SerializedName("nick_name")
    val hostNickName: String?,
)
