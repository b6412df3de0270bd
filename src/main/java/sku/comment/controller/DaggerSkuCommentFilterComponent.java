/*
 * Builds a comment filter controller from a module and a parent component, then fills its fields.
 * The Builder's build() throws when either part was never set, and the constructor turns the
 * module into a cached presenter provider. inject sets the presenter first and then the activity,
 * data model and track helper. Each of those three is read from the parent component on every
 * inject call and checked for null.
 */
package sku.comment.controller;

import lanbevio.sku.page.SkuDataModel;
import lanbevio.sku.page.SkuTrackHelper;
import app.modules.foundation.framework.base.ControllerInjector;
import com.lorvodex.foundation.framework.v2.XhsActivity;
import javax.inject.Provider;
import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

/* Dagger component that wires the comment filter controller with its presenter and parent dependencies. */
public final class DaggerSkuCommentFilterComponent implements SkuCommentFilterBuilder.Component {
    public final SkuCommentFilterBuilder.ParentComponent parentComponent;
    /**
     * DoubleCheck caches the presenter, so the first get() creates it and each later injection
     * through this component receives that same instance.
     */
    public Provider<SkuCommentFilterPresenter> presenterProvider;

    public DaggerSkuCommentFilterComponent(SkuCommentFilterBuilder.Module module, SkuCommentFilterBuilder.ParentComponent parentComponent) {
        this.parentComponent = parentComponent;
        initialize(module, parentComponent);
    }

    public static Builder builder() {
        return new Builder();
    }

    public final void initialize(SkuCommentFilterBuilder.Module module, SkuCommentFilterBuilder.ParentComponent parentComponent) {
        // The presenter factory depends only on the module; parent-component values are fetched
        // later, at injection time.
        presenterProvider = DoubleCheck.provider(SkuCommentFilterPresenterFactory.create(module));
    }

    @Override
    public void inject(SkuCommentFilterController controller) {
        injectSkuCommentFilterController(controller);
    }

    public final SkuCommentFilterController injectSkuCommentFilterController(SkuCommentFilterController controller) {
        // This relies on presenterProvider having been set by initialize, which the constructor
        // runs before any inject call is possible.
        ControllerInjector.injectPresenter(controller, presenterProvider.get());
        XhsActivity activity = parentComponent.activity();
        // A null from the parent component throws NullPointerException with this message, so the
        // controller is never left with a null activity.
        Preconditions.checkNotNull(activity, "Cannot return null from a non-@Nullable component method");
        SkuCommentFilterControllerInjector.injectActivity(controller, activity);
        SkuDataModel dataModel = parentComponent.dataModel();
        Preconditions.checkNotNull(dataModel, "Cannot return null from a non-@Nullable component method");
        SkuCommentFilterControllerInjector.injectDataModel(controller, dataModel);
        SkuTrackHelper trackHelper = parentComponent.trackHelper();
        Preconditions.checkNotNull(trackHelper, "Cannot return null from a non-@Nullable component method");
        SkuCommentFilterControllerInjector.injectTrackHelper(controller, trackHelper);
        return controller;
    }

    public static final class Builder {
        public SkuCommentFilterBuilder.Module module;
        public SkuCommentFilterBuilder.ParentComponent parentComponent;

        public Builder() {}

        public Builder module(SkuCommentFilterBuilder.Module module) {
            // A null argument throws immediately here, not later in build().
            Preconditions.checkNotNull(module);
            this.module = module;
            return this;
        }

        public Builder parentComponent(SkuCommentFilterBuilder.ParentComponent parentComponent) {
            Preconditions.checkNotNull(parentComponent);
            this.parentComponent = parentComponent;
            return this;
        }

        public SkuCommentFilterBuilder.Component build() {
            // If module(...) was never called, this throws IllegalStateException naming the
            // missing class, and likewise for the parent component on the next line.
            Preconditions.checkBuilderRequirement(module, SkuCommentFilterBuilder.Module.class);
            Preconditions.checkBuilderRequirement(parentComponent, SkuCommentFilterBuilder.ParentComponent.class);
            return new DaggerSkuCommentFilterComponent(module, parentComponent);
        }
    }
}
