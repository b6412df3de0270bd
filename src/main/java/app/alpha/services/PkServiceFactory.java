/*
 * Produces the PK service for AlphaServiceLocator's lazy delegate: the no-argument invoke looks up
 * AlphaPKService in the shared ServiceLocator. The delegate runs it on first access through
 * INSTANCE.
 */
package app.alpha.services;

import com.lorvodex.alpha.api.service.AlphaPKService;

import app.share.provider.lookup.ServiceLocator;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class PkServiceFactory extends Lambda<AlphaPKService> implements Function0<AlphaPKService> {
    public static final PkServiceFactory INSTANCE = new PkServiceFactory();

    public PkServiceFactory() {
        super(0);
    }

    @Override
    public final AlphaPKService invoke() {
        return ServiceLocator.get(AlphaPKService.class);
    }
}
