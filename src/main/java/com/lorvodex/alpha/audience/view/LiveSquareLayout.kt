/*
 * Fetches the room list on an io scheduler, rebuilds a vertical list of text rows on the main
 * thread, and opens the tapped room's audience link with the stored source. Touches reach the
 * listener before the ScrollView handles them, and setActive gates and cancels loading.
 */
package com.lorvodex.alpha.audience.view

import android.annotation.SuppressLint
import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import android.widget.LinearLayout
import android.widget.ScrollView
import android.widget.TextView
import app.alpha.services.AlphaServiceLocator
import app.alpha.utils.AlphaLogger
import app.core.platform.thread.SchedulerProvider
import com.lorvodex.android.xhscomm.router.Routers
import com.lorvodex.pages.Pages
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable

/**
 * The live square in the room's side drawer: the lives now on (live API), each opening its
 * room. The list tells its scroll listener while the finger is on it (the drawer stays open).
 */
class LiveSquareLayout @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    ScrollView(context, attrs) {
    private val listLayout = LinearLayout(context).apply { orientation = LinearLayout.VERTICAL }
    /**
     * Set by init and passed as the source parameter of every room link built later.
     */
    private var source = ""
    private var active = false
    private var pageShown = false
    private var onListScroll: (Boolean) -> Unit = {}
    private var request: Disposable? = null

    init {
        addView(listLayout)
    }

    fun init(isTelrorio: Boolean, source: String) {
        this.source = source
    }

    fun setOnListScrollListener(listener: (Boolean) -> Unit) {
        onListScroll = listener
    }

    @SuppressLint("ClickableViewAccessibility")
    override fun dispatchTouchEvent(ev: MotionEvent): Boolean {
        // Reported before super handles the event, so the listener hears down and up even when a
        // child takes the touch; down gives true, up or cancel false.
        when (ev.actionMasked) {
            MotionEvent.ACTION_DOWN -> onListScroll(true)
            MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> onListScroll(false)
        }
        return super.dispatchTouchEvent(ev)
    }

    /** Active while the room shows (the square refreshes only then). */
    fun setActive(active: Boolean) {
        this.active = active
        // Disposing stops a running load, so no result rebuilds the list while the room is not
        // shown.
        if (!active) request?.dispose()
    }

    fun onPageShow() {
        pageShown = true
    }

    fun onPageHide() {
        pageShown = false
    }

    fun refresh() {
        // While inactive no request starts, and the list keeps its last rows.
        if (!active) return
        // Only the latest request may fill the list; an older one still in flight is dropped.
        request?.dispose()
        // Observed on the main thread because the result changes views; a failure is only logged
        // and leaves the current rows.
        request = AlphaServiceLocator.INSTANCE.configService.liveRoomList
            .subscribeOn(SchedulerProvider.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({ rooms ->
                listLayout.removeAllViews()
                for (room in rooms) {
                    listLayout.addView(TextView(context).apply {
                        // A null title shows the room id instead.
                        text = room.title ?: room.roomId.toString()
                        setPadding(24, 16, 24, 16)
                        setOnClickListener {
                            Routers.build(Pages.buildUrl("xhsdiscover://live_audience", "room_id" to room.roomId, "source" to source))
                                .open(context)
                        }
                    })
                }
            }, { AlphaLogger.error("LiveSquareLayout", it, "load live square failed") })
    }
}
