/*
 * Renders a list of topic names as one line of coloured hashtag text that spans a staggered grid,
 * and reports which topic was tapped. Each bind builds a fresh DescFormatter, clears the text
 * view, joins the names into "#name#" tokens, formats them into spans, colours the whole text and
 * installs a tag click listener. The listener looks up the tapped tag by name in the bound list.
 * It then emits a SEARCH_NOTE_TOPIC event with that item and its index through clickSubject, which
 * callers reach via getClickSubject.
 */
package lanbevio.result.recommend.queries;

import android.text.SpannableStringBuilder;
import android.text.method.LinkMovementMethod;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import com.lorvodex.lanbevio.R;
import com.lorvodex.entities.HashTagListBean;
import com.lorvodex.redview.multiadapter.KotlinViewHolder;

import java.util.Arrays;
import java.util.Iterator;
import java.util.Map;

import lanbevio.search.model.NoteTopicItem;
import lanbevio.search.model.SearchItemList;
import search.result.convert.NoteClickEventType;
import app.share.theme.color.ColorUtils;
import com.lorvodex.redview.multiadapter.ItemBinder;
import app.lib.widgets.text.desc.DescFormatter;
import app.lib.widgets.text.desc.span.DescClear;
import app.lib.widgets.text.desc.span.DescTag;
import app.lib.widgets.text.desc.span.HashTagClickListener;

import io.reactivex.subjects.PublishSubject;
import io.reactivex.subjects.Subject;

import kotlin.Pair;
import kotlin.TuplesKt;
import kotlin.collections.MapsKt;
import kotlin.jvm.internal.Intrinsics;

public final class RecommendTopicsAdapter extends ItemBinder<SearchItemList, KotlinViewHolder> {
    /**
     * A PublishSubject; a topic tap reaches only the listeners already subscribed when the tap
     * happens.
     */
    public Subject<Pair<NoteClickEventType, Map<String, Object>>> clickSubject;
    /**
     * Replaced in each onCreateViewHolder and in each bind, so every bind formats with, and sets
     * its listener on, a formatter of its own.
     */
    public DescFormatter spanHelper;

    public RecommendTopicsAdapter() {
        PublishSubject<Pair<NoteClickEventType, Map<String, Object>>> subject = PublishSubject.create();
        this.clickSubject = subject;
    }

    public final Subject<Pair<NoteClickEventType, Map<String, Object>>> getClickSubject() {
        return this.clickSubject;
    }

    /**
     * Resets the topics text view to empty text and no movement method, so nothing from a previous
     * bind stays visible or clickable before the new text is set.
     */
    public final void clearTopicsView(KotlinViewHolder kotlinViewHolder) {
        TextView textView = (TextView) kotlinViewHolder.getContainerView().findViewById(R.id.recommendTopicsTextView);
        textView.setText("");
        TextView topicsTextView = (TextView) kotlinViewHolder.getContainerView().findViewById(R.id.recommendTopicsTextView);
        topicsTextView.setMovementMethod(null);
    }

    @Override
    public void onBindViewHolder(KotlinViewHolder kotlinViewHolder, SearchItemList searchItemList) {
        this.spanHelper = new DescFormatter(kotlinViewHolder.itemView.getContext(), false);
        DescFormatter descFormatter = this.spanHelper;
        if (descFormatter != null) {
            // Drops any spans the formatter holds before it is used.
            descFormatter.clearSpans(new DescClear());
        }
        clearTopicsView(kotlinViewHolder);
        TextView textView = (TextView) kotlinViewHolder.getContainerView().findViewById(R.id.recommendTopicsTextView);
        // LinkMovementMethod lets the text view pass taps to the clickable spans in its text.
        textView.setMovementMethod(LinkMovementMethod.getInstance());
        StringBuilder sb = new StringBuilder();
        // SearchItemList is iterated directly as NoteTopicItem values; an empty list leaves the
        // text empty.
        for (NoteTopicItem topic : searchItemList) {
            // Each name becomes "#name#" followed by four spaces, so names "cat" and "dog" give
            // "#cat#    #dog#    ".
            sb.append(String.format("#%s#    ", Arrays.copyOf(new Object[]{topic.getName()}, 1)));
        }
        String topicsText = sb.toString();
        DescFormatter currentFormatter = this.spanHelper;
        SpannableStringBuilder format = currentFormatter != null ? currentFormatter.format(kotlinViewHolder.itemView.getContext(), topicsText) : null;
        ForegroundColorSpan foregroundColorSpan = new ForegroundColorSpan(ColorUtils.getColor(kotlinViewHolder.itemView.getContext(), com.lorvodex.xhstheme.R.color.xhsTheme_colorNaviBlue));
        if (format != null) {
            // Flag 33 is Spanned.SPAN_EXCLUSIVE_EXCLUSIVE, and the span runs from 0 to the full
            // length, so every character, hashtags included, takes the theme colour read just
            // above.
            format.setSpan(foregroundColorSpan, 0, format.length(), 33);
        }
        if (!(format == null || this.spanHelper == null)) {
            TextView topicsTextView = (TextView) kotlinViewHolder.getContainerView().findViewById(R.id.recommendTopicsTextView);
            // The coloured, formatted text replaces the empty text that clearTopicsView set.
            topicsTextView.setText(format);
            DescFormatter listenerFormatter = this.spanHelper;
            if (listenerFormatter != null) {
                // The listener sits on this bind's own formatter and captures this bind's list,
                // so a later bind does not replace it.
                listenerFormatter.setTagClickListener(new HashTagClickListener<DescTag>() {
                    @Override
                    public void onHashTagClick(DescTag descTag, String text, String tagName, HashTagListBean.HashTag hashTag) {
                        // Emit the clicked topic together with its position in the list.
                        Iterator it = searchItemList.iterator();
                        // index counts the items passed over, so it ends as the position of the
                        // first item whose name equals tagName.
                        int index = 0;
                        while (true) {
                            if (it.hasNext()) {
                                Object next = it.next();
                                // Names are compared with null-safe equality, and with duplicate
                                // names the first match wins; for the list [cat, dog, cat], a tap
                                // on "cat" emits index 0.
                                if (Intrinsics.areEqual(((NoteTopicItem) next).getName(), tagName)) {
                                    // The emitted map holds the NoteTopicItem itself under the
                                    // data key and the boxed index under the index key.
                                    RecommendTopicsAdapter.this.getClickSubject().onNext(TuplesKt.to(NoteClickEventType.SEARCH_NOTE_TOPIC, MapsKt.mapOf(new Pair[]{TuplesKt.to("search_note_action_param_data", next), TuplesKt.to("search_note_action_param_index", Integer.valueOf(index))})));
                                    return;
                                } else {
                                    index++;
                                }
                            } else {
                                // A tag name that matches no item ends the loop without emitting
                                // anything.
                                return;
                            }
                        }
                    }
                });
            }
        }
    }

    @Override
    public KotlinViewHolder onCreateViewHolder(LayoutInflater layoutInflater, ViewGroup viewGroup) {
        View rootView = layoutInflater.inflate(R.layout.lanbevio_view_result_note_tags_refactor, viewGroup, false);
        // Each created holder replaces the formatter; each bind replaces it again.
        this.spanHelper = new DescFormatter(layoutInflater.getContext(), false);
        KotlinViewHolder kotlinViewHolder = new KotlinViewHolder(rootView);
        View view = kotlinViewHolder.itemView;
        ViewGroup.LayoutParams layoutParams = view.getLayoutParams();
        boolean isStaggered = layoutParams instanceof StaggeredGridLayoutManager.LayoutParams;
        Object params = layoutParams;
        if (!isStaggered) {
            params = null;
        }
        StaggeredGridLayoutManager.LayoutParams staggeredParams = (StaggeredGridLayoutManager.LayoutParams) params;
        // Let the item span every column of a staggered grid.
        if (staggeredParams != null) {
            staggeredParams.setFullSpan(true);
        }
        return kotlinViewHolder;
    }
}
