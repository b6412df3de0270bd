/*
 * Assembles what the page-score screen needs: each value the controller uses comes from one
 * page-score module through its own factory, and each factory is wrapped in DoubleCheck so that
 * its first successful result is cached and reused by later reads. The builder requires both a
 * module and a dependency before it constructs the component, and inject then fills a
 * ScoreController in a fixed order, presenter first. Because the providers are memoised, two
 * controllers injected from one component receive the same presenter, dialog and listener
 * instances.
 */
package lanbevio.score;

import com.lorvodex.lanbevio.pages.sku.entities.TagScoreInfo;
import com.lorvodex.foundation.framework.v2.XhsActivity;
import com.lorvodex.foundation.framework.v2.dialog.XhsBottomSheetDialog;

import javax.inject.Provider;

import app.torsavan.ScoreSourceType;
import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;
import com.lorvodex.foundation.framework.v2.PresenterInjector;

public final class ScoreComponentImpl implements PageScoreBuilder.PageScoreComponent {
    public Provider<ScorePagePresenter> presenterProvider;
    public Provider<XhsActivity> activityProvider;
    public Provider<XhsBottomSheetDialog> dialogProvider;
    public Provider<String> idProvider;
    public Provider<String> poiIdProvider;
    public Provider<ScoreSourceType> typeProvider;
    public Provider<String> nameProvider;
    public Provider<TagScoreInfo> tagScoreInfoProvider;
    public Provider<PageScoreListener> scoreCallbackProvider;
    
    /**
     * Providers are set up at construction, but nothing is fetched from the module until inject
     * runs.
     */
    public ScoreComponentImpl(PageScoreBuilder.PageScoreModule module, PageScoreBuilder.PageScoreDependency dependency) {
        this.initialize(module, dependency);
    }
    
    public static Builder builder() {
        return new Builder();
    }
    
    public final void initialize(final PageScoreBuilder.PageScoreModule module, final PageScoreBuilder.PageScoreDependency pageScoreDependency) {
        // DoubleCheck caches the first result that does not throw and uses locking for thread
        // safety; if the module method throws, nothing is cached and the next get calls it again.
        this.presenterProvider = DoubleCheck.provider((Provider<ScorePagePresenter>) PresenterFactory.create(module));
        this.activityProvider = DoubleCheck.provider((Provider<XhsActivity>) ActivityFactory.create(module));
        this.dialogProvider = DoubleCheck.provider((Provider<XhsBottomSheetDialog>) BottomSheetDialogFactory.create(module));
        this.idProvider = DoubleCheck.provider((Provider<String>) IdFactory.create(module));
        this.poiIdProvider = DoubleCheck.provider((Provider<String>) PoiIdFactory.create(module));
        this.typeProvider = DoubleCheck.provider((Provider<ScoreSourceType>) TypeFactory.create(module));
        this.nameProvider = DoubleCheck.provider((Provider<String>) NameFactory.create(module));
        this.tagScoreInfoProvider = DoubleCheck.provider((Provider<TagScoreInfo>) TagScoreInfoFactory.create(module));
        this.scoreCallbackProvider = DoubleCheck.provider((Provider<PageScoreListener>) ScoreCallbackFactory.create(module));
    }
    
    @Override
    public void inject(final ScoreController scoreController) {
        this.injectMembers(scoreController);
    }
    
    public final ScoreController injectMembers(final ScoreController scoreController) {
        // The presenter goes in first through the framework injector; the setters after it only
        // assign fields, and any null from a module method has already failed inside its factory.
        PresenterInjector.injectPresenter(scoreController, this.presenterProvider.get());
        ScoreController_MembersInjector.setActivity(scoreController, this.activityProvider.get());
        ScoreController_MembersInjector.setDialog(scoreController, this.dialogProvider.get());
        ScoreController_MembersInjector.setId(scoreController, this.idProvider.get());
        ScoreController_MembersInjector.setPoiId(scoreController, this.poiIdProvider.get());
        ScoreController_MembersInjector.setType(scoreController, this.typeProvider.get());
        ScoreController_MembersInjector.setName(scoreController, this.nameProvider.get());
        ScoreController_MembersInjector.setTagScoreInfo(scoreController, this.tagScoreInfoProvider.get());
        ScoreController_MembersInjector.setScoreCallback(scoreController, this.scoreCallbackProvider.get());
        return scoreController;
    }
    
    public static final class Builder
    {
        public PageScoreBuilder.PageScoreModule module;
        public PageScoreBuilder.PageScoreDependency dependency;
        
        public Builder module(final PageScoreBuilder.PageScoreModule module) {
            // Null is rejected at once with NullPointerException, so each builder field is either
            // unset or non-null.
            this.module = Preconditions.<PageScoreBuilder.PageScoreModule>checkNotNull(module);
            return this;
        }
        
        public Builder dependency(final PageScoreBuilder.PageScoreDependency dependency) {
            this.dependency = Preconditions.<PageScoreBuilder.PageScoreDependency>checkNotNull(dependency);
            return this;
        }
        
        public PageScoreBuilder.PageScoreComponent build() {
            // If either argument was never set, build throws IllegalStateException naming the
            // missing class.
            Preconditions.checkBuilderRequirement((Object)this.module, (Class)PageScoreBuilder.PageScoreModule.class);
            Preconditions.checkBuilderRequirement((Object)this.dependency, (Class)PageScoreBuilder.PageScoreDependency.class);
            return new ScoreComponentImpl(this.module, this.dependency);
        }
    }
}
