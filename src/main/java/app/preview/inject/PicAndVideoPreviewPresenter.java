/*
 * Wraps the preview page's views, so the rest of the page works only through calls and streams.
 * The pager, the index label and the back icon are looked up through findCachedViewById each time
 * they are needed. Setters change the pager's adapter and current page and the label's text and
 * visibility. Three Observables report when the view is attached, which page is selected and when
 * back is tapped.
 */
package app.preview.inject;

import android.view.View;
import android.widget.TextView;

import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.jakewharton.rxbinding3.view.RxView;
import com.jakewharton.rxbinding3.viewpager.RxViewPager;
import com.lorvodex.lanbevio.R;
import com.lorvodex.lanbevio.pages.preview.page.PicAndVideoPreviewPageView;

import app.core.utils.view.ViewClickObservable;
import framework.base.BasePresenter;
import io.reactivex.Observable;
import kotlin.Unit;

/**
 * Shows the preview pager: its pages, the "n/total" index label over the pictures, and the events
 * of the page (attached, page selected, back tapped).
 */
public final class PicAndVideoPreviewPresenter extends BasePresenter<PicAndVideoPreviewPageView> {
    public PicAndVideoPreviewPresenter(PicAndVideoPreviewPageView view) {
        super(view);
    }

    private ViewPager viewPager() {
        return (ViewPager) getView().findCachedViewById(R.id.previewViewPager);
    }

    private TextView indexText() {
        return (TextView) getView().findCachedViewById(R.id.previewIndexTv);
    }

    public final void setIndexVisible(boolean visible) {
        indexText().setVisibility(visible ? View.VISIBLE : View.GONE);
    }

    public final void setIndexText(String text) {
        indexText().setText(text);
    }

    /** The video is page 0: the pager opens on it. */
    public final void prepareVideo() {
        // Passing false switches pages without the scroll animation, so the pager lands on page 0
        // at once.
        viewPager().setCurrentItem(0, false);
    }

    public final void setPagerAdapter(PagerAdapter adapter) {
        viewPager().setAdapter(adapter);
    }

    public final Observable<Unit> attachObservable() {
        // RxBinding emits a Unit each time the page's root view is attached to a window.
        return RxView.attaches(getView());
    }

    public final Observable<Unit> backPressEvents() {
        return ViewClickObservable.throttleClicks(getView().findCachedViewById(R.id.previewBackIv));
    }

    public final Observable<Integer> pagerSelectedEvent() {
        // RxBinding's pageSelections emits the current position as soon as it is subscribed, then
        // each newly selected position.
        return RxViewPager.pageSelections(viewPager());
    }
}
