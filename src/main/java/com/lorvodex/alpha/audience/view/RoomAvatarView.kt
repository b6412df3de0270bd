/*
 * Two entry points reduce their lists to nick names and pass them, with the viewer count, to bind,
 * which writes a single line of text.
 */
package com.lorvodex.alpha.audience.view

import android.content.Context
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatTextView
import com.lorvodex.alpha.R
import com.lorvodex.alpha.bean.RoomUserInfoBean
import com.lorvodex.alpha.im.msg.bean.common.MsgSenderProfile

/** The room's latest viewers (their names, first three) and how many watch. */
class RoomAvatarView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    AppCompatTextView(context, attrs) {

    fun setUsers(users: List<RoomUserInfoBean>?, count: Int) =
        bind(users.orEmpty().mapNotNull { it.nickName }, count)

    fun updateViewers(viewers: List<MsgSenderProfile>?, count: Int) =
        bind(viewers.orEmpty().map { it.nickName }, count)

    private fun bind(names: List<String>, count: Int) {
        val watching = context.getString(R.string.alpha_audience_viewer_count, count)
        // No names leaves only the count; otherwise up to three names, comma-joined, then two
        // spaces and the count: names A to D with 12 show A, B, C and then the text for 12.
        text = if (names.isEmpty()) watching else names.take(3).joinToString(", ") + "  " + watching
    }
}
