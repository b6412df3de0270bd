package nearby.recommend;

import m.c.Factory;
import m.c.Preconditions;

public final class KeyboardSubjectFactory implements Factory<o.a.q0.f<Boolean>> {
    public final RecommendBuilder.Module module;

    public KeyboardSubjectFactory(RecommendBuilder.Module module) {
        this.module = module;
    }

    public static KeyboardSubjectFactory create(RecommendBuilder.Module module) {
        return new KeyboardSubjectFactory(module);
    }

    /**
     * Returns module.createVisibilitySubject(). This factory keeps nothing, so each get() asks the
     * module again; a null result fails here.
     */
    public static o.a.q0.f<Boolean> provideKeyboardSubject(RecommendBuilder.Module module) {
        return (o.a.q0.f) Preconditions.checkNotNull(module.createVisibilitySubject(), "Cannot return null from a non-@Nullable @Provides method");
    }

    @Override
    public o.a.q0.f<Boolean> get() {
        return provideKeyboardSubject(this.module);
    }
}
