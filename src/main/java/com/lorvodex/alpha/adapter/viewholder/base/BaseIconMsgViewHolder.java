/*
 * Message-list row that inflates the layout with an icon beside the text, looks up the content
 * text and icon views once in the constructor, and on each bind puts its fixed icon resource into
 * the icon view and the assembled name-plus-body text into the text view.
 */
package com.lorvodex.alpha.adapter.viewholder.base;

import android.content.Context;
import android.text.SpannableStringBuilder;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.lorvodex.alpha.R;

import org.jetbrains.annotations.NotNull;

/**
 * 消息列表 ViewHolder 基类
 */
public abstract class BaseIconMsgViewHolder extends BaseMsgViewHolder {
    public final int iconResId;
    @NotNull public final TextView contentText;
    @NotNull public final ImageView iconView;

    public final ImageView getIconView() {
        return iconView;
    }

    public BaseIconMsgViewHolder(@NotNull Context context,
                                 @NotNull ViewGroup parent,
                                 int iconResId,
                                 boolean showRoleBadges) {
        super(context, parent, R.layout.alpha_item_msg_holder_with_icon, showRoleBadges);
        this.iconResId = iconResId;
        // Both ids must exist in alpha_item_msg_holder_with_icon, because findCachedView returns
        // null for an id it cannot find and these fields would then hold that null.
        TextView contentTextView = (TextView) findCachedView(R.id.msgContentText);
        this.contentText = contentTextView;
        ImageView imageIconView = (ImageView) findCachedView(R.id.msgIconView);
        this.iconView = imageIconView;
    }

    @Override
    public void bindContent(@NotNull SpannableStringBuilder stringBuilder) {
        iconView.setImageResource(iconResId);
        contentText.setText(stringBuilder);
    }
}
