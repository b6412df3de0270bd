/*
 * Turns a UserItemActionConsumer into a one-argument Kotlin function that receives user-row taps.
 * invoke casts the argument to UserItemActionData, hands it to the receiver's accept and returns
 * Unit. The overridden name, owner and signature let Kotlin reflection identify accept as the
 * referenced method.
 */
package app.search.user;

import kotlin.Unit;
import kotlin.reflect.KDeclarationContainer;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.FunctionReference;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Reflection;

public final class UserClickConsumer extends FunctionReference implements Function1 {
    public UserClickConsumer(UserItemActionConsumer userItemActionConsumer) {
        // Arity 1 matches accept's one parameter; the consumer is kept as the receiver and cast
        // back in callAccept.
        super(1, userItemActionConsumer);
    }

    @Override // kotlin.jvm.internal.CallableReference
    public final String getName() {
        return "accept";
    }

    @Override // kotlin.jvm.internal.CallableReference
    public final KDeclarationContainer getOwner() {
        return Reflection.getOrCreateKotlinClass(UserItemActionConsumer.class);
    }

    @Override // kotlin.jvm.internal.CallableReference
    public final String getSignature() {
        return "accept(Lcom/lorvodex/lanbevio/search/result/user/recommend/user/UserItemActionData;)V";
    }

    @Override // kotlin.jvm.functions.Function1
    public Object invoke(Object userItemActionData) {
        callAccept((UserItemActionData) userItemActionData);
        return Unit.INSTANCE;
    }

    public final void callAccept(UserItemActionData userItemActionData) {
        // Rejects a null event with an exception naming p1 before calling accept.
        Intrinsics.checkParameterIsNotNull(userItemActionData, "p1");
        ((UserItemActionConsumer) this.receiver).accept(userItemActionData);
    }
}
