/*
 * Builds the easter egg component from a module and a dependency object, then fills an
 * EasterEggController from them. The Builder collects both and build() fails if either was never
 * set. The constructor keeps the dependency and wraps the module's presenter in a DoubleCheck
 * provider, so the presenter is fetched once and reused. The accessors and
 * injectEasterEggController read each value from the dependency on every call and throw
 * NullPointerException if it returns null.
 */
package lanbevio.result.easteregg;

import com.lorvodex.foundation.framework.v2.XhsActivity;

import com.lorvodex.foundation.framework.v2.PresenterInjector;

import lanbevio.search.model.OneBoxItem;

import search.result.convert.FollowEventData;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;
import io.reactivex.subjects.PublishSubject;
import io.reactivex.subjects.Subject;

public final class DaggerEasterEggComponent implements EasterEggBuilder.EasterEggComponent {
  /**
   * Not cached: every accessor and every injection asks it again, so each call sees whatever it
   * returns at that moment.
   */
  public final EasterEggBuilder.EasterEggDependency dependencies;

  /**
   * Set only in initialize, so it is non-null by the time the constructor returns. DoubleCheck
   * keeps the first presenter, so every controller injected by this component gets the same
   * instance.
   */
  public Provider<EasterEggPresenter> provideEasterEggPresenterProvider;

  public DaggerEasterEggComponent(EasterEggBuilder.EasterEggInteractor module, EasterEggBuilder.EasterEggDependency dependencies) {
    this.dependencies = dependencies;
    initialize(module, dependencies);
  }

  public static Builder builder() {
    return new Builder();
  }

  public final void initialize(final EasterEggBuilder.EasterEggInteractor module,
      final EasterEggBuilder.EasterEggDependency dependencies) {
    // The factory calls module.presenter() only on the first get(); later gets return that same
    // object.
    this.provideEasterEggPresenterProvider = DoubleCheck.provider(EasterEggPresenterFactory.create(module));
  }

  @Override
  public XhsActivity activity() {
    // A null from the dependency fails here, at the call, and is not passed on to the caller.
    return Preconditions.checkNotNull(dependencies.activity(), "Cannot return null from a non-@Nullable component method");
  }

  @Override
  public OneBoxItem.EasterEggData getEasterEggData() {
    return Preconditions.checkNotNull(dependencies.getEasterEggData(), "Cannot return null from a non-@Nullable component method");
  }

  @Override
  public Subject<FollowEventData> getActionSubject() {
    return Preconditions.checkNotNull(dependencies.getActionSubject(), "Cannot return null from a non-@Nullable component method");
  }

  @Override
  public PublishSubject<Boolean> getHighLightSubject() {
    return Preconditions.checkNotNull(dependencies.getHighLightSubject(), "Cannot return null from a non-@Nullable component method");
  }

  @Override
  public void inject(EasterEggController controller) {
    injectEasterEggController(controller);
  }

  /**
   * Injects the presenter first, then activity, highlight subject, data and action subject. Any
   * null from the dependency throws and leaves the later fields unset. Returns the same instance
   * it was given.
   */
  public final EasterEggController injectEasterEggController(EasterEggController instance) {
    // The first call anywhere in the component creates the presenter; every later call reuses it.
    PresenterInjector.injectPresenter(instance, provideEasterEggPresenterProvider.get());
    EasterEggInjector.injectActivity(instance, Preconditions.checkNotNull(
            dependencies.activity(), "Cannot return null from a non-@Nullable component method")
    );
    EasterEggInjector.injectHighLightAnimationSubject(instance, Preconditions.checkNotNull(
            dependencies.getHighLightSubject(), "Cannot return null from a non-@Nullable component method")
    );
    EasterEggInjector.injectEasterEgg(instance, Preconditions.checkNotNull(
            dependencies.getEasterEggData(), "Cannot return null from a non-@Nullable component method")
    );
    EasterEggInjector.injectActionSubject(instance, Preconditions.checkNotNull(
            dependencies.getActionSubject(), "Cannot return null from a non-@Nullable component method")
    );
    return instance;
  }

  public static final class Builder {
    public EasterEggBuilder.EasterEggInteractor module;

    public EasterEggBuilder.EasterEggDependency dependency;

    public Builder() {}

    /**
     * Rejects null at once, so a bad argument fails here rather than later in build().
     */
    public Builder setModule(EasterEggBuilder.EasterEggInteractor module) {
      this.module = Preconditions.checkNotNull(module);
      return this;
    }

    public Builder setDependency(EasterEggBuilder.EasterEggDependency dependency) {
      this.dependency = Preconditions.checkNotNull(dependency);
      return this;
    }

    /**
     * Both setters must have been called before this.
     */
    public EasterEggBuilder.EasterEggComponent build() {
      // Throws IllegalStateException naming the missing class when setModule was never called;
      // setDependency is checked the same way on the next line.
      Preconditions.checkBuilderRequirement(module, EasterEggBuilder.EasterEggInteractor.class);
      Preconditions.checkBuilderRequirement(dependency, EasterEggBuilder.EasterEggDependency.class);
      return new DaggerEasterEggComponent(module, dependency);
    }
  }
}
