/*
 * Singleton Kotlin one-argument function that BagGiftManager.consumeGift hands to
 * GoodsTracker.sendGiftMsg. It writes one of two log lines under the name AlphaBagGiftManager.
 */
package alpha.gift.dispatch;

import app.alpha.utils.AlphaLogger;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

/* Logs whether sending a bag gift succeeded. */
public final class SendResultLogger extends Lambda implements Function1 {
    public static final SendResultLogger INSTANCE = new SendResultLogger();

    public SendResultLogger() {
        super(1);
    }

    @Override
    public Object invoke(Object obj) {
        // The argument must be a non-null Boolean: null throws NullPointerException on unboxing
        // and other types throw ClassCastException. The result is always Unit.
        invoke(((Boolean) obj).booleanValue());
        return Unit.INSTANCE;
    }

    public final void invoke(boolean success) {
        if (success) {
            AlphaLogger.INSTANCE.log("AlphaBagGiftManager", null, "send bag gift sucess");
        } else {
            AlphaLogger.INSTANCE.log("AlphaBagGiftManager", null, "send bag gift fail");
        }
    }
}
