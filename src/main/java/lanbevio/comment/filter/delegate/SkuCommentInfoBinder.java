/*
 * Binds SkuCommentInfo items to CommentViewHolder rows in a multi-type adapter. Every holder it
 * creates forwards its click stream into one PublishSubject owned by the binder. As a result,
 * clicks from all rows, each paired with a map of extra values, arrive on the single stream that
 * getSubject returns.
 */
package lanbevio.comment.filter.delegate;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.lorvodex.lanbevio.R;
import com.lorvodex.lanbevio.pages.comment.item.CommentViewHolder;
import com.lorvodex.lanbevio.pages.sku.entities.SkuCommentInfo;

import java.util.Map;

import io.reactivex.subjects.PublishSubject;
import io.reactivex.subjects.Subject;

import kotlin.Pair;
import kotlin.jvm.internal.Intrinsics;

import com.lorvodex.redview.multiadapter.ItemBinder;

public final class SkuCommentInfoBinder extends ItemBinder<SkuCommentInfo, CommentViewHolder> {
    /**
     * A PublishSubject, so subscribers only see clicks emitted after they subscribe, and earlier
     * clicks are not replayed.
     */
    public final Subject<Pair<SkuCommentInfo, Map<String, Object>>> subject;

    public SkuCommentInfoBinder() {
        PublishSubject<Pair<SkuCommentInfo, Map<String, Object>>> publishSubject = PublishSubject.create();
        Intrinsics.checkExpressionValueIsNotNull(publishSubject, "PublishSubject.create()");
        subject = publishSubject;
    }

    public final Subject<Pair<SkuCommentInfo, Map<String, Object>>> getSubject() {
        return subject;
    }

    @Override
    public void onBindViewHolder(CommentViewHolder holder, SkuCommentInfo item) {
        Intrinsics.checkParameterIsNotNull(holder, "holder");
        Intrinsics.checkParameterIsNotNull(item, "item");
        holder.bindComment(item);
    }

    @Override
    public CommentViewHolder onCreateViewHolder(LayoutInflater inflater, ViewGroup parent) {
        Intrinsics.checkParameterIsNotNull(inflater, "inflater");
        Intrinsics.checkParameterIsNotNull(parent, "parent");
        View view = inflater.inflate(R.layout.lanbevio_sku_comments_sub_item, parent, false);
        Intrinsics.checkExpressionValueIsNotNull(view, "rootView");
        CommentViewHolder kotlinViewHolder = new CommentViewHolder(view);
        // The holder's click stream is subscribed directly into the shared subject. A completion
        // or error from any holder's stream would therefore end the subject for every row.
        kotlinViewHolder.getClickSubject().subscribe(subject);
        return kotlinViewHolder;
    }
}
