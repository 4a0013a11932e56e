/*
 * Robolectric tests for the message list and single-message screens of a signed-in user, driven by
 * the test server's messages array. Before each test, signIn copies that array and opens a
 * session, and after each test restore puts the copy back, so tests can add, empty or remove
 * messages. Helpers switch the shadow network between the captured connection and none, and detect
 * a restart at Splash without consuming the queued intent. Tests cover paging, the empty, error
 * and offline states, deleting rows, opening one message with retry and unread count, and 401
 * handling.
 */
package garvidor.companyapp.training.Base_Partion.Pm_Commen_Discuss.Activity.Message;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import garvidor.companyapp.training.Base_Partion.Pm_Commen_Discuss.Activity.MessageSingle.Act_Message_Single;
import garvidor.companyapp.training.Base_Partion.Splash.Splash;
import garvidor.companyapp.training.R;
import garvidor.companyapp.training.ServerTest;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class MessageTest extends ServerTest {
    private JsonArray messages;
    private String token;
    /**
     * The network info active at setup, kept so network(true) can restore the same connection
     * after network(false).
     */
    private NetworkInfo connected;

    @Before
    public void signIn() {
        connected = manager().getActiveNetworkInfo();
        // A deep copy, so the test's later edits to the server's array leave the saved array
        // unchanged.
        messages = server.data.getAsJsonArray("messages").deepCopy();
        token = server.signIn("ali", "1234");
        session("u-1", token);
    }

    @After
    public void restore() {
        // Adding under the same key replaces the messages member with the saved copy, undoing any
        // rows the test added, removed or emptied.
        server.data.add("messages", messages);
    }

    private static String text(View view, int id) {
        return ((TextView) view.findViewById(id)).getText().toString();
    }

    /** Clicks and lets the click's debouncing end, as a user's next tap would find it. */
    private static void click(View view) {
        view.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static ConnectivityManager manager() {
        return (ConnectivityManager) RuntimeEnvironment.getApplication().getSystemService(Context.CONNECTIVITY_SERVICE);
    }

    private void network(boolean on) {
        // A null active network is how the screens see the device as offline.
        shadowOf(manager()).setActiveNetworkInfo(on ? connected : null);
    }

    private static boolean restartedAtSplash(Activity activity) {
        // peek leaves the intent queued, so waitUntil can call this check repeatedly without
        // losing the start it is looking for.
        Intent next = shadowOf(activity).peekNextStartedActivity();
        return next != null && next.getComponent().getClassName().equals(Splash.class.getName());
    }

    @Test
    public void showsTheUsersOwnMessagesPageByPage() throws Exception {
        // Six copies of the first message with new uuids and titles bring the user's list to 12,
        // more than one page. The first load shows 10 rows, and the copy added last is at the top.
        for (int i = 1; i <= 6; i++) {
            JsonObject extra = server.data.getAsJsonArray("messages").get(0).getAsJsonObject().deepCopy();
            extra.addProperty("uuid", "x-" + i);
            extra.addProperty("title", "پیام " + i);
            server.data.getAsJsonArray("messages").add(extra);
        }
        Act_Message screen = Robolectric.buildActivity(Act_Message.class).setup().get();
        RecyclerView list = screen.findViewById(R.id.rvList);
        waitUntil(() -> count(list) == 10);
        assertEquals("پیام 6", text(row(list, 0), R.id.tvTitle));
        // Scrolling far past the end triggers the next page, which adds the remaining 2 rows to
        // reach 12.
        list.scrollBy(0, 100000);
        waitUntil(() -> count(list) == 12);
        assertEquals("تفاوت سند حسابداری و دفتر روزنامه چیست؟", text(row(list, 11), R.id.tvTitle));
        assertEquals("2024-03-01", text(row(list, 11), R.id.tvDate));
    }

    @Test
    public void theListShowsItsEmptyErrorAndNoNetworkStates() throws Exception {
        // An empty array must show the no-item label; the saved data is put back before the next
        // screen is built.
        server.data.add("messages", new JsonArray());
        Act_Message none = Robolectric.buildActivity(Act_Message.class).setup().get();
        waitUntil(() -> none.tvNoitem.getVisibility() == View.VISIBLE);
        server.data.add("messages", messages.deepCopy());

        server.failNext("discussions", 500);
        Act_Message screen = Robolectric.buildActivity(Act_Message.class).setup().get();
        waitUntil(() -> screen.rlRetry.getVisibility() == View.VISIBLE);
        assertEquals(screen.getString(R.string.error_server_Failure), ShadowToast.getTextOfLatestToast());

        network(false);
        // With the network off, retry must switch to the no-network panel without sending any
        // request, so the server log keeps its size.
        int calls = server.log.size();
        click(screen.findViewById(R.id.tvRetry));
        assertEquals(View.VISIBLE, screen.rlNoWifi.getVisibility());
        assertEquals(calls, server.log.size());
        network(true);
        // After reconnecting, the no-network panel's button reloads the list and hides both the
        // no-network and the no-item views.
        click(screen.findViewById(R.id.tvAll_tryconnection));
        waitUntil(() -> count(screen.rvList) == 6);
        assertEquals(View.GONE, screen.rlNoWifi.getVisibility());
        assertEquals(View.GONE, screen.tvNoitem.getVisibility());
    }

    @Test
    public void deletingShowsTheRowsWaitAndRemovesItOrShowsTheRefusal() throws Exception {
        Act_Message screen = Robolectric.buildActivity(Act_Message.class).setup().get();
        waitUntil(() -> count(screen.rvList) == 6);
        row(screen.rvList, 0).findViewById(R.id.tv_delete).performClick();
        // The row's progress must show at once, before the delete reply arrives.
        assertEquals(View.VISIBLE, row(screen.rvList, 0).findViewById(R.id.pb_delete).getVisibility());
        waitUntil(() -> count(screen.rvList) == 5);
        assertEquals("پیام حذف شد", ShadowToast.getTextOfLatestToast());
        // The server's array is down to 11, which shows the delete reached the server and was not
        // only removed on screen.
        assertEquals(11, server.data.getAsJsonArray("messages").size());

        // m-9, now the first row, is gone from the server meanwhile: the server says why and the row stays.
        server.data.getAsJsonArray("messages").remove(8);
        // click idles the looper, so the earlier click's debouncing has ended and this tap is
        // taken.
        click(row(screen.rvList, 0).findViewById(R.id.tv_delete));
        waitUntil(() -> "این پیام یافت نشد یا از آن شما نیست".equals(ShadowToast.getTextOfLatestToast()));
        // A refused delete keeps the row and shows its delete button again.
        assertEquals(5, count(screen.rvList));
        assertEquals(View.VISIBLE, row(screen.rvList, 0).findViewById(R.id.tv_delete).getVisibility());
    }

    @Test
    public void twoQuickDeletesRemoveTheirOwnRows() throws Exception {
        Act_Message screen = Robolectric.buildActivity(Act_Message.class).setup().get();
        waitUntil(() -> count(screen.rvList) == 6);
        List<String> others = new ArrayList<>();
        // The titles of rows 2 to 5 are saved so the test can check that after both deletes they
        // move up to rows 0 to 3, in order.
        for (int i = 2; i < 6; i++) others.add(text(row(screen.rvList, i), R.id.tvTitle));
        row(screen.rvList, 0).findViewById(R.id.tv_delete).performClick();
        // The second tap comes before the first reply, so each reply must remove the row it was
        // made for, not whichever row then sits at its position.
        row(screen.rvList, 1).findViewById(R.id.tv_delete).performClick();
        waitUntil(() -> count(screen.rvList) == 4);
        // Waiting a while longer lets any late reply land, so a second removal or a lingering
        // progress view would show up here.
        settleAwhile();
        for (int i = 0; i < 4; i++) {
            assertEquals(others.get(i), text(row(screen.rvList, i), R.id.tvTitle));
            assertEquals(View.VISIBLE, row(screen.rvList, i).findViewById(R.id.tv_delete).getVisibility());
        }
    }

    @Test
    public void aTapShowsTheMessageAndStoresTheUnreadCount() throws Exception {
        Act_Message screen = Robolectric.buildActivity(Act_Message.class).setup().get();
        waitUntil(() -> count(screen.rvList) == 6);
        click(row(screen.rvList, 1));
        Intent intent = shadowOf(screen).getNextStartedActivity();
        assertEquals("m-9", intent.getStringExtra("messageTitle_uuid"));

        // The single message's first load fails, so the retry panel must show before the retry
        // succeeds.
        server.failNext("discussions/single", 500);
        Act_Message_Single single = Robolectric.buildActivity(Act_Message_Single.class, intent).setup().get();
        waitUntil(() -> single.rlRetry.getVisibility() == View.VISIBLE);
        assertEquals(single.getString(R.string.error_server_Failure), ShadowToast.getTextOfLatestToast());
        click(single.findViewById(R.id.tvRetry));
        waitUntil(() -> single.tvTitle_Message.getText().toString().equals("تراز آزمایشی چه زمانی تهیه می‌شود؟"));
        assertEquals("2024-03-09", single.tvDate.getText().toString());
        assertTrue(shadowOf(single.webView).getLastLoadDataWithBaseURL().data.contains("پایان هر ماه یا پایان سال؟"));
        // Opening m-9 stores the unread count, 5 here, under message_count.
        assertEquals(5, prefs().getInt("message_count", -1));

        network(false);
        // Offline, retry on the single screen also shows its no-network panel; network(true) then
        // restores the connection captured in signIn.
        click(single.findViewById(R.id.tvRetry));
        assertEquals(View.VISIBLE, single.rlNoWifi.getVisibility());
        network(true);
    }

    @Test
    public void a401OnTheListOrOnOneMessageRestartsAtSplash() throws Exception {
        // The stale token replaces the one signIn set, so the list's first call gets a 401 and the
        // screen restarts at Splash with api_token cleared.
        session("u-1", "stale-token");
        Act_Message screen = Robolectric.buildActivity(Act_Message.class).setup().get();
        waitUntil(() -> restartedAtSplash(screen));
        assertEquals("", prefs().getString("api_token", ""));
        // Clearing the queue keeps the list's restart from satisfying the later check for the
        // single screen.
        shadowOf(screen).clearNextStartedActivities();

        // The session is made stale again because the first restart cleared api_token.
        session("u-1", "stale-token");
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), Act_Message_Single.class).putExtra("messageTitle_uuid", "m-1");
        Act_Message_Single single = Robolectric.buildActivity(Act_Message_Single.class, intent).setup().get();
        waitUntil(() -> restartedAtSplash(single));
        assertEquals("", prefs().getString("api_token", ""));
    }
}
