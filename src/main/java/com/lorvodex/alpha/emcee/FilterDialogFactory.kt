package com.lorvodex.alpha.emcee

import android.widget.FrameLayout
import android.widget.RelativeLayout
import com.lorvodex.alpha.R
import com.lorvodex.alpha.ui.widget.AlphaBottomToolsView
import app.telrorio.filter.BeautifyFilterManager
import com.lorvodex.alpha.telrorio.FilterBeautyDialog
import app.core.utils.view.hide
import app.core.utils.view.show

/**
 * Builds a new filter and beauty dialog each call, with all listeners bound to this activity.
 */
class FilterDialogFactory(private val activity: AlphaTelrorioActivity) : () -> FilterBeautyDialog{
    override fun invoke(): FilterBeautyDialog {
        return FilterBeautyDialog(activity, true).apply {
        this.setBeautySettingChangedListener {
            AlphaTelrorioActivity.getPresenter(activity)
                .setBeautySettings(it)
        }
        // A null filter is passed through as null and is not converted.
        this.setFilterSettingChangedListener {
            // 使用弹窗的 context 将滤镜转换为推流所需的 FilterModel
            AlphaTelrorioActivity.getPresenter(activity).setFilter(it?.run {
                // The converter is looked up with the dialog's own context, not the activity.
                BeautifyFilterManager.Companion().getOrCreate(context)
                    .toFilterModel(this)
            })
        }
        // These four views are found again by id on every show and dismiss, so they must exist in
        // the activity layout. The room's views hide while the panel shows and come back on dismiss.
        this.setDismissCallback {
            (activity.findViewById<AlphaBottomToolsView>(R.id.bottomToolsView)).show()
            (activity.findViewById<RelativeLayout>(R.id.frameContentLayout)).show()
            (activity.findViewById<FrameLayout>(R.id.topInfoLayout)).show()
            (activity.findViewById<FrameLayout>(R.id.noticeTipsView)).show()
        }
        this.setShowCallback {
            (activity.findViewById<AlphaBottomToolsView>(R.id.bottomToolsView)).hide()
            (activity.findViewById<RelativeLayout>(R.id.frameContentLayout)).hide()
            (activity.findViewById<FrameLayout>(R.id.topInfoLayout)).hide()
            (activity.findViewById<FrameLayout>(R.id.noticeTipsView)).hide()
        }
    }
    }
}
