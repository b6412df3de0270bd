/*
 * Binds one button entry of a landing page to a styled button and reports its impressions and
 * clicks. bind copies text, colors, margins and size from the resource's buttonInfo, installs the
 * click handler and stores the resource in itemView.tag. onViewAttached reads that tag back, so
 * bind must run before the view is attached. The position given to bind is the enclosing page's
 * position in the outer list, not this item's, and the click and impression events both send it.
 */
package com.lorvodex.advert.canvas.list

import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import android.text.TextUtils
import android.view.View
import android.widget.Button
import android.widget.FrameLayout
import androidx.lifecycle.LifecycleOwner
import com.lorvodex.ads.R
import com.lorvodex.advert.canvas.LifecycleViewHolder
import com.lorvodex.android.xhscomm.router.Routers
import com.lorvodex.entities.ad.LandingPageResource
import ads.tracking.AdvertTracker
import app.ad.log.AppLogger
import lib.core.utils.screen.ScreenUtils
import app.core.utils.view.ViewUtils

/**
 * Control of button item.
 *
 */
class ButtonItemViewHolder(
    view: View,
    lifecycleOwner: LifecycleOwner
) : LifecycleViewHolder(view, lifecycleOwner) {

    private val buttonContainer: View = view.findViewById(R.id.button_container)
    private val button: Button = view.findViewById(R.id.button)

    /**
     * Holds the page position from the latest bind. The click handler reads it through
     * this.position at click time, and onViewAttached reads it for the impression event.
     */
    private var position = 0

    fun bind(resource: LandingPageResource, position: Int) {
        this.position = position
        // Without buttonInfo nothing is styled and itemView.tag is left as it was.
        val buttonInfo = resource.buttonInfo ?: return

        button.text = buttonInfo.text
        // set button color
        val drawable = button.background as GradientDrawable
        // mutate gives this button its own drawable state, so the color and stroke set below do
        // not change other buttons that share the same background resource.
        drawable.mutate()

        // Fill and border share one try block, so a foregroundColor that Color.parseColor rejects
        // skips the border too. The stroke width of 2 is in pixels.
        try {
            drawable.setColor(Color.parseColor(buttonInfo.foregroundColor))
            drawable.setStroke(2, Color.parseColor(buttonInfo.boarderColor))
            button.background = drawable
        } catch (e: Exception) {
            AppLogger.log("unknown button foreground color ${buttonInfo.foregroundColor}")
        }

        // Each remaining color is parsed in its own try block, so one bad value leaves the others
        // applied.
        try {
            buttonContainer.setBackgroundColor(Color.parseColor(buttonInfo.backgroundColor))
        } catch (e: Exception) {
            AppLogger.log("unknown button background color ${buttonInfo.backgroundColor}")
        }

        try {
            button.setTextColor(Color.parseColor(buttonInfo.textColor))
        } catch (e: Exception) {
            AppLogger.log("unknown button text color ${buttonInfo.textColor}")
        }

        // The cast requires the button's parent to be a FrameLayout.
        button.layoutParams = (button.layoutParams as FrameLayout.LayoutParams).apply {
            topMargin = ScreenUtils.dpToPx(buttonInfo.marginTop)
            bottomMargin = ScreenUtils.dpToPx(buttonInfo.marginBottom)

            // Example: a resource of width 300 and height 44 gives a fixed 300 x 44 dp button with
            // no side margins. If either value is 0 or negative, the button fills the width minus
            // 60 dp on each side and wraps its height.
            if (resource.width > 0 && resource.height > 0) {
                this.width = ScreenUtils.dpToPx(resource.width.toFloat())
                this.height = ScreenUtils.dpToPx(resource.height.toFloat())
                this.leftMargin = 0
                this.rightMargin = 0
            } else {
                // set width and height to default
                this.width = FrameLayout.LayoutParams.MATCH_PARENT
                this.height = FrameLayout.LayoutParams.WRAP_CONTENT
                this.leftMargin = ScreenUtils.dpToPx(60f)
                this.rightMargin = ScreenUtils.dpToPx(60f)
            }
        }


        // The listener is replaced on every bind and captures this bind's buttonInfo and resource.
        // A null or empty link skips navigation, but the click is still tracked.
        ViewUtils.setClickListener(button) {
            if (!TextUtils.isEmpty(buttonInfo.link)) {
                Routers.build(buttonInfo.link).open(button.context)
            }
            AdvertTracker.INSTANCE.sendButtonClick(resource.id, buttonInfo.text, buttonInfo.link, this.position)
        }
        // The whole resource is stored so that onViewAttached can read both its id and its
        // buttonInfo.
        itemView.tag = resource
    }

    override fun onViewAttached() {
        super.onViewAttached()
        val resource = itemView.tag as LandingPageResource
        // adapterPosition is this item's index in the inner list, while position is the page's
        // index.
        AdvertTracker.INSTANCE.updateLastItem(adapterPosition, resource.id)
        resource.buttonInfo?.let {
            AdvertTracker.INSTANCE.sendButtonImpression(resource.id, it.text, it.link, position)
        }
    }
}
