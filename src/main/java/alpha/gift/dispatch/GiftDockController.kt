/*
 * Routes gift messages to several left dock layouts or one center dock, and holds the rest in a
 * queue until a dock frees up. addGift first tries to merge a message into a combo already
 * animating, queued or showing in a playing left dock, matched by comboKey, and otherwise hands it
 * to enqueueGift, which calls showNextGift. showNextGift finds a free dock, takes the first
 * eligible queued gift through fetchNextGiftModel and, for ComboSendGift, loads the resource for
 * currentComboIndex and passes it to the resource callback. The dismiss callbacks set in
 * setCenterDock and addLeftDock call showNextGift again, so the queue drains as docks finish,
 * while setAnimGiftPlaying holds combo gifts back during an animation.
 */
package alpha.gift.dispatch

import android.util.SparseArray
import android.view.View
import l.f0.h.p.model.ComboSendGift
import l.f0.h.p.model.SendGiftBase
import l.f0.h.p.model.SendGiftModel
import app.live.gift.view.GiftQueue
import app.live.gift.view.GiftView
import app.alpha.utils.AlphaLogger
import app.core.alpha.utils.ViewAnimUtils
import com.lorvodex.alpha.gift.widget.view.CenterGiftDockView
import com.lorvodex.alpha.gift.widget.view.LeftGiftDockLayout
import com.lorvodex.utils.XYUtilsCenter
import java.util.concurrent.CopyOnWriteArrayList
import alpha.gift.dispatch.GiftResourceManager as GiftRepository
import lib.core.alpha.gift.widget.manager.SelfGiftComboManager

/**
 * Decides which dock (left stack, center, or queue) should display the next gift, including
 * combo‑aware replacement logic.
 */
class GiftDockController {

    /**
     * Copy-on-write, so the loops in addGift, enqueueGift and fetchAvailableGift iterate a
     * snapshot while other calls add or remove entries.
     */
    private val giftQueue = CopyOnWriteArrayList<SendGiftBase>()
    /**
     * Keys are assigned 0, 1, 2… by addLeftDock, so the loops that read leftDocks[index] by key
     * over 0 until size() reach every dock.
     */
    private val leftDocks = SparseArray<LeftGiftDockLayout>()
    private var centerDock: CenterGiftDockView? = null
    private var resourceCallback: ((ResDownloadBean) -> Unit)? = null
    @Volatile
    private var animGiftPlaying = false
    @Volatile
    private var currentAnimGift: ComboSendGift? = null
    @Volatile
    private var currentComboIndex = 1

    fun setResourceCallback(callback: (ResDownloadBean) -> Unit) {
        resourceCallback = callback
    }

    fun setAnimGiftPlaying(playing: Boolean) {
        animGiftPlaying = playing
    }

    fun setCenterDock(dock: CenterGiftDockView): GiftDockController {
        centerDock = dock
        // Hiding the center dock is what lets the next queued gift claim it.
        dock.onDockDismissCallBack = { showNextGift() }
        return this
    }

    fun addLeftDock(dock: LeftGiftDockLayout, giftView: GiftView, hideCritical: Boolean): GiftDockController {
        // The id equals the count before appending, giving the contiguous keys the index loops
        // rely on.
        val id = leftDocks.size()
        dock.initDock()
        dock.setViewHolder(giftView)
        dock.setHideMode(hideCritical)
        dock.setOnGiftCompletelyEndCallBack { showNextGift() }
        leftDocks.append(id, dock)
        return this
    }

    /**
     * Locks the same monitor as showNextGift, so docks are not released while a gift is being
     * placed.
     */
    fun releaseAll(): Unit = synchronized(this) {
        clearQueue()
        for (i in 0 until leftDocks.size()) {
            leftDocks[i]?.release()
        }
        leftDocks.clear()
        centerDock?.stopAndReset()
    }

    fun addGift(model: SendGiftBase, enableCombo: Boolean = true) {
        var refreshQueue = true
        if (model is SendGiftModel && model.sent) SelfGiftComboManager.record(model)
        if (model is ComboSendGift && model.sent) {
            // When the repository reports the gift as not enabled, the message is also pushed to
            // GiftQueue; the cast relies on this ComboSendGift also being a SendGiftModel.
            val refreshGift = !GiftRepository.isGiftEnabled(model.gift?.giftId)

            if (refreshGift) {
                AlphaLogger.log(
                    TAG,
                    null,
                    "addGift -- addToSelfBigGiftMsgQueue: ${model.gift?.giftName}"
                )
                GiftQueue.INSTANCE.addGift(model as SendGiftModel)
            }

            // A follow-up hit only raises comboCount on a matching combo and is never enqueued,
            // even when no match is found. Example: the current anim gift has comboCount 2 and an
            // update carries 3, so it becomes 3 and later steps play up to 3.
            if (model.comboCount > 1) {
                AlphaLogger.log(TAG, null, "addGift -- replace: ${model.comboCount}")
                refreshQueue = false
                if (giftQueue.isEmpty()) {
                    replaceGiftIfMatch(currentAnimGift, model)
                } else {
                    for (queuedGift in giftQueue) {
                        replaceGiftIfMatch(queuedGift, model)
                    }
                }
            }
        }

        // Non-combo gifts always check the left docks; combo gifts only when the repository
        // reports them enabled.
        val showLeftDock =
            if (model is ComboSendGift) GiftRepository.isGiftEnabled(model.gift?.giftId) else true
        if (showLeftDock) {
            for (index in 0 until leftDocks.size()) {
                val dockView = leftDocks[index]
                if (dockView.isPlaying()) {
                    val currentModel = dockView.getCurrentGiftModel()
                    // The first playing dock showing the same comboKey takes the update, and the
                    // message is not queued.
                    if (currentModel != null && currentModel.comboKey == model.comboKey) {
                        refreshQueue = false
                        dockView.updateGift(model)
                        break
                    }
                }
            }
        }
        AlphaLogger.log(
            TAG, null,
            "currentModel -- primaryKey: ${model.comboKey} --addFlag:$refreshQueue"
        )
        if (refreshQueue) {
            enqueueGift(model, enableCombo)
        }
    }

    /**
     * Returns null at once when no dock is free, and removes the chosen gift so it cannot be
     * placed twice.
     */
    fun fetchNextGiftModel(
        hasLeftFreeDock: Boolean,
        hasCenterFreeDock: Boolean
    ): SendGiftBase? = synchronized(this) {
        if (!hasCenterFreeDock && !hasLeftFreeDock) return null
        val nextGift = fetchAvailableGift(hasLeftFreeDock, hasCenterFreeDock)
        AlphaLogger.log(TAG, null, "fetchNextGiftModel --nextGift:$nextGift")
        if (nextGift != null) {
            giftQueue.remove(nextGift)
        }
        nextGift
    }

    private fun fetchAvailableGift(
        hasLeftFreeDock: Boolean,
        hasCenterFreeDock: Boolean
    ): SendGiftBase? {
        // Scans in queue order and returns the first eligible gift, so a later gift can overtake
        // an earlier one whose dock kind is busy.
        val iterator = giftQueue.iterator()
        while (iterator.hasNext()) {
            val gift = iterator.next()
            val showLeftDock = GiftRepository.isGiftEnabled(gift.gift?.giftId)
            val isBigGift = gift is ComboSendGift
            AlphaLogger.log(
                TAG, null,
                "fetchAvailableGift --isLeftDock:$showLeftDock --isBigGiftModel:$isBigGift --hasAnimGiftPlaying:$animGiftPlaying"
            )
            // A combo gift needs no animation running plus a free dock of its kind: the left dock
            // if enabled, the center dock otherwise. A regular gift needs an enabled id and a free
            // left dock.
            val canUse = if (isBigGift) {
                !animGiftPlaying && (
                        (showLeftDock && hasLeftFreeDock) || (!showLeftDock && hasCenterFreeDock)
                        )
            } else {
                showLeftDock && hasLeftFreeDock
            }
            if (canUse) return gift
        }
        return null
    }

    private fun enqueueGift(model: SendGiftBase, enableCombo: Boolean) {
        // An empty queue means nothing is waiting, so the gift is added and placement is tried
        // straight away.
        if (giftQueue.isEmpty()) {
            giftQueue.add(model)
            showNextGift()
        } else {
            // A queued gift with the same comboKey takes the new count instead of gaining a second
            // entry. Example: queued count 2, new count 5 gives queued count 5, and showNextGift
            // is not called.
            if (enableCombo) {
                var updated = false
                for (queuedGift in giftQueue) {
                    if (queuedGift.comboKey == model.comboKey) {
                        queuedGift.count = model.count
                        updated = true
                        break
                    }
                }
                if (!updated) {
                    giftQueue.add(model)
                    showNextGift()
                }
            } else {
                giftQueue.add(model)
                showNextGift()
            }
        }
    }

    /**
     * fetchNextGiftModel locks the same monitor again; Kotlin's synchronized is reentrant, so this
     * does not block.
     */
    fun showNextGift(): Unit = synchronized(this) {
        val currentModel = currentAnimGift
        AlphaLogger.log(
            TAG, null,
            "showNextGift --start --currentAnimGiftModel:${currentModel?.gift?.giftName}"
        )

        // Example: comboCount 3 with index 1 steps to 2 and sends the step-2 resource to the
        // callback; once the index reaches comboCount the combo is cleared.
        if (!animGiftPlaying && currentAnimGift != null) {
            val currentIndex = currentAnimGift!!.comboCount
            if (currentIndex > currentComboIndex) {
                currentComboIndex++
                AlphaLogger.log(
                    TAG, null,
                    "showComboAnimGift --currentIndex:$currentIndex --currentAnimGiftComboIndex:$currentComboIndex"
                )
                val downloadBean = loadGiftResource(currentAnimGift!!, currentComboIndex)
                downloadBean?.let { resourceCallback?.invoke(it) }
            } else {
                currentAnimGift = null
                currentComboIndex = 1
            }
        }

        if (giftQueue.isEmpty()) return

        var leftDock: LeftGiftDockLayout? = null
        for (index in 0 until leftDocks.size()) {
            val dockView = leftDocks[index]
            // The first left dock that is idle and ready is used.
            if (!dockView.isPlaying() && dockView.isReady()) {
                leftDock = dockView
                break
            }
        }
        val hasLeftFreeDock = leftDock != null
        // The center dock counts as free only while GONE; with no center dock set it counts as
        // busy.
        val hasCenterFreeDock = centerDock?.let { it.visibility == View.GONE } ?: false

        AlphaLogger.log(
            TAG, null,
            "leftFreeDock --hasFreeLeftDock:$hasLeftFreeDock hasFreeCenterDock:$hasCenterFreeDock"
        )

        val nextModel = fetchNextGiftModel(hasLeftFreeDock, hasCenterFreeDock) ?: return

        val dockBean = GiftRepository.getGiftDockBean(nextModel.gift?.giftId)
        // With no dock bean the delay defaults to 3 and the placement defaults to the left dock.
        val baseDelay = dockBean?.delay ?: 3
        nextModel.state = baseDelay
        nextModel.key = dockBean?.imageUrl

        val isCombo = nextModel is ComboSendGift
        val giftIsLeftDock = dockBean?.isDefaultPosition ?: true

        var resFileBean: ResDownloadBean? = null
        if (isCombo) {
            AlphaLogger.log(TAG, null, "centerDockFree --currentIndex:$currentComboIndex")
            // Null here means the resource is missing and a download was started, so the gift
            // cannot use the center dock.
            resFileBean = loadGiftResource(nextModel as ComboSendGift, currentComboIndex)
        }

        AlphaLogger.log(
            TAG, null,
            "check --resFileBean:$resFileBean --giftIsLeftDock:$giftIsLeftDock"
        )

        // The center dock is used only for a combo gift with a loaded resource and a non-default
        // position; otherwise a free left dock takes it.
        if (hasCenterFreeDock && isCombo && resFileBean != null && !giftIsLeftDock) {
            AlphaLogger.log(TAG, null, "showCenterDock")
            setCurrentAnimGift(nextModel as ComboSendGift, resFileBean)
            updateCenterDock(nextModel as SendGiftModel)
        } else if (leftDock != null) {
            AlphaLogger.log(TAG, null, "showLeftDock")
            leftDock.bindGift(nextModel)
            leftDock.startShow()
            if (isCombo && resFileBean != null) {
                setCurrentAnimGift(nextModel as ComboSendGift, resFileBean)
            }
        } else {
            // Nothing could take the gift, so it goes back to the front of the queue and is first
            // in line on the next scan.
            giftQueue.add(0, nextModel)
        }
    }

    private fun updateCenterDock(nextModel: SendGiftModel) {
        if (nextModel.sent) {
            centerDock?.startSelfGift(nextModel)
        } else {
            centerDock?.startGift(nextModel)
        }
    }

    /**
     * Returns the resource for this gift and combo step, or null after starting a download when
     * the file is absent.
     */
    private fun loadGiftResource(sendGift: ComboSendGift, comboIndex: Int): ResDownloadBean? {
        val comboUpgradeCount = sendGift.gift?.comboUpgradeCount ?: 0
        val resFileBean =
            GiftRepository.getGiftResource(sendGift.gift?.giftId, comboIndex, comboUpgradeCount)
        if (resFileBean != null) {
            val resFile = resFileBean.resFile
            var fileExist = resFile != null && resFile.exists()
            // An existing but empty directory is treated the same as a missing file.
            if (fileExist && resFile!!.listFiles().isNullOrEmpty()) fileExist = false

            if (!fileExist) {
                AlphaLogger.log(
                    "AlphaGiftModule",
                    null,
                    "id --${resFileBean.resId} 礼物资源不存在，重新下载"
                )
                // The combo has passed its upgrade threshold
                val isComboUpgrade = comboUpgradeCount >= 1 && comboIndex > comboUpgradeCount
                // Example: with comboUpgradeCount 5 and comboIndex 6 the download is flagged as an
                // upgrade; with comboUpgradeCount 0 it never is.
                GiftRepository.downloadSingleGift(
                    XYUtilsCenter.getApp().applicationContext,
                    resFileBean.resId,
                    resFileBean.resType,
                    resFileBean.resUrl,
                    resFileBean.resMd5,
                    isComboUpgrade,
                    true,
                    EmptyDock, EmptyDock
                )
                return null
            }
        }
        return resFileBean
    }

    private fun setCurrentAnimGift(nextModel: ComboSendGift, resFileBean: ResDownloadBean) {
        // Stored before the callback fires, so later showNextGift calls advance this combo.
        currentAnimGift = nextModel
        resourceCallback?.invoke(resFileBean)
    }

    /**
     * No-op passed for both download callbacks, so nothing reacts when the download finishes.
     */
    private object EmptyDock : () -> Unit {
        override fun invoke() {
        }
    }

    /**
     * Clears only pending gifts and the center dock; left docks and currentAnimGift keep their
     * state.
     */
    fun clearQueue() {
        giftQueue.clear()
        centerDock?.stopAndReset()
        centerDock?.let { ViewAnimUtils.fadeOut(it) }
    }

    /**
     * Copies the newer comboCount onto the matching ComboSendGift in place, so the queue keeps a
     * single entry per combo.
     */
    private fun replaceGiftIfMatch(currentModel: SendGiftBase?, updateModel: ComboSendGift): Boolean {
        if (currentModel is ComboSendGift &&
            currentModel.comboKey == updateModel.comboKey
        ) {
            AlphaLogger.log(
                TAG,
                null,
                "addGift -- replace match: currentIndex:${currentModel.comboCount} updateIndex:${updateModel.comboCount}"
            )
            currentModel.comboCount = updateModel.comboCount
            return true
        }
        return false
    }

    /**
     * Ends the combo once comboCount is no longer above the played index, then places the next
     * gift. Example: comboCount 3 at index 3 is cleared, while comboCount 4 at index 3 is kept and
     * showNextGift steps it to 4.
     */
    fun advanceCombo() = synchronized(this) {
        if (!animGiftPlaying && currentAnimGift != null) {
            AlphaLogger.log(
                TAG, null,
                "showNextGift --currentAnimGiftComboIndex: $currentComboIndex --currentIndex: ${currentAnimGift?.comboCount}"
            )
            if (currentAnimGift!!.comboCount <= currentComboIndex) {
                currentAnimGift = null
                currentComboIndex = 1
            }
        }
        showNextGift()
    }

    companion object {
        private const val TAG = "GiftDockController"
    }
}
