/*
 * Login screen: the button checks that mobile and password are filled, then posts both with the
 * stored push token through Retrofit behind a progress dialog. When the body's success is "1", it
 * stores the returned id and name and the typed mobile in UserPreferences, opens MainActivity and
 * finishes. Any other success value shows the server's message. An error status or a failed call
 * shows a "Network Error !" toast. The sign-up button opens RegisterActivity.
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

public class LoginActivity extends AppCompatActivity {
    TextInputEditText txt_mobile, txt_password;
    TextView login_btn, sign_up_btn;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_login);
        txt_mobile = (TextInputEditText) findViewById(R.id.txt_mobile);
        txt_password = (TextInputEditText) findViewById(R.id.txt_password);
        login_btn = (TextView) findViewById(R.id.login_btn);
        sign_up_btn = (TextView) findViewById(R.id.sign_up_btn);
        login_btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Only the first empty field gets an error. With both fields empty, the mobile
                // field is flagged and the password check never runs.
                if (txt_mobile.getText().toString().isEmpty()) {
                    txt_mobile.setError("Please enter mobile number !");
                } else if (txt_password.getText().toString().isEmpty()) {
                    txt_password.setError("Please enter password !");
                } else {
                    Login();
                }
            }
        });
        sign_up_btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Login is not finished here, so Back from registration returns to it.
                Intent intent = new Intent(LoginActivity.this, RegisterActivity.class);
                startActivity(intent);
            }
        });
    }

    private void Login() {
        // The last argument makes the dialog non-cancelable, so the user can't tap again until one
        // of the two callbacks dismisses it.
        final ProgressDialog loading = ProgressDialog.show(this, "", "Please wait...", false, false);
        APInterface aPiInterface = APIClient.getApiClient().create(APInterface.class);
        final UserPreferences userPreferences = new UserPreferences(getApplicationContext());
        // Captured at submit time, so the mobile stored on success is the one that was sent.
        final String mobile = txt_mobile.getText().toString();
        // The push token is read from preferences and is an empty string when none has been saved.
        Call<SuccessModel> login = aPiInterface.Login(mobile, txt_password.getText().toString(), userPreferences.getKeyFcmToken());
        // enqueue runs the call off the main thread. APIClient's callback executor posts both
        // callbacks to the main looper, so they can touch views and dialogs.
        login.enqueue(new Callback<SuccessModel>() {
            @Override
            public void onResponse(Call<SuccessModel> call, Response<SuccessModel> response) {
                loading.dismiss();
                if (response.isSuccessful()) {
                    // Success is the exact string "1". Any other value, "0" included, goes to the
                    // message dialog.
                    if (response.body().getSuccess().equals("1")) {
                        // MainActivity's drawer header later reads the name stored here.
                        userPreferences.setKeyUserId(response.body().getUserId());
                        userPreferences.setKeyUserName(response.body().getUsername());
                        userPreferences.setKeyUserMobile(mobile);
                        Intent intent = new Intent(LoginActivity.this, MainActivity.class);
                        startActivity(intent);
                        // finish removes login from the back stack, so Back from MainActivity
                        // doesn't return here.
                        finish();
                    } else {
                        AlertDialog.Builder alertDialog = new AlertDialog.Builder(LoginActivity.this);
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
                    // A non-2xx status, such as 500, gets the same toast as a failed connection in
                    // onFailure.
                    Toast.makeText(LoginActivity.this, "Network Error !", Toast.LENGTH_LONG).show();
                }
            }

            @Override
            public void onFailure(Call<SuccessModel> call, Throwable t) {
                loading.dismiss();
                Toast.makeText(LoginActivity.this, "Network Error !", Toast.LENGTH_LONG).show();
            }
        });
    }
}
