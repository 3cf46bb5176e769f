/*
 * Registers two notification channels when constructed, builds notifications for them, and posts
 * each built notification through a system NotificationManager that is fetched once. Callers
 * create the helper, take a Builder from getNotification1 or getNotification2, then pass it to
 * notify with an id. The first builder uses the high-importance channel, opens MainActivity on tap
 * and may fetch a picture from a URL. The second uses the default-importance channel with text
 * only.
 */
package com.app.cmsed_nlpgroup.service;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.media.RingtoneManager;
import android.net.Uri;
import android.os.Build;
import android.text.TextUtils;

import androidx.annotation.RequiresApi;

import com.app.cmsed_nlpgroup.MainActivity;
import com.app.cmsed_nlpgroup.R;

import java.io.IOException;
import java.io.InputStream;
import java.net.URL;

@RequiresApi(api = Build.VERSION_CODES.O)
public class NotificationHelper extends ContextWrapper {

    public static final String CHANNEL_ONE_ID = "com.app.cmsed_nlpgroup.service.ONE";
    public final static String CHANNEL_ONE_NAME = "Channel One";

    public static final String CHANNEL_TWO_ID = "com.app.cmsed_nlpgroup.service.TWO";
    public final static String CHANNEL_TWO_NAME = "Channel Two";

    /**
     * Holds the picture from the latest getNotification1 call and is overwritten on every call, so
     * it is shared across builders.
     */
    Bitmap bmp = null;
    private NotificationManager notifManager;

    public NotificationHelper(Context base) {
        super(base);
        // Channels are registered up front so any builder made later names a channel that already
        // exists; registering an existing ID again does not add a duplicate channel.
        createChannels();
    }

    public void createChannels() {

        // create android channel
        NotificationChannel androidChannel = new NotificationChannel(CHANNEL_ONE_ID,
                CHANNEL_ONE_NAME, NotificationManager.IMPORTANCE_HIGH);
        // Sets whether notifications posted to this channel should display notification lights
        androidChannel.enableLights(true);
        // Sets the notification light color for notifications posted to this channel
        androidChannel.setLightColor(Color.RED);
        // Sets whether notifications posted to this channel show a badge, and their lockscreen visibility
        androidChannel.setShowBadge(true);
        androidChannel.setLockscreenVisibility(Notification.VISIBILITY_PUBLIC);

        getManager().createNotificationChannel(androidChannel);

        // create second channel
        NotificationChannel groupChannel = new NotificationChannel(CHANNEL_TWO_ID,
                CHANNEL_TWO_NAME, NotificationManager.IMPORTANCE_DEFAULT);
        groupChannel.enableLights(false);
        groupChannel.enableVibration(true);
        groupChannel.setLightColor(Color.RED);
        groupChannel.setShowBadge(false);

        getManager().createNotificationChannel(groupChannel);
    }

    public Notification.Builder getNotification1(String title, String body, String payload,Integer mNotifCount, String imageUrl) {

        Uri alarmSound = RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION);
        Intent resultIntent = new Intent(getApplicationContext(), MainActivity.class);
        resultIntent.putExtra("activity", "notification");

        // Request code 1 with FLAG_UPDATE_CURRENT makes every notification from this method share
        // one PendingIntent, whose extras are replaced by the latest call.
        PendingIntent resultPendingIntent = PendingIntent.getActivity(this, 1, resultIntent,
                PendingIntent.FLAG_UPDATE_CURRENT |
                        PendingIntent.FLAG_IMMUTABLE);

        if (TextUtils.isEmpty(imageUrl)) {
            bmp = null;
        } else {
            bmp = null;
            // The image is downloaded on the calling thread, which blocks until the stream is
            // read; bmp stays null on an IOException, and decodeStream also returns null when the
            // bytes are not a decodable image.
            try (InputStream in = new URL(imageUrl).openStream()) {
                bmp = BitmapFactory.decodeStream(in);
            } catch (IOException e) {
                e.printStackTrace();
            }
        }

        // The branch is chosen by the URL, not by the download result, so a non-empty URL whose
        // fetch failed still takes the picture branch with a null bitmap.
        if (TextUtils.isEmpty(imageUrl)) {
            // mNotifCount is unboxed for setNumber, so a null count throws a NullPointerException.
            return new Notification.Builder(getApplicationContext(), CHANNEL_ONE_ID)
                    .setContentTitle(title)
                    .setContentText(body)
                    .setSmallIcon(R.mipmap.ic_launcher)
                    .setAutoCancel(true)
                    .setNumber(mNotifCount)
                    .setSound(alarmSound)
                    .setContentIntent(resultPendingIntent);
        } else {
            return new Notification.Builder(getApplicationContext(), CHANNEL_ONE_ID)
                    .setContentTitle(title)
                    .setContentText(body)
                    .setSmallIcon(R.mipmap.ic_launcher)
                    .setAutoCancel(true)
                    .setNumber(mNotifCount)
                    .setSound(alarmSound)
                    .setLargeIcon(bmp)
                    .setStyle(new Notification.BigPictureStyle()
                            .bigPicture(bmp))
                    .setContentIntent(resultPendingIntent);
        }
    }



    public Notification.Builder getNotification2(String title, String body) {
        return new Notification.Builder(getApplicationContext(), CHANNEL_TWO_ID)
                .setContentTitle(title)
                .setContentText(body)
                .setSmallIcon(R.mipmap.ic_launcher)
                .setAutoCancel(true);
    }

    /**
     * The builder is built only when posted, so changes made to it before this call still apply;
     * posting again with the same id replaces the shown notification.
     */
    public void notify(int id, Notification.Builder notification) {
        getManager().notify(id, notification.build());
    }

    /**
     * The manager is cached on first use; createChannels reaches it from the constructor, so it is
     * set before any notification is posted.
     */
    private NotificationManager getManager() {
        if (notifManager == null) {
            notifManager = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);
        }
        return notifManager;
    }

}
