/*
 * Takes gift (type 32) and gift settle (type 40) IM messages from MessageBus, applies the current
 * user's settle balances, and turns the messages kept into SendGiftModel objects. Each model is
 * checked against local animation files and missing files are downloaded. Each gift is then handed
 * once to the GiftEventListener. Control runs messageListener → processMessages →
 * prepareAndShowGift → checkLocalGift and prepareGift → dispatchGift. balanceStore is shared by
 * the balance, settle and payment paths, and register must be called before any message arrives.
 */
package alpha.gift.dispatch

import account.AccountManager
import app.alpha.services.AlphaServiceLocator
import l.f0.h.p.model.ComboSendGift
import l.f0.h.p.model.GiftBean
import l.f0.h.p.model.SendGiftModel
import lib.app.alpha.room.im.GiftMessageListener
import alpha.im.message.GoodsTracker
import lib.app.alpha.room.im.MessageBus
import app.alpha.utils.AlphaLogger
import com.uber.autodispose.AutoDispose
import com.uber.autodispose.ScopeProvider
import com.lorvodex.alpha.gift.bean.GiftEntityBean
import com.lorvodex.alpha.gift.bean.PreResourceBean
import com.lorvodex.alpha.im.msg.bean.common.MsgGiftInfo
import com.lorvodex.alpha.im.msg.bean.receive.AlphaBaseImMessage
import com.lorvodex.alpha.im.msg.bean.receive.AlphaImGiftMessage
import com.lorvodex.alpha.im.msg.bean.receive.AlphaImGiftSettleMessage
import com.lorvodex.utils.XYUtilsCenter
import io.reactivex.android.schedulers.AndroidSchedulers
import app.core.platform.thread.SchedulerProvider
import utils.core.DelayedTaskRunner

/**
 * Receives gift IM messages, downloads missing gift resources and dispatches the gifts to the listener.
 */
class GiftDispatcher {

    /**
     * One tracker shared by updateBalance, processMessages, sendGift and payForGift, so a settle
     * message and a local payment both change the same balance.
     */
    private val balanceStore: CoinBalance = BalanceTrackerHolder.INSTANCE.getTracker()
    /**
     * Every use goes through ?., so after unregister or with no listener set, dispatches and time
     * updates are dropped without error.
     */
    private var callback: GiftEventListener? = null

    /**
     * Kept as a field so that unregister removes the same instance that register added.
     */
    private val messageListener = object : GiftMessageListener {
        // 32: gift message, 40: gift settle message
        override fun getMsgTypes(): Set<Int> = setOf(32, 40)

        override fun onMessages(msgs: List<AlphaBaseImMessage>) {
            processMessages(msgs)
        }
    }

    fun register() {
        MessageBus.addListener(messageListener)
    }

    companion object {
    }

    fun unregister() {
        MessageBus.removeListener(messageListener)
        callback = null
    }

    fun updateBalance(balance: Int) {
        balanceStore.applyBalance(balance)
    }

    /**
     * Errors are only logged inside loadGiftInfo, so on failure nothing is paid. The Boolean
     * returned by payForGift is discarded.
     */
    fun requestGiftInfo(giftId: Long) {
        loadGiftInfo(giftId) {
            payForGift(GiftBean(it))
        }
    }

    /**
     * The request runs on the background scheduler and delivers on the main thread. With
     * ScopeProvider.UNBOUND the subscription is not tied to any lifecycle, and onLoaded is never
     * called on error.
     */
    fun loadGiftInfo(giftId: Long, onLoaded: (GiftEntityBean) -> Unit) {
        AlphaServiceLocator.instance.giftService.getGiftInfoById(giftId)
            .subscribeOn(SchedulerProvider.backgroundScheduler())
            .observeOn(AndroidSchedulers.mainThread())
            .`as`(AutoDispose.autoDisposable<GiftEntityBean>(ScopeProvider.UNBOUND))
            .subscribe({ onLoaded(it) }, {
                AlphaLogger.error("AlphaGiftModule", it, "getGiftInfoById error --${giftId}")
            })
    }

    fun loadGiftResource(giftId: Long, onLoaded: (PreResourceBean) -> Unit, onError: () -> Unit) {
        AlphaServiceLocator.instance.giftService.getResourceById(giftId)
            .subscribeOn(SchedulerProvider.backgroundScheduler())
            .observeOn(AndroidSchedulers.mainThread())
            .`as`(AutoDispose.autoDisposable<PreResourceBean>(ScopeProvider.UNBOUND))
            .subscribe({ onLoaded(it) }, {
                // onError runs before logging, so callers learn of the failure even if logging
                // throws.
                onError()
                AlphaLogger.error("AlphaGiftModule", it, "getGiftResById error --$giftId")
            })
    }

    /**
     * A true flag asks for that file to be downloaded. onSuccessCallback gets a source code and
     * whether the other file is also done. For example, with flags (true, false) it receives (0,
     * false) once the requests are issued, then (1, true) when zip finishes.
     */
    fun prepareGift(giftId: Long, noZip: Boolean, noZipB: Boolean, onSuccessCallback: (Int, Boolean) -> Unit, onError: () -> Unit) {
        // These are mutable copies captured by both completion lambdas, so whichever download
        // finishes second reports that both are done.
        var needZip = noZip
        var needZipB = noZipB

        // Source codes passed to onSuccessCallback: 1 = zip downloaded, 2 = zipB downloaded, 0 = requests issued
        val onZipBSuccess: () -> Unit = {
            AlphaLogger.info("AlphaGiftModule", null, "checkLocalGift --zipB DownloadSuccess")
            needZipB = false
            DelayedTaskRunner.post(Runnable {
                onSuccessCallback(2, !needZip)
            })
        }

        loadGiftResource(giftId, { resource ->
            GiftResourceManager.cachePreResource(resource)
            if (noZip) {
                val gift = resource.resource.zip
                if (gift != null) {
                    GiftResourceManager.downloadSingleGift(
                        XYUtilsCenter.getApp().applicationContext,
                        resource.sourceId,
                        resource.sourceType,
                        gift.url,
                        gift.md5,
                        false,
                        true,
                        {
                            AlphaLogger.info("AlphaGiftModule", null, "checkLocalGift --zip DownloadSuccess")
                            needZip = false
                            DelayedTaskRunner.post(Runnable {
                                onSuccessCallback(1, !needZipB)
                            })
                        }
                    ) {
                        onError()
                    }
                }
            }
            if (noZipB) {
                val gift = resource.resource.zipB
                if (gift != null) {
                    GiftResourceManager.downloadSingleGift(
                        XYUtilsCenter.getApp().applicationContext,
                        resource.sourceId,
                        resource.sourceType,
                        gift.url,
                        gift.md5,
                        true,
                        true,
                        onZipBSuccess
                    ) {
                        onError()
                    }
                } else {
                    // With no zipB entry in the resource there is nothing to fetch, so it is
                    // treated as downloaded at once.
                    onZipBSuccess()
                }
            }
            // This is posted after the downloads are only started. In prepareAndShowGift source 0
            // clears no flag, so it dispatches only when nothing was pending, for example when
            // just the dock bean was missing.
            DelayedTaskRunner.post(Runnable {
                onSuccessCallback(0, false)
            })
        }, {
            onError()
        })
    }

    /**
     * The first pass only has side effects. Settle messages from the current user update the
     * balance with their settle time, and every message passes through unchanged.
     */
    fun processMessages(messages: List<AlphaBaseImMessage>) {
        val futures = messages.map { msg ->
            if (AccountManager.isCurrentUser(msg.senderProfile?.userId) && msg.msgType == 40) {
                val settleMsg = msg as? AlphaImGiftSettleMessage
                settleMsg?.settleInfo?.let {
                    balanceStore.updateBalance(it.balance, it.settleTime)
                }
            }
            msg
        }.mapNotNull { msg ->
            if (AccountManager.isCurrentUser(msg.senderProfile?.userId)) {
                // The current user's gifts are shown from the immediate type-32 message. Other
                // users' gifts are shown from their type-40 settle. The user's own settle and
                // others' type-32 messages are dropped here.
                msg.msgType == 32
            } else {
                msg.msgType == 40
            }.takeIf { it }?.let { msg }
        }.map {
            if (it is AlphaImGiftSettleMessage) {
                // isSent is false for settle-based models and true for the user's own gift
                // message.
                SendGiftModel(it.settleInfo?.sendGift, it.settleInfo?.senderUser, false)
            } else {
                SendGiftModel((it as AlphaImGiftMessage).gift, it.senderProfile, true)
            }
        }

        // Models whose gift is null are skipped.
        futures.forEach { bean ->
            val gift = bean.gift ?: return@forEach
            prepareAndShowGift(bean, gift)
        }
    }

    /**
     * noZip and noZipB mark missing files. showGift fires only when both are cleared, and
     * dispatched makes it fire at most once even if several download callbacks arrive.
     */
    fun prepareAndShowGift(d1: SendGiftModel, info: MsgGiftInfo) {
        val giftId = info.giftId

        val dockBean = GiftResourceManager.getGiftDockBean(giftId)
        var noZip = false
        var noZipB = false
        var dispatched = false

        val showGift: () -> Unit = {
            AlphaLogger.info("AlphaGiftModule", null, "showGift --noZip:$noZip --noZipB:$noZipB")
            if (!noZip && !noZipB && !dispatched) {
                dispatched = true
                dispatchGift(d1, info)
            }
        }

        // Only received animated gifts are checked on disk. Own sent gifts skip the file check and
        // download only when the dock bean is missing.
        if (!d1.isSent && info.isAnimGift) {
            val pair = checkLocalGift(giftId, info.combo, d1.count, info.comboUpgradeCount)
            noZip = pair.first
            noZipB = pair.second
        }

        // A missing dock bean forces the resource fetch even when both flags are false. That fetch
        // caches the resource and dispatches through the source-0 callback.
        val needDownload = if (dockBean == null) true else noZipB || noZip
        AlphaLogger.info("AlphaGiftModule", null, "checkLocalGift --needDownload:$needDownload")

        if (needDownload) {
            prepareGift(giftId, noZip, noZipB, { source, success ->
                when (source) {
                    // Each completed download clears its own flag, and showGift dispatches once
                    // both are clear. The onError branch is empty, so a failed download leaves the
                    // gift undispatched.
                    1 -> {
                        noZip = false
                    }
                    2 -> {
                        noZipB = false
                    }
                }
                showGift()
            }) {
                // onError
            }
        } else {
            showGift()
        }
    }

    fun setGiftEventListener(listener: GiftEventListener?) {
        callback = listener
    }

    /**
     * This only checks affordability and sends nothing. A null gift gives false.
     */
    fun sendGift(giftInfo: MsgGiftInfo?): Boolean {
        return giftInfo?.let { balanceStore.canAfford(it.giftPrice) } ?: false
    }

    /**
     * The price is deducted and callback invoked right after the send starts, not in its result.
     * For example, balance 100 and price 30 gives applyBalance(70), callback(70) and true. When
     * the gift is unaffordable nothing is sent and the result is false.
     */
    fun payForGift(giftInfo: MsgGiftInfo, callback: ((Int) -> Unit)? = null): Boolean {
        return if (balanceStore.canAfford(giftInfo.giftPrice)) {
            GoodsTracker.sendGiftMsg(giftInfo) { isSuccess ->
                if (isSuccess) {
                    AlphaLogger.info("AlphaMsgSender", null, "pay money, current currentBalance = ${balanceStore.balance}, gift price = ${giftInfo.giftPrice}")
                } else {
                    balanceStore.loading = false
                    AlphaLogger.info("AlphaMsgSender", null, "alphaMsgSender sendGiftMsg fail")
                }
            }
            val newBalance = balanceStore.balance - giftInfo.giftPrice
            balanceStore.applyBalance(newBalance)
            callback?.invoke(newBalance)
            true
        } else false
    }

    fun notifyGiftReceived(giftId: Long) {
        callback?.onTimeUpdate(giftId)
    }

    /**
     * Animated gifts go to onGiftAdded wrapped with their count. Other gifts go to onGiftSent,
     * with the combo flag true only when combo equals 1.
     */
    fun dispatchGift(giftModel: SendGiftModel, giftInfo: MsgGiftInfo) {
        val count = giftModel.count

        if (giftInfo.isAnimGift) {
            AlphaLogger.info("AlphaGiftModule", null, "dispatch gift --giftName:${giftInfo.giftName} --isSendGiftPeople:${giftModel.isSent}  --count:$count")
            callback?.onGiftAdded(ComboSendGift(count, giftModel))
        } else {
            AlphaLogger.info("AlphaGiftModule", null, "dispatch gift --giftName:${giftInfo.giftName}  --count:$count  --combo:${giftInfo.combo == 1}")
            callback?.onGiftSent(giftModel, giftInfo.combo == 1)
        }
    }

    /**
     * The first value is true when the base file (index 1) is absent. The second is true when the
     * upgraded file (index comboUpgradeCount + 1) is absent, and it is checked only with combo
     * enabled and the count at the threshold. For example, with comboUpgradeCount 10, a count of
     * 10 checks index 11, while a count of 9 leaves the second value false.
     */
    fun checkLocalGift(giftId: Long, comboEnable: Int, currentCount: Int, comboUpgradeCount: Int): Pair<Boolean, Boolean> {
        val gift = GiftResourceManager.getGiftInfo(giftId, 1, comboUpgradeCount)
        val zipFile = gift?.resFile
        val noZip = !(zipFile != null && zipFile.exists())
        var noZipB = false

        if (comboEnable > 0 && currentCount >= comboUpgradeCount) {
            val bGift = GiftResourceManager.getGiftInfo(giftId, comboUpgradeCount + 1, comboUpgradeCount)
            val bFile = bGift?.resFile
            noZipB = bFile == null || !bFile.exists()
        }

        AlphaLogger.info("AlphaGiftModule", null, "checkLocalGift --comboEnable:$comboEnable --comboUpgradeCount:$comboUpgradeCount --currentCount:$currentCount ")
        AlphaLogger.info("AlphaGiftModule", null, "checkLocalGift --noZip:$noZip --noZipB:$noZipB")
        return Pair(noZip, noZipB)
    }
}
