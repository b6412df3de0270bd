/*
 * Holds the current account as static state that every caller shares. login and logout replace the
 * UserInfo and then push a status code on one PublishSubject, and the boolean queries re-read that
 * UserInfo on each call. The instance methods reach the same static state, and they read device
 * ids from AccountContext.provider to fill a request's common params.
 */
package account;

import java.util.Map;

import app.account.profile.UserInfo;
import io.reactivex.Observable;
import io.reactivex.subjects.PublishSubject;

/**
 * The signed-in account. Before login (and after logout) userInfo is an empty UserInfo (userid "",
 * sessionId ""). The account is activated once it holds a session, and logged in once that session
 * belongs to a user id. Login and logout are announced on getStatusObservable() as
 * STATUS_LOGIN / STATUS_LOGOUT.
 */
public final class AccountManager {
    public static final int STATUS_LOGIN = 1;
    public static final int STATUS_LOGOUT = 3;

    public static final AccountManager INSTANCE = new AccountManager();
    public static final AccountManager instance = INSTANCE;

    public static UserInfo userInfo = new UserInfo();
    /**
     * Being a PublishSubject, it replays nothing, so a new subscriber sees only the logins and
     * logouts that come after it subscribes.
     */
    private static final PublishSubject<Integer> status = PublishSubject.create();

    private AccountManager() {
    }

    public static UserInfo getUserInfo() {
        return userInfo;
    }

    public static UserInfo userInfo() {
        return userInfo;
    }

    public static void login(UserInfo info) {
        // The user is stored before the emit, so a subscriber reacting to STATUS_LOGIN already
        // sees the new user in getUserInfo().
        userInfo = info;
        status.onNext(STATUS_LOGIN);
    }

    public static void logout() {
        userInfo = new UserInfo();
        status.onNext(STATUS_LOGOUT);
    }

    public static boolean isActivated() {
        return userInfo.sessionId != null && !userInfo.sessionId.isEmpty();
    }

    public static boolean isLoggedIn() {
        return isActivated() && userInfo.userid != null && !userInfo.userid.isEmpty();
    }

    public static boolean isLogin() {
        return isLoggedIn();
    }

    public static boolean isCurrentUser(String userId) {
        // A null userId gives false. isLoggedIn() has already made sure userid is not null before
        // equals runs.
        return isLoggedIn() && userInfo.userid.equals(userId);
    }

    public static boolean isMe(String userId) {
        return isCurrentUser(userId);
    }

    public final Observable<Integer> getStatusObservable() {
        return status;
    }

    public final String getOaid() {
        DeviceIdProvider provider = AccountContext.provider;
        return provider == null ? "" : provider.getOAID();
    }

    public final String getTraceId() {
        DeviceIdProvider provider = AccountContext.provider;
        return provider == null ? "" : provider.getTraceId();
    }

    /** Puts the device ids into an API request's params and, with withSession, the session id too. */
    public final void addCommonParams(Map<String, String> params, boolean withSession) {
        DeviceIdProvider provider = AccountContext.provider;
        if (provider != null) {
            params.put("oaid", provider.getOAID());
            params.put("aaid", provider.getAAID());
            params.put("vaid", provider.getVAID());
        }
        // sid is added only when a session exists. Device id keys already in params are
        // overwritten by put.
        if (withSession && isActivated()) {
            params.put("sid", userInfo.sessionId);
        }
    }

    /**
     * Bit 1 of mask stands for an omitted withSession, which then becomes false; marker is not
     * read.
     */
    public static void addCommonParams$default(AccountManager manager, Map<String, String> params, boolean withSession, int mask, Object marker) {
        if ((mask & 1) != 0) {
            withSession = false;
        }
        manager.addCommonParams(params, withSession);
    }
}
