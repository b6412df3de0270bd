/*
 * Shows PrivilegeItem entries as fixed-size icon tags in a RecyclerView. createTag builds an
 * 80x88dp AlphaTextView in code, and onBindViewHolder fills in the name and loads the icon at
 * 64x64dp. createTag is public, so callers can build the same view outside the adapter. Every dp
 * value is converted with the system display metrics, not the view's context.
 */
package app.limit.ui.tag

import android.content.Context
import android.content.res.Resources
import android.util.TypedValue
import android.view.Gravity
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.lorvodex.redview.multiadapter.ItemBinder
import app.cyvalia.data.PrivilegeItem
import lib.core.utils.screen.ScreenUtils
import com.lorvodex.alpha.ui.widget.AlphaTextView
import com.lorvodex.redview.multiadapter.KotlinViewHolder
import com.lorvodex.xhstheme.R

class TagAdapter : ItemBinder<PrivilegeItem, KotlinViewHolder>() {

    override fun onCreateViewHolder(inflater: LayoutInflater, parent: ViewGroup): KotlinViewHolder {
        return createTag(inflater.context)
    }

    fun createTag(context: Context): KotlinViewHolder {
        return KotlinViewHolder(AlphaTextView(context).apply {
            gravity = Gravity.CENTER_HORIZONTAL

            // Worked example on a 1080px-wide screen at 3x density, where 10dp is 30px and 80dp is
            // 240px: the margin is (1080 - 30 - 240*4.2)/4 = 42/4 = 10.5, truncated to 10px. On
            // screens narrower than about 346dp the result is negative.
            RecyclerView.LayoutParams(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 80f, Resources.getSystem().displayMetrics).toInt(),
                    TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 88f, Resources.getSystem().displayMetrics).toInt())
                    .apply {
                        // spacing so that 4.2 tags fit across the screen
                        rightMargin = (((ScreenUtils.getScreenWidth() - TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 10f, Resources.getSystem().displayMetrics).toInt())
                                - TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 80f, Resources.getSystem().displayMetrics).toInt() * 4.2) / 4).toInt()
                    }
                    .let { layoutParams = it }

            // setPadding replaces all four sides, so only a 2dp top padding remains.
            setPadding(0, TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 2f, Resources.getSystem().displayMetrics).toInt(), 0, 0)

            textSize = 11f
            // This sets a 6dp gap between the text and any compound drawable on the view.
            compoundDrawablePadding = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 6f, Resources.getSystem().displayMetrics).toInt()

            setTextColorResId(R.color.xhsTheme_colorGrayLevel2)
        })
    }

    /**
     * The cast is unchecked. Holders made by createTag always wrap an AlphaTextView.
     */
    override fun onBindViewHolder(holder: KotlinViewHolder, item: PrivilegeItem) {
        (holder.itemView as AlphaTextView).apply {
            text = item.name
            // The icon is requested at 64dp square, which fits inside the 80dp tag width.
            loadIcon(item.icon,
                    TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 64f, Resources.getSystem().displayMetrics).toInt(),
                    TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 64f, Resources.getSystem().displayMetrics).toInt(),
                    true)
        }
    }

}
