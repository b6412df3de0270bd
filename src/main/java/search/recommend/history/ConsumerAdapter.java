/*
 * Adapts a Kotlin one-argument function to an RxJava Consumer so that Kotlin function objects can
 * be passed as subscribe callbacks.
 */
package search.recommend.history;

import io.reactivex.functions.Consumer;

import kotlin.jvm.functions.Function1;

public final class ConsumerAdapter implements Consumer {
    public final Function1 function;

    public ConsumerAdapter(Function1 function1) {
        super();
        this.function = function1;
    }

    /**
     * Any value the function returns is discarded, since Consumer.accept returns nothing.
     */
    @Override
    final public void accept(Object value) {
        this.function.invoke(value);
    }


}
