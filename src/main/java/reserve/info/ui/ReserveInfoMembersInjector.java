/*
 * Writes the controller's context, adapter and reserve info fields from three providers, in that
 * order, each time injectMembers runs. The static inject methods each assign one field without a
 * null check. ReserveInfoComponentImpl calls them directly as well.
 */
package reserve.info.ui;

import android.content.Context;

import com.lorvodex.redview.multiadapter.MultiTypeAdapter;

import javax.inject.Provider;

import dagger.MembersInjector;

import poi.model.ReserveInfo;

public final class ReserveInfoMembersInjector implements MembersInjector<ReserveInfoController> {
  private final Provider<Context> contextProvider;

  private final Provider<MultiTypeAdapter> adapterProvider;

  private final Provider<ReserveInfo> reserveInfoProvider;

  public ReserveInfoMembersInjector(Provider<Context> contextProvider,
      Provider<MultiTypeAdapter> adapterProvider, Provider<ReserveInfo> reserveInfoProvider) {
    this.contextProvider = contextProvider;
    this.adapterProvider = adapterProvider;
    this.reserveInfoProvider = reserveInfoProvider;
  }

  /**
   * Calls each provider's get() once per injection; whether the value is new or shared depends on
   * the providers passed in.
   */
  @Override
  public void injectMembers(ReserveInfoController instance) {
    injectContext(instance, contextProvider.get());
    injectAdapter(instance, adapterProvider.get());
    injectReserveInfo(instance, reserveInfoProvider.get());
  }

  public static void injectContext(ReserveInfoController instance, Context context) {
    instance.context = context;
  }

  public static void injectAdapter(ReserveInfoController instance, MultiTypeAdapter adapter) {
    instance.adapter = adapter;
  }

  public static void injectReserveInfo(ReserveInfoController instance, ReserveInfo reserveInfo) {
    instance.reserveInfo = reserveInfo;
  }
}
