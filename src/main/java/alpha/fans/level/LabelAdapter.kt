/*
 * Shows FansLevelSubTitle items as plain text labels in a RecyclerView. onCreateViewHolder builds
 * a full-width, wrap-height AlphaTextView in code, with no layout file. onBindViewHolder copies
 * each item's text, size, color and margins onto that view, so one view can show differently
 * styled labels as it is recycled.
 */
package alpha.fans.level

import android.view.Gravity
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.lorvodex.redview.multiadapter.ItemBinder
import com.lorvodex.alpha.ui.widget.AlphaTextView
import com.lorvodex.redview.multiadapter.KotlinViewHolder

class LabelAdapter : ItemBinder<FansLevelSubTitle, KotlinViewHolder>() {

    override fun onCreateViewHolder(inflater: LayoutInflater, parent: ViewGroup): KotlinViewHolder {
        return KotlinViewHolder(AlphaTextView(inflater.context).apply {
            gravity = Gravity.START
            layoutParams = RecyclerView.LayoutParams(
                    RecyclerView.LayoutParams.MATCH_PARENT,
                    RecyclerView.LayoutParams.WRAP_CONTENT
            )
        })
    }

    /**
     * The as? cast turns binding into a no-op when the holder's container view is not an
     * AlphaTextView.
     */
    override fun onBindViewHolder(holder: KotlinViewHolder, item: FansLevelSubTitle) {
        (holder.containerView as? AlphaTextView)?.apply {
            text = item.content
            textSize = item.textSize
            setTextColorResId(item.textColor)

            (layoutParams as RecyclerView.LayoutParams).apply {
                topMargin = item.topMargin
                bottomMargin = item.bottomMargin
                leftMargin = item.leftMargin
            }.let {
                // Assigning layoutParams again makes the view lay itself out with the new margins.
                // The right margin is never written, so it keeps whatever value the params already
                // held.
                layoutParams = it
            }
        }
    }

}
