/*
 * Binds a ResultNoteFilterTagGroup item to its view holder in a multi-type list. It also merges
 * the tag clicks of every holder it creates into one subject. Each onCreateViewHolder call
 * inflates the tag-group layout, wraps it in a holder and subscribes the binder's subject to that
 * holder's own click stream. TagGroupPresenter exposes the merged subject, and TagGroupController
 * relays it to the parent's subject. Binding ignores payloads, so partial and full rebinds both
 * end in bindGroup.
 */
package l.f0.g.p.g.d0.y.tagGroup;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.lorvodex.lanbevio.R;
import com.lorvodex.lanbevio.search.result.entities.ResultNoteFilterTag;
import com.lorvodex.lanbevio.search.result.entities.ResultNoteFilterTagGroup;
import com.lorvodex.lanbevio.search.result.notes.advanced_filter.item.ResultNoteFilterTagGroupViewHolder;

import java.util.List;

import com.lorvodex.redview.multiadapter.ItemBinder;

import io.reactivex.subjects.PublishSubject;
import io.reactivex.subjects.Subject;

import kotlin.Pair;
import kotlin.jvm.internal.Intrinsics;

public final class TagGroupBinder extends ItemBinder<ResultNoteFilterTagGroup, ResultNoteFilterTagGroupViewHolder> {
    // Receives the tag clicks of every view holder this binder creates.
    public final Subject<Pair<ResultNoteFilterTagGroup, ResultNoteFilterTag>> subject;

    public TagGroupBinder() {
        // A PublishSubject only emits to its current subscribers. Clicks that happen before the
        // controller subscribes in onAttach are not replayed to it.
        PublishSubject publishSubject = PublishSubject.create();
        Intrinsics.checkExpressionValueIsNotNull(publishSubject, "PublishSubject.create()");
        this.subject = publishSubject;
    }

    public final Subject<Pair<ResultNoteFilterTagGroup, ResultNoteFilterTag>> getTagClickSubject() {
        return this.subject;
    }

    @Override
    public void onBindViewHolder(ResultNoteFilterTagGroupViewHolder resultNoteFilterTagGroupViewHolder, ResultNoteFilterTagGroup resultNoteFilterTagGroup) {
        Intrinsics.checkParameterIsNotNull(resultNoteFilterTagGroupViewHolder, "holder");
        Intrinsics.checkParameterIsNotNull(resultNoteFilterTagGroup, "item");
        resultNoteFilterTagGroupViewHolder.bindGroup(resultNoteFilterTagGroup);
    }

    @Override
    public ResultNoteFilterTagGroupViewHolder onCreateViewHolder(LayoutInflater layoutInflater, ViewGroup viewGroup) {
        Intrinsics.checkParameterIsNotNull(layoutInflater, "inflater");
        Intrinsics.checkParameterIsNotNull(viewGroup, "parent");
        // attachToRoot is false, so the parent only supplies layout params. The list attaches the
        // returned view itself.
        View inflate = layoutInflater.inflate(R.layout.lanbevio_view_good_filter_tag_group, viewGroup, false);
        Intrinsics.checkExpressionValueIsNotNull(inflate, "rootView");
        ResultNoteFilterTagGroupViewHolder resultNoteFilterTagGroupViewHolder = new ResultNoteFilterTagGroupViewHolder(inflate);
        // The subject itself subscribes to the holder's stream, so it forwards every event from
        // that stream, including any completion or error, to all of its own subscribers. This
        // subscription is not disposed here.
        resultNoteFilterTagGroupViewHolder.getTagClickSubject().subscribe(this.subject);
        return resultNoteFilterTagGroupViewHolder;
    }

    @Override
    public void onBindViewHolder(ResultNoteFilterTagGroupViewHolder resultNoteFilterTagGroupViewHolder, ResultNoteFilterTagGroup resultNoteFilterTagGroup, List<Object> list) {
        Intrinsics.checkParameterIsNotNull(resultNoteFilterTagGroupViewHolder, "holder");
        Intrinsics.checkParameterIsNotNull(resultNoteFilterTagGroup, "item");
        Intrinsics.checkParameterIsNotNull(list, "payloads");
        // Payloads are ignored. A partial rebind does the same full bindGroup as the two-argument
        // overload.
        onBindViewHolder(resultNoteFilterTagGroupViewHolder, resultNoteFilterTagGroup);
    }
}
