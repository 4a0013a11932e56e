package garvidor.companyapp.training;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.core.content.FileProvider;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.GlideBuilder;
import com.bumptech.glide.load.engine.executor.GlideExecutor;

import org.junit.After;
import org.junit.AfterClass;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.lang.reflect.Constructor;
import java.lang.reflect.Field;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.SynchronousQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.function.BooleanSupplier;

import io.reactivex.Scheduler;
import io.reactivex.plugins.RxJavaPlugins;
import io.reactivex.schedulers.Schedulers;

import stub.StubServer;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Runs the stand-in server for the test class and points the app's settings at it.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class ServerTest {
    protected static StubServer server;
    /** The app's background tasks (its requests on Rx's io scheduler, Glide's image loads) that have not ended yet. */
    private static final AtomicInteger unfinished = new AtomicInteger();

    @BeforeClass
    public static void startServer() throws Exception {
        server = new StubServer();
        Scheduler io = Schedulers.from(counted());
        RxJavaPlugins.setIoSchedulerHandler(scheduler -> io);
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

    /** Glide loads for this test's application, on executors whose tasks are counted. */
    @Before
    public void countGlidesLoads() throws Exception {
        Constructor<GlideExecutor> executor = GlideExecutor.class.getDeclaredConstructor(ExecutorService.class);
        executor.setAccessible(true);
        Glide.init(RuntimeEnvironment.getApplication(), new GlideBuilder()
                .setSourceExecutor(executor.newInstance(counted())).setDiskCacheExecutor(executor.newInstance(counted())));
    }

    /**
     * Ends a test only once what it set going has come back and been handled, so that no reply lands in the
     * next test (and lets the app finish what the last click posted: ButterKnife re-arms its clicks this way).
     */
    @After
    public void settle() throws InterruptedException {
        waitUntil(() -> unfinished.get() == 0 && shadowOf(Looper.getMainLooper()).isIdle());
    }

    /** A pool whose tasks count as unfinished from when they are handed in until they have run. */
    private static ExecutorService counted() {
        return new ThreadPoolExecutor(0, Integer.MAX_VALUE, 60, TimeUnit.SECONDS, new SynchronousQueue<>()) {
            @Override
            public void execute(Runnable task) {
                unfinished.incrementAndGet();
                super.execute(() -> {
                    try {
                        task.run();
                    } finally {
                        unfinished.decrementAndGet();
                    }
                });
            }
        };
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
