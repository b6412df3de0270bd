/*
 * Builds and shows a centered alert with a title, a description, a confirm button and an optional
 * cancel button. The Builder collects string resource ids, an optional styled description, click
 * callbacks and view sizes. The dialog keeps a reference to the Builder itself and reads these
 * values through its getters when it fills its views. It then sizes the root and both buttons and
 * wires click handlers that run the matching callback and close the dialog.
 */
package com.lorvodex.alpha.base

import android.content.Context
import android.text.SpannableStringBuilder
import android.view.ViewGroup
import android.widget.Button
import android.widget.LinearLayout
import android.widget.TextView
import com.lorvodex.alpha.R
import app.core.alpha.utils.ViewAnimUtils
import app.core.utils.view.ViewUtils

class AlphaAlertDialog(context: Context,val builder: Builder):AlphaBaseCustomCenterDialog(context, false, false){
    override fun onViewReady() {

    }
    /**
     * The title, the button labels and, when no styled text is set, the description are read as
     * string resource ids. Each one must name an existing string, yet the Builder leaves title and
     * descRes at 0 unless they are set.
     */
    override fun fillViews() {
        findViewById<TextView>(R.id.textTitle)!!.apply {
            text = context.getString(builder.getTitle())
        }
        // A styled description set through setDesc takes precedence over descRes.
        if (builder.getDesc() != null) {
           findViewById<TextView>(R.id.textDesc)!!.apply {
               text = builder.getDesc()
            }
        } else {
            findViewById<TextView>(R.id.textDesc)!!.apply {
                text = context.getString(builder.getDescRes())
            }
        }
        findViewById<Button>(R.id.btnConfirm)!!.apply {
            text = context.getString(builder.getConfirmText())
        }
        findViewById<Button>(R.id.btnCancel)!!.apply {
            // A cancel text of 0 hides the cancel button. The default is alpha_cancel, so the
            // button is shown unless setCancelText(0) is called.
            if (builder.getCancelText() == 0) {
                ViewUtils.hide(this)
            } else {
                text = context.getString(builder.getCancelText())
                ViewAnimUtils.showView(this)
            }
        }

        // Every size defaults to WRAP_CONTENT. Assigning the layout params back to each view makes
        // it request a new layout, so the sizes take effect.
        var layoutParams = findViewById<LinearLayout>(R.id.rootView)!!.layoutParams as ViewGroup.LayoutParams
        layoutParams.width = builder.getRootWidth()
        layoutParams.height = builder.getRootHeight()
        findViewById<LinearLayout>(R.id.rootView)!!.layoutParams  = layoutParams

        layoutParams = findViewById<Button>(R.id.btnConfirm)!!.layoutParams as ViewGroup.LayoutParams
        layoutParams.width = builder.getConfirmWidth()
        layoutParams.height = builder.getConfirmHeight()
        findViewById<Button>(R.id.btnConfirm)!!.layoutParams  = layoutParams

        layoutParams = findViewById<Button>(R.id.btnCancel)!!.layoutParams as ViewGroup.LayoutParams
        layoutParams.width = builder.getCancelWidth()
        layoutParams.height = builder.getCancelHeight()
        findViewById<Button>(R.id.btnCancel)!!.layoutParams  = layoutParams
        
    }

    /**
     * Each button runs its Builder callback and then dismisses the dialog. The callbacks default
     * to empty lambdas, so a tap on a button with no action only closes the dialog.
     */
    override fun bindClickListeners() {
        findViewById<Button>(R.id.btnConfirm)!!.let {
            ViewAnimUtils.throttleClick(it) {
                builder.getConfirmAction().invoke()
                dismiss()
            }
        }
        findViewById<Button>(R.id.btnCancel)!!.let {
            ViewAnimUtils.throttleClick(it) {
                builder.getCancelAction().invoke()
                dismiss()
            }
        }
    }

    override fun getLayoutId(): Int {
        return R.layout.alpha_dialog_common_alert
    }

    /**
     * Every setter returns the same Builder so calls can be chained. Values are only stored here
     * and are applied when the dialog fills its views.
     */
    class Builder(private val context: Context){
        private var title: Int = 0 // 标题
        private var desc: SpannableStringBuilder? = null// 描述
        private var descRes: Int = 0// 描述
        private var confirmAction: () -> Unit = {} // 确认回调
        private var cancelAction: () -> Unit = {} // 取消回调
        private var confirmText: Int = R.string.alpha_ok // 确认文字
        private var cancelText: Int = R.string.alpha_cancel // 取消文字
        /**
         * Sizes go straight into layout params, so they take pixel values or the MATCH_PARENT and
         * WRAP_CONTENT constants.
         */
        private var rootWidth: Int = ViewGroup.LayoutParams.WRAP_CONTENT
        private var rootHeight: Int = ViewGroup.LayoutParams.WRAP_CONTENT
        private var confirmWidth: Int = ViewGroup.LayoutParams.WRAP_CONTENT
        private var confirmHeight: Int = ViewGroup.LayoutParams.WRAP_CONTENT
        private var cancelWidth: Int = ViewGroup.LayoutParams.WRAP_CONTENT
        private var cancelHeight: Int = ViewGroup.LayoutParams.WRAP_CONTENT

        private var dialog: AlphaAlertDialog? = null

        fun setTitle(title: Int): Builder {
            this.title = title
            return this
        }

        fun setDesc(builder: SpannableStringBuilder): Builder {
            this.desc = builder
            return this
        }

        fun setDescRes(desc: Int): Builder {
            this.descRes = desc
            return this
        }

        fun setConfirmListener(listener: () -> Unit): Builder {
            this.confirmAction = listener
            return this
        }

        fun setConfirmText(confirmText: Int): Builder {
            this.confirmText = confirmText
            return this
        }

        fun setCancelText(cancelText: Int): Builder {
            this.cancelText = cancelText
            return this
        }

        fun setRootWidth(rootWidth: Int) :Builder{
            this.rootWidth = rootWidth
            return this
        }

        fun setConfirmSize(width: Int,height: Int) :Builder{
            this.confirmWidth = width
            this.confirmHeight = height
            return this
        }

        fun setCancelSize(width: Int,height: Int) :Builder{
            this.cancelWidth = width
            this.cancelHeight = height
            return this
        }

        /**
         * Each call creates a new dialog and replaces the cached instance that show uses.
         */
        fun build(): AlphaAlertDialog {
            return AlphaAlertDialog(context, this).also {
                this.dialog = it
            }
        }

        /**
         * The dialog is built on the first call, and later calls show that same instance again.
         */
        fun show() {
            if (dialog == null) {
                dialog = build()
            }
            dialog?.show()
        }

        /**
         * The dialog reads these getters while filling its views, so it sees whatever the Builder
         * holds at that moment.
         */
        fun getTitle(): Int {
            return title
        }

        fun getDesc(): SpannableStringBuilder? {
            return desc
        }

        fun getDescRes(): Int {
            return descRes
        }

        fun getConfirmAction(): () -> Unit {
            return confirmAction
        }

        fun getCancelAction(): () -> Unit {
            return cancelAction
        }

        fun getConfirmText(): Int {
            return confirmText
        }

        fun getCancelText(): Int {
            return cancelText
        }

        fun getRootWidth(): Int {
            return rootWidth
        }

        fun getRootHeight(): Int {
            return rootHeight
        }

        fun getConfirmWidth(): Int {
            return confirmWidth
        }

        fun getConfirmHeight(): Int {
            return confirmHeight
        }

        fun getCancelWidth(): Int {
            return cancelWidth
        }

        fun getCancelHeight(): Int {
            return cancelHeight
        }
    }
}
