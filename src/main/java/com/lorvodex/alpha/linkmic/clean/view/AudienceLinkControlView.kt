/*
 * Keeps the viewer's link-mic state in plain fields and opens a list dialog whose single row
 * either applies or cancels. apply asks the link service for a link and stores the returned
 * link_id. cancel sends that id back and resets the state on success. The link counts as on while
 * an application is out or while LinkMicSession holds a linked user. Request results are observed
 * on the main thread, where the fields change.
 */
package com.lorvodex.alpha.linkmic.clean.view

import android.view.ViewGroup
import app.alpha.services.AlphaServiceLocator
import app.alpha.utils.AlphaLogger
import app.core.alpha.utils.Toast
import app.core.platform.thread.SchedulerProvider
import com.google.gson.JsonParser
import com.lorvodex.alpha.R
import com.lorvodex.alpha.linkmic.state.LinkMicSession
import com.lorvodex.alpha.room.LiveRoomManager
import com.lorvodex.alpha.ui.dialog.AlphaListDialog
import io.reactivex.android.schedulers.AndroidSchedulers

/**
 * The viewer's link-mic controls: the link panel (apply to link with the host, through the live
 * API, or cancel the applied link), whether linking is allowed in this room, and whether the
 * bottom bar's link entrance shows.
 */
class AudienceLinkControlView(private val roomView: ViewGroup) {
    /**
     * Set through setLinkEnabled. Together with entranceVisible, it gates showLinkPanel.
     */
    private var linkEnabled = false
    /**
     * True from a successful apply until reset or updatePanel clears it.
     */
    private var applying = false
    /**
     * Holds the id from the last successful apply and is empty before one. cancel sends whatever
     * is stored.
     */
    private var linkId = ""
    /**
     * Starts true, so setLinkEnabled(true) alone allows the panel.
     */
    private var entranceVisible = true
    /**
     * Set when the panel shows and cleared by its dismiss listener.
     */
    private var panelShowing = false

    fun setLinkEnabled(enabled: Boolean) {
        linkEnabled = enabled
    }

    /**
     * Both flags must hold. For example, enabled with the entrance hidden gives false, and
     * showLinkPanel then does nothing.
     */
    fun isLinkEnabled(): Boolean = linkEnabled && entranceVisible

    fun setLinkEntranceVisible(visible: Boolean) {
        entranceVisible = visible
    }

    /** Linking: applied and waiting, or linked. */
    fun isLinking(): Boolean = applying || LinkMicSession.isLinkMicing()

    /** The panel's state: applied says an application is out, showing whether the panel is open. */
    fun updatePanel(applied: Boolean, showing: Boolean) {
        // Replaces applying as a whole, so passing false drops an application that apply started.
        applying = applied
        panelShowing = showing
    }

    /**
     * linkId is kept, so a later cancel still sends the last id.
     */
    fun reset() {
        applying = false
        panelShowing = false
    }

    fun showLinkPanel() {
        // Returns without showing anything when linking is off or the entrance is hidden.
        if (!isLinkEnabled()) return
        val context = roomView.context
        val dialog = AlphaListDialog(context)
        // The listener is set before show, so any dismissal clears panelShowing.
        dialog.setOnDismissListener { panelShowing = false }
        dialog.show()
        panelShowing = true
        // The row is chosen once, when the panel opens. A link that starts or ends while the panel
        // is open does not swap it.
        if (isLinking()) {
            dialog.addRow(context.getString(R.string.alpha_audience_link_cancel)) { cancel() }
        } else {
            dialog.addRow(context.getString(R.string.alpha_audience_link_apply)) { apply() }
        }
    }

    private fun apply() {
        AlphaServiceLocator.INSTANCE.linkService.requestLinkMic(LiveRoomManager.roomId(), 1)
            .subscribeOn(SchedulerProvider.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({
                // A missing link_id key stores an empty id.
                linkId = JsonParser.parseString(it.string()).asJsonObject.get("link_id")?.asString ?: ""
                // applying turns true only after the server accepts, so a failed request leaves
                // the panel offering apply.
                applying = true
            }, {
                // On failure the state is untouched. The error is logged and a data error toast
                // shows.
                AlphaLogger.error("AudienceLinkControlView", it, "apply link failed")
                Toast.show(R.string.alpha_data_error)
            })
    }

    private fun cancel() {
        // Sends the stored linkId with an empty second argument. Success clears applying through
        // reset, and failure leaves it set.
        AlphaServiceLocator.INSTANCE.linkService.cancelRequestLink(linkId, "")
            .subscribeOn(SchedulerProvider.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({ reset() }, {
                AlphaLogger.error("AudienceLinkControlView", it, "cancel link failed")
                Toast.show(R.string.alpha_data_error)
            })
    }
}
