/*
 * Binds search-result note items to ResultNoteItemViewHolder rows and funnels their clicks into
 * one stream. onCreateViewHolder inflates the row, rounds its corners and pipes the holder's click
 * subject into the shared clickSubject. A bind with no usable payloads runs a full bind through
 * the holder with the page dependency, while a bind with payloads refreshes only the matching
 * parts. In both cases the recommend-reason icon and text are then shown or hidden, based on an
 * experiment flag and the item's data.
 */
package search.result.note.action;

import android.content.res.Resources;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.lorvodex.lanbevio.R;
import com.lorvodex.lanbevio.entities.SearchNoteItem;
import com.lorvodex.lanbevio.entities.SearchNoteRecommendReason;
import com.lorvodex.lanbevio.search.result.notes.item.note.ResultNoteItemViewHolder;
import com.lorvodex.widgets.XYImageView;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import lanbevio.sku.page.SkuPayloadType;
import app.search.experiment.SearchExperiments;
import lib.common.widgets.recycler.RecyclerViewUtils;
import com.lorvodex.redview.multiadapter.ItemBinder;
import lib.common.framework.page.reuse.PageContract;
import app.core.utils.view.ViewUtils;

import io.reactivex.subjects.PublishSubject;
import io.reactivex.subjects.Subject;
import io.reactivex.Observable;

import kotlin.Pair;

public final class NoteItemBinder extends ItemBinder<SearchNoteItem, ResultNoteItemViewHolder> {
    /**
     * Page context passed to every full bind; it stays null until setDependency is called, and in
     * that case the holder receives null.
     */
    public PageContract dependency;
    /**
     * Shared by all holders this binder creates, so subscribers see clicks from every row as pairs
     * of item and extra map.
     */
    public Subject<Pair<SearchNoteItem, Map<String, Object>>> clickSubject = PublishSubject.create();

    public final Subject<Pair<SearchNoteItem, Map<String, Object>>> getClickSubject() {
        return this.clickSubject;
    }

    public NoteItemBinder() {
    }

    @Override
    public void onBindViewHolder(ResultNoteItemViewHolder resultNoteItemViewHolder, SearchNoteItem item) {
        resultNoteItemViewHolder.bind(item, this.dependency);
    }

    @Override
    public void onBindViewHolder(ResultNoteItemViewHolder resultNoteItemViewHolder, SearchNoteItem item, List<Object> list) {
        // Collects the payload markers that decide which parts of the row are rebound.
        List payloads = new ArrayList();

        // If the first payload is itself a list, its non-null entries are used; otherwise all payloads are
        if (!list.isEmpty()) {
            Object first = list.get(0);
            // Only the first payload is checked for nesting, and when it is a list any further
            // outer payloads are ignored: for example [[IMAGE, null, TITLE], AUTHOR] yields
            // [IMAGE, TITLE].
            first = first instanceof List ? (List) first : null;
            List nested;
            if (first != null) {
                Iterable source = (Iterable) first;
                Collection nonNullPayloads;
                nonNullPayloads = new ArrayList();
                Iterator iterator = source.iterator();

                while (iterator.hasNext()) {
                    Object element = iterator.next();
                    if (element != null) {
                        nonNullPayloads.add(element);
                    }
                }

                List listIter = (List) nonNullPayloads;
                payloads.addAll(listIter);
                nested = (List) first;
            } else {
                nested = null;
            }

            if (nested == null) {
                payloads.addAll(list);
            }
        }

        // Each known payload type is checked on its own, so one call can refresh image, title,
        // author and like state together. A non-empty list holding only unrecognised objects
        // rebinds nothing, while an empty list falls back to the full bind.
        if (!payloads.isEmpty()) {
            if (payloads.contains(SkuPayloadType.SKU_PAYLOAD_NOTE_IMAGE)) {
                resultNoteItemViewHolder.bindStatus(item);
            }

            if (payloads.contains(SkuPayloadType.SKU_PAYLOAD_NOTE_TITLE)) {
                resultNoteItemViewHolder.bindMeta(item);
            }

            if (payloads.contains(SkuPayloadType.SKU_PAYLOAD_NOTE_AUTHOR)) {
                resultNoteItemViewHolder.bindAuthor(item);
            }

            if (payloads.contains(SkuPayloadType.SKU_PAYLOAD_NOTE_LIKE)) {
                resultNoteItemViewHolder.bindActions(item);
            }
        } else {
            // With no usable payloads the whole row is rebound through the two-argument overload,
            // which relies on dependency having been set.
            this.onBindViewHolder(resultNoteItemViewHolder, item);
        }

        // The recommend reason is shown only when enabled and it has a non-empty description
        if (!SearchExperiments.instance.isNotesRecallReasonEnabled()) {
            View itemView = resultNoteItemViewHolder.itemView;
            ViewUtils.hide(itemView.findViewById(R.id.iv_recommend_type));
            itemView = resultNoteItemViewHolder.itemView;
            ViewUtils.hide(itemView.findViewById(R.id.tv_recommend_reason));
        } else {
            SearchNoteRecommendReason recommend = item.getRecommend();
            if (recommend != null) {
                // A null description counts as missing, the same as an empty one, and clears
                // recommend so the hide branch below runs.
                boolean hasDesc = false;
                if (recommend.getDesc() != null) {
                    hasDesc = recommend.getDesc().length() > 0;
                }

                if (!hasDesc) {
                    recommend = null;
                }

                if (recommend != null) {

                    View itemView = resultNoteItemViewHolder.itemView;
                    ViewUtils.show(itemView.findViewById(R.id.iv_recommend_type));
                    itemView = resultNoteItemViewHolder.itemView;
                    ViewUtils.show(itemView.findViewById(R.id.tv_recommend_reason));
                    itemView = resultNoteItemViewHolder.itemView;
                    ((XYImageView) itemView.findViewById(R.id.iv_recommend_type)).setImageURI(recommend.getIcon());
                    itemView = resultNoteItemViewHolder.itemView;
                    TextView reasonView = (TextView) itemView.findViewById(R.id.tv_recommend_reason);
                    reasonView.setText(recommend.getDesc());
                    // Returning here skips the hide calls that follow, which run only when the
                    // reason is absent or its description is blank.
                    return;
                }
            }

            View itemView = resultNoteItemViewHolder.itemView;
            ViewUtils.hide(itemView.findViewById(R.id.iv_recommend_type));
            itemView = resultNoteItemViewHolder.itemView;
            ViewUtils.hide(itemView.findViewById(R.id.tv_recommend_reason));
        }
    }

    public final void setDependency(PageContract dependency) {
        this.dependency = dependency;
    }

    @Override
    public ResultNoteItemViewHolder onCreateViewHolder(LayoutInflater inflater, ViewGroup parent) {
        View rootView = inflater.inflate(R.layout.lanbevio_search_note_item, parent, false);
        // Unit 1 is TypedValue.COMPLEX_UNIT_DIP, so 5 dp is scaled by the system screen density;
        // at density 3.0 the corner radius becomes 15 px.
        float dp = 5;
        float px = TypedValue.applyDimension(1, dp, Resources.getSystem().getDisplayMetrics());
        RecyclerViewUtils.setCornerRadius(rootView, px);
        ResultNoteItemViewHolder holder = new ResultNoteItemViewHolder(rootView);
        ((Observable) holder.getItemClickSubject()).subscribe(this.clickSubject);
        return holder;
    }
}
