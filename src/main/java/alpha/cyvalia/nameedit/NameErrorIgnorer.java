/*
 * Error consumer that drops every Throwable; NameEditPresenter uses it so a failing name stream
 * ends quietly instead of reaching RxJava's global handler.
 */
package alpha.cyvalia.nameedit;

import io.reactivex.functions.Consumer;

public final class NameErrorIgnorer<T> implements Consumer<Throwable> {
    public static final NameErrorIgnorer INSTANCE = new NameErrorIgnorer<>();

    public final void ignore(Throwable throwable) {
    }

    @Override
    public void accept(Throwable throwable) {
        ignore(throwable);
    }
}
