/*
 * Robolectric tests of the list screens against Harness. Each test registers an endpoint's JSON,
 * opens the screen, and checks the form the screen sent and the rows its adapter builds. The tests
 * also check the toasts for empty lists, dropped connections and error statuses. One test drives
 * TouchImageView with synthetic multi-touch events to check pinch zoom and panning.
 */
package com.app.cmsed_nlpgroup;

import static com.app.cmsed_nlpgroup.Harness.await;
import static com.app.cmsed_nlpgroup.Harness.reply;
import static com.app.cmsed_nlpgroup.Harness.sent;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Matrix;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.GridView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.app.cmsed_nlpgroup.Activity.Notification;
import com.app.cmsed_nlpgroup.ZoomImageActivity.ImagezoomActivity;
import com.app.cmsed_nlpgroup.ZoomImageActivity.TouchImageView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.util.Map;

@RunWith(RobolectricTestRunner.class)
public class ListsTest {
    /**
     * Two entries under the key "Noticboard", used as the reply for both the alerts and the notice
     * board. The tests read rows back by position.
     */
    static final String NOTICES = "{\"Noticboard\":[{\"Id\":\"1\",\"Date\":\"2026-12-01\",\"Description\":\"Fees are due\"},"
            + "{\"Id\":\"2\",\"Date\":\"2026-12-03\",\"Description\":\"Exams on Monday\"}]}";

    @Before
    public void setUp() {
        // Clears replies and records, so each test starts with every endpoint dropping its
        // connection.
        Harness.reset();
    }

    // MainActivity with the bottom item of that id chosen.
    static MainActivity open(int item) {
        // setup creates and resumes the activity, which loads the home fragment first. The click
        // then selects the bottom item whose view carries that id, and idling commits the fragment
        // swap.
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        main.findViewById(item).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        return main;
    }

    static String text(View row, int id) {
        return ((TextView) row.findViewById(id)).getText().toString();
    }

    // The row that the list's adapter makes for the position.
    static View row(RecyclerView list, int position) {
        // Makes and binds one row directly with view type 0, so the check doesn't depend on the
        // list being measured or laid out.
        RecyclerView.ViewHolder holder = list.getAdapter().createViewHolder(list, 0);
        list.getAdapter().bindViewHolder(holder, position);
        return holder.itemView;
    }

    @Test
    public void brochuresFillTheGridAndATapOpensTheImage() {
        // The image URL points at the mock server, which has no reply for it; only the URL handed
        // on is checked.
        String url = Harness.server.url("/images/1.png").toString();
        reply("getbrochures.php", "{\"item\":[{\"brochuresid\":\"1\",\"name\":\"Prospectus\",\"imgurl\":\"" + url + "\"},"
                + "{\"brochuresid\":\"2\",\"name\":\"Fees\",\"imgurl\":\"" + url + "\"}]}");
        MainActivity main = open(R.id.brochures);
        assertEquals("0", sent("getbrochures.php").get("category"));
        final GridView grid = (GridView) main.findViewById(R.id.list);
        await(() -> grid.getAdapter().getCount() == 2);
        View first = grid.getAdapter().getView(0, null, grid);
        assertEquals("Prospectus", text(first, R.id.txt_idesc));

        // A click at position 0 must start ImagezoomActivity with that item's URL under the extra
        // "designno". The start is read from the application's queue.
        grid.performItemClick(first, 0, 0);
        Intent zoom = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(ImagezoomActivity.class.getName(), zoom.getComponent().getClassName());
        assertEquals(url, zoom.getStringExtra("designno"));
    }

    @Test
    public void anEmptyBrochureListSaysNoRecordFound() {
        reply("getbrochures.php", "{\"item\":[]}");
        open(R.id.brochures);
        // An empty item array must produce the "No Record Found" toast.
        await(() -> "No Record Found".equals(ShadowToast.getTextOfLatestToast()));
    }

    /**
     * xy holds one x,y pair per pointer, and pointer ids run 0, 1 and so on. Example: touch(v,
     * ACTION_MOVE, 100, 240, 380, 240) sends two pointers 280 px apart. Both event times are now,
     * and the 20 ms sleep makes the next event later.
     */
    static void touch(View view, int action, float... xy) {
        int count = xy.length / 2;
        MotionEvent.PointerProperties[] properties = new MotionEvent.PointerProperties[count];
        MotionEvent.PointerCoords[] coords = new MotionEvent.PointerCoords[count];
        for (int i = 0; i < count; i++) {
            properties[i] = new MotionEvent.PointerProperties();
            properties[i].id = i;
            coords[i] = new MotionEvent.PointerCoords();
            coords[i].x = xy[2 * i];
            coords[i].y = xy[2 * i + 1];
        }
        long now = SystemClock.uptimeMillis();
        // After the pointer arrays come meta state and button state 0, x and y precision 1, then
        // zero device id, edge flags, source and flags.
        view.dispatchTouchEvent(MotionEvent.obtain(now, now, action, count, properties, coords, 0, 0, 1, 1, 0, 0, 0, 0));
        SystemClock.sleep(20);
    }

    static float[] matrix(TouchImageView view) {
        float[] values = new float[9];
        view.getImageMatrix().getValues(values);
        return values;
    }

    @Test
    public void aPinchZoomsUpToTheMaximumAndADragThenPans() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ImagezoomActivity.class).putExtra("designno", "");
        Activity zoom = Robolectric.buildActivity(ImagezoomActivity.class, intent).setup().get();
        TouchImageView image = (TouchImageView) zoom.findViewById(R.id.myimage);
        image.layout(0, 0, 480, 480);
        // Scale after layout at 480 by 480, the base the zoom check is measured against.
        float fitted = matrix(image)[Matrix.MSCALE_X];

        // Pointer index 1 in the action's index bits marks the second finger going down or up.
        int pointer2Down = MotionEvent.ACTION_POINTER_DOWN | (1 << MotionEvent.ACTION_POINTER_INDEX_SHIFT);
        int pointer2Up = MotionEvent.ACTION_POINTER_UP | (1 << MotionEvent.ACTION_POINTER_INDEX_SHIFT);
        touch(image, MotionEvent.ACTION_DOWN, 200, 240);
        touch(image, pointer2Down, 200, 240, 280, 240);
        // The fingers start 80 px apart (200 and 280) and spread to 2080 px (-800 and 1280), a
        // 26-fold span. The scale must still end at exactly four times the fitted one.
        for (int spread = 100; spread <= 1000; spread += 100) {
            touch(image, MotionEvent.ACTION_MOVE, 200 - spread, 240, 280 + spread, 240);
        }
        touch(image, pointer2Up, -800, 240, 1080, 240);
        touch(image, MotionEvent.ACTION_UP, -800, 240);
        assertEquals(4f * fitted, matrix(image)[Matrix.MSCALE_X], 0.01f);

        float x = matrix(image)[Matrix.MTRANS_X];
        // A one-finger drag of 50 px right and 20 px down must raise the x translation by exactly
        // 50.
        touch(image, MotionEvent.ACTION_DOWN, 100, 100);
        touch(image, MotionEvent.ACTION_MOVE, 150, 120);
        touch(image, MotionEvent.ACTION_UP, 150, 120);
        assertEquals(x + 50, matrix(image)[Matrix.MTRANS_X], 0.01f);
    }

    @Test
    public void messagesListTheAlertsForTheStoredStudent() {
        // Stores the mobile and category that the alerts request is expected to carry.
        StudentTest.prefs().edit().putString("mobile", "9876500001").putString("category", "Student").apply();
        reply("get_alerts.php", NOTICES);
        MainActivity main = open(R.id.message);
        Map<String, String> form = sent("get_alerts.php");
        assertEquals("9876500001", form.get("mobile"));
        assertEquals("Student", form.get("category"));
        assertEquals("0", form.get("rating"));
        final RecyclerView list = (RecyclerView) main.findViewById(R.id.recycle);
        // The adapter is set only after the reply is parsed, so its appearance marks that the
        // response was handled.
        await(() -> list.getAdapter() != null);
        assertEquals(2, list.getAdapter().getItemCount());
        assertEquals("2026-12-03", text(row(list, 1), R.id.txt_date));
        assertEquals("Exams on Monday", text(row(list, 1), R.id.txt_msg));
    }

    @Test
    public void noticeBoardListsTheNotices() {
        reply("noticboard.php", NOTICES);
        Notification board = Robolectric.buildActivity(Notification.class).setup().get();
        // Only the presence of category is checked, not its value.
        assertTrue(sent("noticboard.php").containsKey("category"));
        final RecyclerView list = (RecyclerView) board.findViewById(R.id.recycle);
        await(() -> list.getAdapter() != null);
        assertEquals("2026-12-01", text(row(list, 0), R.id.txt_date));
        assertEquals("Fees are due", text(row(list, 0), R.id.txt_msg));
    }

    @Test
    public void aFailedCallOrAnErrorStatusSaysNetworkIssues() {
        // No replies are registered here, so each request meets a dropped connection and must end
        // in the "Network Issues" toast.
        open(R.id.message);
        await(() -> "Network Issues".equals(ShadowToast.getTextOfLatestToast()));
        // Clearing the toast record makes each wait need a new toast rather than the previous one.
        ShadowToast.reset();
        Robolectric.buildActivity(Notification.class).setup();
        await(() -> "Network Issues".equals(ShadowToast.getTextOfLatestToast()));

        ShadowToast.reset();
        // A 500 status with a JSON body must give the same toast as a dropped connection.
        reply("get_alerts.php", 500, "{\"success\":\"0\",\"message\":\"Server error\"}");
        open(R.id.message);
        await(() -> "Network Issues".equals(ShadowToast.getTextOfLatestToast()));
        ShadowToast.reset();
        reply("noticboard.php", 500, "{\"success\":\"0\",\"message\":\"Server error\"}");
        Robolectric.buildActivity(Notification.class).setup();
        await(() -> "Network Issues".equals(ShadowToast.getTextOfLatestToast()));
    }
}
