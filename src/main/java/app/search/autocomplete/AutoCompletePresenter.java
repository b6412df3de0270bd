/*
 * Presenter over the autocomplete view. It exposes the view's detach events and its suggestion
 * list, and initView sets up that list with the given adapter, a top-to-bottom linear layout and a
 * divider decoration.
 */
package app.search.autocomplete;

import android.content.res.Resources;
import android.graphics.Rect;
import android.util.TypedValue;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.lorvodex.lanbevio.R;
import com.lorvodex.lanbevio.search.recommend.autocomplete.AutoCompleteView;
import com.lorvodex.lanbevio.widgets.decoration.SimpleLineDecoration;
import com.lorvodex.redview.multiadapter.MultiTypeAdapter;

import framework.base.BasePresenter;

import io.reactivex.Observable;

import kotlin.Unit;
import kotlin.jvm.internal.Intrinsics;
import com.jakewharton.rxbinding3.view.RxView;

public final class AutoCompletePresenter extends BasePresenter<AutoCompleteView> {
  public AutoCompletePresenter(AutoCompleteView autoCompleteView) {
    super(autoCompleteView);
    Intrinsics.checkParameterIsNotNull(autoCompleteView, "view");
  }

  public final Observable<Unit> getClicks() {
    // Emits Unit when the view is detached from its window, not on a click.
    return RxView.detaches(getView());
  }

  public final RecyclerView getRecyclerView() {
    return (RecyclerView) getView()._$_findCachedViewById(R.id.lanbevioSimpleRv);
  }

  public final void initView(MultiTypeAdapter multiTypeAdapter) {
    Intrinsics.checkParameterIsNotNull(multiTypeAdapter, "multiTypeAdapter");
    RecyclerView recyclerView = (RecyclerView) getView()._$_findCachedViewById(R.id.lanbevioSimpleRv);
    recyclerView.setAdapter(multiTypeAdapter);
    // The final false keeps the layout unreversed, so the first adapter item sits at the top.
    recyclerView.setLayoutManager(new LinearLayoutManager(getView().getContext(), RecyclerView.VERTICAL, false));
    int xhsTheme_colorGrayLevel5 = com.lorvodex.xhstheme.R.color.xhsTheme_colorGrayLevel5;
    // Given in dp and converted to pixels below; at a display density of 2.0, 15 dp becomes a 30
    // px left inset for each divider.
    float leftPadding = 15;
    Resources system = Resources.getSystem();
    Intrinsics.checkExpressionValueIsNotNull(system, "Resources.getSystem()");
    // The divider line is 1 thick and inset only on the left, via the Rect built from the
    // converted padding.
    recyclerView.addItemDecoration(new SimpleLineDecoration(xhsTheme_colorGrayLevel5, 1,
        new Rect((int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, leftPadding, system.getDisplayMetrics()), 0, 0, 0), 0, 0, com.lorvodex.xhstheme.R.color.xhsTheme_colorWhite, 16, null));
  }
}
