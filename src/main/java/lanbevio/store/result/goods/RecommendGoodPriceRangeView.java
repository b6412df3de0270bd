/*
 * Shows up to three tappable price-range boxes side by side and keeps their styling in step with a
 * list of PriceRange objects. The boxes are built lazily, and the constructor wires each one to a
 * PriceRangeClickListener that carries its index. setPriceRanges supplies the list: it fills the
 * texts, hides unused boxes and snapshots each range's selected flag. hasChangedSelection can
 * later report whether clicks, clearSelection or selectMatchingRange altered those flags.
 * Selection lives on the PriceRange objects themselves, and bindViews redraws every box from them.
 */
package lanbevio.store.result.goods;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.res.Resources;
import android.graphics.Typeface;
import android.text.TextPaint;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.lorvodex.lanbevio.R;
import com.lorvodex.lanbevio.entities.bean.PriceRange;
import com.lorvodex.xhstheme.R.color;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.PropertyReference1Impl;
import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KProperty;

import app.share.theme.color.ColorUtils;
import app.modules.uikit.click.ClickBinder;
import app.modules.theme.font.FontUtils;

import kotlin.collections.CollectionsKt;

public final class RecommendGoodPriceRangeView
        extends LinearLayout {

    /**
     * Notified by PriceRangeClickListener after each click; when it is null, clicks only change
     * selection and styling.
     */
    public OnPriceRangeSelectedListener priceRangeSelectedListener;

    /**
     * This is the caller's list object itself, so setSelected calls here change the caller's
     * PriceRange objects. It stays null until setPriceRanges runs, and the readers here check for
     * that.
     */
    public ArrayList<PriceRange> priceRangeList;
    /**
     * Selected flags by position, captured at the last setPriceRanges; they are the baseline that
     * hasChangedSelection compares against.
     */
    public ArrayList<Boolean> selectedStates = new ArrayList<Boolean>();

    /**
     * Property references for the three lazy boxes, indexed 0 to 2 in the same order as the
     * getters below.
     */
    public static final KProperty[] viewProperties = new KProperty[]{
            Reflection.property1(new PropertyReference1Impl(
                    Reflection.getOrCreateKotlinClass(RecommendGoodPriceRangeView.class), "recommendGoodsPriceRangeView1", "getRecommendGoodsPriceRangeView1()Lcom/lorvodex/lanbevio/store/result/itemview/RecommendGoodPriceRangeView$SimpleRecommendPriceDescView;")), Reflection.property1(new PropertyReference1Impl(Reflection.getOrCreateKotlinClass(RecommendGoodPriceRangeView.class), "recommendGoodsPriceRangeView2", "getRecommendGoodsPriceRangeView2()Lcom/lorvodex/lanbevio/store/result/itemview/RecommendGoodPriceRangeView$SimpleRecommendPriceDescView;")), Reflection.property1(new PropertyReference1Impl(Reflection.getOrCreateKotlinClass(RecommendGoodPriceRangeView.class), "recommendGoodsPriceRangeView3", "getRecommendGoodsPriceRangeView3()Lcom/lorvodex/lanbevio/store/result/itemview/RecommendGoodPriceRangeView$SimpleRecommendPriceDescView;"))};
    /**
     * Each lazy builds its box on first access, through a provider that passes a fixed index to
     * createPriceView.
     */
    public final Lazy view1Lazy;
    public final Lazy view2Lazy;
    public final Lazy view3Lazy;

    public RecommendGoodPriceRangeView(Context context) {

        super(context);
        view1Lazy = LazyKt.lazy(new FirstViewProvider());
        view2Lazy = LazyKt.lazy(new SecondViewProvider());
        view3Lazy = LazyKt.lazy(new ThirdViewProvider());
        setOrientation(HORIZONTAL);
        setLayoutParams(new ViewGroup.LayoutParams(LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        // Top padding of 10 dp, converted with the system display metrics rather than this view's
        // context.
        setPadding(0, (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, (float) 10, Resources.getSystem().getDisplayMetrics()), 0, 0);
        int index = 0;
        // Walking getTextViewList forces all three lazies, so the boxes exist before their click
        // listeners are bound and before the addView calls below.
        for (Object item : getTextViewList()) {
            int nextIndex = index + 1;
            // An index below zero can only come from int overflow, and the loop throws rather than
            // continue with it. The other indexed loops here use the same guard.
            if (!(index >= 0)) {
                CollectionsKt.throwIndexOverflow();
                throw null;
            }
            SimpleRecommendPriceDescView tv = (SimpleRecommendPriceDescView) item;
            // The listener keeps an index, not a PriceRange, so it reads whichever list is current
            // when the click happens.
            ClickBinder.bind(tv, new PriceRangeClickListener<>(index, tv, this));
            index = nextIndex;
        }
        // Added in index order so box 0 is leftmost, matching the order in which setPriceRanges
        // pairs boxes with ranges.
        addView(getRecommendGoodsPriceRangeView1());
        addView(getRecommendGoodsPriceRangeView2());
        addView(getRecommendGoodsPriceRangeView3());
    }

    // Static accessors used by the lazy view providers and PriceRangeClickListener.
    public static final ArrayList getPriceRangeList(RecommendGoodPriceRangeView view) {
        return view.priceRangeList;
    }

    /**
     * Used by the lazy providers so each box gets the layout params for its position.
     */
    public static final SimpleRecommendPriceDescView createPriceViewOf(RecommendGoodPriceRangeView view, int index) {
        return view.createPriceView(index);
    }

    public static final void deselectOthersOf(RecommendGoodPriceRangeView view, PriceRange clickedRange) {
        view.deselectOthers(clickedRange);
    }

    public static final void refreshViews(RecommendGoodPriceRangeView view) {
        view.bindViews();
    }

    private final SimpleRecommendPriceDescView getRecommendGoodsPriceRangeView1() {
        Lazy lazy = this.view1Lazy;
        KProperty kProperty = viewProperties[0];
        return (SimpleRecommendPriceDescView) lazy.getValue();
    }

    private final SimpleRecommendPriceDescView getRecommendGoodsPriceRangeView2() {
        Lazy lazy = this.view2Lazy;
        KProperty kProperty = viewProperties[1];
        return (SimpleRecommendPriceDescView) lazy.getValue();
    }

    private final SimpleRecommendPriceDescView getRecommendGoodsPriceRangeView3() {
        Lazy lazy = this.view3Lazy;
        KProperty kProperty = viewProperties[2];
        return (SimpleRecommendPriceDescView) lazy.getValue();
    }

    /**
     * Always the three boxes in index order; every indexed loop relies on this order to pair box i
     * with range i.
     */
    private final List<SimpleRecommendPriceDescView> getTextViewList() {
        return CollectionsKt.listOf(getRecommendGoodsPriceRangeView1(), getRecommendGoodsPriceRangeView2(), getRecommendGoodsPriceRangeView3());
    }

    public final SimpleRecommendPriceDescView createPriceView(int index) {
        Context context = getContext();
        Intrinsics.checkExpressionValueIsNotNull(context, "context");
        SimpleRecommendPriceDescView simpleRecommendPriceDescView = new SimpleRecommendPriceDescView(context);
        // Width MATCH_PARENT with weight 1 lets the three boxes share the row equally; the height
        // is a fixed 44 dp.
        LayoutParams params = new LayoutParams(-1, (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, (float) 44, Resources.getSystem().getDisplayMetrics()));
        params.weight = 1.0f;
        // Only boxes after the first get a 10 dp left gap. Box 0 sits flush with the row's edge,
        // and boxes 1 and 2 are each preceded by a gap.
        if (index != 0) {
            params.leftMargin = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, (float) 10, Resources.getSystem().getDisplayMetrics());
        }
        simpleRecommendPriceDescView.setLayoutParams(params);
        return simpleRecommendPriceDescView;
    }

    /**
     * Deselects every range that does not equal a blank PriceRange under PriceRange's equals, then
     * restyles the boxes. The listener is not called.
     */
    public final void clearSelection() {
        deselectOthers(new PriceRange(null, null, null, false, 15, null));
        bindViews();
    }

    /**
     * Clears the flag on every range not equal to clickedRange, and the matching range keeps its
     * flag so the caller can toggle it. It does nothing when no list has been set.
     */
    public final void deselectOthers(PriceRange clickedRange) {
        ArrayList<PriceRange> list = this.priceRangeList;
        if (list != null) {
            if (list != null) {
                for (PriceRange range : list) {
                    if (!Intrinsics.areEqual((Object) range, (Object) clickedRange)) {
                        range.setSelected(false);
                    }
                }
                return;
            }
            Intrinsics.throwNpe();
            throw null;
        }
    }

    /**
     * Marks every range equal to a PriceRange built from the two prices as selected and restyles
     * the boxes after each match. Other ranges keep their flags, and the listener is not called.
     * With no list or no match, nothing changes.
     */
    public final void selectMatchingRange(String minPrice, String maxPrice) {
        Intrinsics.checkParameterIsNotNull(minPrice, "minPrice");
        Intrinsics.checkParameterIsNotNull(maxPrice, "maxPrice");
        PriceRange priceRange = new PriceRange(minPrice, maxPrice, null, false, 12, null);
        Iterable list = this.priceRangeList;
        if (list != null) {
            Iterator it = list.iterator();
            while (it.hasNext()) {
                PriceRange item = (PriceRange) it.next();
                if (Intrinsics.areEqual((Object) item, (Object) priceRange)) {
                    item.setSelected(true);
                    bindViews();
                }
            }
        }
    }

    @SuppressLint("SetTextI18n")
    public final void setPriceRanges(ArrayList<PriceRange> recommendGoodPriceRangeList) {
        Intrinsics.checkParameterIsNotNull(recommendGoodPriceRangeList, "recommendGoodPriceRangeList");
        // Stored before the boxes are filled, so click listeners read this list from now on.
        this.priceRangeList = recommendGoodPriceRangeList;
        int index = 0;
        for (Object item : getTextViewList()) {
            int nextIndex = index + 1;
            if (index >= 0) {
                SimpleRecommendPriceDescView tv = (SimpleRecommendPriceDescView) item;
                // Only the first three ranges get a box, and boxes past the list size are set
                // GONE. A list of two hides box 2, and an empty list hides all three.
                if (index < recommendGoodPriceRangeList.size()) {
                    tv.setVisibility(VISIBLE);
                    PriceRange priceRange = recommendGoodPriceRangeList.get(index);
                    Intrinsics.checkExpressionValueIsNotNull(priceRange, "recommendGoodPriceRangeList[index]");
                    PriceRange it = priceRange;
                    bindRangeToView(tv, it);
                    tv.setPriceText(it);
                } else {
                    tv.setVisibility(GONE);
                }
                index = nextIndex;
            } else {
                CollectionsKt.throwIndexOverflow();
                throw null;
            }
        }
        // Rebuilt on every call so hasChangedSelection compares against this list's initial flags,
        // not a previous list's.
        this.selectedStates.clear();
        Iterable<PriceRange> ranges = this.priceRangeList;
        if (ranges != null) {
            for (PriceRange range : ranges) {
                this.selectedStates.add(Boolean.valueOf(range.getSelected()));
            }
        }
    }

    public final void bindRangeToView(SimpleRecommendPriceDescView simpleRecommendPriceDescView, PriceRange priceRange) {
        // A null range, which bindViews passes for boxes beyond the list, leaves the box's current
        // style untouched.
        if (priceRange != null) {
            simpleRecommendPriceDescView.updateSelectionStyle(priceRange);
        }
    }

    /**
     * Compares each range's current flag with the snapshot at the same position. With snapshot
     * [false, true, false], a click on box 0 makes the flags [true, false, false], so the first
     * position differs and this returns true. Positions past the snapshot's size are not compared,
     * and with no list the method returns false.
     */
    public final boolean hasChangedSelection() {
        Iterable<PriceRange> ranges = this.priceRangeList;
        if (ranges == null) {
            return false;
        }
        int index = 0;
        for (Object item : ranges) {
            if (index >= 0) {
                PriceRange currentPriceRange = (PriceRange) item;
                if (index < this.selectedStates.size() && !Intrinsics.areEqual((Object) this.selectedStates.get(index), (Object) Boolean.valueOf(currentPriceRange.getSelected()))) {
                    return true;
                }
                index++;
                continue;
            }
            CollectionsKt.throwIndexOverflow();
            throw null;
        }
        return false;
    }

    /**
     * Restyles only; the texts come from setPriceText, called in setPriceRanges and in the click
     * listener.
     */
    public final void bindViews() {
        int index = 0;
        for (Object item : getTextViewList()) {
            int nextIndex = index + 1;
            if (index >= 0) {
                SimpleRecommendPriceDescView tv = (SimpleRecommendPriceDescView) item;
                ArrayList arrayList = this.priceRangeList;
                bindRangeToView(tv, arrayList != null && index < arrayList.size() ? (PriceRange) arrayList.get(index) : null);
                index = nextIndex;
            } else {
                CollectionsKt.throwIndexOverflow();
                throw null;
            }
        }
    }

    public final void setPriceRangeSelectedListener(OnPriceRangeSelectedListener onPriceRangeSelectedListener) {
        this.priceRangeSelectedListener = onPriceRangeSelectedListener;
    }

    public final OnPriceRangeSelectedListener getPriceRangeSelectedListener() {
        return this.priceRangeSelectedListener;
    }

    /**
     * Receives the clicked range after its flag is toggled, so getSelected tells whether the click
     * selected or cleared it.
     */
    public interface OnPriceRangeSelectedListener {
        void onPriceRangeSelected(PriceRange priceRange);
    }

    /**
     * Builds box 2; its fixed index gives it the left gap in createPriceView.
     */
    final class ThirdViewProvider
            extends Lambda<SimpleRecommendPriceDescView>
            implements Function0<SimpleRecommendPriceDescView> {
        ThirdViewProvider() {
            super(0);
        }

        public final SimpleRecommendPriceDescView invoke() {
            return RecommendGoodPriceRangeView.createPriceViewOf(RecommendGoodPriceRangeView.this, 2);
        }
    }

    /**
     * Builds box 0, the only box created without a left gap.
     */
    final class FirstViewProvider
            extends Lambda<SimpleRecommendPriceDescView>
            implements Function0<SimpleRecommendPriceDescView> {
        FirstViewProvider() {
            super(0);
        }

        public final SimpleRecommendPriceDescView invoke() {
            return RecommendGoodPriceRangeView.createPriceViewOf(RecommendGoodPriceRangeView.this, 0);
        }
    }

    final class SecondViewProvider
            extends Lambda<SimpleRecommendPriceDescView>
            implements Function0<SimpleRecommendPriceDescView> {
        SecondViewProvider() {
            super(0);
        }

        public final SimpleRecommendPriceDescView invoke() {
            return RecommendGoodPriceRangeView.createPriceViewOf(RecommendGoodPriceRangeView.this, 1);
        }
    }

    /**
     * One box with a title text and a description text, inflated from a layout and styled by the
     * selected flag of the range it shows.
     */
    public static final class SimpleRecommendPriceDescView
            extends LinearLayout {
        public HashMap _$_findViewCache;

        public SimpleRecommendPriceDescView(Context context) {
            super(context);
            // Inflating with this box as root attaches the layout's views to it, so the ids looked
            // up below resolve inside the box.
            LayoutInflater.from(context).inflate(R.layout.lanbevio_view_goods_simle_recommend_price_desc, this);
        }

        /**
         * Caches findViewById results per id. A null result is stored too, but because get then
         * returns null, the lookup is simply repeated the next time.
         */
        public View _$_findCachedViewById(int i) {
            if (this._$_findViewCache == null) {
                this._$_findViewCache = new HashMap();
            }
            View view = (View) this._$_findViewCache.get(Integer.valueOf(i));
            if (view == null) {
                view = findViewById(i);
                this._$_findViewCache.put(Integer.valueOf(i), view);
            }
            return view;
        }

        /**
         * When selected, both texts turn red and bold and the box gets a red border background.
         * Otherwise the title and description get two grey levels, the normal typeface and a light
         * blue background. A null range changes nothing.
         */
        public final void updateSelectionStyle(PriceRange priceRange) {
            if (priceRange != null) {
                if (priceRange.getSelected()) {
                    TextView tv = (TextView) _$_findCachedViewById(R.id.recommendGoodsPriceRangeTvTitle);
                    Intrinsics.checkExpressionValueIsNotNull(tv, "recommendGoodsPriceRangeTvTitle");
                    TextView tv2 = (TextView) _$_findCachedViewById(R.id.recommendGoodsPriceRangeTvDesc);
                    Intrinsics.checkExpressionValueIsNotNull(tv2, "recommendGoodsPriceRangeTvDesc");
                    for (TextView textView : CollectionsKt.listOf(tv, tv2)) {
                        textView.setTextColor(ColorUtils.getColor(getContext(), color.xhsTheme_colorRed));
                        TextPaint paint = textView.getPaint();
                        Intrinsics.checkExpressionValueIsNotNull(paint, "textView.paint");
                        paint.setTypeface(Typeface.DEFAULT_BOLD);
                    }
                    setBackgroundResource(R.drawable.lanbevio_bg_goods_filter_mark_red_border);
                } else {
                    ((TextView) _$_findCachedViewById(R.id.recommendGoodsPriceRangeTvTitle)).setTextColor(ColorUtils.getColor(getContext(), color.xhsTheme_colorGrayLevel1));
                    ((TextView) _$_findCachedViewById(R.id.recommendGoodsPriceRangeTvDesc)).setTextColor(ColorUtils.getColor(getContext(), color.xhsTheme_colorGrayLevel2));
                    TextView tv3 = (TextView) _$_findCachedViewById(R.id.recommendGoodsPriceRangeTvTitle);
                    Intrinsics.checkExpressionValueIsNotNull(tv3, "recommendGoodsPriceRangeTvTitle");
                    TextPaint paint2 = tv3.getPaint();
                    Intrinsics.checkExpressionValueIsNotNull(paint2, "recommendGoodsPriceRangeTvTitle.paint");
                    paint2.setTypeface(Typeface.DEFAULT);
                    TextView tv4 = (TextView) _$_findCachedViewById(R.id.recommendGoodsPriceRangeTvDesc);
                    Intrinsics.checkExpressionValueIsNotNull(tv4, "recommendGoodsPriceRangeTvDesc");
                    TextPaint paint3 = tv4.getPaint();
                    Intrinsics.checkExpressionValueIsNotNull(paint3, "recommendGoodsPriceRangeTvDesc.paint");
                    paint3.setTypeface(Typeface.DEFAULT);
                    setBackgroundResource(R.drawable.lanbevio_bg_filters_light_blue_round);
                }
                // Runs after either branch, so it acts on texts whose typeface has just been set.
                FontUtils.applyFont((TextView) _$_findCachedViewById(R.id.recommendGoodsPriceRangeTvTitle));
                FontUtils.applyFont((TextView) _$_findCachedViewById(R.id.recommendGoodsPriceRangeTvDesc));
            }
        }

        @SuppressLint("SetTextI18n")
        public final void setPriceText(PriceRange priceRange) {
            Intrinsics.checkParameterIsNotNull(priceRange, "priceRange");
            TextView recommendGoodsPriceRangeTvTitle = (TextView) _$_findCachedViewById(R.id.recommendGoodsPriceRangeTvTitle);
            Intrinsics.checkExpressionValueIsNotNull(recommendGoodsPriceRangeTvTitle, "recommendGoodsPriceRangeTvTitle");
            // The title reads min-max, so a minimum of 50 and a maximum of 100 give "50-100".
            StringBuilder append = new StringBuilder().append(priceRange.getMinPrice()).append('-');
            recommendGoodsPriceRangeTvTitle.setText(append.append(priceRange.getMaxPrice()).toString());
            TextView recommendGoodsPriceRangeTvDesc = (TextView) _$_findCachedViewById(R.id.recommendGoodsPriceRangeTvDesc);
            Intrinsics.checkExpressionValueIsNotNull(recommendGoodsPriceRangeTvDesc, "recommendGoodsPriceRangeTvDesc");
            recommendGoodsPriceRangeTvDesc.setText(priceRange.getDesc());
        }
    }
}
