/*
 * Forwards each exposed adapter position that holds a sub tag, together with that position, to the
 * helper's selected subject, which SubTagController turns into tracking calls.
 */
package app.search.result.subtag;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.lorvodex.lanbevio.search.result.entities.ResultNoteFilterSubTag;
import com.lorvodex.redview.multiadapter.MultiTypeAdapter;

import kotlin.TuplesKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class SubTagExposureCallback extends Lambda implements Function2 {
    public final MultiTypeAdapter adapter;
    public final SubTagExposureHelper helper;

    public SubTagExposureCallback(MultiTypeAdapter multiTypeAdapter, SubTagExposureHelper helper, RecyclerView recyclerView) {
        super(2);
        this.adapter = multiTypeAdapter;
        this.helper = helper;
    }

    @Override
    public Object invoke(Object position, Object view) {
        invoke(((Number) position).intValue(), (View) view);
        return Unit.INSTANCE;
    }

    public final void invoke(int position, View anonymousParameter1) {
        Intrinsics.checkParameterIsNotNull(anonymousParameter1, "<anonymous parameter 1>");
        // A position at or past the end of the item list is ignored, so a stale position reported
        // after the items shrink is never read.
        if (position >= this.adapter.getItems().size()) return;
        Object obj = this.adapter.getItems().get(position);
        // Items of any other type are skipped silently.
        if ((obj instanceof ResultNoteFilterSubTag)) {
            this.helper.getSelectedSubject().onNext(TuplesKt.to((ResultNoteFilterSubTag) obj, position));
        }
    }
}
