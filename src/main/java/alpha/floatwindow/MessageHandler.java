/*
 * Adapts a Kotlin function to Android's Handler.Callback: each Message is passed to the function,
 * whose result must be a non-null Boolean.
 */
package alpha.floatwindow;

import android.os.Handler;
import android.os.Message;

import androidx.annotation.NonNull;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

public final class MessageHandler implements Handler.Callback {
    public final Function1 callback;

    public MessageHandler(Function1 callback) {
        this.callback = callback;
    }

    public final boolean handleMessage(@NonNull Message message) {
        Object result = callback.invoke(message);
        Intrinsics.checkExpressionValueIsNotNull(result, "invoke(...)");
        // True tells the Handler the message is handled; a non-Boolean result throws
        // ClassCastException here.
        return (Boolean) result;
    }
}
