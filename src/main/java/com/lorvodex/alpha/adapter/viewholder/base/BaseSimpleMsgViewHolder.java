/*
 * Message-list row whose whole content is one text view: it inflates the plain message layout,
 * caches the content text view once, and binds the assembled name-plus-body text straight into it.
 */
package com.lorvodex.alpha.adapter.viewholder.base;

import android.content.Context;
import android.text.SpannableStringBuilder;
import android.view.ViewGroup;
import android.widget.TextView;

import com.lorvodex.alpha.R;

import kotlin.jvm.internal.DefaultConstructorMarker;

import org.jetbrains.annotations.NotNull;

/**
 * 消息列表 ViewHolder 基类
 */
public abstract class BaseSimpleMsgViewHolder extends BaseMsgViewHolder {
    @NotNull public final TextView contentText;

    @NotNull
    public final TextView getContentText() {
        return this.contentText;
    }

    public BaseSimpleMsgViewHolder(@NotNull Context context,
                                   @NotNull ViewGroup parent,
                                   boolean showRoleBadges) {
        super(context,
                parent,
                R.layout.alpha_item_msg_holder,
                showRoleBadges);

        // The id must exist in alpha_item_msg_holder, or contentText ends up null.
        TextView tempContentText = (TextView) findCachedView(R.id.msgContentText);
        contentText = tempContentText;
    }

    /** The row with role badges shown (Kotlin callers leave showRoleBadges at its default). */
    public BaseSimpleMsgViewHolder(@NotNull Context context, @NotNull ViewGroup parent) {
        this(context, parent, true);
    }

    // Kotlin 默认参数对应的构造方法，mask 中置位的参数使用默认值
    public BaseSimpleMsgViewHolder(Context context, ViewGroup parent, boolean showRoleBadges, int mask, DefaultConstructorMarker marker) {
        // Bit 4 stands for the third parameter. Example: mask 4 gives showRoleBadges true whatever
        // value was passed, and mask 0 keeps the passed value.
        this(context, parent, (mask & 4) != 0 ? true : showRoleBadges);
    }

    @Override
    public void bindContent(@NotNull SpannableStringBuilder stringBuilder) {
        contentText.setText(stringBuilder);
    }
}
