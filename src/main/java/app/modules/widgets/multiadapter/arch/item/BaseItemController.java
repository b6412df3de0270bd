/*
 * Lets item controller subclasses receive each row update in bind: onBindData is final and
 * forwards the position supplier, item and payloads unchanged, so bind runs once per update while
 * the controller is attached.
 */
package app.modules.widgets.multiadapter.arch.item;

import kotlin.jvm.functions.Function0;

/** An item controller whose rows bind through {@link #bind} (the other name of onBindData). */
public abstract class BaseItemController<P, C, L, D> extends ItemController<P, C, L, D> {

    @Override
    public final void onBindData(Function0<Integer> position, D data, Object payloads) {
        bind(position, data, payloads);
    }

    public abstract void bind(Function0<Integer> position, D data, Object payloads);
}
