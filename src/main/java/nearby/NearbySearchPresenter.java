package nearby;

import com.lorvodex.lanbevio.nearby.NearbySearchView;

import framework.base.BasePresenter;

import kotlin.Unit;

public final class NearbySearchPresenter extends BasePresenter<NearbySearchView> {
  /**
   * Hide events come straight from the view; the controller maps each one to false.
   */
  public final o.a.q0.f<Unit> hideKeyboardEvent() {
    return ((NearbySearchView)this.getView()).getHideKeyboardSubject();
  }

  @Override
  public void didLoad() {
    // The status bar height is updated only once the view has loaded.
    super.didLoad();
    ((NearbySearchView)this.getView()).updateStatusBarHeight();
  }

  public NearbySearchPresenter(NearbySearchView view) {
    super(view);
  }
}
