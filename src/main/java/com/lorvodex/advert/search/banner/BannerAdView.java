/*
 * Card view that shows one banner ad: a cover image, a logo label over the cover's bottom-end
 * corner, a title, a user name with an avatar, and a description line with an icon. The
 * constructor adds and styles the five child views, applies the base constraints from layoutViews
 * and wires the click handlers. A BannerPresenter must then be set through setPresenter, because
 * the text setters do nothing while it is null. setRenderStyle then hides all text rows or applies
 * the compact or default constraints. setImage sizes the cover from the card width and an aspect
 * ratio held at 0.75 or more, and also shows or hides the logo.
 */
package com.lorvodex.advert.search.banner;

import android.content.Context;
import android.text.TextUtils.TruncateAt;
import android.view.View;
import android.view.View.OnLongClickListener;
import android.widget.TextView;

import com.lorvodex.ads.R;
import com.lorvodex.advert.widget.AdCardLayout;
import com.lorvodex.advert.widget.AdImageView;
import com.lorvodex.advert.widget.AdTextView;

import app.adtag.banner.BannerView;
import app.adtag.banner.BannerPresenter;
import app.adtag.AdTagStyler;
import app.advert.dimen.CardDimens;
import lib.core.utils.screen.ScreenUtils;
import app.share.layout.dsl.ConstraintBuilder;
import app.share.layout.dsl.ConstraintScope;
import app.share.layout.dsl.LayoutAxis;
import app.share.layout.dsl.LayoutSide;
import app.share.layout.dsl.ViewScope;
import app.core.utils.view.ViewUtils;

import io.reactivex.functions.Consumer;

import kotlin.Pair;
import kotlin.TuplesKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

public final class BannerAdView extends AdCardLayout implements BannerView {

   /**
    * Cover image; setImage fixes its size, and the logo and, in layoutViews, the title are placed
    * relative to it.
    */
   public AdImageView coverImage = new AdImageView(this.getContext());

   /**
    * Label showing the ads_logo string, aligned to the cover's end and bottom and shown only when
    * the presenter reports isShown.
    */
   public AdTextView logoText = new AdTextView(this.getContext(), null, 0, 6, null);

   /**
    * Description row: text plus an icon loaded from a URL in showPriceTag.
    */
   public AdTextView descriptionText = new AdTextView(this.getContext(), null, 0, 6, null);

   /**
    * Title text of up to two ellipsized lines, filled by setDescription.
    */
   public AdTextView titleText = new AdTextView(this.getContext(), null, 0, 6, null);

   /**
    * User name with an 18 by 18 avatar, filled by setInfo.
    */
   public AdTextView userNameText = new AdTextView(this.getContext(), null, 0, 6, null);

   /**
    * Set by setPresenter; every method that reads it first copies it to a local and checks that
    * local for null.
    */
   public BannerPresenter presenter;

   /**
    * Writes the given text into titleText, not descriptionText, and hides the title when the text
    * is blank. Nothing happens when there is no presenter or when the presenter reports an empty
    * title, the same condition under which setRenderStyle hides the text rows.
    */
   @Override
   public void setDescription(String title) {
      Intrinsics.checkParameterIsNotNull(title, "title");
      BannerPresenter currentPresenter = this.presenter;
      if (currentPresenter != null) {
         if (!currentPresenter.isTitleEmpty()) {
            if (StringsKt.isBlank(title)) {
               ViewUtils.hide(this.titleText);
            } else {
               ViewUtils.show(this.titleText);
               ((TextView)this.titleText).setText((CharSequence)title);
            }
         }
      }

   }

   /**
    * Shows text in descriptionText with an icon loaded from url, passing maxWidth and limitHeight
    * on to setIconUrl. A blank url hides the whole row even when text is given, and nothing
    * happens without a presenter or when the title is empty.
    */
   @Override
   public void showPriceTag(String url, int maxWidth, int limitHeight, String text) {
      Intrinsics.checkParameterIsNotNull(url, "url");
      Intrinsics.checkParameterIsNotNull(text, "text");
      BannerPresenter currentPresenter = this.presenter;
      if (currentPresenter != null) {
         if (!currentPresenter.isTitleEmpty()) {
            if (StringsKt.isBlank(url)) {
               ViewUtils.hide(this.descriptionText);
            } else {
               ViewUtils.show(this.descriptionText);
               ((TextView)this.descriptionText).setText((CharSequence)text);
               BannerPresenter sizePresenter = this.presenter;
               // Text is 13 sp when the presenter reports isNoAd and 11 sp otherwise.
               if (sizePresenter != null && sizePresenter.isNoAd()) {
                  ((TextView)this.descriptionText).setTextSize(13.0F);
               } else {
                  ((TextView)this.descriptionText).setTextSize(11.0F);
               }

               AdTextView.setIconUrl(this.descriptionText, url, maxWidth, limitHeight, false, false, 24, null);
            }
         }
      }

   }

   /**
    * Sets the user name, then applies the default user icon resource and after it the avatar URL,
    * both at 18 by 18 dp. This is skipped without a presenter or when the title is empty.
    */
   @Override
   public void setInfo(String userName, String userIcon) {
      Intrinsics.checkParameterIsNotNull(userName, "name");
      Intrinsics.checkParameterIsNotNull(userIcon, "avatarUrl");
      BannerPresenter currentPresenter = this.presenter;
      if (currentPresenter != null) {
         if (!currentPresenter.isTitleEmpty()) {
            ((TextView)this.userNameText).setText((CharSequence)userName);
            AdTextView.setIconRes(this.userNameText, com.lorvodex.widgets.R.drawable.widgets_user_default_ic, this.dp(18), this.dp(18), false, 8, null);
            AdTextView.setIconUrl(this.userNameText, userIcon, this.dp(18), this.dp(18), false, true, 8, null);
         }
      }

   }

   /**
    * Compact arrangement: the description starts at the parent's top-start, has a margin of 10
    * toward the parent end and sits in a horizontal chain with the user name. The user name is
    * tied to the parent end and linked end-to-start after the description with a margin of 4. The
    * title is linked top-to-bottom under the cover with a margin of 8.
    */
   public final void bindCompactLayout() {
      this.buildConstraints((Function1)(new Function1<ConstraintScope, Unit>() {
         @Override
         public Unit invoke(ConstraintScope group) {
            this.applyLayout(group);
            return Unit.INSTANCE;
         }

         public final void applyLayout(ConstraintScope $receiver) {
            Intrinsics.checkParameterIsNotNull($receiver, "$receiver");
            $receiver.constrain(BannerAdView.this.descriptionText, (Function1<? super ConstraintBuilder, Unit>)(new Function1<ConstraintBuilder, Unit>() {
               @Override
               public Unit invoke(ConstraintBuilder builder) {
                  this.applyLayout(builder);
                  return Unit.INSTANCE;
               }

               public final void applyLayout(ConstraintBuilder $receiver) {
                  Intrinsics.checkParameterIsNotNull($receiver, "$receiver");
                  $receiver.toParent(new LayoutSide[]{LayoutSide.START, LayoutSide.TOP});
                  $receiver.margin($receiver.parentSide(LayoutSide.END, 0), 10);
                  $receiver.chain(LayoutAxis.HORIZONTAL, BannerAdView.this.userNameText);
               }
            }));
            $receiver.constrain(BannerAdView.this.titleText, (Function1<? super ConstraintBuilder, Unit>)(new Function1<ConstraintBuilder, Unit>() {
               @Override
               public Unit invoke(ConstraintBuilder builder) {
                  this.applyLayout(builder);
                  return Unit.INSTANCE;
               }

               public final void applyLayout(ConstraintBuilder $receiver) {
                  Intrinsics.checkParameterIsNotNull($receiver, "$receiver");
                  $receiver.margin($receiver.linkTo($receiver.link(LayoutSide.TOP, LayoutSide.BOTTOM), BannerAdView.this.coverImage), 8);
               }
            }));
            $receiver.constrain(BannerAdView.this.userNameText, (Function1<? super ConstraintBuilder, Unit>)(new Function1<ConstraintBuilder, Unit>() {
               @Override
               public Unit invoke(ConstraintBuilder builder) {
                  this.applyLayout(builder);
                  return Unit.INSTANCE;
               }

               public final void applyLayout(ConstraintBuilder $receiver) {
                  Intrinsics.checkParameterIsNotNull($receiver, "$receiver");
                  $receiver.toParent(new LayoutSide[]{LayoutSide.END});
                  $receiver.margin($receiver.linkTo($receiver.link(LayoutSide.END, LayoutSide.START), BannerAdView.this.descriptionText), 4);
               }
            }));
         }
      }));
   }

   /**
    * Default arrangement: the description is chained horizontally to the parent, with a margin of
    * 10 from the parent start and 10 below the cover. The title goes under the description with a
    * margin of 8, and the user name uses CoverLayoutRule, which ties its end to the parent end.
    */
   public final void bindDefaultLayout() {
      this.buildConstraints((Function1)(new Function1<ConstraintScope, Unit>() {
         @Override
         public Unit invoke(ConstraintScope group) {
            this.applyLayout(group);
            return Unit.INSTANCE;
         }

         public final void applyLayout(ConstraintScope $receiver) {
            Intrinsics.checkParameterIsNotNull($receiver, "$receiver");
            $receiver.constrain(BannerAdView.this.descriptionText, (Function1<? super ConstraintBuilder, Unit>)(new Function1<ConstraintBuilder, Unit>() {
               @Override
               public Unit invoke(ConstraintBuilder builder) {
                  this.applyLayout(builder);
                  return Unit.INSTANCE;
               }

               public final void applyLayout(ConstraintBuilder $receiver) {
                  Intrinsics.checkParameterIsNotNull($receiver, "$receiver");
                  $receiver.chainToParent(LayoutAxis.HORIZONTAL, new LayoutSide[]{LayoutSide.END});
                  $receiver.margin($receiver.parentSide(LayoutSide.START, 0), 10);
                  $receiver.margin($receiver.linkTo($receiver.link(LayoutSide.TOP, LayoutSide.BOTTOM), BannerAdView.this.coverImage), 10);
               }
            }));
            $receiver.constrain(BannerAdView.this.titleText, (Function1<? super ConstraintBuilder, Unit>)(new Function1<ConstraintBuilder, Unit>() {
               @Override
               public Unit invoke(ConstraintBuilder builder) {
                  this.applyLayout(builder);
                  return Unit.INSTANCE;
               }

               public final void applyLayout(ConstraintBuilder $receiver) {
                  Intrinsics.checkParameterIsNotNull($receiver, "$receiver");
                  $receiver.margin($receiver.linkTo($receiver.link(LayoutSide.TOP, LayoutSide.BOTTOM), BannerAdView.this.descriptionText), 8);
               }
            }));
            $receiver.constrain(BannerAdView.this.userNameText, (Function1<? super ConstraintBuilder, Unit>)CoverLayoutRule.instance);
         }
      }));
   }

   /**
    * Adds the five children with their view ids, then applies their fixed styles. The logo gets
    * the ads_logo string, and the title gets two lines with end ellipsis and 4 dp of extra line
    * spacing. The user name and description get grey extra-small styles with 4 dp and 2 dp of
    * drawable padding.
    */
   public final void initViews() {
      this.addViews(new Pair[]{TuplesKt.to(this.coverImage, R.id.adsCoverImage), TuplesKt.to(this.logoText, R.id.adsLogoText), TuplesKt.to(this.titleText, R.id.adsTitleText), TuplesKt.to(this.userNameText, R.id.adsUserName), TuplesKt.to(this.descriptionText, R.id.adsIconImage)});
      this.buildStyles((Function1)(new Function1<ViewScope, Unit>() {
         @Override
         public Unit invoke(ViewScope scope) {
            this.applyStyle(scope);
            return Unit.INSTANCE;
         }

         public final void applyStyle(ViewScope $receiver) {
            Intrinsics.checkParameterIsNotNull($receiver, "$receiver");
            $receiver.setTextRes(BannerAdView.this.logoText, R.string.ads_logo);
            AdTextView titleView = BannerAdView.this.titleText;
            ((TextView)titleView).setMaxLines(2);
            titleView.setTextColorResId(com.lorvodex.xhstheme.R.color.xhsTheme_colorGrayLevel1);
            $receiver.setTextStyle((TextView)titleView, com.lorvodex.xhstheme.R.style.XhsTheme_fontSmallBold);
            ((TextView)titleView).setEllipsize(TruncateAt.END);
            ((TextView)titleView).setLineSpacing((float)BannerAdView.this.dp(4), 1.0F);
            AdTextView userNameView = BannerAdView.this.userNameText;
            ((TextView)userNameView).setEllipsize(TruncateAt.END);
            userNameView.setTextColorResId(com.lorvodex.xhstheme.R.color.xhsTheme_colorGrayLevel2);
            $receiver.setTextStyle((TextView)userNameView, com.lorvodex.xhstheme.R.style.XhsTheme_fontXSmall);
            ((TextView)userNameView).setCompoundDrawablePadding(BannerAdView.this.dp(4));
            AdTextView descriptionView = BannerAdView.this.descriptionText;
            descriptionView.setTextColorResId(com.lorvodex.xhstheme.R.color.xhsTheme_colorGrayLevel2);
            $receiver.setTextStyle((TextView)descriptionView, com.lorvodex.xhstheme.R.style.XhsTheme_fontXSmall);
            ((TextView)descriptionView).setCompoundDrawablePadding(BannerAdView.this.dp(2));
         }
      }));
   }

   /**
    * Attaches a click handler through ViewUtils.onClick and a long-click listener; both do nothing
    * while no presenter is set.
    */
   public final void bindListeners() {
      ViewUtils.onClick((View)this, (Consumer)(new Consumer<Object>() {
         @Override
         public final void accept(Object it) {
            BannerPresenter currentPresenter = BannerAdView.this.presenter;
            if (currentPresenter != null) {
               currentPresenter.isEnabled();
            }

         }
      }));
      this.setOnLongClickListener((OnLongClickListener)(new OnLongClickListener() {
         @Override
         public final boolean onLongClick(View it) {
            BannerPresenter currentPresenter = BannerAdView.this.presenter;
            if (currentPresenter != null) {
               currentPresenter.onLongClick();
            }

            // Returning true consumes the long press, so Android does not also deliver a click for
            // it.
            return true;
         }
      }));
   }

   /**
    * Sets the cover to the card width and a height of width divided by formatRatio, with the ratio
    * held at 0.75 or more, so the cover is never taller than 4/3 of its width. With a card width
    * of 300, ratio 1.5 gives 300 / 1.5 = 200, and ratio 0.5 is raised to 0.75, giving 400. Zero or
    * negative ratios are also raised to 0.75, so the division is never by zero, and the int cast
    * drops fractions.
    */
   @Override
   public void setImage(String imageUrl, float formatRatio) {
      Intrinsics.checkParameterIsNotNull(imageUrl, "url");
      int lWidth = ScreenUtils.getCardWidth();
      float lyRatio = formatRatio;
      if (formatRatio < 0.75F) {
         lyRatio = 0.75F;
      }

      int lHeight = (int)(lWidth / lyRatio);
      // FixedSizeLayoutRule takes the height first and then the width.
      this.constrainView(this.coverImage, (Function1)(new FixedSizeLayoutRule(lHeight, lWidth)));
      AdImageView.loadImage(this.coverImage, imageUrl, 0.0F, false, null, null, 30, null);
      BannerPresenter currentPresenter = this.presenter;
      // The logo is shown only while a presenter exists and reports isShown; otherwise it is
      // hidden.
      if (currentPresenter != null && currentPresenter.isShown()) {
         ViewUtils.show(this.logoText);
      } else {
         ViewUtils.hide(this.logoText);
      }

   }

   /**
    * Base constraints applied by the constructor. The cover sits at the parent's top-start, and
    * the logo is aligned to the cover's end and bottom with margins 10 and 8. The title goes 10
    * below the cover with 10 from the parent start and a side margin of 10 at the end. The user
    * name and description form one horizontal chain under the title, with the description 10 from
    * the parent end.
    */
   public final void layoutViews() {
      this.buildConstraints((Function1)(new Function1<ConstraintScope, Unit>() {
         @Override
         public Unit invoke(ConstraintScope group) {
            this.applyLayout(group);
            return Unit.INSTANCE;
         }

         public final void applyLayout(ConstraintScope $receiver) {
            Intrinsics.checkParameterIsNotNull($receiver, "$receiver");
            $receiver.constrain(BannerAdView.this.coverImage, (Function1<? super ConstraintBuilder, Unit>)TopStartLayoutRule.instance);
            $receiver.constrain(BannerAdView.this.logoText, (Function1<? super ConstraintBuilder, Unit>)(new Function1<ConstraintBuilder, Unit>() {
               @Override
               public Unit invoke(ConstraintBuilder builder) {
                  this.applyLayout(builder);
                  return Unit.INSTANCE;
               }

               public final void applyLayout(ConstraintBuilder $receiver) {
                  Intrinsics.checkParameterIsNotNull($receiver, "$receiver");
                  $receiver.margin($receiver.alignTo(LayoutSide.END, BannerAdView.this.coverImage), 10);
                  $receiver.margin($receiver.alignTo(LayoutSide.BOTTOM, BannerAdView.this.coverImage), 8);
               }
            }));
            $receiver.constrain(BannerAdView.this.titleText, (Function1<? super ConstraintBuilder, Unit>)(new Function1<ConstraintBuilder, Unit>() {
               @Override
               public Unit invoke(ConstraintBuilder builder) {
                  this.applyLayout(builder);
                  return Unit.INSTANCE;
               }

               public final void applyLayout(ConstraintBuilder $receiver) {
                  Intrinsics.checkParameterIsNotNull($receiver, "$receiver");
                  $receiver.margin($receiver.linkTo($receiver.link(LayoutSide.TOP, LayoutSide.BOTTOM), BannerAdView.this.coverImage), 10);
                  $receiver.margin($receiver.parentSide(LayoutSide.START, 0), 10);
                  $receiver.sideMargin(LayoutSide.END, 10);
               }
            }));
            $receiver.constrain(BannerAdView.this.userNameText, (Function1<? super ConstraintBuilder, Unit>)(new Function1<ConstraintBuilder, Unit>() {
               @Override
               public Unit invoke(ConstraintBuilder builder) {
                  this.applyLayout(builder);
                  return Unit.INSTANCE;
               }

               public final void applyLayout(ConstraintBuilder $receiver) {
                  Intrinsics.checkParameterIsNotNull($receiver, "$receiver");
                  $receiver.width(-4);
                  $receiver.margin($receiver.parentSide(LayoutSide.START, 0), 10);
                  $receiver.margin($receiver.linkTo($receiver.link(LayoutSide.END, LayoutSide.START), BannerAdView.this.descriptionText), 4);
                  $receiver.margin($receiver.linkTo($receiver.link(LayoutSide.TOP, LayoutSide.BOTTOM), BannerAdView.this.titleText), 8);
               }
            }));
            $receiver.constrain(BannerAdView.this.descriptionText, (Function1<? super ConstraintBuilder, Unit>)(new Function1<ConstraintBuilder, Unit>() {
               @Override
               public Unit invoke(ConstraintBuilder builder) {
                  this.applyLayout(builder);
                  return Unit.INSTANCE;
               }

               public final void applyLayout(ConstraintBuilder $receiver) {
                  Intrinsics.checkParameterIsNotNull($receiver, "$receiver");
                  $receiver.margin($receiver.parentSide(LayoutSide.END, 0), 10);
                  $receiver.chain(LayoutAxis.HORIZONTAL, BannerAdView.this.userNameText);
               }
            }));
         }
      }));
   }

   @Override
   public View getAdView() {
      return (View)this;
   }

   /**
    * Stores the presenter that every later setter consults; views that were already filled are not
    * refreshed.
    */
   @Override
   public void setPresenter(BannerPresenter adPresenter) {
      Intrinsics.checkParameterIsNotNull(adPresenter, "adPresenter");
      this.presenter = adPresenter;
   }

   /**
    * When the presenter reports an empty title, hides the three text rows and drops all padding,
    * leaving only the cover and logo. Otherwise it shows them, applies the compact or default
    * constraints according to compatRender, and sets dp(10) of bottom padding. With no presenter,
    * the second branch is taken.
    */
   @Override
   public void setRenderStyle(boolean compatRender) {
      BannerPresenter currentPresenter = this.presenter;
      if (currentPresenter != null && currentPresenter.isTitleEmpty()) {
         ViewUtils.hide(this.userNameText);
         ViewUtils.hide(this.descriptionText);
         ViewUtils.hide(this.titleText);
         this.setPadding(0, 0, 0, 0);
      } else {
         ViewUtils.show(this.userNameText);
         ViewUtils.show(this.descriptionText);
         ViewUtils.show(this.titleText);
         if (compatRender) {
            this.bindCompactLayout();
         } else {
            this.bindDefaultLayout();
         }

         this.setPadding(0, 0, 0, this.dp(10));
      }

   }

   /**
    * Sets a white background and the shared card corner radius, then builds, constrains and wires
    * the children, and finally styles the logo label through AdTagStyler.
    */
   public BannerAdView(Context context) {
      super(context);
      Intrinsics.checkParameterIsNotNull(context, "context");
      this.setBackgroundColorResId(com.lorvodex.xhstheme.R.color.xhsTheme_colorWhite);
      this.setRadius(CardDimens.getCornerRadius());
      this.initViews();
      this.layoutViews();
      this.bindListeners();
      AdTagStyler.INSTANCE.styleAdTag(this.logoText);
   }
}
