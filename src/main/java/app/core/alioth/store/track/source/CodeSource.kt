/*
 * Finds the caller from a stack trace taken fresh on every call.
 */
package app.core.alioth.store.track.source

/**
 * Where in the code a tracking event is made: the class and method that asks for current(), as
 * "Class.method", so that the event tells which view or presenter sent it.
 */
object CodeSource {
    @JvmStatic
    fun current(): String {
        // The trace starts inside current(), so the first frame outside CodeSource is the caller.
        // For example, a.b.FooPresenter.onClick gives "FooPresenter.onClick", and a nested class
        // keeps its $ part.
        val caller = Throwable().stackTrace.firstOrNull { it.className != CodeSource::class.java.name }
        return if (caller == null) "" else "${caller.className.substringAfterLast('.')}.${caller.methodName}"
    }
}
