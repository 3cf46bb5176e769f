/*
 * Checks MainActivity's navigation under Robolectric. The bottom items swap the fragment held in
 * R.id.main_fragment, and the drawer header, the drawer menu and a notification-tap intent each
 * start the expected activity.
 */
package com.app.cmsed_nlpgroup;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.widget.TextView;

import com.app.cmsed_nlpgroup.Activity.Notification;
import com.app.cmsed_nlpgroup.Activity.ProfileActivity;
import com.app.cmsed_nlpgroup.Fragment.ContactFragment;
import com.app.cmsed_nlpgroup.Fragment.HomeFragment;
import com.app.cmsed_nlpgroup.Fragment.JwelleryFragment;
import com.app.cmsed_nlpgroup.Fragment.MessageFragment;
import com.google.android.material.navigation.NavigationView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    @Before
    public void setUp() {
        Harness.reset();
    }

    /**
     * Clicks a bottom item, idles the main looper so the fragment transaction commits, then
     * returns the class now in main_fragment. Reading before the idle could still give the old
     * fragment.
     */
    static Class<?> shown(MainActivity main, int item) {
        main.findViewById(item).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        return main.getSupportFragmentManager().findFragmentById(R.id.main_fragment).getClass();
    }

    @Test
    public void eachBottomItemShowsItsFragment() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // Home is the fragment shown right after setup.
        assertEquals(HomeFragment.class, main.getSupportFragmentManager().findFragmentById(R.id.main_fragment).getClass());
        assertEquals(JwelleryFragment.class, shown(main, R.id.brochures));
        assertEquals(MessageFragment.class, shown(main, R.id.message));
        assertEquals(ContactFragment.class, shown(main, R.id.contact));
        assertEquals(HomeFragment.class, shown(main, R.id.home));
    }

    @Test
    public void theDrawerOpensProfileAndNoticeBoardAsDoesANotificationsTap() {
        // The drawer header name comes from the username stored in MyPref before launch.
        StudentTest.prefs().edit().putString("username", "Asha").apply();
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        NavigationView nv = (NavigationView) main.findViewById(R.id.nv);
        assertEquals("Asha", ((TextView) nv.getHeaderView(0).findViewById(R.id.txt_username)).getText().toString());
        nv.getHeaderView(0).findViewById(R.id.txt_profile).performClick();
        assertTrue(Harness.awaitStarted(main) instanceof ProfileActivity);
        nv.getMenu().performIdentifierAction(R.id.nav_notice, 0);
        assertTrue(Harness.awaitStarted(main) instanceof Notification);

        // An intent carrying activity=notification, as a notification tap sends, must open the
        // notice board on launch.
        Intent tap = new Intent(RuntimeEnvironment.getApplication(), MainActivity.class).putExtra("activity", "notification");
        ActivityController<MainActivity> fromTap = Robolectric.buildActivity(MainActivity.class, tap).setup();
        assertTrue(Harness.awaitStarted(fromTap.get()) instanceof Notification);
        // After recreate, the same intent must not start the notice board again; the idle followed
        // by the null check confirms nothing new was started.
        fromTap.recreate();
        shadowOf(Looper.getMainLooper()).idle();
        assertNull(shadowOf(fromTap.get()).getNextStartedActivity());
    }
}
