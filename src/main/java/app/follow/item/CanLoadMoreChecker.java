package app.follow.item;

import p.d0.KDeclarationContainer;
import p.z.b.Function0;
import p.z.c.FunctionReference;
import p.z.c.Reflection;

/**
 * Bound reference to the given pager's canLoadMore. The pager is queried on every invoke, so the
 * result follows the pager's current state.
 */
public final class CanLoadMoreChecker extends FunctionReference implements Function0<Boolean> {
    public CanLoadMoreChecker(UserSearchPager repo) {
        super(0, repo);
    }

    public Boolean invoke() {
        return invokeBoolean();
    }

    public final boolean invokeBoolean() {
        return ((UserSearchPager) this.receiver).canLoadMore();
    }

    public final String getName() {
        return "canLoadMore";
    }

    public final KDeclarationContainer getOwner() {
        return Reflection.a(UserSearchPager.class);
    }

    /**
     * JVM descriptor: no arguments, boolean return.
     */
    public final String getSignature() {
        return "canLoadMore()Z";
    }
}
