/*
 * Consumer of FollowResult values that ignores every value it receives.
 */
package app.search.result.track

import app.share.entities.FollowResult
import io.reactivex.functions.Consumer

object NoOpEventConsumer : Consumer<FollowResult> {
    override fun accept(t: FollowResult) {}
}
