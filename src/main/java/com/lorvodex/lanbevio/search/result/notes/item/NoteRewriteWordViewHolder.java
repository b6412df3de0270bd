/*
 * Shows one full-width text row in a staggered grid, with an item's description in which its
 * rewrite word and current keyword are bolded and coloured. The constructor fixes padding, text
 * size, colours and line spacing once for each holder. bind then builds the styled text for an
 * item and wires the row's clicks. Each click goes through RewriteWordClickMapper, which turns it
 * into a START_NEW_NOTE_SEARCH event carrying the bound item, and lands on clickSubject for
 * whoever subscribes through getClickSubject.
 */
package com.lorvodex.lanbevio.search.result.notes.item;

import android.content.res.Resources;
import android.graphics.Color;
import android.text.SpannableStringBuilder;
import android.text.style.ForegroundColorSpan;
import android.text.style.StyleSpan;
import android.util.TypedValue;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import com.lorvodex.xhstheme.R;

import java.util.Map;

import app.core.utils.view.ViewClickObservable;
import app.share.theme.color.ColorUtils;
import lanbevio.search.model.RewriteKeywordInfo;
import search.result.convert.NoteClickEventType;
import search.helpers.SearchUtils;
import app.common.theme.res.ThemeResources;

import io.reactivex.subjects.PublishSubject;
import io.reactivex.subjects.Subject;

import kotlin.Pair;
import kotlin.text.StringsKt;

public final class NoteRewriteWordViewHolder extends RecyclerView.ViewHolder {

    /**
     * A PublishSubject, so only subscribers present at click time receive an event; the same
     * subject collects clicks from every bind of this holder.
     */
    public final Subject<Pair<NoteClickEventType, Map<String, Object>>> clickSubject;

    public final Subject<Pair<NoteClickEventType, Map<String, Object>>> getClickSubject() {
        return this.clickSubject;
    }

    public NoteRewriteWordViewHolder(AppCompatTextView v) {
        super(v);
        PublishSubject<Pair<NoteClickEventType, Map<String, Object>>> subject = PublishSubject.create();
        this.clickSubject = subject;
        Object layoutParams = v.getLayoutParams();
        if (!(layoutParams instanceof StaggeredGridLayoutManager.LayoutParams)) {
            layoutParams = null;
        }
        
        StaggeredGridLayoutManager.LayoutParams lp = (StaggeredGridLayoutManager.LayoutParams) layoutParams;
        if (lp != null) {
            lp.bottomMargin = (int)TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 5, Resources.getSystem().getDisplayMetrics());
        }

        v.setLayoutParams(SearchUtils.INSTANCE.createFullSpanLayoutParams());
        // Converts dp to pixels with the system display metrics and truncates: at density 2.0 the
        // sides get 30 px and the top and bottom 28 px, while at density 1.5 the sides get 22 px
        // because 22.5 is cut down.
        int paddingLateral = (int)TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 15, Resources.getSystem().getDisplayMetrics());
        int paddingVertical = (int)TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 14, Resources.getSystem().getDisplayMetrics());
       
        v.setPadding(paddingLateral, paddingVertical, paddingLateral, paddingVertical);
        v.setTextColor(ThemeResources.getColor(R.color.xhsTheme_colorGrayLevel2));
        v.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 13.0F);
        v.setBackground(ThemeResources.getDrawable(R.color.xhsTheme_colorWhite));
        // Adds a flat 10 px between lines on top of the font's normal spacing, since the
        // multiplier of 1.0 leaves that spacing unscaled.
        v.setLineSpacing(10.0F, 1.0F);
    }

    /**
     * Rebuilds the row text from item.getDesc() on every call, and adds one more click
     * subscription feeding clickSubject.
     */
    public final void bind(RewriteKeywordInfo item) {
        SpannableStringBuilder ssb = new SpannableStringBuilder(item.getDesc());
        // Finds the first case-sensitive match of the rewrite word, or -1 when it is absent; the
        // end is computed even for -1, which is why the guard below checks the start.
        int styleRewriteWordStart = StringsKt.indexOf((CharSequence)item.getDesc(), item.getRewriteWord(), 0, false);
        int styleRewriteWordEnd = item.getRewriteWord().length() + styleRewriteWordStart;
        // Start offsets come from StringsKt.indexOf and StringsKt.lastIndexOf. Each end is start plus word length, so a word
        // of length 3 starting at 4 covers 4..7.
        int styleCurrentKeywordStart = StringsKt.lastIndexOf((CharSequence)item.getDesc(), item.getCurrentKeyWord(), StringsKt.getLastIndex((CharSequence)item.getDesc()), false);
        // The current keyword uses the last match, searching backwards from the final index, so
        // with desc "cat to cat food" and keyword "cat" the span covers 7..10, not 0..3.
        int styleCurrentKeywordEnd = item.getCurrentKeyWord().length() + styleCurrentKeywordStart;
        // Bold both the rewritten word and the current keyword, each in its own colour
        if (styleRewriteWordStart >= 0 && styleCurrentKeywordStart >= 0 && styleRewriteWordEnd <= item.getDesc().length() && styleCurrentKeywordEnd <= item.getDesc().length()) {
            // StyleSpan(1) is Typeface.BOLD, and flag 34 is Spanned.SPAN_EXCLUSIVE_INCLUSIVE.
            ssb.setSpan(new StyleSpan(1), styleRewriteWordStart, styleRewriteWordEnd, 34);
            ssb.setSpan(new ForegroundColorSpan(ColorUtils.getColor(this.itemView.getContext(), R.color.xhsTheme_colorGrayLevel2)), styleRewriteWordStart, styleRewriteWordEnd, 34);
            ssb.setSpan(new StyleSpan(1), styleCurrentKeywordStart, styleCurrentKeywordEnd, 34);
            // The current keyword gets a fixed colour parsed from a hex literal, not one resolved
            // through the theme like the rewrite word's colour.
            ssb.setSpan(new ForegroundColorSpan(Color.parseColor("#5B92E1")), styleCurrentKeywordStart, styleCurrentKeywordEnd, 34);
        }

        View view = this.itemView;
        // The guard keeps the cast from throwing; the constructor only accepts an
        // AppCompatTextView as the item view, so the text is set.
        if (!(view instanceof AppCompatTextView)) {
            view = null;
        }

        TextView textView = (AppCompatTextView) view;
        if (textView != null) {
            textView.setText((CharSequence)ssb);
        }
        
        // The mapper captures this item, so each click emits the item from this bind, and the Unit
        // of each click is discarded.
        ViewClickObservable.clicks$default(this.itemView, 0L, 1, null).map(new RewriteWordClickMapper(item)).subscribe(this.clickSubject);
    }
}
