/*
 * Lays out a search-result card of recommended query words and turns taps on them into listener
 * callbacks. onCreateViewHolder inflates the card, and onBindViewHolder sets its title and then
 * calls layoutQueries. layoutQueries rebuilds the word views inside a FrameLayout, placing each
 * one by absolute margins. Every word view is styled by styleWordView and keeps its list index in
 * its tag, which the click handler passes back with the word's name.
 */
package search.result.goods.adapter

import android.content.res.Resources
import android.text.TextUtils
import android.util.TypedValue
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.TextView
import androidx.recyclerview.widget.StaggeredGridLayoutManager
import search.helpers.TextMeasurer
import lanbevio.search.model.RecommendQueries
import app.share.theme.color.ColorUtils
import lib.core.utils.screen.ScreenUtils
import app.core.theme.DarkModeUtils
import app.modules.uikit.click.ClickBinder
import com.lorvodex.redview.multiadapter.ItemBinder
import com.lorvodex.lanbevio.R
import com.lorvodex.redview.multiadapter.KotlinViewHolder
import com.lorvodex.xhstheme.R.color
import io.reactivex.functions.Consumer

class RecommendWordsBinder(val listener: OnTagActionListener) : ItemBinder<RecommendQueries, KotlinViewHolder>() {

    /**
     * Gives each word view centred 12dp text in gray level 1 and a background chosen by light or
     * dark mode. The text stays on a single line and is cut in the middle when it is too long for
     * its cell.
     */
    fun styleWordView(view: TextView) {
        view.gravity = Gravity.CENTER
        view.setTextColor(ColorUtils.getColor(color.xhsTheme_colorGrayLevel1))
        view.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 12f)
        view.setBackground(if(!DarkModeUtils.isLightMode(view.context)) {
            ColorUtils.getDrawable(view.context, R.drawable.lanbevio_9_path_white_recommend_words_darkmode)
        } else {
            ColorUtils.getDrawable(view.context, R.drawable.lanbevio_9_path_white_recommend_words)
        })
        view.ellipsize = TextUtils.TruncateAt.MIDDLE
        view.isSingleLine=true
    }

    fun layoutQueries(holder: KotlinViewHolder, word: RecommendQueries) {

        // Cells are placed by left and top margins only. With a 1080 px screen at density 3,
        // containWith = (1080 - 60) / 2 = 510 and itemWidth = 255, so a two-cell word is exactly
        // 510 wide. Since offset stays 0, a cell's left margin is 255 * herizontalNum + 30, giving
        // 30, 285, 540 and 795, and row 1 starts at top 108 + 24 = 132.
        val containWith = (ScreenUtils.getScreenWidth() - TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 20f, Resources.getSystem().displayMetrics).toInt()) / 2
        val itemWidth = containWith / 2
        val itemHeight = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 36f, Resources.getSystem().displayMetrics).toInt()
        val verticalMargin = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 8f, Resources.getSystem().displayMetrics).toInt()
        val horizontalMargin = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 10f, Resources.getSystem().displayMetrics).toInt()
        var offset = 0
        val dividerView = holder.containerView.findViewById<View>(R.id.dividerView)
        val lp = dividerView.layoutParams
        // The divider is sized before the null check, so its width is set even when there are no
        // queries.
        lp.width = containWith - TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 6f, Resources.getSystem().displayMetrics).toInt()

        val relateWords = word.queries ?: return

        val frameLayout: FrameLayout = holder.containerView.findViewById(R.id.relatedFrameLayout)
        // Views from an earlier bind of this reused holder are dropped before the new ones are
        // added.
        frameLayout.removeAllViews()

        var posY = 0
        var herizontalNum = 0
        var i = 0

        // At most two rows of four cells each; a long word starting on an even cell takes two cells
        loop@ while (i < relateWords.size) {

            // Queries beyond the second row are not shown.
            if (posY >= 2) {
                break@loop
            }

            val currentWordInfo = relateWords[i]

            val textView = TextView(holder.context)
            styleWordView(textView)

            // The index is kept as a string in the tag and parsed back on click, so the callback
            // gets the word's position in queries, not its cell.
            textView.tag = i.toString()
            ClickBinder.bindClick(textView, Consumer<Any> {
                listener.onTagAction(currentWordInfo.name, (textView.tag as String).toInt())
            })

            textView.text = currentWordInfo.name

            if (herizontalNum % 2==0) {
                // A word wider than 10 by TextMeasurer gets two cells only when it starts on cell
                // 0 or 2; on cell 1 or 3 it gets one cell and is ellipsized. For example, long,
                // short, long fills cells 0-1, then 2, then 3, and the row wraps.
                if (TextMeasurer.measureWidth(currentWordInfo.name)>10) {
                    val params = FrameLayout.LayoutParams(containWith, itemHeight)
                    params.setMargins((itemWidth + offset) * herizontalNum + horizontalMargin, posY * (itemHeight+verticalMargin), 0, 0)
                    frameLayout.addView(textView, params)
                    herizontalNum+=2
                } else {
                    val params = FrameLayout.LayoutParams(itemWidth, itemHeight)
                    params.setMargins((itemWidth + offset) * herizontalNum + horizontalMargin, (itemHeight+verticalMargin) * posY, 0, 0)
                    frameLayout.addView(textView, params)
                    herizontalNum+=1
                }
            } else {
                val params = FrameLayout.LayoutParams(itemWidth, itemHeight)
                params.setMargins((itemWidth + offset) * herizontalNum + horizontalMargin, (itemHeight+verticalMargin) * posY, 0, 0)
                frameLayout.addView(textView, params)
                herizontalNum+=1
            }

            if (herizontalNum >= 4) {
                posY++
                herizontalNum = 0
            }
            i++
        }
    }

    override fun onBindViewHolder(holder: KotlinViewHolder, item: RecommendQueries) {

        val titleTextView: TextView = holder.containerView.findViewById(R.id.mResultNoteRecommendWordsTvTitle)
        // Light mode paints the title with the gray level 7 colour, and dark mode clears the
        // background.
        titleTextView.setBackground(if(DarkModeUtils.isLightMode(holder.context)) {
            ColorUtils.getDrawable(titleTextView.context, color.xhsTheme_colorGrayLevel7)
        } else {
            null
        })
        // An empty title leaves the view's current text in place.
        if (item.title.isNotEmpty()) {
            titleTextView.text = item.title
        }
        layoutQueries(holder, item)
    }

    override fun onCreateViewHolder(inflater: LayoutInflater, parent: ViewGroup): KotlinViewHolder {
        val inflate = inflater.inflate(R.layout.lanbevio_search_result_goods_recommend_words_view, parent, false)
        val holder = KotlinViewHolder(inflate)
        val layoutParams = holder.itemView.layoutParams
        // In a staggered grid the card spans every column at a fixed 123dp height. Under any other
        // layout manager the inflated params are left unchanged.
        if (layoutParams is StaggeredGridLayoutManager.LayoutParams) {
            val lp = layoutParams
            lp.isFullSpan = true
            lp.height = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 123f, Resources.getSystem().displayMetrics).toInt()
        }
        return holder
    }
}
