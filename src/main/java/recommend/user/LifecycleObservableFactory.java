/*
 * Dagger provider that hands out the lifecycle event stream stored in a RecommendUserModule; get
 * delegates to the static provideLifecycleObservable, and RecommendUserComponentImpl wraps the
 * result of create in DoubleCheck, so one component reads the stream once.
 */
package recommend.user;

import app.modules.theme.lifecycle.ActivityLifecycle.LifecycleEvent;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import io.reactivex.Observable;
import kotlin.Pair;

public final class LifecycleObservableFactory implements Factory<Observable<Pair<LifecycleEvent, Integer>>> {
    public final RecommendUserBuilder.RecommendUserModule module;

    public LifecycleObservableFactory(RecommendUserBuilder.RecommendUserModule module) {
        this.module = module;
    }

    @Override
    public Observable<Pair<LifecycleEvent, Integer>> get() {
        return provideLifecycleObservable(this.module);
    }

    public static LifecycleObservableFactory create(RecommendUserBuilder.RecommendUserModule module) {
        return new LifecycleObservableFactory(module);
    }

    public static Observable<Pair<LifecycleEvent, Integer>> provideLifecycleObservable(RecommendUserBuilder.RecommendUserModule instance) {
        // Throws NullPointerException with this message if the module returns null.
        return (Observable) Preconditions.checkNotNull(instance.getLifecycleObservable(), "Cannot return null from a non-@Nullable @Provides method");
    }
}
