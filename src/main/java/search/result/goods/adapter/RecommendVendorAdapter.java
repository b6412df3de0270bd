/*
 * Binds a VendorList row that holds a horizontal nested RecyclerView of vendor cards. A single
 * MultiTypeAdapter holds the vendors: a card with a non-empty banner url renders through
 * ActivityBannerAdapter, and every other card through GoodsVendorBinder, both reporting to the
 * same listener. The payload bind sets the layout manager, registers the binders, attaches the
 * adapter, then calls the two-argument bind, which loads the vendor list and notifies.
 */
package search.result.goods.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import com.lorvodex.lanbevio.R;
import com.lorvodex.redview.multiadapter.KotlinViewHolder;
import com.lorvodex.redview.multiadapter.MultiTypeAdapter;

import java.util.List;

import lanbevio.search.model.LiveBannerCard;
import app.search.filter.vendor.VendorList;
import com.lorvodex.redview.multiadapter.ItemBinder;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KClass;

public final class RecommendVendorAdapter extends ItemBinder<VendorList, KotlinViewHolder> {

  public final VendorItemListener listener;
  /**
   * One adapter instance is shared by every holder this binder creates, so all attached rows show
   * whichever vendor list was bound last.
   */
  public final MultiTypeAdapter vendorAdapter = new MultiTypeAdapter(0, null, 3, null);

  public RecommendVendorAdapter(VendorItemListener listener) {

    Intrinsics.checkParameterIsNotNull(listener, "listener");
    this.listener = listener;
  }

  @Override
  public void onBindViewHolder(KotlinViewHolder holder,
                               VendorList item) {
    Intrinsics.checkParameterIsNotNull(holder, "holder");
    Intrinsics.checkParameterIsNotNull(item, "item");
    // The list is replaced as a whole and notifyDataSetChanged redraws every vendor, with no
    // diffing.
    vendorAdapter.setItems(item.getVendors());
    vendorAdapter.notifyDataSetChanged();
  }

  @Override
  public void onBindViewHolder(KotlinViewHolder holder, VendorList item, List<Object> payloads) {
    // On every call, whatever the payloads contain, this builds a new horizontal layout manager
    // and registers the binders again before the data bind.
    Intrinsics.checkParameterIsNotNull(holder, "holder");
    Intrinsics.checkParameterIsNotNull(item, "item");
    Intrinsics.checkParameterIsNotNull(payloads, "payloads");
    LinearLayoutManager linearLayoutManager = new
        LinearLayoutManager(holder.itemView.getContext()); //横向Recommendvendor的layoutmanager
    linearLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
    RecyclerView recyclerView = (RecyclerView)holder.itemView.findViewById(R.id.recommendVendorRecyclerView);
    Intrinsics.checkExpressionValueIsNotNull(recyclerView, "recyclerView");
    recyclerView.setLayoutManager(linearLayoutManager);
    // LiveBannerCard maps to two binders, and the selector picks one per card by its banner url.
    vendorAdapter.register(Reflection.getOrCreateKotlinClass(LiveBannerCard.class)).to(new ItemBinder[]{new ActivityBannerAdapter(this.listener), new GoodsVendorBinder(this.listener)}).linkWith(RecommendVendorAdapter.VendorViewTypeSelector.INSTANCE);
    recyclerView.setAdapter(vendorAdapter);
    // The data is loaded last, after the adapter is attached to the RecyclerView.
    onBindViewHolder(holder, item);
  }

  @Override
  public KotlinViewHolder onCreateViewHolder(LayoutInflater inflater, ViewGroup parent) {
    Intrinsics.checkParameterIsNotNull(inflater, "inflater");
    Intrinsics.checkParameterIsNotNull(parent, "parent");
    View view = inflater.inflate(R.layout.lanbevio_itemview_recommendvendors, parent, false);
    Intrinsics.checkExpressionValueIsNotNull(view, "inflater.inflate(R.layou…           parent, false)");
    KotlinViewHolder holder = new KotlinViewHolder(view);
    View itemView = holder.itemView;
    Intrinsics.checkExpressionValueIsNotNull(itemView, "itemView");
    ViewGroup.LayoutParams layoutParams = itemView.getLayoutParams();

    // Under a staggered grid the vendor strip spans every column.
    StaggeredGridLayoutManager.LayoutParams params = layoutParams instanceof StaggeredGridLayoutManager.
        LayoutParams
        ? (StaggeredGridLayoutManager.LayoutParams)layoutParams
        : null;
    if (params != null) {
      params.setFullSpan(true);
    }
    return holder;
  }

  // 有横幅地址的商家用横幅样式，其余用普通商家样式
  public static final class VendorViewTypeSelector extends Lambda<KClass<? extends ItemBinder<LiveBannerCard, ?>>> implements Function2<Integer,
      LiveBannerCard, KClass<? extends ItemBinder<LiveBannerCard, ?>>> {
    public static final RecommendVendorAdapter.VendorViewTypeSelector INSTANCE;

    /**
     * The position is ignored. A null or empty banner url selects GoodsVendorBinder and any
     * non-empty url selects ActivityBannerAdapter, so a card whose url is "a" becomes a banner.
     */
    public final KClass<? extends ItemBinder<LiveBannerCard, ?>> selectViewType(int position, LiveBannerCard vendor) {
      Intrinsics.checkParameterIsNotNull(vendor, "vendor");
      CharSequence bannerUrl = vendor.getBannerUrl();
      return bannerUrl != null && bannerUrl.length() > 0
          ? Reflection.getOrCreateKotlinClass(ActivityBannerAdapter.class)
          : Reflection.getOrCreateKotlinClass(GoodsVendorBinder.class);
    }

    @Override
    public KClass<? extends ItemBinder<LiveBannerCard, ?>> invoke(Integer position, LiveBannerCard vendor) {
      return selectViewType(position.intValue(), vendor);
    }

    public VendorViewTypeSelector() {
      // Passes arity 2 to the Kotlin Lambda base, matching the two-argument invoke.
      super(2);
    }

    static {
      // A single shared selector, created once when the class initializes.
      RecommendVendorAdapter.VendorViewTypeSelector selector = new RecommendVendorAdapter.VendorViewTypeSelector();
      INSTANCE = selector;
    }
  }

}
