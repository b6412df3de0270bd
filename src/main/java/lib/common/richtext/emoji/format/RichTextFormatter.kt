/*
 * Scans the text once, left to right. Each bracketed code found in EMOJIS becomes its emoji, and
 * everything else is copied character by character into a SpannableStringBuilder. A null text
 * gives an empty result.
 */
package lib.common.richtext.emoji.format

import android.content.Context
import android.text.SpannableStringBuilder

/**
 * Turns the emoji codes of comment text ("[smile]", see EMOJIS) into the emoji they name; other
 * text, and unknown codes, stay as they are.
 */
class RichTextFormatter(context: Context) {

    fun format(context: Context, text: String?): CharSequence {
        val result = SpannableStringBuilder()
        if (text == null) {
            return result
        }
        var index = 0
        while (index < text.length) {
            // Only the nearest ']' after a '[' is tried, so a code can neither nest nor contain
            // ']'.
            val close = if (text[index] == '[') text.indexOf(']', index) else -1
            // In "[x][smile]", "[x]" is not a code, so "[" is copied and scanning goes on from "x"
            // until "[smile]" matches.
            val emoji = if (close > index) EMOJIS[text.substring(index, close + 1)] else null
            if (emoji != null) {
                result.append(emoji)
                index = close + 1
            } else {
                // Unmatched brackets are kept one char at a time, so "[[smile]" keeps the first
                // "[" and then matches the code.
                result.append(text[index])
                index++
            }
        }
        return result
    }

    /**
     * linkedMapOf keeps the listed order when the map is iterated.
     */
    companion object {
        /** Emoji codes and the emoji they stand for, in the order the emoji panel lists them. */
        @JvmField
        val EMOJIS: Map<String, String> = linkedMapOf(
                "[smile]" to "\uD83D\uDE0A",
                "[laugh]" to "\uD83D\uDE02",
                "[love]" to "\uD83D\uDE0D",
                "[wink]" to "\uD83D\uDE09",
                "[cool]" to "\uD83D\uDE0E",
                "[cry]" to "\uD83D\uDE2D",
                "[angry]" to "\uD83D\uDE20",
                "[surprise]" to "\uD83D\uDE2E",
                "[think]" to "\uD83E\uDD14",
                "[clap]" to "\uD83D\uDC4F",
                "[thumbsup]" to "\uD83D\uDC4D",
                "[heart]" to "\u2764\uFE0F",
                "[fire]" to "\uD83D\uDD25",
                "[gift]" to "\uD83C\uDF81",
                "[rose]" to "\uD83C\uDF39",
                "[party]" to "\uD83C\uDF89"
        )
    }
}
