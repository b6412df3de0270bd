/*
 * Drives the SKU page view. It finds child views by id and shows either the score area or the
 * want-to-buy and bought buttons. It tints the collect button and exposes click, attach and
 * load-more events as Observables for a caller to subscribe to. initView has to run first, because
 * it installs the two-column staggered layout, the adapter and the scroll listener on the note
 * list. That listener keeps scrollOffset as a running sum of negative scroll deltas, clears it
 * whenever the first item is fully visible, and pushes every value into scrollSubject.
 */
package com.lorvodex.lanbevio.pages.sku.page

import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.StaggeredGridLayoutManager

import com.airbnb.lottie.LottieAnimationView
import com.lorvodex.lanbevio.R
import com.lorvodex.lanbevio.pages.sku.SkuCardDecoration
import com.lorvodex.lanbevio.pages.sku.entities.CollectStatusInfo
import com.lorvodex.lanbevio.pages.sku.entities.TagScoreInfo
import com.lorvodex.redview.multiadapter.MultiTypeAdapter

import java.text.SimpleDateFormat
import java.util.Locale

import framework.base.BasePresenter
import app.sku.filter.model.CollectStatus
import search.helpers.ScoreAnimation
import search.helpers.TextMeasurer
import lib.core.ui.ext.initLoadMore
import app.share.theme.color.ColorUtils
import app.core.utils.view.ViewUtils
import app.core.utils.view.subscribeWithProvider as subscribeBy
import app.core.utils.view.throttleClicks
import lib.common.widgets.recycler.RecyclerViewUtils

import com.jakewharton.rxbinding3.view.attaches

import io.reactivex.Observable
import io.reactivex.subjects.PublishSubject
import io.reactivex.subjects.Subject

/**
 * 页面交互
 */
class SkuPresenter(view: SkuView) : BasePresenter<SkuView>(view) {

    //监听滚动距离
    val scrollSubject: Subject<Int>  = PublishSubject.create()

    //滚动的距离
    var scrollOffset = 0

    /**
     * Returns the presenter's SkuView itself, which this return type shows is a ViewGroup.
     */
    fun getRootView(): ViewGroup {
        return view
    }

    /**
     * 显示或隐藏加载中的视图
     */
    fun showLoading(loading: Boolean) {
        ViewUtils.showIf(view.findViewById<View>(R.id.loadingView), loading)
    }

    /**
     * If the note list is found, its layout animation is posted to run one second later on the
     * list's own queue. The list, or null, is returned immediately.
     */
    fun openRecyclerViewAnim(): RecyclerView? {
        val rv = view.findViewById<RecyclerView>(R.id.noteRv)
        rv?.let {
            //延迟1秒后再执行列表的动画
            it.postDelayed(object : Runnable {
                override fun run() {
                    RecyclerViewUtils.runLayoutAnimation(it)
                }
            }, 1000)

        }
        return rv
    }

    /**
     * 评分有效时展示评分区域，否则展示 已买到 和 想买
     */
    fun showScoreStatus(tagScore: TagScoreInfo?,
                        collectStatusInfo: CollectStatusInfo?) {

        // Only scores 1 through 5 count as a valid rating. A null tagScore, or a score of 0 or 6,
        // falls through to the collect and bought branch below.
        tagScore?.takeIf { it.score in 1..5 }?.let {
            ViewUtils.display(view.findViewById<View>(R.id.scoredLy))
            ViewUtils.hide(view.findViewById<View>(R.id.collectAndDoneLy))
            view.findViewById<LottieAnimationView>(R.id.scoredLottie).apply {
                // The image folder is set before the animation, so the animation chosen for the
                // score can resolve its image assets.
                setImageAssetsFolder("anim/score")
                val res = ScoreAnimation.INSTANCE.getScoreAnimPath(it.score)
                setAnimation(res)
                playAnimation()
            }
            view.findViewById<TextView>(R.id.scoredTv).text = String.format(view.context.getString(R.string.lanbevio_sku_think), view.context.getString(TextMeasurer.scoreTextRes(it.score)))
            // Shows only the date part of timeStamp, formatted in the device's default locale.
            view.findViewById<TextView>(R.id.scoredTimeStampTv).text = SimpleDateFormat("yyyy-MM-dd", Locale.getDefault()).format(it.timeStamp)

            // Returning early keeps the code below from hiding the score area that was just shown.
            return
        }
        ViewUtils.hide(view.findViewById<View>(R.id.scoredLy))
        ViewUtils.display(view.findViewById<View>(R.id.collectAndDoneLy))

        // With no collect status, the collect button keeps whatever tint it already had.
        collectStatusInfo?.let {
            val isSelected = it.status == CollectStatus.COLLECTED
            setCollectState(isSelected)
        }
    }

    /**
     * 处理收藏的逻辑
     */
    fun setCollectState(isSelected: Boolean) {
        // COLLECTED selects gray level 3 and anything else selects gray level 1. The same color
        // tints both the icon and the label.
        val colorId = if (isSelected) com.lorvodex.xhstheme.R.color.xhsTheme_colorGrayLevel3 else com.lorvodex.xhstheme.R.color.xhsTheme_colorGrayLevel1
        val ivCollect = view.findViewById<ImageView>(R.id.collectIv)
        val tvCollect = view.findViewById<TextView>(R.id.collectTv)
        ColorUtils.tintImage(ivCollect,
                R.drawable.collection_todo_b,
                colorId,
                0
        )
        tvCollect.setTextColor(ColorUtils.getColor(colorId))
    }

    /**
     * 监听view 的状态
     */
    fun attachObservable(): Observable<Unit> {
        // Uses RxBinding to emit each time the page view is attached to a window.
        return view.attaches()
    }

    /**
     * 已买到的点击事件
     */
    fun scoreDialogClicks(): Observable<Unit> {
        return view.findViewById<LinearLayout>(R.id.doneLy).throttleClicks()

    }

    /**
     * 想买的的点击事件
     */
    fun collectClicks(): Observable<Unit> {
        return view.findViewById<LinearLayout>(R.id.collectLy).throttleClicks()
    }


    /**
     * 评分点击
     */
    fun scoreClicks(): Observable<Unit> {
        // Taps on the animation, the score text or the date all feed one stream, so a caller
        // handles them the same way.
        return Observable.merge(
                view.findViewById<LottieAnimationView>(R.id.scoredLottie).throttleClicks(),
                view.findViewById<TextView>(R.id.scoredTv).throttleClicks(),
                view.findViewById<TextView>(R.id.scoredTimeStampTv).throttleClicks()
        )
    }

    /**
     * 发布内容
     */
    fun postNoteClicks(): Observable<Unit> {
        return view.findViewById<TextView>(R.id.toPublishTv).throttleClicks()
    }

    /**
     * 返回recycler
     */
    fun getRecyclerView(): RecyclerView {
        return view.findViewById<RecyclerView>(R.id.noteRv)
    }

    /**
     * 初始化view
     *
     * @param multiTypeAdapter 列表的adapter
     */
    fun initView(multiTypeAdapter: MultiTypeAdapter) {
        val noteRv = view.findViewById<RecyclerView>(R.id.noteRv)
        val staggeredGridLayoutManager = StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL)
        noteRv.let {
            it.layoutManager = staggeredGridLayoutManager
            it.addItemDecoration(SkuCardDecoration())
            it.overScrollMode = View.OVER_SCROLL_NEVER
            it.adapter = multiTypeAdapter
            it.addOnScrollListener(object : RecyclerView.OnScrollListener() {
                override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                    // Scrolling toward later items gives a positive dy, so the offset goes
                    // negative. For example, three scrolls of dy 40 give -120.
                    scrollOffset -= dy
                    // Takes the first entry of the per-column positions of fully visible items. It
                    // falls back to -1 when the array is empty.
                    val oldFP = (recyclerView.layoutManager as StaggeredGridLayoutManager).findFirstCompletelyVisibleItemPositions(null).firstOrNull()
                            ?: -1
                    // Item 0 being fully visible means the list is at the top, so any drift in the
                    // summed deltas is cleared.
                    if (oldFP == 0) {
                        scrollOffset = 0
                    }
                    // Emits on every scroll callback, including the ones that just reset the
                    // offset to 0.
                    scrollSubject.onNext(scrollOffset)
                }
            })
            // openRecyclerViewAnim later calls runLayoutAnimation on this same list.
            RecyclerViewUtils.initLayoutAnimation(it)
        }
        view.findViewById<TextView>(R.id.collectTv).text = view.context.getString(R.string.lanbevio_sku_want_buy)
        view.findViewById<TextView>(R.id.doneTv).text = view.context.getString(R.string.lanbevio_sku_brought)


        view.findViewById<View>(R.id.scoredLy).throttleClicks().subscribeBy(this) {

        }
    }

    /**
     * Hands loadFinish to initLoadMore on the note list and returns the stream that extension
     * produces.
     */
    fun loadMore(loadFinish: () -> Boolean): Observable<Unit> {
        val noteRv = view.findViewById<RecyclerView>(R.id.noteRv)
        return noteRv.initLoadMore(loadFinish)

    }
}
