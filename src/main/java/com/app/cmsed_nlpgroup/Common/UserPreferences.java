/*
 * Keeps the logged-in user's id, name and mobile, plus the push token, as strings in the private
 * preferences file "MyPref". Every instance opens that same file, so a value written through one
 * instance is read by any other in the process. Getters return an empty string for a key never
 * set.
 */
package com.app.cmsed_nlpgroup.Common;

import android.content.Context;
import android.content.SharedPreferences;

public class UserPreferences {
    private static final String KEY_USER_ID = "userId";
    private static final String KEY_USER_NAME = "username";
    private static final String KEY_USER_MOBILE = "mobile";
    private static final String KEY_FCM_TOKEN = "fcm_token";

    SharedPreferences pref;

    public UserPreferences(Context context) {
        pref = context.getSharedPreferences("MyPref", Context.MODE_PRIVATE);
    }

    public String getKeyUserId() {
        return pref.getString(KEY_USER_ID, "");
    }

    public void setKeyUserId(String userId) {
        // apply updates memory at once and writes to disk in the background, so a read straight
        // after sees the new value.
        pref.edit().putString(KEY_USER_ID, userId).apply();
    }

    public String getKeyUserName() {
        return pref.getString(KEY_USER_NAME, "");
    }

    public void setKeyUserName(String username) {
        pref.edit().putString(KEY_USER_NAME, username).apply();
    }

    public String getKeyUserMobile() {
        return pref.getString(KEY_USER_MOBILE, "");
    }

    public void setKeyUserMobile(String mobile) {
        pref.edit().putString(KEY_USER_MOBILE, mobile).apply();
    }

    public String getKeyFcmToken() {
        return pref.getString(KEY_FCM_TOKEN, "");
    }

    public void setKeyFcmToken(String token) {
        pref.edit().putString(KEY_FCM_TOKEN, token).apply();
    }
}
