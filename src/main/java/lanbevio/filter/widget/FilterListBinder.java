/*
 * Refreshes a tag list shown in a RecyclerView and scrolls it to the first selected tag. The
 * constructor accepts any view group but keeps it as the list only when it is a RecyclerView.
 * updateList then replaces the adapter's items and, when a tag is selected, scrolls to that tag.
 */
package lanbevio.filter.widget;

import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.lorvodex.lanbevio.entities.bean.FilterTag;
import com.lorvodex.lanbevio.entities.bean.FilterTagListWrapper;
import com.lorvodex.redview.multiadapter.MultiTypeAdapter;

import java.util.Iterator;
import java.util.List;

import lib.core.utils.screen.ScreenUtils;

import kotlin.jvm.internal.Intrinsics;

public final class FilterListBinder {
    public final ViewGroup rootView;
    public final RecyclerView recyclerView;

    /**
     * Does nothing for a null wrapper or a null list. A list whose adapter is not a
     * MultiTypeAdapter skips the data update but can still scroll.
     */
    public final void updateList(FilterTagListWrapper listWrapper) {
        if (listWrapper != null) {
            List list = listWrapper.getList();
            if (list != null) {
                List dataList = list;
                RecyclerView listView = this.recyclerView;
                RecyclerView.Adapter currentAdapter;
                if (listView != null) {
                    currentAdapter = listView.getAdapter();
                } else {
                    currentAdapter = null;
                }

                Object adapter = currentAdapter;
                if (!(currentAdapter instanceof MultiTypeAdapter)) {
                    adapter = null;
                }

                MultiTypeAdapter multiTypeAdapter = (MultiTypeAdapter)adapter;
                if (multiTypeAdapter != null) {
                    // setItems followed by notifyDataSetChanged rebinds every row; without the
                    // notify the list would keep drawing the old items.
                    multiTypeAdapter.setItems(dataList);
                    multiTypeAdapter.notifyDataSetChanged();
                }

                if (!dataList.isEmpty()) {
                    listView = this.recyclerView;
                    RecyclerView.LayoutManager currentManager;
                    if (listView != null) {
                        currentManager = listView.getLayoutManager();
                    } else {
                        currentManager = null;
                    }

                    RecyclerView.LayoutManager manager = currentManager;
                    if (!(currentManager instanceof LinearLayoutManager)) {
                        manager = null;
                    }

                    LinearLayoutManager layoutManager = (LinearLayoutManager)manager;
                    // Items are cast to FilterTag, so the list must hold only FilterTag values or
                    // the cast throws.
                    Iterator iterator = dataList.iterator();

                    // position of the first selected tag, or -1
                    int index = 0;
                    boolean found = false;
                    FilterTag tag;
                    while(iterator.hasNext()) {
                        tag = (FilterTag)iterator.next();
                        if (tag.getSelected()) {
                            found = true;
                            break;
                        }
                        index++;
                    }

                    // Example: for tags [a, b selected, c] the loop stops at b with index 1. With
                    // none selected, index ends at 3 and is reset to -1, which skips the scroll.
                    if (!found) {
                        index = -1;
                    }

                    boolean inRange;
                    if (dataList.size() > index) {
                        inRange = true;
                    } else {
                        inRange = false;
                    }

                    if (index >= 0 && inRange && layoutManager != null) {
                        // The offset is the distance from the selected item's start edge to the
                        // list's start edge: half the screen width, so 540 pixels on a
                        // 1080-pixel-wide screen. Without a LinearLayoutManager, no scroll
                        // happens.
                        layoutManager.scrollToPositionWithOffset(index, ScreenUtils.getScreenWidth() / 2);
                    }
                }
            }
        }

    }

    public FilterListBinder(ViewGroup rootView) {
        Intrinsics.checkParameterIsNotNull(rootView, "rootView");
        this.rootView = rootView;
        ViewGroup root = this.rootView;
        ViewGroup listView;
        if (root instanceof RecyclerView) {
            listView = root;
        } else {
            listView = null;
        }

        // recyclerView is null unless rootView itself is a RecyclerView, and every use in
        // updateList checks for that.
        this.recyclerView = (RecyclerView)listView;
    }
}
