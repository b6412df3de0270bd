/*
 * Gives callers one shared object through which twelve Alpha API services are reached, each
 * created on first use rather than when the class loads. Each service has a Kotlin Lazy delegate
 * built from a matching factory singleton whose invoke asks the shared ServiceLocator for that
 * interface, and each getter returns its delegate's value. The static block builds Kotlin property
 * references for all twelve in one fixed order, and each getter reads the slot of its own property
 * from that array.
 */
package app.alpha.services;

import com.lorvodex.alpha.api.service.AlphaAmountService;
import com.lorvodex.alpha.api.service.AlphaConfigService;
import com.lorvodex.alpha.api.service.AlphaCouponService;
import com.lorvodex.alpha.api.service.AlphaFansService;
import com.lorvodex.alpha.api.service.AlphaGiftService;
import com.lorvodex.alpha.api.service.AlphaGoodsService;
import com.lorvodex.alpha.api.service.AlphaLinkService;
import com.lorvodex.alpha.api.service.AlphaLotteryService;
import com.lorvodex.alpha.api.service.AlphaPKService;
import com.lorvodex.alpha.api.service.AlphaRankingService;
import com.lorvodex.alpha.api.service.AlphaUserService;
import com.lorvodex.alpha.api.service.AlphaWishGiftService;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.reflect.KProperty;
import kotlin.jvm.internal.PropertyReference1Impl;
import kotlin.jvm.internal.Reflection;

public final class AlphaServiceLocator {
    /**
     * instance, INSTANCE and Companion are three names for one object; the getters are instance
     * methods, so any of the three reaches the services.
     */
    public static final AlphaServiceLocator instance = new AlphaServiceLocator();
    public static final AlphaServiceLocator INSTANCE = instance;
    public static final AlphaServiceLocator Companion = instance;
    /**
     * Kotlin metadata for the twelve delegated properties, filled once by the static block below
     * in the order the getters' indexes assume.
     */
    public static final KProperty[] propertyRefs;
    /**
     * Static initializers run in textual order, so all twelve delegates exist before the static
     * block runs. LazyKt.lazy only stores the factory; in its default synchronized mode the
     * factory runs once, on the first getValue, even when threads race.
     */
    public static final Lazy amountService$delegate = LazyKt.lazy(AmountServiceFactory.INSTANCE);
    public static final Lazy configService$delegate = LazyKt.lazy(ConfigServiceFactory.INSTANCE);
    public static final Lazy couponService$delegate = LazyKt.lazy(CouponServiceFactory.INSTANCE);
    public static final Lazy fansService$delegate = LazyKt.lazy(FansServiceFactory.INSTANCE);
    public static final Lazy giftService$delegate = LazyKt.lazy(GiftServiceFactory.INSTANCE);
    public static final Lazy goodsService$delegate = LazyKt.lazy(GoodsServiceFactory.INSTANCE);
    public static final Lazy linkService$delegate = LazyKt.lazy(LinkServiceFactory.INSTANCE);
    public static final Lazy lotteryService$delegate = LazyKt.lazy(LotteryServiceFactory.INSTANCE);
    public static final Lazy pkService$delegate = LazyKt.lazy(PkServiceFactory.INSTANCE);
    public static final Lazy rankingService$delegate = LazyKt.lazy(RankingServiceFactory.INSTANCE);
    public static final Lazy userService$delegate = LazyKt.lazy(UserServiceFactory.INSTANCE);
    public static final Lazy wishGiftService$delegate = LazyKt.lazy(WishGiftServiceFactory.INSTANCE);

    static {
        // The signature string names the getter and its return type as declared in this class, so
        // renaming either leaves the string out of step.
        PropertyReference1Impl configServiceRef = new PropertyReference1Impl(Reflection.getOrCreateKotlinClass(AlphaServiceLocator.class), "configService", "getConfigService()Lcom/lorvodex/alpha/api/service/AlphaConfigService;");
        Reflection.property1(configServiceRef);
        PropertyReference1Impl goodsServiceRef = new PropertyReference1Impl(Reflection.getOrCreateKotlinClass(AlphaServiceLocator.class), "goodsService", "getGoodsService()Lcom/lorvodex/alpha/api/service/AlphaGoodsService;");
        Reflection.property1(goodsServiceRef);
        PropertyReference1Impl userServiceRef = new PropertyReference1Impl(Reflection.getOrCreateKotlinClass(AlphaServiceLocator.class), "userService", "getUserService()Lcom/lorvodex/alpha/api/service/AlphaUserService;");
        Reflection.property1(userServiceRef);
        PropertyReference1Impl giftServiceRef = new PropertyReference1Impl(Reflection.getOrCreateKotlinClass(AlphaServiceLocator.class), "giftService", "getGiftService()Lcom/lorvodex/alpha/api/service/AlphaGiftService;");
        Reflection.property1(giftServiceRef);
        PropertyReference1Impl amountServiceRef = new PropertyReference1Impl(Reflection.getOrCreateKotlinClass(AlphaServiceLocator.class), "amountService", "getAmountService()Lcom/lorvodex/alpha/api/service/AlphaAmountService;");
        Reflection.property1(amountServiceRef);
        PropertyReference1Impl linkServiceRef = new PropertyReference1Impl(Reflection.getOrCreateKotlinClass(AlphaServiceLocator.class), "linkService", "getLinkService()Lcom/lorvodex/alpha/api/service/AlphaLinkService;");
        Reflection.property1(linkServiceRef);
        PropertyReference1Impl lotteryServiceRef = new PropertyReference1Impl(Reflection.getOrCreateKotlinClass(AlphaServiceLocator.class), "lotteryService", "getLotteryService()Lcom/lorvodex/alpha/api/service/AlphaLotteryService;");
        Reflection.property1(lotteryServiceRef);
        PropertyReference1Impl rankingServiceRef = new PropertyReference1Impl(Reflection.getOrCreateKotlinClass(AlphaServiceLocator.class), "rankingService", "getRankingService()Lcom/lorvodex/alpha/api/service/AlphaRankingService;");
        Reflection.property1(rankingServiceRef);
        PropertyReference1Impl pkServiceRef = new PropertyReference1Impl(Reflection.getOrCreateKotlinClass(AlphaServiceLocator.class), "pkService", "getPkService()Lcom/lorvodex/alpha/api/service/AlphaPKService;");
        Reflection.property1(pkServiceRef);
        PropertyReference1Impl couponServiceRef = new PropertyReference1Impl(Reflection.getOrCreateKotlinClass(AlphaServiceLocator.class), "couponService", "getCouponService()Lcom/lorvodex/alpha/api/service/AlphaCouponService;");
        Reflection.property1(couponServiceRef);
        PropertyReference1Impl fansServiceRef = new PropertyReference1Impl(Reflection.getOrCreateKotlinClass(AlphaServiceLocator.class), "fansService", "getFansService()Lcom/lorvodex/alpha/api/service/AlphaFansService;");
        Reflection.property1(fansServiceRef);
        PropertyReference1Impl wishGiftServiceRef = new PropertyReference1Impl(Reflection.getOrCreateKotlinClass(AlphaServiceLocator.class), "wishGiftService", "getWishGiftService()Lcom/lorvodex/alpha/api/service/AlphaWishGiftService;");
        Reflection.property1(wishGiftServiceRef);
        // Index map used by the getters: config 0, goods 1, user 2, gift 3, amount 4, link 5,
        // lottery 6, ranking 7, pk 8, coupon 9, fans 10, wishGift 11. Adding or reordering entries
        // here changes the slots the getters must read.
        propertyRefs = new KProperty[]{configServiceRef, goodsServiceRef, userServiceRef, giftServiceRef, amountServiceRef, linkServiceRef, lotteryServiceRef, rankingServiceRef, pkServiceRef, couponServiceRef, fansServiceRef, wishGiftServiceRef};
    }

    /**
     * The first call runs AmountServiceFactory.invoke through the delegate and caches whatever
     * ServiceLocator returned; later calls return that cached object with no new lookup. The cast
     * assumes the lookup result is an AlphaAmountService.
     */
    public final AlphaAmountService getAmountService() {
        Lazy lazy = amountService$delegate;
        KProperty kProperty = propertyRefs[4];
        return (AlphaAmountService) lazy.getValue();
    }

    /**
     * Same lazy path as the amount getter, reading slot 0 for the config service.
     */
    public final AlphaConfigService getConfigService() {
        Lazy lazy = configService$delegate;
        KProperty kProperty = propertyRefs[0];
        return (AlphaConfigService) lazy.getValue();
    }

    /**
     * Lazy coupon lookup through CouponServiceFactory; its reference sits in slot 9.
     */
    public final AlphaCouponService getCouponService() {
        Lazy lazy = couponService$delegate;
        KProperty kProperty = propertyRefs[9];
        return (AlphaCouponService) lazy.getValue();
    }

    /**
     * Lazy fans lookup through FansServiceFactory; slot 10.
     */
    public final AlphaFansService getFansService() {
        Lazy lazy = fansService$delegate;
        KProperty kProperty = propertyRefs[10];
        return (AlphaFansService) lazy.getValue();
    }

    /**
     * Lazy gift lookup through GiftServiceFactory; slot 3.
     */
    public final AlphaGiftService getGiftService() {
        Lazy lazy = giftService$delegate;
        KProperty kProperty = propertyRefs[3];
        return (AlphaGiftService) lazy.getValue();
    }

    /**
     * Lazy goods lookup through GoodsServiceFactory; slot 1.
     */
    public final AlphaGoodsService getGoodsService() {
        Lazy lazy = goodsService$delegate;
        KProperty kProperty = propertyRefs[1];
        return (AlphaGoodsService) lazy.getValue();
    }

    /**
     * Lazy link lookup through LinkServiceFactory; slot 5.
     */
    public final AlphaLinkService getLinkService() {
        Lazy lazy = linkService$delegate;
        KProperty kProperty = propertyRefs[5];
        return (AlphaLinkService) lazy.getValue();
    }

    /**
     * Lazy lottery lookup through LotteryServiceFactory; slot 6.
     */
    public final AlphaLotteryService getLotteryService() {
        Lazy lazy = lotteryService$delegate;
        KProperty kProperty = propertyRefs[6];
        return (AlphaLotteryService) lazy.getValue();
    }

    /**
     * Lazy PK lookup through PkServiceFactory; slot 8.
     */
    public final AlphaPKService getPkService() {
        Lazy lazy = pkService$delegate;
        KProperty kProperty = propertyRefs[8];
        return (AlphaPKService) lazy.getValue();
    }

    /**
     * Lazy ranking lookup through RankingServiceFactory; slot 7.
     */
    public final AlphaRankingService getRankingService() {
        Lazy lazy = rankingService$delegate;
        KProperty kProperty = propertyRefs[7];
        return (AlphaRankingService) lazy.getValue();
    }

    /**
     * Lazy user lookup through UserServiceFactory; slot 2.
     */
    public final AlphaUserService getUserService() {
        Lazy lazy = userService$delegate;
        KProperty kProperty = propertyRefs[2];
        return (AlphaUserService) lazy.getValue();
    }

    /**
     * Lazy wish-gift lookup through WishGiftServiceFactory; slot 11, the last.
     */
    public final AlphaWishGiftService getWishGiftService() {
        Lazy lazy = wishGiftService$delegate;
        KProperty kProperty = propertyRefs[11];
        return (AlphaWishGiftService) lazy.getValue();
    }
}
