/*
 * Shows filters as a horizontal list with a no-filter switch, and keeps a filter manager, the list
 * adapter and an external seek bar in step. Tapping a filter that is not on the device starts a
 * download. Tapping one that is selects it, clears the no-filter state and loads its intensity
 * into the seek bar. Download results reach this view through the manager's onPathChanged and
 * onFailure. bindModelCallbacks installs both and loads the current list, and onDismiss sets them
 * back to null.
 */
package com.lorvodex.alpha.telrorio.filter

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.LinearLayout
import androidx.recyclerview.widget.DefaultItemAnimator
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.lorvodex.alpha.R
import com.lorvodex.alpha.telrorio.SeekBarController
import app.core.alpha.utils.Toast
import app.telrorio.filter.BeautifyFilterManager
import com.lorvodex.alpha.util.CenterLayoutManager
import kotlinx.android.synthetic.main.alpha_filter_settings_layout.view.*

class FilterSettingView(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) :
    LinearLayout(context, attrs, defStyleAttr) {

    /** For Java callers, which pass the default-argument mask and marker themselves. */
    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int, mask: Int, marker: Any?) :
            this(context, if (mask and 2 != 0) null else attrs, if (mask and 4 != 0) 0 else defStyleAttr)

    // The manager holds the current filter and the no-filter flag that every method here reads.
    private val filterModelController = BeautifyFilterManager.Companion().getOrCreate(context)
    private val filterAdapter = FilterAdapter(context).apply {
        setListener { filter, pos, needDownload ->
            // a filter that is not on the device yet is downloaded first
            if (needDownload) {
                filterModelController.downloadFilter(filter)
            } else {
                filterSeekBar?.show()
                noFilterView.setIsSelected(false)
                filterModelController.isNoFilterUser = false
                // Selects by id with a null intensity; only applyStrength passes a seek bar value.
                filterModelController.selectFilter(filter.id, null)
                filterEditRecyclerView.smoothScrollToPosition(pos)
                applySeekBarValues(filter.intensity, filter.maxIntensity)
            }
        }
    }

    // Installed as the manager's onPathChanged by bindModelCallbacks; it records a downloaded
    // filter's local path in the adapter by id.
    private var filterChangedListener: (filterId: String, path: String) -> Unit = { filterId, path ->
        filterAdapter.setFilterPath(filterId, path)
    }

    init {
        LayoutInflater.from(context).inflate(R.layout.alpha_filter_settings_layout, this, true)
        initViews()
    }

    private fun initViews() {

        filterEditRecyclerView.setHasFixedSize(true)
        filterEditRecyclerView.adapter = filterAdapter
        filterEditRecyclerView.layoutManager = CenterLayoutManager(context, RecyclerView.HORIZONTAL, false)
        (filterEditRecyclerView.itemAnimator as DefaultItemAnimator).supportsChangeAnimations = false
        noFilterView.setOnClickListener {
            // Tapping the switch while it is already on does nothing, so the listener is not told
            // twice.
            if (noFilterView.isSelected) {
                return@setOnClickListener
            }
            noFilterView.setIsSelected(true)
            filterModelController.isNoFilterUser = true
            filterSeekBar?.hide()
            filterAdapter.clearSelection()
            // Null tells the listener that no filter applies.
            settingChangedListener.invoke(null)
        }
        // With no current filter, the switch shows as on whatever the stored flag says.
        noFilterView.setIsSelected(
            if (filterModelController.currentFilter == null) {
                true
            } else {
                filterModelController.isNoFilterUser
            }
        )
    }

    private object DownloadFailedCallback : () -> Unit {
        override fun invoke() {
            Toast.show(R.string.alpha_filter_download_failed)
        }
    }

    // Installed as the manager's onFailure by bindModelCallbacks, so a failed download shows a
    // toast.
    private var downloadFailedCallback: () -> Unit = DownloadFailedCallback

    // Receives the current filter after a strength change, or null when filters are switched off;
    // the default does nothing.
    var settingChangedListener: (AlphaFilterModel?) -> Unit = NoOpFilterListener

    private object NoOpFilterListener : (AlphaFilterModel?) -> Unit {
        override fun invoke(p1: AlphaFilterModel?) {
        }
    }

    var filterSeekBar: SeekBarController? = null

    // Writes the value to the manager's current filter and to the matching adapter row, then
    // reports that filter.
    fun applyStrength(value: Float) {
        filterModelController.selectFilter(filterModelController.currentFilter?.id ?: "", value)
        filterAdapter.setStrength(filterModelController.currentFilter?.id ?: "", value)
        settingChangedListener.invoke(filterModelController.currentFilter)
    }

    fun applySeekBarValues(progress: Float, max: Float) {
        filterSeekBar?.updateProgress(progress, max)
    }

    // Replaces the adapter's list and scrolls the current filter to the start edge with no offset.
    // It then sets the seek bar and switch from the manager's state.
    fun updateFilters(filters: List<AlphaFilterModel>) {
        filterAdapter.setFilters(filters)
        val selectedModel = filterModelController.currentFilter
        if (selectedModel != null) {
            val pos = filterAdapter.indexOfFilter(selectedModel.id)
            (filterEditRecyclerView.layoutManager as? LinearLayoutManager)?.scrollToPositionWithOffset(pos, 0)
        }
        // Same rule as in initViews: no current filter or a set no-filter flag hides the seek bar
        // and shows the switch as on.
        if (filterModelController.currentFilter == null || filterModelController.isNoFilterUser) {
            filterSeekBar?.hide()
            noFilterView.setIsSelected(true)
        } else {
            filterSeekBar?.show()
            noFilterView.setIsSelected(false)
        }
    }

    // Clears the callbacks set by bindModelCallbacks so the manager stops calling into this view;
    // being a var, the owner may replace it.
    var onDismiss: () -> Unit = {
        filterModelController.onFailure = null
        filterModelController.onPathChanged = null
    }

    // Hooks path changes and download failures to this view, then rebuilds the list from the
    // manager's filterList2 through updateFilters.
    fun bindModelCallbacks() {
        filterModelController.onPathChanged = filterChangedListener
        filterModelController.onFailure = downloadFailedCallback
        updateFilters(filterModelController.filterList2)
    }

    companion object
}
