/*
 * Wraps a UserSearchPager as a zero-argument Kotlin function. Each invoke reads the pager's
 * current getCanLoadMore value, so the list view's load-more stream can query it. getName,
 * getOwner and getSignature supply reflection metadata naming canLoadMore.
 */
package app.follow.item;

import kotlin.reflect.KDeclarationContainer;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.FunctionReference;
import kotlin.jvm.internal.Reflection;

public final class CanLoadMoreChecker extends FunctionReference implements Function0 {
    public CanLoadMoreChecker(UserSearchPager repo) {
        super(0, repo);
    }

    public Boolean invoke() {
        return invokeBoolean();
    }

    public final boolean invokeBoolean() {
        return ((UserSearchPager) this.receiver).getCanLoadMore();
    }

    public final String getName() {
        return "canLoadMore";
    }

    public final KDeclarationContainer getOwner() {
        return Reflection.getOrCreateKotlinClass(UserSearchPager.class);
    }

    public final String getSignature() {
        return "canLoadMore()Z";
    }
}
