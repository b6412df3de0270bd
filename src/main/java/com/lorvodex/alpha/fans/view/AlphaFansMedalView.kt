/*
 * Draws a fans medal as a rounded, left-to-right colour gradient holding an icon and a name, sized
 * in one of three presets. setMedal looks up the level config for a medal id and takes the two
 * gradient colours and the icon from it. It then applies the icon size, icon margins, text margin
 * and text size of the preset that matches the medal type. All sizes come from system display
 * metrics at construction time.
 */
package com.lorvodex.alpha.fans.view

import android.content.Context
import android.content.res.Resources
import android.graphics.drawable.GradientDrawable
import android.util.AttributeSet
import android.util.TypedValue
import android.view.LayoutInflater
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import com.lorvodex.alpha.R
import app.fans.levelcard.FansLevelConfig as MedalInfo
import app.fans.levelcard.FansLevelCards
import l.f0.h.n.type.GiftType as MedalType
import app.share.theme.color.ColorUtils

class AlphaFansMedalView
@JvmOverloads
constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr) {

    // The inflation runs before the size presets below, because Kotlin runs init blocks and
    // property initializers in declaration order.
    init {
        LayoutInflater.from(context).inflate(R.layout.alpha_view_fans_medal, this)
    }

    // The arguments are corner radius in float pixels, then icon size, left, right and top/bottom
    // margin, text right margin in whole pixels, and last the text size in sp.
    private val smallConfig = FansMedalConfig(8f.dpToPx(), 12f.dp(), 3f.dp(), 2f.dp(), 1f.dp(), 5f.dp(), 9f)
    private val mediumConfig = FansMedalConfig(8f.dpToPx(), 14f.dp(), 3f.dp(), 2f.dp(), 1f.dp(), 6f.dp(), 10f)
    private val largeConfig = FansMedalConfig(13f.dpToPx(), 22f.dp(), 5f.dp(), 3f.dp(), 2f.dp(), 9f.dp(), 16f)

    // TYPE_SMALL maps to the small preset and TYPE_IM to the medium one; any other type gets the
    // large preset.
    fun getMedalConfig(medalType: MedalType): FansMedalConfig {
        return when(medalType) {
            MedalType.TYPE_SMALL -> {
                smallConfig
            }
            MedalType.TYPE_IM -> {
                mediumConfig
            }
            else -> {
                largeConfig
            }
        }
    }

    @JvmOverloads
    fun setMedal(medalId: Int, name: String, madelType: MedalType = MedalType.TYPE_SMALL) {
        // If no level config exists for the id, the background, icon and name stay as they were,
        // but the size preset is still applied.
        FansLevelCards.INSTANCE.getLevelConfig(medalId)?.let {
            setGradientDrawable(it)
            findViewById<ImageView>(R.id.imageMedal).setImageResource(it.iconRes)
            findViewById<TextView>(R.id.textName).text = name
        }
        setFansMedalParams(getMedalConfig(madelType))
    }


    private fun setFansMedalParams(config: FansMedalConfig) {
        val imageMedal = findViewById<ImageView>(R.id.imageMedal)
        // The cast throws ClassCastException unless the icon's layout params are margin params.
        val params = imageMedal.layoutParams as MarginLayoutParams
        params.width = config.iconSize
        params.height = config.iconSize
        params.leftMargin = config.iconLeftMargin
        params.topMargin = config.iconTopBottomMargin
        params.rightMargin = config.iconRightMargin
        params.bottomMargin = config.iconTopBottomMargin
        imageMedal.layoutParams = params

        val textName = findViewById<TextView>(R.id.textName)
        val textParams = textName.layoutParams as MarginLayoutParams
        textParams.rightMargin = config.textRightMargin
        textName.layoutParams = textParams
        // The TextView textSize setter reads this value as sp, so 9f means 9sp.
        textName.textSize = config.textSize
    }

    // Parses both colour strings and fills the whole view background with a horizontal gradient
    // that has 13dp corners.
    private fun setGradientDrawable(medalInfo: MedalInfo) {
        val startColor = ColorUtils.parseColor(medalInfo.startColor)
        val endColor = ColorUtils.parseColor(medalInfo.endColor)
        val gd = GradientDrawable(GradientDrawable.Orientation.LEFT_RIGHT, intArrayOf(startColor, endColor))
        val cornerRadius = 13f.dpToPx()
        gd.cornerRadius = cornerRadius
        background = gd
    }

    data class FansMedalConfig(
            val cornerRadius: Float,
            val iconSize: Int,
            val iconLeftMargin: Int,
            val iconRightMargin: Int,
            val iconTopBottomMargin: Int,
            val textRightMargin: Int,
            val textSize: Float
    )
}

/**
 * Converts dp to pixels using the system display metrics.
 */
private fun Float.dpToPx(): Float =
    TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, this, Resources.getSystem().displayMetrics)

/**
 * Truncates instead of rounding, so at density 2.75 a value of 3f gives 8.25px, which becomes 8.
 */
private fun Float.dp(): Int = dpToPx().toInt()
