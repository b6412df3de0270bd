/*
 * Binds a QuestionInfo to one full-width row that shows the first question's text and the total
 * count. Every row's taps go into one PublishSubject, which clicks() exposes as an Observable;
 * each tap is tagged QUESTION with the bound item.
 */
package lanbevio.poi;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import com.lorvodex.lanbevio.R;
import com.lorvodex.redview.multiadapter.ItemBinder;
import com.lorvodex.redview.multiadapter.KotlinViewHolder;

import app.core.utils.view.ViewClickObservable;
import io.reactivex.Observable;
import io.reactivex.subjects.PublishSubject;
import io.reactivex.subjects.Subject;
import kotlin.Pair;
import kotlin.TuplesKt;
import poi.model.QuestionInfo;
import poi.model.QuestionItem;
import poi.model.RoomEventType;

/**
 * The place page's question row: the first question and how many there are; a tap emits
 * (QUESTION, info), which opens the answer page or the question list.
 */
public final class PoiQuestionBinder extends ItemBinder<QuestionInfo, KotlinViewHolder> {
    private final Subject<Pair<RoomEventType, Object>> clickSubject = PublishSubject.create();

    public final Observable<Pair<RoomEventType, Object>> clicks() {
        return clickSubject;
    }

    @Override
    public KotlinViewHolder onCreateViewHolder(LayoutInflater inflater, ViewGroup parent) {
        KotlinViewHolder holder = new KotlinViewHolder(inflater.inflate(R.layout.lanbevio_poi_question_count_item, parent, false));
        // In a staggered grid the row spans all columns; under other layout managers its params
        // are left alone.
        if (holder.itemView.getLayoutParams() instanceof StaggeredGridLayoutManager.LayoutParams) {
            ((StaggeredGridLayoutManager.LayoutParams) holder.itemView.getLayoutParams()).setFullSpan(true);
        }
        return holder;
    }

    @Override
    public void onBindViewHolder(KotlinViewHolder holder, final QuestionInfo item) {
        // An empty list shows an empty question text but still shows the count.
        QuestionItem first = item.getList().isEmpty() ? null : item.getList().get(0);
        ((TextView) holder.getContainerView().findViewById(R.id.poiNameTv)).setText(first != null ? first.getQuestion() : "");
        ((TextView) holder.getContainerView().findViewById(R.id.questionCountTv)).setText(
                holder.getResource().getString(R.string.lanbevio_poi_question_count, (int) item.getTotal()));
        // The item is captured at bind time, so a tap sends the QuestionInfo this row shows; each
        // bind adds one more subscription to the subject.
        ViewClickObservable.clicks(holder.itemView, 0L, 1, null)
                .map(it -> TuplesKt.<RoomEventType, Object>to(RoomEventType.QUESTION, item))
                .subscribe(clickSubject);
    }
}
