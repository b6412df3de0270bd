/*
 * Supplies the SkuVendorInfo subject from the scope module's createSubject(); since the component
 * caches it, the controller's vendorClickSubject and getClickSubject() return one shared instance.
 */
package lanbevio.vendorlist;

import com.lorvodex.lanbevio.pages.sku.entities.SkuVendorInfo;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import io.reactivex.subjects.Subject;

public final class SkuSubjectFactory implements Factory<Subject<SkuVendorInfo>> {
  public final VendorListBuilder.VendorListScope module;

  public SkuSubjectFactory(VendorListBuilder.VendorListScope module) {
    this.module = module;
  }

  @Override
  public Subject<SkuVendorInfo> get() {
    return provideSubject(module);
  }

  public static Subject<SkuVendorInfo> provideSubject(VendorListBuilder.VendorListScope instance) {
    // A null subject throws a NullPointerException with this message, so subscribers never receive
    // a null subject.
    return Preconditions.checkNotNull(instance.createSubject(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static SkuSubjectFactory create(VendorListBuilder.VendorListScope module) {
    return new SkuSubjectFactory(module);
  }
}
