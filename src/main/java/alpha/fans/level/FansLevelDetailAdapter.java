/*
 * Binds a fans level detail card: a progress bar from the current level's start to the next
 * level's minimum, left and right level labels, a medal, and level-dependent colors and
 * background. Colors come from FansLevelCards; when none exist for a level, only the parts that
 * don't depend on colors are updated. Each bind feeds clicks on the privilege text into
 * privilegeClickSubject, which callers observe through getPrivilegeClicks. The helper methods
 * build the background, the progress drawable and the progress sentence used by onBindViewHolder.
 */
package alpha.fans.level;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.graphics.drawable.LayerDrawable;
import android.graphics.drawable.ScaleDrawable;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.view.GravityCompat;

import com.lorvodex.alpha.R;
import com.lorvodex.alpha.fans.view.AlphaFansMedalView;
import com.lorvodex.redview.multiadapter.KotlinViewHolder;

import app.alpha.admin.AccountHolder;
import app.fans.levelcard.CardColors;
import app.fans.levelcard.FansLevelCards;
import l.f0.h.n.type.GiftType;
import app.share.theme.color.ColorUtils;
import com.lorvodex.redview.multiadapter.ItemBinder;
import skin.utils.SkinResourcesUtils;
import app.core.utils.view.ViewClickObservable;

import io.reactivex.Observable;
import io.reactivex.subjects.PublishSubject;

import kotlin.jvm.internal.DefaultConstructorMarker;

public final class FansLevelDetailAdapter extends ItemBinder<FansLevelItem, KotlinViewHolder> {

    /**
     * Shared by every row this binder binds, so one subscriber to getPrivilegeClicks sees
     * privilege clicks from all of them.
     */
    public final PublishSubject<Object> privilegeClickSubject = PublishSubject.create();

    public final Drawable getLevelBackground(int level) {
        int resId;
        // Levels map to backgrounds in bands of five: 1-5, 6-10 and 11-15. Anything else,
        // including 0, negatives and values above 20, uses the 16-20 background; for example,
        // level 7 gets the 6-10 drawable.
        if (1 <= level && 5 >= level) {
            resId = R.drawable.alpha_bg_fans_level_1_5;
        } else if (6 <= level && 10 >= level) {
            resId = R.drawable.alpha_bg_fans_level_6_10;
        } else if (11 <= level && 15 >= level) {
            resId = R.drawable.alpha_bg_fans_level_11_15;
        } else {
            resId = R.drawable.alpha_bg_fans_level_16_20;
        }

        Drawable drawable = SkinResourcesUtils.getDrawable(resId);
        return drawable;
    }

    public final LayerDrawable getProgressDrawable(CardColors cardColors) {
        // The track layer is a rectangle with 4dp rounded corners, filled with the card's progress
        // background color.
        GradientDrawable trackDrawable = new GradientDrawable();
        trackDrawable.setCornerRadius(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 4, Resources.getSystem().getDisplayMetrics()));
        trackDrawable.setColor(ColorUtils.parseColor(cardColors.getBgProgressColor()));

        int startColor = ColorUtils.parseColor(cardColors.getStartColor());
        int endColor = ColorUtils.parseColor(cardColors.getEndColor());
        // The fill runs from startColor on the left to endColor on the right.
        GradientDrawable progressDrawable = new GradientDrawable(GradientDrawable.Orientation.LEFT_RIGHT, new int[]{startColor, endColor});

        progressDrawable.setCornerRadius(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 4, Resources.getSystem().getDisplayMetrics()));
        // The fill is wrapped in a ScaleDrawable anchored at the start, with full width scaling
        // and no height scaling, so the ProgressBar's level shrinks it horizontally toward the
        // start edge.
        LayerDrawable layerDrawable = new LayerDrawable(new Drawable[]{
                trackDrawable,
                new ScaleDrawable(progressDrawable, GravityCompat.START, 1f, 0f)
        });
        // ProgressBar finds its track and fill layers by these standard ids; without them the fill
        // would not follow the progress value.
        layerDrawable.setId(0, android.R.id.background);
        layerDrawable.setId(1, android.R.id.progress);
        return layerDrawable;
    }

    public final String getLevelProgressText(Context context, FansLevelItem item) {
        String progress;
        // At max level only the no-next-level tip is returned, and the suffix is skipped.
        if (item.isMaxLevel()) {
            progress = context.getString(R.string.alpha_fans_no_next_level_progress_tip);
            return progress;
        } else {
            // Remaining points are nextLevelMin minus curProgress; for example, 500 and 320 give
            // 180.
            progress = context.getString(R.string.alpha_fans_level_progress_tip, item.getNextLevelMin() - item.getCurProgress());
        }

        String suffix;
        // When the next level brings something new, a suffix naming level+1 is appended; for
        // example, level 4 names level 5.
        if (item.getNextLevelHasNew()) {
            suffix = context.getString(R.string.alpha_fans_next_level_progress_tip, item.getLevel() + 1);
        } else {
            suffix = "";
        }

        StringBuilder sb = new StringBuilder();
        sb.append(progress);
        sb.append(suffix);
        return sb.toString();
    }

    public final Observable<Object> getPrivilegeClicks() {
        return privilegeClickSubject;
    }
    /**
     * Each call subscribes the view's clicks to privilegeClickSubject.
     */
    public final void bindPrivilegeClick(View view) {
        ViewClickObservable.clicks(view, 0L, 1, null)
                .subscribe(privilegeClickSubject);
    }

    @Override
    public void onBindViewHolder(KotlinViewHolder holder, FansLevelItem item) {
        Context context = holder.getContainerView().getContext();

        ProgressBar levelProgress = (ProgressBar) holder.getContainerView().findViewById(R.id.levelProgress);
        int maxProgress;

        // At max level the bar is full at 100 of 100. Otherwise the range spans the current level:
        // with curLevelMin 100, nextLevelMin 200 and curProgress 150, max is 100 and progress is
        // 150 - 100 + 1 = 51.
        if (item.isMaxLevel()) {
            maxProgress = 100;
        } else {
            maxProgress = item.getNextLevelMin() - item.getCurLevelMin();
        }

        levelProgress.setMax(maxProgress);
        ProgressBar levelProgress1 = (ProgressBar) holder.getContainerView().findViewById(R.id.levelProgress);
        int curProgress;

        if (item.isMaxLevel()) {
            curProgress = 100;
        } else {
            // Because of the +1, sitting exactly at curLevelMin already shows one unit of
            // progress.
            curProgress = item.getCurProgress() - item.getCurLevelMin() + 1;
        }
        levelProgress1.setProgress(curProgress);

        TextView textDesc = (TextView) holder.getContainerView().findViewById(R.id.textDesc);
        textDesc.setText(getLevelProgressText(context, item));

        TextView textLeftLevel = (TextView) holder.getContainerView().findViewById(R.id.textLeftLevel);

        int leftLevel;
        // At max level the labels read level-1 to level, for example 19 to 20 for level 20;
        // otherwise they read level to level+1.
        if (item.isMaxLevel()) {
            leftLevel = item.getLevel() - 1;
        } else {
            leftLevel = item.getLevel();
        }
        textLeftLevel.setText(context.getString(R.string.alpha_fans_level_prefix, leftLevel));

        TextView textRightLevel = (TextView) holder.getContainerView().findViewById(R.id.textRightLevel);
        int rightLevel;
        if (item.isMaxLevel()) {
            rightLevel = item.getLevel();
        } else {
            rightLevel = item.getLevel() + 1;
        }
        textRightLevel.setText(context.getString(R.string.alpha_fans_level_prefix, rightLevel));

        ((AlphaFansMedalView) holder.getContainerView().findViewById(R.id.fansMedalView)).setMedal(item.getLevel(),
                AccountHolder.INSTANCE.getFansGroupName(), GiftType.TYPE_BIG);

        // cardColors may be null, and then the text colors, background, progress drawable and
        // arrow tint are all left as they are.
        CardColors cardColors = FansLevelCards.INSTANCE.getCardColorForLevel(item.getLevel());
        if (cardColors != null) {
            ((TextView) holder.getContainerView().findViewById(R.id.textPrivilege)).setTextColor(ColorUtils.parseColor(cardColors.getTextColor()));
            ((TextView) holder.getContainerView().findViewById(R.id.textLeftLevel)).setTextColor(ColorUtils.parseColor(cardColors.getTextColor()));
            ((TextView) holder.getContainerView().findViewById(R.id.textRightLevel)).setTextColor(ColorUtils.parseColor(cardColors.getTextColor()));

            ConstraintLayout rootLayout = (ConstraintLayout) holder.getContainerView().findViewById(R.id.rootLayout);
            // The background band depends only on the level, through getLevelBackground.
            rootLayout.setBackground(getLevelBackground(item.getLevel()));

            ProgressBar progress = (ProgressBar) holder.getContainerView().findViewById(R.id.levelProgress);
            // A new layered drawable is built on each bind from this level's colors.
            progress.setProgressDrawable(getProgressDrawable(cardColors));

            LinearLayout privilegeContainer = (LinearLayout) holder.getContainerView().findViewById(R.id.privilegeContainer);
            Drawable containerBackground = privilegeContainer.getBackground();
            // The container background is recolored only when it is a GradientDrawable; any other
            // drawable is left untouched.
            GradientDrawable background = containerBackground instanceof GradientDrawable ? (GradientDrawable) containerBackground : null;
            if (background != null) {
                background.setColor(ColorUtils.parseColor(cardColors.getBgColor()));
            }

            int resId = FansLevelCards.INSTANCE.getArrowColorRes(item.getLevel());
            // Tints the right-arrow drawable from the widgets library with the level's arrow color
            // resource.
            SkinResourcesUtils.setTintedImage((ImageView) holder.getContainerView().findViewById(R.id.imagePrivilege), com.lorvodex.widgets.R.drawable.arrow_right_center_m, resId, 0);
        }

        TextView textPrivilege = (TextView) holder.getContainerView().findViewById(R.id.textPrivilege);
        // Runs whether or not colors were found, so every bound row forwards its privilege clicks.
        bindPrivilegeClick(textPrivilege);

    }

    @Override
    public KotlinViewHolder onCreateViewHolder(LayoutInflater inflater, ViewGroup parent) {
        View view = inflater.inflate(R.layout.alpha_item_fans_level_detail, parent, false);
        return new KotlinViewHolder(view);
    }

    public static final class Companion {
        public Companion() {
        }

        public Companion(DefaultConstructorMarker marker) {
            this();
        }
    }

    static {
        new Companion(null);
    }

}
