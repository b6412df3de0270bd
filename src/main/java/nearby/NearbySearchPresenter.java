/*
 * Presenter for NearbySearchView that exposes the view's hide-keyboard subject to the controller
 * and, once loaded, has the view update its status bar height after the base class's didLoad has
 * run.
 */
package nearby;

import com.lorvodex.lanbevio.nearby.NearbySearchView;

import framework.base.BasePresenter;

import kotlin.Unit;
import io.reactivex.subjects.Subject;

public final class NearbySearchPresenter extends BasePresenter<NearbySearchView> {
  public final Subject<Unit> hideKeyboardEvent() {
    return ((NearbySearchView)this.getView()).getHideKeyboardSubject();
  }

  @Override
  public void didLoad() {
    super.didLoad();
    ((NearbySearchView)this.getView()).updateStatusBarHeight();
  }

  public NearbySearchPresenter(NearbySearchView view) {
    super(view);
  }
}
