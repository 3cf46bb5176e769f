/*
 * Drives the home screen's live rate board under Robolectric. Canned replies for mcx_badla.php
 * (premiums, captions, marquees) and mcxapi.php (rows of symbol prices) are registered through
 * Harness, MainActivity is built, and TheService is started and advanced on the paused main looper
 * two seconds at a time. Each tick is counted through the Harness log, so a test knows exactly one
 * rates fetch has happened before it reads the TextViews. The tests check premium-added figures,
 * N/A and hidden rows where a premium is zero or refused, red or green text on a fall or rise, and
 * that no rates land once home is left or the service is destroyed.
 */
package com.app.cmsed_nlpgroup;

import static com.app.cmsed_nlpgroup.Harness.await;
import static com.app.cmsed_nlpgroup.Harness.reply;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.Color;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.Collections;

@RunWith(RobolectricTestRunner.class)
public class LiveRatesTest {
    /**
     * Premium reply: gold retail premium 500 and RTGS 300, silver retail 0 and RTGS 700. marquee2
     * and message are empty, which the first test expects to hide card_marquee2.
     */
    static final String PREMIUMS = "{\"success\":\"1\",\"message\":\"\",\"marquee1\":\"Rates open at 10\",\"marquee2\":\"\","
            + "\"gbadla\":\"500\",\"sbadla\":\"0\",\"gbadla_rtgs\":\"300\",\"sbadla_rtgs\":\"700\","
            + "\"g_rtgs_cap\":\"Gold RTGS\",\"goldcation\":\"Gold Retail\",\"s_rtgs_cap\":\"Silver RTGS\",\"silvercation\":\"Silver Retail\"}";

    MainActivity main;

    @Before
    public void setUp() {
        Harness.reset();
    }

    /**
     * Builds a mcxapi.php body with four rows. Only the gold row varies, with Bid and Ask 20 below
     * and above goldLtp, so rates(76500) gives Bid 76480 and Ask 76520.
     */
    static String rates(int goldLtp) {
        return "{\"rows\":["
                + "{\"symbol\":\"XAUUSD\",\"LTP\":\"2650.35\",\"Bid\":\"2650.10\",\"Ask\":\"2650.60\",\"High\":\"2662.80\",\"Low\":\"2641.15\"},"
                + "{\"symbol\":\"INRSpot\",\"LTP\":\"84.32\",\"Bid\":\"84.31\",\"Ask\":\"84.33\",\"High\":\"84.40\",\"Low\":\"84.25\"},"
                + "{\"symbol\":\"gold\",\"LTP\":\"" + goldLtp + "\",\"Bid\":\"" + (goldLtp - 20) + "\",\"Ask\":\"" + (goldLtp + 20)
                + "\",\"High\":\"76850\",\"Low\":\"76210\"},"
                + "{\"symbol\":\"silver\",\"LTP\":\"91200\",\"Bid\":\"91150\",\"Ask\":\"91250\",\"High\":\"91800\",\"Low\":\"90600\"}]}";
    }

    String text(int id) {
        return ((TextView) main.findViewById(id)).getText().toString();
    }

    /**
     * Counts the entries of Harness.log equal to "mcxapi.php", which tick compares before and
     * after advancing time.
     */
    int mcxapiFetches() {
        return Collections.frequency(Harness.log, "mcxapi.php");
    }

    // The host's part: HomeFragment asked for TheService.
    static void startService() {
        // create then startCommand(0, 1) runs the service's onCreate and onStartCommand with no
        // flags and start id 1.
        Robolectric.buildService(TheService.class).create().startCommand(0, 1);
    }

    // TheService's 2 s period: one fetch.
    void tick() {
        // The count is taken first and the wait ends only when it is exactly one higher, so each
        // tick means one fetch.
        int before = mcxapiFetches();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        await(() -> mcxapiFetches() == before + 1);
    }

    @Test
    public void serviceRatesShowAskPlusPremiumAndNaWhereThePremiumIsZero() {
        reply("mcx_badla.php", PREMIUMS);
        main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // The premiums request must carry action Get.
        assertEquals("Get", Harness.sent("mcx_badla.php").get("action"));
        // Waiting for the caption shows the premium reply has been applied before the visibility
        // and marquee checks run.
        await(() -> text(R.id.txt_g_rtgs).equals("Gold RTGS"));
        assertEquals(View.VISIBLE, main.findViewById(R.id.card_marquee1).getVisibility());
        assertEquals("Rates open at 10", text(R.id.txt_marquee1));
        assertEquals(View.GONE, main.findViewById(R.id.card_marquee2).getVisibility());
        assertEquals(View.VISIBLE, main.findViewById(R.id.linear_g_retail).getVisibility());
        assertEquals(View.GONE, main.findViewById(R.id.linear_s_retail).getVisibility());
        assertEquals("(300)", text(R.id.txt_gold_rtgs_badla));

        // The rates body is set before the service is started and ticked.
        reply("mcxapi.php", rates(76500));
        startService();
        tick();
        // Retail gold is Ask plus gbadla: 76520 + 500 = 77020. RTGS gold is 76520 + 300 = 76820,
        // and silver RTGS is Ask 91250 + 700 = 91950.
        await(() -> text(R.id.txt_gold_retail).equals("77020"));
        assertEquals("76820", text(R.id.txt_gold_rtgs));
        // sbadla is 0, so silver retail is expected as N/A rather than a figure.
        assertEquals("N/A", text(R.id.txt_sil_retail));
        assertEquals("91950", text(R.id.txt_sil_rtgs));
        assertEquals("2650.10", text(R.id.txt_gold_spot_bid));
        assertEquals("H 84.40", text(R.id.txt_inr_spot_h));
        // A second tick checks the service keeps fetching on its period after the first update.
        tick();
    }

    @Test
    public void ratesShowWhenThePremiumsAreRefused() {
        reply("mcx_badla.php", "{\"success\":\"0\",\"message\":\"Premiums are not set\",\"marquee1\":\"\",\"marquee2\":\"\"}");
        reply("mcxapi.php", rates(76500));
        main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // Refused premiums show the server's message in a dialog, but the rates still load.
        assertEquals("Premiums are not set", Harness.awaitDialog());
        // No service is started in this test, yet the gold figures from rates(76500) are expected:
        // Ask 76520 and Bid 76480.
        await(() -> text(R.id.txt_gold_ask).equals("76520"));
        assertEquals("76480", text(R.id.txt_gold_bid));
        assertEquals("L 76210", text(R.id.txt_gold_l));
        // With no premium, retail is N/A and linear_rate is hidden.
        assertEquals("N/A", text(R.id.txt_gold_retail));
        assertEquals(View.GONE, main.findViewById(R.id.linear_rate).getVisibility());
        assertEquals(View.GONE, main.findViewById(R.id.card_marquee1).getVisibility());
    }

    @Test
    public void aFallTurnsTheFiguresRedAndARiseGreen() {
        reply("mcx_badla.php", PREMIUMS);
        reply("mcxapi.php", rates(76500));
        main = Robolectric.buildActivity(MainActivity.class).setup().get();
        await(() -> text(R.id.txt_gold_ask).equals("76520"));

        // Gold falls by 100 from 76500, so the bid and retail text must turn #cc0000.
        reply("mcxapi.php", rates(76400));
        startService();
        tick();
        await(() -> text(R.id.txt_gold_ask).equals("76420"));
        assertEquals(Color.parseColor("#cc0000"), ((TextView) main.findViewById(R.id.txt_gold_bid)).getCurrentTextColor());
        assertEquals(Color.parseColor("#cc0000"), ((TextView) main.findViewById(R.id.txt_gold_retail)).getCurrentTextColor());

        // Gold then rises by 200 to 76600, and the same views must turn #106b21.
        reply("mcxapi.php", rates(76600));
        tick();
        await(() -> text(R.id.txt_gold_ask).equals("76620"));
        assertEquals(Color.parseColor("#106b21"), ((TextView) main.findViewById(R.id.txt_gold_bid)).getCurrentTextColor());
        assertEquals(Color.parseColor("#106b21"), ((TextView) main.findViewById(R.id.txt_gold_retail)).getCurrentTextColor());
    }

    @Test
    public void aLeftHomeScreenAndAStoppedServiceTakeNoMoreRates() throws Exception {
        // No replies are registered here. The test waits for a toast from startup before it leaves
        // home by opening brochures.
        main = Robolectric.buildActivity(MainActivity.class).setup().get();
        await(() -> ShadowToast.getLatestToast() != null);
        main.findViewById(R.id.brochures).performClick();
        reply("mcxapi.php", rates(76500));
        ServiceController<TheService> service = Robolectric.buildService(TheService.class).create().startCommand(0, 1);
        tick();
        // pause lets background work finish and runs posted main-looper tasks. MCX_GOLD must stay
        // unset because home is no longer shown.
        StudentTest.pause();
        assertEquals("", StudentTest.prefs().getString("MCX_GOLD", ""));

        int fetched = mcxapiFetches();
        service.destroy();
        // Six seconds covers three 2 s periods; after destroy, the fetch count must not grow.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(6));
        StudentTest.pause();
        assertEquals(fetched, mcxapiFetches());
    }
}
