/*
 * Drives a bottom-sheet screen where the user rates a SKU or POI from 1 to 5 and can go on to
 * write a note. On attach it binds the user to the presenter, subscribes to close, confirm and
 * publish clicks within the controller's scope, and preselects an earlier score if it is in range.
 * Confirm and publish both go through submitScore, which sends the rating to PageScoreRepository;
 * on a matching reply it reports success to the listener and dismisses the dialog, and for publish
 * it also opens the note editor.
 */
package lanbevio.score;

import android.os.Bundle;

import com.google.gson.Gson;
import com.lorvodex.lanbevio.R;
import com.lorvodex.lanbevio.pages.sku.entities.TagScoreInfo;
import com.lorvodex.android.xhscomm.router.Routers;
import com.lorvodex.foundation.framework.v2.XhsActivity;
import com.lorvodex.foundation.framework.v2.dialog.XhsBottomSheetDialog;

import kotlin.NoWhenBranchMatchedException;

import account.AccountManager;
import app.board.PageScoreRepository;
import poi.model.CapaSource;
import poi.model.CapaExtraInfo;
import app.torsavan.CapaTorsaVanInfo;
import app.torsavan.CapaPageTag;
import app.torsavan.ScoreSourceType;
import app.modules.utils.rx.RxExtensions;
import com.lorvodex.foundation.framework.v2.BaseController;
import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import widgets.toast.ToastUtils;

public final class ScoreController extends BaseController<ScorePagePresenter, ScoreController, ScoreRouter>
{
    public XhsActivity activity;
    public XhsBottomSheetDialog dialog;
    public String id;
    public String poiId;
    public ScoreSourceType type;
    public String name;
    public TagScoreInfo tagScoreInfo;
    public PageScoreListener scoreCallback;
    
    /**
     * Fills in the default argument: when bit 0 of the mask n is set, the callback is replaced by
     * null, so the call with mask 1 submits without a follow-up action; the last parameter is
     * ignored.
     */
    public static void submitScore$default(final ScoreController scoreController, Function0 function0, final int n, final Object o) {
        if ((n & 0x1) != 0x0) {
            function0 = null;
        }
        scoreController.submitScore((Function0<Unit>)function0);
    }
    
    public final void submitScore(final Function0<Unit> updateSubmitButton) {
        // Only scores from 1 to 5 are sent; a selection of 0 or 6, for example, returns at once
        // with no request, no toast and no listener call.
        final int selectedIndex = this.getPresenter().getSelectedScore();
        if (1 > selectedIndex) {
            return;
        }
        if (5 >= selectedIndex) {
            final ScoreSourceType type = this.type;
            if (type == null) {
                Intrinsics.throwUninitializedPropertyAccessException("type");
            }
            String targetId;
            // SKU scores are sent against the id and POI scores against the POI id; a null type
            // throws first, and any other type throws NoWhenBranchMatchedException before any
            // request is made.
            switch (type) {
                case SKU: {
                    targetId = this.id;
                    if (targetId == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("id");
                    }
                    break;
                }
                case POI: {
                    targetId = this.poiId;
                    if (targetId == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("poiId");
                    }
                    break;
                }
                default:
                    throw new NoWhenBranchMatchedException();
            }
            // The request is scoped to this controller, and its reply is compared with the score
            // captured before sending, so a later change of selection does not affect the check;
            // errors go to the shared toast handler.
            RxExtensions.subscribeWithScope(PageScoreRepository.instance.scorePage2(targetId, selectedIndex), this, new Function1<Integer, Unit>() {
                @Override
                public Unit invoke(final Integer result) {
                    // only a result equal to the selected score counts as saved
                    if (result == selectedIndex) {
                        // The follow-up runs before the listener and the dismissal; for example,
                        // with 4 selected and a reply of 4, the follow-up runs, onSuccess(4) fires
                        // and the dialog closes, while a reply of 3 only shows the toast.
                        if (updateSubmitButton != null) {
                            updateSubmitButton.invoke();
                        }
                        ScoreController.this.getScoreCallback().onSuccess(selectedIndex);
                        ScoreController.this.getDialog().dismiss();
                        return Unit.INSTANCE;
                    }
                    ToastUtils.show(R.string.lanbevio_server_unavailable);
                    return Unit.INSTANCE;
                }
            }, ErrorToastHandler.INSTANCE);
        }
    }
    
    /**
     * Each getter below returns its injected field and throws
     * UninitializedPropertyAccessException, naming the field, if injection has not set it.
     */
    public final XhsActivity getActivity() {
        final XhsActivity activity = this.activity;
        if (activity == null) {
            Intrinsics.throwUninitializedPropertyAccessException("activity");
        }
        return activity;
    }
    
    public final XhsBottomSheetDialog getDialog() {
        final XhsBottomSheetDialog dialog = this.dialog;
        if (dialog == null) {
            Intrinsics.throwUninitializedPropertyAccessException("dialog");
        }
        return dialog;
    }
    
    public final String getId() {
        final String id = this.id;
        if (id == null) {
            Intrinsics.throwUninitializedPropertyAccessException("id");
        }
        return id;
    }
    
    public final String getPoiId() {
        final String poiId = this.poiId;
        if (poiId == null) {
            Intrinsics.throwUninitializedPropertyAccessException("poiId");
        }
        return poiId;
    }
    
    public final PageScoreListener getScoreCallback() {
        final PageScoreListener scoreCallback = this.scoreCallback;
        if (scoreCallback == null) {
            Intrinsics.throwUninitializedPropertyAccessException("scoreCallback");
        }
        return scoreCallback;
    }
    
    public final ScoreSourceType getType() {
        final ScoreSourceType type = this.type;
        if (type == null) {
            Intrinsics.throwUninitializedPropertyAccessException("type");
        }
        return type;
    }
    
    @Override
    public void onAttach(final Bundle savedInstanceState) {
        super.onAttach(savedInstanceState);
        final ScorePagePresenter presenter = this.getPresenter();
        // The avatar comes from the signed-in account's user info, not from the module.
        final String avatar = AccountManager.INSTANCE.getUserInfo().getImages();
        final String name = this.name;
        if (name == null) {
            Intrinsics.throwUninitializedPropertyAccessException("name");
        }
        presenter.bindUser(avatar, name);
        // Click subscriptions are set up before the preselection below; tagScoreInfo is read
        // without a getter, and a null value throws with the name score.
        this.observeDismiss();
        this.observeScoreSuccess();
        this.observeSubmitSuccess();
        final TagScoreInfo tagScoreInfo = this.tagScoreInfo;
        if (tagScoreInfo == null) {
            Intrinsics.throwUninitializedPropertyAccessException("score");
        }
        final int score = tagScoreInfo.getScore();
        // A stored score outside 1 to 5, such as 0, leaves nothing selected and the layout
        // unchanged; a score in range, such as 3, is selected and the title and bottom area
        // adjust.
        if (1 <= score) {
            if (5 >= score) {
                final ScorePagePresenter scorePresenter = this.getPresenter();
                final TagScoreInfo tagScoreInfo2 = this.tagScoreInfo;
                if (tagScoreInfo2 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("score");
                }
                scorePresenter.selectScore(tagScoreInfo2.getScore());
                this.getPresenter().expandTitleIfCollapsed();
                this.getPresenter().collapseBottomIfNeeded();
            }
        }
    }
    
    public final void observeDismiss() {
        // A close click dismisses the dialog without submitting anything or notifying the
        // listener.
        RxExtensions.subscribeWithScope(this.getPresenter().closeClicks(), this, new Function1<Unit, Unit>() {
            @Override
            public Unit invoke(final Unit it) {
                ScoreController.this.getDialog().dismiss();
                return Unit.INSTANCE;
            }
        });
    }
    
    public final void observeScoreSuccess() {
        RxExtensions.subscribeWithScope(this.getPresenter().confirmClicks(), this, new Function1<Unit, Unit>() {
            @Override
            public Unit invoke(final Unit it) {
                // The score is submitted with no follow-up action, and onScoreSelected fires as
                // soon as submitScore returns without waiting for the reply, so it also fires when
                // the selection is out of range and nothing was sent.
                submitScore$default(ScoreController.this, null, 1, null);
                ScoreController.this.getScoreCallback().onScoreSelected(ScoreController.this.getPresenter().getSelectedScore());
                return Unit.INSTANCE;
            }
        });
    }
    
    public final void observeSubmitSuccess() {
        RxExtensions.subscribeWithScope(this.getPresenter().publishClicks(), this, new Function1<Unit, Unit>() {
            @Override
            public Unit invoke(final Unit it) {
                // after a successful submit, open the note editor with this page attached
                ScoreController.this.submitScore(new Function0<Unit>() {
                    @Override
                    public Unit invoke() {
                        final StringBuilder builder = new StringBuilder();
                        // The source tag is pages_ followed by the type's value, and the source
                        // carries the id even when the type is POI.
                        builder.append("pages_");
                        builder.append(ScoreController.this.getType().getValue());
                        final CapaSource source = new CapaSource(new CapaExtraInfo(builder.toString()), "pages", ScoreController.this.getId());
                        final CapaTorsaVanInfo attachment;
                        // An empty POI id attaches only the page tag built from the id and the
                        // type; otherwise the POI id is added as a second tag with an empty type
                        // value.
                        if (ScoreController.this.getPoiId().length() == 0) {
                            attachment = new CapaTorsaVanInfo(CollectionsKt.listOf(new CapaPageTag(ScoreController.this.getId(), ScoreController.this.getType().getValue())), null);
                        } else {
                            attachment = new CapaTorsaVanInfo(CollectionsKt.listOf(new CapaPageTag(ScoreController.this.getId(), ScoreController.this.getType().getValue())),
                                    new CapaPageTag(ScoreController.this.getPoiId(), ""));
                        }
                        // Gson serialises the source and the attachment to JSON, which are passed
                        // as the source and attach extras of the note-editor route, opened from
                        // the injected activity.
                        Routers.build("xhsdiscover://post_new_note").withString("source", new Gson().toJson(source))
                                .withString("attach", new Gson().toJson(attachment)).open(ScoreController.this.getActivity());
                        return Unit.INSTANCE;
                    }
                });
                // onScoreReset fires right after the submission starts, whatever its outcome, with
                // the selection as it stands at that moment.
                ScoreController.this.getScoreCallback().onScoreReset(ScoreController.this.getPresenter().getSelectedScore());
                return Unit.INSTANCE;
            }
        });
    }
}
