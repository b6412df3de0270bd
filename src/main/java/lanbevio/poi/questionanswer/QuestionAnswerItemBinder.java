/*
 * Binds a question-and-answer item into a list row and turns taps into events. onCreateViewHolder
 * inflates the row and stretches it across a staggered grid. onBindViewHolder fills the question
 * and answer text, avatars, names and dates, and shows a linked note card when there is one. It
 * routes avatar, name and card clicks into one shared subject that callers read through
 * getClickEvent.
 */
package lanbevio.poi.questionanswer;

import android.content.res.Resources;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import com.lorvodex.lanbevio.R;
import com.lorvodex.redview.AvatarView;
import com.lorvodex.redview.multiadapter.KotlinViewHolder;
import com.lorvodex.widgets.XYImageView;

import java.text.SimpleDateFormat;
import java.util.Locale;

import poi.model.PoiAnswerDetailItem;
import app.share.theme.color.ColorUtils;
import com.lorvodex.redview.multiadapter.ItemBinder;
import app.core.widgets.image.ImageLoader;
import app.core.utils.view.ViewClickObservable;
import app.core.utils.view.ViewUtils;

import io.reactivex.Observable;
import io.reactivex.subjects.PublishSubject;
import io.reactivex.subjects.Subject;

import kotlin.Triple;
import kotlin.Unit;

public final class QuestionAnswerItemBinder extends ItemBinder<PoiAnswerDetailItem, KotlinViewHolder> {
    /**
     * Shared stream of clicks from every bound row. Each event carries the item, which part was
     * tapped, and the adapter position read at tap time, so it reflects moves made since binding.
     * As a PublishSubject it delivers events only to observers subscribed before the tap.
     */
    public final Subject<Triple<PoiAnswerDetailItem, ClickSource, Integer>> clickEvent = PublishSubject.create();

    /**
     * Fills the question half, then the answer half with the same steps, then the optional note
     * card; every view is looked up through the holder's container view on each bind.
     */
    @Override
    public void onBindViewHolder(final KotlinViewHolder kotlinViewHolder, final PoiAnswerDetailItem poiAnswerDetailItem) {
        ViewUtils.bindText((TextView) kotlinViewHolder.getContainerView().findViewById(R.id.questionTv), poiAnswerDetailItem.getQuestionContent());
        AvatarView avatarView = (AvatarView) kotlinViewHolder.getContainerView().findViewById(R.id.questionUserAvatar);
        avatarView.setAvatar(avatarView.createImageInfo(poiAnswerDetailItem.getQuestionUserAvatar(), 16.0f));
        ViewUtils.bindText((TextView) kotlinViewHolder.getContainerView().findViewById(R.id.questionUserName), poiAnswerDetailItem.getQuestionUserName());
        TextView textView = (TextView) kotlinViewHolder.getContainerView().findViewById(R.id.questionTimeStampTv);
        // The date row is tied to a positive question time. The block formats those milliseconds
        // as yyyy-MM-dd in the default locale and time zone and passes the result into the
        // localized title template, so under UTC 86400000 becomes 1970-01-02.
        ViewUtils.showIf(textView, poiAnswerDetailItem.getQuestionTime() > 0L, (TextView timeView) -> {
            String format = kotlinViewHolder.getResource().getString(R.string.lanbevio_poi_question_time_title);
            timeView.setText(String.format(format, new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault()).format(poiAnswerDetailItem.getQuestionTime())));
            return Unit.INSTANCE;
        });
        // A click on either the avatar or the name reports the question's user
        Observable.merge(ViewClickObservable.clicks(avatarView, 0L, 1, null), ViewClickObservable.clicks((TextView) kotlinViewHolder.getContainerView().findViewById(R.id.questionUserName), 0L, 1, null))
                .map(it -> new Triple<>(poiAnswerDetailItem, ClickSource.QUESTION_USER, kotlinViewHolder.getAdapterPosition()))
                .subscribe(this.clickEvent);
        // The answer fields mirror the question fields above, using the answer getters and their
        // own view ids.
        ViewUtils.bindText((TextView) kotlinViewHolder.getContainerView().findViewById(R.id.answerTv), poiAnswerDetailItem.getAnswerContent());
        AvatarView avatarView2 = (AvatarView) kotlinViewHolder.getContainerView().findViewById(R.id.answerUserAvatar);
        avatarView2.setAvatar(avatarView2.createImageInfo(poiAnswerDetailItem.getAnswerUserAvatar(), 16.0f));
        ViewUtils.bindText((TextView) kotlinViewHolder.getContainerView().findViewById(R.id.answerUserName), poiAnswerDetailItem.getAnswerUserName());
        TextView textView2 = (TextView) kotlinViewHolder.getContainerView().findViewById(R.id.answerTimeStampTv);
        // Same date handling as the question, with the answer title template; a zero or negative
        // answer time passes false to showIf.
        ViewUtils.showIf(textView2, poiAnswerDetailItem.getAnswerTime() > 0L, (TextView timeView) -> {
            String format = kotlinViewHolder.getResource().getString(R.string.lanbevio_poi_answer_time_title);
            timeView.setText(String.format(format, new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault()).format(poiAnswerDetailItem.getAnswerTime())));
            return Unit.INSTANCE;
        });
        // A click on either the avatar or the name reports the answer's user
        Observable.merge(ViewClickObservable.clicks(avatarView2, 0L, 1, null), ViewClickObservable.clicks((TextView) kotlinViewHolder.getContainerView().findViewById(R.id.answerUserName), 0L, 1, null))
                .map(it -> new Triple<>(poiAnswerDetailItem, ClickSource.ANSWER_USER, kotlinViewHolder.getAdapterPosition()))
                .subscribe(this.clickEvent);
        // The note card needs both a related note id and a title
        boolean showNoteCard = false;
        // Empty strings hide the card; both values are read with length(), so they must not be
        // null.
        if (poiAnswerDetailItem.getRelateNoteId().length() > 0 && poiAnswerDetailItem.getRelateNoteTitle().length() > 0) {
            showNoteCard = true;
        }
        RelativeLayout relativeLayout = (RelativeLayout) kotlinViewHolder.getContainerView().findViewById(R.id.noteCardLy);
        // The block loads the cover, sets the title, tints the arrow and wires the card's own
        // clicks to CARD events.
        ViewUtils.showIf(relativeLayout, showNoteCard, (RelativeLayout noteCard) -> {
            XYImageView noteCover = (XYImageView) kotlinViewHolder.getContainerView().findViewById(R.id.noteCover);
            // The cover side is 40 dp, converted to pixels with the system display metrics and
            // truncated by the int cast, so a density of 1.5 gives 60 px for both width and
            // height.
            float coverSize = 40;
            ImageLoader.load(noteCover, poiAnswerDetailItem.getRelateNoteCover(),
                    (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, coverSize, Resources.getSystem().getDisplayMetrics()),
                    (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, coverSize, Resources.getSystem().getDisplayMetrics()),
                    0.0f, null, 24, null);
            ViewUtils.bindText((TextView) kotlinViewHolder.getContainerView().findViewById(R.id.noteTitle), poiAnswerDetailItem.getRelateNoteTitle());
            ColorUtils.setColoredDrawable((ImageView) kotlinViewHolder.getContainerView().findViewById(R.id.toNoteIv),
                    com.lorvodex.widgets.R.drawable.arrow_right_center_m, com.lorvodex.xhstheme.R.color.xhsTheme_colorGrayLevel4, 0);
            // Clicks are taken from noteCardLy itself, the same layout passed to showIf, and reach
            // the subject through its getter.
            ViewClickObservable.clicks((RelativeLayout) kotlinViewHolder.getContainerView().findViewById(R.id.noteCardLy), 0L, 1, null)
                    .map(it -> new Triple<>(poiAnswerDetailItem, ClickSource.CARD, kotlinViewHolder.getAdapterPosition()))
                    .subscribe(getClickEvent());
            return Unit.INSTANCE;
        });
    }

    /**
     * Returns the single subject instance, so every subscriber sees clicks from all rows bound by
     * this binder.
     */
    public final Subject<Triple<PoiAnswerDetailItem, ClickSource, Integer>> getClickEvent() {
        return clickEvent;
    }

    /**
     * Inflating against the parent without attaching gives the root view layout params from that
     * parent. Only when they are StaggeredGridLayoutManager params is the row set to full span,
     * taking a whole line across all columns; in any other layout the params are left unchanged.
     */
    @Override
    public KotlinViewHolder onCreateViewHolder(LayoutInflater layoutInflater, ViewGroup viewGroup) {
        View inflate = layoutInflater.inflate(R.layout.lanbevio_poi_question_answer_detail_item, viewGroup, false);
        KotlinViewHolder kotlinViewHolder = new KotlinViewHolder(inflate);
        View view = kotlinViewHolder.itemView;
        ViewGroup.LayoutParams layoutParams = view.getLayoutParams();
        if (!(layoutParams instanceof StaggeredGridLayoutManager.LayoutParams)) {
            layoutParams = null;
        }
        StaggeredGridLayoutManager.LayoutParams layoutParams2 = (StaggeredGridLayoutManager.LayoutParams) layoutParams;
        if (layoutParams2 != null) {
            layoutParams2.setFullSpan(true);
        }
        return kotlinViewHolder;
    }
}
