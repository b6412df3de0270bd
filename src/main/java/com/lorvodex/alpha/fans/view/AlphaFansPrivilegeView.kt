/*
 * Stacks a back button above a privilege list in a vertical layout, and a tap on the back button
 * goes to the action set through setOnBackListener. updateBackButton is the entry point: it shows
 * or hides the back button, then loads the privileges for the room's host into the list.
 */
package com.lorvodex.alpha.fans.view

import android.content.Context
import android.util.AttributeSet
import android.widget.ImageView
import android.widget.LinearLayout
import androidx.recyclerview.widget.RecyclerView
import app.alpha.admin.AccountHolder
import app.alpha.services.AlphaServiceLocator
import app.core.platform.thread.SchedulerProvider
import app.limit.ui.tag.FansPrivilege
import app.limit.ui.tag.FansPrivilegeAdapter
import com.lorvodex.alpha.ui.FixLinearLayoutManager
import com.lorvodex.redview.multiadapter.MultiTypeAdapter
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable

/**
 * The viewer's fans-club privileges in this room, listed under a back button that returns to the
 * level page. The list loads when the page is shown.
 */
class AlphaFansPrivilegeView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr) {

    private val backView = ImageView(context)
    private val adapter = MultiTypeAdapter()
    private var onBack: (() -> Unit)? = null
    private var request: Disposable? = null

    init {
        orientation = VERTICAL
        backView.setImageResource(android.R.drawable.ic_media_previous)
        backView.setOnClickListener { onBack?.invoke() }
        addView(backView, LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT))
        val list = RecyclerView(context)
        list.layoutManager = FixLinearLayoutManager(context)
        adapter.register(FansPrivilege::class.java, FansPrivilegeAdapter())
        list.adapter = adapter
        addView(list, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT))
    }

    fun setOnBackListener(action: () -> Unit) {
        onBack = action
    }

    /** Opened straight onto the privileges there is no level page to go back to. */
    fun updateBackButton(openedDirectly: Boolean) {
        // Every call also reloads the list, so showing the page again refreshes it.
        backView.visibility = if (openedDirectly) GONE else VISIBLE
        load()
    }

    private fun load() {
        // Any pending request is dropped first, so only the newest reply fills the list.
        request?.dispose()
        request = AlphaServiceLocator.instance.fansService.getMyFansPrivileges(AccountHolder.INSTANCE.hostUserId)
            .subscribeOn(SchedulerProvider.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({ privileges ->
                adapter.setItems(privileges.privileges.orEmpty().map { FansPrivilege(it.icon, it.name, "") })
                // A null privilege list becomes an empty one, and each entry keeps its icon and
                // name with an empty third field. On error, the list keeps its previous items.
                adapter.notifyDataSetChanged()
            }, { })
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        // A reply that arrives after detach is disposed instead of filling a detached list.
        request?.dispose()
    }
}
