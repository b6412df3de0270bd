/*
 * Receives each role that AccountHolder's subject emits and calls every registered listener in
 * order, on the emitting thread. It reads the list at delivery time, so listeners added after
 * subscribing still get later roles.
 */
package app.alpha.admin;

import java.util.Iterator;

import app.module.alpha.role.UserRole;
import io.reactivex.functions.Consumer;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class RoleChangeConsumer<T> implements Consumer<UserRole> {

    public static final RoleChangeConsumer INSTANCE = new RoleChangeConsumer();

    public final void dispatchRole(UserRole it) {
        Iterator<Function1<? super UserRole, Unit>> iterator =
            AccountHolder.getRoleListeners(AccountHolder.instance).iterator();

        while (iterator.hasNext()) {
            Function1<? super UserRole, Unit> listener = iterator.next();
            listener.invoke(it);
        }
    }

    @Override
    public void accept(UserRole role) {
        dispatchRole(role);
    }

}
