/*
 * Robolectric tests of the launch path. The package's launcher entry must be MainDashboard, and
 * clicking given views on it and on CourseActivity must start the named activities. Each click is
 * checked through Harness.awaitStarted, which also creates and resumes the started activity. A
 * crash in that activity's onCreate therefore fails the test too.
 */
package com.app.cmsed_nlpgroup;

import static org.junit.Assert.assertEquals;
import android.app.Activity;
import android.content.Intent;

import com.app.cmsed_nlpgroup.Activity.CourseActivity;
import com.app.cmsed_nlpgroup.Activity.HospitalActivity;
import com.app.cmsed_nlpgroup.Activity.LoginActivity;
import com.app.cmsed_nlpgroup.Activity.MainDashboard;
import com.app.cmsed_nlpgroup.Activity.bams;
import com.app.cmsed_nlpgroup.Activity.bhms;
import com.app.cmsed_nlpgroup.Activity.bnys;
import com.app.cmsed_nlpgroup.Activity.cmsed;
import com.app.cmsed_nlpgroup.Activity.dnys;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class DashboardTest {

    @Test
    public void launcherOpensDashboardWhoseEntriesOpenTheirScreens() {
        Intent launch = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
                .setPackage("com.app.cmsed_nlpgroup");
        // get(0) takes the first activity that answers a launcher intent for this package.
        String launcher = org.robolectric.RuntimeEnvironment.getApplication().getPackageManager()
                .queryIntentActivities(launch, 0).get(0).activityInfo.name;
        assertEquals(MainDashboard.class.getName(), launcher);

        MainDashboard dashboard = Robolectric.buildActivity(MainDashboard.class, launch).setup().get();
        assertEquals(LoginActivity.class, opened(dashboard, R.id.ll_student));
        assertEquals(CourseActivity.class, opened(dashboard, R.id.card_course));
        assertEquals(HospitalActivity.class, opened(dashboard, R.id.hospitalview));
    }

    @Test
    public void courseCardsOpenTheirCourses() {
        CourseActivity courses = Robolectric.buildActivity(CourseActivity.class).setup().get();
        assertEquals(cmsed.class, opened(courses, R.id.cmsedtext_view));
        assertEquals(bams.class, opened(courses, R.id.bamstext_view));
        assertEquals(bnys.class, opened(courses, R.id.bnystext_view));
        assertEquals(dnys.class, opened(courses, R.id.dnystext_view));
        assertEquals(bhms.class, opened(courses, R.id.bhmsstext_view));
    }

    /**
     * Clicks the view with that id and returns the class of the next started activity. Each call
     * consumes one start, so successive calls on one activity check their own clicks in turn.
     */
    static Class<?> opened(Activity activity, int id) {
        activity.findViewById(id).performClick();
        return Harness.awaitStarted(activity).getClass();
    }
}
