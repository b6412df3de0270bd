/*
 * Builds a preview payload from an intent's extras and checks that it decodes, through ByteCodec
 * and UTF-8, into a JSON object of the kept extras, without the routing keys. A second call on the
 * same intent gives null. A blank ad id also gives null, plus a toast that quotes the value.
 */
package ad.splash.util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;

import android.content.Intent;

import java.nio.charset.StandardCharsets;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import app.core.utils.codec.ByteCodec;

@RunWith(RobolectricTestRunner.class)
public class AdPreviewHelperTest {

    @Test
    public void previewLinkGivesEncodedParamsOnceWithoutRoutingKeys() throws Exception {
        Intent intent = new Intent();
        intent.putExtra("type", "1");
        intent.putExtra("ad_id", "ad42");
        intent.putExtra("key_raw_url", "lanbevio://search/result");
        intent.putExtra("keyword", "lipstick");
        intent.putExtra("style", "card");

        String payload = AdPreviewHelper.INSTANCE.buildPreviewPayload(intent, "search");

        // The payload is ByteCodec-encoded UTF-8 JSON, so undoing both steps recovers the params
        // object.
        JSONObject params = new JSONObject(new String(ByteCodec.decode(payload), StandardCharsets.UTF_8));
        assertEquals("ad42", params.getString("ad_id"));
        assertEquals("card", params.getString("style"));
        // type, key_raw_url and keyword are left out of the params, while ad_id and style pass
        // through unchanged.
        assertFalse(params.has("key_raw_url"));
        assertFalse(params.has("keyword"));
        assertFalse(params.has("type"));
        // the intent is consumed: opening it again is no preview
        assertNull(AdPreviewHelper.INSTANCE.buildPreviewPayload(intent, "search"));
    }

    @Test
    public void previewWithoutAdIdIsRefusedWithAToast() {
        Intent intent = new Intent();
        intent.putExtra("type", "1");
        // A single space counts as no ad id, and the toast quotes it exactly as given.
        intent.putExtra("ad_id", " ");

        assertNull(AdPreviewHelper.INSTANCE.buildPreviewPayload(intent, "note"));
        // The toast can be read only after the main looper's pending tasks have run.
        ShadowLooper.idleMainLooper();
        assertEquals("Ad preview check failed: ad_id is \" \"", ShadowToast.getTextOfLatestToast());
    }
}
