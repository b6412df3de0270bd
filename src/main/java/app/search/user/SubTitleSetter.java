/*
 * One-argument function that writes a SearchUser's subtitle into the TextView it receives;
 * SearchUserViewHolder passes it to ViewUtils.setVisibilityAndBind.
 */
package app.search.user;

import android.widget.TextView;

import lanbevio.search.model.SearchUser;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import org.jetbrains.annotations.NotNull;

public final class SubTitleSetter extends Lambda implements Function1 {
    public final SearchUser user;

    public SubTitleSetter(SearchUser searchUser) {
        super(1);
        this.user = searchUser;
    }

    public final void setSubTitle(@NotNull TextView textView) {
        Intrinsics.checkParameterIsNotNull(textView, "$receiver");
        textView.setText(this.user.getSubTitle());
    }

    @Override
    public Object invoke(Object obj) {
        setSubTitle((TextView) obj);
        return Unit.INSTANCE;
    }
}
