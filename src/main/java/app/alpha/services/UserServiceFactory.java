/*
 * Produces the user service for AlphaServiceLocator's lazy delegate: the no-argument invoke looks
 * up AlphaUserService in the shared ServiceLocator. The delegate runs it on first access through
 * the shared INSTANCE.
 */
package app.alpha.services;

import com.lorvodex.alpha.api.service.AlphaUserService;

import app.share.provider.lookup.ServiceLocator;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class UserServiceFactory extends Lambda<AlphaUserService> implements Function0<AlphaUserService> {
    public static final UserServiceFactory INSTANCE = new UserServiceFactory();

    public UserServiceFactory() {
        super(0);
    }

    @Override
    public final AlphaUserService invoke() {
        return ServiceLocator.get(AlphaUserService.class);
    }
}
