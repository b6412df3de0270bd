/*
 * Shows recommended search words as a fixed-size grid inside a search-results list and turns taps
 * on them into new searches. bindData stores the data and list position, fills the title and hands
 * the word list to layoutWords, which builds one TextView per word until the grid is full. A tap
 * goes through onWordClicked, which sends a SearchEvent to the shared presenter and then a click
 * tracking event. reportImpression and getImpressionInfo read the stored data, so bindData must
 * have run with non-null data before either is called.
 */
package search.result.goods.recommend

import android.content.Context
import android.content.res.Resources
import android.text.TextUtils
import android.util.TypedValue
import android.view.Gravity
import android.view.View
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.TextView
import lanbevio.search.model.RecommendQueries
import lanbevio.search.model.SearchKeyword
import search.impression2.ImpressionInfo
import search.impression2.ImpressionProvider
import lib.shared.search.store.result.goods.action.SearchEvent
import search.result.GoodsPositionInfo as SearchInfo
import lib.shared.search.track.TrackBuilder
import search.helpers.ErrorReporter
import search.helpers.TextMeasurer
import app.share.utils.resource.ResourceUtils as DrawableUtils
import search.helpers.SearchUtils
import lib.core.utils.screen.ScreenUtils
import app.core.theme.DarkModeUtils
import app.modules.uikit.click.ClickBinder
import app.share.theme.color.ColorUtils
import app.base.widgets.adapter.ExposureListener
import com.lorvodex.lanbevio.R
import com.lorvodex.lanbevio.store.presenter.SearchBasePresenter
import app.track.event.model.ActionType
import app.track.event.model.EventInfo
import app.track.event.model.IndexInfo
import app.track.event.model.DisplayStyle as SearchWordDisplayStyle
import app.track.event.model.TargetType

/**
 * In compact mode the grid is 2 rows by 4 columns; otherwise it is 4 rows by 2 columns.
 */
class GoodsRecommendWordsView(context: Context, val mPresenter: SearchBasePresenter, private val compact: Boolean) : LinearLayout(context), ExposureListener<RecommendQueries>, ImpressionProvider {
    /**
     * Set only by bindData; reading it before a non-null bind throws because it is lateinit.
     */
    lateinit var recommendQueries: RecommendQueries
    /**
     * Adapter position of this row, used to compute the impression index relative to the first
     * goods item.
     */
    var mPos: Int = 0

    init {
        View.inflate(context, layoutResId, this)
    }

    open val layoutResId: Int
        get() = R.layout.lanbevio_search_result_goods_recommend_words_view

    /**
     * Middle ellipsizing keeps both ends of a word that does not fit its cell visible on one line.
     */
    private fun setTextViewStyle(view: TextView) {
        view.gravity = Gravity.CENTER
        view.setTextColor(ColorUtils.getColor(com.lorvodex.xhstheme.R.color.xhsTheme_colorGrayLevel1))
        view.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 12f)
        view.background = DrawableUtils.getDrawable(view.context, if (DarkModeUtils.isLightMode(view.context)) R.drawable.lanbevio_9_path_white_recommend_words else R.drawable.lanbevio_9_path_white_recommend_words_darkmode)
        view.ellipsize = TextUtils.TruncateAt.MIDDLE
        view.isSingleLine = true
    }

    /**
     * 将推荐词按网格排列，偶数列上较长的词占两格
     */
    fun layoutWords(recommendQueries: List<SearchKeyword>?, frameLayout: FrameLayout?, compact: Boolean) {
        // Example: a 1080px screen at density 3 gives margin 60, halfWidth 510 and itemWidth 255,
        // so two cells fill one half-width span.
        val screenWidth = ScreenUtils.getScreenWidth()
        val margin = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 20f, Resources.getSystem().displayMetrics).toInt()
        val halfWidth = (screenWidth - margin) / 2
        val itemWidth = halfWidth / 2
        val divider = findViewById<View>(R.id.dividerView)
        val params = divider.layoutParams
        // The divider is resized even when the word list or container is null.
        params.width = halfWidth - TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 6f, Resources.getSystem().displayMetrics).toInt()

        if (recommendQueries != null && frameLayout != null) {
            // Clearing first keeps repeated binds from stacking old words under new ones.
            frameLayout.removeAllViews()
            val rows = if (compact) 2 else 4
            val columns = if (compact) 4 else 2
            val itemHeight = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 36f, Resources.getSystem().displayMetrics).toInt()
            val itemTopMargin = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 8f, Resources.getSystem().displayMetrics).toInt()
            val startLeftMargin = if (compact) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 10f, Resources.getSystem().displayMetrics).toInt() else 0
            var col = 0
            var row = 0

            loop@ for ((index, keyword) in recommendQueries.withIndex()) {
                val textView = TextView(context)
                setTextViewStyle(textView)
                // The click handler reads the index back from the tag and parses it, so the tag
                // must stay a decimal string.
                textView.tag = index.toString()
                ClickBinder.bindClick(textView) {
                    try {
                        val word = keyword.name
                        onWordClicked(word, (textView.tag as String).toInt())
                    } catch (e: Exception) {
                        ErrorReporter.report(e)
                    }
                }
                textView.text = keyword.name
                // Only a word starting at an even column may take two cells; a long word at an odd
                // column keeps one cell and is ellipsized. Example, non-compact: a long first word
                // fills the row (col 0 to 2), which then wraps.
                if (col % 2 == 0 && TextMeasurer.getTextLength(keyword.name) > 10) {
                    val params = FrameLayout.LayoutParams(halfWidth, itemHeight)
                    // Cells are placed by absolute margins in the FrameLayout: left =
                    // startLeftMargin + itemWidth × col, top = (itemHeight + itemTopMargin) × row.
                    params.setMargins(startLeftMargin + itemWidth * col, (itemHeight + itemTopMargin) * row, 0, 0)
                    frameLayout.addView(textView, params)
                    col += 2
                } else {
                    val params = FrameLayout.LayoutParams(itemWidth, itemHeight)
                    params.setMargins(startLeftMargin + itemWidth * col, (itemHeight + itemTopMargin) * row, 0, 0)
                    frameLayout.addView(textView, params)
                    col++
                }

                if (col >= columns) {
                    col = 0
                    row++
                }
                // Words beyond rows × columns cells are dropped, so at most 8 words are shown.
                if (row >= rows) {
                    break@loop
                }
            }
        }
    }

    override fun initViews(view: View) {
        // Row height is fixed, 123dp compact or 217dp otherwise, regardless of how many words are
        // bound.
        val itemHeight = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, if (compact) 123f else 217f, Resources.getSystem().displayMetrics).toInt()
        if (compact) {
            // Compact rows take params from SearchUtils.createFullSpanLayoutParams, with only the
            // height overridden.
            layoutParams = SearchUtils.createFullSpanLayoutParams()
            layoutParams.height = itemHeight
        } else {
            layoutParams = LayoutParams(LayoutParams.MATCH_PARENT, itemHeight)
        }
    }

    override fun bindData(recommendQueries: RecommendQueries?, pos: Int) {
        // A null bind returns early and leaves the previous data, position and views unchanged.
        if (recommendQueries == null) {
            return
        }
        this.recommendQueries = recommendQueries
        mPos = pos
        if (!DarkModeUtils.isLightMode(context)) {
            findViewById<TextView>(R.id.mResultNoteRecommendWordsTvTitle).background = null
        } else {
            findViewById<TextView>(R.id.mResultNoteRecommendWordsTvTitle).background = DrawableUtils.getDrawable(context, com.lorvodex.xhstheme.R.color.xhsTheme_colorGrayLevel7)
        }
        // An empty title keeps whatever text the title view already shows.
        if (!TextUtils.isEmpty(recommendQueries.title)) {
            findViewById<TextView>(R.id.mResultNoteRecommendWordsTvTitle).text = recommendQueries.title
        }
        layoutWords(this.recommendQueries.queries, findViewById(R.id.relatedFrameLayout), compact)
    }

    private fun onWordClicked(word: String?, pos: Int) {
        // Null or empty words are ignored, which is what makes the non-null assertion below hold.
        if (TextUtils.isEmpty(word)) {
            return
        }
        // The search is dispatched before tracking, so a tracking failure cannot stop the search.
        mPresenter.handleAction(SearchEvent(word!!))
        trackWordClick(word, pos)
    }

    /**
     * pos is the zero-based index in the word list; ClickPositionConfigurer turns it into a
     * one-based index.
     */
    fun trackWordClick(word: String?, pos: Int) {
        TrackBuilder().apply {
            this.withEvent(ClickTrackingConfigurer)
            this.withIndex(ClickPositionConfigurer(pos))
            this.withWords(mPresenter, listOf(word))
            this.withPresenter(mPresenter)
            this.withSearchId(mPresenter.globalSearchParams.currentSearchId)
        }.send()
    }

    override fun reportImpression() {
        TrackBuilder().apply {
            this.withEvent(ImpressionTrackingConfigurer)
            // Example: mPos 7 with goodsItemStartPos 3 gives index 5; with no SearchInfo status,
            // the start is 0 and the index is 8.
            this.withIndex { setIndex(mPos - (mPresenter.getStatus(SearchInfo::class)?.goodsItemStartPos ?: 0) + 1) }
            // Every bound word is reported, including those dropped by the grid limit; null names
            // become empty strings and a null list becomes an empty list.
            this.withWords(mPresenter, recommendQueries.queries?.map { it.name ?: "" } ?: mutableListOf())
            this.withPresenter(mPresenter)
            this.withSearchId(mPresenter.globalSearchParams.currentSearchId)
        }.send()
    }

    override fun getImpressionInfo(): ImpressionInfo {
        // Only the first query's id identifies the impression; an empty or null list yields an
        // empty id.
        return ImpressionInfo(recommendQueries.queries?.firstOrNull()?.id ?: "", "goods")
    }

    /**
     * Differs from ClickTrackingConfigurer only in the action, impression instead of search.
     */
    private object ImpressionTrackingConfigurer : (EventInfo.Builder) -> Unit {
        override fun invoke(params: EventInfo.Builder) {
            params.setTargetType(TargetType.search_word_target)
            params.setDisplayStyle(SearchWordDisplayStyle.search_word_display_style_recommend_query)
            params.setAction(ActionType.impression)
        }
    }

    private object ClickTrackingConfigurer : (EventInfo.Builder) -> Unit {
        override fun invoke(params: EventInfo.Builder) {
            params.setTargetType(TargetType.search_word_target)
            params.setDisplayStyle(SearchWordDisplayStyle.search_word_display_style_recommend_query)
            params.setAction(ActionType.search)
        }
    }

    /**
     * Adds one because tracking indices here are one-based.
     */
    internal class ClickPositionConfigurer(private val pos: Int) : (IndexInfo.Builder) -> Unit {
        override fun invoke(params: IndexInfo.Builder) {
            params.setIndex(pos + 1)
        }
    }
}
