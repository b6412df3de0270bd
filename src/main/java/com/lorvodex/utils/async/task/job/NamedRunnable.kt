/*
 * Lets a task name the thread for the time it runs: run swaps in the task's name, calls execute,
 * then restores the previous name.
 */
package com.lorvodex.utils.async.task.job

/** A runnable with a name: the running thread carries the name while execute() runs. */
abstract class NamedRunnable(val name: String) : Runnable {
    abstract fun execute()

    override fun run() {
        val thread = Thread.currentThread()
        val oldName = thread.name
        thread.name = name
        try {
            execute()
        } finally {
            thread.name = oldName
        }
    }
}
