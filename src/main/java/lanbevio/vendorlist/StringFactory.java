/*
 * Supplies the String that the controller stores as intentGoodId, read from the scope module's
 * getIntentKeyword() and cached per component.
 */
package lanbevio.vendorlist;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class StringFactory implements Factory<String> {
  public final VendorListBuilder.VendorListScope module;

  public StringFactory(VendorListBuilder.VendorListScope module) {
    this.module = module;
  }

  @Override
  public String get() {
    return provideString(module);
  }

  public static String provideString(VendorListBuilder.VendorListScope instance) {
    // A null keyword throws a NullPointerException with this message; an empty string passes
    // through.
    return Preconditions.checkNotNull(instance.getIntentKeyword(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static StringFactory create(VendorListBuilder.VendorListScope module) {
    return new StringFactory(module);
  }
}
