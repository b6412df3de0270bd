/*
 * Dagger component that builds a TagFilterPresenter from the binder module and fills an
 * SkuActionController with it plus values pulled from TagFilterDependencies. Callers go through
 * builder(), supply both the module and the dependencies, then call build(). The constructor wires
 * a cached presenter provider, and inject() copies the presenter and five dependency values onto
 * the controller through TagFilterMembersInjector.
 */
package sku.topinfo;

import com.lorvodex.foundation.framework.v2.XhsActivity;

import javax.inject.Provider;

import com.lorvodex.foundation.framework.v2.PresenterInjector;
import lanbevio.sku.page.SkuDataModel;
import lanbevio.sku.page.SkuTrackHelper;
import sku.topinfo.TagFilterModule.TagFilterBinderBuilder;
import sku.topinfo.TagFilterModule.TagFilterComponentContract;
import sku.topinfo.TagFilterModule.TagFilterDependencies;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import io.reactivex.subjects.PublishSubject;

public final class DaggerTagFilterComponent implements TagFilterComponentContract {
    public final TagFilterDependencies dependencies;
    /**
     * Wrapped in DoubleCheck, so the first get() creates the presenter through the module and
     * every later get() on this component returns that same instance.
     */
    private Provider<TagFilterPresenter> presenterProvider;

    public static final class Builder {
        private TagFilterBinderBuilder module;
        private TagFilterDependencies dependency;

        private Builder() {
        }

        public Builder module(TagFilterBinderBuilder tagFilterBinderBuilder) {
            this.module = (TagFilterBinderBuilder) Preconditions.checkNotNull(tagFilterBinderBuilder);
            return this;
        }

        public Builder dependency(TagFilterDependencies tagFilterDependencies) {
            this.dependency = (TagFilterDependencies) Preconditions.checkNotNull(tagFilterDependencies);
            return this;
        }

        /**
         * Fails with IllegalStateException if module or dependency was never set; passing null to
         * either setter already fails earlier with NullPointerException.
         */
        public TagFilterComponentContract build() {
            Preconditions.checkBuilderRequirement(this.module, TagFilterBinderBuilder.class);
            Preconditions.checkBuilderRequirement(this.dependency, TagFilterDependencies.class);
            return new DaggerTagFilterComponent(this.module, this.dependency);
        }
    }

    private DaggerTagFilterComponent(TagFilterBinderBuilder tagFilterBinderBuilder, TagFilterDependencies tagFilterDependencies) {
        this.dependencies = tagFilterDependencies;
        initialize(tagFilterBinderBuilder, tagFilterDependencies);
    }

    public static Builder builder() {
        return new Builder();
    }

    private void initialize(TagFilterBinderBuilder tagFilterBinderBuilder, TagFilterDependencies tagFilterDependencies) {
        // Only the module feeds the presenter; the dependencies are read later, at injection time,
        // from the stored field.
        this.presenterProvider = DoubleCheck.provider(TagFilterPresenterFactory.create(tagFilterBinderBuilder));
    }

    public void inject(SkuActionController skuActionController) {
        injectMembers(skuActionController);
    }

    /**
     * Each dependency getter is called anew on every injection; a null from any of them throws
     * NullPointerException with the given message, leaving fields set by earlier lines in place.
     */
    private SkuActionController injectMembers(SkuActionController skuActionController) {
        PresenterInjector.injectPresenter(skuActionController, this.presenterProvider.get());
        TagFilterMembersInjector.setActivity(skuActionController, (XhsActivity) Preconditions.checkNotNull(this.dependencies.activity(), "Cannot return null from a non-@Nullable component method"));
        TagFilterMembersInjector.setDelegate(skuActionController, (SkuDataModel) Preconditions.checkNotNull(this.dependencies.getDataModel(), "Cannot return null from a non-@Nullable component method"));
        TagFilterMembersInjector.setPresenter(skuActionController, (SkuTrackHelper) Preconditions.checkNotNull(this.dependencies.getTrackHelper(), "Cannot return null from a non-@Nullable component method"));
        TagFilterMembersInjector.setTitle(skuActionController, (String) Preconditions.checkNotNull(this.dependencies.getIntentAwardId(), "Cannot return null from a non-@Nullable component method"));
        TagFilterMembersInjector.setEvents(skuActionController, (PublishSubject) Preconditions.checkNotNull(this.dependencies.getEvents(), "Cannot return null from a non-@Nullable component method"));
        return skuActionController;
    }
}
