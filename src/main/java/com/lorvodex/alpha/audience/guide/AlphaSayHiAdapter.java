/*
 * Shows a list of strings as tappable rows in a RecyclerView, passing each through a
 * RichTextFormatter before display. onCreateViewHolder inflates the row layout into a
 * SayHiViewHolder, and onBindViewHolder fills in its text, wires a click that hands the row's raw
 * string to the optional listener, and sets the row's end margin. The list is stored as given, not
 * copied, so any change to it must go through the adapter's usual notify calls before rows are
 * rebound.
 */
package com.lorvodex.alpha.audience.guide;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.lorvodex.alpha.R;

import java.util.List;

import lib.common.richtext.emoji.format.RichTextFormatter;
import lib.core.utils.screen.ScreenUtils;

import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

public final class AlphaSayHiAdapter extends RecyclerView.Adapter<SayHiViewHolder> {
    /**
     * Null means no one is listening, and row taps are then ignored.
     */
    public Function1<? super String, Unit> listener;
    public final Context context;
    public final List<String> data;
    public final RichTextFormatter textFormatter;

    public AlphaSayHiAdapter(Context context, List<String> list) {
        Intrinsics.checkParameterIsNotNull(context, "context");
        Intrinsics.checkParameterIsNotNull(list, "data");
        this.context = context;
        this.data = list;
        // One formatter is built per adapter and reused on every bind.
        this.textFormatter = new RichTextFormatter(this.context);
    }

    public final Function1<String, Unit> getListener() {
        return (Function1<String, Unit>) this.listener;
    }

    @Override
    public void onBindViewHolder(SayHiViewHolder holder, final int position) {
        Intrinsics.checkParameterIsNotNull(holder, "holder");
        TextView textView = (TextView) holder.itemView.findViewById(R.id.sayHiText);
        Intrinsics.checkExpressionValueIsNotNull(textView, "holder.itemView.sayHiText");
        textView.setText(this.textFormatter.format(this.context, this.data.get(position)));
        // The click reads the string at tap time using the position captured when the row was
        // bound, so the raw, unformatted text is what the listener gets.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View view) {
                Function1<String, Unit> listener = AlphaSayHiAdapter.this.getListener();
                if (listener != null) {
                    listener.invoke(AlphaSayHiAdapter.this.getData().get(position));
                }
            }
        });
        ViewGroup.LayoutParams layoutParams = holder.itemView.getLayoutParams();
        // Params that are not margin params are set to null, which skips the margin step below.
        if (!(layoutParams instanceof ViewGroup.MarginLayoutParams)) {
            layoutParams = null;
        }
        ViewGroup.MarginLayoutParams marginLayoutParams = (ViewGroup.MarginLayoutParams) layoutParams;
        if (marginLayoutParams != null) {
            // Only the last item gets an end margin
            marginLayoutParams.setMarginEnd(position == CollectionsKt.getLastIndex(this.data) ? ScreenUtils.dpToPx(10.0f) : 0);
        }
        // Assigning the params back makes the view lay itself out again, so the new margin takes
        // effect.
        holder.itemView.setLayoutParams(marginLayoutParams);
    }

    public final void setListener(Function1<? super String, Unit> listener) {
        this.listener = listener;
    }

    public final List<String> getData() {
        return this.data;
    }

    @Override
    public int getItemCount() {
        return this.data.size();
    }

    @Override
    public SayHiViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        Intrinsics.checkParameterIsNotNull(parent, "parent");
        // attachToRoot is false because RecyclerView attaches the row itself, while the parent
        // still supplies the layout params.
        View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.alpha_item_say_hi, parent, false);
        Intrinsics.checkExpressionValueIsNotNull(itemView, "itemView");
        return new SayHiViewHolder(itemView);
    }
}
