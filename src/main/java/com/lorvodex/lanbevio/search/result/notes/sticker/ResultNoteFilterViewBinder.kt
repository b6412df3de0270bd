/*
 * Binds the filter strip above a note search result list: three sort labels, a video-only and a
 * picture-only toggle, and a horizontal list of tags. Clicks on the labels and toggles, and tag
 * events from the list's item binder, all become FilterEvent values pushed into the one observer
 * given to the constructor. The host passes new data through bindTagGroupWrapper, sub-tag actions
 * through handleSubTagInfo, and can restore the sort labels with resetSortToDefault. The tag
 * list's adapter items are changed in place, and currentTitle tracks the last chosen tag title so
 * that an unselect action can choose it again.
 */
package com.lorvodex.lanbevio.search.result.notes.sticker

import android.content.res.Resources
import android.graphics.Rect
import android.graphics.Typeface
import android.util.TypedValue
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.lorvodex.lanbevio.R
import com.lorvodex.lanbevio.search.result.entities.ResultNoteFilterTag
import com.lorvodex.lanbevio.search.result.entities.ResultNoteFilterTagGroup
import com.lorvodex.lanbevio.search.result.entities.ResultNoteFilterTagGroupWrapper
import com.lorvodex.lanbevio.search.result.notes.sticker.tag.ResultNoteSubTagActionInfo
import com.lorvodex.redview.multiadapter.MultiTypeAdapter
import com.lorvodex.xhstheme.R.color
import com.lorvodex.xhstheme.R.drawable
import io.reactivex.Observer
import l.f0.g.p.g.d0.filter.FilterEvent
import l.f0.g.p.g.d0.filter.FilterEventRelay
import l.f0.g.p.g.d0.filter.FilterSortType
import l.f0.g.p.g.d0.filter.SortShowState
import app.search.result.subtag.SubTagActionType
import lib.app.search.result.notes.convert.getGeneralFilterTagGroup
import lib.app.search.result.notes.convert.getNotVideoFilterTag
import lib.app.search.result.notes.convert.getTagFilterTagGroup
import lib.app.search.result.notes.convert.getVideoFilterTag
import app.core.theme.DarkModeUtils
import app.share.theme.color.ColorUtils as TintUtils
import app.share.theme.color.ColorUtils
import lib.core.utils.screen.ScreenUtils
import app.core.utils.view.ViewClickObservable
import app.core.utils.view.ViewUtils
import lib.app.utils.ext.case

/**
 * 笔记Tab过滤器功能区
 */
class ResultNoteFilterViewBinder(
        private val rootView: ViewGroup,
        private val filterEventObserver: Observer<FilterEvent>
) {
    /**
     * Every view lookup is nullable, and each use goes through a safe call, so a layout without a
     * given id just skips that part of the strip.
     */
    private val comprehensiveSortTv: TextView? = rootView.findViewById(R.id.sortComprehensiveTv)
    private val hotSortTv: TextView? = rootView.findViewById(R.id.sortHotTv)
    private val timeSortTv: TextView? = rootView.findViewById(R.id.sortTimeTv)

    private val filterVideoTv: TextView? = rootView.findViewById(R.id.filterVideoTv)
    private val filterVideoLayout: LinearLayout? = rootView.findViewById(R.id.filterVideoLayout)
    private val videoIconIv: ImageView? = rootView.findViewById(R.id.videoIv)

    private val filterOrdinaryLayout: LinearLayout? = rootView.findViewById(R.id.filterOrdinaryLayout)
    private val filterOrdinaryTv: TextView? = rootView.findViewById(R.id.filterOrdinaryTv)
    private val pictureIv: ImageView? = rootView.findViewById(R.id.pictureIv)

    private val tagListRv: RecyclerView? = rootView.findViewById(R.id.tagListRv)


    /**
     * Item binder for ResultNoteFilterTag rows; initRecyclerView forwards its global events to
     * filterEventObserver.
     */
    private val filterEventRelay = FilterEventRelay()
    /**
     * Title of the last chosen tag, starting from the default string; selectTagByTitle matches on
     * it and resetTagsToAll restores it.
     */
    private var currentTitle = rootView.context.getString(R.string.lanbevio_result_note)

    /**
     * DarkModeUtils is set up before the first color lookup, which happens in updateSortState; the
     * comprehensive label starts bold.
     */
    init {
        DarkModeUtils.init(rootView.context)
        updateSortState(FilterSortType.FILTER_SORT_DEFAULT)
        initRecyclerView()
    }

    fun getRootView() = rootView

    /**
     * Marks a label as chosen (bold, darker gray, isSelected true) or plain; the sort click
     * filters read isSelected to ignore taps on the label already chosen.
     */
    private fun updateTextState(tv: TextView?, state: SortShowState) {
        tv?.run {
            when (state) {
                SortShowState.SHOW_DEFAULT -> {
                    isSelected = false
                    typeface = Typeface.defaultFromStyle(Typeface.NORMAL)
                    setTextColor(ColorUtils.getColor(rootView.context, color.xhsTheme_colorGrayLevel2))
                }
                SortShowState.SHOW_BOLD -> {
                    isSelected = true
                    typeface = Typeface.defaultFromStyle(Typeface.BOLD)
                    setTextColor(ColorUtils.getColor(rootView.context, color.xhsTheme_colorGrayLevel1))
                }
            }
        }
    }

    /**
     * A null group hides the tag list; otherwise the adapter's items are replaced and the list
     * scrolls to the first selected tag.
     */
    private fun bindTagGroup(tagGroup: ResultNoteFilterTagGroup?) {
        if (tagGroup == null) {
            tagListRv?.run { ViewUtils.hide(this) }
            return
        }

        tagListRv?.run { ViewUtils.show(this) }

        val filterTags = tagGroup.filterTags
        // set tag-data
        val builder = (tagListRv?.adapter as? MultiTypeAdapter)
        builder?.run {
            setItems(filterTags)
            notifyDataSetChanged()
        }
        // scroll to specific position
        if (filterTags.isNotEmpty()) {
            val position = filterTags.indexOfFirst { it.selected }
            val size = filterTags.size
            // indexOfFirst returns -1 when nothing is selected, so in that case no scroll happens.
            // Example: screen width 1080 and selected index 3 puts item 3 with its start 540 px
            // from the list's left edge.
            if (position in 0 until size) {
                (tagListRv?.layoutManager as? LinearLayoutManager)?.scrollToPositionWithOffset(position, ScreenUtils.getScreenWidth() / 2)
            }
        }
    }

    /**
     * The selection state is bound before the tag group, so the root view is shown or hidden
     * before the list is filled.
     */
    fun bindTagGroupWrapper(bean: ResultNoteFilterTagGroupWrapper) {
        bindSelectionState(bean)
        bindTagGroup(bean.getTagFilterTagGroup())
    }

    /**
     * The matched tag takes the picked content as its title and becomes selected; every other tag
     * is deselected and, if its id is not empty, gets its id back as its title.
     */
    private fun applySubTagAction(info: ResultNoteSubTagActionInfo) {
        val builder = (tagListRv?.adapter as? MultiTypeAdapter)
        builder?.items?.let { items ->
            var position = 0
            items.filterIsInstance<ResultNoteFilterTag>().forEachIndexed { index, tag ->
                if (tag.id == info.info.id) {
                    with(items[index] as? ResultNoteFilterTag) {
                        this?.title = info.info.content
                    }
                    with(items[index] as? ResultNoteFilterTag) {
                        this?.selected = true
                    }
                    currentTitle = info.info.content
                    // position stays 0 when no tag matches, so the list then scrolls to the start.
                    position = index
                } else {
                    val otherTag = items[index] as? ResultNoteFilterTag
                    otherTag?.let {
                        it.selected = false
                        (it.id.isNotEmpty()).case({
                            it.title = it.id
                        })
                    }
                }
            }
            tagListRv?.adapter?.notifyDataSetChanged()
            (tagListRv?.layoutManager as? LinearLayoutManager)?.scrollToPositionWithOffset(position, ScreenUtils.getScreenWidth() / 2)
            // The picked word reloads the notes filtered by it: the matched tag now carries the word as its title.
            items.filterIsInstance<ResultNoteFilterTag>().firstOrNull { it.id == info.info.id }
                    ?.let { filterEventObserver.onNext(FilterEvent(FilterSortType.FILTER_SECONDARY_TAG, it.copy())) }
        }
    }

    /**
     * Same as updateTextState for the picture toggle, plus a tint of the picture icon in the
     * matching gray level.
     */
    private fun updateOrdinaryState(state: SortShowState) {
        updateTextState(filterOrdinaryTv, state)
        filterOrdinaryTv?.run {
            when (state) {
                SortShowState.SHOW_DEFAULT -> {
                    isSelected = false
                    TintUtils.setTintedImage(pictureIv, drawable.picture_f,
                            color.xhsTheme_colorGrayLevel2, 0)
                }
                SortShowState.SHOW_BOLD -> {
                    isSelected = true
                    TintUtils.setTintedImage(pictureIv, drawable.picture_f,
                            color.xhsTheme_colorGrayLevel1, 0)
                }
            }
        }
    }

    /**
     * Makes exactly one of the three sort labels bold; any other sort type leaves all three as
     * they are.
     */
    private fun updateSortState(sortType: FilterSortType) {
        when (sortType) {
            FilterSortType.FILTER_SORT_DEFAULT -> {
                updateTextState(comprehensiveSortTv, SortShowState.SHOW_BOLD)
                updateTextState(hotSortTv, SortShowState.SHOW_DEFAULT)
                updateTextState(timeSortTv, SortShowState.SHOW_DEFAULT)
            }
            FilterSortType.FILTER_SORT_HOT -> {
                updateTextState(comprehensiveSortTv, SortShowState.SHOW_DEFAULT)
                updateTextState(hotSortTv, SortShowState.SHOW_BOLD)
                updateTextState(timeSortTv, SortShowState.SHOW_DEFAULT)
            }
            FilterSortType.FILTER_SORT_TIME -> {
                updateTextState(comprehensiveSortTv, SortShowState.SHOW_DEFAULT)
                updateTextState(hotSortTv, SortShowState.SHOW_DEFAULT)
                updateTextState(timeSortTv, SortShowState.SHOW_BOLD)
            }
            else -> {
            }
        }
    }

    /**
     * Horizontal, no overscroll glow and no nested scrolling, so the strip scrolls on its own
     * inside the results page.
     */
    private fun initRecyclerView() {
        tagListRv?.run {
            isNestedScrollingEnabled = false
            overScrollMode = View.OVER_SCROLL_NEVER
            layoutManager = LinearLayoutManager(context, RecyclerView.HORIZONTAL, false)

            val builder = MultiTypeAdapter().apply {
                register(ResultNoteFilterTag::class.java, filterEventRelay)
            }
            adapter = builder

            // The count check stops a second decoration being added to the same RecyclerView.
            if (itemDecorationCount == 0) {
                addItemDecoration(object : RecyclerView.ItemDecoration() {
                    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
                        super.getItemOffsets(outRect, view, parent, state)
                        outRect.left = 0
                        outRect.right = 0

                        // The first item gets a 15 dp left margin and the last item a 15 dp right
                        // margin, converted with the system display metrics; with density 3 that
                        // is 45 px. A single item gets both margins.
                        val index = parent.getChildAdapterPosition(view)
                        if (index == 0) {
                            outRect.left = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 15f,
                                    Resources.getSystem().displayMetrics).toInt()
                        }
                        val lastPosition = (parent.adapter?.itemCount ?: 0) - 1
                        if (index == lastPosition) {
                            outRect.right = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 15f,
                                    Resources.getSystem().displayMetrics).toInt()
                        }
                    }
                })
            }
        }

        // Events from the tag binder pass through unchanged; when the tag has no word list,
        // currentTitle is first set to its title, or to the default string if the title is null.
        filterEventRelay.globalEvents().doOnNext {
            val wordList = it.tagInfo?.wordList
            if (wordList == null || (it.tagInfo?.wordList?.isEmpty() == true)) {
                currentTitle = it.tagInfo?.title ?: rootView.context.getString(R.string.lanbevio_result_note)
            }
        }.subscribe(filterEventObserver)
    }

    /**
     * When the wrapper has no general filter group, the whole strip is hidden and no click
     * listeners are bound.
     */
    private fun bindSelectionState(wrapper: ResultNoteFilterTagGroupWrapper) {
        val filterGroup = wrapper?.getGeneralFilterTagGroup()
        filterGroup?.let {
            ViewUtils.show(rootView)
            // A missing video tag counts as unselected, so the toggle is drawn plain.
            val videoState = when (wrapper?.getVideoFilterTag()?.selected ?: false) {
                false -> SortShowState.SHOW_DEFAULT
                true -> SortShowState.SHOW_BOLD
            }
            updateVideoState(videoState)

            val ordinaryState = when (wrapper?.getNotVideoFilterTag()?.selected ?: false) {
                false -> SortShowState.SHOW_DEFAULT
                true -> SortShowState.SHOW_BOLD
            }
            updateOrdinaryState(ordinaryState)

            if (!(wrapper.getVideoFilterTag()?.selected?:false) && !(wrapper.getNotVideoFilterTag()?.selected?:false)) {
                val selectedTag = wrapper.getTagFilterTagGroup()?.filterTags?.firstOrNull { it.selected }
                selectedTag?.id?.length?.apply {
                    if (this > 0) {
                    }
                }
            }
        }?.apply {
            // Runs only when filterGroup is not null, because the let block in front of it is
            // skipped otherwise.
            bindClickListeners(wrapper)
        }

        if (filterGroup == null) {
            ViewUtils.hide(rootView)
        }
    }

    /**
     * All tags are deselected first, so SELECT marks only the matched tag, RESET only the reset
     * tag, and UNSELECT only tags whose title equals currentTitle; any other action leaves every
     * tag deselected.
     */
    fun handleSubTagInfo(info: ResultNoteSubTagActionInfo) {
        (tagListRv?.adapter as? MultiTypeAdapter)?.items?.let { items -> items.mapNotNull { (it as? ResultNoteFilterTag) }.forEach {
            it.selected = false
        } }

        when (info.action) {
            SubTagActionType.SELECT -> applySubTagAction(info)
            SubTagActionType.RESET -> resetTagsToAll()
            SubTagActionType.UNSELECT -> selectTagByTitle()
            else -> { }
        }
    }

    /**
     * Same as updateOrdinaryState for the video toggle and its icon.
     */
    private fun updateVideoState(state: SortShowState) {
        updateTextState(filterVideoTv, state)
        filterVideoTv?.run {
            when (state) {
                SortShowState.SHOW_DEFAULT -> {
                    isSelected = false
                    TintUtils.setTintedImage(videoIconIv, R.drawable.lanbevio_ic_result_note_video_filter,
                            color.xhsTheme_colorGrayLevel2, 0)
                }
                SortShowState.SHOW_BOLD -> {
                    isSelected = true
                    TintUtils.setTintedImage(videoIconIv, R.drawable.lanbevio_ic_result_note_video_filter,
                            color.xhsTheme_colorGrayLevel1, 0)
                }
            }
        }
    }

    /**
     * Selects every tag whose title equals currentTitle, so more than one tag can end up selected
     * if titles repeat.
     */
    private fun selectTagByTitle() {
        (tagListRv?.adapter as? MultiTypeAdapter)?.items?.let { items ->
            items.filterIsInstance<ResultNoteFilterTag>().forEachIndexed { index, tag ->
                if (currentTitle == tag.title) {
                    with(items[index] as? ResultNoteFilterTag) {
                        this?.selected = true
                    }
                }
            }

            tagListRv?.adapter?.notifyDataSetChanged()
        }
    }

    /**
     * Each label's stream drops taps while that label is already selected, updates the bold label
     * in doOnNext, then emits the matching sort event.
     */
    private fun bindClickListeners(wrapper: ResultNoteFilterTagGroupWrapper) {
        comprehensiveSortTv?.run {
            ViewClickObservable.clicks(this).filter {
                !comprehensiveSortTv.isSelected
            }.doOnNext {
                updateSortState(FilterSortType.FILTER_SORT_DEFAULT)
            }.map {
                FilterEvent(FilterSortType.FILTER_SORT_DEFAULT)
            }.subscribe(filterEventObserver)
        }

        timeSortTv?.run {
            ViewClickObservable.clicks(this).filter {
                !timeSortTv.isSelected
            }.doOnNext {
                updateSortState(FilterSortType.FILTER_SORT_TIME)
            }.map {
                FilterEvent(FilterSortType.FILTER_SORT_TIME)
            }.subscribe(filterEventObserver)
        }

        hotSortTv?.run {
            ViewClickObservable.clicks(this).filter {
                !hotSortTv.isSelected
            }.doOnNext {
                updateSortState(FilterSortType.FILTER_SORT_HOT)
            }.map {
                FilterEvent(FilterSortType.FILTER_SORT_HOT)
            }.subscribe(filterEventObserver)
        }

        // Tapping the video toggle flips it; turning it on also turns the picture toggle off, so
        // at most one of the two stays on. Turning it off leaves the picture toggle unchanged.
        filterVideoLayout?.run {
            ViewClickObservable.clicks(this).doOnNext {
                filterVideoTv?.let {
                    if (it.isSelected) {
                        updateVideoState(SortShowState.SHOW_DEFAULT)
                    } else {
                        updateVideoState(SortShowState.SHOW_BOLD)
                        updateOrdinaryState(SortShowState.SHOW_DEFAULT)
                    }
                }
            }.map {
                // map runs after doOnNext, so isSelected already holds the new state. Example:
                // tapping while the toggle is off emits FILTER_ONLY_VIDEO with a copy of the video
                // tag whose selected is true.
                val type = FilterSortType.FILTER_ONLY_VIDEO
                val subTagAction = wrapper.getVideoFilterTag().copy(selected = filterVideoTv?.isSelected ?: false)
                FilterEvent(type, subTagAction)
            }.subscribe(filterEventObserver)
        }

        // Mirror of the video toggle: turning pictures on turns the video toggle off, and the
        // emitted copy of the not-video tag carries the new state.
        filterOrdinaryLayout?.run {
            ViewClickObservable.clicks(this).doOnNext {
                filterOrdinaryTv?.let {
                    if (it.isSelected) {
                        updateOrdinaryState(SortShowState.SHOW_DEFAULT)
                    } else {
                        updateOrdinaryState(SortShowState.SHOW_BOLD)
                        updateVideoState(SortShowState.SHOW_DEFAULT)
                    }
                }
            }.map {
                val type = FilterSortType.FILTER_ONLY_PICTURE
                val subTagAction = wrapper.getNotVideoFilterTag().copy(selected = filterOrdinaryTv?.isSelected ?: false)
                FilterEvent(type, subTagAction)
            }.subscribe(filterEventObserver)
        }
    }

    /**
     * Restores currentTitle to the default string. Only a tag whose id and title both match the
     * literal pair stays selected; every other tag is deselected and its title set back to its id.
     */
    private fun resetTagsToAll() {
        currentTitle = rootView.context.getString(R.string.lanbevio_result_note)
        (tagListRv?.adapter as? MultiTypeAdapter)?.items?.let { items ->
            items.filterIsInstance<ResultNoteFilterTag>().forEach {
                if (it.id == "" && it.title == "全部") {
                    it.selected = true
                } else {
                    it . selected = false
                    it . title = it.id
                }
                // Refreshes the list and returns it to the very start, with offset 0.
                tagListRv?.adapter?.notifyDataSetChanged()
                (tagListRv?.layoutManager as? LinearLayoutManager)?.scrollToPositionWithOffset(0, 0)
            }
        }


    }

    /**
     * Only the sort labels change here; no event is sent, and the toggles and the tag list keep
     * their current state.
     */
    fun resetSortToDefault() {
        updateSortState(FilterSortType.FILTER_SORT_DEFAULT)
    }
}
