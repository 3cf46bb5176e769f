/*
 * Shows the logged-in student's profile as fetched from the server. onCreate binds the fields and
 * fills the mobile number straight from UserPreferences. Get_ProfileApi then fetches the rest
 * using the stored user id and fills nine text fields plus the photo. A success flag other than
 * "1" shows the server's message in an alert, and connection or HTTP failures show a toast.
 */
package com.app.cmsed_nlpgroup.Activity;

import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.app.cmsed_nlpgroup.Common.UserPreferences;
import com.app.cmsed_nlpgroup.Model.SuccessModel;
import com.app.cmsed_nlpgroup.R;
import com.app.cmsed_nlpgroup.retrofit.APIClient;
import com.app.cmsed_nlpgroup.retrofit.APInterface;
import com.bumptech.glide.Glide;
import com.google.android.material.textfield.TextInputEditText;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class ProfileActivity extends AppCompatActivity {
    TextInputEditText txt_username,txt_city,txt_email,txt_course,
            txt_dob,txt_address,txt_pincode,txt_quali,txt_passing;
    /**
     * txt_mobile is a TextView bound to mobile_edt. It is filled from preferences, not from the
     * profile reply.
     */
    TextView txt_mobile,btn_save;
    ImageView item_image;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_profile);

        UserPreferences userPreferences=new UserPreferences(this);

        txt_username = (TextInputEditText) findViewById(R.id.txt_username);
        txt_mobile = (TextView) findViewById(R.id.mobile_edt);
        txt_city= (TextInputEditText) findViewById(R.id.txt_city);
        txt_email= (TextInputEditText) findViewById(R.id.txt_email);
        txt_course= (TextInputEditText) findViewById(R.id.txt_course);
        txt_dob= (TextInputEditText) findViewById(R.id.txt_dob);
        txt_address= (TextInputEditText) findViewById(R.id.txt_address);
        txt_pincode= (TextInputEditText) findViewById(R.id.txt_pincode);
        txt_quali= (TextInputEditText) findViewById(R.id.txt_quali);
        txt_passing= (TextInputEditText) findViewById(R.id.txt_passing);
        item_image= (ImageView) findViewById(R.id.item_image);
        // The number is set before the request returns, so it shows even if the profile fails to
        // load.
        txt_mobile.setText(userPreferences.getKeyUserMobile());
        Get_ProfileApi();
    }

    private void Get_ProfileApi() {
        // The dialog is non-cancelable and stays up until one of the callbacks dismisses it.
        final ProgressDialog loading = ProgressDialog.show(this, "", "Please wait...", false, false);
        APInterface aPiInterface = APIClient.getApiClient().create(APInterface.class);
        UserPreferences userPreferences=new UserPreferences(getApplicationContext());
        // The id is whatever verification saved with setKeyUserId, and it is sent unchanged.
        Call<SuccessModel> profile = aPiInterface.GetProfile(userPreferences.getKeyUserId());
        profile.enqueue(new Callback<SuccessModel>() {
            @Override
            public void onResponse(Call<SuccessModel> call, Response<SuccessModel> response) {
                loading.dismiss();
                if (response.isSuccessful()) {
                    // As at login, only the string "1" counts as success; any other flag shows the
                    // server's message.
                    if (response.body().getSuccess().equals("1")) {

                        txt_username.setText(response.body().getStudent_name());
                        txt_city.setText(response.body().getCity());
                        txt_email.setText(response.body().getEmail());
                        txt_course.setText(response.body().getCourse());
                        txt_dob.setText(response.body().getDob());
                        txt_address.setText(response.body().getAddress());
                        txt_pincode.setText(response.body().getPincode());
                        txt_quali.setText(response.body().getQualification());
                        txt_passing.setText(response.body().getPassing_year());
                        // Glide loads the image URL asynchronously and ties the load to this
                        // activity's lifecycle. appicon is shown until the image arrives.
                        Glide.with(ProfileActivity.this)
                                .load(response.body().getImg())
                                .placeholder(R.drawable.appicon)
                                .into(item_image);

                    } else {
                        AlertDialog.Builder alertDialog = new AlertDialog.Builder(ProfileActivity.this);
                         // The server's reason is shown in an alert with no title, and the text
                         // fields stay empty.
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
                    // A non-2xx reply only shows a toast. The fields stay empty except the mobile
                    // number.
                    Toast.makeText(ProfileActivity.this, "Network Error !", Toast.LENGTH_LONG).show();
                }
            }

            @Override
            public void onFailure(Call<SuccessModel> call, Throwable t) {
                loading.dismiss();
                // A connection failure or an unparseable body leaves the screen showing only the
                // stored mobile number.
                Toast.makeText(ProfileActivity.this, "Network Error !", Toast.LENGTH_LONG).show();
            }
        });

    }
}
