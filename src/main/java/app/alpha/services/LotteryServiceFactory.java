/*
 * Produces the lottery service for AlphaServiceLocator's lazy delegate: the no-argument invoke
 * looks up AlphaLotteryService in the shared ServiceLocator. The delegate runs it on first access
 * through the shared INSTANCE.
 */
package app.alpha.services;

import com.lorvodex.alpha.api.service.AlphaLotteryService;

import app.share.provider.lookup.ServiceLocator;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class LotteryServiceFactory extends Lambda<AlphaLotteryService> implements Function0<AlphaLotteryService> {
    public static final LotteryServiceFactory INSTANCE = new LotteryServiceFactory();

    public LotteryServiceFactory() {
        super(0);
    }

    @Override
    public final AlphaLotteryService invoke() {
        return ServiceLocator.get(AlphaLotteryService.class);
    }
}
