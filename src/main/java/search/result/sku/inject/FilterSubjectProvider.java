/*
 * Supplies the subject carrying (FilterActionEvent, SkuFilterOption, Boolean) triples, obtained
 * from the module's createPairSubject(). It throws a NullPointerException with a fixed message if
 * the module returns null.
 */
package search.result.sku.inject;

import app.share.lanbevio.search.result.sku.inject.ResultSkuBuilder;
import search.result.feedback.FilterActionEvent;
import app.search.goods.sku.SkuFilterOption;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import io.reactivex.subjects.Subject;
import kotlin.Triple;

public final class FilterSubjectProvider implements Factory<Subject<Triple<FilterActionEvent, SkuFilterOption, Boolean>>> {
    public final ResultSkuBuilder.Module module;

    public FilterSubjectProvider(ResultSkuBuilder.Module module) {
        this.module = module;
    }

    public static FilterSubjectProvider create(ResultSkuBuilder.Module module) {
        return new FilterSubjectProvider(module);
    }

    /**
     * Each call goes back to the module. The page's selectFilterItem field and getToggleSubject()
     * share one instance only because the component caches this result.
     */
    public static Subject<Triple<FilterActionEvent, SkuFilterOption, Boolean>> provideFilterSubject(ResultSkuBuilder.Module module) {
        return (Subject)Preconditions.checkNotNull(module.createPairSubject(), "Cannot return null from a non-@Nullable @Provides method");
    }

    @Override
    public Subject<Triple<FilterActionEvent, SkuFilterOption, Boolean>> get() {
        return provideFilterSubject(this.module);
    }
}
