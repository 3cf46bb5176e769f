/*
 * Covers login, registration and OTP confirmation against canned Harness replies. The helpers
 * prefs, type and pause are shared with the other test classes. prefs is the MyPref store the
 * screens save the student into, type fills an EditText, and pause lets background requests finish
 * before the main looper runs. Each test checks one of three things: field errors with no request
 * logged, the exact form sent to an endpoint, or what follows a reply. That can be a dialog with
 * the server's message, a Network Error toast, or the next screen with the student saved.
 */
package com.app.cmsed_nlpgroup;

import static com.app.cmsed_nlpgroup.Harness.awaitDialog;
import static com.app.cmsed_nlpgroup.Harness.awaitStarted;
import static com.app.cmsed_nlpgroup.Harness.reply;
import static com.app.cmsed_nlpgroup.Harness.sent;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Looper;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TextView;

import com.app.cmsed_nlpgroup.Activity.LoginActivity;
import com.app.cmsed_nlpgroup.Activity.PinActivity;
import com.app.cmsed_nlpgroup.Activity.RegisterActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.Map;

@RunWith(RobolectricTestRunner.class)
public class StudentTest {
    /**
     * Success reply shared by the login and OTP tests. Its userId, username and mobile are
     * expected to be saved in MyPref.
     */
    static final String LOGGED_IN = "{\"success\":\"1\",\"userId\":\"7\",\"username\":\"Asha\",\"mobile\":\"9876500001\"}";

    @Before
    public void setUp() {
        Harness.reset();
    }

    static SharedPreferences prefs() {
        // The private MyPref file the app screens use. Tests seed the fcm token, username or
        // category here and read back what a screen saved.
        return RuntimeEnvironment.getApplication().getSharedPreferences("MyPref", Context.MODE_PRIVATE);
    }

    static void type(Activity activity, int id, String text) {
        ((EditText) activity.findViewById(id)).setText(text);
    }

    /**
     * The real sleep gives background threads time to deliver, then idle runs what they posted to
     * the paused main looper. Checks of an empty log or an unchanged count rely on this wait.
     */
    static void pause() throws InterruptedException {
        Thread.sleep(300);
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void loginAsksForEmptyFieldsAndOffersRegistration() throws Exception {
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        login.findViewById(R.id.login_btn).performClick();
        // With both fields empty, only the mobile error is expected on the first click.
        assertEquals("Please enter mobile number !", ((EditText) login.findViewById(R.id.txt_mobile)).getError().toString());
        type(login, R.id.txt_mobile, "9876500001");
        login.findViewById(R.id.login_btn).performClick();
        assertEquals("Please enter password !", ((EditText) login.findViewById(R.id.txt_password)).getError().toString());
        pause();
        // Neither failed attempt may reach the network, so the log stays empty.
        assertTrue(Harness.log.isEmpty());

        login.findViewById(R.id.sign_up_btn).performClick();
        assertTrue(awaitStarted(login) instanceof RegisterActivity);
    }

    @Test
    public void loginKeepsTheStudentAndOpensTheStudentHome() {
        // The stored fcm_token is what login sends as fcmid.
        prefs().edit().putString("fcm_token", "token-1").apply();
        reply("login.php", LOGGED_IN);
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        type(login, R.id.txt_mobile, "9876500001");
        type(login, R.id.txt_password, "secret");
        login.findViewById(R.id.login_btn).performClick();

        Map<String, String> form = sent("login.php");
        assertEquals("9876500001", form.get("mobile"));
        assertEquals("secret", form.get("password"));
        assertEquals("token-1", form.get("fcmid"));
        assertTrue(awaitStarted(login) instanceof MainActivity);
        // On success, the login screen finishes as it starts MainActivity.
        assertTrue(login.isFinishing());
        assertEquals("7", prefs().getString("userId", ""));
        assertEquals("Asha", prefs().getString("username", ""));
        assertEquals("9876500001", prefs().getString("mobile", ""));
    }

    @Test
    public void loginShowsTheServersRefusalAndANetworkError() {
        reply("login.php", "{\"success\":\"0\",\"message\":\"Invalid mobile number or password\"}");
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        type(login, R.id.txt_mobile, "9876500001");
        type(login, R.id.txt_password, "wrong");
        login.findViewById(R.id.login_btn).performClick();
        assertEquals("Invalid mobile number or password", awaitDialog());
        // A refusal keeps the login screen open.
        assertFalse(login.isFinishing());

        // After reset, the same click is expected to end in the Network Error toast and leave
        // userId unset.
        Harness.reset();
        login.findViewById(R.id.login_btn).performClick();
        Harness.await(() -> "Network Error !".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("", prefs().getString("userId", ""));
    }

    @Test
    public void registrationSendsEveryFieldAndOpensTheOtpScreen() {
        prefs().edit().putString("fcm_token", "token-2").apply();
        reply("register.php", "{\"success\":\"1\",\"message\":\"OTP sent\"}");
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), RegisterActivity.class).putExtra("mobile", "9876500001");
        RegisterActivity register = Robolectric.buildActivity(RegisterActivity.class, intent).setup().get();
        // The mobile passed in the intent extra prefills the form.
        assertEquals("9876500001", ((EditText) register.findViewById(R.id.txt_mobile)).getText().toString());
        // ids and fields are parallel arrays: the view at index i holds the form field at index i.
        // Each view is typed as v- plus its field name.
        int[] ids = {R.id.txt_username, R.id.txt_dob, R.id.txt_fathername, R.id.txt_qualification, R.id.txt_passing,
                R.id.txt_address, R.id.txt_city, R.id.txt_pincode, R.id.txt_state, R.id.txt_email, R.id.txt_password,
                R.id.txt_amount, R.id.txt_remark};
        String[] fields = {"username", "dob", "fathername", "qualification", "passing", "address", "city", "pincode",
                "state", "email", "password", "amount", "remark"};
        for (int i = 0; i < ids.length; i++) {
            type(register, ids[i], "v-" + fields[i]);
        }
        ((Spinner) register.findViewById(R.id.spinner_gender)).setSelection(1);
        ((Spinner) register.findViewById(R.id.spinner_session)).setSelection(2);
        ((Spinner) register.findViewById(R.id.spinner_item)).setSelection(4);
        // Spinner positions 1, 2 and 4 are expected to send Female, 2027-2028 and BHMS as gender,
        // session and centertype.
        register.findViewById(R.id.register_btn).performClick();

        Map<String, String> form = sent("register.php");
        for (String field : fields) {
            assertEquals("v-" + field, form.get(field));
        }
        assertEquals("9876500001", form.get("mobile"));
        assertEquals("Female", form.get("gender"));
        assertEquals("2027-2028", form.get("session"));
        assertEquals("BHMS", form.get("centertype"));
        assertEquals("token-2", form.get("fcmid"));
        Activity pin = awaitStarted(register);
        assertTrue(pin instanceof PinActivity);
        // The OTP screen shows the mobile it was handed.
        assertEquals("OTP Send Successfully on 9876500001", ((TextView) pin.findViewById(R.id.mobile_num_txt)).getText().toString());
    }

    @Test
    public void registrationShowsTheServersRefusal() {
        reply("register.php", "{\"success\":\"0\",\"message\":\"Mobile number already registered\"}");
        RegisterActivity register = Robolectric.buildActivity(RegisterActivity.class).setup().get();
        // Nothing is typed, yet the click is expected to reach register.php and show its refusal,
        // with no next screen.
        register.findViewById(R.id.register_btn).performClick();
        assertEquals("Mobile number already registered", awaitDialog());
        assertNull(shadowOf(register).getNextStartedActivity());
    }

    /**
     * Opens the OTP screen for mobile 9876500001, the number the pin_confirm.php and resendotp.php
     * checks expect.
     */
    static PinActivity pin() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), PinActivity.class).putExtra("mobile", "9876500001");
        return Robolectric.buildActivity(PinActivity.class, intent).setup().get();
    }

    @Test
    public void otpMustBeFourDigitsBeforeItIsSent() throws Exception {
        PinActivity pin = pin();
        pin.findViewById(R.id.verify_btn).performClick();
        assertEquals("Please enter OTP !", ((EditText) pin.findViewById(R.id.otp_edt)).getError().toString());
        type(pin, R.id.otp_edt, "123");
        pin.findViewById(R.id.verify_btn).performClick();
        // Three digits fail the four-digit check, and neither attempt sends a request.
        assertEquals("Please enter valid otp !", ((EditText) pin.findViewById(R.id.otp_edt)).getError().toString());
        pause();
        assertTrue(Harness.log.isEmpty());
    }

    @Test
    public void rightOtpKeepsTheStudentAndWrongOneShowsTheMessage() {
        reply("pin_confirm.php", "{\"success\":\"0\",\"message\":\"Invalid OTP\"}");
        PinActivity pin = pin();
        type(pin, R.id.otp_edt, "1111");
        pin.findViewById(R.id.verify_btn).performClick();
        assertEquals("Invalid OTP", awaitDialog());

        reply("pin_confirm.php", LOGGED_IN);
        type(pin, R.id.otp_edt, "4821");
        pin.findViewById(R.id.verify_btn).performClick();
        // Waiting until the received otp is 4821 ensures the second request, not the refused 1111
        // one, is the one checked.
        Harness.await(() -> "4821".equals(Harness.received.get("pin_confirm.php").get("otp")));
        assertEquals("9876500001", Harness.received.get("pin_confirm.php").get("mobile"));
        assertTrue(awaitStarted(pin) instanceof MainActivity);
        assertEquals("7", prefs().getString("userId", ""));
        assertEquals("Asha", prefs().getString("username", ""));
    }

    @Test
    public void resendShowsTheServersMessageAndStaysForTheNewOtp() throws Exception {
        reply("resendotp.php", "{\"success\":\"1\",\"message\":\"OTP sent again to 9876500001\"}");
        PinActivity pin = pin();
        pin.findViewById(R.id.resend_otp).performClick();
        assertEquals("9876500001", sent("resendotp.php").get("mobile"));
        assertEquals("OTP sent again to 9876500001", awaitDialog());
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // Pressing the dialog's positive button must leave the screen in place, with nothing
        // started and no finish.
        pause();
        assertNull(shadowOf(pin).getNextStartedActivity());
        assertFalse(pin.isFinishing());

        // A 500 status gives the Network Error toast even though the body holds a message.
        reply("resendotp.php", 500, "{\"success\":\"0\",\"message\":\"Server error\"}");
        pin.findViewById(R.id.resend_otp).performClick();
        Harness.await(() -> "Network Error !".equals(ShadowToast.getTextOfLatestToast()));
    }
}
