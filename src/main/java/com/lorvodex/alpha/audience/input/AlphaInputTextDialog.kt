/*
 * A full-screen dialog for typing a chat message, switching between the soft keyboard and an emoji
 * panel, and sending the text through MessageSender. show() restores the saved draft, focuses the
 * field and creates a keyboard watcher. The watcher's callback works out how far the input sits
 * above the screen bottom, reports it through keyboardListener, and may dismiss the dialog when
 * the keyboard hides. dismiss() saves the draft, releases the watcher and resets the flags. The
 * keyboardVisible, emojiPanelVisible and showing flags are shared between that callback and the
 * panel toggles, so the order in which they are set matters.
 */
package com.lorvodex.alpha.audience.input

import android.content.Context
import android.content.res.Resources
import android.os.Bundle
import android.text.Editable
import android.util.TypedValue
import android.view.KeyEvent
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.view.inputmethod.InputMethodManager
import android.widget.LinearLayout
import com.lorvodex.alpha.R
import com.lorvodex.alpha.base.AlphaBaseFullScreenDialog
import kotlinx.android.synthetic.main.alpha_layout_input_text.*
import lib.common.alpha.chat.message.MessageSender
import app.alpha.admin.AccountHolder
import lib.common.alpha.ui.KeyboardWatcher as KeyboardHeightHelper
import lib.common.alpha.utils.LengthLimitFilter
import lib.common.alpha.utils.UserResultPresenter
import lib.common.alpha.utils.hideView
import lib.common.alpha.utils.runDelayed
import lib.common.alpha.utils.setClickAction
import lib.common.richtext.emoji.format.RichTextFormatter
import lib.common.utils.keyboard.KeyboardUtils
import lib.common.utils.view.expandTouchArea
import lib.common.utils.view.isViewVisible
import lib.common.utils.view.showView
import lib.common.widgets.utils.SimpleTextWatcher
import lib.common.widgets.utils.device.TrackHelper

/**
 * @Description: 输入框弹窗
 */
class AlphaInputTextDialog(
        private val activityContext: Context
) : AlphaBaseFullScreenDialog(activityContext, true) {
    private var emojiPanelVisible = false // 弹出表情面板状态
    private var keyboardVisible = false //键盘弹出状态
    /**
     * Set by init and show(). When dismissOnKeyboardHidden() is false, the first keyboard-hidden
     * event only clears this flag instead of dismissing.
     */
    private var showing = false // 弹窗展示状态
    var keyboardListener: ((Boolean, Float) -> Unit)? = null //键盘弹出高度回调
    var onTextChangedListener: ((String) -> Unit)? = null
    var onSendListener: ((String) -> Unit)? = null
    private var keyboardHelper: KeyboardHeightHelper? = null
    private var lengthFilter: LengthLimitFilter? = null
    private var layoutInitialized = false //是否初始化
    /**
     * Set after the first afterTextChanged and never cleared in this class, so
     * onTextChangedListener receives only the first change.
     */
    private var suppressTextChange = false
    /**
     * Pixel offset from the screen bottom, recomputed on each keyboard-shown event and used to
     * place toasts above the input.
     */
    private var inputHeight = 0 // 输入框距屏幕底部的高度

    init {
        animationDuration = 300
        showing = true
    }

    private val dataSource = MessageSender

    override fun dismiss() {
        // Saved before teardown so the next show() can restore the unsent text.
        dataSource.saveDraft(msgEditText?.text.toString())
        super.dismiss()
        showing = false
        keyboardVisible = false
        emojiPanelVisible = false
        keyboardHelper?.release()
        // Tells the host the keyboard is gone, with height 0.
        keyboardListener?.invoke(false, 0f)
        emoJiLayout?.hideView()
        emoJiView?.setImageDrawable(context.getDrawable(R.drawable.alpha_ic_emoji))
        inputContentView?.hideView()
        msgEditText?.let { KeyboardUtils.hideKeyboard(msgEditText) }
        AccountHolder.setInputDialogShowing(false)
    }

    override fun getLayoutId(): Int {
        return R.layout.alpha_layout_input_text
    }

    fun requestInputFocus() {
        // toggleSoftInput would hide a keyboard that is already open, so the call is skipped when
        // it is up.
        if (keyboardVisible) {
            return
        }
        if (msgEditText?.requestFocus() == true) {
            val imm = context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
            imm.toggleSoftInput(InputMethodManager.SHOW_FORCED, InputMethodManager.HIDE_IMPLICIT_ONLY)
        }
    }

    /**
     * 解决键盘和表情面板高度问题
     */
    fun adjustLayoutWeights() {
        // The first call fixes the spacer at its currently measured pixel height with weight 0 and
        // gives inputLayout weight 1, so the input area takes the remaining space. Later calls
        // only resize the emoji grid.
        if (layoutInitialized) {
            resizeEmojiPanel()
            return
        }
        layoutInitialized = true
        val emptyLayoutParams = emptyView.layoutParams as LinearLayout.LayoutParams
        emptyLayoutParams.height = emptyView.height
        emptyLayoutParams.weight = 0f
        emptyView.layoutParams = emptyLayoutParams
        val inputLayout = inputLayout
        val inputLayoutParams = inputLayout.layoutParams as LinearLayout.LayoutParams
        inputLayoutParams.weight = 1f
        inputLayout.layoutParams = inputLayoutParams
    }

    fun clearInput() {
        msgEditText?.setText("")
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        initViews()
    }

    private fun initViews() {
        window?.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_VISIBLE or WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE)
        findViewById<View>(R.id.emptyView)!!.setOnClickListener {
            dismiss()
        }
        msgEditText?.apply {
            expandTouchArea(6f, 6f, 6f, 10f, 0f)
            // Called when the 80-character limit is hit. Example: inputHeight 1031, content height
            // 120 and 15dp at density 3 (45px) put the toast at offset 1196.
            lengthFilter = LengthLimitFilter(80) {
                // 0.1s延迟，等待layout完成再获取inputContentView.getHeight()
                this@AlphaInputTextDialog.runDelayed(100) {
                    UserResultPresenter.showToast(R.string.alpha_chat_text_hint, inputHeight + getInputContentHeight()
                            + TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 15f, Resources.getSystem().displayMetrics).toInt())
                }
            }
            filters = arrayOf(lengthFilter!!)
            // Enter on key-down goes through the send button, so it gets the same checks.
            // Returning true consumes the key so no newline is inserted.
            setOnKeyListener { _, keyCode, event ->
                if (KeyEvent.KEYCODE_ENTER == keyCode && event?.action == KeyEvent.ACTION_DOWN) {
                    //回车键
                    sendMsgBtn.performClick()
                    return@setOnKeyListener true
                }
                return@setOnKeyListener false
            }
            addTextChangedListener(object : SimpleTextWatcher() {
                override fun afterTextChanged(s: Editable) {
                    if (!suppressTextChange) {
                        onTextChangedListener?.invoke(s.toString())
                        suppressTextChange = true
                    }
                }
            })
            // Tapping the field while the emoji panel is open hides the panel and brings the
            // keyboard back.
            setOnClickListener {
                if (emoJiLayout?.isViewVisible() == true) {
                    showEmojiPanel()
                }
            }
        }
        emoJiLayout?.let {
            it.setup(editView = msgEditText)
        }
        emoJiView?.let {
            it.expandTouchArea(6f)
        }
        emoJiView?.setClickAction {
            if (emoJiLayout?.isViewVisible() == true) {
                showEmojiPanel()
            } else {
                showKeyboardPanel()
            }
        }
        // Text is trimmed before checking, so "  " counts as empty: a toast is shown and the field
        // is cleared. Otherwise sendIfNotRepeated runs either the send callback with the trimmed
        // text or the repeat toast.
        sendMsgBtn.setOnClickListener {
            val text = msgEditText?.text.toString()
            //去除左右空格
            val trimText = text.trim()
            if (trimText.isEmpty()) {
                UserResultPresenter.showToast(R.string.alpha_send_text_no_empty, inputHeight + getInputContentHeight())
                clearInput()
                return@setOnClickListener
            }
            dataSource.sendIfNotRepeated(trimText, {
                onSendListener?.invoke(trimText)
            }, {
                UserResultPresenter.showToast(R.string.alpha_send_text_no_repeat, inputHeight + getInputContentHeight())
            })
        }
        emoJiLayout?.let {
            val emotion = it.findViewById<View>(R.id.rv_emotion)
            emotion?.let {
                val layoutParams = it.layoutParams as ViewGroup.LayoutParams
                // Initial 360dp height for the emoji grid. resizeEmojiPanel later matches it to
                // the panel's measured height.
                layoutParams.height = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 360f, Resources.getSystem().displayMetrics).toInt()
                it.layoutParams = layoutParams
            }
        }
    }

    fun showWithKeyword(keyword: String) {
        // show() loads the draft first, so the keyword then replaces it.
        show()
        msgEditText?.setText(keyword)
    }

    fun showWithMention(mentionNick: String) {
        show()
        msgEditText?.apply {
            // The draft is replaced by " @nick ". append leaves the cursor after the trailing
            // space.
            setText("")
            append(" @$mentionNick ")
        }
    }

    override fun show() {
        super.show()
        inputContentView.showView()
        // The draft is passed through RichTextFormatter before it is shown.
        msgEditText?.setText(RichTextFormatter(context).format(context, dataSource.getDraft()))
        requestInputFocus()
        AccountHolder.setInputDialogShowing(true)
        showing = true
        // A new watcher is created on every show and released in dismiss().
        keyboardHelper = KeyboardHeightHelper.create(this)
        keyboardHelper?.let {
            it.setOnKeyboardChangeListener { isShow, keyBoardHeight, statusBarHeight ->
                if (isShow) {
                    val navHigh = if (TrackHelper.hasNavigationBar(activityContext)) TrackHelper.getNavigationBarHeight(activityContext) else 0
                    // Example: nav bar 126, keyboard 800, status bar 75 (counted only when above
                    // 50) and 10dp at density 3 (30px) give 1031. A status bar of 50 or less adds
                    // 0.
                    inputHeight = navHigh + keyBoardHeight + (if (statusBarHeight > 50) statusBarHeight else 0) +
                            TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 10f, Resources.getSystem().displayMetrics).toInt()
                    keyboardVisible = true
                    keyboardListener?.invoke(isShow, inputHeight.toFloat())
                } else {
                    keyboardVisible = false
                    // The keyboard hiding closes the dialog when dismissOnKeyboardHidden() is
                    // true, or on any hide after the first one. dismissIfNotEmoji still keeps the
                    // dialog if the emoji panel caused the hide.
                    if (dismissOnKeyboardHidden()) {
                        dismissIfNotEmoji()
                    } else if (showing) {
                        showing = false
                    } else {
                        dismissIfNotEmoji()
                    }
                }
            }
        }
    }

    private fun dismissIfNotEmoji() {
        // The keyboard goes down when the emoji panel opens, and that must not close the dialog.
        if (emojiPanelVisible) {
            return
        }
        dismiss()
    }

    private fun showEmojiPanel() {
        // Clears the emoji flag and restores the emoji icon. It only hides the panel and refocuses
        // the keyboard if the panel is actually visible.
        emojiPanelVisible = false
        emoJiView?.setImageDrawable(context.getDrawable(R.drawable.alpha_ic_emoji))
        adjustLayoutWeights()
        if (emoJiLayout?.isViewVisible() == true) {
            emoJiLayout?.hideView()
            showKeyboardAndFocus()
        }
    }

    private fun showKeyboardPanel() {
        // The flag is set before hideKeyboard(), so the keyboard-hidden callback that follows
        // finds it true and does not dismiss.
        emojiPanelVisible = true
        emoJiView?.setImageDrawable(context.getDrawable(R.drawable.alpha_ic_keyboard))
        adjustLayoutWeights()
        hideKeyboard()
        emoJiLayout?.let {
            it.showView()
        }
    }

    private fun hideKeyboard() {
        // Skipped when no keyboard is up.
        if (!keyboardVisible) return
        val imm = context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        imm.hideSoftInputFromWindow(msgEditText.windowToken, 0)
    }

    // 展示键盘并聚焦
    fun showKeyboardAndFocus() {
        msgEditText?.requestFocus()
        // requestInputFocus returns early if the watcher still reports the keyboard as visible.
        requestInputFocus()
    }

    fun resizeEmojiPanel() {
        emoJiLayout?.let { emojiPanel ->
            val emotion = emojiPanel.findViewById<View>(R.id.rv_emotion)
            emotion?.let {
                val layoutParams = it.layoutParams as ViewGroup.LayoutParams
                // The grid takes the panel's current measured height, which is 0 before layout.
                layoutParams.height = emoJiLayout.height
                it.layoutParams = layoutParams
            }
        }
    }

    /**
     * Returns 0 when the view is absent.
     */
    private fun getInputContentHeight() = inputContentView?.height ?: 0
}
