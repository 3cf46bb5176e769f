package com.app.cmsed_nlpgroup.service;

import com.app.cmsed_nlpgroup.Common.UserPreferences;
import com.google.firebase.messaging.FirebaseMessagingService;
import com.google.firebase.messaging.RemoteMessage;

import java.util.Map;

public class MyFirebaseMessagingService extends FirebaseMessagingService {
    /**
     * Static, so ids keep rising while the process lives and each push gets its own notification
     * rather than replacing the last. It restarts at 0 with a new process.
     */
    private static int mNotifCount = 0;

    // A push message: its title, body and image become a notification whose tap opens the notice board.
    @Override
    public void onMessageReceived(RemoteMessage remoteMessage) {
        Map<String, String> data = remoteMessage.getData();
        NotificationHelper notificationHelper = new NotificationHelper(this);
        mNotifCount++;
        // A key missing from the data payload is passed on as null.
        notificationHelper.notify(mNotifCount, notificationHelper.getNotification1(data.get("title"),
                data.get("body"), "", mNotifCount, data.get("image")));
    }

    // The token that login, registration and OTP send as "fcmid".
    @Override
    public void onNewToken(String token) {
        new UserPreferences(this).setKeyFcmToken(token);
    }
}
