/*
 * A FrameLayout holding a RecyclerView whose adapter reads one in-memory message list. initPanel
 * resets that list to the tip row and subscribes the panel to MessageBus. History and bus
 * deliveries are appended, trimmed to a cap that keeps the tip, and scrolled to the end. Each
 * message's type picks a row kind through ROW_KINDS, and createRow builds the view holder for that
 * kind and wires its taps to the callbacks set by the setter methods. The adapter also adds a
 * user-card tap to every row and a result tap to draw rows, and window attach and detach add and
 * remove the bus listener.
 */
package com.lorvodex.alpha.ui

import android.content.Context
import android.util.AttributeSet
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import account.AccountManager
import app.alpha.admin.AccountHolder
import app.module.alpha.role.UserRole
import com.lorvodex.alpha.adapter.viewholder.base.BaseMsgViewHolder
import com.lorvodex.alpha.adapter.viewholder.message.CommitGuideViewHolder
import com.lorvodex.alpha.adapter.viewholder.message.EnhanceNotifyMsgViewHolder
import com.lorvodex.alpha.adapter.viewholder.message.JoinRoomMsgViewHolder
import com.lorvodex.alpha.adapter.viewholder.message.MsgViewHolder
import com.lorvodex.alpha.adapter.viewholder.message.PraiseMsgViewHolder
import com.lorvodex.alpha.adapter.viewholder.message.SysTipMsgViewHolder
import com.lorvodex.alpha.adapter.viewholder.pk.GiftPKFirstMsgViewHolder
import com.lorvodex.alpha.adapter.viewholder.pk.GiftPKLastMsgViewHolder
import com.lorvodex.alpha.adapter.viewholder.pk.GiftPKMockMsgViewHolder
import com.lorvodex.alpha.adapter.viewholder.pk.LightPKMockMsgViewHolder
import com.lorvodex.alpha.adapter.viewholder.pk.PKFirstGiftMsgViewHolder
import com.lorvodex.alpha.adapter.viewholder.pk.PKNotifyViewHolder
import com.lorvodex.alpha.adapter.viewholder.pk.SysPKTipMsgViewHolder
import com.lorvodex.alpha.adapter.viewholder.rank.HourTop3MsgViewHolder
import com.lorvodex.alpha.adapter.viewholder.rank.WeekChampionMsgViewHolder
import com.lorvodex.alpha.adapter.viewholder.redpacket.RedPacketMsgStartViewHolder
import com.lorvodex.alpha.adapter.viewholder.redpacket.RedPacketMsgViewHolder
import com.lorvodex.alpha.adapter.viewholder.skywheel.AlphaSkyWheelBoomStartViewHolder
import com.lorvodex.alpha.adapter.viewholder.task.AlphaTaskCompleteViewHolder
import com.lorvodex.alpha.adapter.viewholder.wishgift.AlphaWishGiftCompleteViewHolder
import com.lorvodex.alpha.adapter.viewholder.wishgift.AlphaWishGiftGuideViewHolder
import com.lorvodex.alpha.adapter.viewholder.wishgift.AlphaWishGiftSettingViewHolder
import com.lorvodex.alpha.audience.UserDialogEventAction
import com.lorvodex.alpha.emcee.UserDialogEventHandler
import com.lorvodex.alpha.im.msg.bean.common.MsgSenderProfile
import com.lorvodex.alpha.im.msg.bean.receive.AlphaBaseImMessage
import com.lorvodex.alpha.im.msg.bean.receive.AlphaImGoodsCardMessage
import com.lorvodex.alpha.im.msg.bean.receive.AlphaImLotteryResultMessage
import com.lorvodex.alpha.im.msg.bean.receive.AlphaImRankWeekMessage
import lib.app.alpha.room.im.GiftMessageListener
import lib.app.alpha.room.im.MessageBus
import lib.app.alpha.room.im.RoomImClient

/**
 * The live room's message list: the chat group's messages that the room shows, each in the row
 * of its kind (adapter/viewholder), newest at the bottom, the room's tip first. sendMessage puts
 * the viewer's comment into the group, whence it comes back to this list like everyone's.
 */
class AlphaLiveChatPanel @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : FrameLayout(context, attrs), GiftMessageListener {

    /**
     * The adapter's only data: every change here is followed by notifyDataSetChanged, and once
     * initPanel has run, index 0 holds the tip row.
     */
    private val messages = ArrayList<AlphaBaseImMessage>()
    private val adapter = MessageAdapter()
    val listView = RecyclerView(context)
    private var isTelrorio = false
    private var roomId = 0L
    private var telrorioUserId = ""
    private var inputMode = false
    /**
     * Null until setRole runs; sendMessage then falls back to the Telrorio role for a host panel
     * and to no role for a viewer.
     */
    private var role: UserRole? = null

    /**
     * Tap callbacks from the screen, each null until its setter runs; a tap while a callback is
     * null does nothing.
     */
    private var openRedPocketFun: ((Long?, Int) -> Unit)? = null
    private var openGiftPanelFun: ((Int) -> Unit)? = null
    private var openWishGiftFun: (() -> Unit)? = null
    private var rankWeekChampionMsgClickFun: ((AlphaImRankWeekMessage) -> Unit)? = null
    private var skyWheelBoomStartFun: (() -> Unit)? = null
    private var openLotteryFun: ((Long?) -> Unit)? = null
    private var lotteryResultMsgClickFun: ((AlphaImLotteryResultMessage) -> Unit)? = null
    private var couponMsgFun: ((Long) -> Unit)? = null

    init {
        // Stacking from the end keeps a short list against the bottom edge, where new rows appear.
        listView.layoutManager = LinearLayoutManager(context).apply { stackFromEnd = true }
        listView.adapter = adapter
        addView(listView, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT))
    }

    /** Starts the list of a room: its tip, then what the room's group says from now on. */
    fun initPanel(isTelrorio: Boolean, roomId: Long, telrorioUserId: String) {
        this.isTelrorio = isTelrorio
        this.roomId = roomId
        this.telrorioUserId = telrorioUserId
        // Clearing first lets one panel start a new room without the old room's messages, and it
        // puts the tip at index 0, which the trim in addMessages always keeps.
        messages.clear()
        messages.add(AlphaBaseImMessage(TYPE_SYS_TIP))
        adapter.notifyDataSetChanged()
        MessageBus.addListener(this)
    }

    fun addHistoryMessages(list: List<AlphaBaseImMessage>?) {
        // A null history adds nothing; any other list is appended, trimmed and scrolled like live
        // messages.
        if (list != null) addMessages(list)
    }

    /**
     * Sends the signed-in user's comment into the room's group; a viewer in the host's fans club
     * sends it with their club medal.
     */
    fun sendMessage(content: String) {
        val me = AccountManager.getUserInfo()
        // A role set through setRole wins; otherwise a host panel sends as Telrorio and a viewer
        // sends no role. Only the role's role value goes into the profile.
        val senderRole = (role ?: if (isTelrorio) UserRole.TELRORIO else null)?.role
        // Only a viewer's profile carries a fans level; a host's carries null.
        val fans = if (isTelrorio) null else AccountHolder.INSTANCE.fansGroupLevel()
        // A missing id, nickname or image becomes an empty string in the sender profile.
        val sender = MsgSenderProfile(me.userid ?: "", me.nickname ?: "", me.images ?: "", senderRole, fans)
        RoomImClient.send(roomId.toString(), AlphaBaseImMessage(AlphaBaseImMessage.TYPE_CHAT, content, sender))
    }

    /** The signed-in user's role in the room: the badge their own messages carry (host, admin). */
    fun setRole(role: UserRole) {
        this.role = role
    }

    /** Drops what a user said (a muted or blocked user). */
    fun removeUserMessages(userId: String) {
        // removeAll reports whether anything matched, so the list is redrawn only when that user
        // had rows; rows without a sender profile never match.
        if (messages.removeAll { it.senderProfile?.userId == userId }) adapter.notifyDataSetChanged()
    }

    /** While the comment box is open the list keeps to its newest message. */
    fun setInputMode(inputMode: Boolean) {
        this.inputMode = inputMode
        scrollToNewest()
    }

    fun setOpenRedPocketFun(function: (Long?, Int) -> Unit) {
        openRedPocketFun = function
    }

    fun setOpenGiftPanelFun(function: (Int) -> Unit) {
        openGiftPanelFun = function
    }

    fun setOpenWishGiftFun(function: () -> Unit) {
        openWishGiftFun = function
    }

    fun setRankWeekChampionMsgClickFun(function: (AlphaImRankWeekMessage) -> Unit) {
        rankWeekChampionMsgClickFun = function
    }

    fun setSkyWheelBoomStartFun(function: () -> Unit) {
        skyWheelBoomStartFun = function
    }

    fun setOpenLotteryFun(function: (Long?) -> Unit) {
        openLotteryFun = function
    }

    /** A tap on a draw's result row (message type 90) hands the message on. */
    fun setLotteryResultMsgClickFun(function: (AlphaImLotteryResultMessage) -> Unit) {
        lotteryResultMsgClickFun = function
    }

    fun setCouponMsgFun(function: (Long) -> Unit) {
        couponMsgFun = function
    }

    /** Drops the goods cards from the list (the room hides its goods). */
    fun hideGoodsMsg() {
        // Only the cards present now are removed; cards delivered later are added like any other
        // message.
        if (messages.removeAll { it is AlphaImGoodsCardMessage }) adapter.notifyDataSetChanged()
    }

    /**
     * The types this panel declares are exactly the keys of ROW_KINDS, so every declared type has
     * a row kind.
     */
    override fun getMsgTypes(): Set<Int> = ROW_KINDS.keys

    override fun onMessages(msgs: List<AlphaBaseImMessage>) = addMessages(msgs)

    private fun addMessages(list: List<AlphaBaseImMessage>) {
        messages.addAll(list)
        // Example: with 200 held and 5 arriving, the overflow is 5, and indices 1 to 5 (the five
        // oldest messages after the tip) are dropped, leaving 200 with the tip still first.
        val overflow = messages.size - MAX_MESSAGES
        if (overflow > 0) messages.subList(1, 1 + overflow).clear()
        adapter.notifyDataSetChanged()
        scrollToNewest()
    }

    private fun scrollToNewest() {
        // An empty list has no last position to scroll to, so it is left as it is.
        if (messages.isNotEmpty()) listView.scrollToPosition(messages.size - 1)
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        // Back on screen (a room page swiped back in): listen again if a room was started.
        if (messages.isNotEmpty()) MessageBus.addListener(this)
    }

    override fun onDetachedFromWindow() {
        // Removing the listener on detach stops deliveries while the panel is off screen; messages
        // missed then are not fetched again when it returns.
        MessageBus.removeListener(this)
        super.onDetachedFromWindow()
    }

    private fun createRow(parent: ViewGroup, kind: Int): BaseMsgViewHolder {
        val context = parent.context
        // These wrappers read the callback fields at tap time rather than capturing them, so a
        // callback set after a row was built still takes effect, and the four gift rows and three
        // wish rows each share one wrapper.
        val openGiftPanel: (Int) -> Unit = { openGiftPanelFun?.invoke(it) }
        val openWishGift: () -> Unit = { openWishGiftFun?.invoke() }
        // ROW_CHAT, and any kind not matched, falls to the plain message row in the else branch.
        return when (kind) {
            // The tip row is the only row told whether this is a host panel.
            ROW_SYS_TIP -> SysTipMsgViewHolder(isTelrorio, context, parent)
            ROW_JOIN -> JoinRoomMsgViewHolder(context, parent)
            ROW_ENHANCE -> EnhanceNotifyMsgViewHolder(context, parent)
            ROW_PRAISE -> PraiseMsgViewHolder(context, parent)
            ROW_GUIDE -> CommitGuideViewHolder(context, parent)
            ROW_RED_PACKET_START -> RedPacketMsgStartViewHolder(context, parent).apply {
                // Hands on the red packet's id, which may be null, and its type.
                setClickListener { id, type -> openRedPocketFun?.invoke(id, type) }
            }
            ROW_RED_PACKET -> RedPacketMsgViewHolder(context, parent)
            ROW_RANK_HOUR -> HourTop3MsgViewHolder(context, parent)
            ROW_RANK_WEEK -> WeekChampionMsgViewHolder(context, parent).apply {
                setClickListener { rankWeekChampionMsgClickFun?.invoke(it) }
            }
            ROW_PK_NOTIFY -> PKNotifyViewHolder(context, parent)
            ROW_PK_FIRST_GIFT -> PKFirstGiftMsgViewHolder(context, parent).apply { setClickListener(openGiftPanel) }
            ROW_GIFT_PK_MOCK -> GiftPKMockMsgViewHolder(context, parent).apply { setClickListener(openGiftPanel) }
            ROW_LIGHT_PK_MOCK -> LightPKMockMsgViewHolder(context, parent)
            ROW_GIFT_PK_LAST -> GiftPKLastMsgViewHolder(context, parent).apply { setClickListener(openGiftPanel) }
            ROW_SYS_PK_TIP -> SysPKTipMsgViewHolder(context, parent)
            ROW_GIFT_PK_FIRST -> GiftPKFirstMsgViewHolder(context, parent).apply { setClickListener(openGiftPanel) }
            ROW_TASK -> AlphaTaskCompleteViewHolder(context, parent)
            ROW_SKY_WHEEL -> AlphaSkyWheelBoomStartViewHolder(context, parent).apply {
                setClickListener { skyWheelBoomStartFun?.invoke() }
            }
            ROW_WISH_COMPLETE -> AlphaWishGiftCompleteViewHolder(context, parent).apply { setCallback(openWishGift) }
            ROW_WISH_GUIDE -> AlphaWishGiftGuideViewHolder(context, parent).apply { setCallback(openWishGift) }
            ROW_WISH_SETTING -> AlphaWishGiftSettingViewHolder(context, parent).apply { setCallback(openWishGift) }
            else -> MsgViewHolder(context, parent)
        }
    }

    private inner class MessageAdapter : RecyclerView.Adapter<BaseMsgViewHolder>() {
        override fun getItemCount(): Int = messages.size

        /**
         * A type missing from ROW_KINDS falls back to the plain chat row, so unknown types still
         * render. Type 90, a draw's result, also maps to ROW_CHAT, and gets its own tap in
         * onBindViewHolder.
         */
        override fun getItemViewType(position: Int): Int = ROW_KINDS[messages[position].msgType] ?: ROW_CHAT

        /** A tap on a row opens its sender's user card (audience room) or the host's user dialog (host room). */
        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BaseMsgViewHolder =
            createRow(parent, viewType).apply {
                // Every row, whatever its kind, forwards a tapped user id to the matching handler;
                // a null id opens nothing.
                setClickHandler { userId, _, _, _ -> userId?.let(if (isTelrorio) UserDialogEventHandler else UserDialogEventAction) }
            }

        override fun onBindViewHolder(holder: BaseMsgViewHolder, position: Int) {
            val message = messages[position]
            // A recycled row drops the draw's tap before it is bound again.
            if (holder.itemView.tag === LOTTERY_ROW) {
                holder.itemView.tag = null
                holder.itemView.setOnClickListener(null)
            }
            // The draw listener is set after bindItem, so for a draw message it is the listener
            // left on the row's view.
            holder.bindItem(message)
            if (message is AlphaImLotteryResultMessage) {
                // The check above compares this shared marker by identity (===), not by equality.
                holder.itemView.tag = LOTTERY_ROW
                holder.itemView.setOnClickListener { lotteryResultMsgClickFun?.invoke(message) }
            }
        }
    }

    companion object {
        /** The room's tip, this list's own first row (no group message has this type). */
        const val TYPE_SYS_TIP = -1
        /**
         * The most messages held, the tip included; anything beyond this is dropped from index 1
         * onward.
         */
        private const val MAX_MESSAGES = 200

        /**
         * Row kinds are the adapter's view types, and RecyclerView reuses holders only between
         * rows of the same type, so each number must stay unique.
         */
        private const val ROW_CHAT = 0
        private const val ROW_SYS_TIP = 1
        private const val ROW_JOIN = 2
        private const val ROW_ENHANCE = 3
        private const val ROW_PRAISE = 4
        private const val ROW_GUIDE = 5
        private const val ROW_RED_PACKET_START = 6
        private const val ROW_RED_PACKET = 7
        private const val ROW_RANK_HOUR = 8
        private const val ROW_RANK_WEEK = 9
        private const val ROW_PK_NOTIFY = 10
        private const val ROW_PK_FIRST_GIFT = 11
        private const val ROW_GIFT_PK_MOCK = 12
        private const val ROW_LIGHT_PK_MOCK = 13
        private const val ROW_GIFT_PK_LAST = 14
        private const val ROW_SYS_PK_TIP = 15
        private const val ROW_GIFT_PK_FIRST = 16
        private const val ROW_TASK = 17
        private const val ROW_SKY_WHEEL = 18
        private const val ROW_WISH_COMPLETE = 19
        private const val ROW_WISH_GUIDE = 20
        private const val ROW_WISH_SETTING = 21

        /** Message type -> its row (the numbers of lib.app.alpha.room.im.MessageParser). */
        private val LOTTERY_ROW = Any()

        /**
         * Several types share one row: 26 and 27 share the enhance row, 42 and 43 the red packet
         * start row, and TYPE_CHAT, 35, 70 and 90 the plain chat row.
         */
        private val ROW_KINDS: Map<Int, Int> = mapOf(
            TYPE_SYS_TIP to ROW_SYS_TIP,
            1 to ROW_JOIN,
            AlphaBaseImMessage.TYPE_CHAT to ROW_CHAT, 35 to ROW_CHAT, 70 to ROW_CHAT,
            26 to ROW_ENHANCE, 27 to ROW_ENHANCE,
            28 to ROW_PRAISE,
            42 to ROW_RED_PACKET_START, 43 to ROW_RED_PACKET_START, 44 to ROW_RED_PACKET,
            50 to ROW_RANK_HOUR, 51 to ROW_RANK_WEEK,
            64 to ROW_PK_NOTIFY, 65 to ROW_PK_FIRST_GIFT, 66 to ROW_GIFT_PK_MOCK, 67 to ROW_LIGHT_PK_MOCK,
            68 to ROW_GIFT_PK_LAST, 69 to ROW_SYS_PK_TIP, 71 to ROW_GIFT_PK_FIRST,
            84 to ROW_TASK, 85 to ROW_SKY_WHEEL, 86 to ROW_WISH_COMPLETE, 87 to ROW_WISH_GUIDE, 88 to ROW_WISH_SETTING,
            90 to ROW_CHAT,
            91 to ROW_GUIDE
        )
    }
}
