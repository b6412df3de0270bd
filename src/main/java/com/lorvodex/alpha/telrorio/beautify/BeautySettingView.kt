/*
 * Shows a horizontal list of beauty items with an off switch, and keeps the shared beauty
 * settings, the list controller and an external seek bar in step. Picking an item selects it,
 * turns beauty back on and loads its strength into the seek bar. The off switch clears the
 * highlight, hides the bar and reports every item at strength zero. Seek bar moves come back
 * through applyStrength, which stores the value and reports the full item list. During init,
 * filterSeekBar is still null, so the seek bar calls made there do nothing.
 */
package com.lorvodex.alpha.telrorio.beautify

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.LinearLayout
import androidx.recyclerview.widget.DefaultItemAnimator
import androidx.recyclerview.widget.RecyclerView
import com.lorvodex.alpha.R
import alpha.beautify.AssetBeautifySettings
import alpha.beautify.BeautifyItemList as BeautyModelController
import alpha.beautify.UserBeautifyItemSetting as BeautyItem
import app.presenter.list.ListItem as ItemViewModel
import com.lorvodex.alpha.telrorio.beautify.BeautifyViewModel as BeautyItemViewModel
import com.lorvodex.alpha.telrorio.SeekBarController
import com.lorvodex.alpha.util.CenterLayoutManager
import kotlinx.android.synthetic.main.alpha_beautify_settings_layout.view.*

class BeautySettingView(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) :
    LinearLayout(context, attrs, defStyleAttr) {

    /** For Java callers, which pass the default-argument mask and marker themselves. */
    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int, mask: Int, marker: Any?) :
            this(context, if (mask and 2 != 0) null else attrs, if (mask and 4 != 0) 0 else defStyleAttr)

    // Lazy, but first read in the init block, so the settings instance is fetched during
    // construction.
    private val beautifySettings by lazy {
        AssetBeautifySettings.Companion().getInstance(context)
    }
    // Assigned in initViews; the click listener and applyStrength both use it.
    private lateinit var beautifyModelController: BeautyModelController
    // Not changed before initViews reads it, so the first item is the one preselected and loaded
    // into the seek bar.
    private var selectedIndex: Int = 0
    // The item that applyStrength changes; switching beauty off does not clear it, which is why
    // applyStrength checks isNoBeautifyUser first.
    var selectedBeautySetting: BeautyItem? = null

    init {
        LayoutInflater.from(context).inflate(R.layout.alpha_beautify_settings_layout, this, true)
        initViews()
    }

    private fun initViews() {

        val listener = object : ItemViewModel.OnItemClickListener {
            override fun onItemClick(viewModel: ItemViewModel, position: Int) {
                // Rows from the controller are expected to be BeautyItemViewModel; any other type
                // throws ClassCastException here.
                val beautyViewModel = viewModel as BeautyItemViewModel
                selectedIndex = position
                selectedBeautySetting = beautyViewModel.settings
                beautifyModelController.setSelectedIndex(position)
                // The controller gets the current item list again before refresh, so the rows
                // redraw from the shared settings.
                beautifyModelController.setSettings(beautifySettings.items)
                beautifyModelController.refresh()
                beautifySettings.isNoBeautifyUser = false
                beautyEditRecyclerView.smoothScrollToPosition(position)
                filterSeekBar?.show()
                noBeautyView.setIsSelected(false)
                // The item's stored percent becomes the progress and its remote default percent is
                // passed as the maximum.
                applySeekBarValues(selectedBeautySetting!!.currentPercentOfMax, selectedBeautySetting!!.remoteSetting.defaultPercent)
            }
        }
        noBeautyView.setIsSelected(beautifySettings.isNoBeautifyUser)
        val settings = beautifySettings.items
        // -1 leaves no item highlighted while beauty is switched off
        val selectedDefault = if (beautifySettings.isNoBeautifyUser) -1 else selectedIndex
        beautifyModelController = BeautyModelController(selectedDefault, settings, listener)
        // Index 0 is read here, so the item list must not be empty.
        selectedBeautySetting = settings[selectedIndex]

        beautyEditRecyclerView.setHasFixedSize(true)
        beautyEditRecyclerView.adapter = beautifyModelController.adapter
        beautyEditRecyclerView.layoutManager = CenterLayoutManager(context, RecyclerView.HORIZONTAL, false)
        (beautyEditRecyclerView.itemAnimator as DefaultItemAnimator).supportsChangeAnimations = false
        applySeekBarValues(selectedBeautySetting!!.currentPercentOfMax, selectedBeautySetting!!.remoteSetting.defaultPercent)
        // Switching off only removes the highlight with -1; selectedBeautySetting keeps the last
        // item.
        noBeautyView.setOnClickListener {
            noBeautyView.setIsSelected(true)
            beautifySettings.isNoBeautifyUser = true
            beautifyModelController.setSelectedIndex(-1)
            beautifyModelController.refresh()
            filterSeekBar?.hide()
            // Sends defaultItems (every item at strength 0) rather than items, so the receiver
            // applies the switched-off values.
            settingChangedListener.invoke(beautifySettings.defaultItems)
        }
    }

    // Receives all items after each strength change, or defaultItems when beauty is switched off;
    // the default does nothing.
    var settingChangedListener: (List<BeautyItem>) -> Unit = NoOpSettingListener

    private object NoOpSettingListener : (List<BeautyItem>) -> Unit {
        override fun invoke(p1: List<BeautyItem>) {
        }
    }

    var filterSeekBar: SeekBarController? = null

    // Ignored while beauty is off. Otherwise it writes the value to the selected item and to the
    // shared settings by its type, refreshes the list and reports all items.
    fun applyStrength(value: Float) {
        if (beautifySettings.isNoBeautifyUser) {
            return
        }
        val selectedBeauty = selectedBeautySetting ?: return
        selectedBeauty.currentPercentOfMax = value
        beautifySettings.setStrength(selectedBeauty.remoteSetting.type, value)
        beautifyModelController.setSettings(beautifySettings.items)
        beautifyModelController.refresh()
        settingChangedListener.invoke(beautifySettings.items)
    }

    // Does nothing while filterSeekBar is null.
    fun applySeekBarValues(progress: Float, max: Float) {
        filterSeekBar?.updateProgress(progress, max)
    }

    // Lets the owner bring the seek bar in line with the stored off state, for example after
    // setting filterSeekBar.
    fun updateFilterSeekBarVisibility() {
        if (beautifySettings.isNoBeautifyUser) {
            filterSeekBar?.hide()
        } else {
            filterSeekBar?.show()
        }
    }
}
