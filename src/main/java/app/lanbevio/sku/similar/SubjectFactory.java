/*
 * Supplies the Observer of strings that is injected as the controller's similar id observer, taken
 * from SimilarItemsModule.getSimilarItemsObserver(). A null observer throws a NullPointerException
 * with the fixed message. SkuGoodsComponent caches it with DoubleCheck, so one observer is shared
 * by every injection.
 */
package app.lanbevio.sku.similar;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import io.reactivex.Observer;

public final class SubjectFactory implements Factory<Observer<String>> {
    public final SimilarItemsBuilder.SimilarItemsModule module;

    public SubjectFactory(SimilarItemsBuilder.SimilarItemsModule module) {
        this.module = module;
    }

    @Override
    public Observer<String> get() {
        return provideSubject(module);
    }

    public static SubjectFactory create(SimilarItemsBuilder.SimilarItemsModule module) {
        return new SubjectFactory(module);
    }

    public static Observer<String> provideSubject(SimilarItemsBuilder.SimilarItemsModule instance) {
        return Preconditions.checkNotNull(instance.getSimilarItemsObserver(), "Cannot return null from a non-@Nullable @Provides method");
    }
}
