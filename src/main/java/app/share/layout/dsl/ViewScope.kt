/*
 * Holds no state: each method acts at once on the view passed in, and the several names for
 * setting text or style all end in setText or textStyle.
 */
package app.share.layout.dsl

import android.view.ViewGroup
import android.widget.TextView
import androidx.core.widget.TextViewCompat
import com.lorvodex.advert.widget.AdTextView

/**
 * Receiver of an ad card's style block: texts from string resources and text appearances.
 */
class ViewScope {

    fun setText(view: TextView, stringRes: Int) {
        view.setText(stringRes)
    }

    fun text(view: TextView, stringRes: Int) = setText(view, stringRes)

    fun setTextRes(view: TextView, stringRes: Int) = setText(view, stringRes)

    fun textStyle(view: TextView, styleRes: Int) {
        // The appearance is applied first; an AdTextView then also records the resource in
        // textStyleRes, while other text views get only the appearance.
        TextViewCompat.setTextAppearance(view, styleRes)
        (view as? AdTextView)?.textStyleRes = styleRes
    }

    fun setTextStyle(view: TextView, styleRes: Int) = textStyle(view, styleRes)

    fun TextView.applyTextStyle(styleRes: Int) = textStyle(this, styleRes)

    /** Runs the label block once per child text view of the group and applies its style. */
    fun styleChildren(group: ViewGroup, block: LabelScope.() -> Unit) {
        for (i in 0 until group.childCount) {
            // Children that are not TextViews are skipped, and a new LabelScope per label means
            // the block starts from -2 each time.
            val child = group.getChildAt(i) as? TextView ?: continue
            val scope = LabelScope()
            scope.block()
            if (scope.style > 0) {
                textStyle(child, scope.style)
            }
        }
    }
}
