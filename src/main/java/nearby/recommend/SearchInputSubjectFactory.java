package nearby.recommend;

import m.c.Factory;
import m.c.Preconditions;

public final class SearchInputSubjectFactory implements Factory<o.a.q0.c_2<String>> {
    public final RecommendBuilder.Module module;

    public SearchInputSubjectFactory(RecommendBuilder.Module module) {
        this.module = module;
    }

    public static SearchInputSubjectFactory create(RecommendBuilder.Module module) {
        return new SearchInputSubjectFactory(module);
    }

    /**
     * Returns module.createEventSubject(). This factory keeps nothing, so each get() asks the
     * module again; a null result fails at this check.
     */
    public static o.a.q0.c_2<String> provideSearchInputSubject(RecommendBuilder.Module module) {
        return (o.a.q0.c_2) Preconditions.checkNotNull(module.createEventSubject(), "Cannot return null from a non-@Nullable @Provides method");
    }

    @Override
    public o.a.q0.c_2<String> get() {
        return provideSearchInputSubject(this.module);
    }
}
