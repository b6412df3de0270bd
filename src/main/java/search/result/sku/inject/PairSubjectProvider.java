/*
 * Supplies the subject of (SearchGoodsItem, Integer) pairs from the module's
 * createRedirectSubject(), failing with a NullPointerException when the module returns null.
 */
package search.result.sku.inject;

import app.share.lanbevio.search.result.sku.inject.ResultSkuBuilder;
import lanbevio.search.model.SearchGoodsItem;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import io.reactivex.subjects.Subject;
import kotlin.Pair;

public final class PairSubjectProvider implements Factory<Subject<Pair<SearchGoodsItem, Integer>>> {
    public final ResultSkuBuilder.Module module;

    public PairSubjectProvider(ResultSkuBuilder.Module module) {
        this.module = module;
    }

    public static PairSubjectProvider create(ResultSkuBuilder.Module module) {
        return new PairSubjectProvider(module);
    }

    /**
     * The component caches the result, so the page's clickSkuItemSubject field and clickStream()
     * receive the same subject. Items pushed on one side reach subscribers of the other.
     */
    public static Subject<Pair<SearchGoodsItem, Integer>> providePairSubject(ResultSkuBuilder.Module module) {
        return (Subject)Preconditions.checkNotNull(module.createRedirectSubject(), "Cannot return null from a non-@Nullable @Provides method");
    }

    @Override
    public Subject<Pair<SearchGoodsItem, Integer>> get() {
        return providePairSubject(this.module);
    }
}
