package com.xiaomi.push;

/**
 *
 * 字符串过滤器
 *
 */
public interface StringFilter {

    /**
     * 判断字符串是否通过过滤
     */
    boolean accept(String s);

}
