/*
 * Shows the audience a bottom sheet with the room's goods list and sends item, buy, playback and
 * exposure events to callbacks that the caller sets. Calling setContractIds stores an optional id
 * filter and then shows the dialog. show checks the network before requestGoodsList fetches the
 * list off the main thread. onGoodsListLoaded filters the result, stamps it, may reverse it and
 * appends it to dataList, the list the adapter reads; it may also scroll to the explain card and
 * show a coupon tip. dismiss clears the ids and the data, and exposure tracking is bound only
 * while the window is attached.
 */
package com.lorvodex.alpha.goods

import android.annotation.SuppressLint
import android.content.Context
import android.os.Bundle
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.uber.autodispose.AutoDispose
import com.lorvodex.alpha.R
import app.alpha.admin.AccountHolder
import app.alpha.services.AlphaServiceLocator
import lib.common.live.api.tag.LiveRequestTag
import com.lorvodex.alpha.base.AlphaBaseCustomBottomDialog
import com.lorvodex.alpha.bean.GoodsBean
import com.lorvodex.alpha.bean.SelectedGoodsBean
import lib.app.alpha.config.FeatureFlags as AlphaSwitches
import com.lorvodex.alpha.goods.adapter.AudienceGoodsListAdapter
import com.lorvodex.alpha.goods.view.AudienceGoodsDecoration
import com.lorvodex.alpha.im.msg.bean.common.MsgGoodsCardInfo
import com.lorvodex.alpha.navigation.OrderNavigator
import com.lorvodex.alpha.playback.PlaybackTimeUtils
import com.lorvodex.alpha.track.CouponTracker as TrackHelper
import com.lorvodex.alpha.ui.FixLinearLayoutManager
import app.alpha.utils.AlphaLogger as AlphaLog
import com.lorvodex.alpha.util.CouponStore as NewcomerCouponUtils
import com.lorvodex.alpha.util.RouterPaths
import app.core.alpha.utils.Toast
import lib.app.alpha.ext.fadeVisibilityDelayed as alphaVisible
import lib.common.alpha.utils.setClickAction as singleClick
import com.lorvodex.android.impression.ImpressionHelper
import com.lorvodex.android.xhscomm.router.Routers
import utils.net.NetworkUtils as NetworkStatus
import app.core.theme.DarkModeUtils
import app.core.platform.thread.SchedulerProvider
import app.share.theme.color.ColorUtils
import lib.core.utils.screen.ScreenUtils
import app.core.utils.view.gone
import app.core.utils.view.visible
import io.reactivex.android.schedulers.AndroidSchedulers
import java.util.Collections
import kotlinx.android.synthetic.main.alpha_dialog_audience_goods.*

class AudienceChooseGoodsDialog(context: Context) :
    AlphaBaseCustomBottomDialog(context = context, canceledOnTouchOutside = true) {


    // The adapter is given this same list, so every change must be followed by
    // notifyDataSetChanged, and each listener position below indexes straight into it.
    private val dataList = ArrayList<GoodsBean>()

    private val listAdapter: AudienceGoodsListAdapter by lazy {
        AudienceGoodsListAdapter(context, dataList)
    }

    // Lazy because goodsRecyclerView is a synthetic view that exists only after the layout is
    // inflated; initViews is the first place that touches it, from onCreate.
    private val impressionHelper: ImpressionHelper<Any> by lazy {
        ImpressionHelper<Any>(goodsRecyclerView)
    }

    /**
     * 点击商品时的回调
     */
    private var itemClickCallback: ((position: Int, goodsBean: GoodsBean) -> Unit)? = null

    /**
     * 点击购买时的回调
     */
    private var itemLongClickCallback: ((position: Int, goodsBean: GoodsBean) -> Unit)? = null

    /**
     * 点击回放时的回调
     */
    private var playbackCallback: ((msgGoodsCardInfo: MsgGoodsCardInfo, playBackUrl: String, startTime: Int, totalTime: Int) -> Unit)? =
        null

    /**
     * 商品曝光时的回调
     */
    private var itemExposeCallback: ((position: Int, goodsBean: GoodsBean) -> Unit)? = null

    /**
     * 推荐的商品id列表，输出列表时，只显示id列表中的商品
     */
    private var contractIds: List<String>? = null

    override fun getLayoutId(): Int = R.layout.alpha_dialog_audience_goods

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        initViews()
    }

    fun initViews() {
        val layoutParams = rootLayout.layoutParams
            ?: throw TypeCastException("null cannot be cast to non-null type android.view.ViewGroup.LayoutParams")
        // The sheet takes 70% of the screen height, so a 2000 px screen gives 1400 px.
        layoutParams.height = (ScreenUtils.getScreenHeight() * 0.7f).toInt()
        rootLayout.layoutParams = layoutParams

        //优惠券相关
        val bgColorId =
            if (DarkModeUtils.isLightMode(context)) R.color.alpha_newcomer_notice_bg_light else R.color.alpha_newcomer_notice_bg_night
        this.context?.let {
            //背景颜色
            couponTipView.setBackgroundColor(ColorUtils.getColor(it, bgColorId))
        }
        //取消
        couponTipCancelView.singleClick {
            // Closing the tip is stored per user id, so onGoodsListLoaded will not show it again
            // for that user.
            couponTipGroupView.gone()
            NewcomerCouponUtils.markTipClosed(AccountHolder.getUserId().toString())
            TrackHelper.trackCouponTipClose(AccountHolder.getUserId().toString(), AccountHolder.roomId)
        }

        goodsRecyclerView.apply {
            layoutManager = FixLinearLayoutManager(context, RecyclerView.VERTICAL, false)

            adapter = listAdapter
            addItemDecoration(AudienceGoodsDecoration())

            //点击item
            listAdapter.setItemClickListener { _, position ->
                itemClickCallback?.invoke(position, dataList[position])
            }

            //点击购买
            listAdapter.setBuyClickListener { _, position ->
                itemLongClickCallback?.invoke(position, dataList[position])

            }

            //点击回放
            listAdapter.setPlayBackClickListener { _, position ->
                val currentItem = dataList[position]

                // getPlaybackInfo returns the card info, the start time and the total time as one
                // destructured value.
                val (msgGoodsCardInfo, startTime, totalTime) = PlaybackTimeUtils.getPlaybackInfo(
                    currentItem
                )

                AlphaLog.info("alpha-log", null, "startTime=$startTime totalTime=$totalTime")
                playbackCallback?.invoke(
                    msgGoodsCardInfo,
                    currentItem.playBackUrl ?: "",
                    startTime,
                    totalTime
                )
                // Dismissing after handing off playback also runs clearData, so the list is empty
                // on the next show.
                dismiss()
            }
        }

        //注册商品事件，包括曝光
        impressionHelper.apply {
            //曝光使用的商品标识
            impressionHelper.setKeyProvider { position, _ ->
                if (position < 0 || dataList.size <= position) {
                    return@setKeyProvider "invalid_item"
                }
                return@setKeyProvider dataList[position].itemId
            }

            //设置曝光回调
            impressionHelper.setImpressionCallback { position, _ ->
                if (position >= 0 && dataList.size > position) {
                    itemExposeCallback?.invoke(position, dataList[position])
                }

            }
        }


        orderView.singleClick {
            // The order page is opened only from inside the block passed to
            // OrderNavigator.navigate.
            OrderNavigator.navigate(context) {
                Routers.build(RouterPaths.orderPage()).open(context)
            }
        }
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        //注册商品曝光事件
        impressionHelper.bind()
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        //注销商品注册事件
        impressionHelper.unbind()
    }

    /**
     * 重写dismiss
     */
    override fun dismiss() {
        super.dismiss()
        // Clearing runs after super.dismiss on every dismiss, including the one the playback click
        // triggers.
        clearData()
    }

    private fun clearData() {
        // Resetting the ids means a later plain show() displays the unfiltered list unless
        // setContractIds is called again.
        contractIds = null
        dataList.clear()
        listAdapter.notifyDataSetChanged()
    }

    /**
     * 更新标题数量
     */
    @SuppressLint("SetTextI18n")
    private fun updateTitleNum() {
        titleNumView.text = "${dataList.size}"
    }


    /**
     * 显示/隐藏 网络异常布局
     */
    private fun updateNetErrorVisibility(t: Boolean) {
        // A true value means the device is connected, so the error layout is hidden; false fades
        // it in.
        if (t) {
            netErrorLayout.gone()
        } else {
            netErrorLayout.alphaVisible()
        }
    }

    /**
     * 刷新网络，如果返回false则隐藏内容，说明该次触发仅仅是刷新网络状态，未走刷新内容程序。 true，则主动刷新弹窗
     */
    private fun refreshNetworkState(): Boolean {
        val netStatus = NetworkStatus.isConnected()
        updateNetErrorVisibility(netStatus)
        return netStatus
    }


    override fun show() {
        super.show()
        // When offline, no request is made, and the list keeps whatever dataList holds, which is
        // empty after a dismiss.
        if (!refreshNetworkState()) return
        requestGoodsList(contractIds)
    }

    // Stores the filter and then shows the dialog, so show reads these ids when it requests the
    // list.
    fun setContractIds(contractIds: List<String>?) {
        this.contractIds = contractIds
        show()
    }

    /**
     * 获取商品列表
     * @param contractIds:  需要过滤的商品契约ID列表。如果为null，不过滤
     */
    private fun requestGoodsList(contractIds: List<String>?) {
        // The coupon tip is hidden first and is shown again only if the loaded result passes every
        // coupon check.
        couponTipGroupView.gone()
        setProgressShown(true)
        titleView.text = context.getString(R.string.alpha_bottom_dialog_title_3)

        AlphaServiceLocator.instance.goodsService.getSelectGoodsList(AccountHolder.roomId, 0, 1, LiveRequestTag("alpha", "live"))
            .subscribeOn(SchedulerProvider.io())
            .observeOn(AndroidSchedulers.mainThread())
            .`as`(AutoDispose.autoDisposable(this))
            .subscribe({
                onGoodsListLoaded(it, contractIds)
            }, {
                // On failure only the spinner is hidden and the error message is toasted; the list
                // and title count are left as they were.
                setProgressShown(false)
                AlphaLog.error("audience", it, "获取商品列表失败")
                Toast.show(it.message)
            })

    }

    // Results are appended to dataList rather than replacing it; clearData in dismiss is what
    // empties it between showings.
    private fun onGoodsListLoaded(it: SelectedGoodsBean, contractIds: List<String>?) {
        setProgressShown(false)
        AlphaLog.info("alpha-log", null, "getGoodsList-- $it")
        //是否过滤
        val isFilter = contractIds.isNullOrEmpty().not()

        //过滤后的商品
        val filteredList = if (isFilter) {
            // Items are kept when their itemId is in contractIds; a null result gives a null list,
            // which takes the empty-tip branch.
            it.result?.filter { goodsInfo ->
                contractIds?.contains(goodsInfo.itemId) ?: false
            }?.toMutableList()
        } else {
            // Unfiltered, the response's own list is used directly, so the time stamp and the
            // reverse below change that list in place.
            it.result
        }

        updateTitleTexts(isFilter)
        if (filteredList.isNullOrEmpty()) {
            emptyTipView.visible()
        } else {
            emptyTipView.gone()
            //设置商品的获取时间
            val fetchGoodsTime = System.currentTimeMillis()
            filteredList.forEach { goods ->
                goods.fetchGoodsTime = fetchGoodsTime
            }

            //开关打开时切换成倒序
            if (AlphaSwitches.isGoodsListReversed()) {
                // The reverse happens in place and before addAll, so dataList and the adapter see
                // the reversed order.
                Collections.reverse(filteredList) //倒叙
            }

            dataList.addAll(filteredList)
            listAdapter.notifyDataSetChanged()
            //带讲解卡片
            if (!isFilter && it.hasExplain && it.explainIndex < filteredList.size) {
                goodsRecyclerView.apply {
                    (layoutManager as? LinearLayoutManager)?.scrollToPositionWithOffset(
                        if (AlphaSwitches.isGoodsListReversed()) filteredList.size - 1 - it.explainIndex else it.explainIndex,
                        0
                    )
                }
            }

            //刷新优惠券数据
            val couponStatus = it.couponStatus
            // The tip appears only when the coupon feature is enabled, this user has not closed
            // it, a coupon exists and its text is not blank.
            if (couponStatus != null && NewcomerCouponUtils.isEnabled() &&
                !NewcomerCouponUtils.isTipClosed(AccountHolder.getUserId().toString()) && couponStatus.hasCoupon
                && couponStatus.desc.isNotBlank()
            ) {
                couponTipGroupView.visible()
                TrackHelper.trackCouponTipShow(AccountHolder.getUserId().toString(), AccountHolder.roomId)
                couponTipView.text = couponStatus.desc
            }
        }

        // Runs on every successful load, so an empty result sets the count to 0.
        updateTitleNum()
    }

    /**
     * 更新标题文字
     * @param isSuit 是否按契约ID过滤
     */
    private fun updateTitleTexts(isSuit: Boolean) {
        // The filtered mode uses the suit title and empty text, shows the tip line and hides the
        // order entry; the unfiltered mode does the opposite.
        if (isSuit) {
            titleView.text = context.getString(R.string.alpha_bottom_dialog_suit_title)
            emptyTipView.text = context.getString(R.string.alpha_empty_audience_suit_goods_list)
            textTitleTips.visible()
            orderView.gone()
        } else {
            titleView.text = context.getString(R.string.alpha_bottom_dialog_title_2)
            emptyTipView.text = context.getString(R.string.alpha_empty_audience_goods_list)
            textTitleTips.gone()
            orderView.visible()
        }
    }

    /**
     * 点击商品时的回调
     */
    fun setItemClickCallback(invoke: ((position: Int, goodsBean: GoodsBean) -> Unit)?) {
        // The setters and getters below only store or return the callbacks; a null callback makes
        // the matching event do nothing.
        this.itemClickCallback = invoke
    }

    fun getItemClickCallback(): ((position: Int, goodsBean: GoodsBean) -> Unit)? = itemClickCallback

    /**
     * 点击购买时的回调
     */
    fun setItemLongClickCallback(invoke: ((position: Int, goodsBean: GoodsBean) -> Unit)?) {
        this.itemLongClickCallback = invoke
    }

    fun getItemLongClickCallback(): ((position: Int, goodsBean: GoodsBean) -> Unit)? = itemLongClickCallback

    /**
     * 点击回放时的回调
     */
    fun setPlaybackCallback(invoke: ((msgGoodsCardInfo: MsgGoodsCardInfo, playBackUrl: String, startTime: Int, totalTime: Int) -> Unit)?) {
        playbackCallback = invoke
    }

    fun getPlaybackCallback(): ((msgGoodsCardInfo: MsgGoodsCardInfo, playBackUrl: String, startTime: Int, totalTime: Int) -> Unit)? =
        playbackCallback

    fun setItemExposeCallback(it: ((position: Int, goodsBean: GoodsBean) -> Unit)?) {
        this.itemExposeCallback = it
    }

    fun getItemExposeCallback(): ((position: Int, goodsBean: GoodsBean) -> Unit)? = itemExposeCallback
}
