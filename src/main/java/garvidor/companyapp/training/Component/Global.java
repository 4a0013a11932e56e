package garvidor.companyapp.training.Component;

import android.app.Activity;
import android.app.Application;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Build;
import android.provider.Settings;
import android.util.Base64;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import androidx.recyclerview.widget.GridLayoutManager;

import java.net.NetworkInterface;
import java.nio.charset.StandardCharsets;
import java.util.Collections;
import java.util.List;
import java.util.Locale;

import io.github.inflationx.viewpump.ViewPump;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

import garvidor.companyapp.training.Base_Partion.Channel.Adapter.Adapter_Single_Channel;
import garvidor.companyapp.training.Base_Partion.Splash.Model.Obj_Configs;
import garvidor.companyapp.training.Network.RetrofitApiInterface;

/**
 * The application: builds the one RetrofitApiInterface from the api-url setting and hands it to the
 * screens through getGitHubComponent(); holds the static helpers the screens share.
 */
public class Global extends Application {
    static Global instance;
    private GitHubComponent gitHubComponent;

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;
        ViewPump.init(ViewPump.builder().build());
    }

    public GitHubComponent getGitHubComponent() {
        // Built on first use, so the api-url setting in force at that time is the one used.
        if (gitHubComponent == null) {
            gitHubComponent = new AppGitHubComponent(createApi(new ClsSharedPreference(this)));
        }
        return gitHubComponent;
    }

    private static RetrofitApiInterface createApi(final ClsSharedPreference sharedPreference) {
        // The session's token goes with every request, so the server answers 401 once it is stale.
        OkHttpClient client = new OkHttpClient.Builder().addInterceptor(chain -> {
            Request request = chain.request();
            // The device goes with every request too, so the server can answer 409 for a blocked one.
            request = request.newBuilder().url(request.url().newBuilder().addQueryParameter("device_id", getDeviceId_2()).build()).build();
            if (sharedPreference.isLoggedIn()) {
                request = request.newBuilder().header("Authorization", "Bearer " + sharedPreference.get_api_token()).build();
            }
            return chain.proceed(request);
        }).build();
        return new Retrofit.Builder()
                .baseUrl(sharedPreference.getApiUrl())
                .client(client)
                .addConverterFactory(GsonConverterFactory.create())
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .build()
                .create(RetrofitApiInterface.class);
    }

    public static boolean NetworkConnection() {
        ConnectivityManager manager = (ConnectivityManager) instance.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo info = manager.getActiveNetworkInfo();
        return info != null && info.isConnected();
    }

    public static String getDeviceId_2() {
        return Settings.Secure.getString(instance.getContentResolver(), Settings.Secure.ANDROID_ID);
    }

    /**
     * The hardware address of wlan0, or the placeholder address that Android reports when it is hidden.
     */
    public static String getMacAddr() {
        try {
            for (NetworkInterface networkInterface : Collections.list(NetworkInterface.getNetworkInterfaces())) {
                byte[] mac = networkInterface.getHardwareAddress();
                if (!networkInterface.getName().equalsIgnoreCase("wlan0") || mac == null) continue;
                StringBuilder builder = new StringBuilder();
                for (byte b : mac) {
                    builder.append(String.format("%02X:", b));
                }
                return builder.deleteCharAt(builder.length() - 1).toString();
            }
        } catch (Exception ignored) {
        }
        return "02:00:00:00:00:00";
    }

    /**
     * A grid that lays its columns out from right to left, as the app's Persian text reads.
     */
    public static class RtlGridLayoutManager extends GridLayoutManager {
        public RtlGridLayoutManager(Context context, int spanCount, int orientation, boolean reverseLayout) {
            super(context, spanCount, orientation, reverseLayout);
        }

        @Override
        protected boolean isLayoutRTL() {
            return true;
        }
    }

    /**
     * Where the PDF-reader app is downloaded from: set from the file-url setting when the app starts (Splash).
     */
    public static String BASE_GARVIDOR_PDF;

    /**
     * From Android 10 on, the app's own folders need no storage permission.
     */
    public static boolean checkNotNeedPermissionStorage() {
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q;
    }

    public static ProviderFindFile getProviderFindFile() {
        return new ProviderFindFile();
    }

    /**
     * The index of the config of the given type (11 the shop, 23 the blogs), or -1 when there is none.
     */
    public static int getPositionTypeConfig(List<Obj_Configs> configs, int type) {
        for (int i = 0; i < configs.size(); i++) {
            if (configs.get(i).getType() == type) return i;
        }
        return -1;
    }

    /**
     * The width of the screen, in pixels.
     */
    public static int getSizeScreen(Context context) {
        return context.getResources().getDisplayMetrics().widthPixels;
    }

    /**
     * Whether the storage that the app keeps its files in is there.
     */
    public static boolean checkEnvoirmentHide() {
        return getProviderFindFile().getPathEnviroment(instance) != null;
    }

    /**
     * The name of the app's copy of the file at the server path: the same path, the same name.
     */
    public static String namefileEncrtput(String path) {
        return Base64.encodeToString(path.getBytes(StandardCharsets.UTF_8), Base64.URL_SAFE | Base64.NO_WRAP | Base64.NO_PADDING);
    }

    /**
     * A size in bytes as people read it: in units of 1000 (kB, MB) when si, else of 1024 (KiB, MiB).
     */
    public static String humanReadableByteCount(long bytes, boolean si) {
        int unit = si ? 1000 : 1024;
        if (bytes < unit) return bytes + " B";
        int exp = (int) (Math.log(bytes) / Math.log(unit));
        return String.format(Locale.US, "%.1f %s%sB", bytes / Math.pow(unit, exp), (si ? "kMGTPE" : "KMGTPE").charAt(exp - 1), si ? "" : "i");
    }

    /**
     * A time in milliseconds as "hh:mm:ss".
     */
    public static String getTimeFileForamated(int milliseconds) {
        return Adapter_Single_Channel.convertMillisecondsToTimeFormated(milliseconds);
    }

    public static void setClipboard(Context context, String text) {
        ((ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE)).setPrimaryClip(ClipData.newPlainText(text, text));
    }

    public static void hideKeyboard(Activity activity) {
        View view = activity.getCurrentFocus() != null ? activity.getCurrentFocus() : activity.getWindow().getDecorView();
        ((InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE)).hideSoftInputFromWindow(view.getWindowToken(), 0);
    }

    public static String getDeviceId(Context context) {
        return getDeviceId_2();
    }

    private static PlayerProvider playerProvider;

    /**
     * The app's one voice player.
     */
    public static PlayerProvider getPlayerProvider(Context context) {
        if (playerProvider == null) playerProvider = new PlayerProvider(context.getApplicationContext());
        return playerProvider;
    }

    /**
     * Stops the voice player, if there is one, and lets it go.
     */
    public static void playerProviderRemove() {
        if (playerProvider != null) playerProvider.stop();
        playerProvider = null;
    }
}
