/*
 * Shows live gold, silver and INR spot and futures rates, plus gold and silver retail and RTGS
 * totals built from badla amounts. Creating the view starts TheService, binds the widgets and
 * registers a local receiver for rate lists. It then fires a Volley POST for badla values and
 * captions and a Retrofit GET for current rates. Rate lists from both the Retrofit reply and
 * broadcasts go through the same per-symbol handling: each new bid or LTP is compared with the
 * last one kept in the "MyPref" preferences to color the figures, and is then stored. Badla
 * strings default to "0", which shows the totals as N/A until the badla reply arrives.
 */
package com.app.cmsed_nlpgroup.Fragment;

import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.cardview.widget.CardView;
import androidx.fragment.app.Fragment;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.android.volley.AuthFailureError;
import com.android.volley.DefaultRetryPolicy;
import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.StringRequest;
import com.android.volley.toolbox.Volley;
import com.app.cmsed_nlpgroup.Model.Get_Rate;
import com.app.cmsed_nlpgroup.R;
import com.app.cmsed_nlpgroup.TheService;
import com.app.cmsed_nlpgroup.WebServices;
import com.app.cmsed_nlpgroup.retrofit.APIClient;
import com.app.cmsed_nlpgroup.retrofit.APInterface;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * initView fills the widget fields. The receiver and resetRateColors look several of them up again
 * from root, so both rely on root still holding the inflated layout.
 */
public class HomeFragment extends Fragment {
    View root;
    Context context;
    /**
     * Caption labels for the four total rows, filled from the caption fields of the badla reply.
     */
    TextView txt_g_rtgs, txt_g_retail, txt_s_rtgs, txt_s_retail;
    SharedPreferences pref;
    SharedPreferences.Editor editor;
    /**
     * Badla amounts, kept as the strings the server returned. "0" means no amount: the matching
     * total shows N/A and its row is not made visible. Any other value is added to the integer ask
     * when gold or silver rates arrive.
     */
    String str_gold_rtgs = "0", str_gold_retail = "0", str_sil_rtgs = "0", str_sil_retail = "0";
    /**
     * Last rate list from the Retrofit reply. It is replaced on each CurrentrateAPI call.
     */
    ArrayList<Get_Rate.Rate_Value> myList;

    private APInterface aPiInterface_M;
    /**
     * Shared by BadlaAPI and its callbacks. A second BadlaAPI call would replace this reference
     * before the first reply dismisses it.
     */
    ProgressDialog pdialograte;
    TextView txt_marquee1, txt_marquee2;
    /**
     * linear_rate wraps the four total rows. Each row is made visible only when its badla amount
     * is not "0".
     */
    LinearLayout linear_rate, linear_g_rtgs, linear_g_retail, linear_s_rtgs, linear_s_retail;
    /**
     * Cards around the two scrolling notices. A card is hidden when its marquee text in the badla
     * reply is empty.
     */
    CardView card_marquee1, card_marquee2;

    TextView txt_gold_rtgs_badla, txt_gold_retail_badla, txt_sil_rtgs_badla, txt_sil_retail_badla,
            txt_gold_rtgs, txt_gold_retail, txt_sil_rtgs, txt_sil_retail, txt_gold_spot_l, txt_gold_spot_h,
            txt_gold_spot_bid, txt_gold_spot_ask, txt_sil_spot_l, txt_sil_spot_h, txt_sil_spot_bid, txt_sil_spot_ask,
            txt_inr_spot_l, txt_inr_spot_h, txt_inr_spot_bid, txt_inr_spot_ask, txt_gold_l, txt_gold_h, txt_gold_bid,
            txt_gold_ask, txt_sil_l, txt_sil_h, txt_sil_bid, txt_sil_ask;
    public int counterm = 2;
    String homescreen;

    public HomeFragment() {
        // Required empty public constructor
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        root = inflater.inflate(R.layout.fragment_home, container, false);

        // Kept for later callbacks: the network replies, the timer and the dialogs all use this
        // context. getContext returns null when the fragment is not attached.
        context = getContext();
        // MyPref holds the last seen bid or LTP per symbol, under keys such as MCX_GOLD. The
        // values persist across fragment instances, so the first comparison after reopening uses a
        // value stored in an earlier session.
        pref = context.getSharedPreferences("MyPref", Context.MODE_PRIVATE);
        editor = pref.edit();

        // initView needs root and context to be set first, because it looks up widgets in root and
        // starts the requests with context.
        initView();
        return root;
    }

    /**
     * Binds the widgets before anything can write to them. The receiver is registered before the
     * two requests start, so broadcasts that arrive while the requests are pending are still
     * handled.
     */
    private void initView() {
        // Starts TheService on every view creation. On Android, starting a service that is already
        // running delivers a new start request to it; it does not create a second instance.
        context.startService(new Intent(context, TheService.class));
        txt_g_rtgs = (TextView) root.findViewById(R.id.txt_g_rtgs);
        txt_g_retail = (TextView) root.findViewById(R.id.txt_g_retail);
        txt_s_rtgs = (TextView) root.findViewById(R.id.txt_s_rtgs);
        txt_s_retail = (TextView) root.findViewById(R.id.txt_s_retail);
        txt_marquee1 = (TextView) root.findViewById(R.id.txt_marquee1);
        txt_marquee2 = (TextView) root.findViewById(R.id.txt_marquee2);
        linear_rate = (LinearLayout) root.findViewById(R.id.linear_rate);
        linear_g_rtgs = (LinearLayout) root.findViewById(R.id.linear_g_rtgs);
        linear_g_retail = (LinearLayout) root.findViewById(R.id.linear_g_retail);
        linear_s_rtgs = (LinearLayout) root.findViewById(R.id.linear_s_rtgs);
        linear_s_retail = (LinearLayout) root.findViewById(R.id.linear_s_retail);
        card_marquee1 = (CardView) root.findViewById(R.id.card_marquee1);
        card_marquee2 = (CardView) root.findViewById(R.id.card_marquee2);

        // Labels that show each badla amount in brackets once the badla reply arrives.
        txt_gold_rtgs_badla = (TextView) root.findViewById(R.id.txt_gold_rtgs_badla);
        txt_gold_retail_badla = (TextView) root.findViewById(R.id.txt_gold_retail_badla);
        txt_sil_rtgs_badla = (TextView) root.findViewById(R.id.txt_sil_rtgs_badla);
        txt_sil_retail_badla = (TextView) root.findViewById(R.id.txt_sil_retail_badla);

        txt_gold_rtgs = (TextView) root.findViewById(R.id.txt_gold_rtgs);
        txt_gold_retail = (TextView) root.findViewById(R.id.txt_gold_retail);
        txt_sil_rtgs = (TextView) root.findViewById(R.id.txt_sil_rtgs);
        txt_sil_retail = (TextView) root.findViewById(R.id.txt_sil_retail);
        txt_gold_spot_l = (TextView) root.findViewById(R.id.txt_gold_spot_l);
        txt_gold_spot_h = (TextView) root.findViewById(R.id.txt_gold_spot_h);
        txt_gold_spot_bid = (TextView) root.findViewById(R.id.txt_gold_spot_bid);
        txt_gold_spot_ask = (TextView) root.findViewById(R.id.txt_gold_spot_ask);
        txt_sil_spot_l = (TextView) root.findViewById(R.id.txt_sil_spot_l);
        txt_sil_spot_h = (TextView) root.findViewById(R.id.txt_sil_spot_h);
        txt_sil_spot_bid = (TextView) root.findViewById(R.id.txt_sil_spot_bid);
        txt_sil_spot_ask = (TextView) root.findViewById(R.id.txt_sil_spot_ask);
        txt_inr_spot_l = (TextView) root.findViewById(R.id.txt_inr_spot_l);
        txt_inr_spot_h = (TextView) root.findViewById(R.id.txt_inr_spot_h);
        txt_inr_spot_bid = (TextView) root.findViewById(R.id.txt_inr_spot_bid);
        txt_inr_spot_ask = (TextView) root.findViewById(R.id.txt_inr_spot_ask);
        txt_gold_l = (TextView) root.findViewById(R.id.txt_gold_l);
        txt_gold_h = (TextView) root.findViewById(R.id.txt_gold_h);
        txt_gold_bid = (TextView) root.findViewById(R.id.txt_gold_bid);
        txt_gold_ask = (TextView) root.findViewById(R.id.txt_gold_ask);
        txt_sil_l = (TextView) root.findViewById(R.id.txt_sil_l);
        txt_sil_h = (TextView) root.findViewById(R.id.txt_sil_h);
        txt_sil_bid = (TextView) root.findViewById(R.id.txt_sil_bid);
        txt_sil_ask = (TextView) root.findViewById(R.id.txt_sil_ask);

        // Registered here and removed in onDestroyView, which pairs one registration with each
        // view lifetime. The action string must match the one the sender uses.
        LocalBroadcastManager.getInstance(context).registerReceiver(mMessageReceiver, new IntentFilter("GPSLocationUpdates"));

        // Both requests are asynchronous, and their replies can arrive in either order. If the
        // rate reply lands first, the badla strings are still "0", so the gold and silver totals
        // read N/A until a later rate list is handled.
        BadlaAPI("Get");
        CurrentrateAPI();
        checkConnection();
    }

    @Override
    public void onDestroyView() {
        // Runs before the view is torn down. The receiver writes into widgets found under root,
        // and unregistering here stops later broadcasts from reaching them.
        LocalBroadcastManager.getInstance(context).unregisterReceiver(mMessageReceiver);
        super.onDestroyView();
    }

    // Receives rate lists broadcast by the service with the action "GPSLocationUpdates".
    private BroadcastReceiver mMessageReceiver = new BroadcastReceiver() {
        // LocalBroadcastManager delivers to receivers on the main thread, so the widget updates
        // and the timer created below run there.
        @Override
        public void onReceive(Context context, Intent intent) {
            // The sender must put the list as a Serializable under "ARRAYLIST", inside a Bundle
            // extra named "BUNDLE". The unchecked cast assumes the list is an ArrayList of
            // Rate_Value.
            Bundle args = intent.getBundleExtra("BUNDLE");
            ArrayList<Get_Rate.Rate_Value> object = (ArrayList<Get_Rate.Rate_Value>) args.getSerializable("ARRAYLIST");

            // Re-resolves most rate widgets from root before use. txt_gold_bid and txt_gold_ask
            // are not looked up here and keep the references set by initView.
            txt_gold_rtgs = (TextView) root.findViewById(R.id.txt_gold_rtgs);
            txt_gold_retail = (TextView) root.findViewById(R.id.txt_gold_retail);
            txt_sil_rtgs = (TextView) root.findViewById(R.id.txt_sil_rtgs);
            txt_sil_retail = (TextView) root.findViewById(R.id.txt_sil_retail);
            txt_gold_spot_l = (TextView) root.findViewById(R.id.txt_gold_spot_l);
            txt_gold_spot_h = (TextView) root.findViewById(R.id.txt_gold_spot_h);
            txt_gold_spot_bid = (TextView) root.findViewById(R.id.txt_gold_spot_bid);
            txt_gold_spot_ask = (TextView) root.findViewById(R.id.txt_gold_spot_ask);
            txt_sil_spot_l = (TextView) root.findViewById(R.id.txt_sil_spot_l);
            txt_sil_spot_h = (TextView) root.findViewById(R.id.txt_sil_spot_h);
            txt_sil_spot_bid = (TextView) root.findViewById(R.id.txt_sil_spot_bid);
            txt_sil_spot_ask = (TextView) root.findViewById(R.id.txt_sil_spot_ask);
            txt_inr_spot_l = (TextView) root.findViewById(R.id.txt_inr_spot_l);
            txt_inr_spot_h = (TextView) root.findViewById(R.id.txt_inr_spot_h);
            txt_inr_spot_bid = (TextView) root.findViewById(R.id.txt_inr_spot_bid);
            txt_inr_spot_ask = (TextView) root.findViewById(R.id.txt_inr_spot_ask);
            txt_gold_l = (TextView) root.findViewById(R.id.txt_gold_l);
            txt_gold_h = (TextView) root.findViewById(R.id.txt_gold_h);
            txt_sil_l = (TextView) root.findViewById(R.id.txt_sil_l);
            txt_sil_h = (TextView) root.findViewById(R.id.txt_sil_h);
            txt_sil_bid = (TextView) root.findViewById(R.id.txt_sil_bid);
            txt_sil_ask = (TextView) root.findViewById(R.id.txt_sil_ask);

            // An empty list updates nothing and starts no timer.
            if (object.size() != 0) {
                for (int l = 0; l < object.size(); l++) {
                    Get_Rate.Rate_Value model = object.get(l);
                    String Symbol = model.getSymbol();
                    // Symbols outside the five handled cases fall to default. For them the loop
                    // only starts the color-reset timer below.
                    switch (Symbol) {
                        case "XAUUSD":
                            // Spot symbols compare bids as doubles. Example: a stored "1950.5" and
                            // a new bid "1948.2" is a fall, so ask and bid turn #cc0000. A higher
                            // bid turns them #106b21.
                            String prev_gold_spot = pref.getString("MCX_GOLDD", "");
                            // No stored value means no earlier quote under this key, so no color
                            // is applied this time.
                            if (!prev_gold_spot.equals("")) {
                                if (Double.parseDouble(prev_gold_spot) > Double.parseDouble(model.getBid())) {
                                    txt_gold_spot_ask.setTextColor(Color.parseColor("#cc0000"));
                                    txt_gold_spot_bid.setTextColor(Color.parseColor("#cc0000"));
                                }
                                // Two separate checks rather than if/else: an equal bid matches
                                // neither, and the color from the last change stays.
                                if (Double.parseDouble(prev_gold_spot) < Double.parseDouble(model.getBid())) {
                                    txt_gold_spot_ask.setTextColor(Color.parseColor("#106b21"));
                                    txt_gold_spot_bid.setTextColor(Color.parseColor("#106b21"));
                                }

                            }

                            // The new bid is stored before it is displayed, so the next list, from
                            // either the broadcast or the Retrofit path, compares against it.
                            // apply writes to disk asynchronously but updates the in-memory value
                            // at once.
                            editor.putString("MCX_GOLDD", model.getBid());
                            editor.apply();

                            txt_gold_spot_ask.setText(model.getAsk());
                            txt_gold_spot_bid.setText(model.getBid());
                            // High and low get H and L prefixes. Ask and bid are shown as
                            // received.
                            txt_gold_spot_h.setText("H " + model.getHigh());
                            txt_gold_spot_l.setText("L " + model.getLow());

                            break;

                        case "XAGUSD":
                            // Same rule as gold spot, keyed by MCX_SILVERD.
                            String prev_sil_spot = pref.getString("MCX_SILVERD", "");
                            if (!prev_sil_spot.equals("")) {
                                if (Double.parseDouble(prev_sil_spot) > Double.parseDouble(model.getBid())) {
                                    txt_sil_spot_ask.setTextColor(Color.parseColor("#cc0000"));
                                    txt_sil_spot_bid.setTextColor(Color.parseColor("#cc0000"));
                                }
                                if (Double.parseDouble(prev_sil_spot) < Double.parseDouble(model.getBid())) {
                                    txt_sil_spot_ask.setTextColor(Color.parseColor("#106b21"));
                                    txt_sil_spot_bid.setTextColor(Color.parseColor("#106b21"));
                                }
                            }

                            editor.putString("MCX_SILVERD", model.getBid());
                            editor.apply();

                            txt_sil_spot_ask.setText(model.getAsk());
                            txt_sil_spot_bid.setText(model.getBid());
                            txt_sil_spot_h.setText("H " + model.getHigh());
                            txt_sil_spot_l.setText("L " + model.getLow());

                            break;
                        case "INRSpot":
                            // Same rule again, keyed by MCX_INRSpot.
                            String prev_inr_spot = pref.getString("MCX_INRSpot", "");
                            if (!prev_inr_spot.equals("")) {
                                if (Double.parseDouble(prev_inr_spot) > Double.parseDouble(model.getBid())) {
                                    txt_inr_spot_ask.setTextColor(Color.parseColor("#cc0000"));
                                    txt_inr_spot_bid.setTextColor(Color.parseColor("#cc0000"));
                                }
                                if (Double.parseDouble(prev_inr_spot) < Double.parseDouble(model.getBid())) {
                                    txt_inr_spot_ask.setTextColor(Color.parseColor("#106b21"));
                                    txt_inr_spot_bid.setTextColor(Color.parseColor("#106b21"));
                                }
                            }

                            editor.putString("MCX_INRSpot", model.getBid());
                            editor.apply();

                            txt_inr_spot_ask.setText(model.getAsk());
                            txt_inr_spot_bid.setText(model.getBid());
                            txt_inr_spot_h.setText("H " + model.getHigh());
                            txt_inr_spot_l.setText("L " + model.getLow());

                            break;
                        // Futures symbols compare LTP, not bid, and parse it as an integer, so a
                        // price with a decimal point makes parseInt throw. The rise or fall color
                        // covers RTGS, retail, bid and ask together. Example: stored "61200" and
                        // LTP "61250" turn all four #106b21.
                        case "gold":
                            String prev_gold = pref.getString("MCX_GOLD", "");
                            if (!prev_gold.equals("")) {
                                if (Integer.parseInt(prev_gold) > Integer.parseInt(model.getLTP())) {
                                    txt_gold_rtgs.setTextColor(Color.parseColor("#cc0000"));
                                    txt_gold_retail.setTextColor(Color.parseColor("#cc0000"));
                                    txt_gold_bid.setTextColor(Color.parseColor("#cc0000"));
                                    txt_gold_ask.setTextColor(Color.parseColor("#cc0000"));
                                }
                                if (Integer.parseInt(prev_gold) < Integer.parseInt(model.getLTP())) {
                                    txt_gold_rtgs.setTextColor(Color.parseColor("#106b21"));
                                    txt_gold_retail.setTextColor(Color.parseColor("#106b21"));
                                    txt_gold_bid.setTextColor(Color.parseColor("#106b21"));
                                    txt_gold_ask.setTextColor(Color.parseColor("#106b21"));
                                }
                            }

                            // Stores LTP for the next comparison; the spot cases store bid
                            // instead.
                            editor.putString("MCX_GOLD", model.getLTP());
                            editor.apply();

                            txt_gold_ask.setText(model.getAsk());
                            txt_gold_bid.setText(model.getBid());
                            txt_gold_h.setText("H " + model.getHigh());
                            txt_gold_l.setText("L " + model.getLow());

                            // Totals are the integer ask plus the badla amount, and a "0" badla
                            // shows N/A. Example: ask "61300" with str_gold_retail "150" gives
                            // 61450, and a badla of "-200" would give 61100.
                            if (str_gold_retail.equals("0")) {
                                txt_gold_retail.setText("N/A");
                            } else {
                                txt_gold_retail.setText(String.valueOf(Integer.parseInt(model.getAsk()) + Integer.parseInt(str_gold_retail)));
                            }

                            if (str_gold_rtgs.equals("0")) {
                                txt_gold_rtgs.setText("N/A");
                            } else {
                                txt_gold_rtgs.setText(String.valueOf(Integer.parseInt(model.getAsk()) + Integer.parseInt(str_gold_rtgs)));
                            }

                            break;
                        // Mirrors the gold case, using MCX_SILVER and the silver badla strings.
                        case "silver":
                            String prev_sil = pref.getString("MCX_SILVER", "");
                            if (!prev_sil.equals("")) {
                                if (Integer.parseInt(prev_sil) > Integer.parseInt(model.getLTP())) {
                                    txt_sil_rtgs.setTextColor(Color.parseColor("#cc0000"));
                                    txt_sil_retail.setTextColor(Color.parseColor("#cc0000"));
                                    txt_sil_bid.setTextColor(Color.parseColor("#cc0000"));
                                    txt_sil_ask.setTextColor(Color.parseColor("#cc0000"));
                                }
                                if (Integer.parseInt(prev_sil) < Integer.parseInt(model.getLTP())) {
                                    txt_sil_rtgs.setTextColor(Color.parseColor("#106b21"));
                                    txt_sil_retail.setTextColor(Color.parseColor("#106b21"));
                                    txt_sil_bid.setTextColor(Color.parseColor("#106b21"));
                                    txt_sil_ask.setTextColor(Color.parseColor("#106b21"));
                                }
                            }

                            // Keeps the silver LTP string for the next silver comparison.
                            editor.putString("MCX_SILVER", model.getLTP());
                            editor.apply();

                            txt_sil_ask.setText(model.getAsk());
                            txt_sil_bid.setText(model.getBid());
                            txt_sil_h.setText("H " + model.getHigh());
                            txt_sil_l.setText("L " + model.getLow());

                            if (str_sil_retail.equals("0")) {
                                txt_sil_retail.setText("N/A");
                            } else {
                                txt_sil_retail.setText(String.valueOf(Integer.parseInt(model.getAsk()) + Integer.parseInt(str_sil_retail)));
                            }

                            // The silver totals also use ask. For example, ask "74000" plus
                            // str_sil_rtgs "300" shows 74300.
                            if (str_sil_rtgs.equals("0")) {
                                txt_sil_rtgs.setText("N/A");
                            } else {
                                txt_sil_rtgs.setText(String.valueOf(Integer.parseInt(model.getAsk()) + Integer.parseInt(str_sil_rtgs)));
                            }

                            break;
                        default:
                            break;
                    }
                    // Runs once per list item. A list of five entries therefore starts five
                    // overlapping two-second timers, and each one ends by calling resetRateColors.
                    counterm = 5;
                    timer_On();
                }
            }
        }
    };

    /**
     * Returns true while the active network is connected or connecting. When there is no active
     * network, getActiveNetworkInfo returns null and the result is false.
     */
    protected boolean isOnline() {
        ConnectivityManager connMgr = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo netInfo = connMgr.getActiveNetworkInfo();
        if (netInfo != null && netInfo.isConnectedOrConnecting()) {
            return true;
        } else {
            return false;
        }
    }

    public void checkConnection() {
        isOnline();
    }

    /**
     * A 2000 ms run with 1000 ms ticks: onTick lowers counterm, and onFinish resets the colors
     * about two seconds after start. CountDownTimer posts to the looper of the thread that created
     * it, which is the main thread when called from onReceive.
     */
    private void timer_On() {
        new CountDownTimer(2000, 1000) {

            public void onTick(long millisUntilFinished) {
                counterm--;
            }

            public void onFinish() {
                resetRateColors();
            }
        }.start();
    }

    /**
     * Returns the bid, ask and total figures to #000000 after a change was flagged, so a rise or
     * fall color lasts only until a timer ends.
     */
    public void resetRateColors() {

        txt_gold_rtgs = (TextView) root.findViewById(R.id.txt_gold_rtgs);
        txt_gold_retail = (TextView) root.findViewById(R.id.txt_gold_retail);
        txt_sil_rtgs = (TextView) root.findViewById(R.id.txt_sil_rtgs);
        txt_sil_retail = (TextView) root.findViewById(R.id.txt_sil_retail);
        txt_gold_spot_l = (TextView) root.findViewById(R.id.txt_gold_spot_l);
        txt_gold_spot_h = (TextView) root.findViewById(R.id.txt_gold_spot_h);
        txt_gold_spot_bid = (TextView) root.findViewById(R.id.txt_gold_spot_bid);
        txt_gold_spot_ask = (TextView) root.findViewById(R.id.txt_gold_spot_ask);
        txt_sil_spot_l = (TextView) root.findViewById(R.id.txt_sil_spot_l);
        txt_sil_spot_h = (TextView) root.findViewById(R.id.txt_sil_spot_h);
        txt_sil_spot_bid = (TextView) root.findViewById(R.id.txt_sil_spot_bid);
        txt_sil_spot_ask = (TextView) root.findViewById(R.id.txt_sil_spot_ask);
        txt_inr_spot_l = (TextView) root.findViewById(R.id.txt_inr_spot_l);
        txt_inr_spot_h = (TextView) root.findViewById(R.id.txt_inr_spot_h);
        txt_inr_spot_bid = (TextView) root.findViewById(R.id.txt_inr_spot_bid);
        txt_inr_spot_ask = (TextView) root.findViewById(R.id.txt_inr_spot_ask);
        txt_gold_l = (TextView) root.findViewById(R.id.txt_gold_l);
        txt_gold_h = (TextView) root.findViewById(R.id.txt_gold_h);
        txt_sil_l = (TextView) root.findViewById(R.id.txt_sil_l);
        txt_sil_h = (TextView) root.findViewById(R.id.txt_sil_h);
        txt_sil_bid = (TextView) root.findViewById(R.id.txt_sil_bid);
        txt_sil_ask = (TextView) root.findViewById(R.id.txt_sil_ask);

        // When offline, nothing is reset and the last rise or fall colors stay. The H and L labels
        // never receive these colors, so they are not touched here.
        if (isOnline()) {

            txt_gold_rtgs.setTextColor(Color.parseColor("#000000"));
            txt_gold_retail.setTextColor(Color.parseColor("#000000"));
            txt_sil_rtgs.setTextColor(Color.parseColor("#000000"));
            txt_sil_retail.setTextColor(Color.parseColor("#000000"));
            txt_gold_spot_bid.setTextColor(Color.parseColor("#000000"));
            txt_gold_spot_ask.setTextColor(Color.parseColor("#000000"));
            txt_sil_spot_bid.setTextColor(Color.parseColor("#000000"));
            txt_sil_spot_ask.setTextColor(Color.parseColor("#000000"));
            txt_inr_spot_bid.setTextColor(Color.parseColor("#000000"));
            txt_inr_spot_ask.setTextColor(Color.parseColor("#000000"));
            txt_gold_bid.setTextColor(Color.parseColor("#000000"));
            txt_gold_ask.setTextColor(Color.parseColor("#000000"));
            txt_sil_bid.setTextColor(Color.parseColor("#000000"));
            txt_sil_ask.setTextColor(Color.parseColor("#000000"));
        }
    }

    /**
     * Fetches one snapshot of all rates through Retrofit. Unlike the broadcast path it starts no
     * reset timer, so any color it sets stays until a later broadcast's timer clears it.
     */
    private void CurrentrateAPI() {
        // Cleared before the call, so a failed request leaves an empty list rather than the
        // previous one.
        myList = new ArrayList<>();
        try {
            // Builds the API from APIClient.getApiClient_M and requests the path mcxapi.php. On
            // Android, Retrofit delivers onResponse and onFailure on the main thread, so the
            // callbacks may update views directly.
            Call<Get_Rate> getData = APIClient.getApiClient_M().create(APInterface.class).getRates("mcxapi.php");
            getData.enqueue(new Callback<Get_Rate>() {
                @Override
                public void onResponse(Call<Get_Rate> call, Response<Get_Rate> response) {
                    // body is null for a non-success HTTP reply. The NullPointerException that
                    // follows is caught below, and nothing is shown.
                    Get_Rate rates = response.body();
                    try {
                        // Any exception from here on, such as parseInt failing on a decimal price,
                        // ends the loop. Symbols later in the list are then not updated.
                        myList = rates.item;
                        if (myList.size() != 0) {
                            for (int l = 0; l < myList.size(); l++) {
                                Get_Rate.Rate_Value model = myList.get(l);
                                String Symbol = model.getSymbol();
                                // Uses the same per-symbol handling and preference keys as the
                                // receiver, so both paths share one history of last values.
                                switch (Symbol) {
                                    case "XAUUSD":
                                        // Compares spot bids as doubles against MCX_GOLDD. A lower
                                        // bid colors #cc0000, a higher one #106b21, and an equal
                                        // bid leaves the color.
                                        String prev_gold_spot = pref.getString("MCX_GOLDD", "");
                                        if (!prev_gold_spot.equals("")) {
                                            if (Double.parseDouble(prev_gold_spot) > Double.parseDouble(model.getBid())) {
                                                txt_gold_spot_ask.setTextColor(Color.parseColor("#cc0000"));
                                                txt_gold_spot_bid.setTextColor(Color.parseColor("#cc0000"));
                                            }
                                            if (Double.parseDouble(prev_gold_spot) < Double.parseDouble(model.getBid())) {
                                                txt_gold_spot_ask.setTextColor(Color.parseColor("#106b21"));
                                                txt_gold_spot_bid.setTextColor(Color.parseColor("#106b21"));
                                            }

                                        }

                                        editor.putString("MCX_GOLDD", model.getBid());
                                        editor.apply();

                                        txt_gold_spot_ask.setText(model.getAsk());
                                        txt_gold_spot_bid.setText(model.getBid());
                                        txt_gold_spot_h.setText("H " + model.getHigh());
                                        txt_gold_spot_l.setText("L " + model.getLow());

                                        break;
                                    case "XAGUSD":
                                        String prev_sil_spot = pref.getString("MCX_SILVERD", "");
                                        if (!prev_sil_spot.equals("")) {
                                            if (Double.parseDouble(prev_sil_spot) > Double.parseDouble(model.getBid())) {
                                                txt_sil_spot_ask.setTextColor(Color.parseColor("#cc0000"));
                                                txt_sil_spot_bid.setTextColor(Color.parseColor("#cc0000"));
                                            }
                                            if (Double.parseDouble(prev_sil_spot) < Double.parseDouble(model.getBid())) {
                                                txt_sil_spot_ask.setTextColor(Color.parseColor("#106b21"));
                                                txt_sil_spot_bid.setTextColor(Color.parseColor("#106b21"));
                                            }
                                        }

                                        editor.putString("MCX_SILVERD", model.getBid());
                                        editor.apply();

                                        txt_sil_spot_ask.setText(model.getAsk());
                                        txt_sil_spot_bid.setText(model.getBid());
                                        txt_sil_spot_h.setText("H " + model.getHigh());
                                        txt_sil_spot_l.setText("L " + model.getLow());

                                        break;
                                    case "INRSpot":
                                        String prev_inr_spot = pref.getString("MCX_INRSpot", "");
                                        if (!prev_inr_spot.equals("")) {
                                            if (Double.parseDouble(prev_inr_spot) > Double.parseDouble(model.getBid())) {
                                                txt_inr_spot_ask.setTextColor(Color.parseColor("#cc0000"));
                                                txt_inr_spot_bid.setTextColor(Color.parseColor("#cc0000"));
                                            }
                                            if (Double.parseDouble(prev_inr_spot) < Double.parseDouble(model.getBid())) {
                                                txt_inr_spot_ask.setTextColor(Color.parseColor("#106b21"));
                                                txt_inr_spot_bid.setTextColor(Color.parseColor("#106b21"));
                                            }
                                        }

                                        editor.putString("MCX_INRSpot", model.getBid());
                                        editor.apply();

                                        txt_inr_spot_ask.setText(model.getAsk());
                                        txt_inr_spot_bid.setText(model.getBid());
                                        txt_inr_spot_h.setText("H " + model.getHigh());
                                        txt_inr_spot_l.setText("L " + model.getLow());

                                        break;
                                    case "gold":
                                        // Futures compare the integer LTP against MCX_GOLD. For
                                        // example, stored "61250" and LTP "61180" turn RTGS,
                                        // retail, bid and ask #cc0000.
                                        String prev_gold = pref.getString("MCX_GOLD", "");
                                        if (!prev_gold.equals("")) {
                                            if (Integer.parseInt(prev_gold) > Integer.parseInt(model.getLTP())) {
                                                txt_gold_rtgs.setTextColor(Color.parseColor("#cc0000"));
                                                txt_gold_retail.setTextColor(Color.parseColor("#cc0000"));
                                                txt_gold_bid.setTextColor(Color.parseColor("#cc0000"));
                                                txt_gold_ask.setTextColor(Color.parseColor("#cc0000"));
                                            }
                                            if (Integer.parseInt(prev_gold) < Integer.parseInt(model.getLTP())) {
                                                txt_gold_rtgs.setTextColor(Color.parseColor("#106b21"));
                                                txt_gold_retail.setTextColor(Color.parseColor("#106b21"));
                                                txt_gold_bid.setTextColor(Color.parseColor("#106b21"));
                                                txt_gold_ask.setTextColor(Color.parseColor("#106b21"));
                                            }
                                        }

                                        editor.putString("MCX_GOLD", model.getLTP());
                                        editor.apply();

                                        txt_gold_ask.setText(model.getAsk());
                                        txt_gold_bid.setText(model.getBid());
                                        txt_gold_h.setText("H " + model.getHigh());
                                        txt_gold_l.setText("L " + model.getLow());

                                        // Shows N/A until the badla reply has set a non-"0"
                                        // amount; otherwise shows the integer ask plus the badla.
                                        if (str_gold_retail.equals("0")) {
                                            txt_gold_retail.setText("N/A");
                                        } else {
                                            txt_gold_retail.setText(String.valueOf(Integer.parseInt(model.getAsk()) + Integer.parseInt(str_gold_retail)));
                                        }

                                        if (str_gold_rtgs.equals("0")) {
                                            txt_gold_rtgs.setText("N/A");
                                        } else {
                                            txt_gold_rtgs.setText(String.valueOf(Integer.parseInt(model.getAsk()) + Integer.parseInt(str_gold_rtgs)));
                                        }

                                        break;
                                    case "silver":
                                        String prev_sil = pref.getString("MCX_SILVER", "");
                                        if (!prev_sil.equals("")) {
                                            if (Integer.parseInt(prev_sil) > Integer.parseInt(model.getLTP())) {
                                                txt_sil_rtgs.setTextColor(Color.parseColor("#cc0000"));
                                                txt_sil_retail.setTextColor(Color.parseColor("#cc0000"));
                                                txt_sil_bid.setTextColor(Color.parseColor("#cc0000"));
                                                txt_sil_ask.setTextColor(Color.parseColor("#cc0000"));
                                            }
                                            if (Integer.parseInt(prev_sil) < Integer.parseInt(model.getLTP())) {
                                                txt_sil_rtgs.setTextColor(Color.parseColor("#106b21"));
                                                txt_sil_retail.setTextColor(Color.parseColor("#106b21"));
                                                txt_sil_bid.setTextColor(Color.parseColor("#106b21"));
                                                txt_sil_ask.setTextColor(Color.parseColor("#106b21"));
                                            }
                                        }

                                        editor.putString("MCX_SILVER", model.getLTP());
                                        editor.apply();

                                        txt_sil_ask.setText(model.getAsk());
                                        txt_sil_bid.setText(model.getBid());
                                        txt_sil_h.setText("H " + model.getHigh());
                                        txt_sil_l.setText("L " + model.getLow());

                                        if (str_sil_retail.equals("0")) {
                                            txt_sil_retail.setText("N/A");
                                        } else {
                                            txt_sil_retail.setText(String.valueOf(Integer.parseInt(model.getAsk()) + Integer.parseInt(str_sil_retail)));
                                        }

                                        if (str_sil_rtgs.equals("0")) {
                                            txt_sil_rtgs.setText("N/A");
                                        } else {
                                            txt_sil_rtgs.setText(String.valueOf(Integer.parseInt(model.getAsk()) + Integer.parseInt(str_sil_rtgs)));
                                        }

                                        break;
                                    default:
                                        break;
                                }
                            }
                        } else {
                            // Shown when the reply parses but its item list is empty.
                            Toast.makeText(context, "No Record Found", Toast.LENGTH_SHORT).show();
                        }
                    } catch (Exception e) {
                    }
                }

                @Override
                public void onFailure(Call<Get_Rate> call, Throwable t) {
                    // Covers network or conversion failures. The Throwable's message is shown as
                    // the toast text, and no retry is made.
                    Toast.makeText(context, t.getMessage(), Toast.LENGTH_SHORT).show();
                }
            });
        } catch (Exception e) {
        }
    }

    /**
     * POSTs the action to WebServices.MCX_BADLA. "Get" loads the badla amounts, captions and
     * marquee texts; "Save" only shows the server message. A progress dialog is shown at the start
     * and dismissed on either the reply or an error.
     */
    private void BadlaAPI(final String action) {
        pdialograte = new ProgressDialog(context);
        // Cancelable, so the user can close it before the reply; dismiss is still called later.
        pdialograte.setCancelable(true);
        pdialograte.setMessage("Loading...");
        pdialograte.setIndeterminate(false);
        pdialograte.show();
        StringRequest stringRequest = new StringRequest(Request.Method.POST, WebServices.MCX_BADLA, new com.android.volley.Response.Listener<String>() {
            @Override
            public void onResponse(String response) {
                // Dismissed before parsing, so a malformed reply still clears the dialog.
                pdialograte.dismiss();
                try {
                    JSONObject json = new JSONObject(response);
                    // success, message, marquee1 and marquee2 are read first. A missing key throws
                    // JSONException, which skips every later step.
                    String success = json.getString("success");
                    String message = json.getString("message");

                    String marquee1 = json.getString("marquee1");
                    String marquee2 = json.getString("marquee2");

                    // An empty marquee hides its card. Otherwise the text is set as a single line
                    // with MARQUEE ellipsize, and setSelected is what starts the scrolling.
                    if (marquee1.isEmpty()) {
                        card_marquee1.setVisibility(View.GONE);
                    } else {
                        card_marquee1.setVisibility(View.VISIBLE);
                        txt_marquee1.setText(json.getString("marquee1"));
                        txt_marquee1.setEllipsize(TextUtils.TruncateAt.MARQUEE);
                        txt_marquee1.setSelected(true);
                        txt_marquee1.setSingleLine(true);
                    }

                    if (marquee2.isEmpty()) {
                        card_marquee2.setVisibility(View.GONE);
                    } else {
                        card_marquee2.setVisibility(View.VISIBLE);
                        txt_marquee2.setText(json.getString("marquee2"));
                        txt_marquee2.setEllipsize(TextUtils.TruncateAt.MARQUEE);
                        txt_marquee2.setSelected(true);
                        txt_marquee2.setSingleLine(true);
                    }

                    // With "Save", or with success "0", only the message alert is shown, and the
                    // stored badla amounts stay as they were.
                    if (action.equals("Save") || success.equals("0")) {
                        UserAlert(message);
                    } else {
                        // These four strings feed the totals in both rate paths. Setting them does
                        // not redraw totals already on screen; those change when the next rate
                        // list is handled.
                        str_gold_retail = json.getString("gbadla");
                        str_sil_retail = json.getString("sbadla");
                        str_gold_rtgs = json.getString("gbadla_rtgs");
                        str_sil_rtgs = json.getString("sbadla_rtgs");

                        txt_g_rtgs.setText(json.getString("g_rtgs_cap"));
                        txt_g_retail.setText(json.getString("goldcation"));
                        txt_s_rtgs.setText(json.getString("s_rtgs_cap"));
                        txt_s_retail.setText(json.getString("silvercation"));

                        // When all four are "0", the whole block is hidden. Otherwise each row
                        // with a non-"0" value is shown, and rows whose value is "0" keep their
                        // current visibility.
                        if (str_gold_retail.equals("0") && str_sil_retail.equals("0") && str_gold_rtgs.equals("0") && str_sil_rtgs.equals("0")) {
                            linear_rate.setVisibility(View.GONE);
                        } else {
                            linear_rate.setVisibility(View.VISIBLE);
                            if (!str_gold_retail.equals("0")) {
                                linear_g_retail.setVisibility(View.VISIBLE);
                            }
                            if (!str_sil_retail.equals("0")) {
                                linear_s_retail.setVisibility(View.VISIBLE);
                            }
                            if (!str_gold_rtgs.equals("0")) {
                                linear_g_rtgs.setVisibility(View.VISIBLE);
                            }
                            if (!str_sil_rtgs.equals("0")) {
                                linear_s_rtgs.setVisibility(View.VISIBLE);
                            }
                        }

                        // Each badla amount is shown in brackets, so "150" becomes "(150)" and an
                        // unused row shows "(0)".
                        txt_gold_rtgs_badla.setText("(" + str_gold_rtgs + ")");
                        txt_gold_retail_badla.setText("(" + str_gold_retail + ")");
                        txt_sil_rtgs_badla.setText("(" + str_sil_rtgs + ")");
                        txt_sil_retail_badla.setText("(" + str_sil_retail + ")");
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        }, new com.android.volley.Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                // On a timeout or network error the dialog closes and nothing else changes. The
                // badla strings stay as they were, which is "0" on the first load, so the totals
                // keep showing N/A.
                pdialograte.dismiss();
            }
        }) {
            @Override
            protected Map<String, String> getParams() throws AuthFailureError {
                Map<String, String> params = new HashMap<String, String>();
                params.put("action", action);
                return params;
            }
        };

        // A new request queue is created for each call. The retry policy gives a 10000 ms timeout
        // with Volley's default retry count and backoff multiplier.
        RequestQueue requestQueue = Volley.newRequestQueue(context);
        stringRequest.setRetryPolicy(new DefaultRetryPolicy(10000, DefaultRetryPolicy.DEFAULT_MAX_RETRIES, DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));
        requestQueue.add(stringRequest);
    }

    /**
     * Shows the server message with a single OK button that closes the dialog.
     */
    private void UserAlert(String message) {
        AlertDialog.Builder alertDialog = new AlertDialog.Builder(context);
        alertDialog.setMessage(message);
        alertDialog.setPositiveButton("OK", new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int which) {
                dialog.cancel();
            }
        });

        alertDialog.show();
    }
}
