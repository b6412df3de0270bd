package com.lorvodex.alpha.audience;

import p.q_2;
import p.z.b.a;
import p.z.c.o_2;

/**
 * Shared action that does nothing, used where a callback is required but no work is needed.
 */
public final class AlphaAudiencePresenterNoOpAction extends o_2 implements a<q_2> {
    public static final AlphaAudiencePresenterNoOpAction INSTANCE = new AlphaAudiencePresenterNoOpAction();

    public AlphaAudiencePresenterNoOpAction() {
        super(0);
    }

    @Override
    public q_2 invoke() {
        return q_2.a;
    }
}
