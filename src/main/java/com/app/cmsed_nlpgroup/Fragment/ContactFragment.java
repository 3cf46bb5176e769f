/*
 * Builds the contact screen: it reads the user category from the "MyPref" preferences, shows the
 * add-contact button only to "Admin", and makes the number views tap-to-dial. It then posts type
 * "Contact us" to the contact endpoint. A successful reply fills the headings, numbers and
 * addresses, hides each section whose heading is empty, and binds the three social icons to the
 * returned URLs. initview must look up every view before GET_DETAILS runs, because the response
 * callback writes into those fields.
 */
package com.app.cmsed_nlpgroup.Fragment;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.android.volley.AuthFailureError;
import com.android.volley.DefaultRetryPolicy;
import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.StringRequest;
import com.android.volley.toolbox.Volley;
import com.app.cmsed_nlpgroup.Activity.AddContactus;
import com.app.cmsed_nlpgroup.R;
import com.app.cmsed_nlpgroup.WebServices;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class ContactFragment extends Fragment {
    View root;
    Context context;
    SharedPreferences pref;
    SharedPreferences.Editor editor;
    /**
     * A new dialog is made on each GET_DETAILS call and closed by both the success and the error
     * callback.
     */
    ProgressDialog pdialog;
    TextView txt_number1, txt_number2, txt_number3, txt_number4;
    TextView txt_number5, txt_number6, txt_number7, txt_number8;
    TextView txt_branch, txt_address;
    TextView txt_idesc, txt_idesc1, txt_idesc2, txt_idesc3;
    /**
     * Fixed to "Contact us" in initview and sent as the only POST parameter; getParams reads it
     * when the queue builds the request body, so it must be set before GET_DETAILS.
     */
    String type;
    String strcategory;
    LinearLayout linearLayout1, linearLayout2, linearLayout3, linearLayout4;
    ImageView btn_fb, btn_twitter, btn_insta;
    ImageButton left_item;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        root = inflater.inflate(R.layout.fragment_contact, container, false);
        // Kept for the dialogs, Intents and request queue used later in callbacks, which run after
        // onCreateView returns.
        context = getContext();
        // Needs root already inflated, since every view lookup goes through it.
        initview();
        return root;
    }

    private void initview() {
        type = "Contact us";

        // Uses the application context so the preferences file is the same "MyPref" store that the
        // other fragments read.
        pref = context.getApplicationContext().getSharedPreferences("MyPref", Context.MODE_PRIVATE);
        editor = pref.edit();

        // Defaults to an empty string, so a missing key never matches "Admin" and the button stays
        // hidden.
        strcategory = pref.getString("category", "");

        left_item = (ImageButton) root.findViewById(R.id.left_item);

        // Case-sensitive match: "admin" or "ADMIN" hides the button.
        if (strcategory.equals("Admin")) {
            left_item.setVisibility(View.VISIBLE);
        } else {
            left_item.setVisibility(View.GONE);
        }

        // The listener is set even when the button is GONE; a gone view receives no taps, so only
        // Admin users can open AddContactus.
        left_item.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent i = new Intent(context, AddContactus.class);
                startActivity(i);
            }
        });


        txt_number1 = (TextView) root.findViewById(R.id.txt_number1);
        txt_number2 = (TextView) root.findViewById(R.id.txt_number2);
        txt_number3 = (TextView) root.findViewById(R.id.txt_number3);
        txt_number4 = (TextView) root.findViewById(R.id.txt_number4);
        txt_number5 = (TextView) root.findViewById(R.id.txt_number5);
        txt_number6 = (TextView) root.findViewById(R.id.txt_number6);
        txt_number7 = (TextView) root.findViewById(R.id.txt_number7);
        txt_number8 = (TextView) root.findViewById(R.id.txt_number8);
        txt_branch = (TextView) root.findViewById(R.id.txt_branch);
        txt_address = (TextView) root.findViewById(R.id.txt_address);
        txt_idesc = (TextView) root.findViewById(R.id.txt_idesc);
        txt_idesc1 = (TextView) root.findViewById(R.id.txt_idesc1);
        txt_idesc2 = (TextView) root.findViewById(R.id.txt_idesc2);
        txt_idesc3 = (TextView) root.findViewById(R.id.txt_idesc3);
        linearLayout1 = (LinearLayout) root.findViewById(R.id.linearLayout1);
        linearLayout2 = (LinearLayout) root.findViewById(R.id.linearLayout2);
        linearLayout3 = (LinearLayout) root.findViewById(R.id.linearLayout3);
        linearLayout4 = (LinearLayout) root.findViewById(R.id.linearLayout4);
        btn_fb = (ImageView) root.findViewById(R.id.btn_fb);
        btn_twitter = (ImageView) root.findViewById(R.id.btn_twitter);
        btn_insta = (ImageView) root.findViewById(R.id.btn_insta);

        // Reads the text when tapped, not when wired, so it dials whatever GET_DETAILS later wrote
        // into the view. ACTION_DIAL only opens the dialer pre-filled and places no call; for
        // example, the text "12345" becomes the URI "tel:12345".
        txt_number1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String str_number = txt_number1.getText().toString();
                Intent i = new Intent(Intent.ACTION_DIAL);
                String p = "tel:" + str_number;
                i.setData(Uri.parse(p));
                startActivity(i);
            }
        });

        // Same dial pattern. GET_DETAILS writes server text only into numbers 1, 4, 5 and 7, so
        // this view and numbers 3, 6 and 8 dial whatever text the layout gives them.
        txt_number2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String str_number = txt_number2.getText().toString();
                Intent i = new Intent(Intent.ACTION_DIAL);
                String p = "tel:" + str_number;
                i.setData(Uri.parse(p));
                startActivity(i);
            }
        });

        txt_number3.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String str_number = txt_number3.getText().toString();
                Intent i = new Intent(Intent.ACTION_DIAL);
                String p = "tel:" + str_number;
                i.setData(Uri.parse(p));
                startActivity(i);
            }
        });

        txt_number4.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String str_number = txt_number4.getText().toString();
                Intent i = new Intent(Intent.ACTION_DIAL);
                String p = "tel:" + str_number;
                i.setData(Uri.parse(p));
                startActivity(i);
            }
        });

        txt_number5.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String str_number = txt_number5.getText().toString();
                Intent i = new Intent(Intent.ACTION_DIAL);
                String p = "tel:" + str_number;
                i.setData(Uri.parse(p));
                startActivity(i);
            }
        });

        txt_number6.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String str_number = txt_number6.getText().toString();
                Intent i = new Intent(Intent.ACTION_DIAL);
                String p = "tel:" + str_number;
                i.setData(Uri.parse(p));
                startActivity(i);
            }
        });

        txt_number7.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String str_number = txt_number7.getText().toString();
                Intent i = new Intent(Intent.ACTION_DIAL);
                String p = "tel:" + str_number;
                i.setData(Uri.parse(p));
                startActivity(i);
            }
        });

        txt_number8.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String str_number = txt_number8.getText().toString();
                Intent i = new Intent(Intent.ACTION_DIAL);
                String p = "tel:" + str_number;
                i.setData(Uri.parse(p));
                startActivity(i);
            }
        });


        // Started last, so every field the callbacks touch is already bound when the response
        // arrives.
        GET_DETAILS();
    }

    /**
     * Shows a loading dialog, queues one POST request, and returns at once; views change later in
     * the Volley callbacks, which run on the main thread.
     */
    private void GET_DETAILS() {
        {
            pdialog = new ProgressDialog(context);
            // Cancelable means the user can close the dialog with Back, but the request keeps
            // running and its callback still fills the views.
            pdialog.setCancelable(true);
            pdialog.setMessage("Loading...");
            pdialog.setIndeterminate(false);
            pdialog.show();

            // The URL comes from WebServices.MENU_CONTACTUS; the body is form-encoded from
            // getParams below.
            StringRequest stringRequest = new StringRequest(Request.Method.POST,
                    WebServices.MENU_CONTACTUS,
                    new Response.Listener<String>() {
                        @Override
                        public void onResponse(String response) {
                            try {
                                JSONObject json = new JSONObject(response);

                                // "success" is compared as the string "1"; any other value skips
                                // all view updates but still closes the dialog. A missing
                                // "success" key makes getString throw JSONException, which goes to
                                // the catch.
                                if (json.getString("success").equals("1")) {
                                    // All thirteen keys are required. If any one is missing,
                                    // getString throws before a single view is updated, so the
                                    // screen keeps its layout text.
                                    final String head1 = json.getString("head1");
                                    final String contact1 = json.getString("contact1");
                                    final String head2 = json.getString("head2");
                                    final String contact2 = json.getString("contact2");
                                    final String head3 = json.getString("head3");
                                    final String contact3 = json.getString("contact3");
                                    final String head4 = json.getString("head4");
                                    final String contact4 = json.getString("contact4");
                                    final String address = json.getString("address");
                                    final String address1 = json.getString("address1");

                                    final String fb = json.getString("fb");
                                    final String insta = json.getString("insta");
                                    final String twitter = json.getString("twitter");

                                    // A section is hidden when its heading is empty. For example,
                                    // head3 = "" hides linearLayout3, while contact3 is still
                                    // written into txt_number5 inside it.
                                    if (head4.length() == 0) {
                                        linearLayout4.setVisibility(View.GONE);
                                    }

                                    if (head3.length() == 0) {
                                        linearLayout3.setVisibility(View.GONE);
                                    }

                                    if (head2.length() == 0) {
                                        linearLayout2.setVisibility(View.GONE);
                                    }

                                    if (head1.length() == 0) {
                                        linearLayout1.setVisibility(View.GONE);
                                    }

                                    // Fixed mapping of reply fields to views: contact1 goes to
                                    // number1, contact2 to number4, contact3 to number5 and
                                    // contact4 to number7. "address" goes to txt_address and
                                    // "address1" to txt_branch.
                                    txt_number1.setText(contact1);
                                    txt_number4.setText(contact2);
                                    txt_number5.setText(contact3);
                                    txt_number7.setText(contact4);
                                    txt_address.setText(address);
                                    txt_branch.setText(address1);

                                    txt_idesc.setText(head1);
                                    txt_idesc1.setText(head2);
                                    txt_idesc2.setText(head3);
                                    txt_idesc3.setText(head4);

                                    // The social icons get listeners only after a successful
                                    // reply, so taps before then do nothing. Each link is captured
                                    // as a final local and opened in a viewer only when it is not
                                    // empty.
                                    btn_fb.setOnClickListener(new View.OnClickListener() {
                                        @Override
                                        public void onClick(View view) {
                                            if (!fb.isEmpty()) {
                                                Intent browserIntent = new Intent(Intent.ACTION_VIEW, Uri.parse(fb));
                                                startActivity(browserIntent);
                                            }
                                        }
                                    });

                                    btn_twitter.setOnClickListener(new View.OnClickListener() {
                                        @Override
                                        public void onClick(View view) {
                                            if (!twitter.isEmpty()) {
                                                Intent browserIntent = new Intent(Intent.ACTION_VIEW, Uri.parse(twitter));
                                                startActivity(browserIntent);
                                            }
                                        }
                                    });

                                    btn_insta.setOnClickListener(new View.OnClickListener() {
                                        @Override
                                        public void onClick(View view) {
                                            if (!insta.isEmpty()) {
                                                Intent browserIntent = new Intent(Intent.ACTION_VIEW, Uri.parse(insta));
                                                startActivity(browserIntent);
                                            }
                                        }
                                    });
                                }

                                // Closes the dialog on the success path before leaving the try
                                // block.
                                pdialog.dismiss();
                            } catch (JSONException e) {
                                e.printStackTrace();
                            }

                            // Runs on every path after the try, including a JSONException, so a
                            // malformed reply still closes the dialog.
                            pdialog.dismiss();

                        }
                    }, new Response.ErrorListener() {
                @Override
                public void onErrorResponse(VolleyError error) {
                    // Network errors, timeouts after retries, and HTTP errors only close the
                    // dialog; no message is shown, and the views keep their layout values.
                    pdialog.dismiss();
                }
            }) {
                @Override
                protected Map<String, String> getParams() throws AuthFailureError {

                    Map<String, String> params = new HashMap<>();

                    {
                        params.put("type", type);
                    }

                    return params;
                }
            };

            // A new request queue is created on every call rather than shared.
            RequestQueue requestQueue = Volley.newRequestQueue(context);
            // The initial timeout is 10000 ms; Volley's default retry count and backoff multiplier
            // stretch the timeout on each retry.
            stringRequest.setRetryPolicy(new DefaultRetryPolicy(
                    10000,
                    DefaultRetryPolicy.DEFAULT_MAX_RETRIES,
                    DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));
            requestQueue.add(stringRequest);
        }
    }

}
