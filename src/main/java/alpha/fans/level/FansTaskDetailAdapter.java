/*
 * Renders one fans task row. onCreateViewHolder inflates the task item layout, and
 * onBindViewHolder shows the task icon, title, description and experience reward.
 */
package alpha.fans.level;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.lorvodex.alpha.R;
import com.lorvodex.redview.multiadapter.KotlinViewHolder;
import com.lorvodex.widgets.XYImageView;

import app.core.alpha.utils.ViewAnimUtils;
import com.lorvodex.redview.multiadapter.ItemBinder;
import app.core.utils.view.ViewUtils;

public final class FansTaskDetailAdapter extends ItemBinder<FansTaskDetail, KotlinViewHolder> {

    @Override
    public void onBindViewHolder(KotlinViewHolder holder, FansTaskDetail item) {
        ((XYImageView) holder.getContainerView().findViewById(R.id.imageIcon)).setImageURI(item.getIcon());

        TextView textTitle = (TextView) holder.getContainerView().findViewById(R.id.textTitle);
        textTitle.setText(item.getTitle());

        TextView textDesc = (TextView) holder.getContainerView().findViewById(R.id.textDesc);
        textDesc.setText(item.getDesc());

        TextView textExp = (TextView) holder.getContainerView().findViewById(R.id.textExp);

        // The reward reads as a plus sign followed by the value; for example, 15 becomes +15.
        StringBuilder sb = new StringBuilder();
        sb.append('+');
        sb.append(item.getExpValue());
        textExp.setText(sb.toString());

        TextView textExp1 = (TextView) holder.getContainerView().findViewById(R.id.textExp);
        // A zero reward hides the label, and any other value shows it again, which a recycled row
        // that was hidden earlier needs.
        if (item.getExpValue() == 0) {
            ViewUtils.hide(textExp1);
        } else {
            ViewAnimUtils.show(textExp1, false, 0L, 3, null);
        }
    }

    @Override
    public KotlinViewHolder onCreateViewHolder(LayoutInflater inflater, ViewGroup parent) {
        // attachToRoot is false because the RecyclerView adds the row itself.
        View view = inflater.inflate(R.layout.alpha_item_fans_task_detail, parent, false);
        return new KotlinViewHolder(view);
    }
}
