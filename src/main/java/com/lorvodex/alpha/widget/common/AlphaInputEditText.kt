package com.lorvodex.alpha.widget.common

import android.content.Context
import android.text.InputFilter
import android.text.InputType
import android.util.AttributeSet
import android.view.inputmethod.InputMethodManager
import android.widget.EditText
import android.widget.FrameLayout

/**
 * A one-line input box of the live dialogs, shown over the keyboard: its text is read as a plain
 * string, and it opens and closes the keyboard itself.
 */
class AlphaInputEditText @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : FrameLayout(context, attrs) {
    private val editText = EditText(context)

    init {
        addView(editText, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT))
    }

    val text: String
        get() = editText.text.toString()

    /** Digits only, one line. */
    fun setup() {
        editText.inputType = InputType.TYPE_CLASS_NUMBER
        editText.maxLines = 1
    }

    fun setMaxLength(length: Int) {
        editText.filters = arrayOf(InputFilter.LengthFilter(length))
    }

    fun setHint(resId: Int) {
        editText.setText("")
        editText.setHint(resId)
    }

    fun setText(text: String) {
        editText.setText(text)
        editText.setSelection(editText.text.length)
    }

    fun showKeyboard() {
        editText.requestFocus()
        inputMethodManager().showSoftInput(editText, InputMethodManager.SHOW_IMPLICIT)
    }

    fun showInput() {
        showKeyboard()
    }

    fun hideKeyboard() {
        inputMethodManager().hideSoftInputFromWindow(editText.windowToken, 0)
    }

    /** Called when the keyboard has gone: the typed text is dropped. */
    fun onKeyboardHidden() {
        editText.setText("")
        editText.clearFocus()
    }

    /** One line of free text, for the host's selling points. */
    fun initView() {
        editText.inputType = InputType.TYPE_CLASS_TEXT
        editText.maxLines = 1
    }

    fun addInputFilter(filter: InputFilter) {
        editText.filters = editText.filters + filter
    }

    fun setRootLayoutBackground(background: android.graphics.drawable.Drawable) {
        this.background = background
    }

    /** Closes the keyboard and drops the typed text. */
    fun hideInput() {
        hideKeyboard()
        onKeyboardHidden()
    }

    private fun inputMethodManager() = context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
}
