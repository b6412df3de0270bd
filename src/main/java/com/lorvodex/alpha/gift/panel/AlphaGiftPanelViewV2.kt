/*
 * A gift panel slides up over the screen and builds its tabs of gift pages from account and
 * feature-flag state. It loads gifts, red packets and bag contents from the gift service and
 * routes each to the page whose type code matches. showPanel calls rebuildTabs, which resubscribes
 * to each page's selection, wallet, continuous-send-end and dismiss streams. The start of the show
 * animation records the requested page and gift, and its end triggers fetchGifts, whose result
 * selects them. dismiss slides the panel out, and once the animation ends it hides the panel,
 * clears the selection, drops all subscriptions and notifies listeners.
 */
package com.lorvodex.alpha.gift.panel

import android.content.Context
import android.content.res.Resources
import android.util.AttributeSet
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.viewpager.widget.ViewPager
import com.uber.autodispose.AutoDispose
import com.uber.autodispose.ScopeProvider
import com.lorvodex.alpha.R
import l.f0.h.p.model.GiftBean
import com.lorvodex.alpha.gift.bean.GiftResponseBean
import com.lorvodex.alpha.gift.manager.AlphaGiftSendManager
import com.lorvodex.alpha.gift.panel.adapter.AlphaGiftPagerAdapter
import com.lorvodex.alpha.gift.panel.view.AlphaGiftClickButtonV2
import com.lorvodex.alpha.gift.panel.view.AlphaGiftRedPacketViewV2
import com.lorvodex.alpha.widget.common.AlphaNoScrollableViewPager
import com.lorvodex.widgets.XYTabLayout
import io.reactivex.android.schedulers.AndroidSchedulers
import app.alpha.admin.AccountHolder
import app.alpha.services.AlphaServiceLocator
import lib.common.live.api.tag.LiveRequestTag
import lib.app.alpha.config.FeatureFlags
import com.lorvodex.alpha.util.CouponStore as BagGiftReminder
import lib.app.alpha.ext.fadeVisibility
import lib.app.alpha.ext.fadeVisibilityDelayed
import lib.common.alpha.utils.setClickAction as throttleClick
import alpha.gift.dispatch.BagGiftManager as GiftBagUtils
import l.f0.h.p.model.GiftBean as GiftItem
import app.gift.panel.builder.GiftListBuilder
import alpha.gift.panel.choose.ChooseGiftView as ChooseBagGiftView
import alpha.gift.panel.choose.GiftPanelView as ChooseGiftView
import app.gift.panel.model.GiftSelection as GiftSelectEvent
import app.gift.panel.callback.GiftPanel as GiftPage
import lib.app.alpha.panel.HideablePanel
import lib.app.live.track.events.AnalyticsTracker
import app.core.live.track.GiftTracker
import app.core.anim.view.ViewAnimatorFactory
import app.core.anim.view.interpolator.preset.InterpolatorFactory
import app.core.anim.view.item.FloatAnimation
import utils.net.NetworkUtils
import app.core.platform.thread.SchedulerProvider
import lib.core.utils.screen.ScreenUtils
import lib.app.utils.view.invisible
import app.core.utils.view.isVisible
import app.core.utils.view.visible
import rx.Subscription
import rx.functions.Action1

// Gift page types: 1 normal gifts, 2 fans group gifts, 3 gift bag.
class AlphaGiftPanelViewV2 @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr), HideablePanel {

    /**
     * giftViews and giftTitles are parallel lists, where index i of each describes tab i of the
     * pager, so both must change together; rebuildTabs refills them and the pager adapter reads
     * them.
     */
    private val giftViews = ArrayList<GiftPage>()
    private val giftTitles = ArrayList<String>()
    /**
     * Shared by the page views: while a page reports loading, the loading layer shows and the send
     * button is disabled, and false restores both.
     */
    private val onLoadingChanged: (Boolean) -> Unit = { isLoading ->
        val chatLoadingLayout: View = findViewById(R.id.chatLoadingLayout)
        chatLoadingLayout.fadeVisibility(isLoading)
        val btnSendLayout: AlphaGiftClickButtonV2 = findViewById(R.id.btnSendLayout)
        btnSendLayout.setEnableClick(!isLoading)
    }

    /**
     * Built lazily once and reused, so each rebuildTabs re-adds this same instance rather than a
     * new page; 1 is the normal page type.
     */
    private val normalChooseGiftView by lazy {
        ChooseGiftView(context, 1, onLoadingChanged)
    }

    /**
     * Same page class as the normal page, created with type 2 for the fans group tab.
     */
    private val fansChooseGiftView by lazy {
        ChooseGiftView(context, 2, onLoadingChanged)
    }

    private val bagGiftView by lazy {
        ChooseBagGiftView(context, onLoadingChanged)
    }

    /**
     * setSelectedGift finds tabs by indexOf with fresh getString results, which compares by
     * equality, so these titles locate the fans and bag tabs.
     */
    private val selectGiftTitle = context.getString(R.string.alpha_select_gift)
    private val fansGroupTitle = context.getString(R.string.alpha_fans_group)
    private val bagGiftTitle = context.getString(R.string.alpha_gift_bag)

    /**
     * Subscriptions to the pages' subjects; subscribeGiftSelection clears them first so a rebuild
     * does not stack duplicate handlers, and dismiss releases them.
     */
    private val subscriptions = ArrayList<Subscription>()

    /**
     * Only the first fetchGifts with a network connection shows the loading layer and passes true
     * as endAnim to selectGiftPage; later fetches update without it.
     */
    private var isFirstLoad = true

    /**
     * Last bagUpdateTime from the server; stored into BagGiftReminder when the bag tab is opened,
     * so the badge returns only when a later response carries a larger value.
     */
    private var bagGiftTotal: Long = 0L

    var onPanelDismiss: (() -> Unit)? = null
    var onChargeListener: (() -> Unit)? = null
    var onVisibilityChange: ((Boolean) -> Unit)? = null

    /**
     * Pending tab and gift chosen by setSelectedGift and applied by the success handler in
     * fetchGifts once the gift list arrives.
     */
    private var currentPosition = 0
    private var selectedGiftId: Long? = null

    init {
        LayoutInflater.from(context).inflate(R.layout.alpha_view_gift_panel_v2, this)
    }

    override fun hidePanel() {
        dismiss()
    }

    /**
     * Slides the panel down by its content height over 200 ms; cleanup waits for onEnd so the
     * panel stays visible while it moves. If build returns null, start is skipped.
     */
    fun dismiss() {
        val animator = ViewAnimatorFactory().animate(this).apply {
            addAnimation(FloatAnimation(giftPanelLayout.measuredHeight.toFloat()))
            setInterpolator(InterpolatorFactory.defaultInterpolator())
            onEnd {
                this@AlphaGiftPanelViewV2.invisible()
                // The selection is cleared and subscriptions are dropped before resetPanelState
                // notifies the listeners.
                resetSelection()
                unsubscribeAll()
                resetPanelState()
            }
            setDuration(200L)
        }.build()
        animator?.start()
    }

    /**
     * Returns the panel to idle and tells onPanelDismiss and onVisibilityChange that it is hidden;
     * each page's reset runs last.
     */
    fun resetPanelState() {
        onLoadingChanged(false)
        onPanelDismiss?.invoke()
        onVisibilityChange?.invoke(false)
        val sendButton: AlphaGiftClickButtonV2? = findViewById(R.id.btnSendLayout)
        sendButton?.setContinuousMode(false)
        hidePointBadge()
        giftViews.forEach {
            it.reset()
        }
    }

    fun hidePointBadge() {
        val textPoint = textPoint
        textPoint.invisible()
    }

    /**
     * These getters call findViewById on each access instead of caching the views.
     */
    private val textPoint: TextView
        get() = findViewById(R.id.textPoint)

    private val btnSendLayout: AlphaGiftClickButtonV2
        get() = findViewById(R.id.btnSendLayout)

    private val tabLayout: XYTabLayout
        get() = findViewById(R.id.tabLayout)

    private val coinAccountText: TextView
        get() = findViewById(R.id.coinAccountText)

    private val giftPanelLayout: FrameLayout
        get() = findViewById(R.id.giftPanelLayout)

    fun unsubscribeAll() {
        subscriptions.forEach {
            it.unsubscribe()
        }
        subscriptions.clear()
    }

    /**
     * Moves the pager back to the first tab and hides the red packet view, ready for the next
     * showPanel.
     */
    fun resetSelection() {
        selectedGiftId = null
        currentPosition = 0
        this.giftViewPager.currentItem = currentPosition
        redPacketViewV2.invisible()
    }

    /**
     * Maps a requested type to the pending page: 1 gives the first tab; 2 gives the fans tab only
     * for fans; 3 gives the bag tab only when the bag flag is on; anything else gives the first
     * tab with no gift. Example: selectType 2 for a non-fan yields selectedGiftId null and
     * currentPosition 0. The title lookups rely on rebuildTabs having added the title, which
     * showPanel does first.
     */
    fun setSelectedGift(selectGift: Long?, selectType: Int) {
        if (selectType == 1) {
            selectedGiftId = selectGift
            currentPosition = 0
        } else if (selectType == 2) {
            if (AccountHolder.isRedBeanFans()) {
                selectedGiftId = selectGift
                currentPosition = giftTitles.indexOf(context.getString(R.string.alpha_fans_group))
            } else {
                selectedGiftId = null
                currentPosition = 0
            }
        } else if (selectType == 3 && FeatureFlags.isShowGiftBag) {
            selectedGiftId = selectGift
            currentPosition = giftTitles.indexOf(context.getString(R.string.alpha_gift_bag))
        } else {
            selectedGiftId = null
            currentPosition = 0
        }
    }

    /**
     * Hides the single-page title when there are several tabs, attaches an adapter over the shared
     * lists and links the tab layout to the pager.
     */
    fun initViews() {
        val giftTitleText = findViewById<TextView>(R.id.giftTitleText)
        if (giftViews.size > 1) {
            giftTitleText.invisible()
        } else {
            giftTitleText.fadeVisibilityDelayed()
        }
        val pageAlphaGiftNoScrollableViewPager = findViewById<AlphaNoScrollableViewPager>(R.id.giftViewPager)
        pageAlphaGiftNoScrollableViewPager.adapter = AlphaGiftPagerAdapter(giftViews, giftTitles)
        val tabLayout = findViewById<XYTabLayout>(R.id.tabLayout)
        tabLayout.fadeVisibility(giftViews.size > 1)
        tabLayout.setupWithViewPager(findViewById<AlphaNoScrollableViewPager>(R.id.giftViewPager))
        tabLayout.isSmoothScrollingEnabled = true

        val chatNetLayout = findViewById<View>(R.id.chatNetLayout)
        chatNetLayout.setBackgroundColor(ContextCompat.getColor(context, R.color.xhsTheme_colorGrayLevel1))
    }

    fun bindListeners() {

        // Tapping the root layout outside the panel resets the send button and then dismisses.
        val root = findViewById<RelativeLayout>(R.id.giftPanelRootLayout)
        root.throttleClick {
            resetSendButton()
            dismiss()
        }
        // Giving the panel its own click handler keeps taps on it from reaching the root handler
        // above, which dismisses.
        val giftPanelLayout: FrameLayout = findViewById(R.id.giftPanelLayout)
        // Empty handler: clicks on the panel itself do nothing
        giftPanelLayout.throttleClick {
        }
        giftViewPager.addOnPageChangeListener(object : ViewPager.OnPageChangeListener {
            override fun onPageScrollStateChanged(state: Int) {
            }

            override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {
            }

            // Every tab switch clears the send button; the rest only runs while the panel is
            // visible, so page changes made while hidden do no selection, badge or tracking work.
            override fun onPageSelected(position: Int) {
                val sendButton = btnSendLayout
                sendButton.resetState()
                if (this@AlphaGiftPanelViewV2.isVisible()) {
                    selectGiftPage(position, null, false)
                    // Opening the bag tab hides the badge and records bagGiftTotal as seen, so the
                    // same update does not badge again.
                    if (getTypeAt(position) == 3) {
                        hidePointBadge()
                        BagGiftReminder.setLastBagGiftCount(bagGiftTotal)
                    }
                    // The last argument is true only for position 1, whichever page sits there.
                    AnalyticsTracker.giftTabChange(AccountHolder.roomId.toString(), AccountHolder.getUserId(), position == 1)
                }
            }
        })
        val packetViewV2 = redPacketViewV2
        packetViewV2.setTelrorioMode(false)
        // A successfully sent red packet closes the whole panel.
        packetViewV2.onSendPacketSuccess = {
            dismiss()
        }
        val toChargeBtn = findViewById<TextView>(R.id.toChargeBtn)
        toChargeBtn.throttleClick {
            onChargeListener?.invoke()
        }
    }

    /**
     * Connects each current page's four subjects to this panel. unsubscribeAll runs first, so
     * calling this again after rebuildTabs leaves one set of handlers per page. Error handlers are
     * empty, so stream errors are dropped.
     */
    fun subscribeGiftSelection() {
        unsubscribeAll()
        giftViews.forEach { giftPage ->
            val subscription = giftPage.itemSelectSubject.subscribe(Action1<GiftSelectEvent> { event ->
                btnSendLayout.setContinuousMode(event.gift.isContinuous)
                // Gift id -1111 stands for the red packet entry
                if (event.gift.giftId == -1111L) {
                    // The red packet entry shows the red packet view and reselects that page with
                    // no gift id; it returns early, so the send button gets no gift.
                    redPacketViewV2.visible()
                    getGiftViewByType(giftPage.type)?.selectGift(true, null, false)
                    GiftTracker.trackGiftSelect(AccountHolder.roomId.toString(), AccountHolder.getUserId(), "lucky_money", false)
                    return@Action1
                }
                // Reset before setGift so state from the previous gift does not carry over to the
                // new one.
                btnSendLayout.resetState()
                btnSendLayout.setGift(event.gift)
                GiftTracker.trackGiftSelect(AccountHolder.roomId.toString(), AccountHolder.getUserId(), event.gift.giftName, event.isFansType)
            }, Action1<Throwable> {
            })
            subscriptions.add(subscription)

            // Balance changes reported by any page update the coin text and the red packet view.
            val subscription2 = giftPage.panelWalletUpdateSubject.subscribe(Action1<Int> { balance ->
                updateCoinBalance(balance)
            }, Action1<Throwable> {
            })
            subscriptions.add(subscription2)

            // The end of a continuous send restores the send button's normal look.
            val subscription3 = giftPage.endGiftContinuousSubject.subscribe(Action1<Boolean> {
                resetSendButton()
            }, Action1<Throwable> {
            })
            subscriptions.add(subscription3)

            val subscription4 = giftPage.panelDismissSubject.subscribe(Action1<Boolean> {
                dismiss()
            }, Action1<Throwable> {
            })
            subscriptions.add(subscription4)
            // onChargeListener is read at this moment, so assigning it later only reaches pages
            // and the red packet view after another subscribeGiftSelection.
            giftPage.setOnChargeListener(onChargeListener)
        }

        findViewById<AlphaGiftRedPacketViewV2>(R.id.redPacketViewV2).onChargeFunc = onChargeListener
    }

    private val giftViewPager: AlphaNoScrollableViewPager get() = findViewById(R.id.giftViewPager)
    private val redPacketViewV2: AlphaGiftRedPacketViewV2 get() = findViewById(R.id.redPacketViewV2)

    /**
     * Returns early when offline, leaving only the network tip shown. firstLoad is captured before
     * isFirstLoad is cleared, so the callback still sees true. On success the views are filled and
     * then the pending page and gift are selected; on failure only the loading layer is cleared.
     * ScopeProvider.UNBOUND leaves the request untied to any lifecycle.
     */
    fun fetchGifts() {
        if (!updateNetworkTip()) return
        val firstLoad = isFirstLoad
        if (firstLoad) {
            setLoading(true)
            isFirstLoad = false
        }

        AlphaServiceLocator.instance.giftService.getGiftList(AccountHolder.hostUserId,
                AccountHolder.roomId, LiveRequestTag("alpha", "live"))
                .subscribeOn(SchedulerProvider.io())
                .observeOn(AndroidSchedulers.mainThread())
                .`as`(AutoDispose.autoDisposable(ScopeProvider.UNBOUND))
                .subscribe({
                    setLoading(false)
                    setGiftData(it)
                    setRedPacketData(it)
                    setBagGiftData(it)
                    selectGiftPage(currentPosition, selectedGiftId, firstLoad)
                }, {
                    it.printStackTrace()
                    setLoading(false)
                })
    }

    /**
     * INVISIBLE rather than GONE keeps the pager's layout space while loading.
     */
    fun setLoading(loading: Boolean) {
        val chatLoadingLayout: View = findViewById(R.id.chatLoadingLayout)
        chatLoadingLayout.fadeVisibility(loading)
        giftViewPager.visibility = if (loading) View.INVISIBLE else View.VISIBLE
    }

    private fun setRedPacketData(response: GiftResponseBean) {
        val redPacketViewV2 = findViewById<AlphaGiftRedPacketViewV2>(R.id.redPacketViewV2)
        redPacketViewV2.showRedPackets(response.redPackets, response.redPacketInfo ?: "")
    }

    /**
     * Only types 1 and 2 are filled here: type 1 merges normal gifts and red packets through
     * GiftListBuilder, and type 2 wraps each fans gift in GiftItem. Null lists become empty.
     */
    private fun setGiftData(response: GiftResponseBean) {
        for (giftView in giftViews) {
            when (giftView.type) {
                1 ->
                    (giftView as? ChooseGiftView)?.updateGiftList(
                            GiftListBuilder.INSTANCE.buildGiftList(context, response.normalGifts
                                    ?: emptyList(), response.redPackets
                                    ?: emptyList()))

                2 ->
                    (giftView as? ChooseGiftView)?.updateGiftList(ArrayList<GiftBean>(response.fansGifts?.map { GiftItem(it) } ?: emptyList()))

                else -> {
                }
            }
        }
    }

    /**
     * A null bag clears the bag page and returns; otherwise the bag gifts go to GiftBagUtils and
     * to every type 3 page.
     */
    private fun setBagGiftData(response: GiftResponseBean) {
        if (response.bag == null) {
            bagGiftView.showGiftList(null)
            return
        }

        val beans = response.bag!!.bagGifts
        GiftBagUtils.INSTANCE.replaceGifts(beans)
        for (giftView in giftViews) {
            if (giftView.type == 3) {
                (giftView as? ChooseBagGiftView)?.showGiftList(beans?.map { GiftItem(it) } as ArrayList<GiftBean>?)
            }
        }
        // The badge shows when the flag is on, the bag is non-empty, and the stored value is below
        // bagUpdateTime. Example: stored 100 and bagUpdateTime 120 shows it, while stored 120 does
        // not.
        if (FeatureFlags.isShowGiftBag) {
            if (!beans.isNullOrEmpty() && BagGiftReminder.getLastBagGiftCount() < response.bag!!.bagUpdateTime) {
                positionPointBadge()
            }
        }

        // Saved even when no badge is placed, so opening the bag tab stores the latest value; a
        // null bag leaves it unchanged.
        bagGiftTotal = response.bag!!.bagUpdateTime
    }

    /**
     * Rebuilds the tabs from scratch: normal first, fans next only for fans, bag last only with
     * the flag. Example: a non-fan with the flag on gets normal then bag, so the bag is index 1.
     * Afterwards it refreshes the adapter, the title and tab visibility, and resubscribes to the
     * pages.
     */
    fun rebuildTabs() {
        giftViews.clear()
        giftTitles.clear()
        giftViews.add(normalChooseGiftView)
        giftTitles.add(selectGiftTitle)
        if (AccountHolder.isRedBeanFans()) {
            giftViews.add(fansChooseGiftView)
            giftTitles.add(fansGroupTitle)
        } else {
            giftViews.remove(fansChooseGiftView)
            giftTitles.remove(fansGroupTitle)
        }

        if (FeatureFlags.isShowGiftBag) {
            giftViews.add(bagGiftView)
            giftTitles.add(bagGiftTitle)
        } else {
            giftViews.remove(bagGiftView)
            giftTitles.remove(bagGiftTitle)
        }
        giftViewPager.adapter?.notifyDataSetChanged()
        val giftTitleText = findViewById<TextView>(R.id.giftTitleText)
        if (giftViews.size > 1) {
            giftTitleText.invisible()
        } else {
            giftTitleText.fadeVisibilityDelayed()
        }
        tabLayout.fadeVisibility(giftViews.size > 1)
        subscribeGiftSelection()
    }

    /**
     * Returns the type of the page at position, or 1 when position is past the end of giftViews.
     */
    fun getTypeAt(position: Int): Int {
        var i = 0
        giftViews.forEach {
            if (i++ == position) return it.type
        }
        return 1
    }

    /**
     * Moves the pager and asks the page there to select giftId. It then binds the send button to
     * that page's send listener, so sends go through the active page. A position without a page
     * only moves the pager.
     */
    fun selectGiftPage(position: Int, giftId: Long?, endAnim: Boolean) {
        giftViewPager.currentItem = position
        val item = giftViews.getOrNull(position)
        if (item != null) {
            item.selectGift(true, if (item.type != getTypeAt(position)) null else giftId, endAnim)
            val sendButton = btnSendLayout
            sendButton.bindViewLinkage(item.giftSendListener)
        }
    }

    /**
     * rebuildTabs runs before the animation, so setSelectedGift's title lookups see the new tabs.
     * The panel slides up to its resting offset, and gifts are fetched only after the slide ends.
     */
    fun showPanel(giftId: Long?, giftType: Int) {
        rebuildTabs()
        val animator = ViewAnimatorFactory().animate(this).apply {
            addAnimation(FloatAnimation(giftPanelLayout.measuredHeight.toFloat(), 0f))
            setInterpolator(InterpolatorFactory.defaultInterpolator())
            onStart {
                resetSendButton()
                setSelectedGift(giftId, giftType)
                fetchCoinBalance()
                this@AlphaGiftPanelViewV2.visible()
                onVisibilityChange?.invoke(true)
            }

            onEnd {
                fetchGifts()
            }
            setDuration(200L)
        }.build()

        animator?.start()
    }

    /**
     * Shows the network tip when offline and returns whether the device is connected; fetchGifts
     * stops when this is false.
     */
    fun updateNetworkTip(): Boolean {
        val isConnected = NetworkUtils.isConnected()
        val chatNetLayout = findViewById<View>(R.id.chatNetLayout)
        if (isConnected) {
            chatNetLayout.invisible()
        } else {
            chatNetLayout.fadeVisibilityDelayed()
        }
        return isConnected
    }

    /**
     * Returns the first page with that type, or null when no page has it.
     */
    fun getGiftViewByType(type: Int): GiftPage? {
        giftViews.forEach {
            if (it.type == type) {
                return it
            }
        }
        return null
    }

    fun resetSendButton() {
        val sendButton = btnSendLayout
        sendButton.resetUI()
    }

    /**
     * Shows the balance as a plain integer and passes it to the red packet view as well.
     */
    fun updateCoinBalance(coin: Int) {
        val coinAccountText = this.coinAccountText
        coinAccountText.text = coin.toString()
        redPacketViewV2.setCoinBalance(coin)
    }

    /**
     * On success the balance goes to the sender, if one exists, and to this panel; errors are
     * ignored.
     */
    fun fetchCoinBalance() {
        AlphaServiceLocator.instance.amountService.getMyCoin()
                .subscribeOn(SchedulerProvider.io())
                .observeOn(AndroidSchedulers.mainThread())
                .`as`(AutoDispose.autoDisposable(ScopeProvider.UNBOUND))
                .subscribe({
                    AlphaGiftSendManager.instance.sender?.updateBalance(it.balance)
                    updateCoinBalance(it.balance)
                }, {
                })
    }

    /**
     * Setup runs here because initViews and bindListeners look child views up by id.
     */
    override fun onFinishInflate() {
        super.onFinishInflate()
        initViews()
        bindListeners()
    }

    /**
     * Places the badge by the tabs: it sums the measured widths of the tabs' custom views, takes
     * half the screen width left over as the side gap, and sets the right margin to that gap plus
     * 18 dp. Example: a 1080 px screen with 600 px of tabs gives a 240 px gap plus 18 dp at system
     * density. Tabs without a custom view add nothing.
     */
    fun positionPointBadge() {
        val tabLayout = tabLayout
        var tabWidth = 0
        for (index in 0 until tabLayout.tabCount) {
            val tabAt = tabLayout.getTabAt(index)
            if (tabAt != null) {
                val tabTitle = tabAt.customView
                if (tabTitle != null) {
                    tabWidth += tabTitle.measuredWidth
                }
            }
        }

        val screenWidth = ScreenUtils.getScreenWidth()
        val tabsWidth = tabWidth
        val gap = (screenWidth - tabsWidth) / 2
        val textPoint = textPoint
        val layoutParams = textPoint.layoutParams as FrameLayout.LayoutParams
        layoutParams.rightMargin = gap + TypedValue.applyDimension(
                TypedValue.COMPLEX_UNIT_DIP, 18f, Resources.getSystem().displayMetrics).toInt()
        textPoint.layoutParams = layoutParams

        this.textPoint.visible()
    }

    companion object

}
