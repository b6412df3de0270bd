package app.lanbevio.sku.similar;

import m.c.Factory;
import m.c.Preconditions;
import o.a.x;

/**
 * Supplies the module's getSimilarItemsObserver(), which the component injects as the similar id
 * observer.
 */
public final class SubjectFactory implements Factory<x<String>> {
    public final SimilarItemsBuilder.SimilarItemsModule module;

    public SubjectFactory(SimilarItemsBuilder.SimilarItemsModule module) {
        this.module = module;
    }

    @Override
    public x<String> get() {
        return provideSubject(module);
    }

    public static SubjectFactory create(SimilarItemsBuilder.SimilarItemsModule module) {
        return new SubjectFactory(module);
    }

    public static x<String> provideSubject(SimilarItemsBuilder.SimilarItemsModule instance) {
        return Preconditions.a(instance.getSimilarItemsObserver(), "Cannot return null from a non-@Nullable @Provides method");
    }
}
