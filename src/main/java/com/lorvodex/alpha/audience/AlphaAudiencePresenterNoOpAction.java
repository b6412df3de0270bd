/*
 * One shared no-argument function that does nothing and returns Unit. It can serve wherever a
 * non-null Function0 callback is required.
 */
package com.lorvodex.alpha.audience;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class AlphaAudiencePresenterNoOpAction extends Lambda<Unit> implements Function0<Unit> {
    public static final AlphaAudiencePresenterNoOpAction INSTANCE = new AlphaAudiencePresenterNoOpAction();

    public AlphaAudiencePresenterNoOpAction() {
        super(0);
    }

    @Override
    public Unit invoke() {
        return Unit.INSTANCE;
    }
}
