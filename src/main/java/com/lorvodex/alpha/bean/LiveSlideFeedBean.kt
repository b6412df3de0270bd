/*
 * Carries two optional lists of live feeds and two source strings, filled from JSON by Gson and
 * passed between Android components as a Parcelable. writeToParcel and CREATOR.createFromParcel
 * must follow the same order: each list as a presence flag, size and items, then the two strings.
 */
package com.lorvodex.alpha.bean

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class LiveSlideFeedBean(
  @SerializedName("feeds")
  val liveFeeds: List<LiveFeedInfo>? = null,

  @SerializedName("pre_feeds")
  val preLiveFeeds: List<LiveFeedInfo>? = null,

  @SerializedName("page_source")
  val slideSource: String?,

  @SerializedName("tag_source")
  val slideTagSource: String?,
) : Parcelable {
  override fun describeContents(): Int = 0

  override fun writeToParcel(parcel: Parcel, flags: Int) {
    // A list is written as flag 1, its size, then each item; flag 0 alone marks null, so an empty
    // list (1, 0) stays distinct from null.
    if (liveFeeds != null) {
      parcel.writeInt(1)
      parcel.writeInt(liveFeeds.size)
      liveFeeds.forEach { it.writeToParcel(parcel, 0) }
    } else {
      parcel.writeInt(0)
    }
    if (preLiveFeeds != null) {
      parcel.writeInt(1)
      parcel.writeInt(preLiveFeeds.size)
      preLiveFeeds.forEach { it.writeToParcel(parcel, 0) }
    } else {
      parcel.writeInt(0)
    }
    parcel.writeString(slideSource)
    parcel.writeString(slideTagSource)
  }

  companion object CREATOR : Parcelable.Creator<LiveSlideFeedBean> {
    override fun createFromParcel(parcel: Parcel): LiveSlideFeedBean {
      // Reads back in writeToParcel's order; for example, flag 1 and size 2 yields two
      // LiveFeedInfo items read one after another from the parcel.
      val liveFeeds = if (parcel.readInt() != 0) {
        val size = parcel.readInt()
        ArrayList<LiveFeedInfo>(size).apply {
          repeat(size) {
            add(LiveFeedInfo.CREATOR.createFromParcel(parcel))
          }
        }
      } else {
        null
      }

      val preLiveFeeds = if (parcel.readInt() != 0) {
        val size = parcel.readInt()
        ArrayList<LiveFeedInfo>(size).apply {
          repeat(size) {
            add(LiveFeedInfo.CREATOR.createFromParcel(parcel))
          }
        }
      } else {
        null
      }

      // These strings come after both lists, so they are read only once every feed item has been
      // consumed.
      val slideSource = parcel.readString()
      val slideTagSource = parcel.readString()

      return LiveSlideFeedBean(liveFeeds, preLiveFeeds, slideSource, slideTagSource)
    }

    override fun newArray(size: Int): Array<LiveSlideFeedBean?> {
      return arrayOfNulls(size)
    }
  }
}
