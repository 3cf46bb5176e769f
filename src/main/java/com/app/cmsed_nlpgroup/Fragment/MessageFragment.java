/*
 * Lists alerts filtered by the user's stored profile values. It reads rating, grade, closing date,
 * area, category and mobile from "MyPref", turns empty filters into "0", and calls get_Alert
 * through Retrofit. The returned item list is shown in a RecyclerView through a fresh
 * AdapterAlert.
 */
package com.app.cmsed_nlpgroup.Fragment;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.app.cmsed_nlpgroup.Adapter.AdapterAlert;
import com.app.cmsed_nlpgroup.Model.ObjectAlert;
import com.app.cmsed_nlpgroup.MyDividerItemDecoration;
import com.app.cmsed_nlpgroup.R;
import com.app.cmsed_nlpgroup.retrofit.APIClient;
import com.app.cmsed_nlpgroup.retrofit.APInterface;

import java.util.ArrayList;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class MessageFragment extends Fragment {

    View root;
    Context context;
    SharedPreferences.Editor editor;

    APInterface aPiInterface;
    ArrayList<ObjectAlert.Ledger_Value> myList;
    ProgressDialog pdialog;
    RecyclerView recyclerView;
    AdapterAlert reAdapter;

    int mLoadedItems = 0;
    String rating, grade, closingday, area, category, mobile;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        root = inflater.inflate(R.layout.fragment_message, container, false);
        context = getContext();
        initview();
        return root;
    }


    private void initview() {
        SharedPreferences pref = context.getApplicationContext().getSharedPreferences("MyPref", Context.MODE_PRIVATE);
        editor = pref.edit();

        rating = pref.getString("rating", "");
        grade = pref.getString("grade", "");
        // Stored under the key "closingdate", not "closingday".
        closingday = pref.getString("closingdate", "");
        area = pref.getString("area", "");
        category = pref.getString("category", "");
        mobile = pref.getString("mobile", "");


        // The list starts empty, and no adapter is attached until a response arrives.
        myList = new ArrayList<>();
        recyclerView = (RecyclerView) root.findViewById(R.id.recycle);
        recyclerView.setLayoutManager(new LinearLayoutManager(context));
        recyclerView.setHasFixedSize(true);
        // The divider size argument is 16.
        recyclerView.addItemDecoration(new MyDividerItemDecoration(context, DividerItemDecoration.VERTICAL, 16));

        getAlerts();

    }

    private void getAlerts() {
        pdialog = new ProgressDialog(context);
        pdialog.setCancelable(true);
        pdialog.setMessage("Loading...");
        pdialog.setIndeterminate(false);
        pdialog.show();

        // Each empty filter becomes "0". mobile is not defaulted and is sent as an empty string
        // when missing.
        if (rating.length() == 0) {
            rating = "0";
        }
        if (grade.length() == 0) {
            grade = "0";
        }
        if (category.length() == 0) {
            category = "0";
        }
        if (closingday.length() == 0) {
            closingday = "0";
        }
        if (area.length() == 0) {
            area = "0";
        }

        aPiInterface = APIClient.getApiClient().create(APInterface.class);
        // Arguments are passed by position, so their order must match the parameter order of
        // APInterface.get_Alert.
        Call<ObjectAlert> getData = aPiInterface.get_Alert(category, mobile, grade, rating, closingday, area);

        getData.enqueue(new Callback<ObjectAlert>() {
            @Override
            public void onResponse(Call<ObjectAlert> call, Response<ObjectAlert> response) {
                // Retrofit gives a null body for an unsuccessful HTTP status or an empty body;
                // both cases show "Network Issues".
                ObjectAlert alerts = response.body();
                pdialog.dismiss();
                if (alerts == null) {
                    Toast.makeText(context, "Network Issues", Toast.LENGTH_SHORT).show();
                    return;
                }
                // The adapter is built over the response's list, which replaces the earlier one; a
                // new adapter is set on each response.
                myList = alerts.item;

                reAdapter = new AdapterAlert(myList, context);
                recyclerView.setAdapter(reAdapter);
                reAdapter.notifyDataSetChanged();

            }

            @Override
            public void onFailure(Call<ObjectAlert> call, Throwable t) {
                // Transport or parsing failures show the same message as a null body and close the
                // dialog.
                Toast.makeText(context, "Network Issues", Toast.LENGTH_SHORT).show();
                pdialog.dismiss();
            }
        });
    }
}
