package lib.app.utils.ext

/** Runs [onTrue] when this is true, else [onFalse] if given; gives what the block that ran gave. */
inline fun <T> Boolean.case(onTrue: () -> T, onFalse: () -> T? = { null }): T? = if (this) onTrue() else onFalse()
