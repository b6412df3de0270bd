package com.lorvodex.xhs.xhsstorage;

import androidx.room.RoomDatabase;

/** Base of the app's Room databases; Room builds each subclass's generated `_Impl`. */
public abstract class XhsDatabase extends RoomDatabase {
}
