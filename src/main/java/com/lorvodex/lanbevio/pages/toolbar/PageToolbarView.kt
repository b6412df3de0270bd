/*
 * Drives a toolbar layout with a status-bar spacer, a background, a divider, a title and three
 * icon slots (one left, two right) from state models. The models arrive in one of two ways:
 * bindModel replaces everything at once, while setAreaModel and setTitle update one slot at a
 * time. Each slot's model is kept in a field so that a later setAlphaAnim call can retint its
 * icon. setAlphaAnim fades the background views and the title, and blends each visible icon's tint
 * between a transparent-background color and its theme color through one shared ArgbEvaluator.
 * Clicks from all four views come out as a single stream of ToolbarClickAction values.
 */
package com.lorvodex.lanbevio.pages.toolbar

import android.animation.ArgbEvaluator
import android.content.Context
import android.graphics.Typeface
import android.util.AttributeSet
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import androidx.core.graphics.drawable.DrawableCompat

import com.lorvodex.xhstheme.R.color

import io.reactivex.Observable
import io.reactivex.functions.Function

import kotlinx.android.synthetic.main.lanbevio_page_head_layout.view.*

import lanbevio.toolbar.ToolbarClickAction
import lanbevio.toolbar.PageToolbarIconModel as ToolbarIconState
import lanbevio.toolbar.ToolbarTitleState
import lanbevio.toolbar.ToolbarUIState

import lib.common.widgets.utils.DisplayUtils
import app.core.utils.view.gone
import app.core.utils.view.isVisible
import app.core.utils.view.throttleClicks
import app.core.utils.view.visible
import app.share.theme.color.ColorUtils

class PageToolbarView @JvmOverloads constructor(context: Context,
                                                attrs: AttributeSet? = null,
                                                defStyleAttr: Int = 0)
    : LinearLayout(context, attrs, defStyleAttr) {

    /**
     * One evaluator is shared by bindIcon and setBtnColorProgressInner. It blends two ARGB colors
     * by a fraction.
     */
    private val argbEvaluator = ArgbEvaluator()

    /**
     * Holds the last value given to setAlphaAnim. bindIcon reads it, so an icon bound partway
     * through a fade starts with the tint that matches the current fade. Its starting value of 1
     * means the full theme color.
     */
    private var toolbarAlpha = 1.0f

    /**
     * Holds the model last bound to each icon slot. setBtnColorProgressInner reads these colors
     * when it retints, so they must be assigned whenever a slot is rebound.
     */
    private var leftOneModel : ToolbarIconState? = null
    private var rightOneModel : ToolbarIconState? = null
    private var rightTwoModel : ToolbarIconState? = null

    fun updateStatusBarHeight() {
        val height = DisplayUtils.getStatusBarHeight(context)
        statusBarArea.layoutParams.height = height
    }

    /**
     * A null model hides the icon. Otherwise the image source is chosen in order: an explicit
     * drawable, then the resource id (tinted when the theme color is positive). If neither is set,
     * the current image stays.
     */
    fun bindIcon(iconView: ImageView,model: ToolbarIconState?){
        if(model != null){

            iconView.visible()

            val drawable = model.drawable
            val resId = model.drawableResId
            val themeColor = model.svgColorResId

            if(drawable != null){
                iconView.setImageDrawable(drawable)
             }else if(resId != null ){
                if (themeColor != null && themeColor > 0) {
                    ColorUtils.setTintedImage(iconView, resId, themeColor, 0)
                }else {
                    iconView.setImageDrawable(ColorUtils.getDrawable(resId))
                }
            }

            // The blend fraction is toolbarAlpha. At 0 the tint is the transparent-background
            // color, which defaults to the white patch color; at 1 it is the theme color; at 0.5
            // each channel sits halfway between the two.
            if (themeColor != null && themeColor > 0) {
                val startColor = ColorUtils.getColor(model.svgColorResIdInTransparentBg ?: color.xhsTheme_colorWhitePatch1)
                val endColor = ColorUtils.getColor(themeColor)
                val to = argbEvaluator.evaluate(toolbarAlpha, startColor, endColor) as Int
                iconView.drawable.let {
                     DrawableCompat.setTint(iconView.drawable, to)
                }
            }

        }else{

            iconView.gone()

        }
    }

    /**
     * A null model leaves the view untouched. Non-empty text wins over textRes. A false isBold
     * keeps whatever typeface is already set. textSize goes through TextView.setTextSize, which
     * takes sp.
     */
    fun bindText(textView: TextView,model: ToolbarTitleState?){
        if(model != null){
            //Order: text > resId
            val textStr = model.text
            if (!textStr.isNullOrEmpty()) {
                textView.text = textStr
            } else {
                model.textRes?.let {
                    textView.text = textView.context.getString(it)
                }
            }

            if (model.isBold) {
                textView.typeface = Typeface.defaultFromStyle(Typeface.BOLD)
            }

            model.textSize?.let {
                textView.textSize = it.toFloat()
            }
        }
     }

     /**
      * Only the three icon slots are handled, so other actions such as the title click do nothing
      * here. The model is stored before binding so that later fades use its colors.
      */
     fun setAreaModel(area:ToolbarClickAction,model: ToolbarIconState?){
         when (area) {
             ToolbarClickAction.TOOLBAR_CLICK_LEFT_ONE -> {
                 leftOneModel = model
                 bindIcon(leftOneIv, model)
             }
             ToolbarClickAction.TOOLBAR_CLICK_RIGHT_ONE -> {
                 rightOneModel = model
                 bindIcon(rightOneIv, model)
             }
             ToolbarClickAction.TOOLBAR_CLICK_RIGHT_TWO -> {
                 rightTwoModel = model
                 bindIcon(rightTwoIv, model)
             }
             else -> {}
         }
     }

    //全量刷新
    fun bindModel(model: ToolbarUIState){
        // Rebinds every slot from the full state, and a null slot hides its icon. defaultAlpha is
        // applied last so that the fade tint lands on the icons that were just bound.
        leftOneModel = model.leftOne
        bindIcon(leftOneIv, model.leftOne)
        bindText(midOneTv, model.midOne)
        rightOneModel = model.rightOne
        bindIcon(rightOneIv, model.rightOne)
        rightTwoModel = model.rightTwo
        bindIcon(rightTwoIv, model.rightTwo)
        setAlphaAnim(model.defaultAlpha)
    }

    fun observeClicks(): Observable<ToolbarClickAction> {

        // Each view's throttled click stream is mapped to a fixed action. The merged stream emits
        // actions in the order the clicks arrive, and nothing is observed until it is subscribed.
        return Observable.merge(
                leftOneIv.throttleClicks().map(PageToolbarView.LeftOneClickMapper),
                midOneTv.throttleClicks().map(PageToolbarView.MidOneClickMapper),
                rightOneIv.throttleClicks().map(PageToolbarView.RightOneClickMapper),
                rightTwoIv.throttleClicks().map(PageToolbarView.RightTwoClickMapper))
    }

    /**
     * The mappers are stateless singletons, so every call to observeClicks reuses the same
     * instances.
     */
    private object LeftOneClickMapper : Function<Unit, ToolbarClickAction> {
        override fun apply(it: Unit): ToolbarClickAction {
            return ToolbarClickAction.TOOLBAR_CLICK_LEFT_ONE
        }
    }

    private object MidOneClickMapper : Function<Unit, ToolbarClickAction> {
        override fun apply(it: Unit): ToolbarClickAction {
            return ToolbarClickAction.TOOLBAR_CLICK_MID_ONE
        }
    }

    private object RightOneClickMapper : Function<Unit, ToolbarClickAction> {
        override fun apply(it: Unit): ToolbarClickAction {
            return ToolbarClickAction.TOOLBAR_CLICK_RIGHT_ONE
        }
    }


    private object RightTwoClickMapper : Function<Unit, ToolbarClickAction> {
        override fun apply(it: Unit): ToolbarClickAction {
            return ToolbarClickAction.TOOLBAR_CLICK_RIGHT_TWO
        }
    }

    /**
     * 增加Toolbar的透明度动画
     */
    fun setAlphaAnim(alpha: Float) {
        // The background step runs first and records toolbarAlpha. The icons are then retinted
        // with the same fraction, which is meant to lie between 0 (transparent) and 1 (opaque).
        setBackgroundColorProgressInner(alpha)
        setBtnColorProgressInner(alpha)
    }

    fun setTitle(title: ToolbarTitleState?){
        bindText(midOneTv, title)
    }

    private fun setBackgroundColorProgressInner(alpha: Float) {
        // Storing the value here is what lets a later bindIcon match the current fade. The title
        // fades together with the background, so at 0 only the icons remain visible.
        this.toolbarAlpha = alpha
        statusBarArea.alpha = alpha
        toolbarBg.alpha = alpha
        midOneTv.alpha = alpha
        dividerLine.alpha = alpha
    }

    private fun setBtnColorProgressInner(alpha: Float) {
        // Slots that are not visible, or that are visible but have no drawable, are skipped.
        // Unlike bindIcon, a slot with no theme color is still tinted here, toward the gray level
        // 1 default.
        val leftOneShowIv: ImageView? = if(leftOneIv.isVisible()){
            leftOneIv
        }else{
            null
        }
        leftOneShowIv?.drawable?.let {
            val startColor = ColorUtils.getColor(leftOneModel?.svgColorResIdInTransparentBg ?: color.xhsTheme_colorWhitePatch1)
            val endColor = ColorUtils.getColor(leftOneModel?.svgColorResId ?: color.xhsTheme_colorGrayLevel1)
            val to = argbEvaluator.evaluate(alpha, startColor, endColor) as Int
            DrawableCompat.setTint(leftOneIv.drawable, to)
        }

        // Follows the same rule as the left slot, using the colors stored in rightOneModel.
        val rightOneShowIv: ImageView? = if(rightOneIv.isVisible()){
            rightOneIv
        }else{
            null
        }
        rightOneShowIv?.drawable?.let {
            val startColor = ColorUtils.getColor(rightOneModel?.svgColorResIdInTransparentBg ?: color.xhsTheme_colorWhitePatch1)
            val endColor = ColorUtils.getColor(rightOneModel?.svgColorResId ?: color.xhsTheme_colorGrayLevel1)
            val to = argbEvaluator.evaluate(alpha, startColor, endColor) as Int
            DrawableCompat.setTint(rightOneIv.drawable, to)
        }

        // Follows the same rule as the left slot, using the colors stored in rightTwoModel.
        val rightTwoShowIv: ImageView? = if(rightTwoIv.isVisible()){
            rightTwoIv
        }else{
            null
        }
        rightTwoShowIv?.drawable?.let {
            val startColor = ColorUtils.getColor(rightTwoModel?.svgColorResIdInTransparentBg ?: color.xhsTheme_colorWhitePatch1)
            val endColor = ColorUtils.getColor(rightTwoModel?.svgColorResId ?: color.xhsTheme_colorGrayLevel1)
            val to = argbEvaluator.evaluate(alpha, startColor, endColor) as Int
            DrawableCompat.setTint(rightTwoIv.drawable, to)
        }
    }
}
