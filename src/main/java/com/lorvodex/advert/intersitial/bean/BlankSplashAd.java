/*
 * Builds a splash ad whose id is "-1", and the nested Companion both creates such ads and tests an
 * id against that same string, so the two literals must stay identical.
 */
package com.lorvodex.advert.intersitial.bean;

import kotlin.jvm.internal.Intrinsics;

/**
 * Placeholder splash ad, recognised by the id "-1".
 */
public final class BlankSplashAd extends SplashAd {

    public BlankSplashAd() {
        super();
        setId("-1");
    }

    public static final class Companion {

        public final SplashAd create() {
            return new BlankSplashAd();
        }

        /**
         * Matching is exact string equality, and a null id is rejected with an exception before
         * the comparison.
         */
        public final boolean isBlankId(String id) {
            Intrinsics.checkParameterIsNotNull(id, "id");
            return Intrinsics.areEqual("-1", id);
        }

        public Companion() {
        }

    }

    public static final Companion Companion = new Companion();

}
