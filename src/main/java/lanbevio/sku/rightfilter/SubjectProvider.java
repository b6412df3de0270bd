/*
 * Supplies the BehaviorSubject from a RightFilterBuilder.Module. The component caches it and hands
 * the same subject to both the tag-group adapter and the controller.
 */
package lanbevio.sku.rightfilter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import io.reactivex.subjects.BehaviorSubject;

public final class SubjectProvider implements Factory<BehaviorSubject<Object>> {
    public final RightFilterBuilder.Module module;

    public SubjectProvider(RightFilterBuilder.Module module) {
        this.module = module;
    }

    @Override
    public BehaviorSubject<Object> get() {
        return provideSubject(module);
    }

    public static SubjectProvider create(RightFilterBuilder.Module module) {
        return new SubjectProvider(module);
    }

    public static BehaviorSubject<Object> provideSubject(RightFilterBuilder.Module instance) {
        // Reads module.getSubject() on every call. The DoubleCheck wrapper is what makes the
        // adapter and controller share one subject. Null throws NullPointerException with this
        // message.
        return Preconditions.checkNotNull(instance.getSubject(), "Cannot return null from a non-@Nullable @Provides method");
    }
}
