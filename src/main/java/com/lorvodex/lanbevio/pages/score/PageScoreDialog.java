/*
 * A bottom sheet dialog that holds an activity, ids, a name, a score record and a listener, and
 * builds its content through PageScoreBuilder. The constructor checks each argument for null and
 * then stores it. createLinker passes every stored value, plus the dialog itself, into
 * createScorePage. show reruns the window-attribute callback after the base dialog is shown.
 */
package com.lorvodex.lanbevio.pages.score;

import android.view.ViewGroup;
import android.view.Window;

import com.lorvodex.lanbevio.pages.sku.entities.TagScoreInfo;
import com.lorvodex.foundation.framework.v2.XhsActivity;
import com.lorvodex.foundation.framework.v2.dialog.XhsBottomSheetDialog;

import lanbevio.score.PageScoreBuilder;
import lanbevio.score.PageScoreListener;
import app.torsavan.ScoreSourceType;
import com.lorvodex.foundation.framework.v2.ViewLinker;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class PageScoreDialog extends XhsBottomSheetDialog {
    /**
     * All seven fields are set once in the constructor and forwarded unchanged to createScorePage.
     */
    public final XhsActivity activity;
    public final String id;
    public final String name;
    public final String poiId;
    public final TagScoreInfo score;
    public final PageScoreListener scoreCallback;
    public final ScoreSourceType type;

    @Override
    public void show() {
        // Only after super.show does the dialog have a live window to read. getWindow can still
        // return null, hence the check before the current attributes are fed back through
        // onWindowAttributesChanged.
        super.show();
        Window window = getWindow();
        if (window != null) {
            onWindowAttributesChanged(window.getAttributes());
        }
    }

    // Bit 4 of i marks poiId as left at its default.
    public PageScoreDialog(XhsActivity xhsActivity, String id, String poiId, ScoreSourceType scoreSourceType, String name, TagScoreInfo tagScoreInfo, PageScoreListener pageScoreListener, int i, DefaultConstructorMarker defaultConstructorMarker) {
        // For example, i = 4 replaces poiId with an empty string, so the non-null check in the
        // main constructor passes even when the caller gave no id.
        this(xhsActivity, id, (i & 4) != 0 ? "" : poiId, scoreSourceType, name, tagScoreInfo, pageScoreListener);
    }

    public PageScoreDialog(XhsActivity xhsActivity, String id, String poiId, ScoreSourceType scoreSourceType, String name, TagScoreInfo tagScoreInfo, PageScoreListener pageScoreListener) {
        super(xhsActivity, 0, 2, null);
        // Each check throws on null, so the fields are never assigned from a null argument.
        Intrinsics.checkParameterIsNotNull(xhsActivity, "activity");
        Intrinsics.checkParameterIsNotNull(id, "id");
        Intrinsics.checkParameterIsNotNull(poiId, "poiId");
        Intrinsics.checkParameterIsNotNull(scoreSourceType, "type");
        Intrinsics.checkParameterIsNotNull(name, "name");
        Intrinsics.checkParameterIsNotNull(tagScoreInfo, "score");
        Intrinsics.checkParameterIsNotNull(pageScoreListener, "scoreCallback");
        this.activity = xhsActivity;
        this.id = id;
        this.poiId = poiId;
        this.type = scoreSourceType;
        this.name = name;
        this.score = tagScoreInfo;
        this.scoreCallback = pageScoreListener;
    }

    public ViewLinker<?, ?, ?, ?> createLinker(ViewGroup viewGroup) {
        // A new builder and a new ScoreLinkerCallback are made on every call, so each call yields
        // a fresh linker. The dialog passes itself, letting the built page reach it.
        Intrinsics.checkParameterIsNotNull(viewGroup, "parentViewGroup");
        return new PageScoreBuilder(new ScoreLinkerCallback()).createScorePage((ViewGroup) viewGroup, this.activity, this, this.id, this.poiId, this.type, this.name, this.score, this.scoreCallback);
    }
}
