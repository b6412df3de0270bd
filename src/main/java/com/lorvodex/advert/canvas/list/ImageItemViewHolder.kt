/*
 * Shows one image entry of a landing page and reports to the tracker when its view is attached.
 * The image keeps the resource's proportions at full screen width. bind stores the resource id in
 * itemView.tag, and onViewAttached reads it back.
 */
package com.lorvodex.advert.canvas.list

import android.view.View
import androidx.lifecycle.LifecycleOwner
import com.facebook.drawee.view.SimpleDraweeView
import com.lorvodex.ads.R
import com.lorvodex.advert.canvas.LifecycleViewHolder
import com.lorvodex.entities.ad.LandingPageResource
import ads.tracking.AdvertTracker
import lib.core.utils.screen.ScreenUtils

/**
 * Control of image item.
 *
 */
class ImageItemViewHolder(view: View, lifecycleOwner: LifecycleOwner) : LifecycleViewHolder(view, lifecycleOwner) {

    private val image: SimpleDraweeView = view.findViewById(R.id.image)

    /**
     * The height is the screen width divided by the ratio. For example, on a 1080 px wide screen,
     * width 300 and height 200 give a ratio of 1.5 and a height of 720 px. The width stays as set
     * in the layout.
     */
    fun setAspectRatio(aspectRatio: Float) {
        val layoutParams = image.layoutParams
        layoutParams.height = (ScreenUtils.screenWidth() / aspectRatio).toInt()
        image.layoutParams = layoutParams
    }

    fun bind(resource: LandingPageResource) {
        // With a height of 0, no ratio is applied, so the height from the layout or from an
        // earlier bind is kept.
        if (resource.height != 0) {
            setAspectRatio(resource.width.toFloat() / resource.height.toFloat())
        }
        val uri = resource.imageInfo?.resourceUrl
        image.setImageURI(uri)
        itemView.tag = resource.id
    }

    override fun onViewAttached() {
        super.onViewAttached()
        // The cast requires that bind has already stored the resource id as a String.
        val resourceId = itemView.tag as String
        AdvertTracker.INSTANCE.updateLastItem(adapterPosition, resourceId)
    }
}
