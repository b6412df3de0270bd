/*
 * Every call makes a new RichTextFormatter, and the text, which may be null, is passed to it as
 * given.
 */
package app.share.alpha.util

import android.content.Context
import lib.common.richtext.emoji.format.RichTextFormatter

/** Text of the room's guide dialogs, with its emoji codes turned into emoji (RichTextFormatter). */
object TextParser {
    fun parse(context: Context, text: String?): CharSequence = RichTextFormatter(context).format(context, text)
}
