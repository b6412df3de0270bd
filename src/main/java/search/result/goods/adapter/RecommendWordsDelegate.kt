/*
 * Binds a recommended-queries card in the goods search results: a fixed-height view with a title
 * and up to four rows of tappable query tags. onBindViewHolder styles the title for the current
 * theme. bindRelatedWords then rebuilds the whole tag area on each bind. It sizes every tag from
 * the screen width and places it by absolute margins inside a FrameLayout. Each tag carries its
 * list index, and a tap reports the query name with that index to the OnTagActionListener.
 */
package search.result.goods.adapter

import android.content.res.Resources
import android.text.TextUtils
import android.util.TypedValue
import android.view.Gravity
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.TextView
import com.lorvodex.redview.multiadapter.ItemBinder
import search.helpers.TextMeasurer
import lanbevio.search.model.RecommendQueries
import app.core.theme.DarkModeUtils
import app.modules.uikit.click.ClickBinder
import app.share.theme.color.ColorUtils
import lib.core.utils.screen.ScreenUtils
import com.lorvodex.lanbevio.R
import com.lorvodex.redview.multiadapter.KotlinViewHolder
import com.lorvodex.xhstheme.R as XhsThemeR
import kotlinx.android.synthetic.main.lanbevio_search_result_goods_recommend_words_view.view.*

class RecommendWordsDelegate(val listener: OnTagActionListener) : ItemBinder<RecommendQueries, KotlinViewHolder>() {

    override fun onCreateViewHolder(inflater: LayoutInflater, parent: ViewGroup): KotlinViewHolder {
        val view = inflater.inflate(R.layout.lanbevio_search_result_goods_recommend_words_view, parent, false)
        val holder = KotlinViewHolder(view)
        // The card height is fixed at 217dp no matter how many tag rows get filled.
        holder.itemView.layoutParams.height = 217f.dp
        return holder
    }

    override fun onBindViewHolder(holder: KotlinViewHolder, item: RecommendQueries) {
        holder.containerView.mResultNoteRecommendWordsTvTitle.run {
            // Dark mode puts a gray level 7 background behind the title, and light mode clears it,
            // so a recycled view does not keep the dark background.
            background = if (!DarkModeUtils.isDarkMode(holder.getContext())) {
                null
            } else {
                ColorUtils.getDrawable(context, XhsThemeR.color.xhsTheme_colorGrayLevel7)
            }
            // An empty title leaves whatever text the view already holds.
            if (item.title.isNotEmpty()) {
                text = item.title
            }
        }
        bindRelatedWords(holder, item)
    }

    fun bindRelatedWords(holder: KotlinViewHolder, item: RecommendQueries) {
        // Widths come from the screen width. At 1080px and density 3, (1080 - 60) / 2 gives 510px
        // for a full row and 255px for a half cell, and the divider gets 510 - 18 = 492px.
        val expectWordsViewWidth = (ScreenUtils.getScreenWidth() - 20f.dp) / 2
        val expectWordsViewSingleLineWidth = expectWordsViewWidth / 2
        holder.containerView.dividerView.layoutParams.width = expectWordsViewWidth - 6f.dp
        val inputAssociations = item.queries
        if (inputAssociations != null) {
            holder.containerView.relatedFrameLayout.run {
                // Old tags are removed first because the view is reused across items; when queries
                // is null this step does not run.
                removeAllViews()
                // x stays 0, so the horizontal offset comes only from the slot; hasSetInLine is
                // the slot (0 or 1) in the current row and hasSetLine counts finished rows.
                var x = 0
                var hasSetInLine = 0
                var hasSetLine = 0
                for (i: Int in inputAssociations.indices) {
                    // At most four rows are laid out; any later queries are not added.
                    if (hasSetLine >= 4) {
                        break
                    }
                    val inputAssociation = inputAssociations[i]

                    val tagView = TextView(holder.getContext()).apply {
                        styleTagView(this)
                        // The index is stored as a string tag and parsed back on tap, giving the
                        // listener the query's position in item.queries.
                        tag = i.toString()
                        ClickBinder.bindClick(this) {
                            listener.onTagAction(inputAssociation.name, (tag as String).toInt())
                        }
                        text = inputAssociation.name
                    }
                    // 每行两格：长词占满一行，短词各占半行，最多四行
                    if (hasSetInLine % 2 == 0) {
                        // Only a word starting a row (slot 0) can take the full width, when its
                        // measured width is over 10; it then fills both slots, so the row closes.
                        if (TextMeasurer.measureWidth(inputAssociation.name) > 10) {
                            // 长词 单独占一行
                            val lp = FrameLayout.LayoutParams(
                                expectWordsViewWidth,
                                36f.dp
                            ).apply {
                                // Row n sits n * (36dp + 8dp) from the top: at density 3, row 2 is
                                // 2 * (108 + 24) = 264px down.
                                setMargins(x + expectWordsViewSingleLineWidth * hasSetInLine,
                                    hasSetLine * (36f.dp + 8f.dp), 0, 0)
                            }
                            addView(tagView, lp)
                            hasSetInLine += 2
                        } else {
                            // 短词 两行一排
                            val lp = FrameLayout.LayoutParams(
                                expectWordsViewSingleLineWidth,
                                36f.dp
                            ).apply {
                                setMargins(x + expectWordsViewSingleLineWidth * hasSetInLine,
                                    hasSetLine * (36f.dp + 8f.dp), 0, 0)
                            }
                            addView(tagView, lp)
                            hasSetInLine += 1
                        }
                    } else {
                        // A word landing in slot 1 always gets a half cell one cell width in,
                        // whatever its length, and relies on middle ellipsizing to fit.
                        val lp = FrameLayout.LayoutParams(
                            expectWordsViewSingleLineWidth,
                            36f.dp
                        ).apply {
                            setMargins(x + expectWordsViewSingleLineWidth * hasSetInLine,
                                hasSetLine * (36f.dp + 8f.dp), 0, 0)
                        }
                        addView(tagView, lp)
                        hasSetInLine += 1
                    }

                    if (hasSetInLine >= 2) {
                        hasSetInLine = 0
                        hasSetLine += 1
                    }
                }
            }
        }
    }

    // Tags are centered, 12dp and single line, ellipsized in the middle so both ends of a long
    // query stay visible; the background is picked by dark mode at creation time.
    fun styleTagView(view: TextView) {
        view.gravity = Gravity.CENTER
        view.setTextColor(ColorUtils.getColor(XhsThemeR.color.xhsTheme_colorGrayLevel1))
        view.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 12f)
        view.background = ColorUtils.getDrawable(view.context, if (DarkModeUtils.isDarkMode(view.context)) R.drawable.lanbevio_9_path_white_recommend_words_darkmode else R.drawable.lanbevio_9_path_white_recommend_words)
        view.ellipsize = TextUtils.TruncateAt.MIDDLE
        view.isSingleLine = true
    }
}

// dp 转 px
private inline val Float.dp: Int
    get() = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, this, Resources.getSystem().displayMetrics).toInt()
