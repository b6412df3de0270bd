/*
 * Shows the gift panel's red packet screen: a paged grid of packets, a description, the coin
 * balance and a network error state. A host fills it through showRedPackets, setCoinBalance and
 * setNetErrorVisible, and listens through onChargeFunc and onSendPacketSuccess. Tapping a custom
 * packet opens a dialog. The send button posts the adapter's selected packet through the send
 * manager, with a loading layer shown until a callback answers. isTelrorio, set by
 * setTelrorioMode, picks AudienceTracker or GiftTracker for every tracking call and changes the
 * description's bottom margin.
 */
package com.lorvodex.alpha.gift.panel.view

import android.content.Context
import android.content.res.Resources
import android.util.AttributeSet
import android.util.TypedValue
import android.view.LayoutInflater
import android.widget.LinearLayout
import android.widget.RelativeLayout

import com.lorvodex.alpha.R
import com.lorvodex.alpha.adapter.widget.PagerGridLayoutManager
import com.lorvodex.alpha.gift.bean.RedPacketGiftEntityBean
import com.lorvodex.alpha.gift.redpacket.AlphaChooseRedPacketAdapter
import com.lorvodex.alpha.gift.redpacket.AlphaCustomRedPacketDialog
import com.lorvodex.alpha.gift.redpacket.manager.AlphaRedPacketSendManager

import kotlinx.android.synthetic.main.alpha_layout_gift_red_packet_list.view.*

import app.alpha.admin.AccountHolder
import alpha.gift.dispatch.BalanceTrackerHolder as DataStoreProvider
import lib.common.alpha.gift.redpacket.send.RedPacketSendCallback
import app.core.live.track.AudienceTracker
import app.core.live.track.GiftTracker
import app.core.alpha.utils.Toast
import lib.common.alpha.utils.setClickAction as doClick
import lib.app.alpha.ext.fadeVisibility as setVisibleWithAnim
import lib.app.alpha.ext.fadeVisibilityDelayed as showWithAnim
import app.core.utils.view.gone
import app.core.utils.view.visible

/**
 * 礼物面板的红包信息面板
 */
class AlphaGiftRedPacketViewV2 @JvmOverloads constructor(context: Context, attr: AttributeSet? = null, def: Int = 0) : LinearLayout(context, attr, def) {

    /**
     * Balance source for the custom dialog; it may be null, and then a balance of 0 is passed.
     */
    private val dataStore = DataStoreProvider.INSTANCE.getTracker()

    /**
     * Built lazily on first use, so onRedPacketClick, declared below, is already assigned by then;
     * the selection listener is attached only when AccountHolder.INSTANCE.isRedPacketOff is true,
     * otherwise this view sets none.
     */
    private val packetAdapter by lazy {
        AlphaChooseRedPacketAdapter().apply {
            if (AccountHolder.INSTANCE.isRedPacketOff) {
                setOnSelectionChanged(onRedPacketClick)
            }
        }
    }

    /**
     * 点击充值回调
     */
    var onChargeFunc: (() -> Unit)? = null

    /**
     * 发送红包成功回调
     */
    var onSendPacketSuccess: (() -> Unit)? = null

    /**
     * 是否为主播
     * true: 主播
     * false: 观众
     */
    var isTelrorio = false

    /**
     * 点击红包回调
     */
    private var onRedPacketClick: (Int, RedPacketGiftEntityBean) -> Unit = { i, item ->
        var type = 1
        // 自定义红包
        if (item.type == 3) {
            // Type 3 marks a custom packet and is tracked as type 3; every other type is tracked
            // as 1.
            type = 3
            val customPacketDialog = AlphaCustomRedPacketDialog(context, isTelrorio)
            customPacketDialog.desc = redPacketDesc.text.toString()
            // Whenever the dialog closes, the list scrolls back to the start and its selection is
            // reset.
            customPacketDialog.setOnDismissListener {
                refreshPackets()
            }
            customPacketDialog.chargeCallback = onChargeFunc
            customPacketDialog.sendCallback = {
                onSendPacketSuccess?.invoke()
            }
            // Opens the dialog with the tracked balance, or 0 when dataStore is null.
            customPacketDialog.showWithCoinCount(dataStore?.balance ?: 0)
        }
        if (isTelrorio) {
            AudienceTracker.trackRedPacketClick(AccountHolder.getUserId(), AccountHolder.hostUserId, item.id, type)
        } else {
            GiftTracker.trackRedPacketClick(AccountHolder.getUserId(), AccountHolder.hostUserId, item.id, type)
        }
    }

    init {
        // Inflates the children into this view; synthetic references such as backBtn and
        // redPacketDesc resolve only after this.
        LayoutInflater.from(context).inflate(R.layout.alpha_layout_gift_red_packet_list, this)
    }

    /**
     * 绑定点击控件回调
     */
    fun bindClickListeners() {

        backBtn.doClick {
            // Back hides this whole panel, not just a child.
            this.gone()
        }
        btnSend.doClick {
            sendRedPacket()
        }
        toChargeBtn.doClick {
            onChargeFunc?.invoke()
        }
    }

    /**
     * 展示红包列表与描述，默认选中第一个
     */
    fun showRedPackets(list: List<RedPacketGiftEntityBean>?, desc: String) {
        // A null or empty list leaves the adapter's previous data in place, but the description is
        // still replaced; with three packets, the first is flagged selected before the list
        // reaches the adapter.
        if (list != null && list.isNotEmpty()) {
            list[0].isSelected = true
            packetAdapter.setData(list)
        }
        redPacketDesc.text = desc
    }

    /**
     * 根据网络请求结果切换错误提示与红包内容的显示
     */
    fun setNetErrorVisible(contentVisible: Boolean) {
        // true hides the error at once and shows the content; false fades the error in with the
        // delayed helper and hides the content.
        if (contentVisible) {
            netErrorLayout.gone()
        } else {
            netErrorLayout.showWithAnim()
        }
        redPacketRootLayoutV2.setVisibleWithAnim(contentVisible)
    }

    /**
     * 初始化RecyclerView
     */
    fun initRecycler() {
        redPacketRecyclerView.adapter = packetAdapter
        redPacketRecyclerView.layoutManager = PagerGridLayoutManager(1, 4, 1)
    }

    /**
     * 设置余额
     */
    fun setCoinBalance(balance: Int) {
        coinAccountText.text = "$balance"
    }

    /**
     * Android calls this only when the view is inflated from XML; a view built in code must call
     * initRecycler and bindClickListeners itself.
     */
    override fun onFinishInflate() {
        super.onFinishInflate()

        initRecycler()
        bindClickListeners()
    }

    /**
     * 刷新红包数据
     */
    fun refreshPackets() {
        // The safe call tolerates a missing recycler reference.
        redPacketRecyclerView?.scrollToPosition(0)
        packetAdapter.resetSelection()
    }

    /**
     * 发送选中的红包
     */
    fun sendRedPacket() {
        // The loading layer is shown before the request and is hidden by each of the three
        // callbacks.
        loadingLayout.visible()

        // Reads the adapter's current selection; its id, amount and type go to the send manager.
        val packetBean = packetAdapter.selectedRedPacket
        AlphaRedPacketSendManager.INSTANCE.sendRedPacket(packetBean.id, packetBean.amount, packetBean.type, object : RedPacketSendCallback {
            override fun onError(msg: String) {
                loadingLayout.gone()
                Toast.showMessage(msg)
            }

            // When coins run short, the toast is shown and then the same charge callback as the
            // charge button runs.
            override fun onInsufficientCoins() {
                loadingLayout.gone()
                Toast.show(R.string.alpha_charge_not_enough)
                onChargeFunc?.invoke()
            }

            override fun onSuccess() {
                loadingLayout.gone()
                if (isTelrorio) {
                    AudienceTracker.trackRedPacketSendSuccess(AccountHolder.getUserId(), AccountHolder.hostUserId, packetAdapter.selectedRedPacket.id)
                } else {
                    GiftTracker.trackRedPacketSendSuccess(AccountHolder.getUserId(), AccountHolder.hostUserId, packetAdapter.selectedRedPacket.id)
                }
                onSendPacketSuccess?.invoke()
            }
        })
        // The click is tracked right after the request is issued, whatever its outcome, and
        // without the type argument that onRedPacketClick passes.
        if (isTelrorio) {
            AudienceTracker.trackRedPacketClick(AccountHolder.getUserId(), AccountHolder.hostUserId, packetAdapter.selectedRedPacket.id)
        } else {
            GiftTracker.trackRedPacketClick(AccountHolder.getUserId(), AccountHolder.hostUserId, packetAdapter.selectedRedPacket.id)
        }
    }

    /**
     * 设置是否是主播
     * 默认是观众
     */
    fun setTelrorioMode(isTelrorio: Boolean) {
        this.isTelrorio = isTelrorio
        // The cast requires redPacketDesc to sit in a RelativeLayout, otherwise it throws
        // ClassCastException.
        val layoutParams = redPacketDesc.layoutParams as RelativeLayout.LayoutParams
        if(isTelrorio) {
            // Converts dp to pixels with the system display metrics, 58dp when isTelrorio and 72dp
            // otherwise; at density 3 that gives 174 or 216 px.
            layoutParams.bottomMargin = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 58f, Resources.getSystem().displayMetrics).toInt()
        } else {
            layoutParams.bottomMargin = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 72f, Resources.getSystem().displayMetrics).toInt()
        }
        // Assigning the params back is what makes the new margin take effect.
        redPacketDesc.layoutParams = layoutParams
    }
}
