/*
 * Shows a grid of brochure images for the user's category. The category is read from "MyPref" and
 * falls back to "0". If a network is active, the grid gets an adapter over a shared list, and the
 * category is posted to the brochures endpoint. Each entry in the reply's "item" array becomes a
 * ModelBrochures in that list, and tapping an entry opens its image in ImagezoomActivity.
 * AlertView is a separate dialog that offers registration.
 */
package com.app.cmsed_nlpgroup.Fragment;

import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.GridView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.Fragment;

import com.android.volley.AuthFailureError;
import com.android.volley.DefaultRetryPolicy;
import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.StringRequest;
import com.android.volley.toolbox.Volley;
import com.app.cmsed_nlpgroup.Activity.RegisterActivity;
import com.app.cmsed_nlpgroup.Adapter.AdapterBrochures;
import com.app.cmsed_nlpgroup.Model.ModelBrochures;
import com.app.cmsed_nlpgroup.R;
import com.app.cmsed_nlpgroup.WebServices;
import com.app.cmsed_nlpgroup.ZoomImageActivity.ImagezoomActivity;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class JwelleryFragment extends Fragment {
    private JSONArray result;
    /**
     * Owned by the fragment and handed to AdapterBrochures by reference, so list.add followed by
     * notifyDataSetChanged is how the grid shows new items.
     */
    private List<ModelBrochures> list = new ArrayList<>();
    private GridView listView;
    private AdapterBrochures adapter;
    JSONObject jsonObject;
    JSONArray jsonArray;
    ProgressDialog pdialog;
    View root;
    String mobilenew;
    SharedPreferences.Editor editor;
    AlertDialog show;
    AlertDialog.Builder builder;
    String category;
    String strcategory;
    int mCartItemCount;
    TextView textCartItemCount;
    /**
     * Set to "alert" while the registration dialog is open and reset to "" by either of its
     * buttons.
     */
    String str_alert = "";

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        root = inflater.inflate(R.layout.fragment_jwellery, container, false);
        initview();
        return root;
    }

    private void initview() {
        // Needs the fragment attached, since getActivity supplies the preferences.
        SharedPreferences pref = getActivity().getSharedPreferences("MyPref", Context.MODE_PRIVATE);
        editor = pref.edit();
        mobilenew = pref.getString("mobile", "");
        strcategory = pref.getString("category", "");

        // Normalizes to "0" when the category is absent, empty, or the literal text "null". For
        // example, "null" gives "0", and "Admin" is kept as is.
        if (strcategory == null || strcategory.isEmpty() || strcategory.equals("null")) {
            category = "0";
        } else {
            category = strcategory;
        }

        // All loading waits on this check; when offline, no adapter is set and nothing is
        // requested.
        checkConnection();
    }

    protected boolean isOnline() {
        // getActiveNetworkInfo returns null when no network is active, which makes the method
        // return false.
        ConnectivityManager cm = (ConnectivityManager) getActivity().getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo netInfo = cm.getActiveNetworkInfo();
        // A connection that is still being set up counts as online here.
        if (netInfo != null && netInfo.isConnectedOrConnecting()) {
            return true;
        }
        return false;
    }

    public void checkConnection() {
        if (isOnline()) {
            listView = (GridView) root.findViewById(R.id.list);
            adapter = new AdapterBrochures(getActivity(), list);
            listView.setAdapter(adapter);
            // Clearing after setAdapter empties any entries left from an earlier view, and the
            // notify call redraws the empty grid before the request starts.
            list.clear();
            adapter.notifyDataSetChanged();
            BrochuresAPI();
        } else {
            Toast.makeText(getActivity(), "You are not connected to Internet", Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Uses its own AlertDialog built from alertview_update. OK opens RegisterActivity with an
     * empty "mobile" extra; either button closes the dialog and resets str_alert.
     */
    private void AlertView() {
        str_alert = "alert";

        AlertDialog.Builder alertDialog = new AlertDialog.Builder(getActivity());
        View alertView = getActivity().getLayoutInflater().inflate(R.layout.alertview_update, null);
        alertDialog.setView(alertView);
        show = alertDialog.show();

        Button alertButton = (Button) alertView.findViewById(R.id.btn_ok);
        alertButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent i = new Intent(getActivity(), RegisterActivity.class);
                i.putExtra("mobile", "");
                startActivity(i);
                show.dismiss();
                str_alert = "";
            }
        });

        Button alertcancel = (Button) alertView.findViewById(R.id.btncancel);
        alertcancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                show.dismiss();
                str_alert = "";
            }
        });
    }

    /**
     * Shows a loading dialog and posts the category. The Volley callback fills the list on the
     * main thread and then wires item taps.
     */
    private void BrochuresAPI() {
        {
            pdialog = new ProgressDialog(getActivity());
            pdialog.setCancelable(true);
            pdialog.setMessage("Loading...");
            pdialog.setIndeterminate(false);
            pdialog.show();

            StringRequest stringRequest = new StringRequest(Request.Method.POST,
                    WebServices.BROCHURES,
                    new Response.Listener<String>() {
                        @Override
                        public void onResponse(String response) {
                            try {
                                JSONObject json = new JSONObject(response);
                                // A missing "item" array throws JSONException, which the catch
                                // below handles.
                                jsonArray = json.getJSONArray("item");

                                // An empty array shows "No Record Found" and leaves the list as it
                                // was, because the loop below does not run.
                                if (jsonArray.length() == 0) {
                                    Toast.makeText(getActivity(), "No Record Found", Toast.LENGTH_SHORT).show();
                                    pdialog.dismiss();
                                } else {
                                    list.clear();
                                    adapter.notifyDataSetChanged();
                                }

                                // Each entry needs "brochuresid", "name" and "imgurl". If an entry
                                // throws partway through, the items added before it stay in the
                                // list and are still shown by the notify after the catch.
                                for (int i = 0; i < jsonArray.length(); i++) {
                                    ModelBrochures dataSet = new ModelBrochures();
                                    jsonObject = jsonArray.getJSONObject(i);
                                    dataSet.setItemid(jsonObject.getString("brochuresid"));
                                    dataSet.setItemname(jsonObject.getString("name"));
                                    dataSet.setImgurl(jsonObject.getString("imgurl"));
                                    list.add(dataSet);
                                    pdialog.dismiss();
                                }

                            } catch (JSONException e) {
                                e.printStackTrace();
                                pdialog.dismiss();
                            }

                            // Runs after both the try and the catch, so the grid always reflects
                            // the list as it stands. The tap listener is set again on every
                            // response.
                            adapter.notifyDataSetChanged();
                            listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                                @Override
                                public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                                    ModelBrochures itempos = list.get(position);

                                    // An entry with an empty image URL ignores the tap; otherwise
                                    // the URL goes to the zoom screen under the "designno" extra.
                                    if (!itempos.getImgurl().isEmpty()) {
                                        Intent i = new Intent(getActivity().getApplicationContext(), ImagezoomActivity.class);
                                        i.putExtra("designno", itempos.getImgurl());
                                        startActivity(i);
                                    }
                                }
                            });
                        }
                    }, new Response.ErrorListener() {
                @Override
                public void onErrorResponse(VolleyError error) {
                    // On failure only the dialog closes; the grid keeps its current, possibly
                    // empty, list.
                    pdialog.dismiss();
                }
            }) {
                @Override
                protected Map<String, String> getParams() throws AuthFailureError {
                    Map<String, String> params = new HashMap<>();
                    {
                        // Sends the normalized category, so the server receives "0" rather than an
                        // empty value.
                        params.put("category", category);
                    }

                    return params;
                }
            };

            RequestQueue requestQueue = Volley.newRequestQueue(getActivity());
            stringRequest.setRetryPolicy(new DefaultRetryPolicy(
                    10000,
                    DefaultRetryPolicy.DEFAULT_MAX_RETRIES,
                    DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));
            requestQueue.add(stringRequest);
        }
    }
}
