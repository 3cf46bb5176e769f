package com.app.cmsed_nlpgroup.retrofit;

import android.os.Handler;
import android.os.Looper;

import com.app.cmsed_nlpgroup.WebServices;

import java.util.concurrent.Executor;

import okhttp3.OkHttpClient;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

public class APIClient {
    private static final OkHttpClient client = new OkHttpClient();

    // Callbacks run on the main thread, as Retrofit does on a device.
    private static final Executor mainThread = new Executor() {
        private final Handler handler = new Handler(Looper.getMainLooper());

        @Override
        public void execute(Runnable runnable) {
            handler.post(runnable);
        }
    };

    // The app's API: login, registration, OTP, profile, alerts and the notice board.
    public static Retrofit getApiClient() {
        return build();
    }

    // The live rate feed (mcxapi.php).
    public static Retrofit getApiClient_M() {
        return build();
    }

    private static Retrofit build() {
        return new Retrofit.Builder()
                .baseUrl(WebServices.SERVER_URL + "/")
                .client(client)
                .callbackExecutor(mainThread)
                .addConverterFactory(GsonConverterFactory.create())
                .build();
    }
}
