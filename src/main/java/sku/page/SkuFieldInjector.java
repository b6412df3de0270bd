/*
 * Writes resolved dependencies straight into SkuPageController's fields, one static method per
 * field, each a plain assignment with no null check or copy. SkuComponentImpl calls these after
 * the presenter is injected; calling one again simply overwrites that field.
 */
package sku.page;

import com.lorvodex.foundation.framework.v2.XhsActivity;
import com.lorvodex.redview.multiadapter.MultiTypeAdapter;

import io.reactivex.Observable;
import io.reactivex.Observer;
import lanbevio.sku.page.SkuDataModel;
import lanbevio.sku.page.SkuTrackHelper;
import lanbevio.toolbar.ToolbarClickAction;
import lanbevio.toolbar.ToolbarUIState;
import io.reactivex.subjects.PublishSubject;

public final class SkuFieldInjector {
  public static void injectActivity(SkuPageController instance, XhsActivity activity) {
     instance.activity = activity;
  }

  public static void injectController(SkuPageController instance, SkuDataModel dataModel) {
     instance.dataModel = dataModel;
  }

  public static void injectLinker(SkuPageController instance, SkuTrackHelper trackHelper) {
     instance.trackHelper = trackHelper;
  }

  /**
   * The subject from createSimilarItemsSubject() lands in similarDialogConfirmSubject, the same
   * instance getEvents() returns.
   */
  public static void injectClickSubject(SkuPageController instance,
      PublishSubject<String> similarDialogConfirmSubject) {
     instance.similarDialogConfirmSubject = similarDialogConfirmSubject;
  }

  public static void injectAdapter(SkuPageController instance, MultiTypeAdapter adapter) {
     instance.adapter = adapter;
  }

  public static void injectAlphaObserver(SkuPageController instance,
      Observer<Float> toolbarAlphaChangeObserver) {
     instance.toolbarAlphaChangeObserver = toolbarAlphaChangeObserver;
  }

  public static void injectClickObservable(SkuPageController instance,
      Observable<ToolbarClickAction> toolbarClickActionObservable) {
     instance.toolbarClickActionObservable = toolbarClickActionObservable;
  }

  /**
   * Receives the value held in the component's clickObserverProvider.
   */
  public static void injectBtnStateObserver(SkuPageController instance,
      Observer<ToolbarUIState> toolbarUIStateObserver) {
     instance.toolbarUIStateObserver = toolbarUIStateObserver;
  }

  /**
   * The value stored as intentAwardId comes from the module's getAwardId() through PageIdFactory.
   */
  public static void injectPageId(SkuPageController instance, String pageId) {
     instance.intentAwardId = pageId;
  }
}
