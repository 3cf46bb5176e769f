/*
 * Lists notice-board items fetched once when the screen opens. onCreate sets up the toolbar and an
 * empty vertical RecyclerView, then getNoticeBoard calls get_noticboard through Retrofit. When a
 * body arrives it installs the returned list with a new AdapterAlert; when it doesn't, it shows a
 * toast. The toolbar's up arrow behaves like back.
 */
package com.app.cmsed_nlpgroup.Activity;

import android.app.ProgressDialog;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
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

public class Notification extends AppCompatActivity {
    APInterface aPiInterface;
    ProgressDialog pdialog;
    RecyclerView recyclerView;
    AdapterAlert reAdapter;
    /**
     * Holds the list being shown. Each successful load replaces it with the server's list instead
     * of adding to it.
     */
    ArrayList<ObjectAlert.Ledger_Value> myList;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_notification);

        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        // This must run before getNavigationIcon below. Without the up indicator the toolbar has
        // no navigation icon, and the tint call would run on null.
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowHomeEnabled(true);
        TextView mTitle = (TextView) findViewById(R.id.toolbar_title);
        mTitle.setText("Notification");

        Drawable leftDrawable = toolbar.getNavigationIcon();
        // Tints the up arrow white. SRC_ATOP keeps the icon's shape and replaces only its colour.
        leftDrawable.setColorFilter(getResources().getColor(R.color.white), PorterDuff.Mode.SRC_ATOP);

        myList = new ArrayList<>();
        recyclerView = (RecyclerView) findViewById(R.id.recycle);
        LinearLayoutManager mLayoutManager = new LinearLayoutManager(this);
        recyclerView.setLayoutManager(mLayoutManager);
        // With a fixed size, changes in the adapter's items redraw the contents but do not resize
        // the RecyclerView itself.
        recyclerView.setHasFixedSize(true);
        recyclerView.addItemDecoration(new MyDividerItemDecoration(this, DividerItemDecoration.VERTICAL, 16));
        getNoticeBoard();

    }

    private void getNoticeBoard() {

        pdialog = new ProgressDialog(this);
        pdialog.setCancelable(true);
        pdialog.setMessage("Loading...");
        pdialog.setIndeterminate(false);
        pdialog.show();

        aPiInterface = APIClient.getApiClient().create(APInterface.class);

        Call<ObjectAlert> getData = aPiInterface.get_noticboard("","","","","","");
        getData.enqueue(new Callback<ObjectAlert>() {
            @Override
            public void onResponse(Call<ObjectAlert> call, final Response<ObjectAlert> response) {
                // The body is null for non-2xx responses as well as for empty replies, so this
                // single check also covers HTTP errors.
                ObjectAlert alerts = response.body();
                pdialog.dismiss();
                if (alerts == null) {
                    Toast.makeText(Notification.this, "Network Issues", Toast.LENGTH_SHORT).show();
                    return;
                }
                myList = alerts.item;
                // A new adapter is attached on every load, so the list always reflects the latest
                // reply.
                reAdapter = new AdapterAlert(myList, Notification.this);
                recyclerView.setAdapter(reAdapter);
                reAdapter.notifyDataSetChanged();

            }

            @Override
            public void onFailure(Call<ObjectAlert> call, Throwable t) {
                Toast.makeText(Notification.this, "Network Issues", Toast.LENGTH_SHORT)
                        .show();
                pdialog.dismiss();
            }
        });

    }

    @Override
    public boolean onSupportNavigateUp() {
        // Back handles the up press; returning true tells the toolbar the event was consumed.
        onBackPressed();
        return true;
    }
}
