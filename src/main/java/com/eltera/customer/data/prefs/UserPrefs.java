/*
 * Keeps the logged-in user in the "user" preferences file: the token and the user bean as Gson
 * JSON, and the gesture password as plain text. Every login check derives from getAccessToken, so
 * saving a token with an access_token logs the user in and clearUser logs them out. Each profile
 * setter reads the whole bean, changes one field and writes it all back. Because apply updates the
 * in-memory values at once, a setter called right after another sees the first one's change.
 */
package com.eltera.customer.data.prefs;

import android.content.SharedPreferences;

import com.eltera.customer.business.login.TokenBean;
import com.eltera.customer.business.login.UserBean;
import com.google.gson.Gson;

/**
 * The logged-in user: the access token, the user's data from the server and the gesture password.
 * A user counts as logged in while a token is stored.
 */
public class UserPrefs {

    private static final String FILE = "user";
    private static final String KEY_TOKEN = "token";
    private static final String KEY_USER = "user";
    private static final String KEY_GESTURE_PWD = "gesture_pwd";

    private static SharedPreferences prefs() {
        return Prefs.of(FILE);
    }

    public static void saveToken(TokenBean token) {
        prefs().edit().putString(KEY_TOKEN, new Gson().toJson(token)).apply();
    }

    public static String getAccessToken() {
        // An empty stored string parses to null, so a missing token, or one without an
        // access_token, gives ""; that empty string is what isLoggedIn tests.
        TokenBean token = new Gson().fromJson(prefs().getString(KEY_TOKEN, ""), TokenBean.class);
        return token != null && token.access_token != null ? token.access_token : "";
    }

    public static boolean isLoggedIn() {
        return !getAccessToken().isEmpty();
    }

    public static boolean isNotLoggedIn() {
        return !isLoggedIn();
    }

    public static boolean needLogin() {
        return !isLoggedIn();
    }

    public static void saveUser(UserBean user) {
        prefs().edit().putString(KEY_USER, new Gson().toJson(user)).apply();
    }

    public static UserBean getUser() {
        UserBean user = new Gson().fromJson(prefs().getString(KEY_USER, ""), UserBean.class);
        // Never returns null: with nothing stored, a new bean comes back, so callers and the save
        // methods below can read its fields straight away.
        return user != null ? user : new UserBean();
    }

    /**
     * Logs out: removes the token, the user and the gesture password.
     */
    public static void clearUser() {
        // Clears every key of the "user" file at once, which is why the gesture password goes
        // along with the token and the user.
        prefs().edit().clear().apply();
    }

    public static boolean isCustomer() {
        // A null flag counts as false, and without a token the stored bean is ignored, so a
        // logged-out user is neither customer nor landlord.
        return isLoggedIn() && Boolean.TRUE.equals(getUser().is_customer);
    }

    public static boolean isLandlord() {
        return isLoggedIn() && Boolean.TRUE.equals(getUser().is_landlord);
    }

    public static String getMobile() {
        return getUser().mobile;
    }

    public static void saveMobile(String mobile) {
        // On an empty store this writes a fresh bean that holds only the mobile.
        UserBean user = getUser();
        user.mobile = mobile;
        saveUser(user);
    }

    public static String getNickname() {
        return getUser().nickname;
    }

    public static void saveNickname(String nickname) {
        UserBean user = getUser();
        user.nickname = nickname;
        saveUser(user);
    }

    public static String getAvatar() {
        return getUser().avatar;
    }

    public static void saveAvatar(String avatar) {
        UserBean user = getUser();
        user.avatar = avatar;
        saveUser(user);
    }

    public static void saveSexName(String gender) {
        UserBean user = getUser();
        user.gender = gender;
        saveUser(user);
    }

    public static void saveConstellation(String constellation) {
        UserBean user = getUser();
        user.constellation = constellation;
        saveUser(user);
    }

    public static String getHumanMobile() {
        return getUser().human_mobile;
    }

    public static String getHumanName() {
        return getUser().human_name;
    }

    public static String getRoomAddress() {
        return getUser().room_address;
    }

    public static String getBalance() {
        return getUser().balance;
    }

    public static String getRonglianUserId() {
        UserBean.RongLian ronglian = getUser().ronglian;
        // Returns "" when the bean has no ronglian part; when it has one, its user_id is returned
        // as stored.
        return ronglian != null ? ronglian.user_id : "";
    }

    public static String getRonglianUserName() {
        UserBean.RongLian ronglian = getUser().ronglian;
        return ronglian != null ? ronglian.user_name : "";
    }

    public static String getGesturePwd() {
        return prefs().getString(KEY_GESTURE_PWD, "");
    }

    public static void saveGesturePwd(String pwd) {
        prefs().edit().putString(KEY_GESTURE_PWD, pwd).apply();
    }
}
