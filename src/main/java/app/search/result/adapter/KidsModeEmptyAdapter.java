/*
 * Binds a UserEmptyRetryItem to a full-width list row whose exit button runs a callback supplied
 * by the caller. onCreateViewHolder inflates the row and widens it across all staggered-grid
 * columns. onBindViewHolder attaches the click handler, which reaches the callback through the
 * static accessor.
 */
package app.search.result.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import com.lorvodex.kidsmode.R;
import com.lorvodex.redview.multiadapter.KotlinViewHolder;

import app.search.loading.UserEmptyRetryItem;
import app.modules.uikit.click.ClickBinder;
import com.lorvodex.redview.multiadapter.ItemBinder;

import io.reactivex.functions.Consumer;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;

import org.jetbrains.annotations.NotNull;

public final class KidsModeEmptyAdapter extends ItemBinder<UserEmptyRetryItem, KotlinViewHolder> {
    /**
     * Invoked with no arguments on each click of the exit button; the constructor rejects null.
     */
    public final Function0<Unit> itemClickListener;

    public KidsModeEmptyAdapter(@NotNull Function0<Unit> itemClickListener) {
        Intrinsics.checkParameterIsNotNull(itemClickListener, "itemClickListener");
        this.itemClickListener = itemClickListener;
    }

    @NotNull
    public static final Function0 access$getItemClickListener$p(KidsModeEmptyAdapter kidsModeEmptyAdapter) {
        return kidsModeEmptyAdapter.itemClickListener;
    }

    @Override
    public void onBindViewHolder(@NotNull KotlinViewHolder kotlinViewHolder, @NotNull UserEmptyRetryItem userEmptyRetryItem) {
        Intrinsics.checkParameterIsNotNull(kotlinViewHolder, "holder");
        Intrinsics.checkParameterIsNotNull(userEmptyRetryItem, "item");
        // The item carries no data, so binding only wires up the exit button's click.
        View findViewById = kotlinViewHolder.itemView.findViewById(R.id.kidsModeExitBtn);
        Intrinsics.checkExpressionValueIsNotNull(findViewById, "holder.itemView.findView\u2026ode.R.id.kidsModeExitBtn)");
        // The click event's value is ignored; each click only triggers the listener.
        ClickBinder.bindClick(findViewById, new Consumer<Object>() {
            @Override
            public final void accept(Object event) {
                KidsModeEmptyAdapter.access$getItemClickListener$p(KidsModeEmptyAdapter.this).invoke();
            }
        });
    }

    @Override
    @NotNull
    public KotlinViewHolder onCreateViewHolder(@NotNull LayoutInflater layoutInflater, @NotNull ViewGroup viewGroup) {
        Intrinsics.checkParameterIsNotNull(layoutInflater, "inflater");
        Intrinsics.checkParameterIsNotNull(viewGroup, "parent");
        // Inflated with attachToRoot false, so the parent supplies layout params without the row
        // being added to it.
        View inflate = layoutInflater.inflate(R.layout.kids_mode_empty_item, viewGroup, false);
        Intrinsics.checkExpressionValueIsNotNull(inflate, "inflater.inflate(com.xin\u2026mpty_item, parent, false)");
        KotlinViewHolder kotlinViewHolder = new KotlinViewHolder(inflate);
        View view = kotlinViewHolder.itemView;
        Intrinsics.checkExpressionValueIsNotNull(view, "itemView");
        ViewGroup.LayoutParams layoutParams = view.getLayoutParams();
        // Under a layout manager other than StaggeredGridLayoutManager the params are of another
        // type, so they become null here and the full-span step is skipped.
        if (!(layoutParams instanceof StaggeredGridLayoutManager.LayoutParams)) {
            layoutParams = null;
        }
        StaggeredGridLayoutManager.LayoutParams layoutParams2 = (StaggeredGridLayoutManager.LayoutParams) layoutParams;
        if (layoutParams2 != null) {
            // Full span makes this row occupy every column of the staggered grid instead of a
            // single cell.
            layoutParams2.setFullSpan(true);
        }
        return kotlinViewHolder;
    }
}
