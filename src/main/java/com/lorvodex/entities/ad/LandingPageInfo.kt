/*
 * Models the JSON of an ad's landing page as nested data classes: pages, each with a background
 * colour and resources, and each resource with image, video or button info. Only the top class is
 * Parcelable, and it goes through Gson. The whole tree is written as one JSON string and parsed
 * back, so the nested classes need no parcel code of their own.
 */
package com.lorvodex.entities.ad

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.Gson
import com.google.gson.annotations.SerializedName

/**
 * A native landing page of an ad (the canvas screen, CanvasApiService): its pages, shown one
 * after another; handed between screens as a parcel of its JSON form.
 */
data class LandingPageInfo(
        @SerializedName("page_id") val pageId: String = "",
        @SerializedName("pages") val pages: List<LandingPage> = emptyList()
) : Parcelable {

    /**
     * No file descriptors are written, hence 0.
     */
    override fun describeContents(): Int = 0

    /**
     * Gson reads the backing fields by reflection and uses the SerializedName keys, so the parcel
     * string has the same keys as the server JSON.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(Gson().toJson(this))
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<LandingPageInfo> {
            // Every parameter has a default, so Kotlin also emits a no-arg constructor that Gson
            // uses; a key missing from the JSON keeps its default, such as the white background
            // colour or an empty list.
            override fun createFromParcel(source: Parcel): LandingPageInfo =
                    Gson().fromJson(source.readString(), LandingPageInfo::class.java)

            override fun newArray(size: Int): Array<LandingPageInfo?> = arrayOfNulls(size)
        }
    }
}

/** One page: a list of image, video and button resources on a background colour. */
data class LandingPage(
        @SerializedName("background_color") val backgroundColor: String = "#FFFFFF",
        @SerializedName("resources") val resources: List<LandingPageResource> = emptyList()
)

/** One resource of a page; type is "image", "video" or "button", with its info. */
data class LandingPageResource(
        @SerializedName("id") val id: String = "",
        @SerializedName("type") val type: String = "",
        @SerializedName("width") val width: Int = 0,
        @SerializedName("height") val height: Int = 0,
        @SerializedName("image_info") val imageInfo: LandingImageInfo? = null,
        @SerializedName("video_info") val videoInfo: LandingVideoInfo? = null,
        @SerializedName("button_info") val buttonInfo: LandingButtonInfo? = null
)

data class LandingImageInfo(@SerializedName("resource_url") val resourceUrl: String = "")

data class LandingVideoInfo(
        @SerializedName("resource_url") val resourceUrl: String = "",
        @SerializedName("image_url") val imageUrl: String = ""
)

/** A button: its text and link, colours (#RRGGBB) and vertical margins in dp. */
data class LandingButtonInfo(
        @SerializedName("text") val text: String = "",
        @SerializedName("link") val link: String = "",
        @SerializedName("foreground_color") val foregroundColor: String = "",
        @SerializedName("boarder_color") val boarderColor: String = "",
        @SerializedName("background_color") val backgroundColor: String = "",
        @SerializedName("text_color") val textColor: String = "",
        @SerializedName("margin_top") val marginTop: Float = 0f,
        @SerializedName("margin_bottom") val marginBottom: Float = 0f
)
