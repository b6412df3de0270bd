/*
 * Binds PoiQuestionAndAnswerItem rows. onCreateViewHolder inflates the row and makes it span the
 * full width of a staggered grid. onBindViewHolder fills in the question, the answer and an
 * optional date. Each bind feeds the row's clicks into the one clickEvent subject that
 * getClickEvent exposes.
 */
package lanbevio.poi.question;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import com.lorvodex.lanbevio.R;
import com.lorvodex.redview.multiadapter.ItemBinder;
import com.lorvodex.redview.multiadapter.KotlinViewHolder;

import java.text.SimpleDateFormat;
import java.util.Locale;

import app.core.utils.view.ViewClickObservable;
import app.core.utils.view.ViewUtils;
import io.reactivex.subjects.PublishSubject;
import io.reactivex.subjects.Subject;
import kotlin.Pair;
import poi.model.PoiQuestionAndAnswerItem;

/**
 * A question row of a place's question list: the question, its answer and the answer's date. A
 * tap on the row reports the item with its adapter position.
 */
public final class QuestionAnswerBinder extends ItemBinder<PoiQuestionAndAnswerItem, KotlinViewHolder> {
    /**
     * A PublishSubject, so a subscriber gets only the clicks made after it subscribes; every row
     * feeds this one subject.
     */
    private final Subject<Pair<PoiQuestionAndAnswerItem, Integer>> clickEvent = PublishSubject.create();

    public final Subject<Pair<PoiQuestionAndAnswerItem, Integer>> getClickEvent() {
        return clickEvent;
    }

    @Override
    public KotlinViewHolder onCreateViewHolder(LayoutInflater inflater, ViewGroup parent) {
        KotlinViewHolder holder = new KotlinViewHolder(inflater.inflate(R.layout.lanbevio_poi_question_answer_item, parent, false));
        // The secondary page's list is a two-column grid; a row spans both columns.
        if (holder.itemView.getLayoutParams() instanceof StaggeredGridLayoutManager.LayoutParams) {
            ((StaggeredGridLayoutManager.LayoutParams) holder.itemView.getLayoutParams()).setFullSpan(true);
        }
        return holder;
    }

    @Override
    public void onBindViewHolder(final KotlinViewHolder holder, final PoiQuestionAndAnswerItem item) {
        View view = holder.getContainerView();
        ViewUtils.bindText((TextView) view.findViewById(R.id.questionTv), item.getQuestionContent());
        ViewUtils.bindText((TextView) view.findViewById(R.id.answerTv), item.getAnswerContent());
        TextView timeView = (TextView) view.findViewById(R.id.answerTimeStampTv);
        // A time of zero or less hides the line with GONE, which also hides any text left from an
        // earlier bind of this recycled holder.
        timeView.setVisibility(item.getAnswerTime() > 0L ? View.VISIBLE : View.GONE);
        if (item.getAnswerTime() > 0L) {
            // SimpleDateFormat.format reads the long as epoch milliseconds and prints the day in
            // the device's default time zone.
            timeView.setText(holder.getResource().getString(R.string.lanbevio_poi_answer_time_title,
                    new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault()).format(item.getAnswerTime())));
        }
        // The position is read when the click happens, not at bind time, so it follows later moves
        // in the adapter.
        ViewClickObservable.clicks(view, 0L, 1, null)
                .map(it -> new Pair<>(item, holder.getAdapterPosition()))
                .subscribe(clickEvent);
    }
}
