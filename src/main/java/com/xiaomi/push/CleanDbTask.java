/*
 * Checks the size of a database file and, when it is larger than DbConstants.MAX_DB_SIZE, links a
 * clean job, a count job and a delete job into one chain and submits the head of that chain to
 * DbJobManager. Otherwise it only logs. The Context is held weakly, so the task quietly does
 * nothing once that Context is gone.
 */
package com.xiaomi.push;

import android.content.Context;

import java.lang.ref.WeakReference;

/**
 * 清理DB文件任务
 *
 * 数据库文件超过上限时，提交依次串联的清理、计数和删除任务
 *
 */
public class CleanDbTask implements Runnable {

    //弱引用的Context
    public WeakReference<Context> contextRef;

    public String dbName;

    //构造器
    public CleanDbTask(String dbName,WeakReference<Context> contextRef) {
        this.dbName = dbName;
        this.contextRef = contextRef;
    }

    @Override
    public void run() {
        // A null reference or a collected Context ends the run before any file is checked or any
        // job is built.
        if(contextRef == null) {
            return;
        }
        Context _context = contextRef.get();
        if(_context == null) {
            return;
        }
        // 判断当前数据库文件的大小
        long size = DbFileUtils.getFileSize(dbName);
        // The test is strictly greater, so a file exactly at the limit is kept. Only the head job
        // is submitted, so the clean, count and delete order depends on the setNextJob links.
        if(size > DbConstants.MAX_DB_SIZE) {
            DbJobManager.EventReporter eventReporter = DbCleanJob.create(dbName);
            DbJobManager.EventReporter countJob = MessageCountJob.create(dbName);
            eventReporter.setNextJob(countJob);
            DbJobManager.EventReporter deleteJob = MessageDeleteJob.create(_context,dbName,1000);
            countJob.setNextJob(deleteJob);
            DbJobManager.getInstance(_context).submit(eventReporter);
        } else {
            com.xiaomi.channel.commonutils.logger.Logger.debug("=====> do not need clean db");
        }
    }

}
