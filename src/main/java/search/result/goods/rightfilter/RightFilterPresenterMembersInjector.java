/*
 * Static setter for the right filter presenter's adapter field; injectMembers does nothing, so the
 * field is set only when a component calls injectAdapter.
 */
package search.result.goods.rightfilter;

import com.lorvodex.lanbevio.search.result.goods.right_filter.page.ResultGoodsRightFilterPresenter;
import com.lorvodex.redview.multiadapter.MultiTypeAdapter;

import dagger.MembersInjector;

public final class RightFilterPresenterMembersInjector implements MembersInjector<ResultGoodsRightFilterPresenter> {
  /**
   * Overwrites any adapter already stored.
   */
  public static void injectAdapter(ResultGoodsRightFilterPresenter instance, MultiTypeAdapter adapter) {
    instance.adapter = adapter;
  }

  @Override
  public void injectMembers(ResultGoodsRightFilterPresenter instance) {
    // The component injects the members through the static method above.
  }
}
