/*
 * Feeds intents to MyFirebaseMessagingService through Robolectric's service controller and checks
 * the results. A title and body give one posted notification on CHANNEL_ONE_ID whose tap intent,
 * launched into MainActivity, opens the notice board. A token extra becomes the fcmid that the
 * next login sends.
 */
package com.app.cmsed_nlpgroup;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;

import com.app.cmsed_nlpgroup.Activity.LoginActivity;
import com.app.cmsed_nlpgroup.service.MyFirebaseMessagingService;
import com.app.cmsed_nlpgroup.service.NotificationHelper;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class PushTest {

    @Before
    public void setUp() {
        Harness.reset();
    }

    @Test
    public void aMessagePostsANotificationWhoseTapOpensTheNoticeBoard() {
        Intent message = new Intent().putExtra("title", "Exams").putExtra("body", "Exams start on Monday");
        Robolectric.buildService(MyFirebaseMessagingService.class, message).create().startCommand(0, 1);

        NotificationManager manager = (NotificationManager) RuntimeEnvironment.getApplication()
                .getSystemService(Context.NOTIFICATION_SERVICE);
        List<Notification> posted = shadowOf(manager).getAllNotifications();
        // Exactly one notification must be posted for one message.
        assertEquals(1, posted.size());
        Notification notification = posted.get(0);
        assertEquals(NotificationHelper.CHANNEL_ONE_ID, notification.getChannelId());
        assertEquals("Exams", notification.extras.getString(Notification.EXTRA_TITLE));
        assertEquals("Exams start on Monday", notification.extras.getString(Notification.EXTRA_TEXT));

        // The PendingIntent's saved intent is replayed as MainActivity's launch intent. The notice
        // board activity is named in full because android.app.Notification is imported.
        Intent tap = shadowOf(notification.contentIntent).getSavedIntent();
        MainActivity main = Robolectric.buildActivity(MainActivity.class, tap).setup().get();
        assertTrue(Harness.awaitStarted(main) instanceof com.app.cmsed_nlpgroup.Activity.Notification);
    }

    @Test
    public void aNewTokenIsTheFcmidOfTheNextLogin() {
        Intent token = new Intent().putExtra("token", "push-token-9");
        Robolectric.buildService(MyFirebaseMessagingService.class, token).create().startCommand(0, 1);

        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        StudentTest.type(login, R.id.txt_mobile, "9876500001");
        StudentTest.type(login, R.id.txt_password, "secret");
        // No login reply is registered; only the sent form is checked.
        login.findViewById(R.id.login_btn).performClick();
        assertEquals("push-token-9", Harness.sent("login.php").get("fcmid"));
    }
}
