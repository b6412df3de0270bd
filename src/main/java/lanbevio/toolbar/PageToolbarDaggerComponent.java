/*
 * Dagger component that builds the toolbar presenter and fills a PageToolbarController's injected
 * fields. It is created through Builder, which needs both a ToolbarScope module and a
 * ToolbarDependency. The module supplies the presenter. The dependency object supplies the
 * activity, the alpha and UI-state streams and the click observer. inject must run before the
 * controller attaches, because its bind methods read these fields.
 */
package lanbevio.toolbar;

import javax.inject.Provider;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import com.lorvodex.foundation.framework.v2.PresenterInjector;

public final class PageToolbarDaggerComponent implements ToolbarBuilder.ToolbarComponent {
    public final ToolbarBuilder.ToolbarDependency dependencies;

    /**
     * DoubleCheck memoizes the factory, so every controller injected by this component gets the
     * same presenter, which is created on first use.
     */
    public Provider<PageToolbarPresenter> presenterProvider;

    private PageToolbarDaggerComponent(
        ToolbarBuilder.ToolbarScope module,
        ToolbarBuilder.ToolbarDependency dependencies) {
        this.dependencies = dependencies;
        initialize(module, dependencies);
    }

    public static Builder builder() {
        return new Builder();
    }

    public final void initialize(final ToolbarBuilder.ToolbarScope module, final ToolbarBuilder.ToolbarDependency dependencies) {
        this.presenterProvider = DoubleCheck.provider(PagePresenterProvider.create(module));
    }

    @Override
    public void inject(PageToolbarController controller) {
        injectController(controller);
    }

    public final PageToolbarController injectController(PageToolbarController controller) {
        // The presenter is set first, then the four dependency values. If any of them returns
        // null, a NullPointerException is thrown and the fields after it stay unset.
        PresenterInjector.injectPresenter(controller, presenterProvider.get());
        PageToolbarInjector.setActivity(controller, Preconditions.checkNotNull(dependencies.activity(), "Cannot return null from a non-@Nullable component method"));
        PageToolbarInjector.setAlphaChangeObservable(controller, Preconditions.checkNotNull(dependencies.alphaChangeObservable(), "Cannot return null from a non-@Nullable component method"));
        PageToolbarInjector.setToolbarClickObserver(controller, Preconditions.checkNotNull(dependencies.toolbarClickObserver(), "Cannot return null from a non-@Nullable component method"));
        // toolbarIconState supplies the controller's toolbarUIState field.
        PageToolbarInjector.setToolbarUIState(controller, Preconditions.checkNotNull(dependencies.toolbarIconState(), "Cannot return null from a non-@Nullable component method"));
        return controller;
    }

    public static final class Builder {
        public ToolbarBuilder.ToolbarScope module;

        public ToolbarBuilder.ToolbarDependency dependencies;

        private Builder() {
        }

        public Builder module(ToolbarBuilder.ToolbarScope module) {
            // Null is rejected as soon as it is supplied, not at build time.
            this.module = Preconditions.checkNotNull(module);
            return this;
        }

        public Builder dependencies(ToolbarBuilder.ToolbarDependency dependencies) {
            this.dependencies = Preconditions.checkNotNull(dependencies);
            return this;
        }

        public ToolbarBuilder.ToolbarComponent build() {
            // A builder missing either part throws IllegalStateException here instead of producing
            // a component.
            Preconditions.checkBuilderRequirement(module, ToolbarBuilder.ToolbarScope.class);
            Preconditions.checkBuilderRequirement(dependencies, ToolbarBuilder.ToolbarDependency.class);
            return new PageToolbarDaggerComponent(module, dependencies);
        }
    }
}
