/*
 * Does the view work for the SKU parameter dialog: it sets up the parameter list, fills the title
 * and rows from a BaseVariants, and exposes cancel-image clicks. initRecyclerView must run before
 * bindVariants. bindVariants reads the adapter back from the RecyclerView and leaves the rows
 * alone if none is set.
 */
package sku.param;

import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.jakewharton.rxbinding3.view.RxView;
import framework.base.BasePresenter;
import com.lorvodex.lanbevio.R;
import com.lorvodex.lanbevio.pages.param.SkuPageParamView;
import com.lorvodex.lanbevio.pages.sku.entities.BaseVariants;
import com.lorvodex.lanbevio.pages.sku.entities.VariantsItem;
import com.lorvodex.lanbevio.pages.sku.entities.VariantsMoreInfo;
import com.lorvodex.redview.multiadapter.MultiTypeAdapter;

import java.util.List;

import io.reactivex.Observable;

import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;

public final class SkuParamPresenter extends BasePresenter<SkuPageParamView> {

    public SkuParamPresenter(SkuPageParamView view) {
        super(view);
        Intrinsics.checkParameterIsNotNull(view, "view");
    }

    /** 为 RecyclerView 设置适配器 */
    public final RecyclerView initRecyclerView(MultiTypeAdapter adapter) {
        Intrinsics.checkParameterIsNotNull(adapter, "adapter");
        RecyclerView recyclerView = (RecyclerView) getView().findCachedView(R.id.paramsRv);
        Intrinsics.checkExpressionValueIsNotNull(recyclerView, "this");
        recyclerView.setAdapter(adapter);
        // A vertical, non-reversed linear layout stacks one parameter row under another.
        recyclerView.setLayoutManager(new LinearLayoutManager(recyclerView.getContext(), RecyclerView.VERTICAL, false));
        return recyclerView;
    }

    /**
     * 更新 Variant 参数的列表
     */
    public final Unit bindVariants(BaseVariants variants) {
        Intrinsics.checkParameterIsNotNull(variants, "variants");
        SkuPageParamView view = getView();
        TextView textView = (TextView) view.findCachedView(R.id.title);
        Intrinsics.checkExpressionValueIsNotNull(textView, "title");
        VariantsMoreInfo moreInfo = variants.getMoreInfo();
        // The title falls back to an empty string when moreInfo or its title is null, which clears
        // any text from an earlier bind.
        String str = "";
        if (moreInfo != null) {
            String title = moreInfo.getTitle();
            if (title != null) {
                str = title;
            }
        }
        textView.setText(str);
        RecyclerView recyclerView = (RecyclerView) view.findCachedView(R.id.paramsRv);
        Intrinsics.checkExpressionValueIsNotNull(recyclerView, "paramsRv");
        RecyclerView.Adapter adapter = recyclerView.getAdapter();
        // Any other adapter type, or no adapter, becomes null, and the method returns null after
        // the title is already set.
        if (!(adapter instanceof MultiTypeAdapter)) {
            adapter = null;
        }
        MultiTypeAdapter multiTypeAdapter = (MultiTypeAdapter) adapter;
        if (multiTypeAdapter == null) {
            return null;
        }
        VariantsMoreInfo moreInfo2 = variants.getMoreInfo();
        // moreInfo is read again, and a missing moreInfo or item list becomes an empty list. For
        // example, a moreInfo with a title but null items shows that title over no rows.
        List<VariantsItem> items = moreInfo2 != null ? moreInfo2.getItems() : null;
        if (items == null) {
            items = CollectionsKt.emptyList();
        }
        multiTypeAdapter.setItems(items);
        // The whole list is replaced, so every row is redrawn.
        multiTypeAdapter.notifyDataSetChanged();
        return Unit.INSTANCE;
    }

    public final Observable<Unit> cancelClicks() {
        ImageView imageView = (ImageView) getView().findCachedView(R.id.layerCancelIV);
        Intrinsics.checkExpressionValueIsNotNull(imageView, "view.layerCancelIV");
        // Emits Unit for each click on the cancel image while subscribed, and the controller turns
        // each one into a dismiss.
        Observable<Unit> clicks = RxView.clicks(imageView);
        return clicks;
    }
}
