/*
 * Polls a rates endpoint from a started service and hands each result to in-process listeners.
 * onStart begins a two-second countdown whose onFinish restarts it and calls CurrentrateAPI while
 * isRunning is true. onDestroy clears that flag, so the chain stops at the next finish.
 * CurrentrateAPI queues an asynchronous request and, on a response, stores the returned items in
 * myList and broadcasts them.
 */
package com.app.cmsed_nlpgroup;

import android.app.Service;
import android.content.Intent;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.IBinder;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.app.cmsed_nlpgroup.Model.Get_Rate;
import com.app.cmsed_nlpgroup.retrofit.APIClient;
import com.app.cmsed_nlpgroup.retrofit.APInterface;

import java.util.ArrayList;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class TheService extends Service {

    public int counter = 5;
    private boolean isRunning = false;
    private APInterface aPiInterface_M;
    ArrayList<Get_Rate.Rate_Value> myList;

    @Override
    public IBinder onBind(Intent arg0)
    {
        // Binding is refused by returning null; polling is driven by onStart instead.
        return null;
    }

    public void onCreate()
    {
        isRunning = true;

    }

    @Override
    public void onDestroy() {
        // A countdown already running still finishes, but its onFinish then returns without
        // restarting or fetching.
        isRunning = false;
    }

    @Override
    public void onStart(Intent intent, int startid) {
        timer_On();
    }

    private void sendMessageToActivity(ArrayList msg) {
        Intent intent = new Intent("GPSLocationUpdates");
        // The list travels twice, as the Status extra and as ARRAYLIST inside the bundle;
        // receivers register for this action through LocalBroadcastManager.
        intent.putExtra("Status", msg);
        Bundle bundle = new Bundle();
        bundle.putSerializable("ARRAYLIST",myList);
        intent.putExtra("BUNDLE",bundle);
        LocalBroadcastManager.getInstance(TheService.this).sendBroadcast(intent);

    }

    // Restarts itself every two seconds, until the service is destroyed, and fetches the current rates each time it finishes.
    private void timer_On(){

        new CountDownTimer(2000, 1000) {

            public void onTick(long millisUntilFinished) {
                counter--;
            }

            public void onFinish() {
                if (!isRunning) {
                    return;
                }
                counter = 2;
                timer_On();
               CurrentrateAPI();



            }

        }.start();

    }
    private void CurrentrateAPI() {
        // Reset before every request, so until a response arrives myList holds an empty list
        // rather than the previous rates.
        myList = new ArrayList<>();
        try {
            aPiInterface_M = APIClient.getApiClient_M().create(APInterface.class);
            Call<Get_Rate> getData = aPiInterface_M.getRates("mcxapi.php");
            getData.enqueue(new Callback<Get_Rate>() {
                @Override
                public void onResponse(Call<Get_Rate> call, Response<Get_Rate> response) {
                    Get_Rate rates = response.body();
                    try{
                        // A null body makes this throw; the empty catch swallows it, so that poll
                        // broadcasts nothing.
                        myList = rates.item;
                        sendMessageToActivity(myList);

                    }catch (Exception e){
                    }
                }

                @Override
                public void onFailure(Call<Get_Rate> call, Throwable t) {
                }
            });

        } catch (Exception e) {

        }

    }

}
