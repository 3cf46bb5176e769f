package com.app.cmsed_nlpgroup.retrofit;

import android.os.Handler;
import android.os.Looper;

import com.app.cmsed_nlpgroup.WebServices;

import java.util.concurrent.Executor;

import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

public class APIClient {
    // Callbacks run on the main thread, as Retrofit does on a device.
    private static final Executor mainThread = new Executor() {
        private final Handler handler = new Handler(Looper.getMainLooper());

        @Override
        public void execute(Runnable runnable) {
            handler.post(runnable);
        }
    };

    // One client for both: TheService asks for it every 2 s.
    private static final Retrofit retrofit = new Retrofit.Builder()
            .baseUrl(WebServices.SERVER_URL + "/")
            .callbackExecutor(mainThread)
            .addConverterFactory(GsonConverterFactory.create())
            .build();

    // The app's API: login, registration, OTP, profile, alerts and the notice board.
    public static Retrofit getApiClient() {
        return retrofit;
    }

    // The live rate feed (mcxapi.php).
    public static Retrofit getApiClient_M() {
        return retrofit;
    }
}
