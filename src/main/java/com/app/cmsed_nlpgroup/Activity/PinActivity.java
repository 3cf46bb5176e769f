/*
 * Verifies the one-time code sent to a mobile number that arrives in the launching intent. Verify
 * checks the entry locally, then VerifyOTP sends the number, the code and the stored FCM token.
 * When the success flag is "1", it saves the returned user id and name and replaces this screen
 * with MainActivity. Resend asks the server for a new code and shows its message. Both calls show
 * a modal progress dialog and report connection or HTTP failures with a toast.
 */
package com.app.cmsed_nlpgroup.Activity;

import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.app.cmsed_nlpgroup.Common.UserPreferences;
import com.app.cmsed_nlpgroup.MainActivity;
import com.app.cmsed_nlpgroup.Model.SuccessModel;
import com.app.cmsed_nlpgroup.R;
import com.app.cmsed_nlpgroup.retrofit.APIClient;
import com.app.cmsed_nlpgroup.retrofit.APInterface;
import com.google.android.material.textfield.TextInputEditText;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class PinActivity extends AppCompatActivity {
    TextInputEditText otp_edt;
    TextView mobile_num_txt, verify_btn,resend_otp;
    /**
     * Set from the "mobile" extra in onCreate and reused by both network calls.
     */
    String mobile="";
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_pin);
        otp_edt = (TextInputEditText) findViewById(R.id.otp_edt);
        mobile_num_txt = (TextView) findViewById(R.id.mobile_num_txt);
        verify_btn = (TextView) findViewById(R.id.verify_btn);
        resend_otp = (TextView) findViewById(R.id.resend_otp);
        mobile= getIntent().getStringExtra("mobile");
        mobile_num_txt.setText("OTP Send Successfully on "+mobile);
        verify_btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // This is a local check only: an empty entry gets one error and fewer than four
                // characters another. For example, "123" is rejected, while "1234" and "123456"
                // both go to the server, because there is no upper limit.
                if (otp_edt.getText().toString().isEmpty()) {
                    otp_edt.setError("Please enter OTP !");
                } else if (otp_edt.getText().toString().length() < 4) {
                    otp_edt.setError("Please enter valid otp !");
                }
                else {
                    VerifyOTP();
                }
            }
        });
        resend_otp.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                ResendOtp();
            }
        });
    }
    private void ResendOtp() {
        // The dialog is neither indeterminate nor cancelable, so the user cannot dismiss it; only
        // the callbacks close it.
        final ProgressDialog loading = ProgressDialog.show(this, "", "Please wait...", false, false);
        APInterface aPiInterface = APIClient.getApiClient().create(APInterface.class);
        Call<SuccessModel> resendOtp = aPiInterface.RESEND_OTP(mobile);
        resendOtp.enqueue(new Callback<SuccessModel>() {
            @Override
            public void onResponse(Call<SuccessModel> call, Response<SuccessModel> response) {
                loading.dismiss();
                // isSuccessful means an HTTP 2xx status. The body's own success flag is not
                // checked here, so whatever message the server returns is shown, good or bad.
                if (!response.isSuccessful()) {
                    Toast.makeText(PinActivity.this, "Network Error !", Toast.LENGTH_LONG).show();
                    return;
                }
                AlertDialog.Builder alertDialog = new AlertDialog.Builder(PinActivity.this);
                alertDialog.setTitle("");
                alertDialog.setMessage(response.body().getMessage());
                alertDialog.setPositiveButton("OK",
                        new DialogInterface.OnClickListener() {
                            public void onClick(DialogInterface dialog, int which) {
                                dialog.cancel();
                            }
                        });
                alertDialog.show();

            }

            @Override
            public void onFailure(Call<SuccessModel> call, Throwable t) {
                loading.dismiss();
                Toast.makeText(PinActivity.this, "Network Error !", Toast.LENGTH_LONG).show();
            }
        });
    }
    private void VerifyOTP() {
        final ProgressDialog loading = ProgressDialog.show(this, "", "Please wait...", false, false);
        APInterface aPiInterface = APIClient.getApiClient().create(APInterface.class);
        UserPreferences userPreferences=new UserPreferences(getApplicationContext());
        // The stored FCM token is sent as-is with the code, whatever value preferences currently
        // hold.
        String fcm_token=userPreferences.getKeyFcmToken();
        Call<SuccessModel> confirmOtp = aPiInterface.ConfirmOTP(mobile,otp_edt.getText().toString(),fcm_token);
        confirmOtp.enqueue(new Callback<SuccessModel>() {
            @Override
            public void onResponse(Call<SuccessModel> call, Response<SuccessModel> response) {
                loading.dismiss();
                if (response.isSuccessful()) {
                    // The server signals acceptance with the string "1". Any other value counts as
                    // a rejection and its message is shown.
                    if (response.body().getSuccess().equals("1")) {
                        // The session is stored before leaving, because ProfileActivity later
                        // reads this user id from preferences to request the profile.
                        userPreferences.setKeyUserId(response.body().getUserId());
                        userPreferences.setKeyUserName(response.body().getUsername());
                        Intent intent = new Intent(PinActivity.this, MainActivity.class);
                        startActivity(intent);
                        // finish removes the PIN screen, so pressing back in MainActivity does not
                        // return here.
                        finish();
                    } else {
                        AlertDialog.Builder alertDialog = new AlertDialog.Builder(PinActivity.this);
                        alertDialog.setTitle("");
                        alertDialog.setMessage(response.body().getMessage());
                        alertDialog.setPositiveButton("OK",
                                new DialogInterface.OnClickListener() {
                                    public void onClick(DialogInterface dialog, int which) {
                                        dialog.cancel();

                                    }
                                });
                        alertDialog.show();
                    }
                } else {
                    // A non-2xx reply gets the same toast as a connection failure. The entered
                    // code stays in place for a retry.
                    Toast.makeText(PinActivity.this, "Network Error !", Toast.LENGTH_LONG).show();
                }
            }

            @Override
            public void onFailure(Call<SuccessModel> call, Throwable t) {
                loading.dismiss();
                Toast.makeText(PinActivity.this, "Network Error !", Toast.LENGTH_LONG).show();
            }
        });
    }

}
