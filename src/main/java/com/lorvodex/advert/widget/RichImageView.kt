/*
 * Loads one image with each corner rounded by its own radius. It replaces the previous controller
 * and passes load events to an optional listener.
 */
package com.lorvodex.advert.widget

import android.content.Context
import com.facebook.drawee.backends.pipeline.Fresco
import com.facebook.drawee.controller.ControllerListener
import com.facebook.drawee.generic.RoundingParams
import com.facebook.imagepipeline.image.ImageInfo
import com.lorvodex.widgets.XYImageView

/**
 * Image view of the ad cards that loads an image with its own corner radii (top-left, top-right,
 * bottom-right, bottom-left, px) and reports the load to a listener.
 */
class RichImageView(context: Context) : XYImageView(context) {

    fun setImageUrl(url: String, cornersRadii: FloatArray, listener: ControllerListener<ImageInfo>? = null) {
        // cornersRadii needs at least four entries, in top-left, top-right, bottom-right,
        // bottom-left order. Fewer entries throw ArrayIndexOutOfBoundsException, and extra ones
        // are ignored.
        hierarchy.roundingParams = RoundingParams.fromCornersRadii(cornersRadii[0], cornersRadii[1], cornersRadii[2], cornersRadii[3])
        controller = Fresco.newDraweeControllerBuilder()
                .setUri(url)
                .setControllerListener(listener)
                .setOldController(controller)
                .build()
    }
}
