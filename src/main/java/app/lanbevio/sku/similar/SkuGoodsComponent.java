/*
 * Holds, for one SimilarItemsModule, a DoubleCheck-cached provider for each value that
 * SkuSimilarController needs, and pushes them into a controller on inject. Builder.build creates
 * the component, its constructor wires every provider through initialize, and then inject sets the
 * presenter and nine further fields. Because each provider caches its first result, the module's
 * methods run lazily on the first injection. Later injections from the same component get the same
 * instances.
 */
package app.lanbevio.sku.similar;

import androidx.fragment.app.FragmentActivity;

import com.lorvodex.lanbevio.pages.similarv3.SimilarItemsV3Dialog;
import com.lorvodex.lanbevio.pages.sku.entities.SkuPageInfoV3;
import com.lorvodex.lanbevio.pages.sku.entities.SkuRedHeartInfo;

import javax.inject.Provider;

import com.lorvodex.foundation.framework.v2.PresenterInjector;
import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;
import io.reactivex.Observer;

public final class SkuGoodsComponent implements SimilarItemsBuilder.SimilarItemsComponent {
    public Provider<SkuSimilarItemsPresenter> presenterProvider;

    public Provider<SkuPageInfoV3> skuPageInfoProvider;

    public Provider<SkuRedHeartInfo> redHeartInfoProvider;

    public Provider<FragmentActivity> activityProvider;

    public Provider<SimilarItemsV3Dialog> dialogProvider;

    public Provider<SkuGoodsStore> storeProvider;

    public Provider<String> goodsIdProvider;

    public Provider<String> sortProvider;

    public Provider<Observer<String>> subjectProvider;

    public Provider<SkuTrackHelper> trackHelperProvider;

    public SkuGoodsComponent(SimilarItemsBuilder.SimilarItemsModule module) {
        initialize(module);
    }

    public static Builder builder() {
        return new Builder();
    }

    @SuppressWarnings("unchecked")
    public final void initialize(final SimilarItemsBuilder.SimilarItemsModule module) {
        this.presenterProvider = DoubleCheck.provider(PresenterFactory.create(module));
        this.skuPageInfoProvider = DoubleCheck.provider(PageInfoFactory.create(module));
        this.redHeartInfoProvider = DoubleCheck.provider(RedHeartInfoFactory.create(module));
        this.activityProvider = DoubleCheck.provider(ActivityFactory.create(module));
        this.dialogProvider = DoubleCheck.provider(DialogFactory.create(module));
        this.storeProvider = DoubleCheck.provider(GoodsStoreFactory.create(module));
        this.goodsIdProvider = DoubleCheck.provider(GoodsIdFactory.create(module));
        this.sortProvider = DoubleCheck.provider(SortFactory.create(module));
        this.subjectProvider = DoubleCheck.provider(SubjectFactory.create(module));
        this.trackHelperProvider = DoubleCheck.provider(TrackHelperFactory.create(module));
    }

    @Override
    public void inject(SkuSimilarController skuSimilarController) {
        injectSkuSimilarController(skuSimilarController);
    }

    /**
     * Each get() here is the first access of its provider, so any factory whose module method
     * returns null throws at this point. That leaves the controller partly injected.
     */
    public final SkuSimilarController injectSkuSimilarController(SkuSimilarController instance) {
        PresenterInjector.injectPresenter(instance, presenterProvider.get());
        SkuSimilarInjector.setSkuPageInfoV3(instance, skuPageInfoProvider.get());
        SkuSimilarInjector.setRedHeartInfo(instance, redHeartInfoProvider.get());
        SkuSimilarInjector.setActivity(instance, activityProvider.get());
        SkuSimilarInjector.setDialog(instance, dialogProvider.get());
        SkuSimilarInjector.setDataModel(instance, storeProvider.get());
        SkuSimilarInjector.setIntentGoodId(instance, goodsIdProvider.get());
        // The controller's award id comes from sortProvider, which SortFactory fills from
        // module.getAwardId().
        SkuSimilarInjector.setIntentAwardId(instance, sortProvider.get());
        SkuSimilarInjector.setSimilarIdObserver(instance, subjectProvider.get());
        SkuSimilarInjector.setTrackHelper(instance, trackHelperProvider.get());
        return instance;
    }

    /**
     * Collects the single required module before build(). There are no other settings.
     */
    public static final class Builder {
        public SimilarItemsBuilder.SimilarItemsModule module;

        public Builder() {
        }

        public Builder setModule(SimilarItemsBuilder.SimilarItemsModule module) {
            // A null module is rejected here with a NullPointerException, not deferred to build().
            this.module = (SimilarItemsBuilder.SimilarItemsModule) Preconditions.checkNotNull(module);
            return this;
        }

        public SimilarItemsBuilder.SimilarItemsComponent build() {
            // Throws IllegalStateException if setModule was never called.
            Preconditions.checkBuilderRequirement(module, SimilarItemsBuilder.SimilarItemsModule.class);
            return new SkuGoodsComponent(module);
        }
    }
}
