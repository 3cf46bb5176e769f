/*
 * Lets a user view and edit the contact-us entry held by the server. Once the seven text fields
 * are bound, onCreate posts to WebServices.MENU_CONTACTUS, and the JSON reply fills those fields.
 * Pressing save posts the current field text to WebServices.INSERT_CONTACTUS and shows the
 * server's message in an alert. Both requests go through Volley with the same 10-second retry
 * policy. Each request has its own progress dialog field, so the dialogs for loading and saving
 * are shown and dismissed separately.
 */
package com.app.cmsed_nlpgroup.Activity;

import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import com.android.volley.AuthFailureError;
import com.android.volley.DefaultRetryPolicy;
import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.StringRequest;
import com.android.volley.toolbox.Volley;
import com.app.cmsed_nlpgroup.R;
import com.app.cmsed_nlpgroup.WebServices;

import java.util.HashMap;
import java.util.Hashtable;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class AddContactus extends AppCompatActivity {
    /**
     * The load step writes into these fields and the save step reads from them. If a field is
     * renamed or added, the mapping must be changed in both methods.
     */
    EditText txt_head1,txt_head2,txt_fname,txt_mobile1,txt_mobile2,
            txt_mobile,txt_address;
    Button btn_save;
    /**
     * pdialog belongs to the load request and pdialog_save to the save request. Each is created
     * again on every call and dismissed only from that request's callbacks.
     */
    ProgressDialog pdialog,pdialog_save;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_add_contactus);

        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        getSupportActionBar().setTitle("Add Contact us");
        getSupportActionBar().setDisplayShowTitleEnabled(true);

        txt_head1 = (EditText) findViewById(R.id.txt_head1);
        txt_head2 = (EditText) findViewById(R.id.txt_head2);
        txt_fname = (EditText) findViewById(R.id.txt_fname);
        txt_mobile1 = (EditText) findViewById(R.id.txt_mobile1);
        txt_mobile2 = (EditText) findViewById(R.id.txt_mobile2);
        txt_mobile = (EditText) findViewById(R.id.txt_mobile);
        txt_address = (EditText) findViewById(R.id.txt_address);

        btn_save = (Button) findViewById(R.id.btn_save);
        // The save runs on every click without checking the fields, so blank fields are posted as
        // empty strings.
        btn_save.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                SaveContactApi();
            }
        });

        // The load starts only after the fields are bound, because its response handler writes
        // straight into them.
        GetContactAPI();
    }
    private void GetContactAPI()
    {
        pdialog = new ProgressDialog(this);
        // The dialog is cancelable, so back can hide it while the request keeps running; a late
        // reply can still fill the fields.
        pdialog.setCancelable(true);
        pdialog.setMessage("Loading...");
        pdialog.setIndeterminate(false);
        pdialog.show();

        StringRequest stringRequest = new StringRequest(Request.Method.POST, WebServices.MENU_CONTACTUS,
                new Response.Listener<String>() {
                    @Override
                    public void onResponse(String response) {
                        try {
                            JSONObject json = new JSONObject(response);
                            // The flag is compared as text. Android's getString converts a number
                            // to text, so both 1 and "1" in the reply pass this check.
                            String success = json.getString("success");
                            if (success.equals("1")) {
                                // All thirteen keys must be present. getString throws
                                // JSONException on a missing key, which jumps to the catch before
                                // any setText runs, so every field keeps its old text.
                                String comname = json.getString("comname");
                                String mobile = json.getString("mobile");
                                String email = json.getString("email");
                                String head1 = json.getString("head1");
                                String contact1 = json.getString("contact1");
                                String head2 = json.getString("head2");
                                String contact2 = json.getString("contact2");
                                String head3 = json.getString("head3");
                                String contact3 = json.getString("contact3");
                                String head4 = json.getString("head4");
                                String contact4 = json.getString("contact4");
                                String address = json.getString("address");
                                String address1 = json.getString("address1");

                                // Reply keys do not match field names. For example, contact1 goes
                                // into txt_mobile1 and comname into txt_fname, while the save
                                // request sends them back as mobile1 and fname.
                                txt_head1.setText(head1);
                                txt_head2.setText(head2);
                                txt_mobile.setText(mobile);
                                txt_mobile1.setText(contact1);
                                txt_mobile2.setText(contact2);
                                txt_fname.setText(comname);
                                txt_address.setText(address);

                            }
                            pdialog.dismiss();

                        } catch (JSONException e) {
                            // A malformed or incomplete reply is only logged. The dismiss after
                            // the try still closes the dialog.
                            e.printStackTrace();
                        }
                        // This dismiss sits outside the try, so the dialog closes whether parsing
                        // succeeds or throws.
                        pdialog.dismiss();
                    }
                },
                new Response.ErrorListener() {
                    @Override
                    public void onErrorResponse(VolleyError error) {
                        // A timeout or network failure only closes the dialog. The fields stay as
                        // they were and no message is shown.
                        pdialog.dismiss();
                    }
                }) {
            @Override
            protected Map<String, String> getParams() throws AuthFailureError {
                Map<String, String> params = new HashMap<String, String>();
                params.put("type", "");

                return params;
            }
        };

        // A new request queue is created and started on every call instead of being shared.
        RequestQueue requestQueue = Volley.newRequestQueue(this);
        // The initial timeout is 10 seconds, with Volley's default retry count and backoff
        // multiplier, the same policy the save request uses.
        stringRequest.setRetryPolicy(new DefaultRetryPolicy(
                10000,
                DefaultRetryPolicy.DEFAULT_MAX_RETRIES,
                DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));
        requestQueue.add(stringRequest);
    }
    private void SaveContactApi()
    {
        pdialog_save = new ProgressDialog(this);
        pdialog_save.setCancelable(true);
        pdialog_save.setMessage("Loading...");
        pdialog_save.setIndeterminate(false);
        pdialog_save.show();

        StringRequest stringRequest = new StringRequest(Request.Method.POST, WebServices.INSERT_CONTACTUS,
                new Response.Listener<String>() {
                    @Override
                    public void onResponse(String response) {
                        // The dialog is dismissed before parsing, so a malformed reply cannot
                        // leave it on screen.
                        pdialog_save.dismiss();
                        try {
                            JSONObject json = new JSONObject(response);
                            String success = json.getString("success");
                            // The message key is required too. If it is missing, getString throws
                            // and no alert appears at all.
                            String message = json.getString("message");
                            // Both branches show the server's message in the same OK alert. Only
                            // the success flag differs, and the screen stays open either way.
                            if (success.equals("1")) {
                                AlertDialog.Builder alertDialog = new AlertDialog.Builder(AddContactus.this);
                                alertDialog.setTitle("");
                                alertDialog.setMessage(message);
                                alertDialog.setPositiveButton("OK",
                                        new DialogInterface.OnClickListener() {
                                            public void onClick(DialogInterface dialog, int which) {
                                                dialog.cancel();
                                            }
                                        });
                                alertDialog.show();

                            }
                            else
                            {
                                AlertDialog.Builder alertDialog = new AlertDialog.Builder(AddContactus.this);
                                alertDialog.setTitle("");
                                alertDialog.setMessage(message);
                                alertDialog.setPositiveButton("OK",
                                        new DialogInterface.OnClickListener() {
                                            public void onClick(DialogInterface dialog, int which) {
                                                dialog.cancel();
                                            }
                                        });
                                alertDialog.show();

                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }
                },
                new Response.ErrorListener() {
                    @Override
                    public void onErrorResponse(VolleyError error) {
                        // A failed save only closes the progress dialog, and the user gets no
                        // alert.
                        pdialog_save.dismiss();
                    }
                }) {
            @Override
            protected Map<String, String> getParams() throws AuthFailureError {
                // Hashtable throws NullPointerException on a null value. toString on an EditText's
                // text gives a non-null string, empty when the field is blank, so every put
                // succeeds.
                Map<String, String> params = new Hashtable<String, String>();
                // These are the keys INSERT_CONTACTUS receives. They differ from the key names in
                // the MENU_CONTACTUS reply.
                params.put("fname", txt_fname.getText().toString());
                params.put("mobile", txt_mobile.getText().toString());
                params.put("mobile1", txt_mobile1.getText().toString());
                params.put("mobile2", txt_mobile2.getText().toString());
                params.put("head1", txt_head1.getText().toString());
                params.put("head2", txt_head2.getText().toString());
                params.put("address", txt_address.getText().toString());
                return params;
            }
        };

        RequestQueue requestQueue = Volley.newRequestQueue(this);
        stringRequest.setRetryPolicy(new DefaultRetryPolicy(
                10000,
                DefaultRetryPolicy.DEFAULT_MAX_RETRIES,
                DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));
        requestQueue.add(stringRequest);
    }
}
