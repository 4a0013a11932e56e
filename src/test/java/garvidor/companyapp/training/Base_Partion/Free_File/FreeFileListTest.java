/*
 * Robolectric tests for the free-file list and the blog list screens, run against the test server
 * inherited from ServerTest. The first test checks that the free-file list shows its rows in a
 * grid of two columns. The other two loop over both list screens, so each shared behaviour is
 * checked on each screen. A reply that arrives after the screen is destroyed must not fill its
 * list. A 401 for a stale token must clear the token, log out on the server and restart at Splash
 * with the task cleared.
 */
package garvidor.companyapp.training.Base_Partion.Free_File;

import android.app.Activity;
import android.content.Intent;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

import java.util.Arrays;

import garvidor.companyapp.training.Base_Partion.Blog.BlogList.Act_List_All_blog;
import garvidor.companyapp.training.Base_Partion.Splash.Splash;
import garvidor.companyapp.training.R;
import garvidor.companyapp.training.ServerTest;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class FreeFileListTest extends ServerTest {

    @Test
    public void showsTheFreeFilesInTwoColumns() throws Exception {
        Act_FreeFileList activity = Robolectric.buildActivity(Act_FreeFileList.class).setup().get();
        RecyclerView list = activity.findViewById(R.id.rvList);
        // The list loads asynchronously, so the test waits on the row count rather than a fixed
        // delay; 4 is the number of rows the server data yields here.
        waitUntil(() -> count(list) == 4);
        assertEquals(2, ((GridLayoutManager) list.getLayoutManager()).getSpanCount());
        assertEquals("ویدیو معرفی دوره", title(list, 0));
    }

    @Test
    public void aListLeftWhileItLoadsTakesNoReply() throws Exception {
        for (Class<? extends Activity> screen : Arrays.asList(Act_FreeFileList.class, Act_List_All_blog.class)) {
            RecyclerView list;
            // The server answers only once the list is gone.
            synchronized (server) {
                ActivityController<? extends Activity> controller = Robolectric.buildActivity(screen).setup();
                list = controller.get().findViewById(R.id.rvList);
                controller.pause().stop().destroy();
            }
            // Once the monitor is released the late reply can arrive; settle lets it land, and a
            // null adapter shows it was dropped rather than bound to the destroyed screen.
            settle();
            assertNull(list.getAdapter());
        }
    }

    @Test
    public void a401OnEitherListLogsOutAndRestartsAtSplash() throws Exception {
        for (Class<? extends Activity> screen : Arrays.asList(Act_FreeFileList.class, Act_List_All_blog.class)) {
            session("u-1", "stale-token");
            // The log is cleared on each pass so the POST logout check sees only the call made by
            // this screen, not one left by the previous loop pass.
            server.log.clear();
            Activity activity = Robolectric.buildActivity(screen).setup().get();
            waitUntil(activity::isFinishing);
            waitUntil(() -> server.log.contains("POST logout"));
            assertEquals("", prefs().getString("api_token", ""));
            Intent next = shadowOf(activity).getNextStartedActivity();
            assertEquals(Splash.class.getName(), next.getComponent().getClassName());
            assertTrue((next.getFlags() & Intent.FLAG_ACTIVITY_CLEAR_TASK) != 0);
        }
    }
}
