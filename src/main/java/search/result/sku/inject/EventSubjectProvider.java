package search.result.sku.inject;

import search.result.feedback.FilterActionEvent;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import io.reactivex.subjects.Subject;

/**
 * Backs both the page's showGoodsFilterWindow field and the component's getActionSubject().
 * module.createActionSubject() runs on each get(), and the component keeps the first result. Null
 * throws NullPointerException.
 */
public final class EventSubjectProvider implements Factory<Subject<FilterActionEvent>> {
    public final ResultSkuComponent.Module module;

    public EventSubjectProvider(ResultSkuComponent.Module module) {
        this.module = module;
    }

    public static EventSubjectProvider create(ResultSkuComponent.Module module) {
        return new EventSubjectProvider(module);
    }

    public static Subject<FilterActionEvent> provideEventSubject(ResultSkuComponent.Module module) {
        return (Subject)Preconditions.checkNotNull(module.createActionSubject(), "Cannot return null from a non-@Nullable @Provides method");
    }

    @Override
    public Subject<FilterActionEvent> get() {
        return provideEventSubject(this.module);
    }
}
