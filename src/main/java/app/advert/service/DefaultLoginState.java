/*
 * Delegates to AccountManager: isAllowed checks activation and isLogin checks logged-in state.
 */
package app.advert.service;

import account.AccountManager;

public final class DefaultLoginState implements LoginState {
    @Override
    public boolean isAllowed() {
        return AccountManager.isActivated();
    }

    @Override
    public boolean isLogin() {
        return AccountManager.isLoggedIn();
    }
}
