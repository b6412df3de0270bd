/*
 * Shows a rotating placeholder in a search box by cycling through a list of config entries on a
 * timer. setDataList resets the index and starts a main-thread handler. The handler's messages
 * call showNextPlaceHolder, which passes the next entry's text to a two-TextView flipper, reports
 * the entry and advances currentIndex. updateData, setCarouselRunning and stopCarousel start,
 * pause or stop that timer from outside, and getCurrentPlaceHolder reads the entry now shown.
 */
package com.lorvodex.lanbevio.widgets.searchbar

import android.annotation.SuppressLint
import android.content.Context
import android.os.Handler
import android.os.Looper
import android.os.Message
import android.util.AttributeSet
import android.view.Gravity
import android.view.LayoutInflater
import android.widget.FrameLayout
import android.widget.TextView
import com.lorvodex.lanbevio.R
import com.lorvodex.lanbevio.entities.SearchConfigBean
import lanbevio.search.core.SearchConfigRepository
import search.helpers.ErrorReporter
import lanbevio.search.guide.CarouselTextSwitcher as PlaceHolderFlipper
import lanbevio.search.guide.SearchFeedTracker as SearchTrackReporter

/**
 * description: 输入框，轮播多个placeholder
 */
class CarouselTextView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) : FrameLayout(context, attrs, defStyleAttr) {

    private val tag = SearchToolBar::class.java.simpleName

    //=========================================变量的默认值=========================================
    /**
     * 轮播数据
     */
    private var dataList: List<SearchConfigBean> = emptyList()

    /**
     * 轮播间隔，由模式配置文件控制
     */
    private var interval = 30L

    /**
     * 当前文本框里显示的是哪条数据
     */
    var currentIndex = -1

    /**
     * 是否是 搜索结果页的全收容
     */
    private var storeTab = false

    private var placeHolderFlipper: PlaceHolderFlipper? = null

    /**
     * Each message's what holds the interval in seconds, so the handler can re-send itself with
     * the same value.
     */
    private val handler = CarouselHandler(Looper.getMainLooper())

    init {
        LayoutInflater.from(context).inflate(R.layout.lanbevio_view_search_carousel, this)
        updateGravity()
        // placeHolderFlipper is still null here, so every flipper call in setDataList is skipped,
        // and the empty list sends no message.
        setDataList(emptyList())
        val frontTextView: TextView = findViewById(R.id.frontTextView)
        val backwardTextView: TextView = findViewById(R.id.backwardTextView)
        placeHolderFlipper = PlaceHolderFlipper(frontTextView, backwardTextView)
    }

    /**
     * 根据参数控制两个元素外观
     */
    private fun updateGravity() {
        val views = listOf<TextView>(findViewById(R.id.frontTextView), findViewById(R.id.backwardTextView))
        val gravity = if (storeTab) {
            Gravity.CENTER_VERTICAL
        } else {
            Gravity.CENTER
        }
        views.forEach {
            val params = it.layoutParams as LayoutParams
            params.gravity = gravity
        }
    }

    //====================================== 计时与轮播 ==========================================
    @SuppressLint("HandlerLeak")
    inner class CarouselHandler(looper: Looper) : Handler(looper) {
        override fun handleMessage(msg: Message) {
            showNextPlaceHolder()
            // The tick reschedules itself only while more than one entry exists. For example, what
            // = 30 sends the next tick after 30 000 ms.
            if (dataList.size > 1 && msg.what > 0) {
                sendEmptyMessageDelayed(msg.what, interval * 1000)
            }
        }
    }

    /**
     * 传入列表并开始轮播
     */
    private fun setDataList(list: List<SearchConfigBean>) {
        placeHolderFlipper?.clearAnimations()
        // animating stays true while the flipper is reset, and it is cleared before any
        // placeholder is shown, because showNextPlaceHolder does nothing while it is true.
        placeHolderFlipper?.setAnimating(true)
        // The configured interval wins. Without one, the previous value is kept, which starts at
        // 30 seconds.
        interval = SearchConfigRepository.instance.getSearchConfigs()?.config?.interval?.toLong() ?: interval
        currentIndex = -1
        // An empty list keeps the old entries, so the carousel restarts over the previous data.
        if (list.isNotEmpty()) {
            dataList = list
        }
        placeHolderFlipper?.start()
        placeHolderFlipper?.setAnimating(false)
        handler.removeCallbacksAndMessages(null)
        // With several entries, the first is shown at once and later ones every interval. A single
        // entry is shown once, with no timer.
        if (dataList.size > 1 && interval > 0) {
            handler.sendEmptyMessage(interval.toInt())
        } else if (dataList.size == 1) {
            showNextPlaceHolder()
        }
    }

    /**
     * 结束轮播
     */
    fun stopCarousel() {
        placeHolderFlipper?.pause()
        handler.removeCallbacksAndMessages(null)
    }

    /**
     * 更新轮播数据
     */
    fun updateData(list: List<SearchConfigBean>?, storeTab: Boolean) {
        this.storeTab = storeTab
        updateGravity()
        // An equal list keeps the running carousel and its index, though gravity is still
        // refreshed for the new storeTab.
        if (list.isNullOrEmpty() || list == dataList) {
            return
        }
        setDataList(list)
    }

    /**
     * 改变轮播状态
     */
    fun setCarouselRunning(running: Boolean) {
        // true pauses the flipper and clears pending ticks. false resumes, and the next
        // placeholder appears only after a full interval.
        if (running) {
            placeHolderFlipper?.pause()
            handler.removeCallbacksAndMessages(null)
        } else {
            placeHolderFlipper?.start()
            if (dataList.size > 1 && interval > 0) {
                handler.removeCallbacksAndMessages(null)
                handler.sendEmptyMessageDelayed(interval.toInt(), interval * 1000)
            }
        }
    }

    /**
     * 切换到下一条文本内容
     */
    private fun showNextPlaceHolder() {
        // The index wraps to the start of the list. With 3 entries, index -1 gives 0 and index 2
        // gives 0 again.
        val i = (currentIndex + 1) % dataList.size
        val size = dataList.size

        // While the flipper is animating, the index is not advanced, so the same entry is tried
        // again on the next tick.
        if (i < 0 || size <= i || (placeHolderFlipper?.animating == true)) {
            return
        }

        val item = dataList[i]

        placeHolderFlipper?.updateText(dataList[i].displayWord)

        if (!storeTab) {
            SearchTrackReporter.instance.trackSearchConfig(item, SearchConfigRepository.instance.getSearchConfigs()?.wordRequestId)
        }
        ErrorReporter.log(tag, "place holder change :${dataList[i].displayWord}, isStoreTab = $storeTab")
        currentIndex = i
    }

    /**
     * Returns null until the first placeholder has been shown, because currentIndex starts at -1.
     */
    fun getCurrentPlaceHolder(): SearchConfigBean? = dataList.getOrNull(currentIndex)
}
