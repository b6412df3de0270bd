/*
 * A list dialog with one text field and a save row. showEditor records the room and fills both,
 * and the save row trims the text and posts it to the config service on an io thread. Only a
 * successful post hands the trimmed notice to the callback set through setOnNoticeSaved; a failure
 * logs and shows a data error toast instead.
 */
package com.lorvodex.alpha.prepare

import android.content.Context
import android.widget.EditText
import app.alpha.services.AlphaServiceLocator
import app.alpha.utils.AlphaLogger
import app.core.alpha.utils.Toast
import app.core.platform.thread.SchedulerProvider
import com.lorvodex.alpha.R
import com.lorvodex.alpha.ui.dialog.AlphaListDialog
import io.reactivex.android.schedulers.AndroidSchedulers

/** Edits the room's notice: the text is saved to the live API, then handed to the saved callback. */
class AlphaEditNoticeDialog(context: Context) : AlphaListDialog(context) {
    private val input = EditText(context)
    private var onSaved: (String) -> Unit = {}
    private var roomId = 0L

    fun setOnNoticeSaved(func: (String) -> Unit) {
        onSaved = func
    }

    /** Opens the editor with the given text; cancelable says whether back closes it. */
    fun showEditor(roomId: Long, notice: String, cancelable: Boolean) {
        this.roomId = roomId
        setCancelable(cancelable)
        show()
        setTitleText(context.getString(R.string.alpha_audience_notice))
        clearRows()
        // The field is a single view reused across showings, and adding a view that already has a
        // parent throws, so it is added only while detached.
        if (input.parent == null) rowsLayout.addView(input)
        input.setText(notice)
        addRow(context.getString(R.string.alpha_audience_save)) { save(input.text.toString().trim()) }
    }

    private fun save(notice: String) {
        AlphaServiceLocator.INSTANCE.configService.updateNotice(roomId, notice)
            .subscribeOn(SchedulerProvider.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({ onSaved(notice) }, {
                AlphaLogger.error("AlphaEditNoticeDialog", it, "save notice failed")
                Toast.show(R.string.alpha_data_error)
            })
    }
}
