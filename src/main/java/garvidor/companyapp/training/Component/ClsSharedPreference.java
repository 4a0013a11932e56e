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

    /**
     * Whether each forum page has its list loaded since the pages were made or a question was posted.
     */
    public void setFrgForumFirst(boolean loaded) {
        pref.edit().putBoolean("frg_forum_first", loaded).apply();
    }

    public boolean getFrgForumFirst() {
        return pref.getBoolean("frg_forum_first", false);
    }

    public void setFrgForumSecond(boolean loaded) {
        pref.edit().putBoolean("frg_forum_second", loaded).apply();
    }

    public boolean getFrgForumSecond() {
        return pref.getBoolean("frg_forum_second", false);
    }

    public void setFrgForumThird(boolean loaded) {
        pref.edit().putBoolean("frg_forum_third", loaded).apply();
    }

    public boolean getFrgForumThird() {
        return pref.getBoolean("frg_forum_third", false);
    }

    public void setFrgForumFour(boolean loaded) {
        pref.edit().putBoolean("frg_forum_four", loaded).apply();
    }

    public boolean getFrgForumFour() {
        return pref.getBoolean("frg_forum_four", false);
    }

    /**
     * Set when a like or dislike elsewhere changed what the forum's first page shows; it reloads on return.
     */
    public boolean get_like_dislike_all() {
        return pref.getBoolean("like_dislike_all", false);
    }

    public void Set_like_dislike_all(boolean changed) {
        pref.edit().putBoolean("like_dislike_all", changed).apply();
    }

    /**
     * The same for the forum's second page.
     */
    public boolean get_like_dislike_second() {
        return pref.getBoolean("like_dislike_second", false);
    }

    public void Set_like_dislike_second(boolean changed) {
        pref.edit().putBoolean("like_dislike_second", changed).apply();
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

    /**
     * How many of the user's messages are unread, as the server last said.
     */
    public void setMessageCount(int count) {
        pref.edit().putInt("message_count", count).apply();
    }

    public int getMessageCount() {
        return pref.getInt("message_count", 0);
    }

    /**
     * Whether each search tab has its list loaded for the current query; the search screen clears them.
     */
    public void setFrgproduct(boolean loaded) {
        pref.edit().putBoolean("frg_product", loaded).apply();
    }

    public boolean getFrgproduct() {
        return pref.getBoolean("frg_product", false);
    }

    public void setFrgfile(boolean loaded) {
        pref.edit().putBoolean("frg_file", loaded).apply();
    }

    public boolean getFrgfile() {
        return pref.getBoolean("frg_file", false);
    }

    public void setFrgFasl(boolean loaded) {
        pref.edit().putBoolean("frg_fasl", loaded).apply();
    }

    public boolean getFrgFasl() {
        return pref.getBoolean("frg_fasl", false);
    }

    public void setFrgTrain(boolean loaded) {
        pref.edit().putBoolean("frg_train", loaded).apply();
    }

    public boolean getFrgTrain() {
        return pref.getBoolean("frg_train", false);
    }

    /**
     * Whether the discussions' lists are to load again when they next show; on until a list has loaded.
     */
    public boolean getReload() {
        return pref.getBoolean("reload", true);
    }

    public void setReload(boolean reload) {
        pref.edit().putBoolean("reload", reload).apply();
    }

    /**
     * The largest file a message may carry, in KB, as the server last said.
     */
    public void set_max_size_upload(int size) {
        pref.edit().putInt("max_size_upload", size).apply();
    }

    /**
     * Whether each discussions tab has its list loaded.
     */
    public void set_frg_alldiscuss(boolean loaded) {
        pref.edit().putBoolean("frg_alldiscuss", loaded).apply();
    }

    public void set_frg_mydiscuss(boolean loaded) {
        pref.edit().putBoolean("frg_mydiscuss", loaded).apply();
    }

    /**
     * Set when a like or dislike elsewhere changed what the user's own discussions show.
     */
    public boolean get_like_dislike_my() {
        return pref.getBoolean("like_dislike_my", false);
    }

    public void Set_like_dislike_my(boolean changed) {
        pref.edit().putBoolean("like_dislike_my", changed).apply();
    }

    /**
     * The discussions' rules, shown by their rules button.
     */
    public String get_rules_discuss() {
        return context.getString(R.string.rules_discuss);
    }

    /**
     * The address of the voice that Dialog_Play_Voice plays.
     */
    public String getLinkVoiceComment() {
        return pref.getString("link_voice_comment", "");
    }

    public void setLinkVoiceComment(String link) {
        pref.edit().putString("link_voice_comment", link).apply();
    }

    /**
     * Where the online chat is (the user's page is its uuid below it); a setting like the api url.
     */
    public String get_Rey_Chat_Url() {
        return pref.getString("rey_chat_url", context.getString(R.string.chat_url));
    }

    /**
     * Where the dictionary module finds its server; a setting like the api url.
     */
    public String getBaseUrlDictionary() {
        return pref.getString("base_url_dictionary", context.getString(R.string.dictionary_url));
    }

    public int get_max_size_upload() {
        return pref.getInt("max_size_upload", 0);
    }

    /**
     * The file that the user last downloaded or played: the name of its copy, and its server path.
     */
    public void setLinkName(String name) {
        pref.edit().putString("link_name", name).apply();
    }

    public void setLinkFile(String path) {
        pref.edit().putString("link_file", path).apply();
    }
}
