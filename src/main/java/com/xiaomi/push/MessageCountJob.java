/*
 * Query job that runs count(*) over a whole database and keeps the first returned value in count,
 * which getCount exposes. create builds the query with no selection, grouping, ordering or limit.
 */
package com.xiaomi.push;

import android.content.Context;
import android.database.Cursor;

import java.util.ArrayList;
import java.util.List;

public class MessageCountJob extends DbJobManager.QueryJob<Long> {
    // 查询得到的消息总数
    public long count = 0;

    public static MessageCountJob create(String dbName) {
        List<String> columns = new ArrayList<String>();
        columns.add("count(*)");
        return new MessageCountJob(dbName,columns,null,null,null,null,null,0,
                "job to get count of all message");
    }

    public MessageCountJob(String dbName, List<String> columns, String selection, String[] selectionArgs, String groupBy, String having, String orderBy, int limit, String annotatation) {
        super(dbName, columns, selection, selectionArgs, groupBy, having, orderBy, limit);
    }

    @Override
    public Long readRow(Context context,Cursor cursor) {
        // count(*) yields exactly one column, so index 0 holds the total.
        return cursor.getLong(0);
    }

    @Override
    public Object getCount() {
        return count;
    }

    @Override
    public void onResult(Context context,List<Long> ids) {
        // If the context is null or no row came back, count keeps its earlier value, which is 0
        // for a new job.
        if((context != null) && (ids != null) && (ids.size() > 0)) {
            count = ids.get(0);
        }
    }

}
