/*
 * Renders one beautify setting as a list row: bind fills an item view with the setting's circular
 * icon and name, marks it selected or not, and pads it by where the row sits among itemCount rows.
 * The list code is expected to inflate the layout from getLayoutId and call bind before anything
 * reads the view accessors. Equality covers only the selection flag and the setting, so two rows
 * that differ only in itemCount compare equal.
 */
package com.lorvodex.alpha.telrorio.beautify

import android.content.res.Resources
import android.util.TypedValue
import android.view.View
import android.widget.TextView
import alpha.beautify.UserBeautifyItemSetting
import app.presenter.list.ListItem
import com.lorvodex.alpha.R.drawable
import com.lorvodex.alpha.R.id
import com.lorvodex.alpha.R.layout
import com.lorvodex.widgets.XYImageView
import app.share.image.AvatarShape
import app.share.image.ImageRequest

class
BeautifyViewModel(private val selected: Boolean, val settings: UserBeautifyItemSetting, private val itemCount: Int) : ListItem() {

    // Assigned in bind. Reading it or the views below before bind throws. The views resolve
    // against the most recently bound itemView on each access.
    private lateinit var itemView: View

    // Each accessor looks its child up again on every read, and the cast throws if the bound
    // layout lacks that id or holds a view of another type.
    val iconView: XYImageView get() = itemView.findViewById<View>(id.iconImageView) as XYImageView
    val coverView: View get() = itemView.findViewById<View>(id.coverView) as View
    val titleView: TextView get() = itemView.findViewById<View>(id.nameView) as TextView

    override fun getLayoutId(): Int {
        return layout.alpha_item_beautify_settings
    }

    override fun getName(): String {
        return settings.remoteSetting.type.toString()
    }

    override fun bind(itemView: View, position: Int) {
        this.itemView = itemView
        itemView.isSelected = selected
        // The icon is requested as a circle 40dp on each side, converted with the system display
        // metrics, so at a density of 2.0 the request asks for 80 by 80 px.
        iconView.loadImage(
                ImageRequest(settings.remoteSetting.iconUrl,
                        TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 40f, Resources.getSystem().displayMetrics).toInt(),
                        TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 40f, Resources.getSystem().displayMetrics).toInt(),
                        AvatarShape.CIRCLE,
                        0,
                        drawable.alpha_beautify_image_holder,
                        null,
                        0,
                        0f))
        titleView.text = settings.remoteSetting.name
        // 选中状态文字加粗
        titleView.paint.isFakeBoldText = selected
        if (selected) {
            coverView.setBackgroundResource(drawable.alpha_selector_bg_item_beautify)
        }

        // The outer edge of the first and last rows gets 19dp and every other side 14dp; at a
        // density of 3.0 that is 57 px and 42 px.
        val marginLeft = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 19f, Resources.getSystem().displayMetrics).toInt()
        val margin = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 14f, Resources.getSystem().displayMetrics).toInt()
        // With a single row, position 0 matches here first, so that row gets 19dp on the left but
        // only 14dp on the right.
        if (position == 0) {
            itemView.setPadding(marginLeft, itemView.paddingTop, margin, itemView.paddingBottom)
        } else if (position == itemCount - 1) {
            itemView.setPadding(margin, itemView.paddingTop, marginLeft, itemView.paddingBottom)
        } else {
            itemView.setPadding(margin, itemView.paddingTop, margin, itemView.paddingBottom)
        }
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (javaClass != other?.javaClass) return false
        other as BeautifyViewModel

        if (selected != other.selected) return false
        if (settings != other.settings) return false

        return true
    }

    // Combines the same two fields that equals compares, keeping equal rows at equal hash codes.
    override fun hashCode(): Int {
        var result = selected.hashCode()
        result = 31 * result + settings.hashCode()
        return result
    }

}
