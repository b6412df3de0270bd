/*
 * Plays one video entry of a landing page inline and sends autoplay, pause and stop events with
 * elapsed time. bind sizes the widget, fills a RedVideoData with the resolved URL, cover and
 * player settings, starts playback shortly afterwards and installs a state listener. The listener
 * and onViewAttached depend on the position and tag that bind sets. Scroll callbacks pause and
 * resume the video, and onViewRecycled releases the player.
 */
package com.lorvodex.advert.canvas.list

import android.view.View
import android.widget.ImageView
import androidx.lifecycle.LifecycleOwner
import com.lorvodex.ads.R
import com.lorvodex.advert.canvas.ItemVisibilityHelper
import com.lorvodex.advert.canvas.LifecycleViewHolder
import com.lorvodex.advert.widget.AdvertVideoWidget
import com.lorvodex.entities.ad.LandingPageResource
import com.lorvodex.redplayer.model.RedVideoData
import ads.tracking.AdvertTracker
import lib.base.ads.media.TrackHelper
import com.lorvodex.redplayer.model.PlayerState as VideoStatus
import lib.core.utils.screen.ScreenUtils

/**
 * VideoItemViewHolder
 *
 */
class VideoItemViewHolder(view: View, lifecycleOwner: LifecycleOwner) :
    LifecycleViewHolder(view, lifecycleOwner),
    ItemVisibilityHelper.ItemVisibilityListener {

    private val videoWidget: AdvertVideoWidget = view.findViewById(R.id.videoWidget)
    /**
     * Holds the page position from the latest bind. The state listener reads it through the field
     * when each event occurs.
     */
    private var position = 0

    /**
     * Set each time the player enters STATE_PLAYING. Pause and completion events report the
     * current time minus this value, in milliseconds.
     */
    private var startTime: Long = 0

    /**
     * Uses the same formula as ImageItemViewHolder: the height is the screen width divided by the
     * ratio.
     */
    fun setAspectRatio(aspectRatio: Float) {
        val layoutParams = videoWidget.layoutParams
        layoutParams.height = (ScreenUtils.screenWidth() / aspectRatio).toInt()
        videoWidget.layoutParams = layoutParams
    }

    fun bind(resource: LandingPageResource, position: Int) {
        this.position = position
        val id = resource.id
        // Example: width 16 and height 9 give a ratio of about 1.78, which makes the widget 607 px
        // tall on a 1080 px wide screen.
        val aspectRatio = resource.width.toFloat() / resource.height.toFloat()
        setAspectRatio(aspectRatio)
        // A missing videoInfo passes an empty string to resolveVideoUrl.
        val uri = resource.videoInfo?.resourceUrl ?: ""
        val newUrl = TrackHelper.instance.resolveVideoUrl(uri)

        val redVideoData = RedVideoData()
        redVideoData.setVideoUrl(newUrl)
        redVideoData.setCoverUrl(resource.videoInfo?.imageUrl.toString())
        redVideoData.setAutoStart(true)
        redVideoData.setLooping(false)
        redVideoData.setAspectRatio(aspectRatio)
        redVideoData.setPlayerConfig(TrackHelper.instance.playerConfig())
        redVideoData.setMute(false)
        videoWidget.onDataBound(redVideoData)
        // The video is rewound to 0 now, and startPlay runs 300 ms later through the widget's
        // message queue.
        videoWidget.seekTo(0L)

        videoWidget.postDelayed({
            videoWidget.startPlay()
        }, 300)
        // The listener is replaced on each bind and captures this bind's resource id.
        videoWidget.setVideoStatusListener(object : AdvertVideoWidget.VideoStatusListener {
            override fun onStateChanged(state: VideoStatus) {
                when (state) {
                    // Each entry into the playing state, including a resume after a pause, sends
                    // another autoplay event and restarts the clock. A pause duration therefore
                    // covers only the latest stretch of playing.
                    VideoStatus.STATE_PLAYING -> {
                        AdvertTracker.INSTANCE.sendVideoAutoplayEvent(id, this@VideoItemViewHolder.position)
                        startTime = System.currentTimeMillis()
                    }
                    VideoStatus.STATE_COMPLETED -> {
                        AdvertTracker.INSTANCE.sendVideoStopEvent(id, this@VideoItemViewHolder.position, System.currentTimeMillis() - startTime)
                    }
                    VideoStatus.STATE_PAUSED -> {
                        AdvertTracker.INSTANCE.sendVideoPauseEvent(id, this@VideoItemViewHolder.position, System.currentTimeMillis() - startTime)
                    }
                    else -> {
                    }
                }
            }
        })
        itemView.tag = id
    }

    /**
     * The video resumes when scrolling comes to rest and pauses while the user drags.
     */
    override fun onScrollIdle() {
        videoWidget.resumePlay()
    }

    override fun onScrollDragging() {
        videoWidget.pausePlay()
    }

    override fun onRecycle() {
        super.onRecycle()
        // Clears the play button's image and stops it from drawing when this holder is recycled.
        val videoPlayBtn = videoWidget.findViewById<ImageView>(R.id.videoPlayBtn)
        videoPlayBtn.setImageDrawable(null)
        videoPlayBtn.setWillNotDraw(true)
    }

    /**
     * Posted to the widget's message queue rather than called directly. ListPageViewHolder.play
     * calls this on the first visible video.
     */
    fun playVideo() {
        videoWidget.post {
            videoWidget.startPlay()
        }
    }

    override fun onViewAttached() {
        super.onViewAttached()
        val resourceId = itemView.tag as String
        // The cast requires that bind has already stored the resource id as a String.
        AdvertTracker.INSTANCE.updateLastItem(adapterPosition, resourceId)
    }

    override fun onViewRecycled() {
        super.onViewRecycled()
        // Releases the player once RecyclerView recycles this holder. A later bind supplies fresh
        // data through onDataBound.
        videoWidget.release()
    }
}
