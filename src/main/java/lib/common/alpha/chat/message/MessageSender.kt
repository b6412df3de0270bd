/*
 * The state lives in an object, so the draft and the last comment sent last as long as the
 * process, until they are overwritten.
 */
package lib.common.alpha.chat.message

/**
 * The room's comment box state: the draft kept while the input dialog is closed, and the last
 * comment sent, so that the same text is not sent twice in a row.
 */
object MessageSender {
    private var draft = ""
    private var lastSent: String? = null

    fun saveDraft(text: String) {
        draft = text
    }

    fun getDraft(): String = draft

    /** Runs onSend (and remembers text) unless text equals the last comment sent; else onRepeat. */
    fun sendIfNotRepeated(text: String, onSend: () -> Unit, onRepeat: () -> Unit) {
        // Only an exact match counts: "hi" and then "hi " both send. lastSent is set before onSend
        // runs, so a send that fails still blocks the same text.
        if (text == lastSent) {
            onRepeat()
            return
        }
        lastSent = text
        onSend()
    }
}
