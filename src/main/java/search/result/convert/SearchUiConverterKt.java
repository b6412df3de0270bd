/*
 * Turns search-response models into the UI objects and flat lists that the result screen consumes.
 * The three ad converters read an AdsBean field by field. They prefer banner or goods data, fall
 * back to the attached note, and then fall back to empty strings or zero. toAdUIList and
 * toNoteUIList flatten a response into an ordered list of mixed models; toNoteUIList throws
 * instead when the page carries a violation description. The filter helpers search a wrapper's
 * groups: the video and non-video lookups both go through getGeneralFilterTagGroup, and
 * toFilterUIList changes the first visible group in place before wrapping all groups.
 */
package search.result.convert;

import android.content.res.Resources;
import android.util.TypedValue;

import com.lorvodex.lanbevio.entities.GoodsPriceInfo;
import com.lorvodex.lanbevio.entities.ImageInfo;
import com.lorvodex.lanbevio.entities.ResultNoteGoodAdInfo;
import com.lorvodex.lanbevio.entities.SearchNoteItem;
import com.lorvodex.lanbevio.entities.SearchNoteRecommendReason;
import com.lorvodex.lanbevio.entities.exception.ViolationWordsException;
import com.lorvodex.lanbevio.search.result.entities.ResultNoteFilterTag;
import com.lorvodex.lanbevio.search.result.entities.ResultNoteFilterTagGroup;
import com.lorvodex.lanbevio.search.result.entities.ResultNoteFilterTagGroupWrapper;
import com.lorvodex.entities.BaseUserBean;
import com.lorvodex.entities.PromotionTagsBean;
import com.lorvodex.entities.VideoInfo;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import lanbevio.search.model.AdInfo;
import lanbevio.search.model.AdsBean;
import lanbevio.search.model.AdsItem;
import lanbevio.search.model.MixBoxInfo;
import lanbevio.search.model.OneBoxBean;
import lanbevio.search.model.OneBoxItem;
import lanbevio.search.model.RewriteKeywordInfo;
import lanbevio.search.model.SearchItemList;
import lanbevio.search.model.SearchPageItem;
import lanbevio.search.model.SearchResultPage;
import lanbevio.search.model.ViolationInfo;
import adsbase.entities.ImageSize;
import adsbase.entities.PromotionTag;
import adsbase.ui.banner.BannerAdUi;
import adsbase.ui.user.AdUi;
import adsbase.ui.sku.SkuAdUi;
import adsbase.ui.note.NoteAdUi;
import kotlin.Pair;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;
import kotlin.collections.CollectionsKt;

/**
 * Holds only static methods. Each takes its receiver as the first parameter, and
 * Intrinsics.checkParameterIsNotNull throws on a null receiver before any field is read.
 */
public final class SearchUiConverterKt {
   /**
    * Builds a banner ad from the banner info, and uses the note for any name, avatar, title, image
    * or size the banner lacks. Every getter is read again rather than cached, so each field is
    * resolved on its own; for example, a banner with a title but no user still gets the note
    * author's name.
    */
   public static final BannerAdUi convertToBannerAdBean(AdsBean adsBean) {
      Intrinsics.checkParameterIsNotNull(adsBean, "$this$convertToBannerAdBean");
      SearchNoteItem.BannerInfo bannerInfo = adsBean.getBannerInfo();
      SearchNoteItem note;
      SearchNoteItem.UserBean user;
      String availableName;
      // The name comes from the banner's user. If the banner, its user or the name is null, the
      // note's user supplies it, and null from both sources becomes an empty string below.
      if (bannerInfo == null || (user = bannerInfo.getUser()) == null
            || (availableName = user.getAvailableName()) == null) {
         note = adsBean.getNote();
         if (note != null) {
            user = note.getUser();
            if (user != null) {
               availableName = user.getAvailableName();
            } else {
               availableName = null;
            }
         } else {
            availableName = null;
         }
      }

      String userName;
      if (availableName != null) {
         userName = availableName;
      } else {
         userName = "";
      }

      bannerInfo = adsBean.getBannerInfo();
      BaseUserBean baseUser;
      String avatar;
      // The avatar follows the same chain as the name: the banner user's image, then the note
      // user's image, then an empty string.
      if (bannerInfo == null || (baseUser = bannerInfo.getUser()) == null || (avatar = baseUser.getImage()) == null) {
         note = adsBean.getNote();
         if (note != null) {
            baseUser = note.getUser();
            if (baseUser != null) {
               avatar = baseUser.getImage();
            } else {
               avatar = null;
            }
         } else {
            avatar = null;
         }
      }

      String userAvatar;
      if (avatar != null) {
         userAvatar = avatar;
      } else {
         userAvatar = "";
      }

      bannerInfo = adsBean.getBannerInfo();
      CharSequence bannerTitle;
      if (bannerInfo != null) {
         bannerTitle = bannerInfo.getTitle();
      } else {
         bannerTitle = null;
      }

      boolean titleEmpty;
      // Null and zero-length titles both count as empty, but a whitespace-only title has a length
      // of at least one and is kept.
      if (bannerTitle != null && bannerTitle.length() != 0) {
         titleEmpty = false;
      } else {
         titleEmpty = true;
      }

      // An empty banner title falls back to the note's title
      String title;
      if (titleEmpty) {
         note = adsBean.getNote();
         if (note != null) {
            title = note.getTitle();
         } else {
            title = null;
         }
      } else {
         bannerInfo = adsBean.getBannerInfo();
         if (bannerInfo != null) {
            title = bannerInfo.getTitle();
         } else {
            title = null;
         }
      }

      if (title == null) {
         title = "";
      }

      bannerInfo = adsBean.getBannerInfo();
      int style;
      if (bannerInfo != null) {
         // Style is parsed only when the string is one or more ASCII digits, so "3" gives 3, while
         // "", "3a" and "-1" all give 0.
         style = bannerInfo.getStyle() != null && bannerInfo.getStyle().matches("\\d+") ? Integer.parseInt(bannerInfo.getStyle()) : 0;
      } else {
         style = 0;
      }

      bannerInfo = adsBean.getBannerInfo();
      CharSequence bannerImage;
      if (bannerInfo != null) {
         bannerImage = bannerInfo.getImage();
      } else {
         bannerImage = null;
      }

      // Starts as true so that a null image is handled like an empty one; only a non-empty banner
      // image keeps the banner's own URL.
      boolean imageEmpty = true;
      if (bannerImage != null) {
         if (bannerImage.length() == 0) {
            imageEmpty = true;
         } else {
            imageEmpty = false;
         }
      }

      String imageUrl;
      if (imageEmpty) {
         note = adsBean.getNote();
         if (note != null) {
            imageUrl = note.getImage();
         } else {
            imageUrl = null;
         }
      } else {
         bannerInfo = adsBean.getBannerInfo();
         if (bannerInfo != null) {
            imageUrl = bannerInfo.getImage();
         } else {
            imageUrl = null;
         }
      }

      if (imageUrl == null) {
         imageUrl = "";
      }

      bannerInfo = adsBean.getBannerInfo();
      int bannerWidth;
      if (bannerInfo != null) {
         bannerWidth = bannerInfo.getWidth();
      } else {
         // -1 marks a missing banner, which sends it down the same note fallback as a width of 0.
         bannerWidth = -1;
      }

      // Without a positive banner size, the first image of the note gives the size
      Integer width;
      if (bannerWidth <= 0) {
         note = adsBean.getNote();
         if (note == null) {
            width = null;
         } else {
            List imageList = note.getImageList();
            if (imageList == null || imageList.isEmpty()) {
               width = null;
            } else {
               // Only the first image of the note is read. An empty image list falls back to 0.
               SearchNoteItem.ImageInfo info = (SearchNoteItem.ImageInfo) imageList.get(0);
               if (info == null) {
                  width = null;
               } else {
                  width = info.getWidth();
               }
            }
         }
      } else {
         bannerInfo = adsBean.getBannerInfo();
         if (bannerInfo == null) {
            width = null;
         } else {
            width = bannerInfo.getWidth();
         }
      }

      // Example: banner width 0 with a note whose first image is 720 wide gives 720, and banner
      // width 640 gives 640 whatever the note holds.
      int imageWidth;
      if (width != null) {
         imageWidth = width;
      } else {
         imageWidth = 0;
      }

      bannerInfo = adsBean.getBannerInfo();
      int bannerHeight = -1;
      if (bannerInfo != null) {
         bannerHeight = bannerInfo.getHeight();
      }

      Integer height;
      // Height is chosen separately from width, so a 640×0 banner over a note image of 720×960
      // yields 640×960.
      if (bannerHeight <= 0) {
         note = adsBean.getNote();
         if (note == null) {
            height = null;
         } else {
            List imageList = note.getImageList();
            if (imageList == null || imageList.isEmpty()) {
               height = null;
            } else {
               // Same rule as the width: an empty image list falls back to 0.
               SearchNoteItem.ImageInfo info = (SearchNoteItem.ImageInfo) imageList.get(0);
               if (info == null) {
                  height = null;
               } else {
                  height = info.getHeight();
               }
            }
         }
      } else {
         bannerInfo = adsBean.getBannerInfo();
         if (bannerInfo == null) {
            height = null;
         } else {
            height = bannerInfo.getHeight();
         }
      }

      int imageHeight;
      if (height != null) {
         imageHeight = height;
      } else {
         imageHeight = 0;
      }

      // The URL and the size are picked by separate tests, so the banner's URL can be paired with
      // the note image's size, or the reverse.
      ImageSize banner = new ImageSize(imageUrl, imageWidth, imageHeight);
      bannerInfo = adsBean.getBannerInfo();
      SearchNoteItem.Icon icon;
      ImageSize pictureIconAd;
      // The light and dark icons share the icon's width and height and differ only in URL. With no
      // banner or no icon, both are null, iconText is null and iconNum is 0.
      if (bannerInfo != null && (icon = bannerInfo.getIcon()) != null) {
         pictureIconAd = new ImageSize(icon.getUrl(), icon.getWidth(), icon.getHeight());
      } else {
         pictureIconAd = null;
      }

      bannerInfo = adsBean.getBannerInfo();
      ImageSize pictureIconDarkAd;
      if (bannerInfo != null && (icon = bannerInfo.getIcon()) != null) {
         pictureIconDarkAd = new ImageSize(icon.getDarkUrl(), icon.getWidth(), icon.getHeight());
      } else {
         pictureIconDarkAd = null;
      }

      bannerInfo = adsBean.getBannerInfo();
      String iconText = null;
      if (bannerInfo != null) {
         icon = bannerInfo.getIcon();
         if (icon != null) {
            iconText = icon.getText();
         }
      }

      bannerInfo = adsBean.getBannerInfo();
      int iconNum;
      if (bannerInfo != null && (icon = bannerInfo.getIcon()) != null) {
         iconNum = icon.getNum();
      } else {
         iconNum = 0;
      }

      // The ad id, track id and show tag pass straight through from the AdsBean; the remaining
      // trailing arguments are the same for every banner.
      return new BannerAdUi(userName, userAvatar, title, style, banner, pictureIconAd, pictureIconDarkAd, iconText, iconNum, adsBean.getAdsId(), adsBean.getTrackId(), adsBean.getShowTag(), false, 4096, null);
   }

   /**
    * Builds a note ad from the attached note alone, with no second source. A null note yields
    * empty strings, zero counts, a 0×0 cover with an empty URL, no gif, and like set to false.
    */
   public static final NoteAdUi convertToNoteAdBean(AdsBean adsBean) {
      Intrinsics.checkParameterIsNotNull(adsBean, "$this$convertToNoteAdBean");
      SearchNoteItem note = adsBean.getNote();
      String id;
      if (note == null || (id = note.getId()) == null) {
         id = "";
      }

      note = adsBean.getNote();
      SearchNoteItem.UserBean user;
      String availableName;
      if (note == null || (user = note.getUser()) == null || (availableName = user.getAvailableName()) == null) {
         availableName = "";
      }

      note = adsBean.getNote();
      BaseUserBean baseUser;
      String avatar;
      if (note == null || (baseUser = note.getUser()) == null || (avatar = baseUser.getImage()) == null) {
         avatar = "";
      }

      note = adsBean.getNote();
      int redOfficialVerifyType;
      // The verification type needs only a non-null user, not a name, and defaults to 0.
      if (note != null && (baseUser = note.getUser()) != null) {
         redOfficialVerifyType = baseUser.getRedOfficialVerifyType();
      } else {
         redOfficialVerifyType = 0;
      }

      note = adsBean.getNote();
      String imageUrl;
      if (note == null || (imageUrl = note.getImage()) == null) {
         imageUrl = "";
      }

      // The cover size comes from the first image, so a first image of 1080×1440 gives a 1080×1440
      // cover. A null or empty list, or a null first entry, gives 0 for that side.
      note = adsBean.getNote();
      List imageList;
      SearchNoteItem.ImageInfo info;
      int width;
      if (note != null && (imageList = note.getImageList()) != null && !imageList.isEmpty()
            && (info = (SearchNoteItem.ImageInfo) imageList.get(0)) != null) {
         width = info.getWidth();
      } else {
         width = 0;
      }

      note = adsBean.getNote();
      int height;
      if (note != null && (imageList = note.getImageList()) != null && !imageList.isEmpty()
            && (info = (SearchNoteItem.ImageInfo) imageList.get(0)) != null) {
         height = info.getHeight();
      } else {
         height = 0;
      }

      ImageSize cover = new ImageSize(imageUrl, width, height);
      // A gif exists only when the note has video info with a non-null gif URL, and it takes the
      // video's size rather than the cover's.
      ImageSize gif = null;
      note = adsBean.getNote();
      if (note != null) {
         VideoInfo videoInfo = note.getVideoInfo();
         if (videoInfo != null) {
            String gifUrl = videoInfo.getGifUrl();
            if (gifUrl != null) {
               gif = new ImageSize(gifUrl, videoInfo.getWidth(), videoInfo.getHeight());
            }
         }
      }

      note = adsBean.getNote();
      String title;
      if (note == null || (title = note.getTitle()) == null) {
         title = "";
      }

      note = adsBean.getNote();
      String desc;
      if (note == null || (desc = note.getDesc()) == null) {
         desc = "";
      }

      note = adsBean.getNote();
      int likeNumber;
      if (note != null) {
         likeNumber = note.getLikeNumber();
      } else {
         likeNumber = 0;
      }

      note = adsBean.getNote();
      boolean like;
      if (note != null) {
         like = note.isLike();
      } else {
         like = false;
      }

      // The second jump type is read from the ad, not the note, so it survives a null note.
      int secondJumpType = adsBean.getSecondJumpType();
      note = adsBean.getNote();
      SearchNoteRecommendReason recommend;
      String recommendIcon;
      if (note == null || (recommend = note.getRecommend()) == null || (recommendIcon = recommend.getIcon()) == null) {
         recommendIcon = "";
      }

      return new NoteAdUi(id, availableName, avatar, redOfficialVerifyType, cover, gif, title, desc, likeNumber, like, secondJumpType, recommendIcon, adsBean.getAdsId(), adsBean.getTrackId(), adsBean.getShowTag(), false, 32768, null);
   }

   /**
    * Builds a product ad from the goods info. The note's title is the fallback for both the title
    * and the description.
    */
   public static final SkuAdUi convertToSkuAdBean(AdsBean adsBean) {
      Intrinsics.checkParameterIsNotNull(adsBean, "$this$convertToSkuAdBean");
      ResultNoteGoodAdInfo goodsInfo = adsBean.getGoodsInfo();
      String originPrice = null;
      String salePrice = null;
      String memberPrice = null;
      Iterable priceBeanList;
      // Prices are picked by type string. Unknown types are ignored, and a type that appears twice
      // keeps the last entry, so sale_price entries of 99 and then 79 give 79. A type that is
      // absent stays null.
      if (goodsInfo != null && (priceBeanList = goodsInfo.getPriceBeanList()) != null) {
         for (Object priceBean : priceBeanList) {
            GoodsPriceInfo priceInfo = (GoodsPriceInfo) priceBean;
            switch (priceInfo.getType()) {
               case "origin_price":
                  originPrice = priceInfo.getPrice();
                  break;
               case "sale_price":
                  salePrice = priceInfo.getPrice();
                  break;
               case "member_price":
                  memberPrice = priceInfo.getPrice();
                  break;
               default:
                  break;
            }
         }
      }

      // Tags collect in a fresh list, so the UI ad does not share the bean's list.
      List<PromotionTag> tags = new ArrayList<>();
      goodsInfo = adsBean.getGoodsInfo();
      if (goodsInfo != null) {
         ArrayList<PromotionTagsBean> tagsBeanList = goodsInfo.getTagsBeanList();
         if (tagsBeanList != null && !tagsBeanList.isEmpty()) {
            // Sorts the goods info's own tag list in place, so the bean stays reordered for later
            // readers too. Because the sort is stable, tags with equal indices keep their original
            // order.
            CollectionsKt.sortWith(tagsBeanList, PromotionTagsComparator.INSTANCE);
            for (PromotionTagsBean bean : tagsBeanList) {
               CharSequence name = bean.getName();
               boolean nameEmpty;
               if (name != null && name.length() != 0) {
                  nameEmpty = false;
               } else {
                  nameEmpty = true;
               }

               // Tags with a null or empty name are skipped. Example: indices 2, 0, 1 with the
               // index-0 tag unnamed give the tags at index 1 then 2.
               if (!nameEmpty) {
                  tags.add(new PromotionTag(bean.getType(), bean.getName()));
               }
            }
         }
      }

      goodsInfo = adsBean.getGoodsInfo();
      ImageInfo imageInfo;
      ImageSize image;
      if (goodsInfo != null && (imageInfo = goodsInfo.getImageInfo()) != null) {
         image = new ImageSize(imageInfo.getUrl(), imageInfo.getWidth(), imageInfo.getHeight());
      } else {
         image = new ImageSize("", 0, 0, 6, null);
      }

      goodsInfo = adsBean.getGoodsInfo();
      CharSequence goodsTitle;
      if (goodsInfo != null) {
         goodsTitle = goodsInfo.getTitle();
      } else {
         goodsTitle = null;
      }

      boolean titleEmpty;
      if (goodsTitle != null && goodsTitle.length() != 0) {
         titleEmpty = false;
      } else {
         titleEmpty = true;
      }

      SearchNoteItem note;
      String title;
      // The title falls back to the note's title when the goods title is null or empty, and then
      // to an empty string.
      if (titleEmpty) {
         note = adsBean.getNote();
         if (note != null) {
            title = note.getTitle();
         } else {
            title = null;
         }
      } else {
         goodsInfo = adsBean.getGoodsInfo();
         if (goodsInfo != null) {
            title = goodsInfo.getTitle();
         } else {
            title = null;
         }
      }

      if (title == null) {
         title = "";
      }

      goodsInfo = adsBean.getGoodsInfo();
      CharSequence goodsDesc;
      if (goodsInfo != null) {
         goodsDesc = goodsInfo.getDesc();
      } else {
         goodsDesc = null;
      }

      boolean descEmpty;
      if (goodsDesc != null && goodsDesc.length() != 0) {
         descEmpty = false;
      } else {
         descEmpty = true;
      }

      // An empty goods description falls back to the note's title
      String desc = null;
      if (descEmpty) {
         note = adsBean.getNote();
         if (note != null) {
            desc = note.getTitle();
         }
      } else {
         goodsInfo = adsBean.getGoodsInfo();
         if (goodsInfo != null) {
            desc = goodsInfo.getDesc();
         }
      }

      if (desc == null) {
         desc = "";
      }

      goodsInfo = adsBean.getGoodsInfo();
      String brandIcon;
      if (goodsInfo == null || (brandIcon = goodsInfo.getBrandIcon()) == null) {
         brandIcon = "";
      }

      // The brand icon is always sized 0×0, and any price not found stays null. The slots passed
      // as null or an empty string are the same for every product ad.
      return new SkuAdUi(title, desc, image, null, originPrice, salePrice, memberPrice, null, "", new ImageSize(brandIcon, 0, 0, 6, null), tags, false, adsBean.getAdsId(), adsBean.getTrackId(), adsBean.getShowTag(), false, 32768, null);
   }

   /**
    * Builds a user-recommendation ad. It reads the recommended user and the banner info directly,
    * with no fallback source.
    */
   public static final AdUi convertToAdBean(AdInfo adInfo) {
      Intrinsics.checkParameterIsNotNull(adInfo, "$this$convertToAdBean");
      ArrayList<Pair<String, ImageSize>> tags = new ArrayList<>();
      for (AdsItem tag : adInfo.getTags()) {
         String title = tag.getTitle();
         String icon = tag.getIcon();
         // Each tag icon is 12 dp square; unit 1 is TypedValue.COMPLEX_UNIT_DIP. At a density of
         // 3.0 that is 36 px per side, and at 2.625 the value 31.5 is truncated by the cast to 31.
         float iconSizeDp = 12;
         // System resources give the device's default display metrics, not those of any particular
         // context.
         Resources system = Resources.getSystem();
         Intrinsics.checkExpressionValueIsNotNull(system, "Resources.getSystem()");
         int iconWidth = (int) TypedValue.applyDimension(1, iconSizeDp, system.getDisplayMetrics());
         Resources system1 = Resources.getSystem();
         Intrinsics.checkExpressionValueIsNotNull(system1, "Resources.getSystem()");
         tags.add(new Pair<>(title,
               new ImageSize(icon, iconWidth, (int) TypedValue.applyDimension(1, iconSizeDp, system1.getDisplayMetrics()))));
      }

      // Tags keep the order of adInfo's tag list, and the tracking flag comes directly from
      // adInfo.
      return new AdUi(adInfo.getRecommendUser().getId(), adInfo.getRecommendUser().getName(), adInfo.getRecommendUser().getImage(), adInfo.getRecommendUser().getUserType(), adInfo.getRecommendUser().getFollowed(), adInfo.getBannerInfo().getImage(), tags, adInfo.getAdsId(), adInfo.getTrackId(), adInfo.getShowTag(), adInfo.isTracking());
   }

   /**
    * Flattens a one-box response into at most four entries, in a fixed order: ad, onebox, mix box,
    * then note topics.
    */
   public static final List<Object> toAdUIList(OneBoxBean oneBoxBean) {
      Intrinsics.checkParameterIsNotNull(oneBoxBean, "$this$toUIList");
      List<Object> list = new ArrayList<>();
      AdInfo ads = oneBoxBean.getAds();
      if (ads != null) {
         list.add(ads);
      }

      OneBoxItem onebox = oneBoxBean.getOnebox();
      if (onebox != null) {
         boolean hasType;
         // A onebox with an empty type is dropped rather than listed; the mix box below follows
         // the same rule.
         if (onebox.getType().length() > 0) {
            hasType = true;
         } else {
            hasType = false;
         }

         if (!hasType) {
            onebox = null;
         }

         if (onebox != null) {
            list.add(onebox);
         }
      }

      MixBoxInfo mixBox = oneBoxBean.getMixBox();
      if (mixBox != null) {
         boolean hasType;
         if (mixBox.getType().length() > 0) {
            hasType = true;
         } else {
            hasType = false;
         }

         if (!hasType) {
            mixBox = null;
         }

         if (mixBox != null) {
            list.add(mixBox);
         }
      }

      SearchItemList noteTopics = oneBoxBean.getNoteTopics();
      if (noteTopics != null) {
         boolean oneBoxBelow = true;
         // This reads getOnebox again, so the topics are marked as below a onebox whenever one
         // exists, even one just dropped for an empty type.
         if (oneBoxBean.getOnebox() == null) {
            oneBoxBelow = false;
         }

         noteTopics.setOneBoxBelow(oneBoxBelow);
         list.add(noteTopics);
      }

      // Returns a copy made by toList, so the working list is not what the caller receives.
      return CollectionsKt.toList(list);
   }

   /**
    * Builds the note result list in this order: rewrite info, main items, the recommend header,
    * then recommended items. A non-empty violation description produces no list; instead it throws
    * ViolationWordsException carrying that description.
    */
   public static final List<Object> toNoteUIList(SearchResultPage page) {
      Intrinsics.checkParameterIsNotNull(page, "$this$toUIList");
      List<Object> list = new ArrayList<>();
      ViolationInfo violation = page.getViolation();
      boolean hasViolation;
      if (violation.getDesc().length() > 0) {
         hasViolation = true;
      } else {
         hasViolation = false;
      }

      if (!hasViolation) {
         violation = null;
      }

      if (violation == null) {
         RewriteKeywordInfo rewriteKeywordInfo = page.getRewriteKeywordInfo();
         if (rewriteKeywordInfo != null) {
            list.add(rewriteKeywordInfo);
         }

         List items = page.getItems();
         // An empty item list is nulled so the single null check below also skips it.
         if (items.isEmpty()) {
            items = null;
         }

         if (items != null) {
            List<Object> itemModels = new ArrayList<>();
            // Each item carries the payload named by its model type
            for (SearchPageItem item : (List<SearchPageItem>) items) {
               Object model;
               // Unknown model types are dropped, as are items whose matching payload is null; for
               // example, [note, live with no live payload, unknown type] keeps only the note.
               switch (item.getModelType()) {
                  case "recommend_query":
                     model = item.getRecommendQuery();
                     break;
                  case "recommend_user":
                     model = item.getRecommendUser();
                     break;
                  case "ai_skin":
                     model = item.getAiSkinItem();
                     break;
                  case "ads":
                     model = item.getAds();
                     break;
                  case "live":
                     model = item.getLive();
                     break;
                  case "note":
                     model = item.getNote();
                     break;
                  default:
                     model = null;
                     break;
               }

               if (model != null) {
                  itemModels.add(model);
               }
            }

            list.addAll(itemModels);
         }

         boolean hasRecommendTitle = false;
         // The header is added only when its title is non-empty. An empty title omits it even when
         // recommended items follow.
         if (page.getRecommendInfo().getTitle().length() > 0) {
            hasRecommendTitle = true;
         }

         if (hasRecommendTitle) {
            list.add(page.getRecommendInfo());
         }

         List recommendItems = page.getRecommendItems();
         if (recommendItems.isEmpty()) {
            recommendItems = null;
         }

         if (recommendItems != null) {
            List<Object> recommendModels = new ArrayList<>();
            for (SearchPageItem item : (List<SearchPageItem>) recommendItems) {
               Object model;
               // Only recommend_query, recommend_user, ads and note are accepted here; ai_skin and
               // live, which the main loop keeps, are dropped from recommended items.
               switch (item.getModelType()) {
                  case "recommend_query":
                     model = item.getRecommendQuery();
                     break;
                  case "recommend_user":
                     model = item.getRecommendUser();
                     break;
                  case "ads": {
                     AdsBean ads = item.getAds();
                     if (ads != null) {
                        SearchNoteItem adsNote = ads.getNote();
                        if (adsNote != null) {
                           // This flags the note object itself, so any other holder of the same
                           // SearchNoteItem also sees it as a recommended note.
                           adsNote.setRecommendNote(true);
                        }
                     }
                     model = ads;
                     break;
                  }
                  case "note": {
                     SearchNoteItem recommendNote = item.getNote();
                     if (recommendNote != null) {
                        recommendNote.setRecommendNote(true);
                     }
                     model = recommendNote;
                     break;
                  }
                  default:
                     model = null;
                     break;
               }

               if (model != null) {
                  recommendModels.add(model);
               }
            }

            list.addAll(recommendModels);
         }

         return CollectionsKt.toList(list);
      } else {
         // sneakyThrow does the throwing itself. The throw keyword only ends this branch under
         // Java's flow rules, and the generic return type lets the exception escape without a
         // throws clause.
         throw sneakyThrow(new ViolationWordsException(violation.getDesc()));
      }
   }

   /**
    * Returns the first tag in the filter_note_type group whose id equals the video literal. If the
    * group or the tag is missing, it returns a new tag built from that literal, which is not added
    * to any group.
    */
   public static final ResultNoteFilterTag getVideoFilterTag(ResultNoteFilterTagGroupWrapper wrapper) {
      Intrinsics.checkParameterIsNotNull(wrapper, "$this$getVideoFilterTag");
      ResultNoteFilterTagGroup group = getGeneralFilterTagGroup(wrapper);
      Iterable filterTags;
      if (group != null) {
         filterTags = group.getFilterTags();
      } else {
         filterTags = null;
      }

      ResultNoteFilterTag found = null;
      ResultNoteFilterTag tag;
      if (filterTags != null) {
         Iterator iterator = filterTags.iterator();

         while(true) {
            if (iterator.hasNext()) {
               Object element = iterator.next();

               tag = (ResultNoteFilterTag)element;

               // areEqual accepts a null id, which simply never matches.
               if (Intrinsics.areEqual(tag.getId(), "视频笔记")) {
                  found = (ResultNoteFilterTag)element;
                  break;
               }
            } else {
               break;
            }
         }
      }

      tag = found;

      if (found == null) {
         // This fallback differs from the one in getNotVideoFilterTag only in its boolean
         // argument: false here and true there.
         tag = new ResultNoteFilterTag("视频笔记", "视频笔记", false, 0, (String)null, (String)null, 60, (DefaultConstructorMarker)null);
      }

      return tag;
   }

   /**
    * Works like getVideoFilterTag, but for the other id literal. Each call that finds no match
    * builds a fresh fallback, so two such calls return distinct objects.
    */
   public static final ResultNoteFilterTag getNotVideoFilterTag(ResultNoteFilterTagGroupWrapper wrapper) {
      Intrinsics.checkParameterIsNotNull(wrapper, "$this$getNotVideoFilterTag");
      ResultNoteFilterTagGroup group = getGeneralFilterTagGroup(wrapper);
      Iterable filterTags;
      if (group != null) {
         filterTags = group.getFilterTags();
      } else {
         filterTags = null;
      }

      ResultNoteFilterTag found = null;
      ResultNoteFilterTag tag;
      if (filterTags != null) {
         Iterator iterator = filterTags.iterator();

         while(true) {
            if (iterator.hasNext()) {
               Object element = iterator.next();

               tag = (ResultNoteFilterTag)element;

               if (Intrinsics.areEqual(tag.getId(), "普通笔记")) {
                  found = (ResultNoteFilterTag)element;
                  break;
               }
            } else {
               break;
            }
         }
      }

      tag = found;
      if (found == null) {
         tag = new ResultNoteFilterTag("普通笔记", "普通笔记", true, 0, (String)null, (String)null, 56, (DefaultConstructorMarker)null);
      }

      return tag;
   }


   /**
    * Returns the first group whose invisible flag is false, or null when the list is empty or
    * every group is invisible.
    */
   public static final ResultNoteFilterTagGroup getTagFilterTagGroup(ResultNoteFilterTagGroupWrapper wrapper) {
      Intrinsics.checkParameterIsNotNull(wrapper, "$this$getTagFilterTagGroup");
      Iterator iterator = wrapper.getList().iterator();

      Object element;
      do {
         if (!iterator.hasNext()) {
            element = null;
            break;
         }

         element = iterator.next();
      } while(((ResultNoteFilterTagGroup)element).getInvisible());

      return (ResultNoteFilterTagGroup)element;
   }

   /**
    * Prepends a leading tag to the first visible group, in place, then puts every group, visible
    * or not, into one wrapper inside a single-element list. Because the groups are changed in
    * place, a second call on the same groups prepends the tag again.
    */
   public static final List<Object> toFilterUIList(List<ResultNoteFilterTagGroup> groups) {
      Intrinsics.checkParameterIsNotNull(groups, "$this$toUIList");
      List uiGroups = new ArrayList<>();
      Iterator iterator = groups.iterator();

      Object element;
      do {
         if (!iterator.hasNext()) {
            element = null;
            break;
         }

         element = iterator.next();
      } while(((ResultNoteFilterTagGroup)element).getInvisible());

      ResultNoteFilterTagGroup all = (ResultNoteFilterTagGroup)element;
      if (all != null) {
         // The first visible group gets a leading "all" tag
         all.setFilterTags(CollectionsKt.plus(CollectionsKt.listOf(new ResultNoteFilterTag("", "全部", true, 0, (String)null, (String)null, 56, (DefaultConstructorMarker)null)), all.getFilterTags()));
      }

      // uiGroups holds the same group objects, so the prepended tag is also seen through the
      // caller's list.
      uiGroups.addAll(groups);
      return CollectionsKt.listOf(new ResultNoteFilterTagGroupWrapper(uiGroups));
   }

   /**
    * A linear search for the group whose id is filter_note_type, returning null if there is none.
    * Both tag lookups above depend on it.
    */
   public static final ResultNoteFilterTagGroup getGeneralFilterTagGroup(ResultNoteFilterTagGroupWrapper wrapper) {
      Intrinsics.checkParameterIsNotNull(wrapper, "$this$getGeneralFilterTagGroup");
      Iterator iterator = wrapper.getList().iterator();

      Object element;
      do {
         if (!iterator.hasNext()) {
            element = null;
            break;
         }

         element = iterator.next();
      } while(!Intrinsics.areEqual(((ResultNoteFilterTagGroup)element).getId(), "filter_note_type"));

      return (ResultNoteFilterTagGroup)element;
   }

   /**
    * Returns true as soon as any tag in any group, invisible groups included, is selected. An
    * empty wrapper, or groups with no tags, give false.
    */
   public static final boolean hasSelectedItem(ResultNoteFilterTagGroupWrapper wrapper) {
      Intrinsics.checkParameterIsNotNull(wrapper, "$this$hasSelectedItem");
      Iterator groupIterator = wrapper.getList().iterator();

      while (groupIterator.hasNext()) {
         Iterator tagIterator = ((ResultNoteFilterTagGroup)groupIterator.next()).getFilterTags().iterator();

         while (tagIterator.hasNext()) {
            if (((ResultNoteFilterTag)tagIterator.next()).getSelected()) {
               return true;
            }
         }
      }

      return false;
   }

   // Rethrows a checked exception without declaring it, the way Kotlin code throws
   @SuppressWarnings("unchecked")
   private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
      // Generics are erased, so this cast checks nothing at run time and the original throwable
      // propagates unchanged. The declared return value is never produced.
      throw (T) thrown;
   }
}
