package com.lorvodex.lanbevio.pages.poi.activity;

import android.content.Intent;
import android.view.View;

import com.lorvodex.lanbevio.pages.secondary.SecondaryPageTestBase;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.List;

import static org.junit.Assert.assertTrue;

/** The place page opens on a place's id and shows its name and address from the server. */
@RunWith(RobolectricTestRunner.class)
public class PoiActivityTest extends SecondaryPageTestBase {
    @Test
    public void opensAPlaceAndShowsItsName() {
        Intent intent = new Intent().putExtra("poi_id", "s2").putExtra("category", "restaurant");
        PoiActivity page = Robolectric.buildActivity(PoiActivity.class, intent).setup().get();
        View root = page.getWindow().getDecorView();
        for (int i = 0; i < 3; i++) layout(root);
        List<String> texts = texts(root);
        assertTrue(texts.toString(), texts.contains("Lakeside noodle house"));
        assertTrue(texts.toString(), texts.contains("Xihu, Hangzhou"));
    }
}
