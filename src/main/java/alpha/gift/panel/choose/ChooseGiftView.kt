/*
 * Shows the user's bag gifts as a paged grid with a page indicator and handles sending from that
 * list. Adapter taps are emitted on selectSubject as a GiftSelection tagged with this panel's
 * type. The send listener consumes stock through BagGiftManager, lowers the adapter's count and
 * drops a gift once its stock is gone. Exposure cards take their own confirm-then-request path.
 * Layout inflation and recycler wiring happen in init, so showGiftList and selectGift rely on
 * those views already existing.
 */
package alpha.gift.panel.choose

import android.annotation.SuppressLint
import android.content.Context
import android.view.LayoutInflater
import android.widget.FrameLayout
import androidx.recyclerview.widget.RecyclerView
import app.alpha.admin.AccountHolder
import alpha.gift.dispatch.BagGiftManager
import l.f0.h.p.model.GiftBean
import app.gift.panel.callback.GiftSendListener
import app.gift.panel.model.GiftSelection
import app.alpha.services.AlphaServiceLocator
import app.core.alpha.utils.Toast
import app.modules.alpha.utils.runDelayed
import app.core.platform.thread.SchedulerProvider
import app.core.utils.view.hide
import app.core.utils.view.show
import com.google.gson.Gson
import com.uber.autodispose.AutoDispose
import com.uber.autodispose.ScopeProvider
import com.lorvodex.alpha.R
import com.lorvodex.alpha.adapter.widget.PagerGridLayoutManager
import com.lorvodex.alpha.adapter.widget.PagerGridSnapHelper
import com.lorvodex.alpha.bean.ApiResult
import com.lorvodex.alpha.gift.manager.AlphaGiftSendManager
import com.lorvodex.alpha.gift.panel.adapter.AlphaGiftListAdapterV2
import com.lorvodex.alpha.im.msg.bean.common.MsgGiftInfo
import com.lorvodex.redview.dialog.DMCAlertDialogBuilder
import com.lorvodex.redview.widgets.PageIndicatorView
import io.reactivex.android.schedulers.AndroidSchedulers

/**
 * Desc: user's chosen gifts
 */
@SuppressLint("ViewConstructor")
class ChooseGiftView(
        context: Context,
        loadingCallBack: (Boolean) -> Unit
) : BaseGiftPanel(context, loadingCallBack){

    // Paged grid layout manager
    private val layoutManager = PagerGridLayoutManager(2, 4, 1)

    /**
     * Type 3 is passed to the adapter and to every GiftSelection, so all of this panel's events
     * carry the same tag.
     */
    override fun getType() = 3

    override fun setOnChargeListener(onChargeListener: (() -> Unit)?) {
        // Nothing to do for this panel
    }

    private val giftAdapter = AlphaGiftListAdapterV2(getType(), R.layout.alpha_item_gift)
                .also { it.setOnGiftSelectedListener { position, giftBean ->
                    selectSubject.onNext(GiftSelection(position, giftBean, getType()))
                }}

    private val giftSendListener = object : GiftSendListener {
        // Returning true for an exposure card means the send was handled here, either by the toast
        // for users without the isTelrorio role or by the confirm dialog, and nothing is consumed
        // from the bag.
        override fun sendGiftWithCount(count: Int, gift: GiftBean?): Boolean {
            if (gift?.isExposureCard() == true) {
                if (!AccountHolder.instance.role.isTelrorio) {
                    Toast.show(R.string.alpha_audience_send_exposure_card_tip)
                    return true
                }
                DMCAlertDialogBuilder(context).apply {
                    setMessage(R.string.alpha_send_exposure_card_tip)
                    setPositiveButton(R.string.alpha_confirm) { dialog, _ ->
                        sendExposureCard(gift)
                        dialog.dismiss()
                    }
                    setNegativeButton(R.string.alpha_cancel, DismissClickListener)
                    setCancelable(false)
                }.show()

                return true
            }

            // The adapter count is decreased whether consumeGift succeeded or not; with a null
            // gift the result is false.
            val success = gift?.let {
                BagGiftManager.instance.consumeGift(it).also {
                    giftAdapter.decreaseGiftCount(gift)
                }
            } ?: false

            // A null gift makes this comparison false, so success is returned. If stock is used
            // up, false is returned even after a successful consume, and the gift is removed from
            // the grid.
            return if (gift?.let { BagGiftManager.instance.hasStock(it) } == false) {
                giftContinuousSubject.onNext(true)
                removeGiftFor(gift)

                false
            } else {
                success
            }
        }

        // The result is true for an exposure card, false when the gift is null or unavailable,
        // false when the panel's own sendGift fails, and true otherwise.
        override fun sendGift(gift: GiftBean?): Boolean {
            val success = gift?.let {
                if (it.isExposureCard()) {
                    return true
                }
                BagGiftManager.instance.isAvailable(it).apply {
                    if (this && !this@ChooseGiftView.sendGift(it)) {
                        return false
                    }
                }
            } ?: false

            return success
        }

        // Exposure cards are skipped here because they are sent only through the dialog in
        // sendGiftWithCount.
        override fun onComboChanged(count: Int, gift: GiftBean?) {
            if (gift?.isExposureCard() == true) {
                return
            }

            // The bag manager receives a copy of the gift carrying the combo count, so a combo of
            // 5 sends a single copy with count 5.
            if (count > 0) {
                BagGiftManager.instance.sendGift(gift?.let {
                    (it as MsgGiftInfo).copyChangeCount(count)
                })
            }

            // A null gift makes this check false, so the panel stays open.
            if (count == 1 && gift?.isSpecial() == false) {
                // 点一次自动关闭面板
                giftPanelDismissSubject.onNext(true)
            }
        }
    }

    override fun getGiftSendListener() = giftSendListener

    init {
        LayoutInflater.from(context).inflate(R.layout.alpha_view_choose_gift_v2, this)

        setupRecyclerView()
        setupPageListener()
    }

    /**
     * Select gift by id, if id = null or invalid, select the first gift
     */
    override fun selectGift(keepCount: Boolean, giftId: Long?, direct: Boolean) {
        // An unknown or null id falls back to position 0. With eight items per page, position 11
        // gives page 1, and when direct is set that scroll waits 200 ms. Position 3 gives page 0,
        // which scrolls at once.
        var inx = if (giftId != null) giftAdapter.findPositionByGiftId(giftId) else -1
        if (inx < 0) inx = 0

        giftAdapter.selectGift(inx)

        val page = inx / 8
        if (page > 0 && direct) {
            runDelayed(200L) {
                layoutManager.scrollToPage(page)
            }
        } else {
            layoutManager.scrollToPage(page)
        }
    }

    fun showGiftList(gifts: ArrayList<GiftBean>?) {
        // A null or empty list only shows the empty view, leaving the adapter's previous data
        // untouched.
        if (gifts?.isNotEmpty() != true) {
            showEmptyView()

            return
        }
        
        findViewById<FrameLayout>(R.id.panelEmptyView).hide()
        
        giftAdapter.setGiftList(gifts)
        
        // The indicator is rebuilt from the adapter's new page count, so this call must follow
        // setGiftList.
        findViewById<PageIndicatorView>(R.id.giftIndicatorIV).init(giftAdapter.pageCount, 5)

        layoutManager.scrollToPage(0)
    }

    private fun setupPageListener() {
        layoutManager.addPageChangeListener(object : PagerGridLayoutManager.PageChangeListener {
            // This keeps the indicator's highlighted page in step with the grid as the user
            // swipes.
            override fun onPageSelected(pageIndex: Int) {
                findViewById<PageIndicatorView>(R.id.giftIndicatorIV).setSelectedPage(pageIndex)
            }

            override fun onPageScrolled(pageIndex: Int) {
            }
        })
    }

    private fun setupRecyclerView() {
        PagerGridSnapHelper().attachToRecyclerView(findViewById(R.id.giftRecyclerView))
        findViewById<RecyclerView>(R.id.giftRecyclerView).apply {
            layoutManager = this@ChooseGiftView.layoutManager
            adapter = giftAdapter
        }
    }

    // remove gift from the adapter list
    private fun removeGiftFor(gift: GiftBean?) {
        // Only the first gift with a matching id is removed. The break stops the loop from going
        // on over the list it just changed. A null gift removes nothing but still resets the
        // selection.
        for (giftItem in giftAdapter.giftDataList) {
            if (gift != null && giftItem.giftId == gift.giftId) {
                giftAdapter.giftDataList.remove(giftItem)
                break
            }
        }
        giftAdapter.notifyDataSetChanged()
        // Selection jumps back to the first item after any removal.
        giftAdapter.selectGift(0)
        if (giftAdapter.giftDataList.isEmpty()) showEmptyView()
    }

    private fun sendExposureCard(gift: GiftBean) {
        // The request runs on the io scheduler and its result is handled on the main thread. With
        // the UNBOUND scope, the subscription is not tied to this view's lifecycle.
        AlphaServiceLocator.instance.giftService
                .useExposureCard(AccountHolder.instance.roomId, (gift as MsgGiftInfo).giftId)
                .subscribeOn(SchedulerProvider.io())
                .observeOn(AndroidSchedulers.mainThread())
                .`as`(AutoDispose.autoDisposable(ScopeProvider.UNBOUND))
                .subscribe({ s ->
                    val apiResult = Gson().fromJson(s.charStream(), ApiResult::class.java)
                    // A body that parses to null is ignored without any toast. A failed result
                    // shows its message, and a success updates the count and asks for the panel to
                    // close.
                    if (apiResult != null) {
                        if (apiResult.success) {
                            AlphaGiftSendManager.instance.updateGiftCount(gift.giftId)
                            giftPanelDismissSubject.onNext(true)
                        } else {
                            Toast.showToast(apiResult.msg)
                        }
                    }
                }, ErrorToastConsumer())

    }

    private fun showEmptyView() {
        findViewById<FrameLayout>(R.id.panelEmptyView).show()
    }
}
