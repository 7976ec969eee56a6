/*
 * Checks PopularActivity against the same ad endpoint (type=1, appType=1), read directly here. The
 * list must hold one row per ad, row 1 must show its ad's title, and tapping it starts
 * WebViewActivity with that ad's title and url.
 */
package com.daldevan.recruiter.core.home.activity;

import static com.daldevan.recruiter.TestSupport.click;
import static com.daldevan.recruiter.TestSupport.nextStarted;
import static com.daldevan.recruiter.TestSupport.waitFor;
import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.daldevan.recruiter.R;
import com.daldevan.recruiter.TestSupport;
import com.daldevan.recruiter.base.WebViewActivity;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** Popular activities: the type-1 ads, each opening its page. */
@RunWith(RobolectricTestRunner.class)
public class PopularActivityTest {

    @Before
    public void setUp() throws Exception {
        TestSupport.server();
    }

    @Test
    public void listsTheActivityAdsAndOpensOne() throws Exception {
        // Fetching the ads directly gives the expected count and values independently of the
        // activity.
        JsonArray ads = TestSupport.call("GET", "hiring-communal/app/common/get?type=1&appType=1", null, null).getAsJsonArray("data");
        PopularActivity popular = Robolectric.buildActivity(PopularActivity.class).setup().get();
        RecyclerView list = popular.findViewById(R.id.recyclerView);
        waitFor(() -> list.getAdapter().getItemCount() == ads.size());
        // The RecyclerView binds view holders only once laid out; measuring and laying it out at
        // 1080x1920 binds position 1, so findViewHolderForAdapterPosition returns a holder instead
        // of null.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 1920);
        View row = list.findViewHolderForAdapterPosition(1).itemView;
        JsonObject ad = ads.get(1).getAsJsonObject();
        assertEquals(ad.get("title").getAsString(), ((TextView) row.findViewById(R.id.tv_title)).getText().toString());

        click(row);
        Intent web = nextStarted();
        assertEquals(WebViewActivity.class.getName(), web.getComponent().getClassName());
        // The title and url extras must match the tapped ad, not just any ad.
        assertEquals(ad.get("title").getAsString(), web.getStringExtra("title"));
        assertEquals(ad.get("url").getAsString(), web.getStringExtra("url"));
    }
}
