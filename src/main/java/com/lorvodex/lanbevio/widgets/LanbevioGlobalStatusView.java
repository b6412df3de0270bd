/*
 * Full-size overlay that shows one of four inflated panels for a search result status: network
 * error, empty result, teenager mode or violation. showStatus hides all four panels, sets a
 * vertical offset, reveals the panel matching the code and then makes the view visible. Unknown
 * codes reveal no panel and are reported through ErrorReporter. setEmptyType picks the tip text
 * and image shared by the empty and violation panels. A tap on the refresh image reaches the
 * ActionListener through RefreshClickListener, and every child lookup goes through a lazily built
 * id cache.
 */
package com.lorvodex.lanbevio.widgets;

import android.content.Context;
import android.content.res.Resources;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.lorvodex.lanbevio.R;

import java.util.HashMap;

import search.helpers.ErrorReporter;
import app.modules.uikit.click.ClickBinder;

import kotlin.jvm.internal.DefaultConstructorMarker;

public final class LanbevioGlobalStatusView extends FrameLayout {
    /**
     * Starts at 10, the code that showStatus maps to the empty panel.
     */
    public int status;
    public String emptyTip;
    public int emptyImageRes;
    public HashMap _$_findViewCache;
    public ActionListener mGlobalStatusViewActionListener;

    static {
        new DefaultMarker(null);
    }

    public LanbevioGlobalStatusView(Context context) {
        super(context);
        this.status = 10;
        this.emptyTip = "";
        // Same image that setEmptyType gives type 1, used until setEmptyType picks another.
        this.emptyImageRes = com.lorvodex.xhstheme.R.drawable.empty_placeholder_search_note;
        // The layout is inflated into this view before any lookup, so findCachedViewById can find
        // the child ids.
        LayoutInflater.from(this.getContext()).inflate(R.layout.lanbevio_view_global_staus, this);
        ImageView refreshView = (ImageView) this.findCachedViewById(R.id.mGlobalStatusNetErrorIvRefresh);
        // The listener reads the action listener at click time, so one set later with
        // setMGlobalStatusViewActionListener still receives taps.
        ClickBinder.bindClick(refreshView, new RefreshClickListener<>(this));
    }

    public LanbevioGlobalStatusView(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.status = 10;
        this.emptyTip = "";
        this.emptyImageRes = com.lorvodex.xhstheme.R.drawable.empty_placeholder_search_note;
        LayoutInflater.from(this.getContext()).inflate(R.layout.lanbevio_view_global_staus, this);
        ImageView refreshView = (ImageView) this.findCachedViewById(R.id.mGlobalStatusNetErrorIvRefresh);
        ClickBinder.bindClick(refreshView, new RefreshClickListener<>(this));
    }

    public LanbevioGlobalStatusView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.status = 10;
        this.emptyTip = "";
        this.emptyImageRes = com.lorvodex.xhstheme.R.drawable.empty_placeholder_search_note;
        LayoutInflater.from(this.getContext()).inflate(R.layout.lanbevio_view_global_staus, this);
        ImageView refreshView = (ImageView) this.findCachedViewById(R.id.mGlobalStatusNetErrorIvRefresh);
        ClickBinder.bindClick(refreshView, new RefreshClickListener<>(this));
    }

    // Fills in the default arguments whose bits are set in mask
    public static void showStatus$default(LanbevioGlobalStatusView view, int status, String extraWords, boolean direct, int mask, Object marker) {
        // Bit 2 defaults extraWords to "" and bit 4 defaults direct to false; status is always
        // passed through. For example, mask 6 calls showStatus(status, "", false).
        if ((mask & 2) != 0) {
            extraWords = "";
        }
        if ((mask & 4) != 0) {
            direct = false;
        }
        view.showStatus(status, extraWords, direct);
    }

    public final int getStatus() {
        return this.status;
    }

    /**
     * Types 1, 2, 3 and 5 change the tip and image; any other value keeps the previous pair but
     * still writes it to the views below.
     */
    public final void setEmptyType(int emptyType) {
        switch (emptyType) {
            case 1:
                this.emptyTip = this.getResources().getString(R.string.lanbevio_result_note_empty_tip);
                this.emptyImageRes = com.lorvodex.xhstheme.R.drawable.empty_placeholder_search_note;
                break;
            case 2:
                this.emptyTip = this.getResources().getString(R.string.lanbevio_result_goods_empty_tip);
                this.emptyImageRes = com.lorvodex.xhstheme.R.drawable.empty_placeholder_store;
                break;
            case 3:
                this.emptyTip = this.getResources().getString(R.string.lanbevio_result_user_empty_tip);
                this.emptyImageRes = com.lorvodex.xhstheme.R.drawable.empty_placeholder_user;
                break;
            default:
                break;
            case 5:
                this.emptyTip = this.getResources().getString(R.string.lanbevio_result_sku_empty_tip);
                this.emptyImageRes = com.lorvodex.xhstheme.R.drawable.empty_placeholder_search_goods;
        }

        ImageView emptyImageView = (ImageView) this.findCachedViewById(R.id.mGlobalStatusEmptyIvEmpty);
        emptyImageView.setImageResource(this.emptyImageRes);
        TextView emptyTextView = (TextView) this.findCachedViewById(R.id.mGlobalStatusEmptyTvEmpty);
        emptyTextView.setText(this.emptyTip);
        // The violation panel gets the same image and tip; showStatus with code 12 later replaces
        // that text with extraWords.
        ImageView violationImageView = (ImageView) this.findCachedViewById(R.id.mGlobalStatusViolationIv);
        violationImageView.setImageResource(this.emptyImageRes);
        TextView violationTextView = (TextView) this.findCachedViewById(R.id.mGlobalStatusViolationTv);
        violationTextView.setText(this.emptyTip);
    }

    public final ActionListener getMGlobalStatusViewActionListener() {
        return this.mGlobalStatusViewActionListener;
    }

    public final void setMGlobalStatusViewActionListener(ActionListener listener) {
        this.mGlobalStatusViewActionListener = listener;
    }

    public final void showStatus(int status, String extraWords, boolean direct) {
        // All four panels are hidden first, so exactly one is visible afterwards for a known code
        // and none for an unknown one.
        this.status = status;
        ConstraintLayout netErrorLayout = (ConstraintLayout) this.findCachedViewById(R.id.mGlobalStatusNetError);
        netErrorLayout.setVisibility(View.GONE);
        ConstraintLayout emptyLayout = (ConstraintLayout) this.findCachedViewById(R.id.mGlobalStatusEmpty);
        emptyLayout.setVisibility(View.GONE);
        LanbevioTeenagerView teenagerView = (LanbevioTeenagerView) this.findCachedViewById(R.id.mResultListEmptyInTeenagerMode);
        teenagerView.setVisibility(View.GONE);
        ConstraintLayout violationLayout = (ConstraintLayout) this.findCachedViewById(R.id.mGlobalStatusViolation);
        violationLayout.setVisibility(View.GONE);
        // When direct is set, the view is moved down by 200dp using the system display metrics,
        // for example 400px at density 2.0; otherwise 0 removes any earlier offset.
        float translationY = 0.0F;
        if (direct) {
            float offsetDp = (float) 200;
            Resources systemResources = Resources.getSystem();
            translationY = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, offsetDp, systemResources.getDisplayMetrics());
        }

        this.setTranslationY(translationY);
        ConstraintLayout statusLayout;
        // Codes: 8 network error, 10 empty, 11 teenager mode, 12 violation.
        switch (this.status) {
            case 8:
                statusLayout = (ConstraintLayout) this.findCachedViewById(R.id.mGlobalStatusNetError);
                statusLayout.setVisibility(View.VISIBLE);
                break;
            // An unknown code is logged, but the view still becomes visible with no panel shown.
            default:
                StringBuilder builder = new StringBuilder();
                builder.append("search result global status error : ");
                builder.append(this.status);
                ErrorReporter.logThrowable(new Throwable(builder.toString()));
                break;
            case 10:
                statusLayout = (ConstraintLayout) this.findCachedViewById(R.id.mGlobalStatusEmpty);
                statusLayout.setVisibility(View.VISIBLE);
                break;
            case 11:
                teenagerView = (LanbevioTeenagerView) this.findCachedViewById(R.id.mResultListEmptyInTeenagerMode);
                teenagerView.setVisibility(View.VISIBLE);
                break;
            case 12:
                statusLayout = (ConstraintLayout) this.findCachedViewById(R.id.mGlobalStatusViolation);
                statusLayout.setVisibility(View.VISIBLE);
                TextView violationTextView = (TextView) this.findCachedViewById(R.id.mGlobalStatusViolationTv);
                // Replaces the tip that setEmptyType wrote, so the violation text comes from the
                // caller.
                violationTextView.setText(extraWords);
        }

        // The view is shown whatever the status.
        this.setVisibility(View.VISIBLE);
    }

    public final void hide() {
        // INVISIBLE keeps the view's layout space, unlike GONE.
        this.setVisibility(View.INVISIBLE);
    }

    /**
     * Builds the cache on first use; a child not found is stored as null and looked up again on
     * the next call.
     */
    public View findCachedViewById(int id) {
        if (this._$_findViewCache == null) {
            this._$_findViewCache = new HashMap();
        }

        View view = (View) this._$_findViewCache.get(id);
        if (view == null) {
            view = this.findViewById(id);
            this._$_findViewCache.put(id, view);
        }

        return view;
    }

    public static final class DefaultMarker {
        public DefaultMarker() {
        }

        public DefaultMarker(DefaultConstructorMarker marker) {
            this();
        }
    }

    /**
     * Called when the refresh image in the network error panel is tapped.
     */
    public interface ActionListener {
        void onAction();
    }
}
