/*
 * Overlays a decoration image on an avatar view, or hides itself when there is no image URL. With
 * a URL, it waits for the avatar's next layout pass. It then loads the image stretched to fit and
 * moves itself with margins so it sits centered on the avatar.
 */
package com.lorvodex.alpha.audience.view

import android.annotation.TargetApi
import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.view.ViewGroup
import com.facebook.drawee.drawable.ScalingUtils
import com.facebook.drawee.generic.GenericDraweeHierarchy
import app.core.utils.view.ViewUtils
import com.lorvodex.widgets.XYImageView

class AlphaAvatarDecorateView : XYImageView {
    constructor(context: Context) : super(context)
    constructor(context: Context, attrs: AttributeSet) : super(context, attrs)
    @TargetApi(21)
    constructor(context: Context, attrs: AttributeSet, defStyleAttr: Int) : super(context, attrs, defStyleAttr)
    constructor(context: Context, attrs: AttributeSet, defStyleAttr: Int, defStyleRes: Int) : super(context, attrs, defStyleAttr, defStyleRes)
    constructor(context: Context, hierarchy: GenericDraweeHierarchy) : super(context, hierarchy)

    fun decorateAvatar(avatarView: View, url: String?) {
        if (url == null || url.isEmpty()) {
            ViewUtils.hide(this)
            return
        }
        ViewUtils.show(this)
        // Centers the decoration over the avatar once the avatar has been laid out
        avatarView.post(Runnable {
            (hierarchy as GenericDraweeHierarchy?)?.setActualImageScaleType(ScalingUtils.ScaleType.FIT_XY)
            setImageURI(url)
            val avatarWidth = (avatarView.layoutParams as ViewGroup.MarginLayoutParams).width
            // This is how far the decoration extends past each side of the avatar. For example, a
            // measured width of 120 px over a 100 px avatar gives 10. The avatar width comes from
            // its layout params, so the avatar needs a fixed size.
            val frameMargin = (measuredWidth - avatarWidth) / 2
            val parentGroup = avatarView.parent as ViewGroup
            (layoutParams as ViewGroup.MarginLayoutParams).let {
                // The parent's padding is subtracted because margins start inside it. For example,
                // avatar left 40, overhang 10 and padding 8 give a leftMargin of 22. The top
                // offset reuses the horizontal overhang.
                it.leftMargin =
                        avatarView.left - frameMargin - parentGroup.paddingLeft
                it.topMargin =
                        avatarView.top - frameMargin - parentGroup.paddingTop
                layoutParams = it
            }
        })
    }
}
