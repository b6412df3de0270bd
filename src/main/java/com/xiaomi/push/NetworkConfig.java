/*
 * Process-wide mutable settings; HexUtils.isDebugMode reads debugMode.
 */
package com.xiaomi.push;

//网络相关配置参数
public class NetworkConfig {
    public static boolean debugMode = false;
    public static String serverHost = "10.237.14.141";
}
