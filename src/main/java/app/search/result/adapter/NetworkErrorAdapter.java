/*
 * Binds a NetworkErrorItem to a full-width error row whose refresh icon runs a callback supplied
 * by the caller. onCreateViewHolder inflates the row and spans it across all staggered-grid
 * columns. onBindViewHolder attaches the click, which reaches the callback through the static
 * accessor.
 */
package app.search.result.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import com.lorvodex.lanbevio.R;
import com.lorvodex.redview.multiadapter.KotlinViewHolder;

import app.search.loading.NetworkErrorItem;
import app.modules.uikit.click.ClickBinder;
import com.lorvodex.redview.multiadapter.ItemBinder;

import io.reactivex.functions.Consumer;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;

import org.jetbrains.annotations.NotNull;

public final class NetworkErrorAdapter extends ItemBinder<NetworkErrorItem, KotlinViewHolder> {
    /**
     * Called with no arguments on each click of the refresh icon; it must not be null, as the
     * constructor checks.
     */
    public final Function0<Unit> refreshClickListener;

    public NetworkErrorAdapter(@NotNull Function0<Unit> refreshClickListener) {
        Intrinsics.checkParameterIsNotNull(refreshClickListener, "refreshClickListener");
        this.refreshClickListener = refreshClickListener;
    }

    @NotNull
    public static final Function0 access$getRefreshClickListener$p(NetworkErrorAdapter networkErrorAdapter) {
        return networkErrorAdapter.refreshClickListener;
    }

    @Override
    public void onBindViewHolder(@NotNull KotlinViewHolder kotlinViewHolder, @NotNull NetworkErrorItem networkErrorItem) {
        Intrinsics.checkParameterIsNotNull(kotlinViewHolder, "holder");
        Intrinsics.checkParameterIsNotNull(networkErrorItem, "item");
        // NetworkErrorItem holds no fields, so the only binding work is wiring up the refresh
        // icon.
        ImageView imageView = (ImageView) kotlinViewHolder.getContainerView().findViewById(R.id.mGlobalStatusNetErrorIvRefresh);
        Intrinsics.checkExpressionValueIsNotNull(imageView, "holder.mGlobalStatusNetErrorIvRefresh");
        ClickBinder.bindClick(imageView, new Consumer<Object>() {
            @Override
            public final void accept(Object event) {
                NetworkErrorAdapter.access$getRefreshClickListener$p(NetworkErrorAdapter.this).invoke();
            }
        });
    }

    @Override
    @NotNull
    public KotlinViewHolder onCreateViewHolder(@NotNull LayoutInflater layoutInflater, @NotNull ViewGroup viewGroup) {
        Intrinsics.checkParameterIsNotNull(layoutInflater, "inflater");
        Intrinsics.checkParameterIsNotNull(viewGroup, "parent");
        // Inflated without attaching, so the parent supplies the layout params while the
        // RecyclerView adds the view itself.
        View inflate = layoutInflater.inflate(R.layout.lanbevio_search_result_net_work_error_layout, viewGroup, false);
        Intrinsics.checkExpressionValueIsNotNull(inflate, "inflater.inflate(R.layou\u2026or_layout, parent, false)");
        KotlinViewHolder kotlinViewHolder = new KotlinViewHolder(inflate);
        View view = kotlinViewHolder.itemView;
        Intrinsics.checkExpressionValueIsNotNull(view, "itemView");
        ViewGroup.LayoutParams layoutParams = view.getLayoutParams();
        // Params that are not staggered-grid params are set to null, so the cast below cannot fail
        // and the full-span step is skipped.
        if (!(layoutParams instanceof StaggeredGridLayoutManager.LayoutParams)) {
            layoutParams = null;
        }
        StaggeredGridLayoutManager.LayoutParams layoutParams2 = (StaggeredGridLayoutManager.LayoutParams) layoutParams;
        if (layoutParams2 != null) {
            // Stretches the error row across every column of the staggered grid.
            layoutParams2.setFullSpan(true);
        }
        return kotlinViewHolder;
    }
}
