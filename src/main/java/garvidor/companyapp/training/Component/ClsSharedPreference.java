package garvidor.companyapp.training.Component;

import android.content.Context;
import android.content.SharedPreferences;

import garvidor.companyapp.training.R;

/**
 * The session (uuid and api_token of the signed-in user) and the app's settings, in one preferences file.
 */
public class ClsSharedPreference {
    private static final String PREF_NAME = "training";
    private static final String KEY_UUID = "uuid";
    private static final String KEY_API_TOKEN = "api_token";
    private static final String KEY_API_URL = "api_url";
    private static final String KEY_FILE_URL = "file_url";

    private final Context context;
    private final SharedPreferences pref;

    public ClsSharedPreference(Context context) {
        this.context = context;
        pref = context.getSharedPreferences(PREF_NAME, Context.MODE_PRIVATE);
    }

    public String get_uuid() {
        return pref.getString(KEY_UUID, "");
    }

    public String get_api_token() {
        return pref.getString(KEY_API_TOKEN, "");
    }

    public boolean isLoggedIn() {
        return !get_api_token().isEmpty();
    }

    /**
     * Clears the session; the settings stay.
     */
    public void logoutUser() {
        pref.edit().remove(KEY_UUID).remove(KEY_API_TOKEN).apply();
    }

    public String getApiUrl() {
        return pref.getString(KEY_API_URL, context.getString(R.string.api_url));
    }

    public String get_file_url() {
        return pref.getString(KEY_FILE_URL, context.getString(R.string.file_url));
    }

    private static final String KEY_PUSH_TOKEN = "push_token";
    private static final String KEY_CONFIGS = "configs";

    /**
     * Starts the session of the user who signed in.
     */
    public void loginUser(String uuid, String api_token) {
        pref.edit().putString(KEY_UUID, uuid).putString(KEY_API_TOKEN, api_token).apply();
    }

    public String get_push_token() {
        return pref.getString(KEY_PUSH_TOKEN, "");
    }

    /**
     * The configs of the last home payload, as JSON.
     */
    public String get_configs() {
        return pref.getString(KEY_CONFIGS, "[]");
    }

    public void set_configs(String configs) {
        pref.edit().putString(KEY_CONFIGS, configs).apply();
    }
}
