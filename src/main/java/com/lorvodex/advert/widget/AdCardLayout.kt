/*
 * Holds the parts the ad cards share: px conversion, a background colour kept as a resource,
 * corner clipping, and entry points that run layout DSL blocks. Children are given ids and
 * attached with bindViews. They are then placed through applyConstraints, which edits a
 * ConstraintSet cloned from the current layout and applies it back. Style blocks run at once in a
 * fresh ViewScope. The background resource and radius are kept in fields, so applyTheme can
 * resolve the colour again and the outline can follow any size.
 */
package com.lorvodex.advert.widget

import android.content.Context
import android.graphics.Outline
import android.view.View
import android.view.ViewOutlineProvider
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.ConstraintSet
import androidx.core.content.ContextCompat
import app.share.layout.dsl.ConstraintBuilder
import app.share.layout.dsl.ConstraintScope
import app.share.layout.dsl.ViewScope
import lib.core.utils.screen.ScreenUtils

/**
 * Base of the ad cards: a ConstraintLayout whose children are placed by constraint blocks and
 * styled by style blocks, with a background colour resource and rounded corners. The card views
 * call the same blocks under several names (applyConstraints/constrainAll/constrainChildren/
 * buildConstraints/constraints; applyViewScope/applyCardScope/applyStyle/applyStyles/styleViews/
 * styleChildren/buildStyles/constrain; bindViews/addViews/registerId).
 */
open class AdCardLayout(context: Context) : ConstraintLayout(context) {
    /**
     * 0 means no colour resource was set, and applyTheme then leaves the background as it is.
     */
    private var backgroundColorResId = 0
    /**
     * Read by the outline provider each time the outline is computed, not copied into it.
     */
    private var cornerRadius = 0f

    /**
     * Goes through ScreenUtils, while dpToPxExact and dpFloat use this view's display density
     * directly.
     */
    fun dp(dp: Int): Int = ScreenUtils.dpToPx(dp.toFloat())

    fun dpToPx(dp: Int): Int = dp(dp)

    /**
     * Rounds to the nearest pixel: at density 2.75, 3f dp is 8.25 and gives 8 px, while dpFloat
     * keeps 8.25.
     */
    fun dpToPxExact(dp: Float): Int = Math.round(dp * resources.displayMetrics.density)

    fun dpFloat(dp: Float): Float = dp * resources.displayMetrics.density

    fun setBackgroundColorResId(colorRes: Int) {
        backgroundColorResId = colorRes
        setBackgroundColor(ContextCompat.getColor(context, colorRes))
    }

    /** Clips the card to corners of radius px (0: square). */
    fun setRadius(radius: Float) {
        cornerRadius = radius
        // The provider reads the view's width and height each time it is asked, so the rounded
        // corners follow later size changes without another call to setRadius.
        outlineProvider = object : ViewOutlineProvider() {
            override fun getOutline(view: View, outline: Outline) {
                outline.setRoundRect(0, 0, view.width, view.height, cornerRadius)
            }
        }
        // Children are clipped only for a positive radius. At 0 the provider is still installed,
        // but nothing is clipped.
        clipToOutline = radius > 0f
    }

    /** After a theme change: colours from resources are resolved again. */
    open fun applyTheme() {
        if (backgroundColorResId != 0) {
            setBackgroundColorResId(backgroundColorResId)
        }
        // Only direct children that are AdTextView are refreshed; deeper views and other view
        // types keep their resolved colours.
        for (i in 0 until childCount) {
            (getChildAt(i) as? AdTextView)?.applyTheme()
        }
    }

    /** Gives each view its id and adds it to the card. */
    fun bindViews(views: Array<out Pair<View, Int>>) {
        for ((view, id) in views) {
            view.id = id
            // A view that already has a parent only gets its id. Adding it again would throw,
            // because a view can have just one parent.
            if (view.parent == null) {
                addView(view)
            }
        }
    }

    fun addViews(views: Array<out Pair<View, Int>>) = bindViews(views)

    fun registerId(vararg views: Pair<View, Int>) = bindViews(views)

    fun applyViewScope(block: ViewScope.() -> Unit) {
        // A new ViewScope is made for each call, and the block runs right away.
        ViewScope().block()
    }

    fun applyCardScope(block: ViewScope.() -> Unit) = applyViewScope(block)

    fun applyStyle(block: ViewScope.() -> Unit) = applyViewScope(block)

    fun applyStyles(block: ViewScope.() -> Unit) = applyViewScope(block)

    fun styleViews(block: ViewScope.() -> Unit) = applyViewScope(block)

    fun styleChildren(block: ViewScope.() -> Unit) = applyViewScope(block)

    fun buildStyles(block: ViewScope.() -> Unit) = applyViewScope(block)

    fun constrain(block: ViewScope.() -> Unit) = applyViewScope(block)

    /** Runs the constraint block on the card's current constraints and applies the result. */
    fun applyConstraints(block: ConstraintScope.() -> Unit) {
        // Cloning starts from the params the children have now, so the block only needs to state
        // what it changes.
        val set = ConstraintSet()
        set.clone(this)
        // The children must already have their ids (see bindViews), because the set keys its
        // constraints by view id.
        ConstraintScope(set).block()
        set.applyTo(this)
    }

    fun constrainAll(block: ConstraintScope.() -> Unit) = applyConstraints(block)

    fun constrainChildren(block: ConstraintScope.() -> Unit) = applyConstraints(block)

    fun buildConstraints(block: ConstraintScope.() -> Unit) = applyConstraints(block)

    fun constraints(block: ConstraintScope.() -> Unit) = applyConstraints(block)

    /**
     * Runs the scope's constrain for this one view, still on a clone of the whole card's
     * constraints.
     */
    fun constrainView(view: View, block: ConstraintBuilder.() -> Unit) = applyConstraints { constrain(view, block) }

    fun updateConstraints(view: View, block: ConstraintBuilder.() -> Unit) = constrainView(view, block)
}
