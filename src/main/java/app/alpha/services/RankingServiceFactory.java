/*
 * Produces the ranking service for AlphaServiceLocator's lazy delegate: the no-argument invoke
 * looks up AlphaRankingService in the shared ServiceLocator. The delegate runs it on first access
 * through the shared INSTANCE.
 */
package app.alpha.services;

import com.lorvodex.alpha.api.service.AlphaRankingService;

import app.share.provider.lookup.ServiceLocator;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class RankingServiceFactory extends Lambda<AlphaRankingService> implements Function0<AlphaRankingService> {
    public static final RankingServiceFactory INSTANCE = new RankingServiceFactory();

    public RankingServiceFactory() {
        super(0);
    }

    @Override
    public final AlphaRankingService invoke() {
        return ServiceLocator.get(AlphaRankingService.class);
    }
}
