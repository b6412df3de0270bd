/*
 * Provides the PublishSubject<String> from module.createEventSubject(). The component memoizes it
 * and exposes it only through queryRelay(), not through any SearchController field.
 */
package nearby.recommend;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import io.reactivex.subjects.PublishSubject;

public final class SearchInputSubjectFactory implements Factory<PublishSubject<String>> {
    public final RecommendBuilder.Module module;

    public SearchInputSubjectFactory(RecommendBuilder.Module module) {
        this.module = module;
    }

    public static SearchInputSubjectFactory create(RecommendBuilder.Module module) {
        return new SearchInputSubjectFactory(module);
    }

    public static PublishSubject<String> provideSearchInputSubject(RecommendBuilder.Module module) {
        // A null result throws NullPointerException with this message instead of being injected.
        return (PublishSubject) Preconditions.checkNotNull(module.createEventSubject(), "Cannot return null from a non-@Nullable @Provides method");
    }

    @Override
    public PublishSubject<String> get() {
        return provideSearchInputSubject(this.module);
    }
}
