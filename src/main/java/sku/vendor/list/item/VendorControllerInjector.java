/*
 * Holds the static setter the component uses to give VendorListController its click subject.
 */
package sku.vendor.list.item;

import com.lorvodex.lanbevio.pages.sku.entities.SkuVendorInfo;

import dagger.MembersInjector;

import io.reactivex.subjects.Subject;

public final class VendorControllerInjector implements MembersInjector<VendorListController> {

  public static void injectClickNoteSubject(VendorListController instance, Subject<SkuVendorInfo> clickNoteSubject) {
    // This replaces any earlier subject; onAttach reads this field, so it must be set before
    // attach.
    instance.clickNoteSubject = clickNoteSubject;
  }

  // Members are set through injectClickNoteSubject by the component.
  @Override
  public void injectMembers(VendorListController instance) {
  }

}
