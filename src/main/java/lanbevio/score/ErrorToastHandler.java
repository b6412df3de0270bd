/*
 * Error callback for score submissions that ignores the throwable and shows the server-unavailable
 * toast; a single shared instance is created when the class loads.
 */
package lanbevio.score;

import com.lorvodex.lanbevio.R;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;
import widgets.toast.ToastUtils;

public final class ErrorToastHandler extends Lambda implements Function1
{
    public static final ErrorToastHandler INSTANCE;
    
    public ErrorToastHandler() {
        super(1);
    }
    
    public final void invoke(final Throwable it) {
        ToastUtils.show(R.string.lanbevio_server_unavailable);
    }
    
    @Override
    public Object invoke(final Object o) {
        // Casts the untyped argument, so anything that is not a Throwable raises
        // ClassCastException.
        this.invoke((Throwable) o);
        return Unit.INSTANCE;
    }
    
    static {
        INSTANCE = new ErrorToastHandler();
    }
}
