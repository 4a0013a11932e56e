package garvidor.companyapp.training;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.core.content.FileProvider;
import androidx.recyclerview.widget.RecyclerView;

import org.junit.After;
import org.junit.AfterClass;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.lang.reflect.Field;
import java.util.Map;
import java.util.function.BooleanSupplier;

import stub.StubServer;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Runs the stand-in server for the test class and points the app's settings at it.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class ServerTest {
    protected static StubServer server;

    @BeforeClass
    public static void startServer() throws Exception {
        server = new StubServer();
    }

    @AfterClass
    public static void stopServer() {
        server.stop();
    }

    @Before
    public void pointAtServer() {
        prefs().edit().putString("api_url", server.apiUrl()).putString("file_url", server.fileUrl()).commit();
    }

    /**
     * Robolectric keeps a library's statics from one test to the next, and FileProvider caches its roots:
     * each test's folders are new, so each test starts with none cached.
     */
    @Before
    public void forgetFileProviderRoots() throws Exception {
        Field cache = FileProvider.class.getDeclaredField("sCache");
        cache.setAccessible(true);
        ((Map<?, ?>) cache.get(null)).clear();
    }

    /** Lets the app finish what a test's last click posted (ButterKnife re-arms its clicks this way). */
    @After
    public void settle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    protected static SharedPreferences prefs() {
        return RuntimeEnvironment.getApplication().getSharedPreferences("training", Context.MODE_PRIVATE);
    }

    /** Puts a session in the settings, as sign-in leaves it. */
    protected static void session(String uuid, String token) {
        prefs().edit().putString("uuid", uuid).putString("api_token", token).commit();
    }

    /** Runs the main looper until the condition holds, while the app's requests come back. */
    protected static void waitUntil(BooleanSupplier condition) throws InterruptedException {
        for (int i = 0; i < 2000 && !condition.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
        }
        assertTrue("timed out", condition.getAsBoolean());
    }

    /** Lets replies that should not come have their time, for a test that checks they did not. */
    protected static void settleAwhile() throws InterruptedException {
        Thread.sleep(300);
        shadowOf(Looper.getMainLooper()).idle();
    }

    protected static int count(RecyclerView list) {
        return list.getAdapter() == null ? 0 : list.getAdapter().getItemCount();
    }

    /** Lays a view out at a phone's size, so that a list binds its rows. */
    protected static void layOut(View view) {
        view.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY));
        view.layout(0, 0, 480, 800);
    }

    protected static View row(RecyclerView list, int position) {
        list.scrollToPosition(position);
        layOut(list);
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    protected static String title(RecyclerView list, int position) {
        return ((TextView) row(list, position).findViewById(R.id.tvTitle)).getText().toString();
    }
}
