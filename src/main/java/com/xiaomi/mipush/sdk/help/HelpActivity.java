/*
 * Forwards the launching intent to PushIntentHandler with no Uri, then finishes at once so the
 * activity never stays on screen.
 */
package com.xiaomi.mipush.sdk.help;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.xiaomi.mipush.sdk.PushIntentHandler;

public class HelpActivity extends Activity {

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		Intent intent = getIntent();
		PushIntentHandler.handle(this, intent, null);

		finish();
	}
}
