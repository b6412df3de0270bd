/*
 * Block passed to ViewUtils.showIf in UserItemBinder.bindUserInfo; when invoked on the subtitle
 * TextView, it sets that view's text to the captured item's subtitle.
 */
package recommend.user;

import android.widget.TextView;

import lanbevio.search.model.SearchUser;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class SubTitleBinder extends Lambda<Unit> implements Function1<TextView, Unit> {
    public final SearchUser data;

    public SubTitleBinder(SearchUser data) {
        super(1);
        this.data = data;
    }

    @Override
    public Unit invoke(TextView obj) {
        applySubTitle(obj);
        return Unit.INSTANCE;
    }

    public final void applySubTitle(TextView textView) {
        // A null TextView fails this check with an exception before any text is set.
        Intrinsics.checkParameterIsNotNull(textView, "$receiver");
        textView.setText(data.getSubTitle());
    }
}
