/*
 * Function object that passes each bottom offset it receives, unchanged, to the presenter's
 * layoutBubble.
 */
package search.result.note

internal class BottomOffsetForwarder
  (
  private val receiver: NoteListPresenter
) : (Int) -> Unit
{

    fun forwardBottomOffset(offset: Int)
    {
        receiver.layoutBubble(offset)
    }

    /** Invoke this object as a function. */
    override fun invoke(offset: Int) = forwardBottomOffset(offset)

}
