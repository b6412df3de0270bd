/*
 * A content provider whose only working entry point is getType, which passes the context and Uri
 * to PushIntentHandler with no intent. query, insert, delete and update do nothing and return null
 * or 0.
 */
package com.xiaomi.mipush.sdk.help;

import android.content.ContentProvider;
import android.content.ContentValues;
import android.database.Cursor;
import android.net.Uri;

import com.xiaomi.mipush.sdk.PushIntentHandler;

public class HelpContentProvider extends ContentProvider {
	@Override
	public boolean onCreate() {
		return true;
	}

	@Override
	public Cursor query(Uri uri, String[] projection, String selection, String[] selectionArgs, String sortOrder) {
		return null;
	}

	@Override
	public String getType(Uri uri) {
		PushIntentHandler.handle(getContext(), null, uri);
		// This fixed string is returned whatever the handler did with the Uri.
		return "success";
	}

	@Override
	public Uri insert(Uri uri, ContentValues values) {
		return null;
	}

	@Override
	public int delete(Uri uri, String selection, String[] selectionArgs) {
		return 0;
	}

	@Override
	public int update(Uri uri, ContentValues values, String selection, String[] selectionArgs) {
		return 0;
	}
}
