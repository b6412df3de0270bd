/*
 * Builds and drives a brand-zone ad card in code: a header row with avatar, name and action
 * button, a cover image with an ad label, a row of tag chips, and two overlay masks. The init
 * block sets the card's gradient background, gives the children ids and styles, then lays them out
 * with constraints. After construction a presenter is attached with setPresenter and pushes data
 * in through the TrackHelper methods, while clicks go back to the presenter. Until a presenter is
 * set, clicks do nothing, setTitle rounds every cover corner, and setTitle hides the logo label.
 */
package com.lorvodex.advert.search.brandzone

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Color
import android.graphics.drawable.Animatable
import android.graphics.drawable.GradientDrawable
import android.graphics.drawable.ShapeDrawable
import android.graphics.drawable.shapes.RectShape
import android.view.Gravity
import android.view.View
import android.widget.LinearLayout
import androidx.constraintlayout.widget.ConstraintLayout
import lib.base.ads.drawable.RoundedGradientDrawable as GradientBackgroundDrawable
import app.ad.bean.IconBean as TagInfo
import app.adtag.brandzone.BrandZonePresenter as AdPresenter
import app.adtag.brandzone.BrandZoneView as TrackHelper
import app.share.image.ImageRequest
import app.share.image.AvatarShape
import app.share.layout.dsl.LayoutAxis
import app.share.layout.dsl.LayoutSide
import app.share.theme.color.ColorUtils as AdResources
import lib.core.utils.screen.ScreenUtils
import app.core.utils.view.ViewUtils
import com.facebook.drawee.controller.BaseControllerListener
import com.facebook.drawee.drawable.ScalingUtils
import com.facebook.drawee.generic.GenericDraweeHierarchy
import com.facebook.imagepipeline.image.ImageInfo
import com.lorvodex.ads.R
import com.lorvodex.advert.widget.AdCardLayout
import com.lorvodex.advert.widget.AdTextView
import com.lorvodex.advert.widget.MaskView
import com.lorvodex.advert.widget.RichImageView
import com.lorvodex.redview.AvatarView
import com.lorvodex.xhstheme.R.color as ThemeColor
import com.lorvodex.xhstheme.R.string as ThemeString
import com.lorvodex.xhstheme.R.style as ThemeStyle
import io.reactivex.functions.Consumer

/**
 * Only a Context constructor exists, so lint's warning about views that can't be built from XML is
 * suppressed.
 */
@SuppressLint("ViewConstructor")
class BrandZoneAdView(context: Context) : AdCardLayout(context), TrackHelper {

    /**
     * Size constants whose names end in DP are dp values; they are turned into pixels with dp() or
     * ScreenUtils.dpToPx where pixel sizes are needed.
     */
    companion object {
        private const val CORNER_SIZE_DP = 8
        private const val MARGIN_HORIZONTAL_DP = 15
        private const val MARGIN_VERTICAL_DP = 10

        private const val AVATAR_SIZE_DP = 32
        private const val ACTION_TEXT_WIDTH_DP = 56
        private const val ACTION_TEXT_HEIGHT_DP = 26
        private const val ACTION_TEXT_CORNER_DP = 13

        private const val TAG_HEIGHT_DP = 24
        private const val TAG_TEXT_SIZE_DP = 12f
        private const val TAG_ICON_PADDING_DP = 2
        private const val TAG_CORNER_RADIUS_DP = 13f

        private const val COVER_IMAGE_DEFAULT_HEIGHT_DP = 110
        private const val COVER_IMAGE_BOTTOM_MARGIN_DP = 10
        private const val LOGO_MARGIN_START_DP = 10
        private const val LOGO_MARGIN_BOTTOM_DP = 5
        private const val GRADIENT_MASK_HEIGHT_DP = 24
        private const val TAG_DIVIDER_WIDTH_DP = 10
    }

    private val avatar = AvatarView(context)
    private val nameText = AdTextView(context)
    private val actionText = AdTextView(context)
    private val coverImage = RichImageView(context)
    private var logoText = AdTextView(context)
    private val tagLayout = LinearLayout(context)
    private val bannerShadow = MaskView(context)
    private val gradientMask = MaskView(context)

    /**
     * Null until setPresenter; every use goes through a null-safe call, so nothing fails before
     * binding.
     */
    private var presenter: AdPresenter? = null

    /**
     * The order matters: registerViewIds runs before applyConstraints, so every child has an id by
     * the time views are linked to each other.
     */
    init {
        val background = GradientBackgroundDrawable()
        background.gradientType = GradientDrawable.LINEAR_GRADIENT
        background.orientation = GradientDrawable.Orientation.TOP_BOTTOM
        // The card fades from white at the top to gray level 7 at the bottom.
        background.setGradientColors(intArrayOf(ThemeColor.xhsTheme_colorWhite, ThemeColor.xhsTheme_colorGrayLevel7))
        setBackground(background)
        registerViewIds()
        applyConstraints()
        setupClickListeners()
    }

    /**
     * Each lambda reads presenter when the click happens, so a presenter set after construction is
     * still used. The avatar and the name share one action.
     */
    fun setupClickListeners() {
        ViewUtils.setClickListener(avatar, Consumer<Any> { presenter?.isUserShown() })
        ViewUtils.setClickListener(nameText, Consumer<Any> { presenter?.isUserShown() })
        ViewUtils.setClickListener(actionText, Consumer<Any> { presenter?.isButtonVisible() })
        ViewUtils.setClickListener(coverImage, Consumer<Any> { presenter?.isBannerVisible() })
    }

    /**
     * Builds the layout from the bottom up: tags at the parent's bottom, the cover above the tags,
     * and the avatar above the cover. Width 0 stretches a view between its start and end
     * constraints.
     */
    fun applyConstraints() {
        constraints {
            constrainView(tagLayout) {
                width = 0
                height = dp(40)
                margin(linkTo(LayoutSide.START, 0), MARGIN_HORIZONTAL_DP)
                margin(linkTo(LayoutSide.END, 0), MARGIN_HORIZONTAL_DP)
                margin(linkTo(LayoutSide.BOTTOM, 0), MARGIN_VERTICAL_DP)
                padding(LayoutSide.START, 5)
                padding(LayoutSide.END, 5)
            }

            constrainView(coverImage) {
                width = 0
                height = dp(COVER_IMAGE_DEFAULT_HEIGHT_DP)
                // The cover's bottom follows the tag row's top; the goneBottomMargin set in
                // setTitle applies only when tagLayout is gone.
                attach(sides(LayoutSide.BOTTOM, LayoutSide.TOP), tagLayout)
                margin(linkTo(LayoutSide.START, 0), MARGIN_HORIZONTAL_DP)
                margin(linkTo(LayoutSide.END, 0), MARGIN_HORIZONTAL_DP)
            }

            constrainView(avatar) {
                width = dp(AVATAR_SIZE_DP)
                height = dp(AVATAR_SIZE_DP)
                // The avatar is tied both to the parent's top and to the cover's top, which places
                // the header between them.
                margin(attach(sides(LayoutSide.BOTTOM, LayoutSide.TOP), coverImage), MARGIN_VERTICAL_DP)
                margin(linkTo(LayoutSide.START, 0), MARGIN_HORIZONTAL_DP)
                margin(linkTo(LayoutSide.TOP, 0), MARGIN_VERTICAL_DP)
            }

            constrainView(actionText) {
                width = dp(ACTION_TEXT_WIDTH_DP)
                height = dp(ACTION_TEXT_HEIGHT_DP)
                margin(linkTo(LayoutSide.END, 0), MARGIN_HORIZONTAL_DP)
                centerTo(LayoutAxis.HORIZONTAL, avatar)
            }

            // The name fills the space between the avatar and the action button, which is centred
            // the same way.
            constrainView(nameText) {
                width = 0
                margin(attach(sides(LayoutSide.START, LayoutSide.END), avatar), 5)
                margin(attach(sides(LayoutSide.END, LayoutSide.START), actionText), MARGIN_VERTICAL_DP)
                centerTo(LayoutAxis.HORIZONTAL, avatar)
            }

            // The ad label overlays the cover's bottom-start corner, inset 10dp from the start and
            // 5dp from the bottom.
            constrainView(logoText) {
                margin(alignTo(LayoutSide.START, coverImage), LOGO_MARGIN_START_DP)
                margin(alignTo(LayoutSide.BOTTOM, coverImage), LOGO_MARGIN_BOTTOM_DP)
            }

            // The shadow spans from 6dp below the cover's top to the parent's bottom, inset 6dp on
            // each side, so it sits behind both the cover and the tag row.
            constrainView(bannerShadow) {
                width = 0
                height = 0
                margin(linkTo(LayoutSide.START, 0), 6)
                margin(linkTo(LayoutSide.END, 0), 6)
                margin(alignTo(LayoutSide.TOP, coverImage), 6)
                linkTo(LayoutSide.BOTTOM, 0)
            }

            // A 24dp strip along the cover's bottom edge; setTags shows and hides it together with
            // the tag row.
            constrainView(gradientMask) {
                width = 0
                height = dp(GRADIENT_MASK_HEIGHT_DP)
                alignTo(LayoutSide.START, coverImage)
                alignTo(LayoutSide.END, coverImage)
                alignTo(LayoutSide.BOTTOM, coverImage)
            }
        }
    }

    override fun getAdView(): View {
        return this
    }

    /**
     * The request is kept in avatar.tag so applyTheme can apply it again later. The border is
     * 0.5dp in the brand-zone border color.
     */
    override fun showBrandInfo(name: String, avatarUrl: String, index: Int) {
        val request = ImageRequest(
            avatarUrl, 0, 0,
            AvatarShape.CIRCLE, 0, 0, null,
            AdResources.getColor(context, R.color.ads_brandzone_avatar_border_color),
            dpFloat(0.5f)
        )
        avatar.tag = request
        avatar.setAvatar(request)
        nameText.text = name
    }

    /**
     * Removing old views first keeps repeated calls from piling up chips. An empty list hides both
     * the row and the mask.
     */
    override fun setTags(tags: ArrayList<Pair<String, TagInfo>>) {
        val textArray = tags
        tagLayout.removeAllViews()
        if (textArray.isEmpty()) {
            ViewUtils.hide(tagLayout)
            ViewUtils.hide(gradientMask)
        } else {
            ViewUtils.show(tagLayout)
            ViewUtils.show(gradientMask)
        }
        // The captured index is the tag's position, so clicking the third chip calls
        // onTagClick(2).
        textArray.forEachIndexed { index, item ->
            val tag = item.second
            val tagView = createTagView()
            tagView.text = item.first
            // An icon is added only for a non-null, non-blank url, sized from the tag's width and
            // height.
            tag.url?.let {
                if (!it.isBlank()) {
                    tagView.setLeftImageUrl(it, tag.width, tag.height, true)
                }
            }
            tagLayout.addView(tagView)
            ViewUtils.setClickListener(tagView, Consumer<Any> { presenter?.onTagClick(index) })
        }
    }

    /**
     * When visible, the cover's top constraint is cleared and the header sits above it. When
     * hidden, the cover is pinned to the parent's top with a 10dp margin, filling the space the
     * header left.
     */
    override fun setVisible(visible: Boolean) {
        if (visible) {
            ViewUtils.show(actionText)
            ViewUtils.show(nameText)
            ViewUtils.show(avatar)
            updateConstraints(coverImage) { clear(LayoutSide.TOP) }
        } else {
            ViewUtils.hide(actionText)
            ViewUtils.hide(nameText)
            ViewUtils.hide(avatar)
            updateConstraints(coverImage) { margin(linkTo(LayoutSide.TOP, 0), MARGIN_VERTICAL_DP) }
        }
    }

    /**
     * The three button styles differ only in text and color; the text and border always share one
     * color.
     */
    override fun showStyleB() {
        applyButtonStyle(ThemeString.XhsThemeFollow, ThemeColor.xhsTheme_colorRed, ThemeColor.xhsTheme_colorRed)
    }

    override fun showStyleDefault() {
        applyButtonStyle(R.string.ads_enter_store, ThemeColor.xhsTheme_colorRed, ThemeColor.xhsTheme_colorRed)
    }

    override fun showStyleC() {
        applyButtonStyle(ThemeString.XhsThemeFollowed, ThemeColor.xhsTheme_colorGrayLevel4, ThemeColor.xhsTheme_colorGrayLevel4)
    }

    /**
     * Each call makes a new background with a 0.5dp stroke and a 13dp radius, which on the
     * 26dp-high button gives fully round ends.
     */
    fun applyButtonStyle(buttonTextResId: Int, tintTextColorResId: Int, borderColorResId: Int) {
        actionText.text = actionText.context.getString(buttonTextResId)
        actionText.setTextColorResId(tintTextColorResId)
        val bkg = GradientBackgroundDrawable()
        bkg.setStrokeColorRes(dpFloat(0.5f), borderColorResId)
        bkg.cornerRadius = dp(ACTION_TEXT_CORNER_DP).toFloat()
        actionText.background = bkg
    }

    /**
     * Corner radii depend on the presenter. If isListEmpty() is true, or there is no presenter,
     * all four values are the 8dp corner; otherwise the last two are 0.
     */
    override fun setTitle(url: String) {
        val corner = dp(CORNER_SIZE_DP).toFloat()
        val bottomRounded = presenter?.isListEmpty() ?: true
        val cornersRadii = if (bottomRounded) {
            floatArrayOf(corner, corner, corner, corner)
        } else {
            floatArrayOf(corner, corner, 0f, 0f)
        }

        coverImage.setImageUrl(url, cornersRadii, listener = object : BaseControllerListener<ImageInfo>() {
            // If loading fails, the cover goes back to the 110dp default. The change is posted to
            // the view's message queue instead of being made inside the image callback.
            override fun onFailure(id: String?, throwable: Throwable?) {
                super.onFailure(id, throwable)
                post {
                    coverImage.layoutParams = (coverImage.layoutParams as ConstraintLayout.LayoutParams).apply {
                        height = dp(COVER_IMAGE_DEFAULT_HEIGHT_DP)
                        goneBottomMargin = dp(COVER_IMAGE_BOTTOM_MARGIN_DP)
                    }
                }
            }

            override fun onFinalImageSet(id: String?, imageInfo: ImageInfo?, animatable: Animatable?) {
                super.onFinalImageSet(id, imageInfo, animatable)
                // If imageInfo is null, null != 0 holds and the width falls back to 0f, so the
                // ratio is 0. A height of 0 also gives 0, so both cases use the default height.
                val ratio = if (imageInfo?.height != 0) {
                    (imageInfo?.width?.toFloat() ?: 0f) / (imageInfo?.height ?: 1).toFloat()
                } else {
                    // Example: for a 750×300 image the ratio is 2.5. On a 1080px screen where 15dp
                    // is 45px, the height is (1080 − 90) / 2.5 = 396px.
                    0f
                }
                // keep the image's aspect ratio across the screen width minus the side margins
                val height = if (ratio > 0) {
                    ((ScreenUtils.getScreenWidth() - dp(MARGIN_HORIZONTAL_DP) * 2) / ratio).toInt()
                } else {
                    dp(COVER_IMAGE_DEFAULT_HEIGHT_DP)
                }
                post {
                    coverImage.layoutParams = (coverImage.layoutParams as ConstraintLayout.LayoutParams).apply {
                        this.height = height
                        goneBottomMargin = dp(COVER_IMAGE_BOTTOM_MARGIN_DP)
                    }
                }
            }
        })
        // The ad label shows only when the presenter reports isSelected() as true; with no
        // presenter it stays hidden.
        if (presenter?.isSelected() == true) {
            ViewUtils.show(logoText)
        } else {
            ViewUtils.hide(logoText)
        }
    }

    /**
     * Only the avatar and the tag row's background are refreshed here; the button, cover and tag
     * chips keep their current drawables.
     */
    override fun applyTheme() {
        // Only an ImageRequest set by bindUser is reapplied; before any bind the tag is absent
        // and the avatar is left as is.
        val tag = avatar.tag
        if (tag is ImageRequest) {
            avatar.setAvatar(tag)
        }

        val background = tagLayout.background
        if (background is GradientBackgroundDrawable) {
            background.refresh()
        }
    }

    override fun setPresenter(adPresenter: AdPresenter) {
        this.presenter = adPresenter
    }

    /**
     * A width of 0 with weight 1 gives every chip an equal share of the row. Each chip is 24dp
     * high and centred vertically in the 40dp row, with a white fill and a 0.5dp gray border.
     */
    fun createTagView(): AdTextView {
        val tagView = AdTextView(context)
        val param = LinearLayout.LayoutParams(
                0,
                dp(TAG_HEIGHT_DP),
                1f
        )
        param.gravity = Gravity.CENTER_VERTICAL

        tagView.layoutParams = param
        val drawable = GradientBackgroundDrawable()
        drawable.setSolidColor(ThemeColor.xhsTheme_colorWhite)
        drawable.setStrokeColorRes(ScreenUtils.dpToPx(0.5f), ThemeColor.xhsTheme_colorGrayLevel5)
        drawable.cornerRadius = ScreenUtils.dpToPx(TAG_CORNER_RADIUS_DP).toFloat()
        tagView.background = drawable
        tagView.gravity = Gravity.CENTER
        tagView.textSize = TAG_TEXT_SIZE_DP
        tagView.setTextColorResId(ThemeColor.xhsTheme_colorGrayLevel1)
        tagView.compoundDrawablePadding = dp(TAG_ICON_PADDING_DP)
        return tagView
    }

    /**
     * The name, avatar, button, cover and label get fixed resource ids; the tag row and the two
     * masks get generated ids.
     */
    fun registerViewIds() {
        registerId(
                nameText to R.id.adsUserName,
                avatar to R.id.adsUserAvatar,
                actionText to R.id.adsUserAction,
                coverImage to R.id.adsCoverImage,
                logoText to R.id.adsLogoText,
                tagLayout to View.generateViewId(),
                bannerShadow to View.generateViewId(),
                gradientMask to View.generateViewId()
            )
        constrain {
            nameText.applyTextStyle(ThemeStyle.XhsTheme_fontXMedium)
            nameText.setTextColorResId(ThemeColor.xhsTheme_colorGrayLevel1)

            actionText.applyTextStyle(ThemeStyle.XhsTheme_fontSmall)
            actionText.gravity = Gravity.CENTER
            // Sets the starting button to the default enter-store style until the presenter picks
            // another style.
            showStyleDefault()

            logoText.text = logoText.resources.getText(R.string.ads_logo)
            logoText.setTextColorResId(ThemeColor.xhsTheme_colorGrayLevel3)
            logoText.textSize = 10f

            tagLayout.background = GradientBackgroundDrawable().also {
                it.setSolidColor(ThemeColor.xhsTheme_colorWhite)
                val radius = dp(CORNER_SIZE_DP).toFloat()
                // The first four values are 0 and the last four are 8dp, so the row's first two
                // corners are square and the other two are rounded.
                it.setCornerRadii(floatArrayOf(0f, 0f, 0f, 0f, radius, radius, radius, radius))
            }
            // A transparent 10dp-wide divider shown only between children spaces the chips, so
            // three tags get two 10dp gaps before the equal weights split the rest.
            tagLayout.dividerDrawable = ShapeDrawable().apply {
                shape = RectShape()
                intrinsicHeight = 1
                intrinsicWidth = dp(TAG_DIVIDER_WIDTH_DP)
                paint.color = Color.TRANSPARENT
            }
            tagLayout.showDividers = LinearLayout.SHOW_DIVIDER_MIDDLE

            // FIT_CENTER keeps the whole cover image visible, and a gray level 7 placeholder shows
            // until it loads.
            coverImage.also {
                (it.hierarchy as GenericDraweeHierarchy).actualImageScaleType = ScalingUtils.ScaleType.FIT_CENTER
                (it.hierarchy as GenericDraweeHierarchy).setPlaceholderImage(ThemeColor.xhsTheme_colorGrayLevel7)
            }

            bannerShadow.background = AdResources.getDrawable(bannerShadow.context, R.drawable.ads_brandzone_banner_shadow)
            // The mask goes from transparent at the top to black at 15% alpha at the bottom,
            // darkening the cover's lower edge.
            gradientMask.background = GradientBackgroundDrawable().also {
                it.gradientType = GradientDrawable.LINEAR_GRADIENT
                it.orientation = GradientDrawable.Orientation.TOP_BOTTOM
                it.setGradientColors(intArrayOf(ThemeColor.xhsTheme_colorTransparent, ThemeColor.xhsTheme_colorBlack_alpha_15))
            }

        }
    }
}
