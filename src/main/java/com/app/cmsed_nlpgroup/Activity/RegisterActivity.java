/*
 * Registration form. On the button it posts fourteen text fields, three spinner choices and the
 * stored push token through Retrofit, behind a non-cancelable progress dialog. When the body's
 * success is "1", it opens PinActivity with the submitted mobile and finishes itself. Any other
 * success value shows the server's message in a dialog. Error statuses and failed calls show a
 * "Network Error !" toast. A caller may pre-fill the mobile field through the "mobile" extra.
 */
package com.app.cmsed_nlpgroup.Activity;

import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.app.cmsed_nlpgroup.Common.UserPreferences;
import com.app.cmsed_nlpgroup.Model.SuccessModel;
import com.app.cmsed_nlpgroup.R;
import com.app.cmsed_nlpgroup.retrofit.APIClient;
import com.app.cmsed_nlpgroup.retrofit.APInterface;
import com.google.android.material.textfield.TextInputEditText;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class RegisterActivity extends AppCompatActivity {
    /**
     * All fields are bound by id in onCreate and read only when Register runs.
     */
    TextInputEditText txt_username, txt_mobile, txt_dob, txt_fathername, txt_qualification, txt_passing,
            txt_address, txt_city, txt_pincode, txt_state, txt_email, txt_password, txt_amount, txt_remark;
    Spinner spinner_gender, spinner_session, spinner_item;
    TextView register_btn;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_register);
        txt_username = (TextInputEditText) findViewById(R.id.txt_username);
        txt_mobile = (TextInputEditText) findViewById(R.id.txt_mobile);
        txt_dob = (TextInputEditText) findViewById(R.id.txt_dob);
        txt_fathername = (TextInputEditText) findViewById(R.id.txt_fathername);
        txt_qualification = (TextInputEditText) findViewById(R.id.txt_qualification);
        txt_passing = (TextInputEditText) findViewById(R.id.txt_passing);
        txt_address = (TextInputEditText) findViewById(R.id.txt_address);
        txt_city = (TextInputEditText) findViewById(R.id.txt_city);
        txt_pincode = (TextInputEditText) findViewById(R.id.txt_pincode);
        txt_state = (TextInputEditText) findViewById(R.id.txt_state);
        txt_email = (TextInputEditText) findViewById(R.id.txt_email);
        txt_password = (TextInputEditText) findViewById(R.id.txt_password);
        txt_amount = (TextInputEditText) findViewById(R.id.txt_amount);
        txt_remark = (TextInputEditText) findViewById(R.id.txt_remark);
        spinner_gender = (Spinner) findViewById(R.id.spinner_gender);
        spinner_session = (Spinner) findViewById(R.id.spinner_session);
        spinner_item = (Spinner) findViewById(R.id.spinner_item);
        register_btn = (TextView) findViewById(R.id.register_btn);

        // Without the "mobile" extra, the field starts empty.
        String mobile = getIntent().getStringExtra("mobile");
        if (mobile != null) {
            txt_mobile.setText(mobile);
        }

        register_btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The click calls Register straight away. Each field's text goes out as it stands,
                // and empty ones go out as empty strings.
                Register();
            }
        });
    }

    private void Register() {
        // Non-cancelable, so no second request can start until a callback dismisses it.
        final ProgressDialog loading = ProgressDialog.show(this, "", "Please wait...", false, false);
        APInterface aPiInterface = APIClient.getApiClient().create(APInterface.class);
        // Read only for the push token: a successful registration stores nothing in preferences.
        UserPreferences userPreferences = new UserPreferences(getApplicationContext());
        // Captured now so the PIN screen receives the number that was actually submitted.
        final String mobile = txt_mobile.getText().toString();
        // Arguments are positional and must follow the order APInterface.REGISTER declares:
        // fourteen text fields, then the item, session and gender selections, then the token.
        Call<SuccessModel> register = aPiInterface.REGISTER(txt_username.getText().toString(), mobile,
                txt_dob.getText().toString(), txt_fathername.getText().toString(),
                txt_qualification.getText().toString(), txt_passing.getText().toString(),
                txt_address.getText().toString(), txt_city.getText().toString(), txt_pincode.getText().toString(),
                txt_state.getText().toString(), txt_email.getText().toString(), txt_password.getText().toString(),
                txt_amount.getText().toString(), txt_remark.getText().toString(),
                spinner_item.getSelectedItem().toString(), spinner_session.getSelectedItem().toString(),
                spinner_gender.getSelectedItem().toString(), userPreferences.getKeyFcmToken());
        register.enqueue(new Callback<SuccessModel>() {
            @Override
            public void onResponse(Call<SuccessModel> call, Response<SuccessModel> response) {
                loading.dismiss();
                if (response.isSuccessful()) {
                    // Only the string "1" counts as success. The mobile then goes to PinActivity
                    // under the extra "mobile", and finish removes registration from the back
                    // stack.
                    if (response.body().getSuccess().equals("1")) {
                        Intent intent = new Intent(RegisterActivity.this, PinActivity.class);
                        intent.putExtra("mobile", mobile);
                        startActivity(intent);
                        finish();
                    } else {
                        // The server's message is shown as sent, under an empty title. OK only
                        // closes the dialog.
                        AlertDialog.Builder alertDialog = new AlertDialog.Builder(RegisterActivity.this);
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
                    // A non-2xx status lands here even when it carries a JSON body.
                    Toast.makeText(RegisterActivity.this, "Network Error !", Toast.LENGTH_LONG).show();
                }
            }

            @Override
            public void onFailure(Call<SuccessModel> call, Throwable t) {
                // Connection errors and bodies the Gson converter cannot parse both arrive here,
                // with the same toast.
                loading.dismiss();
                Toast.makeText(RegisterActivity.this, "Network Error !", Toast.LENGTH_LONG).show();
            }
        });
    }
}
