/*
 * Binds FansPrivilege items into list rows. onCreateViewHolder inflates the privilege item layout
 * into a KotlinViewHolder, and onBindViewHolder fills that row's icon image, title and description
 * from the item. The binder keeps no state of its own, so each bind simply overwrites whatever a
 * recycled holder showed before.
 */
package app.limit.ui.tag;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.lorvodex.alpha.R;
import com.lorvodex.redview.multiadapter.KotlinViewHolder;
import com.lorvodex.widgets.XYImageView;

import com.lorvodex.redview.multiadapter.ItemBinder;

import kotlin.jvm.internal.Intrinsics;

public final class FansPrivilegeAdapter extends ItemBinder<FansPrivilege, KotlinViewHolder> {
    @Override
    public void onBindViewHolder(KotlinViewHolder kotlinViewHolder, FansPrivilege fansPrivilege) {
        Intrinsics.checkParameterIsNotNull(kotlinViewHolder, "holder");
        Intrinsics.checkParameterIsNotNull(fansPrivilege, "item");
        ((XYImageView) kotlinViewHolder.getContainerView().findViewById(R.id.imageIcon)).setImageURI(fansPrivilege.getIcon());
        TextView textView = (TextView) kotlinViewHolder.getContainerView().findViewById(R.id.textTitle);
        Intrinsics.checkExpressionValueIsNotNull(textView, "holder.textTitle");
        textView.setText(fansPrivilege.getTitle());
        TextView textView2 = (TextView) kotlinViewHolder.getContainerView().findViewById(R.id.textDesc);
        Intrinsics.checkExpressionValueIsNotNull(textView2, "holder.textDesc");
        textView2.setText(fansPrivilege.getDesc());
    }

    @Override
    public KotlinViewHolder onCreateViewHolder(LayoutInflater layoutInflater, ViewGroup viewGroup) {
        Intrinsics.checkParameterIsNotNull(layoutInflater, "inflater");
        Intrinsics.checkParameterIsNotNull(viewGroup, "parent");
        // attachToRoot is false because the list attaches the row itself. The parent is still
        // passed so the layout params from the XML apply.
        View inflate = layoutInflater.inflate(R.layout.alpha_item_fans_privilege, viewGroup, false);
        Intrinsics.checkExpressionValueIsNotNull(inflate, "inflater.inflate(R.layou…privilege, parent, false)");
        return new KotlinViewHolder(inflate);
    }
}
