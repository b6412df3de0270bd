/*
 * Builds the feedback anchor icon for an ad row from the row's context: hidden, center-cropped,
 * and a new view on each invoke.
 */
package com.lorvodex.lanbevio.search.result.notes.item.ads

import android.view.View
import android.widget.ImageView
import com.lorvodex.lanbevio.R

class AnchorViewFactory(private val itemView: View) : () -> ImageView {
    override fun invoke(): ImageView {
        return ImageView(itemView.context).apply {
            setImageResource(R.drawable.red_view_feed_back_anchor_view)
            scaleType = ImageView.ScaleType.CENTER_CROP
            visibility = View.INVISIBLE
        }
    }

}
