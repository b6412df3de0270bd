/*
 * Holds one process-wide PublishSubject of keyword strings, created once in the static initializer
 * and reached through the singleton's getter; a subscriber receives only the strings emitted after
 * it subscribes.
 */
package lanbevio.search.core;

import android.annotation.SuppressLint;
import android.app.Application;

import io.reactivex.subjects.PublishSubject;

import kotlin.jvm.internal.Intrinsics;

@SuppressLint({"StaticFieldLeak"})
public final class KeywordStream {
    public static final KeywordStream instance = new KeywordStream();
    public static final PublishSubject<String> keywordSubject;

    static {
        PublishSubject<String> subject = PublishSubject.create();
        Intrinsics.checkExpressionValueIsNotNull(subject, "PublishSubject.create<String>()");
        keywordSubject = subject;
    }

    public final PublishSubject<String> getKeywordSubject() {
        return keywordSubject;
    }

    // Only checks that app is non-null; nothing is stored and nothing else happens.
    public final void attach(Application app) {
        Intrinsics.checkParameterIsNotNull(app, "app");
    }
}
