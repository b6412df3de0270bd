/*
 * Abstract factory that builds a DbHelper for a Context and a database name.
 */
package com.xiaomi.push;

import android.content.Context;

public abstract class DbHelperFactory {

    public abstract DbHelper createHelper(Context context, String dbName);

}
