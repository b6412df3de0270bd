/*
 * Runs a full-screen dialog where goods for a room are either picked (select mode) or managed
 * (manage mode). The ViewPager pages and a separate selected-goods view all share one
 * GoodsDataManager, which holds the pending, selected and changed goods and the subtitle edits.
 * Android calls onCreate and onStart from show(); these build the pages, wire the buttons and
 * register a keyboard watcher. show() then loads the cached subtitles and chooses which view is
 * visible. The confirm button saves the subtitles and, depending on the mode, either submits the
 * changed goods or copies pending into selected. dismiss() asks before dropping unsaved changes.
 */
package com.lorvodex.alpha.goods

import android.content.Context
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.TextView
import androidx.viewpager.widget.ViewPager
import com.google.gson.Gson
import com.lorvodex.alpha.R
import com.lorvodex.alpha.base.AlphaBaseFullScreenDialog
import com.lorvodex.alpha.bean.GoodsBean
import com.lorvodex.alpha.bean.OperateGoodsBean
import com.lorvodex.alpha.goods.adapter.TelrorioGoodsPagerAdapter
import com.lorvodex.alpha.goods.view.TelrorioManagerGoodsView
import com.lorvodex.alpha.goods.view.TelrorioSelectedGoodsView
import com.lorvodex.alpha.widget.common.AlphaInputEditText
import com.lorvodex.redview.dialog.DMCAlertDialogBuilder
import com.lorvodex.widgets.XYTabLayout
import lib.app.alpha.config.FeatureFlags as AlphaLive
import widgets.toast.ToastUtils as AlphaToastUtils
import lib.common.alpha.utils.LengthLimitFilter as InputLimitFilter
import lib.common.alpha.ui.KeyboardWatcher
import app.core.alpha.utils.ViewAnimUtils
import lib.core.live.goods.data.GoodsDataManager
import lib.core.live.goods.remote.GoodsSubmitter
import lib.core.live.goods.cache.SubTitleCache
import lib.core.utils.screen.ScreenUtils
import app.core.utils.view.ViewUtils
import app.core.theme.DarkModeUtils
import app.share.theme.color.ColorUtils

/**
 * roomId is a var so updateRoomId can change it, while isSelectMode is fixed for the dialog's life
 * and is also handed to GoodsDataManager and every page.
 */
class TelrorioChooseGoodsDialog(mContext: Context, private var roomId: Long, private val isSelectMode: Boolean) : AlphaBaseFullScreenDialog(mContext, true) {
    /**
     * The constructor context is kept only for building page views; resources and alert dialogs
     * use the dialog's own context.
     */
    private var appContext: Context = mContext
    /**
     * Holds the pages in ViewPager order; every loop over this list acts on all pages at once.
     */
    private val goodsViews = ArrayList<TelrorioManagerGoodsView>()
    /**
     * setTabIndex keeps tabIndex and isFirstTab in step. tabIndex drives the title text and
     * isFirstTab drives getSelectedTabType.
     */
    private var tabIndex = 0
    private var isFirstTab = true
    private val goodsSubmitter = GoodsSubmitter()
    private val goodsDataManager = GoodsDataManager(isSelectMode)
    private var onDismissCallback: (() -> Unit)? = null
    private var onItemBuyListener: ((position: Int, goodsBean: GoodsBean) -> Unit)? = null
    /**
     * A page's completion callback sets this flag just before calling dismiss, so that dismiss
     * takes the no-prompt path; resetDialogState clears it again.
     */
    private var isSubmitted: Boolean = false
    /**
     * Created in each onStart and released in resetDialogState.
     */
    private var keyboardWatcher: KeyboardWatcher? = null

    companion object {
        /**
         * Key under which show() loads the subtitle map and saveSubTitlesAndGoods writes it back.
         */
        private const val SP_KEY = "telrorio_cache_sub_titles"
    }

    override fun getLayoutResId(): Int {
        return R.layout.alpha_dialog_telrorio_goods
    }

    /**
     * Only the field changes; pages and the selected view were given the old id when they were
     * created. Later loadGoods and submit calls read this field, so they use the new id.
     */
    fun updateRoomId(roomId: Long) {
        this.roomId = roomId
    }

    /**
     * The first callback fires after a page edit. It refreshes the title, and if the confirm
     * button is visible it shows the pending count, e.g. 2 pending gives alpha_complete_2
     * formatted with 2, while 0 pending falls back to plain alpha_complete. The second callback
     * opens the subtitle input.
     */
    private fun bindGoodsView(goodsView: TelrorioManagerGoodsView) {
        goodsView.setEditCallbacks({
            updateTitleAndTabs()
            if (findViewById<TextView>(R.id.confirmBtn).isShown) {
                if (goodsDataManager.pendingGoods.isNotEmpty()) {
                    findViewById<TextView>(R.id.confirmBtn).text = context.resources.getString(R.string.alpha_complete_2, goodsDataManager.pendingGoods.size)
                } else {
                    findViewById<TextView>(R.id.confirmBtn).text = context.resources.getString(R.string.alpha_complete)
                }
            }
        }, {
            findViewById<AlphaInputEditText>(R.id.wordInputEditText).showInput()
        })
    }

    fun setOnDismissCallback(callback: (() -> Unit)?) {
        onDismissCallback = callback
    }

    fun setOnItemBuyListener(callback: ((position: Int, goodsBean: GoodsBean) -> Unit)?) {
        onItemBuyListener = callback
    }

    override fun setLoadingVisible(visible: Boolean) {
        val loadView = findViewById<View>(R.id.loadingLayout)
        ViewAnimUtils.showIf(loadView, visible)
    }

    /**
     * Returns the first non-null subtitle being edited, in page order, or null when no page is
     * editing one.
     */
    private fun findEditSubTitle(): String? {
        for (view in goodsViews) {
            val subTitle = view.currentEditSubTitle
            if (subTitle != null) {
                return subTitle
            }
        }
        return null
    }

    private fun getManageTitleRes(): Int =
        if (isSelectMode) R.string.alpha_bottom_dialog_add_goods else R.string.alpha_manager_goods

    /**
     * Tab 0 uses the telrorio goods name; any other index uses the mode-dependent manage title.
     */
    private fun getTitleText(): String {
        val title = if (tabIndex == 0) {
            R.string.alpha_telrorio_goods_name
        } else {
            getManageTitleRes()
        }
        return context.resources.getString(title)
    }

    /**
     * The root layout is shifted down by the visible height reported for the keyboard. A null or
     * blank subtitle such as "  " shows the hint instead of filling the text.
     */
    private fun showSubTitleInput(visibleHeight: Int, subTitle: String?) {
        ViewUtils.show(findViewById<FrameLayout>(R.id.inputRootLayout))

        val rootLayout = findViewById<LinearLayout>(R.id.rootLayout)
        rootLayout.translationY = visibleHeight.toFloat()
        findViewById<AlphaInputEditText>(R.id.wordInputEditText).showInput()
        if (subTitle != null && !subTitle.isBlank()) {
            findViewById<AlphaInputEditText>(R.id.wordInputEditText).setText(subTitle)
        } else {
            findViewById<AlphaInputEditText>(R.id.wordInputEditText).setHint(R.string.alpha_goods_add_sub_title_2)
        }
    }

    /**
     * Maps the first tab to 1 and any other tab to 2.
     */
    fun getSelectedTabType(): Int {
        return if (isFirstTab) 1 else 2
    }

    /**
     * Three paths: after a page submitted, with unsaved changes while selecting or managing, or a
     * plain close.
     */
    override fun dismiss() {
        // resetDialogState runs first and clears isSubmitted, then pending is copied into
        // selected. onDismissCallback is not invoked on this path.
        if (isSubmitted) {
            resetDialogState()
            syncSelectedGoods()
            super.dismiss()
            return
        }
        // The prompt appears only when there are changes and the dialog is in select mode or
        // managing; otherwise it closes at once.
        if (goodsDataManager.hasChanges() && (isSelectMode || goodsDataManager.isManaging())) {
            val builder = DMCAlertDialogBuilder(context)
            builder.setTitle(R.string.alpha_close_choose_goods)
            builder.setNegativeButton(R.string.alpha_cancel) { _, _ ->
                if (isSelectMode) {
                    resetDialogState()
                    goodsDataManager.pendingGoods.clear()
                    goodsDataManager.pendingGoods.addAll(goodsDataManager.selectedGoods)
                    super.dismiss()
                } else {
                    // In manage mode, discarding reuses the cancel button's handler, which leaves
                    // the dialog open in browse state.
                    findViewById<TextView>(R.id.cancelBtn).performClick()
                }
            }
            builder.setPositiveButton(R.string.alpha_save) { _, _ ->
                findViewById<TextView>(R.id.confirmBtn).performClick()
            }
            // Not cancelable, so the user has to choose save or cancel.
            builder.setCancelable(false)
            builder.show()
        } else {
            // The dialog is dismissed before its state is reset, and the callback runs last.
            super.dismiss()
            resetDialogState()
            onDismissCallback?.invoke()
        }
    }

    fun getOnItemBuyListener() = onItemBuyListener

    /**
     * Builds one bean per selected goods item. A missing subtitle becomes "" and the choose state
     * goes through mapChooseState.
     */
    fun buildOperateGoodsList(): List<OperateGoodsBean> {
        val list = mutableListOf<OperateGoodsBean>()
        for (item in goodsDataManager.selectedGoods) {
            list.add(OperateGoodsBean(item.type, mapChooseState(item.isChoose), item.itemId, item.contractId, item.subTitle?.desc
                ?: "", item.image, item.title))
        }
        return list
    }

    private fun setTabIndex(index: Int) {
        tabIndex = index
        isFirstTab = tabIndex == 0
    }

    /**
     * Reverses showSubTitleInput: it clears the shift, hides the keyboard and then hides the input
     * panel.
     */
    private fun hideInputPanel() {
        val rootLayout = findViewById<LinearLayout>(R.id.rootLayout)
        rootLayout.translationY = 0f
        findViewById<AlphaInputEditText>(R.id.wordInputEditText).hideInput()
        ViewUtils.hide(findViewById<FrameLayout>(R.id.inputRootLayout))
    }

    /**
     * Only 1 stays 1; any other value, e.g. 0 or 2, becomes 2.
     */
    private fun mapChooseState(state: Int): Int {
        return if (state == 1) 1 else 2
    }

    private fun notifyGoodsViewsRefresh() {
        for (view in goodsViews) {
            view.notifyRefresh()
        }
    }

    /**
     * Selection changes in the selected-goods view refresh the title and count, and buy clicks are
     * forwarded to the listener registered from outside.
     */
    private fun bindSelectedGoodsView() {
        findViewById<TelrorioSelectedGoodsView>(R.id.goodsSelectedView).setOnTelrorioSelectedListener {
            updateTitleAndTabs()
        }

        findViewById<TelrorioSelectedGoodsView>(R.id.goodsSelectedView).setOnItemBuyClick { position, goodsBean ->
            getOnItemBuyListener()?.invoke(position, goodsBean)
        }
    }

    /**
     * The completion lambda marks the dialog as submitted before dismissing, so dismiss skips the
     * unsaved-changes prompt.
     */
    private fun createGoodsView(hideTab: Boolean): TelrorioManagerGoodsView {
        val goodsView = TelrorioManagerGoodsView.create(appContext, roomId, isSelectMode, hideTab, goodsDataManager, findViewById(R.id.confirmBtn), findViewById(R.id.loadingLayout)) {
            isSubmitted = true
            dismiss()
        }
        bindGoodsView(goodsView)
        return goodsView
    }

    private fun setupInputEditText() {
        // With ADJUST_RESIZE the window resizes when the soft keyboard opens.
        window?.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE)
        findViewById<AlphaInputEditText>(R.id.wordInputEditText).initView()

        val cornerBackground = ColorUtils.getDrawable(R.drawable.alpha_bg_subtitle_edit)
        findViewById<AlphaInputEditText>(R.id.wordInputEditText).setRootLayoutBackground(cornerBackground!!)
        // The filter is built with a limit of 24 and a callback that shows the length-limit toast.
        val inputFilter = InputLimitFilter(24) { AlphaToastUtils.showToast(R.string.alpha_goods_sub_title_limite) }
        findViewById<AlphaInputEditText>(R.id.wordInputEditText).addInputFilter(inputFilter)
    }

    private fun setAllowSelection(allow: Boolean) {
        for (goodsView in goodsViews) {
            goodsView.listAdapter.setSelectMode(allow)
        }
    }

    /**
     * KeyboardWatcher.create may return null, in which case no listener is set. When the keyboard
     * opens, the input panel shows the subtitle being edited; when it closes, the panel is hidden.
     */
    private fun registerKeyboardListener() {
        keyboardWatcher = KeyboardWatcher.create(this)?.apply {
            setOnKeyboardChangeListener { isOpen, visibleHeightPx, _ ->
                if (isOpen) {
                    showSubTitleInput(visibleHeightPx, findEditSubTitle())
                } else {
                    hideInputPanel()
                }
            }
        }
    }

    private fun bindClickListeners() {
        // 禁止隐藏dialog
        findViewById<LinearLayout>(R.id.rootLayout).setOnClickListener {
            // Do nothing
        }
        bindSelectedGoodsView()

        // 完成
        ViewAnimUtils.throttleClick(findViewById<TextView>(R.id.confirmBtn)) {
            // Leaves edit mode and turns selection off before the pages are reset and redrawn, so
            // they redraw without selection.
            goodsDataManager.setEditing(false)
            setAllowSelection(false)
            resetAllViews()

            notifyGoodsViewsRefresh()
            // 恢复文案 / Tab
            updateTitleAndTabs()
            // Runs before the buttons are hidden. In manage mode it starts the network submit; in
            // select mode it copies pending into selected.
            saveSubTitlesAndGoods()

            ViewUtils.hide(findViewById<TextView>(R.id.cancelBtn))
            ViewUtils.hide(findViewById<TextView>(R.id.confirmBtn))
            if (isSelectMode) {
                //如果是选品模式，直接隐藏弹窗
                super.dismiss()
                // super.dismiss above skips this class's prompt and onDismissCallback; selection
                // is then turned off in the data manager.
                goodsDataManager.setSelectable(false)
            } else {
                ViewUtils.show(findViewById<TextView>(R.id.manageBtn))
                ViewUtils.show(findViewById<LinearLayout>(R.id.btnRefresh))
            }
        }

        // 管理
        ViewAnimUtils.throttleClick(findViewById<TextView>(R.id.manageBtn)) {
            // Acts only when not already managing. It switches to edit and selectable state, swaps
            // manage and refresh for cancel and confirm, and shows the pager.
            if (!goodsDataManager.isManaging()) {
                goodsDataManager.setEditing(true)
                goodsDataManager.setSelectable(true)
                goodsDataManager.setManaging(false)

                setAllowSelection(true)
                notifyGoodsViewsRefresh()

                ViewUtils.show(findViewById<TextView>(R.id.cancelBtn))
                ViewUtils.hide(findViewById<TextView>(R.id.manageBtn))

                ViewUtils.hide(findViewById(R.id.btnRefresh))
                ViewUtils.show(findViewById<TextView>(R.id.confirmBtn))
                updateTitleAndTabs()
                showSelectedOnlyView()
            }
        }

        // 取消
        ViewAnimUtils.throttleClick(findViewById<TextView>(R.id.cancelBtn)) {
            // Acts only while managing. It resets the pages, restores the browse buttons, switches
            // back to the selected-goods view and drops pending goods.
            if (goodsDataManager.isManaging()) {
                notifyGoodsViewsRefresh()
                resetAllViews()
                goodsDataManager.setEditing(false)
                goodsDataManager.setSelectable(false)

                setAllowSelection(false)
                ViewUtils.hide(findViewById<TextView>(R.id.confirmBtn))
                ViewUtils.show(findViewById<TextView>(R.id.manageBtn))
                ViewUtils.show(findViewById<LinearLayout>(R.id.btnRefresh))
                ViewUtils.hide(findViewById<TextView>(R.id.cancelBtn))
                showGoodsTabView()
                goodsDataManager.pendingGoods.clear()
                updateTitleAndTabs()
            }
        }

        // 确定输入
        ViewAnimUtils.throttleClick(findViewById<TextView>(R.id.btnOk)) {
            // Every page is given the input field; each page decides whether it has a subtitle
            // edit to apply.
            for (view in goodsViews) {
                view.setSubTitle(findViewById<AlphaInputEditText>(R.id.wordInputEditText))
            }
        }

        // 刷新
        ViewAnimUtils.throttleClick(findViewById(R.id.btnRefresh)) {
            refreshSelectedGoodsRoom()
        }

        // 空白区域
        ViewAnimUtils.throttleClick(findViewById<FrameLayout>(R.id.frameContentLayout)) {
            // Tapping outside the panel goes through dismiss(), so unsaved changes still prompt.
            dismiss()
        }
        // 输入区域
        ViewAnimUtils.throttleClick(findViewById<FrameLayout>(R.id.inputRootLayout)) {
            // Tapping the input overlay only hides the keyboard; the keyboard listener then hides
            // the panel.
            findViewById<AlphaInputEditText>(R.id.wordInputEditText).hideKeyboard()
        }

        findViewById<XYTabLayout>(R.id.goodsTabLayout).addOnTabSelectedListener(object : XYTabLayout.OnTabSelectedListener {
            override fun onTabUnselected(tab: XYTabLayout.Tab?) {

            }

            override fun onTabSelected(tab: XYTabLayout.Tab?) {
                // Only tabIndex changes here; the title is not refreshed until updateTitleAndTabs
                // next runs.
                tab?.let { setTabIndex(it.getPosition()) }
            }

            override fun onTabReselected(tab: XYTabLayout.Tab?) {
            }

        })
    }

    private fun setupLayoutAndPager() {
        val layoutParams = findViewById<LinearLayout>(R.id.rootLayout).layoutParams as ViewGroup.LayoutParams
        // The root layout is 70% of the screen height, e.g. a 2000 px screen gives 1400.
        layoutParams.height = (ScreenUtils.getScreenHeight() * 0.7f).toInt()
        findViewById<LinearLayout>(R.id.rootLayout).layoutParams = layoutParams
        // When telrorio goods are off, only the goods page exists, so the index starts at 1 and its
        // title text is used.
        tabIndex = if (!AlphaLive.isTelrorioGoodsEnabled()) 1 else 0
        // Page order is the goods view first, then the telrorio view (hideTab = true). Tab positions
        // follow this order.
        if (AlphaLive.isGoodsEnabled()) {
            goodsViews.add(createGoodsView(false))
        }
        if (AlphaLive.isTelrorioGoodsEnabled()) {
            goodsViews.add(createGoodsView(true))
        }
        // The tab layout is attached before the adapter is set; tab positions follow page order.
        findViewById<XYTabLayout>(R.id.goodsTabLayout).setupWithViewPager(findViewById(R.id.goodsViewPager))
        findViewById<ViewPager>(R.id.goodsViewPager).adapter = TelrorioGoodsPagerAdapter(context, goodsViews)
        val selectedView = findViewById<TelrorioSelectedGoodsView>(R.id.goodsSelectedView)
        // The selected view receives the current roomId and the shared data manager so it sees the
        // same goods state as the pages.
        selectedView.setValue(roomId, goodsDataManager, findViewById(R.id.loadingLayout))
        updateTitleAndTabs()

        // The custom gray tab text colors are applied only outside night mode.
        if (!DarkModeUtils.isNightMode(context)) {
            val colorSelected = ColorUtils.getColor(com.lorvodex.xhstheme.R.color.xhsTheme_colorGrayLevel2)
            val colorNormal = ColorUtils.getColor(com.lorvodex.xhstheme.R.color.xhsTheme_colorGrayLevel1)
            findViewById<XYTabLayout>(R.id.goodsTabLayout).setTabTextColors(colorNormal, colorSelected)
        }
    }

    private fun refreshSelectedGoodsRoom() {
        findViewById<TelrorioSelectedGoodsView>(R.id.goodsSelectedView).loadGoods(roomId)
    }

    /**
     * Restores the closed state: all action buttons hidden, edit and selection off, loading
     * hidden, keyboard watcher released and the submitted flag cleared.
     */
    private fun resetDialogState() {
        updateTitleAndTabs()
        ViewUtils.hide(findViewById<TextView>(R.id.cancelBtn))
        ViewUtils.hide(findViewById<TextView>(R.id.confirmBtn))
        ViewUtils.hide(findViewById<TextView>(R.id.manageBtn))
        ViewUtils.hide(findViewById<LinearLayout>(R.id.btnRefresh))

        goodsDataManager.setEditing(false)
        goodsDataManager.setSelectable(false)
        setLoadingVisible(false)
        keyboardWatcher?.release()
        isSubmitted = false
    }

    /**
     * Pages must exist before the input and click listeners are bound, because the handlers loop
     * over goodsViews.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setupLayoutAndPager()
        setupInputEditText()
        bindClickListeners()
    }

    /**
     * Runs on each show. Manage mode drops pending goods, while select mode keeps them so earlier
     * picks stay marked. The buttons are set for the mode and a new keyboard watcher is
     * registered.
     */
    override fun onStart() {
        super.onStart()
        if (!isSelectMode) {
            goodsDataManager.pendingGoods.clear()
        }
        ViewUtils.hide(findViewById<TextView>(R.id.confirmBtn))
        if (isSelectMode) {
            ViewUtils.hide(findViewById<TextView>(R.id.manageBtn))
        } else {
            ViewAnimUtils.show(findViewById<TextView>(R.id.manageBtn))
        }
        if (isSelectMode) {
            ViewUtils.hide(findViewById<LinearLayout>(R.id.btnRefresh))
        } else {
            ViewAnimUtils.show(findViewById<LinearLayout>(R.id.btnRefresh))
        }
        ViewUtils.hide(findViewById<TextView>(R.id.cancelBtn))
        registerKeyboardListener()
    }

    private fun refreshAllGoodsViews() {
        for (view in goodsViews) {
            view.refresh()
        }
    }

    /**
     * Replaces selected with a copy of the pending entries; an empty pending list clears the
     * selection.
     */
    private fun syncSelectedGoods() {
        goodsDataManager.selectedGoods.clear()
        goodsDataManager.selectedGoods.addAll(goodsDataManager.pendingGoods)
    }

    private fun saveSubTitlesAndGoods() {
        // When a cache map exists, edited subtitles overwrite its entries by key and the merged
        // map is saved. When it is null, the edits are neither merged nor cleared.
        val cacheSubTitles = goodsDataManager.cachedSubTitles()
        if (cacheSubTitles != null) {
            for ((key, value) in goodsDataManager.editSubTitles) {
                cacheSubTitles[key] = value
            }
            goodsDataManager.editSubTitles.clear()
            SubTitleCache.save(SP_KEY, cacheSubTitles)
        }
        if (!isSelectMode) {
            val operateGoodsList = ArrayList<OperateGoodsBean>()
            // Each changed goods item becomes a bean; the map is cleared before the request is
            // sent and the list is sent as JSON.
            for (item in goodsDataManager.changedGoods.values) {
                operateGoodsList.add(OperateGoodsBean(item.type, mapChooseState(item.isChoose), item.itemId, item.contractId, item.subTitle?.desc
                    ?: "", item.image, item.title))
            }
            goodsDataManager.changedGoods.clear()
            setLoadingVisible(true)
            // Loading stays visible until the callback. On success the selected-goods view is
            // shown and reloaded.
            goodsSubmitter.submit(roomId, Gson().toJson(operateGoodsList)) { result ->
                setLoadingVisible(false)
                if (result) {
                    showGoodsTabView()
                }
            }
        } else {
            syncSelectedGoods()
        }
    }

    /**
     * isGoodsTabVisible decides whether the tab row shows while selecting or managing; if it is
     * off, the title follows the current tab. In browse state the title is fixed and the count
     * shows the number of selected goods, e.g. 3 selected gives "3".
     */
    private fun updateTitleAndTabs() {
        val hasSelectedItems = AlphaLive.isGoodsTabVisible()
        if (isSelectMode || goodsDataManager.isManaging()) {
            ViewAnimUtils.showIf(findViewById<XYTabLayout>(R.id.goodsTabLayout), hasSelectedItems)
            if (!hasSelectedItems) {
                findViewById<TextView>(R.id.titleView).text = getTitleText()
                ViewUtils.hide(findViewById<TextView>(R.id.titleNumView))
            }
        } else {
            ViewUtils.hide(findViewById<XYTabLayout>(R.id.goodsTabLayout))
            findViewById<TextView>(R.id.titleView).text = context.resources.getString(R.string.alpha_bottom_dialog_title_2)
            ViewUtils.show(findViewById<TextView>(R.id.titleNumView))
            findViewById<TextView>(R.id.titleNumView).text = goodsDataManager.selectedGoods.size.toString()
        }
        // Selection is allowed exactly when the dialog is selecting or managing.
        setAllowSelection(isSelectMode || goodsDataManager.isManaging())
    }

    override fun show() {
        // super.show runs onCreate and onStart first, so the pages exist before they are
        // refreshed.
        super.show()
        refreshAllGoodsViews()
        goodsDataManager.setCachedSubTitles(SubTitleCache.load(SP_KEY))
        // The cache is loaded before leftover subtitle edits from the last session are cleared.
        goodsDataManager.editSubTitles.clear()
        if (isSelectMode) {
            showSelectedOnlyView()
        } else {
            showGoodsTabView()
        }
    }

    /**
     * Shows the pager of pages and hides the selected-goods view.
     */
    private fun showSelectedOnlyView() {
        ViewUtils.show(findViewById<ViewPager>(R.id.goodsViewPager))
        ViewUtils.hide(findViewById<TelrorioSelectedGoodsView>(R.id.goodsSelectedView))
    }

    /**
     * Hides the pager, shows the selected-goods view and reloads it for the current roomId.
     */
    private fun showGoodsTabView() {
        ViewUtils.hide(findViewById<ViewPager>(R.id.goodsViewPager))
        ViewUtils.show(findViewById<TelrorioSelectedGoodsView>(R.id.goodsSelectedView))
        findViewById<TelrorioSelectedGoodsView>(R.id.goodsSelectedView).loadGoods(roomId)
    }

    private fun resetAllViews() {
        for (v in goodsViews) {
            v.reset()
        }
    }
}
