package com.app.cmsed_nlpgroup;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Looper;

import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;

import java.net.InetAddress;
import java.net.URLDecoder;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.function.BooleanSupplier;

import okhttp3.mockwebserver.Dispatcher;
import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import okhttp3.mockwebserver.RecordedRequest;
import okhttp3.mockwebserver.SocketPolicy;

// The app's server on loopback, answering each endpoint as a test sets it, and what a test waits for.
final class Harness {
    /**
     * Started once, in the static block below, and shared by every test in the process.
     */
    static final MockWebServer server = new MockWebServer();
    /**
     * These maps are keyed by the last path segment. They are concurrent because the server's
     * dispatcher thread writes to them while the test thread reads.
     */
    static final Map<String, String> replies = new ConcurrentHashMap<>();
    static final Map<String, Integer> codes = new ConcurrentHashMap<>();
    static final Map<String, Map<String, String>> received = new ConcurrentHashMap<>();
    static final List<String> log = Collections.synchronizedList(new ArrayList<String>());

    static {
        server.setDispatcher(new Dispatcher() {
            @Override
            public MockResponse dispatch(RecordedRequest request) {
                String path = request.getRequestUrl().encodedPath();
                // Example: "/app/login.php" gives "login.php", so anything before the last slash
                // is ignored.
                String endpoint = path.substring(path.lastIndexOf('/') + 1);
                Map<String, String> form = new HashMap<>();
                // Example: the body "a=1&b=x%20y&c" yields a=1 and b="x y", and "c" has no "=" so
                // it is skipped. An empty body gives an empty map, and a repeated key keeps its
                // last value.
                for (String pair : request.getBody().readUtf8().split("&")) {
                    String[] kv = pair.split("=", 2);
                    if (kv.length == 2) {
                        form.put(decode(kv[0]), decode(kv[1]));
                    }
                }
                // Replaces the endpoint's earlier form, so sent sees only the latest request.
                received.put(endpoint, form);
                log.add(endpoint);
                String reply = replies.get(endpoint);
                if (reply == null) {
                    // With no registered reply the connection drops before any response, which
                    // Retrofit reports through onFailure.
                    return new MockResponse().setSocketPolicy(SocketPolicy.DISCONNECT_AT_START);
                }
                // Both reply overloads fill codes along with replies, so codes holds this endpoint
                // too.
                return new MockResponse().setResponseCode(codes.get(endpoint)).setBody(reply);
            }
        });
        try {
            server.start(InetAddress.getByName("127.0.0.1"), 0);
        } catch (Exception e) {
            throw new ExceptionInInitializerError(e);
        }
        // Publishes the base URL, ending in /app, as the system property server.url.
        System.setProperty("server.url", server.url("/app").toString());
    }

    // Before each test: no answers yet (an endpoint without one drops the connection), nothing received.
    static void reset() {
        replies.clear();
        codes.clear();
        received.clear();
        log.clear();
    }

    static void reply(String endpoint, String json) {
        reply(endpoint, 200, json);
    }

    // A reply under an error status, as a failing server sends.
    static void reply(String endpoint, int code, String json) {
        codes.put(endpoint, code);
        replies.put(endpoint, json);
    }

    // The form that last reached the endpoint, once it has.
    static Map<String, String> sent(final String endpoint) {
        await(() -> received.containsKey(endpoint));
        return received.get(endpoint);
    }

    // Runs the main looper until the condition holds, while the network answers.
    static void await(BooleanSupplier done) {
        // The deadline is ten seconds from the first call. The 10 ms sleep lets the network
        // threads make progress between checks.
        long end = System.currentTimeMillis() + 10000;
        while (true) {
            // Runs the callbacks posted to the main looper before each check, so an answer that
            // arrived during the sleep is seen.
            shadowOf(Looper.getMainLooper()).idle();
            if (done.getAsBoolean()) {
                return;
            }
            if (System.currentTimeMillis() > end) {
                throw new AssertionError("timed out");
            }
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
    }

    // The message of the dialog showing now, other than a progress dialog; null if none.
    static String dialog() {
        shadowOf(Looper.getMainLooper()).idle();
        Dialog latest = ShadowDialog.getLatestDialog();
        // ProgressDialog is a subclass of AlertDialog, so it is excluded explicitly.
        if (latest instanceof AlertDialog && !(latest instanceof ProgressDialog) && latest.isShowing()) {
            CharSequence message = shadowOf((AlertDialog) latest).getMessage();
            return message == null ? null : message.toString();
        }
        return null;
    }

    static String awaitDialog() {
        await(() -> dialog() != null);
        return dialog();
    }

    // The activity that the given one starts next, once it has, started as Android would.
    static Activity awaitStarted(final Activity from) {
        final Intent[] next = new Intent[1];
        // The one-slot array lets the lambda keep the intent, because getNextStartedActivity
        // removes it from the queue and a later call would not return it.
        await(() -> (next[0] = shadowOf(from).getNextStartedActivity()) != null);
        try {
            Class<?> type = Class.forName(next[0].getComponent().getClassName());
            // setup creates, starts and resumes the activity with the captured intent, so its
            // extras reach it as they would on a device.
            return Robolectric.buildActivity(type.asSubclass(Activity.class), next[0]).setup().get();
        } catch (ClassNotFoundException e) {
            throw new AssertionError(e);
        }
    }

    private static String decode(String s) {
        try {
            return URLDecoder.decode(s, "UTF-8");
        } catch (Exception e) {
            throw new AssertionError(e);
        }
    }
}
