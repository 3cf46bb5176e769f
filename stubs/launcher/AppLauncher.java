/*
 * Stand-in for an Android device and its launcher (not a test): runs the app under Robolectric. It starts
 * the activity that the manifest names MAIN/LAUNCHER, starts the services that the app asks to start, lets
 * time pass as on a device, and prints the texts of the visible views, the notifications that the app posts
 * and what it hands on to other apps (the dialer, the browser). Commands on standard input act as a user
 * would: "click ID", "click ID N" (item N, from 1, of a list or grid), "type ID TEXT", "ok" (a dialog's OK),
 * "back", "notification" (a tap on the latest notification), "wait SECONDS", "quit"; as Android's activity
 * manager would, "start CLASS" opens an activity of the app by its class name; and as Firebase Messaging
 * would, "push TITLE | BODY" delivers a message to the service that the manifest declares for it.
 * tools/start.sh runs it against the server stand-in.
 */
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.app.Notification;
import android.app.NotificationManager;
import android.app.Service;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.TextView;

import com.google.android.material.navigation.NavigationView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.time.Duration;
import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.Deque;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class AppLauncher {
    private final Deque<Activity> activities = new ArrayDeque<>();
    private String lastToast;
    private final List<Notification> notifications = new ArrayList<>();

    @Test
    public void launch() throws Exception {
        String pkg = RuntimeEnvironment.getApplication().getPackageName();
        Intent main = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER).setPackage(pkg);
        String name = RuntimeEnvironment.getApplication().getPackageManager()
                .queryIntentActivities(main, 0).get(0).activityInfo.name;
        start(main.setClassName(pkg, name));
        settle(3);

        BufferedReader in = new BufferedReader(new InputStreamReader(System.in));
        String line;
        while ((line = in.readLine()) != null && !line.trim().equals("quit")) {
            String[] cmd = line.trim().split(" ", 3);
            Activity current = activities.peek();
            switch (cmd[0]) {
                case "click":
                    if (cmd.length > 2) {
                        AdapterView<?> list = (AdapterView<?>) current.findViewById(id(cmd[1]));
                        int position = Integer.parseInt(cmd[2].trim()) - 1;
                        list.performItemClick(list.getChildAt(position - list.getFirstVisiblePosition()),
                                position, list.getItemIdAtPosition(position));
                    } else {
                        click(current, id(cmd[1]));
                    }
                    break;
                case "type":
                    ((TextView) current.findViewById(id(cmd[1]))).setText(cmd.length > 2 ? cmd[2] : "");
                    continue;
                case "ok":
                    Dialog dialog = ShadowDialog.getLatestDialog();
                    if (dialog instanceof AlertDialog && dialog.isShowing()) {
                        ((AlertDialog) dialog).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
                    }
                    break;
                case "back":
                    current.onBackPressed();
                    break;
                case "start":
                    start(new Intent().setClassName(current, current.getPackageName() + "." + cmd[1]));
                    break;
                case "push":
                    String[] message = line.trim().substring("push".length()).split("\\|", 2);
                    Intent event = new Intent("com.google.firebase.MESSAGING_EVENT").setPackage(current.getPackageName());
                    String service = current.getPackageManager().queryIntentServices(event, 0).get(0).serviceInfo.name;
                    current.startService(event.setClassName(current, service)
                            .putExtra("title", message[0].trim()).putExtra("body", message.length > 1 ? message[1].trim() : ""));
                    break;
                case "notification":
                    if (!notifications.isEmpty()) {
                        notifications.get(notifications.size() - 1).contentIntent.send();
                    }
                    break;
                case "wait":
                    break;
                default:
                    System.out.println("? click ID [N] | type ID TEXT | ok | back | start CLASS | push TITLE | BODY"
                            + " | notification | wait SECONDS | quit");
                    continue;
            }
            settle(cmd[0].equals("wait") ? Integer.parseInt(cmd[1]) : 3);
        }
    }

    private int id(String name) {
        return RuntimeEnvironment.getApplication().getResources()
                .getIdentifier(name, "id", RuntimeEnvironment.getApplication().getPackageName());
    }

    // A view's click, or else the drawer's menu item of that id.
    private void click(Activity activity, int id) {
        View view = activity.findViewById(id);
        if (view != null) {
            view.performClick();
            return;
        }
        NavigationView nv = find(activity.getWindow().getDecorView(), NavigationView.class);
        if (nv != null) {
            nv.getMenu().performIdentifierAction(id, 0);
        }
    }

    private <T> T find(View view, Class<T> type) {
        if (type.isInstance(view)) {
            return type.cast(view);
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                T found = find(((ViewGroup) view).getChildAt(i), type);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    private void start(Intent intent) throws ClassNotFoundException {
        Class<? extends Activity> type = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
        activities.push(Robolectric.buildActivity(type, intent).setup().get());
    }

    // Lets the given seconds pass as on a device, starting what the app asks for, then prints the screen.
    private void settle(int seconds) throws Exception {
        for (int step = 0; step < seconds * 10; step++) {
            Thread.sleep(100);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            Intent service;
            while ((service = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService()) != null) {
                Class<? extends Service> type = Class.forName(service.getComponent().getClassName()).asSubclass(Service.class);
                Robolectric.buildService(type, service).create().startCommand(0, 1);
            }
            Activity current = activities.peek();
            Intent next = shadowOf(current).getNextStartedActivity();
            if (next != null && next.getComponent() == null) {
                System.out.println("[other app] " + next.getAction() + " " + next.getDataString());
            } else if (next != null) {
                start(next);
            } else if (current.isFinishing() && activities.size() > 1) {
                activities.pop();
            }
        }
        print();
    }

    private void print() {
        Activity current = activities.peek();
        System.out.println("==== " + current.getClass().getSimpleName());
        print(current.getWindow().getDecorView());
        Dialog dialog = ShadowDialog.getLatestDialog();
        if (dialog instanceof AlertDialog && dialog.isShowing() && shadowOf((AlertDialog) dialog).getMessage() != null) {
            System.out.println("[dialog] " + shadowOf((AlertDialog) dialog).getMessage() + "   (ok)");
        }
        // The notification manager keeps no order: the new ones, oldest first.
        List<Notification> posted = shadowOf((NotificationManager) RuntimeEnvironment.getApplication()
                .getSystemService(Context.NOTIFICATION_SERVICE)).getAllNotifications();
        posted.removeAll(notifications);
        posted.sort(Comparator.comparingLong(notification -> notification.when));
        for (Notification notification : posted) {
            notifications.add(notification);
            System.out.println("[notification] " + notification.extras.getCharSequence(Notification.EXTRA_TITLE)
                    + ": " + notification.extras.getCharSequence(Notification.EXTRA_TEXT) + "   (notification)");
        }
        String toast = ShadowToast.getTextOfLatestToast();
        if (toast != null && !toast.equals(lastToast)) {
            System.out.println("[toast] " + toast);
        }
        lastToast = toast;
    }

    private void print(View view) {
        if (!view.isShown()) {
            return;
        }
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            String id = view.getId() > 0 ? view.getResources().getResourceEntryName(view.getId()) : "";
            System.out.println("  " + (id.isEmpty() ? "" : id + ": ") + ((TextView) view).getText());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                print(((ViewGroup) view).getChildAt(i));
            }
        }
    }
}
