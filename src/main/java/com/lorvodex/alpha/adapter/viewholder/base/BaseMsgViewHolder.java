/*
 * Base for message-list rows: bindItem wires a row click to the optional clickHandler, then
 * renders the message as one spannable line and passes it to the subclass's bindContent.
 * buildDisplayName makes that line from two parts. The first is a name prefix made here by
 * appendRoleBadge, holding a role badge, fans medal, formatted nickname and separator, each shown
 * only when showRoleBadges is on. The second is a body that the subclass appends in
 * bindMessageParts. appendRoleBadge also stores the resolved display name and encrypted flag on
 * the message, and the click listener reads them later. Colours are resolved lazily from the row's
 * context, and child views are looked up through a per-holder id cache.
 */
package com.lorvodex.alpha.adapter.viewholder.base;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.text.SpannableStringBuilder;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup;

import androidx.core.content.ContextCompat;

import com.lorvodex.alpha.R;
import com.lorvodex.alpha.im.msg.bean.common.GroupLevel;
import com.lorvodex.alpha.im.msg.bean.common.MsgSenderProfile;
import com.lorvodex.alpha.im.msg.bean.receive.AlphaBaseImMessage;
import com.lorvodex.redview.multiadapter.KotlinViewHolder;

import java.util.HashMap;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.Pair;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function4;

import app.alpha.admin.AccountHolder;
import app.alpha.fans.dialog.FansMedalBitmapHelper;
import lib.core.alpha.user.anonymous.AnonymousNameHelper;
import lib.shared.alpha.common.text.NameFormatter;
import app.module.alpha.role.UserRole;
import lib.common.alpha.ui.text.span.DrawableSpan;
import lib.common.alpha.ui.text.span.StyledTextBuilder;
import lib.common.alpha.ui.text.span.TextStyle;
import lib.common.widgets.span.BitmapImageSpan;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/**
 * 消息列表 ViewHolder 基类
 */
public abstract class BaseMsgViewHolder extends KotlinViewHolder {
    /**
     * Gates every visible part of the name prefix: the role badge, the fans medal and the nickname
     * itself.
     */
    public final boolean showRoleBadges;
    /**
     * Created on the first lookup in findCachedView; keys are boxed view ids and values are the
     * views found for them.
     */
    private HashMap viewCache;

    /**
     * Each colour is read from resources on first use, with the row's own context, and then kept
     * for the life of the holder.
     */
    public final Lazy whiteAlphaColor$delegate;
    public final Lazy blueAlphaColor$delegate;
    public final Lazy yellowAlphaColor$delegate;

    public final int getWhiteAlphaColor() {
        return ((Number) this.whiteAlphaColor$delegate.getValue()).intValue();
    }

    public final int getBlueAlphaColor() {
        return ((Number) this.blueAlphaColor$delegate.getValue()).intValue();
    }

    public final int getYellowAlphaColor() {
        return ((Number) this.yellowAlphaColor$delegate.getValue()).intValue();
    }

    public abstract void bindContent(@NotNull SpannableStringBuilder stringBuilder);

    /**
     * Subclasses append the message body to contentBuilder; nameStyle is the white bold style used
     * for the name, passed so the body can style names the same way.
     */
    public abstract void bindMessageParts(@NotNull AlphaBaseImMessage message, @NotNull StyledTextBuilder contentBuilder, @NotNull TextStyle nameStyle);


    public BaseMsgViewHolder(@NotNull Context context,
                             @NotNull ViewGroup parent,
                             int layoutRes,
                             boolean showRoleBadges) {
        // attachToRoot is false because RecyclerView adds the item view to its parent itself and
        // rejects a view that already has a parent.
        super(LayoutInflater.from(context).inflate(layoutRes, parent, false));
        this.showRoleBadges = showRoleBadges;
        this.whiteAlphaColor$delegate = LazyKt.lazy(new Function0<Integer>() {
            @Override
            public Integer invoke() {
                return invokeInt();
            }

            int invokeInt() {
                View view = BaseMsgViewHolder.this.itemView;
                Context viewContext = view.getContext();
                return ContextCompat.getColor(viewContext, R.color.alpha_white_alpha_70);
            }
        });
        this.blueAlphaColor$delegate = LazyKt.lazy(new Function0<Integer>() {
            @Override
            public Integer invoke() {
                return invokeInt();
            }

            int invokeInt() {
                View view = BaseMsgViewHolder.this.itemView;
                Context viewContext = view.getContext();
                return ContextCompat.getColor(viewContext, R.color.alpha_enhance_text_color);
            }
        });
        this.yellowAlphaColor$delegate = LazyKt.lazy(new Function0<Integer>() {
            @Override
            public Integer invoke() {
                return invokeInt();
            }

            int invokeInt() {
                View view = BaseMsgViewHolder.this.itemView;
                Context viewContext = view.getContext();
                return ContextCompat.getColor(viewContext, com.lorvodex.xhstheme.R.color.xhsTheme_colorYellow);
            }
        });
    }

    /**
     * Called on a row click with the sender's user id (null without a sender profile), the stored
     * display name, whether the message type is 17, and the encrypted flag; null means clicks do
     * nothing.
     */
    public Function4<? super String, ? super String, ? super Boolean, ? super Boolean, Unit> clickHandler;

    @Nullable
    @SuppressWarnings("unchecked")
    public final Function4<String, String, Boolean, Boolean, Unit> getClickHandler() {
        // The unchecked cast only drops the wildcards of the stored handler so it can be invoked
        // with String, String, Boolean and Boolean arguments.
        return (Function4<String, String, Boolean, Boolean, Unit>) this.clickHandler;
    }

    public final void setClickHandler(@Nullable Function4<? super String, ? super String, ? super Boolean, ? super Boolean, Unit> handler) {
        this.clickHandler = handler;
    }

    /**
     * The listener is replaced on every bind, so a recycled row reports the message it currently
     * shows.
     */
    public final void bindItem(@NotNull final AlphaBaseImMessage msg) {
        itemView.setOnClickListener(new OnClickListener() {
            public final void onClick(View it) {
                // The handler is fetched at click time, so one set after binding still takes
                // effect.
                Function4<String, String, Boolean, Boolean, Unit> handler = BaseMsgViewHolder.this.getClickHandler();
                if (handler != null) {
                    MsgSenderProfile senderProfile = msg.getSenderProfile();
                    // getDisplayName and isMsgEncrypt return what appendRoleBadge stored during
                    // the bind below, since the click is handled after bindItem has finished.
                    handler.invoke(
                            senderProfile != null ? senderProfile.getUserId() : null,
                            msg.getDisplayName(),
                            msg.getMsgType() == 17,
                            msg.isMsgEncrypt());
                }

            }
        });
        this.bindContent(this.buildDisplayName(msg));
    }

    /**
     * Example with badges on: an admin sender on a type-17 message yields the admin badge, a
     * space, the formatted nickname followed by a colon and space in white bold, then the body;
     * with badges off only the body is shown.
     */
    public final SpannableStringBuilder buildDisplayName(AlphaBaseImMessage msg) {
        StyledTextBuilder nameBuilder = new StyledTextBuilder();
        TextStyle nameStyle = new TextStyle();
        nameStyle.foregroundColor(getWhiteAlphaColor(), false);
        nameStyle.bold();
        // Runs before bindMessageParts, so the display name and encrypted flag are already stored
        // on msg when the subclass appends the body.
        appendRoleBadge(msg, nameBuilder, nameStyle);

        StyledTextBuilder bodyBuilder = new StyledTextBuilder();
        bindMessageParts(msg, bodyBuilder, nameStyle);

        // SpannableStringBuilder.append adds the body after the prefix together with its spans and
        // returns that same builder.
        SpannableStringBuilder fullString = nameBuilder.getCharSequence().append(bodyBuilder.getCharSequence());
        return fullString;
    }

    public final void appendRoleBadge(AlphaBaseImMessage msg, StyledTextBuilder nameBuilder, TextStyle nameStyle) {
        // With badges off, nothing is appended (the row writes its own text); the display name
        // and encrypted flag are still set for the click handler.
        MsgSenderProfile senderProfile = msg.getSenderProfile();
        // role stays null when badges are off or there is no sender profile, which skips both
        // badge branches.
        Integer role = showRoleBadges && senderProfile != null ? senderProfile.getRole() : null;
        if ((role != null && role == UserRole.ADMIN.getRole()) ||
                (role != null && role == UserRole.SUPER_ADMIN.getRole())) {
            // The profile is read again to tell a super admin from an admin; both get an icon 16dp
            // high, 46dp or 37dp wide.
            MsgSenderProfile roleProfile = msg.getSenderProfile();
            boolean isSuperAdmin = roleProfile != null && roleProfile.getRole() == UserRole.SUPER_ADMIN.getRole();
            Drawable adminDrawable;
            if (isSuperAdmin) {
                adminDrawable = ContextCompat.getDrawable(itemView.getContext(), R.drawable.alpha_ic_super_admin_small);
            } else {
                adminDrawable = ContextCompat.getDrawable(itemView.getContext(), R.drawable.alpha_ic_admin_small);
            }

            int iconWidth;
            // Example at density 2.0: 46dp gives 92px, 37dp gives 74px, and the 16dp height below
            // gives 32px, with the cast dropping any fraction. The system display metrics are
            // used, not those of the row's context.
            if (isSuperAdmin) {
                // These widths are in dp.
                iconWidth = (int) TypedValue.applyDimension(
                        TypedValue.COMPLEX_UNIT_DIP,
                        46.0F,
                        Resources.getSystem().getDisplayMetrics()
                );
            } else {
                iconWidth = (int) TypedValue.applyDimension(
                        TypedValue.COMPLEX_UNIT_DIP,
                        37.0F,
                        Resources.getSystem().getDisplayMetrics()
                );
            }

            // A drawable that fails to load leaves out both the badge and its trailing space.
            if (adminDrawable != null) {
                // A drawable starts with empty bounds, so its drawn size comes from these values.
                adminDrawable.setBounds(
                        0,
                        0,
                        iconWidth,
                        (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP,
                                16.0F,
                                Resources.getSystem().getDisplayMetrics())
                );
                TextStyle adminStyle = new TextStyle();
                DrawableSpan adminSpan = new DrawableSpan(adminDrawable);
                adminStyle.addSpan(adminSpan);
                nameBuilder.append("admin", adminStyle);
                TextStyle spaceStyle = new TextStyle();
                // The space keeps the badge apart from the fans medal or nickname that follows.
                nameBuilder.append(" ", spaceStyle);
            }
        } else if (role != null && role == UserRole.TELRORIO.getRole()) {
            Drawable telrorioDrawable = ContextCompat.getDrawable(itemView.getContext(), R.drawable.alpha_ic_telrorio);
            if (telrorioDrawable != null) {
                int iconWidth = (int) TypedValue.applyDimension(
                        TypedValue.COMPLEX_UNIT_DIP,
                        27.0F,
                        Resources.getSystem().getDisplayMetrics()
                );
                int iconHeight = (int) TypedValue.applyDimension(
                        TypedValue.COMPLEX_UNIT_DIP,
                        14.0F,
                        Resources.getSystem().getDisplayMetrics()
                );
                telrorioDrawable.setBounds(0, 0, iconWidth, iconHeight);
                TextStyle roleStyle = new TextStyle();
                DrawableSpan roleSpan = new DrawableSpan(telrorioDrawable);
                roleStyle.addSpan(roleSpan);
                nameBuilder.append("role", roleStyle);
                TextStyle spaceStyle = new TextStyle();
                nameBuilder.append(" ", spaceStyle);
            }
        }

        // The fans medal follows any role badge and needs badges on and a fans level;
        // appendFansBadge itself drops level 0.
        MsgSenderProfile levelProfile = msg.getSenderProfile();
        if (levelProfile != null) {
            GroupLevel groupLevel = levelProfile.getGroupLevel();
            if (groupLevel != null) {
                Number fansLevel = groupLevel.getFansLevel();
                if (showRoleBadges && fansLevel != null) {
                    appendFansBadge(nameBuilder, fansLevel.intValue());
                }
            }
        }

        MsgSenderProfile nickProfile = msg.getSenderProfile();
        String nickName = nickProfile != null ? nickProfile.getNickName() : null;
        // A missing nickname becomes an empty string before it is resolved.
        if (nickName == null) {
            nickName = "";
        }

        MsgSenderProfile userProfile = msg.getSenderProfile();
        String userId = userProfile != null ? userProfile.getUserId() : null;
        // The pair's first value is used as the name to format, and its second as the encrypted
        // flag stored on msg.
        Pair nickPair = AnonymousNameHelper.resolveDisplayName(nickName, userId);
        // format$default is the Kotlin default-argument bridge; mask 2 makes the second argument
        // (the 0) take its default.
        StringBuilder displayNameBuilder = new StringBuilder(NameFormatter
                .format$default(NameFormatter.INSTANCE, (String) nickPair.getFirst(), 0, 2, null));
        msg.setMsgEncrypt((Boolean) nickPair.getSecond());
        String displayName = displayNameBuilder.toString();
        // Stored before the separator is added, so the click handler gets the bare name.
        msg.setDisplayName(displayName);
        // 系统消息类型在昵称后使用冒号分隔
        displayNameBuilder.append(msg.getMsgType() == 17 ? ": " : " ");
        // Example: a formatted name Ann becomes "Ann: " on a type-17 message and "Ann " otherwise;
        // it is appended only when badges are on.
        if (showRoleBadges) {
            nameBuilder.append(displayNameBuilder.toString(), nameStyle);
        }
    }

    /**
     * Adds nothing for level 0 or when the account has fans badges turned off; every other level,
     * negatives included, goes to the medal helper.
     */
    public final void appendFansBadge(StyledTextBuilder nameBuilder, int fansLevel) {
        if (fansLevel == 0 || !AccountHolder.INSTANCE.isFansBadgeEnabled()) {
            return;
        }
        FansMedalBitmapHelper provider = FansMedalBitmapHelper.instance;
        // The medal bitmap for this level is wrapped in a BitmapImageSpan on the text "fans",
        // followed by a space.
        Bitmap fansBitmap = provider.getMedalBitmap(itemView.getContext(), fansLevel);
        TextStyle fansStyle = new TextStyle();
        fansStyle.addSpan(new BitmapImageSpan(itemView.getContext(), fansBitmap));
        nameBuilder.append("fans", fansStyle);
        TextStyle spaceStyle = new TextStyle();
        nameBuilder.append(" ", spaceStyle);
    }

    /** The cached lookup under the name of the Kotlin view extensions. */
    public View _$_findCachedViewById(int id) {
        return findCachedView(id);
    }

    /**
     * On a miss the container view is searched and the result cached; a null result is stored too,
     * but because get then returns null again, the next call repeats the search. Without a
     * container view it returns null and stores nothing.
     */
    public View findCachedView(int id) {
        if (this.viewCache == null) {
            this.viewCache = new HashMap();
        }

        View view = (View) this.viewCache.get(id);
        if (view == null) {
            View containerView = getContainerView();
            if (containerView == null) {
                return null;
            }

            view = containerView.findViewById(id);
            this.viewCache.put(id, view);
        }

        return view;
    }
}
