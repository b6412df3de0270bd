/*
 * Builds note ad cards. createView picks one of two view classes based on a config flag, and
 * createPresenter pairs a view with its bridge and long-click action in a NoteCardPresenterImpl.
 * Null arguments are rejected through Intrinsics.
 */
package ad.note.card;

import android.content.Context;

import com.lorvodex.advert.search.note.NoteAdView;
import com.lorvodex.advert.search.note.NoteAdViewV2;

import app.advert.config.SplashAdConfig;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;

public final class NoteCardFactory  {
    public final static NoteCardFactory INSTANCE = new NoteCardFactory();

    private NoteCardFactory() {
    }

    /**
     * Constructing the presenter already binds it to the view and registers a detach listener, so
     * each call wires the view anew.
     */
    public NoteCardPresenter createPresenter(NoteCardView view, NoteCardBridge bridge, Function0<Unit> longClick) {
        Intrinsics.checkParameterIsNotNull(view, "view");
        Intrinsics.checkParameterIsNotNull(bridge, "bridge");
        Intrinsics.checkParameterIsNotNull(longClick, "longClick");
        return new NoteCardPresenterImpl(view, bridge, longClick);
    }

    public NoteCardView createView(Context context) {
        Intrinsics.checkParameterIsNotNull(context, "context");
        // NoteAdViewV2 is built when SplashAdConfig reports hasSearchTag() as true, and NoteAdView
        // otherwise.
        return SplashAdConfig.INSTANCE.hasSearchTag()
                ? new NoteAdViewV2(context)
                : new NoteAdView(context);
    }

}
