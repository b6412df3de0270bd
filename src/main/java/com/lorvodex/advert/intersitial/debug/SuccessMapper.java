/*
 * RxJava function that ignores its input and always emits the string success; one shared static
 * instance is provided.
 */
package com.lorvodex.advert.intersitial.debug;

import io.reactivex.functions.Function;

public final class SuccessMapper<T, R> implements Function<T, R> {

    public static final SuccessMapper instance = new SuccessMapper();

    @Override
    public Object apply(Object it) {
        return "success";
    }

}
