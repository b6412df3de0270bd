/*
 * Shows a goods price, or a low and high price pair, as two single-line text views side by side in
 * a horizontal row aligned to the bottom. bindModel takes a range and hands its low and high
 * prices to bindPrices. bindPrices clears both views with styleTextView, then calls bindPrice with
 * position 0 for the primary view and 1 for the secondary. bindPrice writes the formatted price
 * into a string template and picks size, color, margin, strike-through or icon from the price type
 * and position, with scene selecting the smaller sizes. Each constructor creates the views and
 * then calls init, which attaches them, before any bind.
 */
package com.lorvodex.lanbevio.store.result.itemview.goods

import android.content.Context
import android.content.res.Resources
import android.graphics.Paint
import android.graphics.Typeface
import android.text.TextUtils
import android.util.AttributeSet
import android.util.TypedValue
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import search.helpers.ErrorReporter
import search.result.goods.recommend.GoodsPriceRange
import app.share.theme.color.ColorUtils
import app.modules.theme.font.FontUtils
import com.lorvodex.lanbevio.R
import com.lorvodex.lanbevio.entities.GoodsPriceInfo
import com.lorvodex.xhstheme.R as ThemeR

class ResultGoodsPriceView : LinearLayout {

    /**
     * Left-hand price view, bound with position 0 and the range's low price.
     */
    val primaryView: TextView
    /**
     * Right-hand price view, bound with position 1 and the range's high price.
     */
    val secondaryView: TextView

    // Display scene read from the lanbevio_scene attribute; SCENE_COMPACT uses smaller price text
    var scene = 1

    /**
     * Both constructors set the same row layout and must create the two views before init, because
     * init adds them as children. This one reads no attributes, so scene stays 1.
     */
    constructor(context: Context) : super(context) {
        setLayoutParams(
            LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT
            )
        )
        gravity = Gravity.BOTTOM
        orientation = HORIZONTAL
        primaryView = TextView(getContext())
        secondaryView = TextView(getContext())
        init()
    }

    /**
     * Passes attrs on to init so the lanbevio_scene attribute can set scene.
     */
    constructor(context: Context, attrs: AttributeSet) : super(context, attrs) {
        setLayoutParams(
            LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT
            )
        )
        gravity = Gravity.BOTTOM
        orientation = HORIZONTAL
        primaryView = TextView(getContext())
        secondaryView = TextView(getContext())
        init(attrs)
    }

    fun init(attrs: AttributeSet? = null) {
        if (attrs != null) {
            context.obtainStyledAttributes(attrs, R.styleable.LanbevioPriceViewScene)?.run {
                // Defaults to 1 when the attribute is absent. Any value other than SCENE_COMPACT
                // selects the regular sizes.
                scene = getInt(R.styleable.LanbevioPriceViewScene_lanbevio_scene, 1)
                // The TypedArray is recycled right after its single read and is not used again.
                recycle()
            }
        }

        // Add order fixes the layout: the primary price sits left of the secondary one. A second
        // init (a card's initViews) keeps the views where they are.
        if (primaryView.parent == null) addView(primaryView)
        if (secondaryView.parent == null) addView(secondaryView)
    }

    /**
     * Trims a decimal price to at most two places and drops trailing zeros: 12.50 gives 12.5,
     * 12.00 gives 12, 3.456 rounds to 3.46 and 0.00 gives 0. Null or empty input gives an empty
     * string.
     */
    fun formatPrice(input: String?): String {
        var result = ""
        if (!input.isNullOrEmpty()) {
            // Text without a dot, such as 199 or 1e3, is returned untouched and never parsed.
            if (!input.contains(".")) {
                result = input
            } else {
                var formatted: String

                try {
                    val d = input.toDouble()
                    formatted = String.format("%.2f", d)
                } catch (e: NumberFormatException) {
                    ErrorReporter.logThrowable(e)
                    return input
                }

                // String.format uses the default locale. Where the decimal separator is not a dot,
                // the text is returned untrimmed, e.g. 12,50.
                if (!formatted.contains(".")) {
                    result = formatted
                } else {
                    // Zeros are stripped only from the right, and the loop stops at the dot, so
                    // integer zeros survive: 100.00 becomes 100. and then 100.
                    while (formatted.endsWith("0")) {
                        formatted = formatted.substring(0, formatted.length - 1)
                    }

                    if (formatted.endsWith(".")) {
                        result = formatted.substring(0, formatted.length - 1)
                    } else {
                        result = formatted
                    }
                }
            }
        }
        return result
    }

    /** Gives both price views their plain look (bindPrices does the same before each bind). */
    fun initStyle() {
        styleTextView(primaryView)
        styleTextView(secondaryView)
    }

    /**
     * No method in this class sets the secondary view visible again, so it stays gone across later
     * binds.
     */
    fun hideSecondary() {
        secondaryView.visibility = View.GONE
    }

    /**
     * Resets what bindPrice changes and what would otherwise carry over from a previous bind: the
     * text, the left margin, the strike-through flag and the member icon. Text size, color,
     * typeface and gravity are left as they are.
     */
    fun styleTextView(view: TextView) {
        view.text = ""
        view.setLayoutParams(LayoutParams(LayoutParams.WRAP_CONTENT,
            LayoutParams.WRAP_CONTENT))
        // Replacing the paint flags with anti-alias alone clears the strike-through that
        // origin_price sets.
        view.getPaint().setFlags(Paint.ANTI_ALIAS_FLAG)
        view.setCompoundDrawables(null, null, null, null)
        view.setSingleLine()
        view.setLines(1)
        view.ellipsize = TextUtils.TruncateAt.END
    }

    /**
     * Position 0 is the primary view and any other value the secondary. A type other than the
     * three handled keeps the plain look from styleTextView, with just the price text.
     */
    fun bindPrice(view: TextView, position: Int, hasBonus: Boolean, info: GoodsPriceInfo) {
        val template = context.resources.getString(R.string.lanbevio_result_goods_price)
        // The price goes through formatPrice before it fills the template, so 12.50 appears as
        // 12.5 inside the template text.
        val price = String.format(template, formatPrice(info.price))
        view.text = price
        when (info.type) {
            "sale_price" -> {
                view.setIncludeFontPadding(false)
                view.gravity = Gravity.BOTTOM or Gravity.START
                view.setIncludeFontPadding(false)
                if (position == 0) {
                    val textSize = when (scene) {
                        SCENE_COMPACT -> 13f
                        else -> 15f
                    }
                    // Primary sale price: 15sp bold red, or 13sp in the compact scene.
                    view.setTextSize(TypedValue.COMPLEX_UNIT_SP, textSize)
                    view.typeface = Typeface.DEFAULT_BOLD
                    view.setTextColor(ColorUtils.getColor(view.context, ThemeR.color.xhsTheme_colorRed))
                } else {
                    val textSize = when (scene) {
                        SCENE_COMPACT -> 10f
                        else -> 11f
                    }
                    view.setTextSize(TypedValue.COMPLEX_UNIT_SP, textSize)
                    val layoutParams = LinearLayout.LayoutParams(
                        LinearLayout.LayoutParams.WRAP_CONTENT,
                        LinearLayout.LayoutParams.WRAP_CONTENT
                    )
                    // Dimensions use the system display metrics, not this view's, and toInt
                    // truncates: 5dp at density 2.625 is 13.125 and becomes 13 px.
                    val marginLeft = TypedValue.applyDimension(
                        TypedValue.COMPLEX_UNIT_DIP,
                        5f,
                        Resources.getSystem().getDisplayMetrics()
                    ).toInt()
                    layoutParams.leftMargin = marginLeft
                    view.layoutParams = layoutParams
                    view.setTextColor(ColorUtils.getColor(view.context, ThemeR.color.xhsTheme_colorGrayLevel1))
                }
            }
            "origin_price" -> {
                // An original price gets the same 5dp left margin in either position, 11sp text in
                // both scenes, and a gray strike-through.
                val layoutParams = LinearLayout.LayoutParams(
                    LinearLayout.LayoutParams.WRAP_CONTENT,
                    LinearLayout.LayoutParams.WRAP_CONTENT
                )
                val marginLeft = TypedValue.applyDimension(
                    TypedValue.COMPLEX_UNIT_DIP,
                    5f,
                    Resources.getSystem().getDisplayMetrics()
                ).toInt()
                layoutParams.leftMargin = marginLeft
                view.layoutParams = layoutParams
                view.gravity = Gravity.BOTTOM
                val textSize = when (scene) {
                    SCENE_COMPACT -> 11f
                    else -> 11f
                }
                view.setTextSize(TypedValue.COMPLEX_UNIT_SP, textSize)
                view.setTextColor(ColorUtils.getColor(view.context, ThemeR.color.xhsTheme_colorGrayLevel2))
                // This sets the flags wholesale. The strike-through is removed on the next bind
                // only because styleTextView resets the flags.
                view.paint.flags = Paint.ANTI_ALIAS_FLAG or Paint.STRIKE_THRU_TEXT_FLAG
            }
            "member_price" -> {
                if (position == 0) {
                    val textSize = when (scene) {
                        SCENE_COMPACT -> 13f
                        else -> 15f
                    }
                    view.setTextSize(TypedValue.COMPLEX_UNIT_SP, textSize)
                    view.setTextColor(ColorUtils.getColor(view.context, ThemeR.color.xhsTheme_colorRed))

                    // A missing icon throws NullPointerException here, as the !! in the secondary
                    // branch also does.
                    val icon = ColorUtils.getDrawable(view.context, R.drawable.lanbevio_icon_little_red_card)
                        ?: throw NullPointerException()
                    val marginTop = TypedValue.applyDimension(
                        TypedValue.COMPLEX_UNIT_DIP, 1f, Resources.getSystem().displayMetrics).toInt()
                    val width = TypedValue.applyDimension(
                        TypedValue.COMPLEX_UNIT_DIP, 13f, Resources.getSystem().displayMetrics).toInt()
                    val height = TypedValue.applyDimension(
                        TypedValue.COMPLEX_UNIT_DIP, 13f, Resources.getSystem().displayMetrics).toInt()
                    // setCompoundDrawables draws the drawable within the bounds already set on it,
                    // so the bounds come first. Top is 1dp and bottom 13dp, so at density 2 the
                    // rect is (0, 2, 26, 26), which is 26 by 24 px.
                    icon.setBounds(0, marginTop, width, height)
                    view.setCompoundDrawables(icon, null, null, null)
                    val padding = TypedValue.applyDimension(
                        TypedValue.COMPLEX_UNIT_DIP, 3f, Resources.getSystem().displayMetrics).toInt()
                    view.compoundDrawablePadding = padding

                    // A bonus overrides the scene size with 18sp bold, and the text stays red.
                    if (hasBonus) {
                        view.setTextSize(TypedValue.COMPLEX_UNIT_SP, 18f)
                        view.typeface = Typeface.DEFAULT_BOLD
                    }

                } else {
                    // Secondary member price: 5dp left margin, 10 or 11sp gray text, and a smaller
                    // 11dp icon whose bounds start at the top.
                    val layoutParams = LinearLayout.LayoutParams(
                        LinearLayout.LayoutParams.WRAP_CONTENT,
                        LinearLayout.LayoutParams.WRAP_CONTENT
                    )
                    val marginLeft = TypedValue.applyDimension(
                        TypedValue.COMPLEX_UNIT_DIP,
                        5f,
                        Resources.getSystem().getDisplayMetrics()
                    ).toInt()
                    layoutParams.leftMargin = marginLeft
                    view.layoutParams = layoutParams
                    view.gravity = Gravity.BOTTOM
                    val textSize = when (scene) {
                        SCENE_COMPACT -> 10f
                        else -> 11f
                    }
                    view.setTextSize(TypedValue.COMPLEX_UNIT_SP, textSize)
                    view.setTextColor(ColorUtils.getColor(view.context, ThemeR.color.xhsTheme_colorGrayLevel1))
                    val icon = ColorUtils.getDrawable(view.context, R.drawable.lanbevio_icon_little_red_card)
                    val width = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 11f, Resources.getSystem().getDisplayMetrics()).toInt()
                    val height = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 11f, Resources.getSystem().getDisplayMetrics()).toInt()
                    icon!!.setBounds(0, 0, width, height)
                    view.setCompoundDrawables(icon, null, null, null)
                    val padding = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 3f, Resources.getSystem().getDisplayMetrics()).toInt()
                    view.compoundDrawablePadding = padding
                }
            }
            else -> {
            }
        }
    }

    /**
     * Both views are reset first, so a null info leaves its view empty instead of showing the
     * previous price.
     */
    fun bindPrices(info1: GoodsPriceInfo?, info2: GoodsPriceInfo?, hasBonus: Boolean) {
        styleTextView(primaryView)
        styleTextView(secondaryView)
        if (info1 != null) {
            bindPrice(primaryView, 0, hasBonus, info1)
        }
        if (info2 != null) {
            bindPrice(secondaryView, 1, hasBonus, info2)
        }
        FontUtils.applyFont(primaryView)
        FontUtils.applyFont(secondaryView)
    }

    /**
     * A null range hides the whole row and returns, and no path here sets it visible again.
     * Otherwise the low price goes to the primary view and the high price to the secondary.
     */
    fun bindModel(info: GoodsPriceRange?, hasBonus: Boolean = false) {
        if (info == null) {
            visibility = View.GONE
            return
        }
        bindPrices(info.lowPrice, info.highPrice, hasBonus)
    }

    companion object {
        private const val SCENE_COMPACT = 16
    }
}
