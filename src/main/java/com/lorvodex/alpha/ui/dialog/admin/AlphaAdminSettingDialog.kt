/*
 * Lists seven fixed actions under no title, since the constructor's title is empty. Each row
 * closes the sheet and then runs the callback set for it; a callback that was never set does
 * nothing.
 */
package com.lorvodex.alpha.ui.dialog.admin

import android.content.Context
import com.lorvodex.alpha.R
import com.lorvodex.alpha.ui.dialog.AlphaListDialog

/** The room's settings for its super admin: lucky draw, admins, notice, blocked words, coupons, share, report. */
class AlphaAdminSettingDialog(context: Context) : AlphaListDialog(context) {
    /**
     * Each row's lambda reads these fields at tap time, so a setter called after show still takes
     * effect.
     */
    private var onLottery: () -> Unit = {}
    private var onAdminManage: () -> Unit = {}
    private var onEditNotice: () -> Unit = {}
    private var onShieldWord: () -> Unit = {}
    private var onCoupon: () -> Unit = {}
    private var onShare: () -> Unit = {}
    private var onReport: () -> Unit = {}

    fun setOnLotteryFunc(func: () -> Unit) { onLottery = func }
    fun setOnAdminManageFunc(func: () -> Unit) { onAdminManage = func }
    fun setOnEditNoticeFunc(func: () -> Unit) { onEditNotice = func }
    fun setOnShieldWordFunc(func: () -> Unit) { onShieldWord = func }
    fun setOnCouponFunc(func: () -> Unit) { onCoupon = func }
    fun setOnShareFunc(func: () -> Unit) { onShare = func }
    fun setOnReportFunc(func: () -> Unit) { onReport = func }

    override fun show() {
        super.show()
        // Rows are rebuilt on every show, so showing the sheet again does not duplicate them; the
        // order below is the order on screen.
        clearRows()
        addRow(context.getString(R.string.alpha_audience_lottery)) { onLottery() }
        addRow(context.getString(R.string.alpha_audience_admins)) { onAdminManage() }
        addRow(context.getString(R.string.alpha_audience_notice)) { onEditNotice() }
        addRow(context.getString(R.string.alpha_audience_shield_words)) { onShieldWord() }
        addRow(context.getString(R.string.alpha_audience_coupons)) { onCoupon() }
        addRow(context.getString(R.string.alpha_audience_share)) { onShare() }
        addRow(context.getString(R.string.alpha_audience_report)) { onReport() }
    }
}
