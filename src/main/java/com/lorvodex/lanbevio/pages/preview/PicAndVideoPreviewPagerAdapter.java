/*
 * Feeds a fixed list of page views to a ViewPager and tells pages that implement StatusListener
 * when they become, or stop being, the shown page. Each page object is the view itself:
 * instantiateItem adds the list's view to the container and returns it, isViewFromObject matches
 * by equality, and destroyItem removes it again. Titles are chosen by page type, picture or video,
 * from string resources.
 */
package com.lorvodex.lanbevio.pages.preview;

import android.view.View;
import android.view.ViewGroup;

import androidx.viewpager.widget.PagerAdapter;

import com.lorvodex.lanbevio.R;
import com.lorvodex.lanbevio.pages.preview.pic.PicPreviewView;
import com.lorvodex.lanbevio.pages.preview.video.VideoPreviewView;

import java.util.List;

import app.search.result.callback.StatusListener;

import kotlin.jvm.internal.Intrinsics;

public final class PicAndVideoPreviewPagerAdapter extends PagerAdapter {
    /**
     * Last page that was told it became visible; null until the first StatusListener page becomes
     * primary.
     */
    public StatusListener currentItem;
    /**
     * Held as given; the page count, page lookups and titles all index straight into this list.
     */
    public List<? extends View> data;

    public int getCount() {
        return this.data.size();
    }

    public boolean isViewFromObject(View view, Object obj) {
        return Intrinsics.areEqual(view, obj);
    }

    @Override
    public void setPrimaryItem(ViewGroup viewGroup, int i, Object obj) {
        // Only pages that are StatusListener get select callbacks. Any other view falls through to
        // the default PagerAdapter behaviour.
        Object item = this.data.get(i);
        if (!(item instanceof StatusListener)) {
            item = null;
        }
        StatusListener selectableItem = (StatusListener) item;
        if (selectableItem != null) {
            // setPrimaryItem runs repeatedly for the same page during scrolling. This equality
            // check keeps onVisibilityChanged from firing more than once per switch.
            if (!Intrinsics.areEqual(selectableItem, this.currentItem)) {
                StatusListener previousItem = this.currentItem;
                if (previousItem != null) {
                    previousItem.onVisibilityChanged(false);
                }
                selectableItem.onVisibilityChanged(true);
                this.currentItem = selectableItem;
            }
            return;
        }
        super.setPrimaryItem(viewGroup, i, obj);
    }

    @Override
    public View instantiateItem(ViewGroup viewGroup, int i) {
        View view = this.data.get(i);
        // Each page fills the pager in both directions, and the same view is returned as the key
        // object that destroyItem later casts back to View.
        viewGroup.addView(view, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        return view;
    }

    public void destroyItem(ViewGroup viewGroup, int i, Object obj) {
        viewGroup.removeView((View) obj);
    }

    @Override
    public String getPageTitle(int i) {
        View view = this.data.get(i);
        if (view instanceof PicPreviewView) {
            String string = this.data.get(i).getContext().getString(R.string.lanbevio_pic);
            // Throws if getString returned null, using the expression text as the message.
            Intrinsics.checkExpressionValueIsNotNull(string, "data[position].context.g\u2026ring(R.string.lanbevio_pic)");
            return string;
        } else if (view instanceof VideoPreviewView) {
            String string2 = this.data.get(i).getContext().getString(R.string.lanbevio_video);
            Intrinsics.checkExpressionValueIsNotNull(string2, "data[position].context.g\u2026ng(R.string.lanbevio_video)");
            return string2;
        } else {
            // Pages that are neither picture nor video views get an empty title.
            return "";
        }
    }

    public PicAndVideoPreviewPagerAdapter(List<? extends View> list) {
        this.data = list;
    }
}
