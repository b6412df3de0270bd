package com.lorvodex.alpha.audience;

import o.a.i0.g_2;

import p.q_2;
import p.z.b.a;

/**
 * Runs the optional callback on any error, ignoring which error occurred; a null callback makes it
 * a no-op.
 */
public final class AlphaAudiencePresenterErrorCallbackConsumer<T> implements g_2<Throwable> {
    public final a callback;

    public AlphaAudiencePresenterErrorCallbackConsumer(a function0) {
        this.callback = function0;
    }

    @Override
    public final void accept(Throwable th) {
        a function0 = this.callback;
        if (function0 != null) {
            q_2 unit = (q_2) function0.invoke();
        }
    }
}
