/*
 * Turns any value pushed into an Rx Consumer into a back press on the held activity, and ignores
 * the value itself. The cast requires the activity to be a ComponentActivity.
 */
package app.lanbevio.commentlist;

import androidx.activity.ComponentActivity;

import com.lorvodex.foundation.framework.v2.XhsActivity;

import io.reactivex.functions.Consumer;

public final class BackClickConsumer<T> implements Consumer<Object> {
    public final XhsActivity activity;

    public BackClickConsumer(XhsActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void accept(Object value) {
        ((ComponentActivity) activity).onBackPressed();
    }
}
