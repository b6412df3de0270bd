/*
 * Adapts a Kotlin zero-argument function returning Boolean into a Lambda of arity 0, whose invoke
 * and invokeBoolean both call the wrapped action and return its result.
 */
package app.search.result.track;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class BooleanAction extends Lambda<Boolean> implements Function0<Boolean> {

    private final Function0<Boolean> action;

    public BooleanAction(Function0<Boolean> action) {
        super(0);
        this.action = action;
    }

    @Override
    public Boolean invoke() {
        return invokeBoolean();
    }

    public final boolean invokeBoolean() {
        return action.invoke();
    }
}
