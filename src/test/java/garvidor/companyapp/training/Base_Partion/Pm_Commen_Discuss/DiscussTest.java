/*
 * Exercises the product's discussion screen, whose pager holds the account's own discussions and
 * all discussions, against the shared test server. Each test opens the screen for product tr-1,
 * waits for the first loads, lays the window out so that the tab fragments' rows are bound, and
 * then taps views and checks lists, toasts, dialogs and started activities. The server's data is
 * copied before each test and its top-level entries are put back after, since voting, deleting and
 * polls change it. Some tests sign the first account in; the others run without signing in, or use
 * a stale token.
 */
package garvidor.companyapp.training.Base_Partion.Pm_Commen_Discuss;

import android.app.ActivityManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.FragmentPagerAdapter;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.util.DataSource;

import java.util.Collections;
import java.util.Map;

import garvidor.companyapp.training.Base_Partion.Act_ShowPic_adpter;
import garvidor.companyapp.training.Base_Partion.Act_VideoPlayer;
import garvidor.companyapp.training.Base_Partion.Main.Dialog.DialogText;
import garvidor.companyapp.training.Base_Partion.Pm_Commen_Discuss.Activity.Act_SelectType;
import garvidor.companyapp.training.Base_Partion.Pm_Commen_Discuss.Activity.Discuss.Act_Discuss;
import garvidor.companyapp.training.Base_Partion.Pm_Commen_Discuss.Activity.DiscussSingle.Act_DiscussSingle;
import garvidor.companyapp.training.Base_Partion.Pm_Commen_Discuss.Dialog.Dialog_Play_Voice;
import garvidor.companyapp.training.Base_Partion.Register_Login_Activation_Profile.Login.Act_Login;
import garvidor.companyapp.training.Base_Partion.Splash.Splash;
import garvidor.companyapp.training.Component.Dialog_Custom;
import garvidor.companyapp.training.R;
import garvidor.companyapp.training.ServerTest;
import garvidor.companyapp.training.Service.PlayerService;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

public class DiscussTest extends ServerTest {
    /**
     * Pager indexes of the two tabs: the account's own discussions at 0, all discussions at 1.
     */
    private static final int ALL = 1, MINE = 0;
    /**
     * Deep copy of the server's data taken before each test; only its top-level keys are restored.
     */
    private JsonObject saved;

    /** Votes, deletions and polls change the server's data: each test starts from the same. */
    @Before
    public void saveData() {
        saved = server.data.deepCopy();
    }

    @After
    public void restoreData() {
        for (Map.Entry<String, JsonElement> entry : saved.entrySet()) server.data.add(entry.getKey(), entry.getValue());
    }

    /** Opens the discussions as the dashboard does, and waits until the first loads of both tabs came back. */
    private static Act_Discuss open() throws InterruptedException {
        // Only requests made after this point are counted, so calls from earlier tests or setup do
        // not end the wait.
        int calls = server.log.size();
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), Act_Discuss.class).putExtra("product_uuid", "tr-1");
        Act_Discuss screen = Robolectric.buildActivity(Act_Discuss.class, intent).setup().get();
        // Three GET discussions requests are what the first loads of both tabs add up to.
        waitUntil(() -> server.log.subList(calls, server.log.size()).stream().filter("GET discussions"::equals).count() == 3);
        // Twenty rounds of running the main looper with short sleeps between them let the loaded
        // data reach the adapters and be bound.
        for (int i = 0; i < 20; i++) idle();
        return screen;
    }

    /** Runs what the main looper holds, as the app would between two taps. */
    private static void idle() throws InterruptedException {
        shadowOf(Looper.getMainLooper()).idle();
        // The pause gives replies handled off the main thread time to post their results before
        // the next round.
        Thread.sleep(10);
    }

    private static View page(Act_Discuss screen, int index) {
        // Laying out the decor view first gives the fragment's lists a size, so their rows are
        // created before they are looked up.
        layOut(screen.getWindow().getDecorView());
        return ((FragmentPagerAdapter) screen.viewPager.getAdapter()).getItem(index).getView();
    }

    private static RecyclerView list(Act_Discuss screen, int index) {
        return page(screen, index).findViewById(R.id.rvList);
    }

    private static String text(RecyclerView list, int position, int id) {
        return ((TextView) row(list, position).findViewById(id)).getText().toString();
    }

    private static Intent started(Class<?> target) {
        Intent intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        // Takes the next started activity off the queue and checks its target class, so each call
        // uses up one start.
        assertEquals(target.getName(), intent.getComponent().getClassName());
        return intent;
    }

    private static void signIn() {
        session("u-1", server.signIn("ali", "1234"));
    }

    @Test
    public void allDiscussionsPageOnScrollAndShowTheRules() throws Exception {
        Act_Discuss screen = open();
        RecyclerView all = list(screen, ALL);
        // The first page holds ten rows; scrolling far down reaches the end and loads the second
        // page, making twelve.
        assertEquals(10, count(all));
        assertEquals("تصویر جدول حساب‌ها", text(all, 0, R.id.tv_content));
        assertEquals("سارا احمدی", text(all, 0, R.id.tv_name));
        all.scrollBy(0, 100000);
        waitUntil(() -> count(all) == 12);

        page(screen, ALL).findViewById(R.id.tvRule).performClick();
        DialogText dialog = (DialogText) ShadowDialog.getLatestDialog();
        assertEquals(screen.getString(R.string.rules_discuss), dialog.rtText.getText().toString());
    }

    @Test
    public void aFailedLoadOffersRetryAndNoNetworkOffersTryingAgain() throws Exception {
        Act_Discuss screen = open();
        View all = page(screen, ALL);
        // The reload from the retry-connection button is made to fail, which shows the retry
        // layout and the server-failure toast; retrying then brings back the ten rows.
        server.failNext("discussions", 500);
        all.findViewById(R.id.tvAll_tryconnection).performClick();
        waitUntil(() -> all.findViewById(R.id.rlRetry).getVisibility() == View.VISIBLE);
        assertEquals(screen.getString(R.string.error_server_Failure), ShadowToast.getTextOfLatestToast());
        all.findViewById(R.id.tvRetry).performClick();
        waitUntil(() -> all.findViewById(R.id.rlRetry).getVisibility() == View.GONE && count(list(screen, ALL)) == 10);

        ConnectivityManager connectivity = (ConnectivityManager) screen.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo network = connectivity.getActiveNetworkInfo();
        // With no network even the retry button shows the no-network layout and does not load.
        shadowOf(connectivity).setActiveNetworkInfo(null);
        all.findViewById(R.id.tvRetry).performClick();
        assertEquals(View.VISIBLE, all.findViewById(R.id.rlNoWifi).getVisibility());
        shadowOf(connectivity).setActiveNetworkInfo(network);
        idle();
        all.findViewById(R.id.tvAll_tryconnection).performClick();
        waitUntil(() -> all.findViewById(R.id.rlNoWifi).getVisibility() == View.GONE && count(list(screen, ALL)) == 10);
    }

    @Test
    public void searchShowsTheServersMatches() throws Exception {
        Act_Discuss screen = open();
        View all = page(screen, ALL);
        EditText search = all.findViewById(R.id.etSearch);
        search.setText("ترازنامه");
        // Typing searches as the text changes; this term has two matches on the server.
        waitUntil(() -> count(list(screen, ALL)) == 2);
        assertEquals("ترازنامه را از کدام بخش بخوانیم؟", text(list(screen, ALL), 0, R.id.tv_content));

        search.setText("ز");
        // A single typed letter still searches, and since more than two rows come back the earlier
        // result was replaced.
        waitUntil(() -> count(list(screen, ALL)) > 2);
        idle();
        int calls = server.log.size();
        // The search button refuses one letter with a toast and sends nothing, while replacing the
        // letter with a longer term adds one request from typing and the button then adds a
        // second, which matches nothing.
        all.findViewById(R.id.iv_Search).performClick();
        assertEquals("\u062d\u062f\u0627\u0642\u0644 \u062f\u0648 \u062d\u0631\u0641 \u0648\u0627\u0631\u062f \u0646\u0645\u0627\u064a\u064a\u062f", ShadowToast.getTextOfLatestToast());
        search.getText().replace(0, 1, "زیپ");
        waitUntil(() -> server.log.size() == calls + 1);
        idle();
        all.findViewById(R.id.iv_Search).performClick();
        waitUntil(() -> server.log.size() == calls + 2 && all.findViewById(R.id.tvNoitem).getVisibility() == View.VISIBLE);
        assertEquals(0, count(list(screen, ALL)));

        // All twelve hold the letter: the second page comes under the first.
        settle();
        search.setText("ی");
        waitUntil(() -> count(list(screen, ALL)) == 10);
        list(screen, ALL).scrollBy(0, 100000);
        waitUntil(() -> count(list(screen, ALL)) == 12);
        assertEquals("تصویر جدول حساب‌ها", text(list(screen, ALL), 0, R.id.tv_content));
    }

    @Test
    public void votesShowTheServersCountsAndOwnRowsAndGuestsGoElsewhere() throws Exception {
        signIn();
        Act_Discuss screen = open();
        RecyclerView all = list(screen, ALL);
        // Liking row 0 raises its count to 3; disliking it then lowers the likes to 2 and raises
        // the dislikes to 2, so the two votes replace each other.
        row(all, 0).findViewById(R.id.tv_like).performClick();
        waitUntil(() -> text(all, 0, R.id.tv_like).equals("3"));
        row(all, 0).findViewById(R.id.tv_dislike).performClick();
        waitUntil(() -> text(all, 0, R.id.tv_dislike).equals("2") && text(all, 0, R.id.tv_like).equals("2"));

        // Tapping like on row 2 opens that discussion, d-10, instead of voting.
        row(all, 2).findViewById(R.id.tv_like).performClick();
        assertEquals("d-10", started(Act_DiscussSingle.class).getStringExtra("message_uuid"));

        // With the token removed the user counts as a guest: a vote asks first, and confirming
        // opens the login screen.
        prefs().edit().remove("api_token").commit();
        row(all, 0).findViewById(R.id.tv_like).performClick();
        ((Dialog_Custom) ShadowDialog.getLatestDialog()).tvOk.performClick();
        started(Act_Login.class);
    }

    @Test
    public void deletingRemovesOwnAwaitingRowsAndShowsTheServersRefusal() throws Exception {
        signIn();
        Act_Discuss screen = open();
        RecyclerView all = list(screen, ALL);
        // Row 0 offers no delete; row 2 does, and confirming removes it locally with a toast.
        assertEquals(View.GONE, row(all, 0).findViewById(R.id.rl_delete).getVisibility());
        row(all, 2).findViewById(R.id.iv_delete).performClick();
        ((Dialog_Custom) ShadowDialog.getLatestDialog()).tvOk.performClick();
        waitUntil(() -> count(all) == 9);
        assertEquals("\u062d\u0630\u0641 \u0634\u062f", ShadowToast.getTextOfLatestToast());

        assertEquals("آیا آزمون پایان دوره آنلاین است؟", text(all, 2, R.id.tv_content));
        // The new row 2 can also be deleted from the list, but the server refuses it; its message
        // is shown as a toast and the row stays.
        row(all, 2).findViewById(R.id.iv_delete).performClick();
        ((Dialog_Custom) ShadowDialog.getLatestDialog()).tvOk.performClick();
        waitUntil(() -> "این پیام یافت نشد یا از آن شما نیست".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(9, count(all));
    }

    @Test
    public void myDiscussionsShowTheirStatusesAndTheAddButtonOpensThePollOnce() throws Exception {
        signIn();
        Act_Discuss screen = open();
        RecyclerView mine = list(screen, MINE);
        // Status texts expected for the own rows, in the order the server returns them.
        int[] statuses = {R.string.await, R.string.unconnected, R.string.reject, R.string.acceptt, R.string.read, R.string.unread};
        assertEquals(statuses.length, count(mine));
        for (int i = 0; i < statuses.length; i++) assertEquals(screen.getString(statuses[i]), text(mine, i, R.id.tv_status));

        // The first tap on add opens the poll's URL and marks the poll taken on the server; once
        // it is taken, the same button opens the type chooser for the product with type_product 2.
        page(screen, MINE).findViewById(R.id.tv_add_conversation).performClick();
        Intent poll = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, poll.getAction());
        assertEquals("https://example.com/polls/7", poll.getDataString());
        waitUntil(() -> server.data.getAsJsonArray("polls").get(0).getAsJsonObject().getAsJsonArray("taken_by").size() == 1);
        idle();

        page(screen, MINE).findViewById(R.id.tv_add_conversation).performClick();
        Intent type = started(Act_SelectType.class);
        assertEquals("tr-1", type.getStringExtra("product_uuid"));
        assertEquals(2, type.getIntExtra("type_product", 0));
    }

    @Test
    public void theAddButtonOpensTheAddScreenBeforeAnyPageCame() throws Exception {
        ConnectivityManager connectivity = (ConnectivityManager) RuntimeEnvironment.getApplication().getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo network = connectivity.getActiveNetworkInfo();
        // With no network during setup neither tab loads, yet the add button still opens the type
        // chooser.
        shadowOf(connectivity).setActiveNetworkInfo(null);
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), Act_Discuss.class).putExtra("product_uuid", "tr-1");
        Act_Discuss screen = Robolectric.buildActivity(Act_Discuss.class, intent).setup().get();
        shadowOf(connectivity).setActiveNetworkInfo(network);
        page(screen, MINE).findViewById(R.id.tv_add_conversation).performClick();
        assertEquals("tr-1", started(Act_SelectType.class).getStringExtra("product_uuid"));
    }

    @Test
    public void aRowOpensItsDiscussion() throws Exception {
        Act_Discuss screen = open();
        row(list(screen, ALL), 1).performClick();
        Intent intent = started(Act_DiscussSingle.class);
        Act_DiscussSingle single = Robolectric.buildActivity(Act_DiscussSingle.class, intent).setup().get();
        assertEquals("d-11", single.message_uuid);
        // The discussion screen gets the row's message uuid and, in img_color, the value the row
        // passed on.
        assertEquals(1, single.img_color);
    }

    @Test
    public void fileRowsOpenThePictureTheVideoAndTheVoice() throws Exception {
        Act_Discuss screen = open();
        RecyclerView all = list(screen, ALL);
        row(all, 0).findViewById(R.id.tv_play_video).performClick();
        Intent picture = started(Act_ShowPic_adpter.class);
        // A picture row opens the picture viewer with the file's full URL as its only picture, and
        // the viewer fetches both the picture and the avatar.
        assertEquals(Collections.singletonList(server.fileUrl() + "discuss/accounts.png"), picture.getStringArrayListExtra("img_url"));
        Act_ShowPic_adpter pictures = Robolectric.buildActivity(Act_ShowPic_adpter.class, picture).setup().get();
        layOut(pictures.viewPager);
        assertEquals(1, pictures.viewPager.getAdapter().getCount());
        waitUntil(() -> server.fileLog.contains("discuss/accounts.png 200") && server.fileLog.contains("avatars/u-1.png 200"));

        row(all, 1).findViewById(R.id.tv_play_video).performClick();
        Act_VideoPlayer video = Robolectric.buildActivity(Act_VideoPlayer.class, started(Act_VideoPlayer.class)).setup().get();
        assertEquals(server.fileUrl() + "discuss/chapter3.mp4", shadowOf(video.videoView).getVideoURIString());

        String voice = server.fileUrl() + "discuss/overhead.mp3";
        // The voice URL is registered with a one-second duration so the shadow player can prepare
        // and play it in the voice dialog.
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(voice), new ShadowMediaPlayer.MediaInfo(1000, 0));
        row(all, 2).findViewById(R.id.tv_Play_voice).performClick();
        Dialog_Play_Voice player = Robolectric.buildActivity(Dialog_Play_Voice.class, started(Dialog_Play_Voice.class)).setup().get();
        waitUntil(() -> player.player.isPlaying());
        assertEquals(DataSource.toDataSource(voice), shadowOf(player.player).getDataSource());
    }

    @Test
    public void aRunningPlayerIsStoppedBeforeTheVoicePlays() throws Exception {
        // Reports the app's player service as running, so playing a voice first asks to stop it.
        ActivityManager.RunningServiceInfo running = new ActivityManager.RunningServiceInfo();
        running.service = new ComponentName(RuntimeEnvironment.getApplication(), PlayerService.class);
        ActivityManager manager = (ActivityManager) RuntimeEnvironment.getApplication().getSystemService(Context.ACTIVITY_SERVICE);
        shadowOf(manager).setServices(Collections.singletonList(running));
        Act_Discuss screen = open();
        row(list(screen, ALL), 2).findViewById(R.id.tv_Play_voice).performClick();
        // Nothing starts before the dialog is confirmed; confirming sends the stop action to the
        // service, then opens the voice dialog and stores the voice's URL in the preferences.
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity());
        ((Dialog_Custom) ShadowDialog.getLatestDialog()).tvOk.performClick();
        assertEquals(PlayerService.ACTION_STOP, shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService().getAction());
        started(Dialog_Play_Voice.class);
        assertEquals(server.fileUrl() + "discuss/overhead.mp3", prefs().getString("link_voice_comment", ""));
    }

    @Test
    public void aStaleSessionRestartsAtSplash() throws Exception {
        session("u-1", "stale-token");
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), Act_Discuss.class).putExtra("product_uuid", "tr-1");
        Act_Discuss screen = Robolectric.buildActivity(Act_Discuss.class, intent).setup().get();
        // The splash start is peeked rather than taken, so the wait keeps polling until the logout
        // has started it.
        waitUntil(() -> {
            Intent next = shadowOf(screen).peekNextStartedActivity();
            return next != null && next.getComponent().getClassName().equals(Splash.class.getName());
        });
        assertEquals("", prefs().getString("api_token", ""));
    }
}
