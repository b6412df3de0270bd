/*
 * The viewer's settings sheet has two rows, share and report, rebuilt on every show. Each row
 * closes the sheet before its callback runs, and both callbacks do nothing until set.
 */
package com.lorvodex.alpha.ui.dialog.admin

import android.content.Context
import com.lorvodex.alpha.R
import com.lorvodex.alpha.ui.dialog.AlphaListDialog

/** The room's "more" sheet for a viewer: share and report. */
class AlphaAudienceSettingDialog(context: Context) : AlphaListDialog(context) {
    private var onShare: () -> Unit = {}
    private var onReport: () -> Unit = {}

    fun setOnShareFunc(func: () -> Unit) { onShare = func }
    fun setOnReportFunc(func: () -> Unit) { onReport = func }

    override fun show() {
        super.show()
        clearRows()
        addRow(context.getString(R.string.alpha_audience_share)) { onShare() }
        addRow(context.getString(R.string.alpha_audience_report)) { onReport() }
    }
}
