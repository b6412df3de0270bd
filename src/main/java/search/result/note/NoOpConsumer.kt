package search.result.note

import app.share.entities.FollowResult

/**
 * Discards every FollowResult it receives, so invoking it has no effect.
 */
internal object NoOpConsumer : (FollowResult) -> Unit
{
    /** Invoke this object as a function. */
    override fun invoke(result: FollowResult)
    {
    }
}
