/*
 * Exercises the red-packet grab-record adapter directly, with no RecyclerView. It feeds two
 * receivers, creates and binds one holder per row against a plain FrameLayout parent, and checks
 * the name, the amount text, the lucky mark and the click callback. Holders are bound by hand with
 * onBindViewHolder, so setData has to come before any binding.
 */
package com.lorvodex.alpha.gift.redpacket;

import static org.junit.Assert.assertEquals;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.lorvodex.alpha.R;
import com.lorvodex.alpha.gift.bean.RedPacketReceiverBean;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import kotlin.Unit;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The grab records of a red packet: each row shows who got how many coins; the luckiest is marked; a tap names the user. */
@RunWith(RobolectricTestRunner.class)
public class AlphaRedPacketAmountAdapterTest {

    @Test
    public void rowsShowTheGrabsAndMarkTheLuckiest() {
        AlphaRedPacketAmountAdapter adapter = new AlphaRedPacketAmountAdapter();
        List<String> tapped = new ArrayList<>();
        adapter.setOnItemClickListener(userId -> {
            tapped.add(userId);
            return Unit.INSTANCE;
        });
        // The third constructor argument marks the luckiest receiver. The last is the user id that
        // the click callback receives.
        adapter.setData(Arrays.asList(
                new RedPacketReceiverBean("https://img.invalid/u1.png", 120, true, "Mia", "u1"),
                new RedPacketReceiverBean("https://img.invalid/u3.png", 80, false, "Ana", "u3")));
        FrameLayout parent = new FrameLayout(RuntimeEnvironment.getApplication());
        assertEquals(2, adapter.getItemCount());

        // View type 0 is passed for both rows, since the adapter is called directly.
        AlphaRedPacketAmountViewHolder lucky = adapter.onCreateViewHolder(parent, 0);
        adapter.onBindViewHolder(lucky, 0);
        assertEquals("Mia", ((TextView) lucky.itemView.findViewById(R.id.itemUserName)).getText().toString());
        // The amount 120 is shown with a coins suffix.
        assertEquals("120 coins", ((TextView) lucky.itemView.findViewById(R.id.itemAmount)).getText().toString());
        assertEquals(View.VISIBLE, lucky.itemView.findViewById(R.id.luckyTaraView).getVisibility());

        AlphaRedPacketAmountViewHolder plain = adapter.onCreateViewHolder(parent, 0);
        adapter.onBindViewHolder(plain, 1);
        assertEquals("80 coins", ((TextView) plain.itemView.findViewById(R.id.itemAmount)).getText().toString());
        // A false flag hides the mark entirely: GONE, not INVISIBLE.
        assertEquals(View.GONE, plain.itemView.findViewById(R.id.luckyTaraView).getVisibility());

        plain.itemView.performClick();
        // Clicking the second bound row reports its own user id, so the handler is tied to the row
        // it was bound for.
        assertEquals(Arrays.asList("u3"), tapped);
    }
}
