package search.result.note

internal class BottomOffsetForwarder
  (
  private val receiver: NoteListPresenter
) : (Int) -> Unit
{

    // Passes the offset unchanged to the presenter's bottom float view setter.
    fun forwardBottomOffset(it: Int)
    {
        receiver.layoutBubble(it)
    }

    /** Invoke this object as a function. */
    override fun invoke(p1: Int) = forwardBottomOffset(p1)

}
