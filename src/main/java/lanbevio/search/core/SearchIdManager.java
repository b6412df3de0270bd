/*
 * Holds one process-wide root search id in a volatile static string, so a write by setRootSearchId
 * is visible to readers on other threads. The getter returns the id even when it is empty, only
 * logging an error tagged with the class's simple name.
 */
package lanbevio.search.core;

import search.helpers.ErrorReporter;

import kotlin.jvm.internal.Intrinsics;

public final class SearchIdManager {
    public static final SearchIdManager instance = new SearchIdManager();
    public static final String TAG;
    public static volatile String rootSearchId = "";

    static {
        String simpleName = instance.getClass().getSimpleName();
        Intrinsics.checkExpressionValueIsNotNull(simpleName, "LanbevioSearchIdManager.javaClass.simpleName");
        TAG = simpleName;
    }

    public final String getRootSearchId() {
        if (rootSearchId.length() == 0) {
            ErrorReporter.logErrorTagged(TAG, "rootSearchId is empty");
        }
        return rootSearchId;
    }

    public final void setRootSearchId(String searchId) {
        Intrinsics.checkParameterIsNotNull(searchId, "searchId");
        rootSearchId = searchId;
    }
}
