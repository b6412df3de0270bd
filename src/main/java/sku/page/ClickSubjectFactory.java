/*
 * Supplies a string PublishSubject from the SKU module's createSimilarItemsSubject(); after
 * DoubleCheck caching, the same subject goes to the controller and to getEvents().
 */
package sku.page;

import static dagger.internal.Preconditions.checkNotNull;

import dagger.internal.Factory;
import sku.page.SkuBuilder.SkuModule;
import io.reactivex.subjects.PublishSubject;

public final class ClickSubjectFactory implements Factory<PublishSubject<String>> {
  public final SkuModule module;

  public ClickSubjectFactory(SkuModule module) {
    this.module = module;
  }

  @Override
  public PublishSubject<String> get() {
    return provideClickSubject(module);
  }

  public static ClickSubjectFactory create(SkuModule module) {
    return new ClickSubjectFactory(module);
  }

  /**
   * Each direct call asks the module again; only the component's DoubleCheck wrapper keeps one
   * subject.
   */
  public static PublishSubject<String> provideClickSubject(SkuModule instance) {
    return checkNotNull(instance.createSimilarItemsSubject(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
