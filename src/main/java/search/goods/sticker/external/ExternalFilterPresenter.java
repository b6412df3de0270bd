/*
 * Renders filter groups into four fixed FrameLayout containers and forwards tag clicks to a
 * GoodsFilterListener. bindData first resets the containers, then places one tag view per visible
 * group, in order, up to four. Groups of type NO_SELECTED show each tag with its own click
 * handler, while SINGLE and MULTI groups collapse into one summary tag that reports the whole
 * group. The listener must be injected before any click fires, and the view must contain all four
 * container ids.
 */
package search.goods.sticker.external;

import android.content.Context;
import android.view.View;
import android.widget.FrameLayout;

import com.lorvodex.lanbevio.R;
import com.lorvodex.lanbevio.search.result.entities.ResultGoodsFilterTag;
import com.lorvodex.lanbevio.search.result.entities.ResultGoodsFilterTagGroup;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import framework.base.BasePresenter;
import app.modules.uikit.click.ClickBinder;

import app.lanbevio.goods.filter.SimpleFilterTagView;
import search.goods.filter.GoodsFilterData;
import search.result.goods.adapter.GoodsFilterListener;

import io.reactivex.functions.Consumer;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;

public final class ExternalFilterPresenter extends BasePresenter<View> {
    /**
     * Injected by ExternalFilterPresenterInjector and read through getFilterListener, which throws
     * while it is unset.
     */
    public GoodsFilterListener filterListener;
    /**
     * Container slots in display order. A group's position in the visible list picks its slot, so
     * at most four groups show.
     */
    public final List<Integer> containerIds = CollectionsKt.listOf(Integer.valueOf(R.id.mGoodsExportFilterFlTagsContainer1), Integer.valueOf(R.id.mGoodsExportFilterFlTagsContainer2), Integer.valueOf(R.id.mGoodsExportFilterFlTagsContainer3), Integer.valueOf(R.id.mGoodsExportFilterFlTagsContainer4));

    public ExternalFilterPresenter(View view) {
        super(view);
        Intrinsics.checkParameterIsNotNull(view, "view");
    }

    /**
     * Shows the group as one summary tag; a click reports the group with -1 and its container
     * index.
     */
    public final void addSingleGroupTags(final SimpleFilterTagView simpleFilterTagView, final ResultGoodsFilterTagGroup resultGoodsFilterTagGroup, final int containerIndex, boolean singleGroup) {
        ClickBinder.bind(simpleFilterTagView, new Consumer<Object>() {
            @Override
            public final void accept(Object obj) {
                ExternalFilterPresenter.this.getFilterListener().onGroupClick(resultGoodsFilterTagGroup, -1, containerIndex);
            }
        });
        addSelectionTag(simpleFilterTagView, resultGoodsFilterTagGroup, singleGroup);
    }

    /**
     * Binds every tag of the group into the same view; the group's type decides how the view draws
     * them.
     */
    public final void addTags(SimpleFilterTagView simpleFilterTagView, ResultGoodsFilterTagGroup resultGoodsFilterTagGroup, boolean singleGroup) {
        for (ResultGoodsFilterTag bindFilterTag : resultGoodsFilterTagGroup.getFilterTags()) {
            simpleFilterTagView.bindFilterTag(resultGoodsFilterTagGroup.getType(), bindFilterTag, singleGroup);
        }
    }

    /**
     * Every tag binds a click handler that reports that tag, -1, the container index and its
     * group.
     */
    public final void addTagsWithListener(final SimpleFilterTagView simpleFilterTagView, final ResultGoodsFilterTagGroup resultGoodsFilterTagGroup, final int containerIndex, boolean singleGroup) {
        for (ResultGoodsFilterTag resultGoodsFilterTag : resultGoodsFilterTagGroup.getFilterTags()) {
            ClickBinder.bind(simpleFilterTagView, new Consumer<Object>() {
                @Override
                public final void accept(Object obj) {
                    ExternalFilterPresenter.this.getFilterListener().onTagClick(resultGoodsFilterTag, -1, containerIndex, resultGoodsFilterTagGroup);
                }
            });
        }
        addTags(simpleFilterTagView, resultGoodsFilterTagGroup, singleGroup);
    }

    /**
     * Empties all four containers and shows them, except that with exactly one group only the
     * first stays visible; for example, one group makes slots 2 to 4 GONE. The count includes
     * invisible groups.
     */
    public final void resetContainers(GoodsFilterData goodsFilterData) {
        boolean singleGroup;
        if (goodsFilterData.getFilterGroups().size() == 1) {
            singleGroup = true;
        } else {
            singleGroup = false;
        }
        int index = 0;
        for (Object next : this.containerIds) {
            int nextIndex = index + 1;
            // Index guard in the style of Kotlin's forEachIndexed; with four ids the index never
            // goes negative.
            if (index < 0) {
                CollectionsKt.throwIndexOverflow();
            }
            int intValue = ((Number) next).intValue();
            FrameLayout frameLayout = (FrameLayout) getView().findViewById(intValue);
            frameLayout.removeAllViews();
            if (!singleGroup || index < 1) {
                Intrinsics.checkExpressionValueIsNotNull(frameLayout, "continerFrameLayout");
                frameLayout.setVisibility(View.VISIBLE);
            } else {
                Intrinsics.checkExpressionValueIsNotNull(frameLayout, "continerFrameLayout");
                frameLayout.setVisibility(View.GONE);
            }
            index = nextIndex;
        }
    }

    /**
     * Invisible groups are dropped before slots are assigned, so for groups A (invisible), B and
     * C, B goes to slot 0 and C to slot 1.
     */
    public final void bindData(GoodsFilterData goodsFilterData) {
        Intrinsics.checkParameterIsNotNull(goodsFilterData, "data");
        resetContainers(goodsFilterData);
        Iterable<ResultGoodsFilterTagGroup> filterGroups = goodsFilterData.getFilterGroups();
        ArrayList arrayList = new ArrayList();
        for (Object next : filterGroups) {
            if (!((ResultGoodsFilterTagGroup) next).getInvisible()) {
                arrayList.add(next);
            }
        }
        List<ResultGoodsFilterTagGroup> list = (List) arrayList;
        int index = 0;
        for (ResultGoodsFilterTagGroup resultGoodsFilterTagGroup : list) {
            int nextIndex = index + 1;
            if (index < 0) {
                CollectionsKt.throwIndexOverflow();
            }
            // Indexes 0 to 3 fill the four slots, and the method returns once a fifth visible
            // group brings the index to 4.
            if (index <= 3) {
                Context context = getView().getContext();
                Intrinsics.checkExpressionValueIsNotNull(context, "view.context");
                SimpleFilterTagView simpleFilterTagView = new SimpleFilterTagView(context);
                String type = resultGoodsFilterTagGroup.getType();
                // A group type other than NO_SELECTED, SINGLE or MULTI gets a tag view with
                // nothing bound, which is still added to its slot.
                if (Intrinsics.areEqual(type, ResultGoodsFilterTagGroup.Companion.getNO_SELECTED())) {
                    boolean singleGroup;
                    // Here singleGroup counts visible groups only, while resetContainers counted
                    // all groups.
                    if (list.size() == 1) {
                        singleGroup = true;
                    } else {
                        singleGroup = false;
                    }
                    addTagsWithListener(simpleFilterTagView, resultGoodsFilterTagGroup, index, singleGroup);
                } else if (Intrinsics.areEqual(type, ResultGoodsFilterTagGroup.Companion.getSINGLE()) || Intrinsics.areEqual(type, ResultGoodsFilterTagGroup.Companion.getMULTI())) {
                    boolean singleGroup;
                    if (list.size() == 1) {
                        singleGroup = true;
                    } else {
                        singleGroup = false;
                    }
                    addSingleGroupTags(simpleFilterTagView, resultGoodsFilterTagGroup, index, singleGroup);
                }
                // The index advances only after this add, so it always matches the slot just
                // filled.
                FrameLayout frameLayout = (FrameLayout) getView().findViewById(((Number) this.containerIds.get(index)).intValue());
                frameLayout.addView(simpleFilterTagView);
                index = nextIndex;
            } else {
                return;
            }
        }
    }

    /**
     * Throws UninitializedPropertyAccessException when no listener was injected.
     */
    public final GoodsFilterListener getFilterListener() {
        GoodsFilterListener goodsFilterListener = this.filterListener;
        if (goodsFilterListener != null) {
            return goodsFilterListener;
        }
        Intrinsics.throwUninitializedPropertyAccessException("filterListener");
        throw null;
    }

    public final int getViewVisibility() {
        return getView().getVisibility();
    }

    /**
     * Skips the call when the visibility is already the same.
     */
    public final void setViewVisibility(int visibility) {
        if (getView().getVisibility() != visibility) {
            getView().setVisibility(visibility);
        }
    }

    /**
     * Builds a summary tag titled with the group's title and marks it selected if any tag in the
     * group is selected; the loop stops at the first selected tag. For example, tags [off, on,
     * off] give one selected summary tag.
     */
    public final void addSelectionTag(SimpleFilterTagView simpleFilterTagView, ResultGoodsFilterTagGroup resultGoodsFilterTagGroup, boolean singleGroup) {
        Iterable filterTags = resultGoodsFilterTagGroup.getFilterTags();
        ResultGoodsFilterTag resultGoodsFilterTag = new ResultGoodsFilterTag();
        Iterator it = filterTags.iterator();
        while (true) {
            if (it.hasNext()) {
                Object next = it.next();
                if (((ResultGoodsFilterTag) next).getSelected()) {
                    resultGoodsFilterTag.setSelected(true);
                    break;
                }
            } else {
                break;
            }
        }
        resultGoodsFilterTag.setTitle(resultGoodsFilterTagGroup.getTitle());
        simpleFilterTagView.bindFilterTag(resultGoodsFilterTagGroup.getType(), resultGoodsFilterTag, singleGroup);
    }
}
