/*
 * Holds the stat database's size limit and its file name.
 */
package com.xiaomi.push;

public class DbConstants {

    /**
     * 最大数据库控制大小
     */
    public static long MAX_DB_SIZE = 52428800L;
    /**
     * 数据库文件名
     */
    public static String DB_NAME = "MessageInfo.db";

}
