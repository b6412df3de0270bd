/*
 * Keeps one process-wide session id in a volatile static string, generated by SearchUtils. The id
 * starts empty, so the first getSessionId call logs an error and creates one. renewSessionId
 * replaces it unconditionally, and later reads return that new id.
 */
package lanbevio.search.core;

import search.helpers.ErrorReporter;
import search.helpers.SearchUtils;

import kotlin.jvm.internal.Intrinsics;

public final class SessionManager {
    public static final SessionManager instance = new SessionManager();
    public static final String TAG;
    public static volatile String sessionId = "";

    static {
        String simpleName = instance.getClass().getSimpleName();
        Intrinsics.checkExpressionValueIsNotNull(simpleName, "LanbevioSessionManager.javaClass.simpleName");
        TAG = simpleName;
    }

    public static String getSessionId() {
        if (sessionId.length() == 0) {
            ErrorReporter.logErrorTagged(TAG, "session id 异常， 新建session id " + sessionId);
            sessionId = SearchUtils.INSTANCE.generateId();
        }
        return sessionId;
    }

    public final void renewSessionId() {
        sessionId = SearchUtils.INSTANCE.generateId();
    }
}
