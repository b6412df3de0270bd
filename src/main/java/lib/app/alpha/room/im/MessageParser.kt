/*
 * Maps a msg_type number to a bean class and lets Gson fill that class from the payload. Types
 * with no entry fall back to the base class, so a new type still arrives as a plain message.
 * Several numbers share one class: 42 to 44 give the red packet bean, 54 and 59 the goods card
 * bean, and 66 and 67 the PK mock notify bean. The host room adds its own types through register.
 * toData is the reverse step, and its output is what RoomImClient sends.
 */
package lib.app.alpha.room.im

import com.google.gson.Gson
import com.google.gson.JsonParser
import com.lorvodex.alpha.im.msg.bean.AlphaIMCouponStartMessage
import com.lorvodex.alpha.im.msg.bean.AlphaImCouponCancelMessage
import com.lorvodex.alpha.im.msg.bean.AlphaImCouponFinishMessage
import com.lorvodex.alpha.im.msg.bean.receive.AlphaBaseImMessage
import com.lorvodex.alpha.im.msg.bean.receive.AlphaImAdminSyncMessage
import com.lorvodex.alpha.im.msg.bean.receive.AlphaImAlertDialogMessage
import com.lorvodex.alpha.im.msg.bean.receive.AlphaImDeleteGroupMessage
import com.lorvodex.alpha.im.msg.bean.receive.AlphaImDialogMessage
import com.lorvodex.alpha.im.msg.bean.receive.AlphaImEventMessage
import com.lorvodex.alpha.im.msg.bean.receive.AlphaImGiftMessage
import com.lorvodex.alpha.im.msg.bean.receive.AlphaImGiftSettleMessage
import com.lorvodex.alpha.im.msg.bean.receive.AlphaImGoodsCardMessage
import com.lorvodex.alpha.im.msg.bean.receive.AlphaImGoodsExplainFinishMessage
import com.lorvodex.alpha.im.msg.bean.receive.AlphaImJoinMessage
import com.lorvodex.alpha.im.msg.bean.receive.AlphaImLeftCenterMessage
import com.lorvodex.alpha.im.msg.bean.receive.AlphaImLotteryResultMessage
import com.lorvodex.alpha.im.msg.bean.receive.AlphaImPKFirstGiftMessage
import com.lorvodex.alpha.im.msg.bean.receive.AlphaImPKMockNotifyMessage
import com.lorvodex.alpha.im.msg.bean.receive.AlphaImPKNotifyMessage
import com.lorvodex.alpha.im.msg.bean.receive.AlphaImRankHourMessage
import com.lorvodex.alpha.im.msg.bean.receive.AlphaImRankWeekMessage
import com.lorvodex.alpha.im.msg.bean.receive.AlphaImRedPacketMessage
import com.lorvodex.alpha.im.msg.bean.receive.AlphaImRefreshMessage
import com.lorvodex.alpha.im.msg.bean.receive.AlphaImSilenceMessage
import com.lorvodex.alpha.im.msg.bean.receive.AlphaImSkyWheelBoomStart
import com.lorvodex.alpha.im.msg.bean.receive.AlphaImTelrorioTaskFinishMessage
import com.lorvodex.alpha.im.msg.bean.receive.AlphaImToastMessage

/**
 * Turns a chat group message's data (JSON with its msg_type) into the bean of its kind; a kind
 * with no bean of its own (chat text, follow, share ...) is an AlphaBaseImMessage. The numbers
 * that no caller in the tree fixes (join, PK, ranking, task, sky wheel, wish gift, draw and guide
 * messages) are this program's own, shared by the chat panel's rows.
 */
object MessageParser {
    /**
     * One Gson instance serves both parse and toData. Gson instances are thread-safe, so callers
     * on different threads can share it.
     */
    private val gson = Gson()

    private val beanTypes: MutableMap<Int, Class<out AlphaBaseImMessage>> = mutableMapOf(
        1 to AlphaImJoinMessage::class.java,
        AlphaImDeleteGroupMessage.TYPE to AlphaImDeleteGroupMessage::class.java,
        AlphaImSilenceMessage.TYPE to AlphaImSilenceMessage::class.java,
        AlphaImToastMessage.TYPE to AlphaImToastMessage::class.java,
        AlphaImAlertDialogMessage.TYPE to AlphaImAlertDialogMessage::class.java,
        AlphaImRefreshMessage.TYPE to AlphaImRefreshMessage::class.java,
        AlphaImAdminSyncMessage.TYPE to AlphaImAdminSyncMessage::class.java,
        AlphaImEventMessage.TYPE to AlphaImEventMessage::class.java,
        32 to AlphaImGiftMessage::class.java,
        40 to AlphaImGiftSettleMessage::class.java,
        42 to AlphaImRedPacketMessage::class.java,
        43 to AlphaImRedPacketMessage::class.java,
        44 to AlphaImRedPacketMessage::class.java,
        50 to AlphaImRankHourMessage::class.java,
        51 to AlphaImRankWeekMessage::class.java,
        54 to AlphaImGoodsCardMessage::class.java,
        59 to AlphaImGoodsCardMessage::class.java,
        64 to AlphaImPKNotifyMessage::class.java,
        65 to AlphaImPKFirstGiftMessage::class.java,
        66 to AlphaImPKMockNotifyMessage::class.java,
        67 to AlphaImPKMockNotifyMessage::class.java,
        74 to AlphaImGoodsExplainFinishMessage::class.java,
        75 to AlphaIMCouponStartMessage::class.java,
        76 to AlphaImCouponCancelMessage::class.java,
        77 to AlphaImCouponFinishMessage::class.java,
        84 to AlphaImTelrorioTaskFinishMessage::class.java,
        85 to AlphaImSkyWheelBoomStart::class.java,
        90 to AlphaImLotteryResultMessage::class.java,
        91 to AlphaImDialogMessage::class.java,
        92 to AlphaImLeftCenterMessage::class.java
    )

    /** Gives messages of msgType the bean class beanClass (the host room's own kinds). */
    @JvmStatic
    fun register(msgType: Int, beanClass: Class<out AlphaBaseImMessage>) {
        // This overwrites any earlier entry, built-in ones included. It only affects messages
        // parsed after the call; messages parsed before it stay base-class beans.
        beanTypes[msgType] = beanClass
    }

    /** The message, or null when data is no message (not JSON, or without msg_type). */
    @JvmStatic
    fun parse(data: String): AlphaBaseImMessage? = try {
        // Every failure here is a RuntimeException. Bad JSON, a top-level array and a msg_type
        // that is not a number all throw and end in the catch below.
        val json = JsonParser.parseString(data).asJsonObject
        // A missing key gives null. A JSON null value throws instead, and a numeric string such as
        // "32" is read as 32.
        val msgType = json.get("msg_type")?.asInt
        // Example: {"msg_type":32} gives an AlphaImGiftMessage, {"msg_type":999} gives an
        // AlphaBaseImMessage, and {} gives null.
        if (msgType == null) null
        else gson.fromJson(json, beanTypes[msgType] ?: AlphaBaseImMessage::class.java)
    } catch (e: RuntimeException) {
        null
    }

    /**
     * Gson serializes the runtime class, so a subclass's fields are included. parse can only read
     * the text back if it carries a msg_type key.
     */
    @JvmStatic
    fun toData(message: AlphaBaseImMessage): String = gson.toJson(message)
}
