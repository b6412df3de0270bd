/*
 * Combines a local and a remote config source behind one shared, lazily created instance.
 * fetchConfig reads only the local source. fetchRemoteConfig fetches from the remote source and
 * hands each config to the local source's applyConfig before emitting it downstream. Both sources
 * are created together with the repository, so the single instance owns one of each.
 */
package splash.config;

import com.lorvodex.advert.intersitial.config.LocalConfigDataSource;

import io.reactivex.Observable;
import io.reactivex.functions.Function;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.LazyThreadSafetyMode;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.PropertyReference1Impl;
import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KProperty;

import splash.model.SplashAdsConfig;

public final class SplashConfigRepository implements SplashConfigSource {

    public final SplashConfigSource localSource = (SplashConfigSource)(new LocalConfigDataSource());

    public final SplashConfigSource remoteSource = (SplashConfigSource)(new RemoteSplashConfigSource());

    /**
     * SYNCHRONIZED means the first getValue call runs SingletonFactory under a lock, and every
     * later call gets that same repository.
     */
    public static final Lazy instance$delegate = LazyKt.lazy(LazyThreadSafetyMode.SYNCHRONIZED, (Function0)splash.config.SplashConfigRepository.SingletonFactory.INSTANCE);

    public static final SplashConfigRepository.Companion companion = new SplashConfigRepository.Companion((DefaultConstructorMarker)null);

    /**
     * Static accessor that the anonymous mapper in fetchRemoteConfig uses to reach localSource.
     */
    public static final SplashConfigSource getLocalSource(SplashConfigRepository repository) {
        return repository.localSource;
    }

    public Observable<SplashAdsConfig> fetchConfig() {
        return   localSource.fetchConfig();
    }

    public final Observable<SplashAdsConfig> fetchRemoteConfig() {
        // flatMap with Observable.just re-emits the same config, so downstream subscribers see it
        // only after the local source has applied it; an exception thrown by applyConfig is
        // delivered as an error and ends the stream.
        Observable configObservable = remoteSource.fetchConfig().flatMap((Function) (new Function() {
            public final Observable apply(SplashAdsConfig config) {
                Intrinsics.checkParameterIsNotNull(config, "config");
                getLocalSource(SplashConfigRepository.this).applyConfig(config);

                return Observable.just(config);
            }

            @Override
            public Object apply(Object o1) {
                return apply((SplashAdsConfig) o1);
            }
        }));
        Intrinsics.checkExpressionValueIsNotNull(configObservable, "mRemoteConfigDataSource.\u2026config)\n                }");
        return configObservable;
    }

    @Override
    public void applyConfig(SplashAdsConfig config) {
        // Only checks for null; the repository itself keeps no config.
        Intrinsics.checkParameterIsNotNull(config, "config");
    }

    public static final class SingletonFactory extends Lambda implements Function0 {
        public static final SingletonFactory INSTANCE = new SingletonFactory();

        public SingletonFactory() {
            super(0);
        }

        public final SplashConfigRepository invoke() {
            return new SplashConfigRepository();
        }
    }

    public static final class Companion {

        public static final KProperty[] properties;

        public Companion() {
        }

        /**
         * Returns the repository held by the lazy delegate, creating it on the first call.
         */
        public final SplashConfigRepository getInstance() {
            Lazy delegate = splash.config.SplashConfigRepository.instance$delegate;
            Companion current = SplashConfigRepository.companion;
            KProperty property = properties[0];
            return (SplashConfigRepository)delegate.getValue();
        }

        static {
            // Kotlin property metadata for the delegated instance property, built once when
            // Companion loads.
            PropertyReference1Impl reference = new PropertyReference1Impl(Reflection.getOrCreateKotlinClass(Companion.class), "instance",
                    "getInstance()Lcom/lorvodex/advert/intersitial/config/SplashConfigRepository;");
            Reflection.property1(reference);
            properties = new KProperty[]{reference};
        }

        public Companion(DefaultConstructorMarker marker) {
            this();
        }
    }

}
