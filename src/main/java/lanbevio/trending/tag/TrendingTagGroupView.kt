/*
 * Renders one group of trending search tags as a titled flow of clickable tag views, trimmed to
 * the group's line limit, and reports an impression event for the tags it shows. bindData is the
 * entry point: it stores the group in tagGroup, sets the title, rebuilds the tags through
 * renderTags and then hides or shows the divider. renderTags reads the stored tagGroup for the
 * line limit, so the group must be stored before it runs. Taps on a tag and the group's type go to
 * the shared presenter.
 */
package lanbevio.trending.tag

import android.annotation.SuppressLint
import android.content.Context
import android.content.res.Resources
import android.graphics.Typeface
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import app.base.widgets.adapter.ExposureListener
import lanbevio.search.model.SearchTabItem
import app.search.bean.tag.RecommendTrendingTagGroup
import search.trending.TrendingTagItem
import search.trending.TrendingTagCountInfo
import app.core.alioth.store.track.source.CodeSource
import app.track.event.model.TrackEventBuilder as TrackBuilder
import lib.core.utils.screen.ScreenUtils
import app.modules.uikit.click.ClickBinder
import app.share.theme.color.ColorUtils
import app.modules.theme.font.FontUtils
import com.lorvodex.lanbevio.R
import com.lorvodex.lanbevio.store.presenter.SearchBasePresenter
import com.lorvodex.lanbevio.store.recommend.itemview.RecommendTrendingTagView
import com.lorvodex.lanbevio.store.view.LanbevioFlowLayout
import io.reactivex.functions.Consumer
import kotlinx.android.synthetic.main.lanbevio_view_store_recommend_trending_tag_group.view.*
import app.track.event.model.ActionType
import app.track.event.model.EventInfo
import app.track.event.model.PageInfo
import app.track.event.model.PageType as PageInstance
import app.track.event.model.DisplayStyle as SearchWordDisplayStyle
import app.track.event.model.TargetType
import com.lorvodex.xhstheme.R as ThemeR

@SuppressLint("ViewConstructor")
class TrendingTagGroupView(
    context: Context,
    val mPresenter: SearchBasePresenter
) : LinearLayout(context),
    ExposureListener<RecommendTrendingTagGroup> {

    /**
     * Gap between tags on a line, used by the wrap estimate in renderTags; it matches the 10dp
     * horizontal spacing given to each tag in createTagView.
     */
    private val tagSpacingDp = 10
    /**
     * Set by bindData before renderTags runs; renderTags reads maxLine from here rather than from
     * its parameter.
     */
    private lateinit var tagGroup: RecommendTrendingTagGroup

    init {
        // Inflates the group layout straight into this view, which supplies the flow layout, title
        // and divider used below.
        LayoutInflater.from(context).inflate(getLayoutResId(), this)
        layoutParams = ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        orientation = LinearLayout.VERTICAL
        setBackgroundColor(ColorUtils.getColor(ThemeR.color.xhsTheme_colorWhite))
    }

    /**
     * 先用View.MeasureSpec.UNSPECIFIED测量一下每个搜索标签在屏幕中占的宽度
     */
    private fun measureTagWidth(view: RecommendTrendingTagView, tag: SearchTabItem): Int {
        // An UNSPECIFIED spec with size 0 places no limit, so the result is the tag's full width
        // even if that is wider than the screen.
        val widthMode = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED)
        val heightMode = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED)
        // The item is set on the view before measuring, so whatever the view shows for it is in
        // place when the width is taken.
        view.setTag(tag)
        view.measure(widthMode, heightMode)
        return view.measuredWidth
    }

    /**
     * 渲染搜索发现标签组件，并设置Layout
     */
    private fun renderTags(tagGroup: RecommendTrendingTagGroup) {
        val tagList = tagGroup.trendingTagList
        val tagSpacing = TypedValue.applyDimension(
            TypedValue.COMPLEX_UNIT_DIP, tagSpacingDp.toFloat(),
            Resources.getSystem().displayMetrics
        ).toInt()
        //屏幕宽度
        val screenWidth = ScreenUtils.getScreenWidth()
        // Width left free at the line end; tags must fit within screen width minus this 30dp.
        val layoutRightMargin = TypedValue.applyDimension(
            TypedValue.COMPLEX_UNIT_DIP, 30.toFloat(),
            Resources.getSystem().displayMetrics
        ).toInt()
        mFlowLayout.removeAllViews()
        // Read after every child was removed, so the loop below walks the whole tag list.
        val flowLayoutChildCount = mFlowLayout.childCount
        var maxLineCount = 0
        //1.先通过LayoutParams设置layout布局，同时判断哪一个tag开始没有空间可显示了
        if (flowLayoutChildCount < tagList.size) {
            var currentLineWidth = 0
            // createTagView adds each view to the flow layout at once; when a tag goes past the
            // line limit, the removal below takes that just-added view out again.
            for (i in 0 until (tagList.size - flowLayoutChildCount)) {
                val recommendTagView = createTagView()

                //限制了最大行数时才计算换行
                if (this.tagGroup.maxLine != RecommendTrendingTagGroup.MAX_LINE) {
                    val tagViewWidth = measureTagWidth(recommendTagView, tagList[i])
                    val hasLayoutWidth = currentLineWidth + tagViewWidth
                    //yes， 表示容纳不下下列全部了
                    val isFillRowItem = hasLayoutWidth > screenWidth - layoutRightMargin
                    if (isFillRowItem) {
                        // Counts line breaks. With maxLine 1 the first break reaches the limit, so
                        // the tag that would open line two is removed and no further tags are
                        // made.
                        maxLineCount++

                        if (maxLineCount == this.tagGroup.maxLine) {
                            mFlowLayout.removeViewAt(mFlowLayout.childCount - 1)
                            break
                        } else {
                            // The tag that wrapped opens the new line, so its width plus spacing
                            // becomes the running width.
                            currentLineWidth = tagViewWidth + tagSpacing
                        }
                    } else {
                        currentLineWidth = hasLayoutWidth + tagSpacing
                    }
                }
            }
        } else if (flowLayoutChildCount > tagList.size) {
            for (i in flowLayoutChildCount - 1 downTo tagList.size) {
                mFlowLayout.removeViewAt(i)
            }
        }

        //2.动态设置tag view的数据
        for (childIndex in 0 until mFlowLayout.childCount) {
            val tagView = mFlowLayout.getChildAt(childIndex) as RecommendTrendingTagView
            // Children follow the list order, so the child index also indexes tagList.
            val recommendTagItem = tagList[childIndex]
            tagView.setBackgroundResource(R.drawable.lanbevio_bg_recommend_tag_normal)
            tagView.setTag(recommendTagItem)

            //绑定点击
            ClickBinder.bindClick(
                tagView, Consumer<Any> {
                    // The lambda captures childIndex, so each tag reports its own item and
                    // position along with the group type.
                    mPresenter.handleAction(
                        TrendingTagItem(tagList[childIndex], childIndex, tagGroup.type)
                    )
                }
            )

        }

        //曝光埋点
        TrackBuilder().apply {
            withImpression(TrendingImpressionConfig)
            withSearchEntry(StoreSearchEntryConfig)
            withSearchTarget {
                val relationQueries = ArrayList<String>()
                val builder = StringBuilder()
                if (mFlowLayout.childCount > 0) {
                    // The child count never exceeds the list size here, so the range is 0 to
                    // childCount - 1: one entry per shown tag, e.g. indices 0 to 4 for five tags.
                    for (x in 0..Math.min(tagList.size, mFlowLayout.childCount - 1)) {
                        // A null title adds an empty string to the list.
                        relationQueries.add(tagList[x].title ?: "")
                        if (x == 0) builder.append(tagList[x].title) else {
                            builder.append(",")
                            builder.append(tagList[x].title)
                        }
                    }
                }
                setTitleText(builder.toString())
                setTitleList(relationQueries)
                setCodeSource(CodeSource.current())
            }
            withStoreTarget {
                setStoreId(mPresenter.globalSearchParams.storeId)
            }
            track()
        }
    }

    override fun bindData(tagGroup: RecommendTrendingTagGroup?, position: Int) {
        // A null group returns early and leaves the view showing what it showed before.
        if (tagGroup == null) {
            return
        }
        this.tagGroup = tagGroup
        updateTitle()
        renderTags(tagGroup)

        (mPresenter.getStatus(TrendingTagCountInfo::class)?.position ?: 0).run {
            (if (position == this - 1) View.GONE else View.VISIBLE).run {
                divider_line.visibility = this
            }
        }
    }

    private fun updateTitle() {
        mTvSearchRecommendTitle.text = tagGroup.title
        // Bold is set on the paint and then applied again through FontUtils.
        mTvSearchRecommendTitle.paint.typeface = Typeface.DEFAULT_BOLD
        FontUtils.applyBold(mTvSearchRecommendTitle)
    }

    fun getLayoutResId() = R.layout.lanbevio_view_store_recommend_trending_tag_group

    override fun initViews(rootView: View) {
    }

    private fun createTagView(): RecommendTrendingTagView {
        val tagView = LayoutInflater.from(context)
            .inflate(
                R.layout.lanbevio_view_recommend_tag, mFlowLayout,
                false
            ) as RecommendTrendingTagView

        // Each tag is 32dp high with 10dp gaps on both axes, converted with system display metrics
        // as elsewhere in this class.
        val tagHeight = TypedValue.applyDimension(
            TypedValue.COMPLEX_UNIT_DIP, 32.toFloat(),
            Resources.getSystem().displayMetrics
        ).toInt()
        val layoutParams = LanbevioFlowLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, tagHeight)
        val horizontalSpace = TypedValue.applyDimension(
            TypedValue.COMPLEX_UNIT_DIP, 10.toFloat(),
            Resources.getSystem().displayMetrics
        ).toInt()
        val verticalSpace = TypedValue.applyDimension(
            TypedValue.COMPLEX_UNIT_DIP, 10.toFloat(),
            Resources.getSystem().displayMetrics
        ).toInt()
        layoutParams.setHorizontalSpacing(horizontalSpace)
        layoutParams.setVerticalSpacing(verticalSpace)

        // Inflated without attaching, then added with flow layout params so the spacing values
        // take effect.
        mFlowLayout.addView(tagView, layoutParams)
        return tagView
    }

    /**
     * Passed to withImpression: marks the event as an impression of trending-style search words.
     */
    private object TrendingImpressionConfig : (EventInfo.Builder) -> Unit {
        override fun invoke(builder: EventInfo.Builder) {
            builder.setTargetType(TargetType.search_word_target)
            builder.setDisplayStyle(SearchWordDisplayStyle.search_word_display_style_trending)
            builder.setAction(ActionType.impression)
        }
    }

    /**
     * Passed to withSearchEntry: tags the event with the store search entry page and the source
     * "seller".
     */
    private object StoreSearchEntryConfig : (PageInfo.Builder) -> Unit {
        override fun invoke(builder: PageInfo.Builder) {
            builder.setPageInstance(PageInstance.store_search_entry)
            builder.setSource("seller")
        }
    }
}
