/*
 * Robolectric tests of the blog list screen against the ServerTest server: paging on scroll, the
 * empty-list text, the retry panel after a server error, the sign-out path after a 401, and the
 * no-network panel. Each test builds Act_List_All_blog and then polls with waitUntil, since
 * replies arrive off the main thread. The test that empties server.data restores it in finally so
 * later tests see the original fixture.
 */
package garvidor.companyapp.training.Base_Partion.Blog.BlogList;

import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonArray;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import garvidor.companyapp.training.Base_Partion.Main.Activity.Act_Main;
import garvidor.companyapp.training.Base_Partion.Splash.Splash;
import garvidor.companyapp.training.R;
import garvidor.companyapp.training.ServerTest;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

public class BlogListTest extends ServerTest {

    @Test
    public void showsTheBlogsPageByPage() throws Exception {
        Act_List_All_blog activity = Robolectric.buildActivity(Act_List_All_blog.class).setup().get();
        RecyclerView list = activity.findViewById(R.id.rvList);
        // The first page fills 10 rows; the far scroll below loads page two, which adds 2 rows for
        // 12.
        waitUntil(() -> count(list) == 10);
        // Laid out first so the list has measured rows and scrollBy can reach its end.
        layOut(list);
        list.scrollBy(0, 100000);
        waitUntil(() -> count(list) == 12);
        assertEquals("برنامه‌ریزی مالی شخصی", title(list, 11));
    }

    @Test
    public void anEmptyListSaysSo() throws Exception {
        // Kept so finally can put it back after the blogs array is swapped for an empty one.
        JsonArray blogs = server.data.getAsJsonArray("blogs");
        server.data.add("blogs", new JsonArray());
        try {
            Act_List_All_blog activity = Robolectric.buildActivity(Act_List_All_blog.class).setup().get();
            TextView noItem = activity.findViewById(R.id.tvNoitem);
            waitUntil(() -> noItem.getVisibility() == View.VISIBLE);
            assertEquals(activity.getString(R.string.no_blog), noItem.getText().toString());
        } finally {
            server.data.add("blogs", blogs);
        }
    }

    @Test
    public void aServerErrorOffersRetryAndRetryReloadsAndOneScrollThenAsksForOnePage() throws Exception {
        // Only the next blogs request fails with 500, so the retry tap gets the normal reply.
        server.failNext("blogs", 500);
        Act_List_All_blog activity = Robolectric.buildActivity(Act_List_All_blog.class).setup().get();
        View retry = activity.findViewById(R.id.rlRetry);
        waitUntil(() -> retry.getVisibility() == View.VISIBLE);
        assertEquals(activity.getString(R.string.error_server_Failure), ShadowToast.getTextOfLatestToast());
        activity.findViewById(R.id.tvRetry).performClick();
        RecyclerView list = activity.findViewById(R.id.rvList);
        waitUntil(() -> count(list) == 10);
        assertEquals(View.GONE, retry.getVisibility());

        // The number of requests logged so far; the slice after it must hold exactly one GET
        // blogs, so one far scroll asks for the second page only once.
        int calls = server.log.size();
        layOut(list);
        list.scrollBy(0, 100000);
        waitUntil(() -> count(list) == 12);
        // Gives any duplicate page request time to reach the log before the log is checked.
        settleAwhile();
        assertEquals(Collections.singletonList("GET blogs"), server.log.subList(calls, server.log.size()));
        assertEquals("کار تیمی موثر", title(list, 10));
        assertEquals("برنامه‌ریزی مالی شخصی", title(list, 11));
    }

    @Test
    public void a401EndsWithOneHome() throws Exception {
        // A token the server rejects makes the list call answer 401, which leads the app to post
        // logout.
        session("u-1", "stale-token");
        Robolectric.buildActivity(Act_List_All_blog.class).setup();
        waitUntil(() -> server.log.contains("POST logout"));
        settleAwhile();
        settleAwhile();
        // Each start of Splash clears the task, the splash before it included.
        ActivityController<Splash> splash = null;
        List<Intent> homes = new ArrayList<>();
        for (Intent intent; (intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null; ) {
            // Only the newest splash stays alive, so at most one can go on when its delay elapses.
            if (splash != null) splash.pause().stop().destroy();
            assertEquals(Splash.class.getName(), intent.getComponent().getClassName());
            splash = Robolectric.buildActivity(Splash.class, intent).setup();
        }
        // Running the main looper past Splash.DELAY lets the remaining splash start its next
        // screen.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(Splash.DELAY));
        for (Intent intent; (intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null; ) homes.add(intent);
        // Exactly one home screen, however many splashes the 401 and the logout started.
        assertEquals(1, homes.size());
        assertEquals(Act_Main.class.getName(), homes.get(0).getComponent().getClassName());
    }

    @Test
    public void withoutNetworkTheNoNetworkPanelShows() throws Exception {
        ConnectivityManager manager = (ConnectivityManager) RuntimeEnvironment.getApplication().getSystemService(Context.CONNECTIVITY_SERVICE);
        // With no active network the screen shows its panel and sends no request, which the
        // unchanged log count shows.
        shadowOf(manager).setActiveNetworkInfo(null);
        int calls = server.log.size();
        Act_List_All_blog activity = Robolectric.buildActivity(Act_List_All_blog.class).setup().get();
        assertEquals(View.VISIBLE, activity.findViewById(R.id.rlNoWifi).getVisibility());
        assertEquals(calls, server.log.size());
    }
}
