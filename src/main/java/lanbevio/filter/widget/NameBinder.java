/*
 * Sets a TextView to the author's available name, taken from a user bean and wrapped as a
 * one-argument lambda.
 */
package lanbevio.filter.widget;

import android.widget.TextView;

import com.lorvodex.lanbevio.entities.SearchNoteItem;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class NameBinder extends Lambda<Unit> implements Function1<TextView, Unit> {
    public final SearchNoteItem.UserBean bean;

    public NameBinder(SearchNoteItem.UserBean userBean) {
        super(1);
        this.bean = userBean;
    }

    @Override
    public Unit invoke(TextView textView) {
        bind(textView);
        return Unit.INSTANCE;
    }

    /**
     * Falls back to an empty string when the bean or its available name is null, so setText never
     * receives null.
     */
    public final void bind(TextView textView) {
        SearchNoteItem.UserBean userBean = this.bean;
        String name = "";
        String availableName = userBean == null ? name : userBean.getAvailableName();
        if (availableName != null) {
            name = availableName;
        }
        textView.setText(name);
    }
}
