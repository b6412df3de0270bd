/*
 * Drives a place page's view: it sets up a two-column staggered list, keeps a running scroll
 * offset, loads the header image, switches between the rating block and the want-to-go/been block,
 * and exposes throttled clicks as observables. initView must run before rvScrollAndAppBarChanges
 * or scrollOffsetSubject are used, because only its scroll listener changes scrollOffset. The
 * offset moves opposite to each scroll delta and snaps back to zero whenever the first span's
 * first completely visible item is position 0. rvScrollAndAppBarChanges reads that shared offset
 * to decide whether app-bar or list movement is reported.
 */
package com.lorvodex.lanbevio.pages.poi.page

import android.content.res.Resources
import android.util.TypedValue
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.StaggeredGridLayoutManager
import com.airbnb.lottie.LottieAnimationView
import com.google.android.material.appbar.AppBarLayout
import com.lorvodex.lanbevio.R
import com.lorvodex.lanbevio.pages.poi.PoiCardDecoration
import com.lorvodex.lanbevio.pages.sku.entities.CollectStatusInfo
import com.lorvodex.lanbevio.pages.sku.entities.TagScoreInfo
import com.lorvodex.redview.multiadapter.MultiTypeAdapter
import com.lorvodex.widgets.XYImageView
import java.text.SimpleDateFormat
import java.util.Locale
import framework.base.BasePresenter
import app.sku.filter.model.CollectStatus
import search.helpers.ScoreAnimation
import search.helpers.TextMeasurer
import lib.common.widgets.recycler.RecyclerViewUtils
import lib.core.utils.screen.ScreenUtils
import app.core.utils.view.hide
import app.core.utils.view.show
import app.core.utils.view.subscribeWithProvider
import app.core.utils.view.throttleClicks
import app.core.utils.view.showIf as toggleVisible
import lib.core.ui.ext.initLoadMore
import lib.core.ui.ext.loadFixWidthAutoHeight
import app.core.theme.DarkModeUtils
import app.share.theme.color.ColorUtils
import com.jakewharton.rxbinding3.material.offsetChanges
import com.jakewharton.rxbinding3.recyclerview.scrollEvents
import com.jakewharton.rxbinding3.view.attaches
import io.reactivex.Observable
import io.reactivex.subjects.PublishSubject
import io.reactivex.subjects.Subject

class PoiPagePresenter(view: PoiPageView) : BasePresenter<PoiPageView>(view) {

    /**
     * scrollOffset 表示RecycleView总共滚动的偏移量
     */
    val scrollOffsetSubject: Subject<Int> = PublishSubject.create()
    /**
     * Running sum of negated vertical scroll deltas in pixels. It is reset to 0 in both initView
     * and rvScrollAndAppBarChanges when item 0 is fully visible. A value of 0 means the list
     * counts as being at its top.
     */
    var scrollOffset = 0
    /**
     * 154dp converted with the system display metrics rather than the view's context, for example
     * 462 px at density 3. It is subtracted from scrollOffset in rvScrollAndAppBarChanges, and
     * loadHeadImage uses the same height for the header image.
     */
    private val appBarHeight =
        TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 154f, Resources.getSystem().displayMetrics).toInt()
    /**
     * Last URL handed to the header image loader. Because it starts empty, any non-null URL
     * triggers a load on the first call, and passing the same URL again skips reloading.
     */
    private var headImageUrl: String = ""

    fun attachObservable(): Observable<Unit> = view.attaches()

    /**
     * Merges two streams gated by scrollOffset, so each event passes only one of the two filters:
     * app-bar offsets pass only while the offset is 0, and list scroll events only once it is
     * non-zero. List events emit scrollOffset minus appBarHeight, e.g. an offset of -300 at
     * density 3 gives -762.
     */
    fun rvScrollAndAppBarChanges(): Observable<Int> {
        val appBarLayout = view.findViewById<AppBarLayout>(R.id.appBarLayout)
        val appBarMoveObservable = appBarLayout.offsetChanges()
            .filter { scrollOffset == 0 }

        val recycleViewMoveObservable = view.findViewById<RecyclerView>(R.id.contentRv).scrollEvents()
            // scrollOffset is accumulated by the scroll listener set up in initView.
            .filter { scrollOffset != 0 }
            .map {
                // Looks up the list and its layout manager on every event. If either is missing or
                // not a staggered grid, position falls back to -1 and the offset is kept.
                val rvScroll = view.findViewById<RecyclerView?>(R.id.contentRv)
                val manager = rvScroll?.layoutManager as? StaggeredGridLayoutManager
                val firstVisibleItems = manager?.findFirstCompletelyVisibleItemPositions(null)
                val firstVisibleItem = firstVisibleItems?.firstOrNull()
                val position = if (manager != null && firstVisibleItems != null && firstVisibleItem != null) {
                    firstVisibleItem
                } else {
                    -1
                }
                // back at the top of the list, so the offset starts over
                if (position == 0) {
                    scrollOffset = 0
                }
                // The reset runs after the filter, so the event that detects the top still emits,
                // with the value -appBarHeight.
                scrollOffset - appBarHeight
            }
        return Observable.merge(appBarMoveObservable, recycleViewMoveObservable)
    }

    /**
     * Sets up the list as a two-column vertical staggered grid with card decoration, no overscroll
     * effect, the given adapter, the offset listener and preloading. It then fills the collect and
     * done labels from string resources.
     */
    fun initView(multiTypeAdapter: MultiTypeAdapter) {
        view.findViewById<RecyclerView?>(R.id.contentRv)?.apply {
            layoutManager = StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL)
            addItemDecoration(PoiCardDecoration())
            overScrollMode = View.OVER_SCROLL_NEVER
            this.adapter = multiTypeAdapter
            addOnScrollListener(object : RecyclerView.OnScrollListener() {
                override fun onScrolled(recycler: RecyclerView, dx: Int, dy: Int) {
                    // This listener alone accumulates scrollOffset; the scroll event stream only
                    // reads it. Positive dy means content moved up, so the offset becomes negative.
                    scrollOffset -= dy
                    val manager = recycler.layoutManager as StaggeredGridLayoutManager
                    // The array holds one position per span (two here), and only the first span's
                    // entry is checked.
                    val firstVisibleItems = manager.findFirstCompletelyVisibleItemPositions(null)
                    val firstVisibleItem = firstVisibleItems.firstOrNull()
                    // -1 stands for no completely visible item, which leaves the accumulated
                    // offset unchanged.
                    val position = firstVisibleItem ?: -1
                    if (position == 0) {
                        scrollOffset = 0
                    }
                    // Emits after the possible reset, so subscribers see 0 once the first item is
                    // fully visible again.
                    scrollOffsetSubject.onNext(scrollOffset)
                }
            })
            RecyclerViewUtils.initPreload(this)
        }
        view.findViewById<TextView>(R.id.collectTv).text = view.context.getString(R.string.lanbevio_poi_want_to_go)
        view.findViewById<TextView>(R.id.doneTv).text = view.context.getString(R.string.lanbevio_poi_already_been)

        view.findViewById<View>(R.id.scoredLy).throttleClicks().subscribeWithProvider(this) { }
    }

    /**
     * For any non-null URL it first sets the placeholder: none in dark mode, a gray drawable
     * otherwise. It then loads the image only when the URL differs from headImageUrl, fitted to
     * screen width and 154dp height with ratio width/height; for example, 1080 px over 462 px is
     * about 2.34. A null URL changes nothing and is returned as is.
     */
    fun loadHeadImage(url: String?): String? {
        if (url != null && (DarkModeUtils.isDarkMode(view.context))) {
            view.findViewById<XYImageView>(R.id.headImage).hierarchy.setPlaceholderImage(null)
        } else if (url != null) {
            view.findViewById<XYImageView>(R.id.headImage).hierarchy.setPlaceholderImage(ColorUtils.getDrawable(R.color.lanbevio_bg_vertical_goods_darkmode_gray))
        }
        if (url != null && headImageUrl != url) {
            view.findViewById<XYImageView>(R.id.headImage)
                .loadFixWidthAutoHeight(
                    url,
                    ScreenUtils.getScreenWidth(),
                    TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 154f, Resources.getSystem().displayMetrics).toInt(),
                    ScreenUtils.getScreenWidth().toFloat() / TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 154f, Resources.getSystem().displayMetrics)
                )
            headImageUrl = url
        }
        return url
    }

    fun collectClicks(): Observable<Unit> = view.findViewById<ViewGroup>(R.id.collectLy).throttleClicks()

    fun postNoteClicks(): Observable<Unit> = view.findViewById<TextView>(R.id.toPublishTv).throttleClicks()

    fun headImageClicks(): Observable<Unit> = view.findViewById<XYImageView>(R.id.headImage).throttleClicks()

    fun postLocationClicks(): Observable<Unit> = view.findViewById<ViewGroup>(R.id.goPublisherLy).throttleClicks()

    /**
     * Each of the three views is throttled separately, so quick taps on two different views can
     * both come through.
     */
    fun scoreClickEvent(): Observable<Unit> {
        val scoredClicks = view.findViewById<LottieAnimationView>(R.id.scoredLottie).throttleClicks()
        val scoredTvClicks = view.findViewById<TextView>(R.id.scoredTv).throttleClicks()
        val scoredTimeStampClicks = view.findViewById<TextView>(R.id.scoredTimeStampTv).throttleClicks()
        return Observable.merge(scoredClicks, scoredTvClicks, scoredTimeStampClicks)
    }

    fun alreadyDoneClickEvent(): Observable<Unit> = view.findViewById<ViewGroup>(R.id.doneLy).throttleClicks()

    /**
     * The publish-location entry is hidden on every call. A score from 1 to 5 shows the rating
     * block and returns early, so collectStatusInfo is ignored. Any other score, or a null
     * tagScoreInfo, shows the want-to-go/been block instead.
     */
    fun bindScoreInfo(tagScoreInfo: TagScoreInfo?, collectStatusInfo: CollectStatusInfo?) {

        view.findViewById<ViewGroup>(R.id.goPublisherLy).hide()

        // only a score from 1 to 5 counts as rated
        if (tagScoreInfo != null && tagScoreInfo.score in 1..5) {
            view.findViewById<View>(R.id.scoredLy).show()
            view.findViewById<View>(R.id.collectAndDoneLy).hide()
            view.findViewById<LottieAnimationView>(R.id.scoredLottie).apply {
                imageAssetsFolder = "anim/score"
                // The animation file is chosen by score, and its images are read from the
                // anim/score assets folder.
                setAnimation(ScoreAnimation.INSTANCE.getScoreAnimPath(tagScoreInfo.score))
                playAnimation()
            }

            view.findViewById<TextView>(R.id.scoredTv).text =
                String.format(view.context.getString(R.string.lanbevio_sku_think),
                    view.context.getString(TextMeasurer.scoreToGradeTextRes(tagScoreInfo.score)))


            // The timestamp is shown as a date only, formatted with the device's default locale.
            view.findViewById<TextView>(R.id.scoredTimeStampTv).text =
                java.text.SimpleDateFormat("yyyy-MM-dd", Locale.getDefault())
                    .format(tagScoreInfo.timeStamp)
            return
        }

        view.findViewById<View>(R.id.scoredLy).hide()
        view.findViewById<View>(R.id.collectAndDoneLy).show()

        // With null collect info, the icon and label keep whatever colour they already had.
        collectStatusInfo?.run {
            updateCollectState(status == CollectStatus.COLLECTED)
        }

    }

    /**
     * The collected state uses grey level 3 and the uncollected state grey level 1. The same
     * colour tints both the icon and the label so they stay matched.
     */
    fun updateCollectState(isCollected: Boolean) {
        val colorRes = if (isCollected) {
            com.lorvodex.xhstheme.R.color.xhsTheme_colorGrayLevel3
        } else {
            com.lorvodex.xhstheme.R.color.xhsTheme_colorGrayLevel1
        }
        ColorUtils.setTintedImage(
            view.findViewById<ImageView>(R.id.collectIv),
            R.drawable.collection_todo_b,
            colorRes,
            0
        )
        view.findViewById<TextView>(R.id.collectTv).setTextColor(ColorUtils.getColor(colorRes))
    }

    fun loadMore(loadFinish: () -> Boolean): Observable<Unit> {
        // Wrapping loadFinish in a lambda means it is called each time initLoadMore invokes it,
        // rather than read once here.
        return view.findViewById<RecyclerView>(R.id.contentRv).initLoadMore { loadFinish() }
    }

    fun showLoading(isLoading: Boolean) {
        view.findViewById<View>(R.id.loadingView).toggleVisible(isLoading)
    }

    /**
     * Turns on the list animation one second after the call, posted on the list itself.
     */
    fun openRecyclerViewAnim() {
        val rv = view.findViewById<RecyclerView>(R.id.contentRv)
        rv.postDelayed({
            RecyclerViewUtils.openAnim(rv)
        }, 1000L)
    }

    /**
     * Treats the page view as a ViewGroup; the cast throws if it is not one.
     */
    fun getRootLayout(): ViewGroup = view as ViewGroup

    fun getRecyclerView(): RecyclerView = view.findViewById(R.id.contentRv)
}
