/*
 * Exposes the module's createVisibilitySubject() as a Dagger Factory of Subject<Boolean>. The
 * component memoizes it, so the controller's showKeyboardSubject and dismissSignal() share one
 * subject.
 */
package nearby.recommend;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import io.reactivex.subjects.Subject;

public final class KeyboardSubjectFactory implements Factory<Subject<Boolean>> {
    public final RecommendBuilder.Module module;

    public KeyboardSubjectFactory(RecommendBuilder.Module module) {
        this.module = module;
    }

    public static KeyboardSubjectFactory create(RecommendBuilder.Module module) {
        return new KeyboardSubjectFactory(module);
    }

    public static Subject<Boolean> provideKeyboardSubject(RecommendBuilder.Module module) {
        // A null result from the module throws NullPointerException rather than being injected.
        return (Subject) Preconditions.checkNotNull(module.createVisibilitySubject(), "Cannot return null from a non-@Nullable @Provides method");
    }

    @Override
    public Subject<Boolean> get() {
        return provideKeyboardSubject(this.module);
    }
}
