/*
 * Dagger provider for the item update stream, whose Triple carries a position supplier, the
 * SearchRecommendUserBean and an extra object; get reads the stream from the module through
 * provideUpdateObservable, and the component wraps the result of create in DoubleCheck so the
 * controller receives the module's stream.
 */
package recommend.user;

import lanbevio.search.model.SearchRecommendUserBean;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import io.reactivex.Observable;
import kotlin.Triple;
import kotlin.jvm.functions.Function0;

public final class UpdateObservableFactory implements Factory<Observable<Triple<Function0<Integer>, SearchRecommendUserBean, Object>>> {
    public final RecommendUserBuilder.RecommendUserModule module;

    public UpdateObservableFactory(RecommendUserBuilder.RecommendUserModule module) {
        this.module = module;
    }

    @Override
    public Observable<Triple<Function0<Integer>, SearchRecommendUserBean, Object>> get() {
        return provideUpdateObservable(this.module);
    }

    public static UpdateObservableFactory create(RecommendUserBuilder.RecommendUserModule module) {
        return new UpdateObservableFactory(module);
    }

    public static Observable<Triple<Function0<Integer>, SearchRecommendUserBean, Object>> provideUpdateObservable(RecommendUserBuilder.RecommendUserModule instance) {
        // Throws NullPointerException with this message if the module returns null.
        return (Observable) Preconditions.checkNotNull(instance.getUpdateObservable(), "Cannot return null from a non-@Nullable @Provides method");
    }
}
