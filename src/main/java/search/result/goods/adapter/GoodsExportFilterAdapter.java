/*
 * Binds a GoodsFilterData row that shows up to four visible filter groups, each as a
 * SimpleFilterTagView inside its own FrameLayout. A full bind clears the containers, then builds
 * one new tag view per visible group. NO_SELECTED groups draw every tag and report taps through
 * onTagClick. SINGLE and MULTI groups draw one summary tag and report taps through onGroupClick. A
 * REFRESH_SELECT payload redraws the tags into the views that already exist, with no rebuild and
 * no rebinding of clicks. Both paths find a group's view by its index into containerIds, so the
 * visible groups must keep their order between a bind and a refresh.
 */
package search.result.goods.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import com.lorvodex.lanbevio.R;
import com.lorvodex.lanbevio.entities.bean.FilterTagGroup;
import com.lorvodex.lanbevio.search.result.entities.ResultGoodsFilterTag;
import com.lorvodex.lanbevio.search.result.entities.ResultGoodsFilterTagGroup;
import com.lorvodex.redview.multiadapter.KotlinViewHolder;

import java.util.List;

import search.goods.filter.GoodsFilterData;
import app.lanbevio.goods.filter.SimpleFilterTagView;
import app.modules.uikit.click.ClickBinder;
import com.lorvodex.redview.multiadapter.ItemBinder;
import io.reactivex.functions.Consumer;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

public final class GoodsExportFilterAdapter extends ItemBinder<GoodsFilterData, KotlinViewHolder> {

  /**
   * Payload marker: REFRESH_SELECT asks for the selection state to be redrawn without rebuilding
   * the group views.
   */
  public enum RefreshAction {
    REFRESH_SELECT
  }

  public final GoodsFilterListener listener;
  /**
   * The four containers in display order. The index of a visible group picks its container, which
   * is why at most four groups can be shown.
   */
  public final List<Integer> containerIds = CollectionsKt.listOf(R.id.mGoodsExportFilterFlTagsContainer1, R.id.mGoodsExportFilterFlTagsContainer2, R.id.mGoodsExportFilterFlTagsContainer3, R.id.mGoodsExportFilterFlTagsContainer4);

  public final GoodsFilterListener getListener() {
    return this.listener;
  }

  public GoodsExportFilterAdapter(GoodsFilterListener listener) {
    Intrinsics.checkParameterIsNotNull(listener, "listener");
    this.listener = listener;

  }

  /**
   * Empties every container. When the group list, invisible groups included, has exactly one
   * entry, containers two to four are set GONE; otherwise all four are VISIBLE. For example, with
   * one group only the first container shows, and with three groups all four show but the fourth
   * stays empty.
   */
  public final void resetContainers(KotlinViewHolder holder, GoodsFilterData item) {
    // 清空各个容器，只有一个分组时只显示第一个容器
    boolean isSingle = item.getFilterGroups().size() == 1;
    int i = 0;
    for (Object item2 : containerIds) {
      // i can only be negative after int overflow; the Kotlin helper then throws instead of
      // indexing with a negative value.
      if (i < 0) {
        CollectionsKt.throwIndexOverflow();
      }
      final int containerId = ((Number)item2).intValue();
      FrameLayout continerFrameLayout = (FrameLayout)holder.itemView.findViewById(containerId);
      continerFrameLayout.removeAllViews();
      if (isSingle && i >= 1) {
        Intrinsics.checkExpressionValueIsNotNull(continerFrameLayout, "continerFrameLayout");
        continerFrameLayout.setVisibility(View.GONE);
      } else {
        Intrinsics.checkExpressionValueIsNotNull(continerFrameLayout, "continerFrameLayout");
        continerFrameLayout.setVisibility(View.VISIBLE);
      }
      i++;
    }
  }

  @Override
  public void onBindViewHolder(final KotlinViewHolder holder, final GoodsFilterData item) {
    Intrinsics.checkParameterIsNotNull(holder, "holder");
    Intrinsics.checkParameterIsNotNull(item, "item");
    // A full bind always rebuilds every group view from scratch through bindGroups.
    bindGroups(holder, item);
  }

  @Override
  public void onBindViewHolder(KotlinViewHolder holder, GoodsFilterData item, List<Object> payloads) {
    Intrinsics.checkParameterIsNotNull(holder, "holder");
    Intrinsics.checkParameterIsNotNull(item, "item");
    Intrinsics.checkParameterIsNotNull(payloads, "payloads");
    // Binds with empty payloads go to the base binder's payload handling.
    if (payloads.isEmpty()) {
      super.onBindViewHolder(holder, item, payloads);
    } else {
      // Each payload is handled in turn. REFRESH_SELECT redraws the selection; any other payload
      // object goes to the base binder together with the whole payload list.
      for (Object payload : payloads) {
        if (payload instanceof RefreshAction) {
          switch ((RefreshAction)payload) {
            case REFRESH_SELECT: {
              refreshSelectedStates(holder, item);
              break;
            }
            default: {
              super.onBindViewHolder(holder, item, payloads);
            }
          }
        } else {
          super.onBindViewHolder(holder, item, payloads);
        }
      }
    }
  }

  /**
   * Clears the containers, then walks only the groups whose getInvisible is false, with a 0-based
   * index. For example, with groups [A visible, B invisible, C visible], A goes into container one
   * and C into container two.
   */
  public final void bindGroups(final KotlinViewHolder holder, GoodsFilterData item) {
    resetContainers(holder, item);
    int i = 0;
    for (Object item2 : CollectionsKt.filterNot(item.getFilterGroups(), new Function1<ResultGoodsFilterTagGroup, Boolean>() {
      @Override
      public Boolean invoke(ResultGoodsFilterTagGroup it) {
        return it.getInvisible();
      }
    })) {
      int position = i;
      if (i < 0) {
        CollectionsKt.throwIndexOverflow();
      }
      final ResultGoodsFilterTagGroup group = (ResultGoodsFilterTagGroup)item2;
      // return ends the whole bind, so a fifth visible group and any after it are never shown.
      if (position > 3) {
        return; //只能走到第4个Group
      }
      // One new view per group on each full bind. Because resetContainers emptied the container,
      // this view becomes its only child at index 0, which is where refreshSelectedStates looks
      // for it.
      SimpleFilterTagView filterTagView = new SimpleFilterTagView(holder.getContext());
      String groupType = group.getType();
      // isSingleGroup is true when exactly one group is visible. A group of any other type still
      // gets an empty SimpleFilterTagView added to its container.
      if (Intrinsics.areEqual(groupType, FilterTagGroup.Companion.getNO_SELECTED())) {
        bindGroupTags(filterTagView, group, holder, position, CollectionsKt.filterNot(item.getFilterGroups(), new Function1<ResultGoodsFilterTagGroup, Boolean>() {
          @Override
          public Boolean invoke(ResultGoodsFilterTagGroup it) {
            return it.getInvisible();
          }
        }).size() == 1);
      } else if (Intrinsics.areEqual(groupType, FilterTagGroup.Companion.getSINGLE()) || Intrinsics.areEqual(groupType, FilterTagGroup.Companion.getMULTI())) {
        bindGroupClick(filterTagView, group, holder, position, CollectionsKt.filterNot(item.getFilterGroups(), new Function1<ResultGoodsFilterTagGroup, Boolean>() {
          @Override
          public Boolean invoke(ResultGoodsFilterTagGroup it) {
            return it.getInvisible();
          }
        }).size() == 1);
      }

      ((FrameLayout)holder.itemView.findViewById(((Number)(containerIds.get(position))).intValue())).addView(filterTagView);
      i++;
    }
  }

  /**
   * Binds a click consumer on the whole filterTagView once per tag, each carrying its own tag,
   * then draws the tags. A group with no tags gets no click binding.
   */
  public final void bindGroupTags(final SimpleFilterTagView filterTagView, final ResultGoodsFilterTagGroup group, final KotlinViewHolder holder, final int position, boolean isSingleGroup) {
    for (Object filterTag : group.getFilterTags()) {
      {
        final ResultGoodsFilterTag filterTag1 = (ResultGoodsFilterTag)filterTag;
        ClickBinder.bindClick(filterTagView, new FilterTagClickHandler<>(filterTag1, this, filterTagView, holder, position, group));
      }
    }
    addFilterTags(filterTagView, group, isSingleGroup);
  }

  /**
   * A single consumer reports the whole group. The adapter position is read at tap time, while the
   * group index is the one fixed at bind time.
   */
  public final void bindGroupClick(final SimpleFilterTagView filterTagView, final ResultGoodsFilterTagGroup group, final KotlinViewHolder holder, final int position, boolean isSingleGroup) {
    ClickBinder.bindClick(filterTagView, new Consumer<Object>() {
      @Override
      public final void accept(Object type) {
        listener.onGroupClick(group, holder.getAdapterPosition(), position);
      }

    });
    addGroupSummaryTag(filterTagView, group, isSingleGroup);
  }

  /**
   * Walks the visible groups with the same filter and the same index as bindGroups and redraws the
   * tags into the view at child 0 of each container. A container without a SimpleFilterTagView is
   * skipped, and click bindings are left as they are.
   */
  public final void refreshSelectedStates(KotlinViewHolder holder, GoodsFilterData item) {
    int i = 0;
    for (Object item3 : CollectionsKt.filterNot(item.getFilterGroups(), new Function1<ResultGoodsFilterTagGroup, Boolean>() {
      @Override
      public Boolean invoke(ResultGoodsFilterTagGroup it) {
        return it.getInvisible();
      }
    })) {
      final ResultGoodsFilterTagGroup group = (ResultGoodsFilterTagGroup)item3;
      int position = i;
      if (i < 0) {
        CollectionsKt.throwIndexOverflow();
      }
      if (position > 3) {
        return;//只能走到第4个Group
      }
      String groupType = group.getType();
      if (Intrinsics.areEqual(groupType, FilterTagGroup.Companion.getNO_SELECTED())) {
        FrameLayout container = (FrameLayout)holder.itemView.findViewById(((Number)(containerIds.get(position))).intValue());
        if (container.getChildAt(0) instanceof SimpleFilterTagView) {
          SimpleFilterTagView filterTagView = (SimpleFilterTagView)container.getChildAt(0);
          // Here isSingleGroup is always false, whatever the number of visible groups, unlike in a
          // full bind.
          addFilterTags(filterTagView, group, false);
        }
      } else if (Intrinsics.areEqual(groupType, FilterTagGroup.Companion.getSINGLE()) || Intrinsics.areEqual(groupType, FilterTagGroup.Companion.getMULTI())) {
        FrameLayout container = (FrameLayout)holder.itemView.findViewById(((Number)(containerIds.get(position))).intValue());
        if (container.getChildAt(0) instanceof SimpleFilterTagView) {
          SimpleFilterTagView filterTagView = (SimpleFilterTagView)container.getChildAt(0);
          addGroupSummaryTag(filterTagView, group, false);
        }
      }

      i++;
    }
  }

  /**
   * Builds a new tag titled with the group's title. It is marked selected if any real tag is
   * selected; the loop stops at the first selected tag it finds. For example, tags [off, on, on]
   * stop at the second tag with the summary selected. A group with no tags gives an unselected
   * summary.
   */
  public final void addGroupSummaryTag(SimpleFilterTagView filterTagView, ResultGoodsFilterTagGroup group, boolean isSingleGroup) {
    ResultGoodsFilterTag summaryTag = new ResultGoodsFilterTag();

    for (Object tag : group.getFilterTags()) {
      if (((ResultGoodsFilterTag)tag).getSelected()) {
        summaryTag.setSelected(true);
        break;
      }
    }
    summaryTag.setTitle(group.getTitle());
    filterTagView.bindFilterTag(group.getType(), summaryTag, isSingleGroup);
  }

  /**
   * Binds each tag in list order into the same view, all with the group's type.
   */
  public final void addFilterTags(SimpleFilterTagView filterTagView, ResultGoodsFilterTagGroup group, boolean isSingleGroup) {
    for (Object tag : group.getFilterTags()) {
      filterTagView.bindFilterTag(group.getType(), (ResultGoodsFilterTag)tag, isSingleGroup);
    }
  }

  @Override
  public KotlinViewHolder onCreateViewHolder(LayoutInflater inflater, ViewGroup parent) {
    Intrinsics.checkParameterIsNotNull(inflater, "inflater");
    Intrinsics.checkParameterIsNotNull(parent, "parent");
    View view = inflater.inflate(R.layout.lanbevio_search_result_goods_external_filter, parent, false);
    Intrinsics.checkExpressionValueIsNotNull(view, "inflater.inflate(R.layou…al_filter, parent, false)");
    KotlinViewHolder holder = new KotlinViewHolder(view);
    View itemView = holder.itemView;
    Intrinsics.checkExpressionValueIsNotNull(itemView, "itemView");
    ViewGroup.LayoutParams layoutParams = itemView.getLayoutParams();

    // Under a staggered grid the filter row spans every column; with any other layout params
    // nothing is changed.
    StaggeredGridLayoutManager.LayoutParams params = layoutParams instanceof StaggeredGridLayoutManager.LayoutParams
        ? (StaggeredGridLayoutManager.LayoutParams)layoutParams
        : null;
    if (params != null) {
      params.setFullSpan(true);
    }
    return holder;
  }

  /**
   * Tap handler for one tag. On each tap it forwards the tag, the holder's adapter position read
   * at that moment, the fixed group index and the group to the adapter's listener.
   */
  public static final class FilterTagClickHandler<T> implements Consumer<Object> {
    public final int position;
    public final ResultGoodsFilterTagGroup group;
    public final ResultGoodsFilterTag tag;
    public final GoodsExportFilterAdapter adapter;
    public final KotlinViewHolder holder;


    public FilterTagClickHandler(ResultGoodsFilterTag tag, GoodsExportFilterAdapter adapter, SimpleFilterTagView view, KotlinViewHolder holder, int position, ResultGoodsFilterTagGroup group) {
      this.tag = tag;
      this.adapter = adapter;
      this.holder = holder;
      this.position = position;
      this.group = group;
    }

    @Override
    public final void accept(Object type) {
      this.adapter.getListener().onTagClick(this.tag, this.holder.getAdapterPosition(), this.position, this.group);
    }

  }
}
