/*
 * RxJava consumer that accepts any value and discards it.
 */
package app.search.result.track

import io.reactivex.functions.Consumer

object IgnoreConsumer : Consumer<Any> {
    override fun accept(t: Any) {}
}
