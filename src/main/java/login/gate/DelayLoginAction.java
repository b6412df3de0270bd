/*
 * A LoginGuard that opens the in-app login page for a given login source. It keeps the Context
 * only through a WeakReference, so holding this object does not keep that Context alive. If the
 * Context has been collected by the time openLogin runs, nothing opens. isLoggedIn defers to
 * AccountManager.
 */
package login.gate;

import android.content.Context;

import com.lorvodex.android.xhscomm.router.Routers;
import com.lorvodex.pages.DelayLoginPage;
import com.lorvodex.pages.PageExtensionsKt;

import java.lang.ref.WeakReference;

import account.AccountManager;

import kotlin.jvm.internal.Intrinsics;

/**
 * desc:应用内登录
 * <p>
 * 功能：跳转应用内登录页
 *
 */
public final class DelayLoginAction implements LoginGuard {
    public final int loginSource;
    public WeakReference<Context> contextRef;

    public DelayLoginAction(Context context, int loginSource) {
        Intrinsics.checkParameterIsNotNull(context, "context");
        this.contextRef = new WeakReference<Context>(context);
        this.loginSource = loginSource;
    }

    @Override
    public void openLogin() {
        Context context = this.contextRef.get();
        if (context != null) {
            Intrinsics.checkExpressionValueIsNotNull(context, "weakContext.get() ?: return");
            // The page carries loginSource. Its URL and bundled form go to the router, which opens
            // the page with the recovered Context.
            DelayLoginPage delayLoginPage = new DelayLoginPage(this.loginSource);
            Routers.build(delayLoginPage.getUrl(), PageExtensionsKt.toBundle(delayLoginPage)).open(context);
        }
    }

    @Override
    public boolean isLoggedIn() {
        return AccountManager.isLoggedIn();
    }
}
