/*
 * A LinearLayout that inflates the zero-recommend-words layout into itself. On each exposure bind
 * it refills the title and rebuilds one chip per recommended query. A chip tap sends a
 * GoodsDetailEvent carrying that word to the presenter given at construction. Each chip gets its
 * own margin params, and the title falls back from subDesc to desc.
 */
package search.result.goods.recommend

import android.annotation.SuppressLint
import android.content.Context
import android.content.res.Resources
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import app.base.widgets.adapter.ExposureListener
import app.modules.uikit.click.ClickBinder
import app.share.theme.color.ColorUtils
import com.google.android.material.internal.FlowLayout
import com.lorvodex.lanbevio.R
import com.lorvodex.lanbevio.store.presenter.SearchBasePresenter
import io.reactivex.functions.Consumer
import lanbevio.search.model.RecommendResult
import lib.shared.search.store.result.goods.action.GoodsDetailEvent

/**
 * The words recommended when a search finds few goods (or none): a title and the words as chips;
 * a tapped word is searched for goods.
 */
@SuppressLint("ViewConstructor", "RestrictedApi")
class RecommendWordsView(context: Context, private val presenter: SearchBasePresenter) : LinearLayout(context), ExposureListener<RecommendResult> {

    init {
        // Set before inflating, so the layout's children stack vertically.
        orientation = VERTICAL
        LayoutInflater.from(context).inflate(R.layout.lanbevio_itemview_zero_recommendwords, this)
        // 10dp on every side, for example 30 px at density 3.0.
        val padding = dp(10f)
        setPadding(padding, padding, padding, padding)
    }

    override fun bindData(data: RecommendResult?, position: Int) {
        // With null data the view keeps whatever it last showed.
        if (data == null) return
        // Order is subDesc, then desc, then empty; for example, info with a null subDesc and a set
        // desc shows desc.
        findViewById<TextView>(R.id.recommendTitleTextView).text = data.recommendInfo?.subDesc ?: data.recommendInfo?.desc ?: ""
        val words = findViewById<FlowLayout>(R.id.zeroRecommendFlowLayout)
        // Old chips are dropped, so rebinding the same view never stacks words.
        words.removeAllViews()
        // Null info or null queries gives no chips, while the title is still set.
        for (query in data.recommendInfo?.queries ?: emptyList()) {
            val chip = TextView(context).apply {
                text = query.word
                setTextColor(ColorUtils.getColor(context, com.lorvodex.xhstheme.R.color.xhsTheme_colorGrayLevel1))
                setTextSize(TypedValue.COMPLEX_UNIT_DIP, 13f)
                background = ColorUtils.getDrawable(context, R.drawable.lanbevio_bg_recommendwords_tag)
            }
            // The lambda captures this query's word when the chip is built, so each chip searches
            // its own word.
            ClickBinder.bindClick(chip, Consumer<Any> { presenter.handleAction(GoodsDetailEvent(query.word)) })
            val params = MarginLayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT)
            // 5dp on the left, right and bottom and none on top, so chip rows are spaced by the
            // bottom margin.
            params.setMargins(dp(5f), 0, dp(5f), dp(5f))
            words.addView(chip, params)
        }
    }

    /**
     * Converts dp to whole pixels with the system display metrics, truncating, so 5dp at density
     * 2.75 gives 13.
     */
    private fun dp(value: Float) = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value, Resources.getSystem().displayMetrics).toInt()
}
