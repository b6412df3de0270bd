/*
 * Shows the answers to one question. The launcher puts the question id into the intent, and
 * createLinker reads it back. createLinker then builds the presenter, tracker, item binder and
 * adapter, and routes item clicks to tracking plus profile or note navigation. It hands everything
 * to SecondaryPageBuilder. An id-keyed view cache avoids repeated findViewById calls until it is
 * cleared.
 */
package com.lorvodex.lanbevio.pages.secondary.answer;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;

import com.lorvodex.lanbevio.pages.secondary.page.SecondaryPageBuilder;
import com.lorvodex.lanbevio.widgets.LanbevioBaseActivity;
import com.lorvodex.android.xhscomm.router.Routers;
import com.lorvodex.redview.multiadapter.MultiTypeAdapter;

import java.util.HashMap;

import search.helpers.ErrorReporter;
import poi.model.PoiAnswerDetailItem;
import app.poi.answerdetail.AnswerDetailTracker;
import app.poi.answerdetail.PoiAnswerDetailPresenter;
import app.share.lanbevio.pages.secondary.answerdetail.WhenMappings;
import lanbevio.poi.questionanswer.ClickSource;
import lanbevio.poi.questionanswer.QuestionAnswerItemBinder;
import app.core.utils.view.ViewClickObservable;
import com.lorvodex.foundation.framework.v2.ViewLinker;

import kotlin.Triple;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class PoiAnswerDetailActivity extends LanbevioBaseActivity {
    /**
     * Static launcher for callers; the "question_id" key it writes must match the key createLinker
     * reads.
     */
    public static final AnswerDetailLauncher companion = new AnswerDetailLauncher(null);
    /**
     * Id-to-view map; it is null until the first lookup, and clearing empties it rather than
     * dropping it.
     */
    public HashMap _$_findViewCache;

    public static final class AnswerDetailLauncher {
        public AnswerDetailLauncher() {
        }

        public AnswerDetailLauncher(DefaultConstructorMarker defaultConstructorMarker) {
            this();
        }

        /**
         * The context must be able to start an activity without FLAG_ACTIVITY_NEW_TASK, such as an
         * Activity, because no flag is added here.
         */
        public final void launch(Context context, String str) {
            Intrinsics.checkParameterIsNotNull(context, "context");
            Intrinsics.checkParameterIsNotNull(str, "questionId");
            Intent intent = new Intent(context, PoiAnswerDetailActivity.class);
            intent.putExtra("question_id", str);
            context.startActivity(intent);
        }
    }

    @Override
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

    @Override
    public void _$_clearFindViewByIdCache() {
        HashMap hashMap = this._$_findViewCache;
        if (hashMap != null) {
            hashMap.clear();
        }
    }

    @Override
    public ViewLinker<?, ?, ?, ?> createLinker(ViewGroup viewGroup) {
        Intrinsics.checkParameterIsNotNull(viewGroup, "parentViewGroup");
        // A missing extra becomes "", so the presenter and tracker always receive a non-null id.
        String stringExtra = getIntent().getStringExtra("question_id");
        if (stringExtra == null) {
            stringExtra = "";
        }
        PoiAnswerDetailPresenter poiAnswerDetailPresenter = new PoiAnswerDetailPresenter(this, stringExtra);
        // The tracker gets the question id through QuestionIdHolder, whose getTitle returns the id
        // itself. It is final so the local click handler can use it.
        final AnswerDetailTracker trackerImpl = new AnswerDetailTracker(new QuestionIdHolder(stringExtra));
        QuestionAnswerItemBinder questionAnswerItemBinder = new QuestionAnswerItemBinder();
        // Local handler for (item, click source, position) triples emitted by the binder's click
        // stream.
        final class AnswerClickHandler extends Lambda<Unit> implements Function1<Triple<? extends PoiAnswerDetailItem, ? extends ClickSource, ? extends Integer>, Unit> {
            AnswerClickHandler() {
                super(1);
            }

            @Override
            public Unit invoke(Triple<? extends PoiAnswerDetailItem, ? extends ClickSource, ? extends Integer> triple) {
                handleClickEvent(triple);
                return Unit.INSTANCE;
            }

            // 1 opens the asker's profile, 2 the answerer's, 3 the linked note.
            private void handleClickEvent(Triple<? extends PoiAnswerDetailItem, ? extends ClickSource, ? extends Integer> triple) {
                // The click source's ordinal is mapped through WhenMappings. A value outside 1 to
                // 3 falls to default and does nothing, not even tracking. Each case records its
                // tracking call before routing.
                switch (WhenMappings.$EnumSwitchMapping$0[triple.getSecond().ordinal()]) {
                    case 1:
                        // The flag is true here and false in case 2, matching the question-user id
                        // and the answer-user id used for routing.
                        trackerImpl.trackUserItem(triple.getFirst(), true);
                        Routers.build("xhsdiscover://other_user_page").withString("uid", triple.getFirst().getQuestionUserId()).withString("nickname", triple.getFirst().getQuestionUserName()).open(PoiAnswerDetailActivity.this);
                        return;
                    case 2:
                        trackerImpl.trackUserItem(triple.getFirst(), false);
                        Routers.build("xhsdiscover://other_user_page").withString("uid", triple.getFirst().getAnswerUserId()).withString("nickname", triple.getFirst().getAnswerUserName()).open(PoiAnswerDetailActivity.this);
                        return;
                    case 3:
                        // The position comes from the triple's third element.
                        trackerImpl.trackNoteItem(triple.getFirst(), triple.getThird().intValue(), false);
                        // The item's link string is used directly as the route.
                        Routers.build(triple.getFirst().getLink()).open(PoiAnswerDetailActivity.this);
                        return;
                    default:
                        return;
                }
            }
        }
        // Clicks go to AnswerClickHandler. Errors raised in the stream go to AnswerErrorReporter,
        // which logs them.
        ViewClickObservable.subscribe(questionAnswerItemBinder.getClickEvent(), this, new AnswerClickHandler(), new AnswerErrorReporter(ErrorReporter.instance));
        MultiTypeAdapter multiTypeAdapter = new MultiTypeAdapter(0, null, 3, null);
        multiTypeAdapter.a(PoiAnswerDetailItem.class, questionAnswerItemBinder);
        // No divider decoration is given. The null sixth argument is marked by 32 (1 << 5), so
        // createPageWithDefaults fills it in.
        return SecondaryPageBuilder.createPageWithDefaults(new SecondaryPageBuilder(new AnswerPageConfig()), viewGroup, this, poiAnswerDetailPresenter, trackerImpl, multiTypeAdapter, null, 32, null);
    }
}
