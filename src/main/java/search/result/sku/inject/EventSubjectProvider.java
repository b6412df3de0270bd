/*
 * Supplies the page's FilterActionEvent subject from the module's createActionSubject(), throwing
 * a NullPointerException on a null result.
 */
package search.result.sku.inject;

import app.share.lanbevio.search.result.sku.inject.ResultSkuBuilder;
import search.result.feedback.FilterActionEvent;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import io.reactivex.subjects.Subject;

public final class EventSubjectProvider implements Factory<Subject<FilterActionEvent>> {
    public final ResultSkuBuilder.Module module;

    public EventSubjectProvider(ResultSkuBuilder.Module module) {
        this.module = module;
    }

    public static EventSubjectProvider create(ResultSkuBuilder.Module module) {
        return new EventSubjectProvider(module);
    }

    /**
     * Calls the module each time; the component's DoubleCheck wrapper makes it one instance per
     * component, shared by showGoodsFilterWindow and getActionSubject().
     */
    public static Subject<FilterActionEvent> provideEventSubject(ResultSkuBuilder.Module module) {
        return (Subject)Preconditions.checkNotNull(module.createActionSubject(), "Cannot return null from a non-@Nullable @Provides method");
    }

    @Override
    public Subject<FilterActionEvent> get() {
        return provideEventSubject(this.module);
    }
}
