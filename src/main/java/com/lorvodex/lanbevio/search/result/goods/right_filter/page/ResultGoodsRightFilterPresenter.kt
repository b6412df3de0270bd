/*
 * Drives the drawer view. showDrawer binds the list to adapter, feeds the drawer's slide and close
 * callbacks into two subjects, and opens the drawer, while the click streams and showTotalCount
 * act on the drawer's buttons. adapter must be assigned before showDrawer runs.
 */
package com.lorvodex.lanbevio.search.result.goods.right_filter.page

import android.view.Gravity
import android.view.View
import android.widget.TextView
import androidx.drawerlayout.widget.DrawerLayout
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.core.utils.view.ViewClickObservable
import com.lorvodex.lanbevio.R
import com.lorvodex.redview.multiadapter.MultiTypeAdapter
import com.lorvodex.widgets.recyclerviewwidget.RVUtils
import framework.base.BasePresenter
import io.reactivex.Observable
import io.reactivex.subjects.PublishSubject
import io.reactivex.subjects.Subject

/**
 * The goods right filter drawer (lanbevio_result_goods_right_filter): the price range and tag
 * groups list, the reset and done buttons (done shows the matching goods count), and the drawer's
 * slide and close events.
 */
class ResultGoodsRightFilterPresenter(view: ResultGoodsRightFilterView) : BasePresenter<ResultGoodsRightFilterView>(view) {
    /**
     * This is lateinit, so reading it before it is assigned throws, and showDrawer reads it.
     */
    lateinit var adapter: MultiTypeAdapter

    /**
     * Each subject emits Unit: closeSubject on every close, and slideSubject at most once.
     */
    val closeSubject: Subject<Unit> = PublishSubject.create()
    val slideSubject: Subject<Unit> = PublishSubject.create()
    /**
     * slideTracked is set once and never reset, so this presenter reports a closing slide at most
     * once, however often the drawer opens.
     */
    private var slideTracked = false

    private fun <T : View> find(id: Int): T = view.findViewById(id)

    /**
     * Each read builds a new throttled click stream on the button, so two reads give two separate
     * streams.
     */
    val clearClicks: Observable<Unit> get() = ViewClickObservable.throttleClicks(find<TextView>(R.id.mRightFilterViewTvClear))
    val finishClicks: Observable<Unit> get() = ViewClickObservable.throttleClicks(find<TextView>(R.id.mRightFilterViewTvFinish))
    fun backClicks(): Observable<Unit> = ViewClickObservable.throttleClicks(find<View>(R.id.backView))

    /** Lists the filters and opens the drawer; its first slide towards closed and each close are reported. */
    fun showDrawer() {
        val list = find<RecyclerView>(R.id.mRightFilterViewLv)
        RVUtils.prepareRecyclerView(list)
        list.layoutManager = LinearLayoutManager(view.context, RecyclerView.VERTICAL, false)
        list.adapter = adapter
        // Each call adds another listener, and every added listener reports each close.
        view.addDrawerListener(object : DrawerLayout.SimpleDrawerListener() {
            override fun onDrawerClosed(drawerView: View) = closeSubject.onNext(Unit)
            private var lastOffset = 0f
            override fun onDrawerSlide(drawerView: View, slideOffset: Float) {
                // A slide counts as closing only when the offset fell since the last callback.
                // lastOffset starts at 0, so slides during opening never count.
                val closing = slideOffset < lastOffset
                lastOffset = slideOffset
                // Example: offsets 1.0, 0.5 and 0.2 while closing report once, at 0.2. A later
                // slide reports nothing because slideTracked is already true.
                if (closing && slideOffset < 0.3f && !slideTracked) {
                    slideTracked = true
                    slideSubject.onNext(Unit)
                }
            }
        })
        // The drawer docked at the end edge is opened with animation.
        view.openDrawer(Gravity.END, true)
    }

    fun showTotalCount(count: String) {
        // The label is the finish string followed by the count in parentheses and a fixed suffix,
        // so count "12" puts " (12" right after the label.
        find<TextView>(R.id.mRightFilterViewTvFinish).text =
            view.context.getString(R.string.lanbevio_search_filter_finish) + " (" + count + "件商品)"
    }

    fun closeDrawer() = view.closeDrawer(Gravity.END)
}
