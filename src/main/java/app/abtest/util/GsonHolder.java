/*
 * Holds one Gson instance, created in the static initializer on first use of the class and
 * returned by getGson.
 */
package app.abtest.util;

import android.os.Handler;
import android.os.Looper;

import com.google.gson.Gson;

public final class GsonHolder {
    public static final Gson gson;


    public static final Gson getGson() {
        return gson;
    }

    private GsonHolder() {
    }
    
    static{
            Object handler;
            handler = new Handler(Looper.getMainLooper());
           gson = new Gson();
    }

}
