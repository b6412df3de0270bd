/*
 * Builds the dependency graph for one SubTagController. A SubTagHolder module supplies the
 * presenter and adapter, and a SubTagDependency supplies the click subject, track helper, tag
 * stream and session state. The Builder needs both parts before build. After that, inject writes
 * every field the controller reads in onAttach, so it must run before the controller attaches.
 */
package app.search.result.subtag;

import com.lorvodex.redview.multiadapter.MultiTypeAdapter;

import javax.inject.Provider;

import com.lorvodex.foundation.framework.v2.PresenterInjector;
import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

public final class DaggerSubTagComponent implements SubTagBuilder.SubTagComponent {
  public final SubTagBuilder.SubTagDependency dependencies;

  /**
   * Presenter and adapter providers are set once in initialize and reused by every inject call on
   * this component.
   */
  public Provider<ResultNoteSubTagPresenter> presenterProvider;

  public Provider<MultiTypeAdapter> adapterProvider;

  public DaggerSubTagComponent(SubTagBuilder.SubTagHolder module, SubTagBuilder.SubTagDependency dependencies) {
    this.dependencies = dependencies;
    initialize(module, dependencies);
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * DoubleCheck caches the first value, so module.presenter() and module.adapter() run at most
   * once per component. Every injected controller gets the same presenter and adapter instances.
   */
  public final void initialize(SubTagBuilder.SubTagHolder module, SubTagBuilder.SubTagDependency dependencies) {

    this.presenterProvider =
        DoubleCheck.provider(PresenterProvider.create(module));
    this.adapterProvider =
        DoubleCheck.provider(AdapterProvider.create(module));
  }

  @Override
  public void inject(SubTagController controller) {
    injectSubTagController(controller);
  }

  /**
   * The presenter is set through PresenterInjector and the rest through SubTagControllerInjector.
   * Each dependency getter is null-checked, and a null fails injection with a NullPointerException
   * part way, leaving later fields unset.
   */
  public final SubTagController injectSubTagController(SubTagController instance) {
    PresenterInjector.injectPresenter(instance, this.presenterProvider.get());
    SubTagControllerInjector.setSubTagClickSubject(instance, Preconditions.checkNotNull(dependencies.getSubTagClickSubject(), "Cannot return null from a non-@Nullable component method"));
    SubTagControllerInjector.setAdapter(instance, this.adapterProvider.get());
    SubTagControllerInjector.setTrackHelper(instance, Preconditions.checkNotNull(dependencies.getSubTagPageComponent(), "Cannot return null from a non-@Nullable component method"));
    SubTagControllerInjector.setSecondaryTagDataObservable(instance, Preconditions.checkNotNull(dependencies.getFilterTagStream(), "Cannot return null from a non-@Nullable component method"));
    SubTagControllerInjector.setResultNoteModel(instance, Preconditions.checkNotNull(dependencies.getModel(), "Cannot return null from a non-@Nullable component method"));
    return instance;
  }

  public static final class Builder {
    public SubTagBuilder.SubTagHolder module;

    public SubTagBuilder.SubTagDependency dependencies;

    public Builder() {}

    /**
     * checkBuilderRequirement throws an IllegalStateException when setModule or setDependencies
     * was never called, naming the missing class.
     */
    public SubTagBuilder.SubTagComponent build() {
      Preconditions.checkBuilderRequirement(module, SubTagBuilder.SubTagHolder.class);
      Preconditions.checkBuilderRequirement(dependencies, SubTagBuilder.SubTagDependency.class);
      return new DaggerSubTagComponent(module, dependencies);
    }

    /**
     * Both setters reject null at once and return the builder for chaining.
     */
    public Builder setModule(SubTagBuilder.SubTagHolder module) {
      this.module = Preconditions.checkNotNull(module);
      return this;
    }

    public Builder setDependencies(SubTagBuilder.SubTagDependency dependencies) {
      this.dependencies = Preconditions.checkNotNull(dependencies);
      return this;
    }
  }
}
