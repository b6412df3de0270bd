/*
 * Process-wide singleton that reads and writes String and long values in named SharedPreferences
 * files opened with MODE_MULTI_PROCESS. Every call locks the instance, so calls through the one
 * helper run one at a time. Writes use commit, which returns only after the data is written to
 * disk. Reads catch any Throwable and return the caller's default instead.
 */
package com.xiaomi.push;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.SharedPreferences.Editor;

/**
 * SharedPreferences 读写方法的封装，以 MODE_MULTI_PROCESS 模式打开，读写均加锁
 */
public class SharedPrefsHelper {
    public Context context;

    public static volatile SharedPrefsHelper instance;

    public SharedPrefsHelper(Context context) {
        this.context = context;
    }

    /**
     * Double-checked locking on the volatile field means only the first caller's Context is kept;
     * Context arguments from later calls are ignored.
     */
    public static SharedPrefsHelper getInstance(Context context) {
        if (instance == null) {
            synchronized (SharedPrefsHelper.class) {
                if (instance == null) {
                    instance = new SharedPrefsHelper(context);
                }
            }
        }
        return instance;
    }


    public void putString(String prefsName, String key, String value) {
        synchronized (this) {
            SharedPreferences sharedPreferences = null;
            sharedPreferences = context.getSharedPreferences(prefsName, Context.MODE_MULTI_PROCESS);
            Editor editor = sharedPreferences.edit();
            editor.putString(key, value);
            editor.commit();
        }
    }

    public String getString(String prefsName, String key, String defValue) {
        synchronized (this) {
            String value = defValue;
            try {
            	SharedPreferences sharedPreferences = null;
                sharedPreferences = context.getSharedPreferences(prefsName, Context.MODE_MULTI_PROCESS);
                // A missing key yields defValue. A key stored under another type throws
                // ClassCastException, which the catch also turns into defValue.
                value = sharedPreferences.getString(key, defValue);
            } catch (Throwable e) {
                // 读取失败时返回默认值
            }
            return value;
        }
    }
    
    public void putLong(String prefsName, String key, long value) {
        synchronized (this) {
            SharedPreferences sharedPreferences = null;
            sharedPreferences = context.getSharedPreferences(prefsName, Context.MODE_MULTI_PROCESS);
            Editor editor = sharedPreferences.edit();
            editor.putLong(key, value);
            editor.commit();
        }
    }

    public long getLong2(String prefsName, String key, long defValue) {
        synchronized (this) {
            long value = defValue;
            try {
            	SharedPreferences sharedPreferences = null;
                sharedPreferences = context.getSharedPreferences(prefsName, Context.MODE_MULTI_PROCESS);
                // value already holds defValue, so a missing key or a failed read both return the
                // caller's default.
                value = sharedPreferences.getLong(key, value);
            } catch (Throwable e) {
                // 读取失败时返回默认值
            }
            return value;
        }
    }
    
}
