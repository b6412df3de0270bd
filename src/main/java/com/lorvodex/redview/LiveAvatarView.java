/*
 * Stacks three children in a frame, where later children draw over earlier ones: the avatar fills
 * the frame, the ring covers it when shown, and the tag sits on top at the bottom center. setLive
 * shows or hides the ring, and when live is turned off it hides the tag too. The tag itself
 * appears only through setLiveTagIcon. Setting an icon after turning live off would show the tag
 * without the ring, so callers set the live state before the tag.
 */
package com.lorvodex.redview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.lorvodex.lanbevio.R;

/**
 * A user's avatar that, while the user is live, wears a red ring and the tag of what the live
 * room offers.
 */
public class LiveAvatarView extends FrameLayout {
    /**
     * Public, so callers can reach the child views directly.
     */
    public final AvatarView avatarView;
    public final View liveRing;
    public final ImageView liveTagView;

    public LiveAvatarView(Context context) {
        // Every constructor ends in the three-argument one, which builds the children.
        this(context, null);
    }

    public LiveAvatarView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public LiveAvatarView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        avatarView = new AvatarView(context);
        addView(avatarView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        liveRing = new View(context);
        liveRing.setBackgroundResource(R.drawable.widgets_live_avatar_ring);
        liveRing.setVisibility(GONE);
        addView(liveRing, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        liveTagView = new ImageView(context);
        liveTagView.setVisibility(GONE);
        addView(liveTagView, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL));
    }

    public void setAvatarImage(String url) {
        avatarView.setAvatar(avatarView.createImageInfo(url));
    }

    /**
     * Turning live on leaves the tag as it was.
     */
    public void setLive(boolean live) {
        liveRing.setVisibility(live ? VISIBLE : GONE);
        if (!live) {
            liveTagView.setVisibility(GONE);
        }
    }

    /** Shows the drawable as the live tag; null hides the tag. */
    public void setLiveTagIcon(Integer icon) {
        if (icon == null) {
            liveTagView.setVisibility(GONE);
        } else {
            // The Integer is unboxed here into a drawable resource id; the tag is shown whatever
            // the live state is.
            liveTagView.setImageResource(icon);
            liveTagView.setVisibility(VISIBLE);
        }
    }
}
