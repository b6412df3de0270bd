/*
 * A full-screen dialog where the user enters a red packet's total coins and packet count, checks
 * both, and sends them through AlphaRedPacketSendManager. Tapping the money or amount row sets
 * moneyMode and opens the keyboard. The KeyboardWatcher listener then shows the input panel, and
 * btnOk copies the typed text into the chosen label. The labels themselves hold the values, and
 * checkInput and sendRedPacket parse them back. Each send result hides the progress indicator, and
 * dismiss resets labels, flags and chargeCallback and releases the watcher.
 */
package com.lorvodex.alpha.gift.redpacket

import android.content.Context
import android.content.res.Resources
import android.os.Bundle
import android.util.TypedValue
import android.view.WindowManager
import android.widget.LinearLayout
import android.widget.RelativeLayout
import androidx.core.content.ContextCompat
import com.lorvodex.alpha.R
import com.lorvodex.alpha.base.AlphaBaseFullScreenDialog
import com.lorvodex.alpha.gift.redpacket.manager.AlphaRedPacketSendManager
import com.lorvodex.xhstheme.R.color
import kotlinx.android.synthetic.main.alpha_dialog_custom_red_packet.*
import app.alpha.admin.AccountHolder
import lib.common.alpha.gift.redpacket.send.RedPacketSendCallback
import app.core.live.track.AudienceTracker
import app.core.live.track.GiftTracker
import lib.common.alpha.ui.KeyboardWatcher
import app.core.alpha.utils.Toast
import app.core.utils.view.gone
import lib.common.utils.screen.toPx
import app.core.utils.view.visible

/**
 * newStyle selects the shorter layout heights and margins and routes tracking to AudienceTracker
 * instead of GiftTracker.
 */
class AlphaCustomRedPacketDialog(context: Context, private val newStyle: Boolean) : AlphaBaseFullScreenDialog(context, false) {

    /**
     * Copied into redPacketDesc only in onStart, so it must be set before the dialog is shown.
     */
    var desc = ""

    var chargeCallback: (() -> Unit)? = null
    var sendCallback: (() -> Unit)? = null

    /**
     * Read only in onStart; showWithCoinCount stores it before show() so the label starts with
     * this value.
     */
    private var coinCount = 0
    /**
     * When true, the label shows the placeholder string rather than a number, so checkInput tests
     * these flags before parsing any label text.
     */
    private var moneyEmpty = true
    private var amountEmpty = true
    private var moneyMode = false // false表示数量模式，true代表输入金额模式
    private var keyboardWatcher: KeyboardWatcher? = null
    private var sentMoneyCount = 0

    override fun getLayoutId(): Int {
        return R.layout.alpha_dialog_custom_red_packet
    }

    /**
     * Initialising both labels to empty sets the placeholders and marks both values empty before
     * any input.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        window?.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE)
        setMoneyText("")
        setAmountText("")
        initViews()
    }

    override fun onStart() {
        super.onStart()
        redPacketDesc.text = desc
        coinAccountText.text = coinCount.toString()
        // A new watcher is attached on every start and released again in resetState when the
        // dialog is dismissed.
        keyboardWatcher = KeyboardWatcher.attach(this)
        keyboardWatcher?.setOnKeyboardChangeListener { showing, height, _ ->
            if (showing) {
                // The reported keyboard height becomes the translationY of rootLayout in
                // showInputPanel.
                window?.let { showInputPanel(height) }
            } else {
                hideInputPanel()
            }
        }
    }

    fun showWithCoinCount(coinCount: Int) {
        this.coinCount = coinCount
        show()
    }

    /**
     * Updates only the label; the stored coinCount is unchanged, so a later onStart shows the
     * older value again.
     */
    fun setCoinCount(count: Int) {
        coinAccountText.text = count.toString()
    }

    private fun setMoneyText(text: String) {
        if (text.isNotEmpty()) {
            moneyEmpty = false
            redPacketMoneyText.text = text
            redPacketMoneyText.setTextColor(ContextCompat.getColor(context, color.xhsTheme_colorWhitePatch1))
        } else {
            moneyEmpty = true
            redPacketMoneyText.text = context.getString(R.string.alpha_red_packet_min_money)
            redPacketMoneyText.setTextColor(ContextCompat.getColor(context, color.xhsTheme_colorWhitePatch1_alpha_50))
        }
    }

    private fun setAmountText(text: String) {
        if (text.isNotEmpty()) {
            amountEmpty = false
            redPacketAmountText.text = text
            redPacketAmountText.setTextColor(ContextCompat.getColor(context, color.xhsTheme_colorWhitePatch1))
        } else {
            amountEmpty = true
            redPacketAmountText.text = context.getString(R.string.alpha_red_packet_min_amount)
            redPacketAmountText.setTextColor(ContextCompat.getColor(context, color.xhsTheme_colorWhitePatch1_alpha_50))
        }
    }

    /**
     * The dp sizes are converted with the system display metrics: 246 dp for the new style, 328 dp
     * otherwise.
     */
    private fun initViews() {
        val layoutParams = rootLayout.layoutParams
        layoutParams.height = if (newStyle) {
            TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 246f, Resources.getSystem().displayMetrics).toInt()
        } else {
            TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 328f, Resources.getSystem().displayMetrics).toInt()
        }
        rootLayout.layoutParams = layoutParams

        val moneyLayoutParams = redPacketMoneyLayout.layoutParams as LinearLayout.LayoutParams
        moneyLayoutParams.topMargin = if (newStyle) {
            20f.toPx()
        } else {
            51f.toPx()
        }
        redPacketMoneyLayout.layoutParams = moneyLayoutParams

        val descLayoutParams = redPacketDesc.layoutParams as RelativeLayout.LayoutParams
        descLayoutParams.bottomMargin = if (newStyle) {
            58f.toPx()
        } else {
            72f.toPx()
        }
        redPacketDesc.layoutParams = descLayoutParams
        wordInputEditText.setup()
        // Seven characters means an all-digit entry is at most 9,999,999, which fits in Int for
        // the later toInt calls.
        wordInputEditText.setMaxLength(7)

        backBtn.setOnClickListener { dismiss() }
        // moneyMode tells btnOk which label to write; an existing value is preloaded for editing,
        // otherwise a hint is shown.
        redPacketMoneyLayout.setOnClickListener {
            moneyMode = true
            if (moneyEmpty) {
                wordInputEditText.setHint(R.string.alpha_red_packet_min_money_2)
            } else {
                wordInputEditText.setText(redPacketMoneyText.text.toString())
            }
            wordInputEditText.showKeyboard()
        }

        redPacketAmountLayout.setOnClickListener {
            moneyMode = false
            if (amountEmpty) {
                wordInputEditText.setHint(R.string.alpha_red_packet_min_amount_2)
            } else {
                wordInputEditText.setText(redPacketAmountText.text.toString())
            }
            wordInputEditText.showKeyboard()
        }

        toChargeBtn.setOnClickListener { chargeCallback?.invoke() }
        animationView.setOnClickListener { chargeCallback?.invoke() }

        rootDialogLayout.setOnClickListener { dismiss() }
        // Hiding the keyboard makes the watcher report it closed, which runs hideInputPanel.
        inputRootLayout.setOnClickListener { wordInputEditText.hideKeyboard() }

        btnSendRedPacket.setOnClickListener { sendRedPacket() }

        // Empty text sends the label back to its placeholder and sets its empty flag again.
        btnOk.setOnClickListener {
            if (moneyMode) {
                setMoneyText(wordInputEditText.text)
            } else {
                setAmountText(wordInputEditText.text)
            }
            wordInputEditText.hideKeyboard()
        }
    }

    private fun sendRedPacket() {
        if (!checkInput()) {
            return
        }
        setProgressShown(true)
        // Both labels are parsed again here; checkInput has already confirmed they hold input
        // values.
        val moneyCount = redPacketMoneyText.text.toString().toInt()
        val amountCount = redPacketAmountText.text.toString().toInt()
        // Kept for the success tracking call, because the label may already be reset when the
        // callback arrives.
        sentMoneyCount = moneyCount
        AlphaRedPacketSendManager.INSTANCE.sendRedPacket(moneyCount, amountCount, 3, object : RedPacketSendCallback {
            override fun onError(msg: String) {
                onSendError(msg)
            }

            override fun onSuccess() {
                onSendSuccess()
            }

            override fun onInsufficientCoins() {
                this@AlphaCustomRedPacketDialog.onInsufficientCoins()
            }
        })
        // The click is tracked right after the request is issued, whatever its outcome.
        if (newStyle) {
            AudienceTracker.trackRedPacketSendClick(AccountHolder.getUserId().toString(), AccountHolder.roomId, moneyCount, 3)
        } else {
            GiftTracker.trackRedPacketSendClick(AccountHolder.getUserId().toString(), AccountHolder.roomId, moneyCount, 3)
        }
    }

    /**
     * The background is dimmed to 0.6 while typing, and hideInputPanel clears it to 0.
     */
    private fun showInputPanel(visibleHeight: Int) {
        setDimAmount(0.6f)
        inputRootLayout.visible()
        rootLayout.translationY = visibleHeight.toFloat()
    }

    private fun hideInputPanel() {
        setDimAmount(0f)
        inputRootLayout.gone()
        rootLayout.translationY = 0f
        wordInputEditText.onKeyboardHidden()
    }

    /**
     * The checks run in a fixed order and stop at the first failure. With money 80, the
     * minimum-money toast appears whatever the amount is. With money 150 and amount 200, the
     * overflow toast appears. With money 150 and amount 0, the minimum-amount toast appears.
     */
    private fun checkInput(): Boolean {
        if (amountEmpty && moneyEmpty) {
            Toast.show(R.string.alpha_red_packet_empty_money_amount)
            return false
        }
        if (moneyEmpty) {
            Toast.show(R.string.alpha_red_packet_empty_money)
            return false
        }
        if (amountEmpty) {
            Toast.show(R.string.alpha_red_packet_empty_amount)
            return false
        }
        val moneyCount = redPacketMoneyText.text.toString().toInt()
        val amountCount = redPacketAmountText.text.toString().toInt()
        if (moneyCount < 100) {
            Toast.show(R.string.alpha_red_packet_min_money_toast)
            return false
        } else if (amountCount > moneyCount) {
            Toast.show(R.string.alpha_red_packet_overflow_amount)
            return false
        } else if (amountCount == 0) {
            Toast.show(R.string.alpha_red_packet_min_amount_toast)
            return false
        }
        return true
    }

    private fun onSendError(msg: String) {
        setProgressShown(false)
        Toast.showMessage(msg)
    }

    /**
     * On success the send is tracked, sendCallback runs, and then the dialog closes.
     */
    private fun onSendSuccess() {
        setProgressShown(false)
        if (newStyle) {
            // The money stored when the request was issued is used for tracking, since the label
            // may already have been reset by an earlier dismiss.
            AudienceTracker.trackRedPacketSendSuccess(AccountHolder.getUserId().toString(), AccountHolder.roomId, sentMoneyCount, 3)
        } else {
            GiftTracker.trackRedPacketSendSuccess(AccountHolder.getUserId().toString(), AccountHolder.roomId, sentMoneyCount, 3)
        }
        sendCallback?.invoke()
        dismiss()
    }

    /**
     * The dialog stays open with its values intact, and the caller's charge flow is started.
     */
    private fun onInsufficientCoins() {
        setProgressShown(false)
        Toast.show(R.string.alpha_charge_not_enough)
        chargeCallback?.invoke()
    }

    /**
     * The dialog is reset after dismissing, so the next show starts from placeholders.
     * chargeCallback is cleared and must be set again, while sendCallback is kept.
     */
    override fun dismiss() {
        super.dismiss()
        resetState()
    }

    private fun resetState() {
        moneyMode = false
        setMoneyText("")
        setAmountText("")
        chargeCallback = null
        keyboardWatcher?.release()
    }
}
