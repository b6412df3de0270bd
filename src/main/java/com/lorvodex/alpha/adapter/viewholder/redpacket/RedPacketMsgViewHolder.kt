/*
 * Renders a red packet chat message as styled text and caches child view lookups by id.
 * bindMessageParts splits the packet's desc around a "[red_packet]" placeholder and writes the
 * text before it, an icon and the text after it into the shared StyledTextBuilder. The TextStyle
 * passed in is reused for every part, so its span is set just for the icon and cleared again.
 * findCachedView keeps found views in a map that is built on first use.
 */
package com.lorvodex.alpha.adapter.viewholder.redpacket

import android.content.Context
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.core.content.res.ResourcesCompat
import lib.common.alpha.ui.text.span.DrawableSpan
import lib.common.alpha.ui.text.span.StyledTextBuilder
import lib.common.alpha.ui.text.span.TextStyle
import lib.core.utils.screen.ScreenUtils
import com.lorvodex.alpha.R
import com.lorvodex.alpha.adapter.viewholder.base.BaseSimpleMsgViewHolder
import com.lorvodex.alpha.im.msg.bean.receive.AlphaBaseImMessage
import com.lorvodex.alpha.im.msg.bean.receive.AlphaImRedPacketMessage
import kotlinx.android.extensions.CacheImplementation
import kotlinx.android.extensions.ContainerOptions

@ContainerOptions(CacheImplementation.NO_CACHE)
class RedPacketMsgViewHolder(context: Context, parent: ViewGroup) : BaseSimpleMsgViewHolder(context, parent) {

    /**
     * Messages of any other type return at once and add nothing to the builder.
     */
    override fun bindMessageParts(msg: AlphaBaseImMessage, stringBuilder: StyledTextBuilder, tempStyle: TextStyle) {
        if (msg !is AlphaImRedPacketMessage) {
            return
        }
        tempStyle.setColor(getYellowAlphaColor(), false)
        tempStyle.reset()
        // If redPacket is null, nothing at all is appended.
        msg.redPacket?.apply {
            // The "[red_packet]" placeholder is shown as the red packet icon
            if (desc.contains("[red_packet]")) {
                var mDesc = desc
                // The prefix ends at the first "[" in desc. For "Sent [red_packet] now", mIndex is
                // 5 and the prefix is "Sent ".
                var mIndex = desc.indexOf("[")
                var prefix = mDesc.substring(0, mIndex)
                stringBuilder.append(prefix, tempStyle)

                // The icon is sized to a 15dp square. getDrawable can return null, hence the safe
                // call.
                val drawable = ContextCompat.getDrawable(itemView.context, R.drawable.alpha_red_bag_mini).apply {
                    this?.setBounds(0, 0, ScreenUtils.dp(15f), ScreenUtils.dp(15f))
                }
                // The two characters "rp" carry the DrawableSpan, so the icon is drawn in their
                // place. The span is cleared afterwards so the suffix shows as plain text.
                tempStyle.setSpan(DrawableSpan(drawable))
                stringBuilder.append("rp", tempStyle)
                tempStyle.clearSpan()

                // The suffix is drawn in the theme's yellow.
                tempStyle.setColor(ResourcesCompat.getColor(itemView.resources, com.lorvodex.xhstheme.R.color.xhsTheme_colorYellow, null), false)
                mDesc = desc
                // The suffix starts after the first "]". In "Sent [red_packet] now", mIndex is 16
                // and the suffix is " now".
                mIndex = desc.indexOf("]")
                var suffix = mDesc.substring(mIndex + 1)
                stringBuilder.append(suffix, tempStyle)
            } else {
                stringBuilder.append(desc, tempStyle)
            }
        }
    }

    /**
     * Maps a view id to the view found for it. The map is created lazily by findCachedView.
     */
    private var viewCache: HashMap<Int, View?>? = null

    override fun findCachedView(viewId: Int): View? {
        if (viewCache == null) {
            viewCache = HashMap()
        }
        var result = viewCache?.get(viewId)
        if (result == null) {
            // Without a container view this returns null and caches nothing. A null findViewById
            // result is stored but read back as a miss, so it is looked up again next time.
            val view = containerView ?: return null
            result = view.findViewById<View>(viewId)
            viewCache?.put(viewId, result)
        }
        return result
    }
}
