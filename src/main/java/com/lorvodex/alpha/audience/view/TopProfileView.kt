/*
 * A horizontal row of text views whose left-to-right order is the order init adds them. bindRoom
 * fills name, follow state and popularity from the room and the viewer's role; setFollowed,
 * updatePopularity and updateGoodsTop then change single parts as the room changes. Taps do
 * nothing until setOnClickFuncs hands in the callbacks, and the previous-room entry wires its own
 * tap in showPreRoom.
 */
package com.lorvodex.alpha.audience.view

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import app.module.alpha.role.UserRole
import com.lorvodex.alpha.R
import com.lorvodex.alpha.bean.ExplainGoodsBean
import com.lorvodex.alpha.bean.LiveRoomBean
import com.lorvodex.android.xhscomm.router.Routers
import com.lorvodex.pages.Pages

/**
 * The room's top left: the host's name (a tap opens the host's card), whether the viewer follows
 * the host, the room's popularity (a tap opens the ranking), and a way back to the room the
 * viewer came from.
 */
class TopProfileView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    LinearLayout(context, attrs) {
    private val nameView = TextView(context)
    private val followView = TextView(context)
    private val popularityView = TextView(context)
    /**
     * Starts hidden, like preRoomView, so neither takes space until updateGoodsTop or showPreRoom
     * turns it on.
     */
    private val goodsTopView = TextView(context).apply { visibility = View.GONE }
    private val preRoomView = TextView(context).apply {
        setText(R.string.alpha_audience_prev_room)
        visibility = View.GONE
    }

    init {
        orientation = HORIZONTAL
        addView(preRoomView)
        addView(nameView)
        addView(followView)
        addView(popularityView)
        addView(goodsTopView)
    }

    fun hostName(): CharSequence = nameView.text

    fun bindRoom(role: UserRole, room: LiveRoomBean) {
        nameView.text = room.host?.nickName ?: ""
        // Only an fstatus of follows or both counts as followed; any other value, a null one or a
        // missing host counts as not followed.
        val followed = room.host?.fstatus == "follows" || room.host?.fstatus == "both"
        // The host has nobody to follow in its own room.
        followView.visibility = if (role.isTelrorio()) View.GONE else View.VISIBLE
        setFollowed(followed)
        // The popularity shown at bind is the room's member count.
        updatePopularity(room.currentMemCount)
    }

    fun setFollowed(followed: Boolean) {
        followView.setText(if (followed) R.string.alpha_audience_followed else R.string.alpha_audience_follow)
    }

    fun updatePopularity(popularity: Int) {
        popularityView.text = context.getString(R.string.alpha_audience_popularity, popularity)
    }

    /** The goods on top of the room (the one being explained): its name, or nothing. */
    fun updateGoodsTop(goods: ExplainGoodsBean?) {
        // Only the first goods of the result is read; a null bean, a null or empty list, or an
        // empty title hides the view.
        val title = goods?.result?.firstOrNull()?.title
        goodsTopView.text = title ?: ""
        goodsTopView.visibility = if (title.isNullOrEmpty()) View.GONE else View.VISIBLE
    }

    /** The avatar or follow tap (true for follow), and the ranking tap (rank type, tab, source). */
    fun setOnClickFuncs(onProfileClick: (Boolean) -> Unit, onRankClick: (Int, Int, Int) -> Unit) {
        nameView.setOnClickListener { onProfileClick(false) }
        followView.setOnClickListener { onProfileClick(true) }
        // The rank tap always passes the fixed arguments 1, 0 and 1.
        popularityView.setOnClickListener { onRankClick(1, 0, 1) }
    }

    /** Back to the room the viewer slid from, unless that is this room. */
    fun showPreRoom(currentRoomId: String, preRoomIcon: String, preRoomId: String) {
        // An empty id or the current room's id hides the entry, including one shown by an earlier
        // call.
        if (preRoomId.isEmpty() || preRoomId == currentRoomId) {
            preRoomView.visibility = View.GONE
            return
        }
        preRoomView.visibility = View.VISIBLE
        // The icon is only kept as the view's tag.
        preRoomView.tag = preRoomIcon
        preRoomView.setOnClickListener {
            Routers.build(Pages.buildUrl("xhsdiscover://live_audience", "room_id" to preRoomId, "source" to "pre_room")).open(context)
        }
    }
}
