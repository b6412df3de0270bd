/*
 * Binds rewritten keyword suggestions into a recycler list, each shown by
 * NoteRewriteWordViewHolder. Holders are built around a text view made in code rather than
 * inflated from a layout. Each holder's click subject is piped into clickSubject at creation, so
 * getClickSubject yields clicks from all holders, while bind only passes the keyword data to the
 * holder.
 */
package lanbevio.result.recommend.queries;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatTextView;

import com.lorvodex.lanbevio.search.result.notes.item.NoteRewriteWordViewHolder;

import java.util.Map;

import lanbevio.search.model.RewriteKeywordInfo;
import search.result.convert.NoteClickEventType;
import com.lorvodex.redview.multiadapter.ItemBinder;

import io.reactivex.subjects.PublishSubject;
import io.reactivex.subjects.Subject;

import kotlin.Pair;

public final class NoteRewriteWordAdapter extends ItemBinder<RewriteKeywordInfo, NoteRewriteWordViewHolder> {
    public Subject<Pair<NoteClickEventType, Map<String, Object>>> clickSubject;

    public NoteRewriteWordAdapter() {
        PublishSubject<Pair<NoteClickEventType, Map<String, Object>>> subject = PublishSubject.create();
        this.clickSubject = subject;
    }

    public final Subject<Pair<NoteClickEventType, Map<String, Object>>> getClickSubject() {
        return this.clickSubject;
    }

    @Override
    public void onBindViewHolder(NoteRewriteWordViewHolder noteRewriteWordViewHolder, RewriteKeywordInfo rewriteKeywordInfo) {
        noteRewriteWordViewHolder.bind(rewriteKeywordInfo);
    }

    @Override
    public NoteRewriteWordViewHolder onCreateViewHolder(LayoutInflater layoutInflater, ViewGroup viewGroup) {
        // The text view takes the parent's context; layoutInflater is not used.
        NoteRewriteWordViewHolder noteRewriteWordViewHolder = new NoteRewriteWordViewHolder(new AppCompatTextView(viewGroup.getContext()));
        // Linked once per holder here, so rebinding a recycled holder adds no further
        // subscription.
        noteRewriteWordViewHolder.getClickSubject().subscribe(this.clickSubject);
        return noteRewriteWordViewHolder;
    }
}
