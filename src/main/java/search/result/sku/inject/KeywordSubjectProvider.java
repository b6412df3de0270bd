/*
 * Supplies the subject of (FilterActionEvent, String, Integer) triples from the module's
 * createTitleSubject(). It throws a NullPointerException with a fixed message if the module
 * returns null.
 */
package search.result.sku.inject;

import app.share.lanbevio.search.result.sku.inject.ResultSkuBuilder;
import search.result.feedback.FilterActionEvent;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import io.reactivex.subjects.Subject;
import kotlin.Triple;

public final class KeywordSubjectProvider implements Factory<Subject<Triple<FilterActionEvent, String, Integer>>> {
    public final ResultSkuBuilder.Module module;

    public KeywordSubjectProvider(ResultSkuBuilder.Module module) {
        this.module = module;
    }

    public static KeywordSubjectProvider create(ResultSkuBuilder.Module module) {
        return new KeywordSubjectProvider(module);
    }

    /**
     * The page's updateSortType field and getTitleSubject() get the same instance only because the
     * component caches this factory's result.
     */
    public static Subject<Triple<FilterActionEvent, String, Integer>> provideKeywordSubject(ResultSkuBuilder.Module module) {
        return (Subject)Preconditions.checkNotNull(module.createTitleSubject(), "Cannot return null from a non-@Nullable @Provides method");
    }

    @Override
    public Subject<Triple<FilterActionEvent, String, Integer>> get() {
        return provideKeywordSubject(this.module);
    }
}
