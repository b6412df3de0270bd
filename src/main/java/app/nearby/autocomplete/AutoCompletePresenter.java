/*
 * Presenter over the autocomplete list's ViewGroup: it looks up the list widget by id, attaches a
 * given adapter to it with a vertical linear layout, and exposes the view's detach events as an
 * Observable.
 */
package app.nearby.autocomplete;

import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.lorvodex.lanbevio.R;
import com.lorvodex.redview.multiadapter.MultiTypeAdapter;

import framework.base.BasePresenter;

import io.reactivex.Observable;

import kotlin.Unit;
import kotlin.jvm.internal.Intrinsics;
import com.jakewharton.rxbinding3.view.RxView;

public final class AutoCompletePresenter extends BasePresenter<ViewGroup> {
   public final Observable<Unit> detachObservable() {
      // Emits Unit on each later detach from the window; subscribers get the event only, no value.
      return RxView.detaches((ViewGroup)this.getView());
   }

   /**
    * Returns null if the view has no lanbevioSimpleRv.
    */
   public final RecyclerView getRecyclerView() {
      RecyclerView recyclerView = (RecyclerView)this.getView().findViewById(R.id.lanbevioSimpleRv);
      return recyclerView;
   }

   /**
    * Must run before the list can show items. A missing lanbevioSimpleRv throws at the check, before
    * any adapter is set.
    */
   public final void initView(MultiTypeAdapter adapter) {
      Intrinsics.checkParameterIsNotNull(adapter, "adapter");
      // findViewById returns null for a missing id, which the check on the next line turns into an
      // exception.
      RecyclerView recyclerView = (RecyclerView)this.getView().findViewById(R.id.lanbevioSimpleRv);
      Intrinsics.checkExpressionValueIsNotNull(recyclerView, "view.lanbevioSimpleRv");
      recyclerView.setAdapter((RecyclerView.Adapter)adapter);
      // The widget is looked up a second time instead of reusing the local; both lookups resolve
      // the same id on the same view.
      recyclerView = (RecyclerView)this.getView().findViewById(R.id.lanbevioSimpleRv);
      Intrinsics.checkExpressionValueIsNotNull(recyclerView, "view.lanbevioSimpleRv");
      // Vertical and not reversed, so the adapter's first item is drawn at the top.
      recyclerView.setLayoutManager(new LinearLayoutManager(((ViewGroup)this.getView()).getContext(), LinearLayoutManager.VERTICAL, false));
   }

   public AutoCompletePresenter(ViewGroup view) {
      super(view);
      // The null check runs after super(view), so BasePresenter has already received the argument
      // before a null view is rejected.
      Intrinsics.checkParameterIsNotNull(view, "view");
   }
}
