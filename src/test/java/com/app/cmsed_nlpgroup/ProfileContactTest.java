/*
 * Tests the student profile screen and the contact-us screens against canned Harness replies.
 * ProfileActivity sends the stored userId to profile_list.php, then either shows a refusal in a
 * dialog or fills its views from the reply and MyPref. contact() opens the contact tab with the
 * CONTACT record and waits for it to render. The other tests reuse it to check the shown numbers
 * and hidden rows, the dial and link intents, and the admin-only edit screen that posts its form
 * to insert_contactus.php.
 */
package com.app.cmsed_nlpgroup;

import static com.app.cmsed_nlpgroup.Harness.await;
import static com.app.cmsed_nlpgroup.Harness.awaitDialog;
import static com.app.cmsed_nlpgroup.Harness.reply;
import static com.app.cmsed_nlpgroup.Harness.sent;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.app.cmsed_nlpgroup.Activity.AddContactus;
import com.app.cmsed_nlpgroup.Activity.ProfileActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.Map;

@RunWith(RobolectricTestRunner.class)
public class ProfileContactTest {
    /**
     * Contact record with head4, contact4 and insta empty. The tests expect this to hide one row
     * and to make the Instagram button start nothing.
     */
    static final String CONTACT = "{\"success\":\"1\",\"comname\":\"CMSED NLP Group\",\"mobile\":\"0522-400000\","
            + "\"email\":\"info@college.example\",\"head1\":\"Admission Office\",\"contact1\":\"0522-400001\","
            + "\"head2\":\"Examination Cell\",\"contact2\":\"0522-400002\",\"head3\":\"Hostel\",\"contact3\":\"0522-400003\","
            + "\"head4\":\"\",\"contact4\":\"\",\"address\":\"Ring Road\",\"address1\":\"Lucknow\","
            + "\"fb\":\"https://facebook.example/cmsed\",\"insta\":\"\",\"twitter\":\"https://twitter.example/cmsed\"}";

    @Before
    public void setUp() {
        Harness.reset();
    }

    static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    @Test
    public void profileShowsTheStoredStudentOrTheServersMessage() {
        // The profile reads userId and mobile from MyPref. The mobile shown later comes from here,
        // as the reply carries none.
        StudentTest.prefs().edit().putString("userId", "7").putString("mobile", "9876500001").apply();
        reply("profile_list.php", "{\"success\":\"0\",\"message\":\"Profile not found\"}");
        Robolectric.buildActivity(ProfileActivity.class).setup();
        assertEquals("Profile not found", awaitDialog());

        reply("profile_list.php", "{\"success\":\"1\",\"student_name\":\"Asha\",\"city\":\"Pune\",\"email\":\"a@b.in\","
                + "\"course\":\"BAMS\",\"dob\":\"2004-05-06\",\"address\":\"MG Road\",\"pincode\":\"411001\","
                + "\"qualificaiton\":\"12th\",\"passing_year\":\"2022\",\"img\":\"\"}");
        final ProfileActivity profile = Robolectric.buildActivity(ProfileActivity.class).setup().get();
        // The stored userId goes out under the lowercase key userid.
        assertEquals("7", sent("profile_list.php").get("userid"));
        await(() -> text(profile, R.id.txt_username).equals("Asha"));
        assertEquals("9876500001", text(profile, R.id.mobile_edt));
        assertEquals("BAMS", text(profile, R.id.txt_course));
        assertEquals("2004-05-06", text(profile, R.id.txt_dob));
        assertEquals("12th", text(profile, R.id.txt_quali));
        assertEquals("2022", text(profile, R.id.txt_passing));
        assertEquals("411001", text(profile, R.id.txt_pincode));
    }

    /**
     * Registers the CONTACT reply before opening the contact tab, then waits until the first head
     * is shown so callers read filled views.
     */
    static MainActivity contact() {
        reply("get_contactus.php", CONTACT);
        final MainActivity main = ListsTest.open(R.id.contact);
        await(() -> text(main, R.id.txt_idesc).equals("Admission Office"));
        return main;
    }

    @Test
    public void contactUsShowsTheRecordAndHidesAnEmptyHead() {
        MainActivity main = contact();
        assertEquals("0522-400001", text(main, R.id.txt_number1));
        assertEquals("Examination Cell", text(main, R.id.txt_idesc1));
        // The second and third contacts are expected in txt_number4 and txt_number5.
        assertEquals("0522-400002", text(main, R.id.txt_number4));
        assertEquals("0522-400003", text(main, R.id.txt_number5));
        assertEquals("Ring Road", text(main, R.id.txt_address));
        assertEquals("Lucknow", text(main, R.id.txt_branch));
        assertEquals(View.VISIBLE, main.findViewById(R.id.linearLayout3).getVisibility());
        // Empty head4 hides linearLayout4. left_item, the edit entry, stays hidden without the
        // Admin category.
        assertEquals(View.GONE, main.findViewById(R.id.linearLayout4).getVisibility());
        assertEquals(View.GONE, main.findViewById(R.id.left_item).getVisibility());
    }

    @Test
    public void aNumberOpensTheDialerAndASocialButtonItsLink() {
        MainActivity main = contact();
        // A number tap opens the dialer with a tel: URI of the shown text, not a direct call.
        main.findViewById(R.id.txt_number4).performClick();
        Intent dial = shadowOf(main).getNextStartedActivity();
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        assertEquals("tel:0522-400002", dial.getDataString());

        main.findViewById(R.id.btn_twitter).performClick();
        Intent link = shadowOf(main).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, link.getAction());
        assertEquals("https://twitter.example/cmsed", link.getDataString());
        // insta is empty in CONTACT, so its button must start no activity.
        main.findViewById(R.id.btn_insta).performClick();
        assertEquals(null, shadowOf(main).getNextStartedActivity());
    }

    @Test
    public void anAdminEditsContactUs() {
        // The Admin category in MyPref is what shows left_item.
        StudentTest.prefs().edit().putString("category", "Admin").apply();
        MainActivity main = contact();
        assertEquals(View.VISIBLE, main.findViewById(R.id.left_item).getVisibility());
        main.findViewById(R.id.left_item).performClick();
        final Activity edit = Harness.awaitStarted(main);
        assertTrue(edit instanceof AddContactus);
        // The edit screen is expected to be filled from the same contact record it opens on.
        await(() -> text(edit, R.id.txt_fname).equals("CMSED NLP Group"));
        assertEquals("0522-400000", text(edit, R.id.txt_mobile));
        assertEquals("Examination Cell", text(edit, R.id.txt_head2));
        assertEquals("0522-400002", text(edit, R.id.txt_mobile2));

        // Only head1 and mobile1 are changed. The checks below confirm the untouched fields are
        // posted with their prefilled values, under the form names fname and mobileN rather than
        // the reply's comname and contactN.
        reply("insert_contactus.php", "{\"success\":\"1\",\"message\":\"Contact us updated\"}");
        ((EditText) edit.findViewById(R.id.txt_head1)).setText("Principal");
        ((EditText) edit.findViewById(R.id.txt_mobile1)).setText("0522-400100");
        edit.findViewById(R.id.btn_save).performClick();
        Map<String, String> form = sent("insert_contactus.php");
        assertEquals("Principal", form.get("head1"));
        assertEquals("0522-400100", form.get("mobile1"));
        assertEquals("CMSED NLP Group", form.get("fname"));
        assertEquals("0522-400000", form.get("mobile"));
        assertEquals("0522-400002", form.get("mobile2"));
        assertEquals("Examination Cell", form.get("head2"));
        assertEquals("Ring Road", form.get("address"));
        assertEquals("Contact us updated", awaitDialog());
    }
}
