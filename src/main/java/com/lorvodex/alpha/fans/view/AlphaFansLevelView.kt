/*
 * Shows one RecyclerView whose adapter renders three item types: the level card, a subtitle and
 * the task rows. refresh loads the viewer's level for the room's host and hands it to bind, which
 * rebuilds the whole list. Privilege-entrance clicks from the level card go to the action given to
 * setOnPrivilegeEntranceClick.
 */
package com.lorvodex.alpha.fans.view

import alpha.fans.level.FansLevelDetailAdapter
import alpha.fans.level.FansLevelItem
import alpha.fans.level.FansLevelSubTitle
import alpha.fans.level.FansTaskDetail
import alpha.fans.level.FansTaskDetailAdapter
import alpha.fans.level.LabelAdapter
import android.content.Context
import android.util.AttributeSet
import android.util.TypedValue
import android.widget.FrameLayout
import androidx.recyclerview.widget.RecyclerView
import app.alpha.admin.AccountHolder
import app.alpha.services.AlphaServiceLocator
import app.core.platform.thread.SchedulerProvider
import app.cyvalia.data.MyFansLevel
import com.lorvodex.alpha.R
import com.lorvodex.alpha.ui.FixLinearLayoutManager
import com.lorvodex.redview.multiadapter.MultiTypeAdapter
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable

/**
 * The viewer's page of the fans club in this room: the level card (progress to the next level and
 * the way to the privileges), then the daily tasks that raise the intimacy. refresh() loads it
 * from the club's info.
 */
class AlphaFansLevelView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    private val adapter = MultiTypeAdapter()
    private val levelBinder = FansLevelDetailAdapter()
    private var onPrivilegeEntranceClick: (() -> Unit)? = null
    private var request: Disposable? = null

    init {
        val list = RecyclerView(context)
        list.layoutManager = FixLinearLayoutManager(context)
        adapter.register(FansLevelItem::class.java, levelBinder)
        adapter.register(FansLevelSubTitle::class.java, LabelAdapter())
        adapter.register(FansTaskDetail::class.java, FansTaskDetailAdapter())
        list.adapter = adapter
        addView(list, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT))
        // Clicks made before an action is set are ignored.
        levelBinder.privilegeClicks.subscribe { onPrivilegeEntranceClick?.invoke() }
    }

    fun setOnPrivilegeEntranceClick(action: () -> Unit) {
        onPrivilegeEntranceClick = action
    }

    fun refresh() {
        // The previous request is dropped first, so an older reply can't rebuild the list after a
        // newer one.
        request?.dispose()
        // Errors are ignored, and a reply without a viewer or a level leaves the list as it was.
        request = AlphaServiceLocator.instance.fansService.getCyvaLiaInfo(0, AccountHolder.INSTANCE.hostUserId)
            .subscribeOn(SchedulerProvider.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({ info -> info.viewer?.myLevel?.let { bind(it) } }, { })
    }

    fun bind(myLevel: MyFansLevel) {
        // The level card always comes first, and == true turns a null lastLevel or
        // nextLevelHasPrivileges into false.
        val items = mutableListOf<Any>(
            FansLevelItem(
                myLevel.level, myLevel.currentIntimate, myLevel.currentLevelMinIntimate, myLevel.nextLevelMinIntimate,
                myLevel.lastLevel == true, myLevel.nextLevelHasPrivileges == true
            )
        )
        val tasks = myLevel.tasks.orEmpty()
        // The subtitle is added only when there are tasks; with none, the list holds the level
        // card alone.
        if (tasks.isNotEmpty()) {
            items.add(FansLevelSubTitle(context.getString(R.string.alpha_fans_daily_task_title), 15f,
                R.color.alpha_fans_level_title, dp(16), dp(8), dp(16)))
            tasks.mapTo(items) { FansTaskDetail(it.icon, it.title, it.desc, it.addIntimate) }
        }
        // Every bind replaces all items and redraws the whole list.
        adapter.setItems(items)
        adapter.notifyDataSetChanged()
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        // Keeps a pending reply from binding into a view that has left the window.
        request?.dispose()
    }

    /**
     * Converts dp to pixels for this screen and truncates the result. For example, at density 2.0,
     * dp(16) is 32 pixels; at 1.5, dp(8) is 12.
     */
    private fun dp(value: Int): Int =
        TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value.toFloat(), resources.displayMetrics).toInt()
}
