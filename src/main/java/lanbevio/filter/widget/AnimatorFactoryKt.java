/*
 * Creates an AnimatorController, runs the configuration lambda on it and returns a handle that is
 * not yet started; the caller starts it with start().
 */
package lanbevio.filter.widget;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class AnimatorFactoryKt {
    public static final AnimatorController.AnimatorHandle createAnimator(Function1<? super AnimatorController, Unit> function1) {
        AnimatorController animatorController = new AnimatorController();
        function1.invoke(animatorController);
        return new AnimatorController.AnimatorHandle(animatorController);
    }
}
