/*
 * Builds the text of a room-join row. getJoinText maps the join message's source to a specific
 * string. bindMessageParts appends that string in white, or the generic join string when
 * getJoinText returns empty. Messages that are not an AlphaImJoinMessage append nothing, although
 * the colour is still set. findCachedView keeps findViewById results per view id.
 */
package com.lorvodex.alpha.adapter.viewholder.message;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import com.lorvodex.alpha.R;
import com.lorvodex.alpha.adapter.viewholder.base.BaseSimpleMsgViewHolder;
import com.lorvodex.alpha.im.msg.bean.receive.AlphaBaseImMessage;
import com.lorvodex.alpha.im.msg.bean.receive.AlphaImJoinMessage;

import java.util.HashMap;

import lib.common.alpha.ui.text.span.StyledTextBuilder;
import lib.common.alpha.ui.text.span.TextStyle;

public final class JoinRoomMsgViewHolder extends BaseSimpleMsgViewHolder {
    /**
     * Lazily filled map from view id to view; ids that found no view are looked up again on the
     * next call.
     */
    public HashMap viewCache;

    public JoinRoomMsgViewHolder(Context context, ViewGroup viewGroup) {
        super(context, viewGroup, false, 4, null);
    }

    @Override
    public View findCachedView(int id) {
        if (this.viewCache == null) {
            this.viewCache = new HashMap();
        }
        View view = (View) this.viewCache.get(Integer.valueOf(id));
        if (view == null) {
            View view2 = getContainerView();
            if (view2 == null) {
                return null;
            }
            view = view2.findViewById(id);
            this.viewCache.put(Integer.valueOf(id), view);
        }
        return view;
    }

    // Maps the join source to its text; unknown sources give an empty string.
    public final String getJoinText(Context context, AlphaImJoinMessage alphaImJoinMessage) {
        String empty = "";
        // The first check reads the source as a CharSequence; a null or zero-length source returns
        // empty at once.
        CharSequence source = alphaImJoinMessage.getSource();
        if (source == null || source.length() == 0) {
            return empty;
        }
        // The source is read again as a String for the switch, and this second read has its own
        // null check.
        String source2 = alphaImJoinMessage.getSource();
        if (source2 == null) {
            return empty;
        }
        // The switch picks a case by hash code, and each case then compares the full string,
        // because another source could share the same hash. A hash match with a different string
        // returns empty.
        switch (source2.hashCode()) {
            case -1038548016:
                return !source2.equals("live_square") ? empty : context.getString(R.string.alpha_join_room_from_live_square);
            case -429869272:
                if (source2.equals("goods_rank_list")) {
                    return context.getString(R.string.alpha_join_room_from_goods_rank_list);
                }
                return empty;
            // Both recommend sources break out of the switch and share the recommend string at the
            // end. For example, "recommend_live_end" matches its case, passes equals and breaks.
            case -219481303:
                if (!source2.equals("recommend_leaving_room")) {
                    return empty;
                }
                break;
            case -157350144:
                if (source2.equals("anchor_hour_rank_list")) {
                    return context.getString(R.string.alpha_join_room_from_rank_list);
                }
                return empty;
            case 280315691:
                if (!source2.equals("recommend_live_end")) {
                    return empty;
                }
                break;
            case 281788970:
                if (source2.equals("share_out_of_app")) {
                    return context.getString(R.string.alpha_join_room_from_share);
                }
                return empty;
            // Unknown sources, for example "foo", return empty, which makes bindMessageParts show
            // the generic join string.
            default:
                return empty;
        }
        return context.getString(R.string.alpha_join_room_from_recommend);
    }

    @Override
    public void bindMessageParts(AlphaBaseImMessage alphaBaseImMessage, StyledTextBuilder styledTextBuilder, TextStyle textStyle) {
        // The colour is set before the type check, so the caller's style turns white even for
        // other message types.
        textStyle.setColor(getWhiteAlphaColor());
        if (alphaBaseImMessage instanceof AlphaImJoinMessage) {
            AlphaImJoinMessage alphaImJoinMessage = (AlphaImJoinMessage) alphaBaseImMessage;
            if (alphaImJoinMessage != null) {
                View view = this.itemView;
                Context context = view.getContext();
                String joinText = getJoinText(context, alphaImJoinMessage);
                boolean hasText = true;
                // hasText stays true only for a non-empty result. For example, "share_out_of_app"
                // gives the share string, which is appended and returned, while "" falls through
                // to the generic join string.
                if (joinText.length() <= 0) {
                    hasText = false;
                }
                if (hasText) {
                    styledTextBuilder.append(joinText, textStyle);
                    return;
                }
                View view2 = this.itemView;
                styledTextBuilder.append(view2.getResources().getString(R.string.alpha_join_room), textStyle);
            }
        }
    }
}
