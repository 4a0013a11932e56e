/*
 * Robolectric tests for the home screen, including the hand-off from Splash, checked against the
 * test server's JSON data. SECTIONS pairs each section view with the server array it should show.
 * shown and served compare a section's rendered titles with the first ten served ones. settled
 * detects when every section's wait label and the main loading label are gone. Tests cover the
 * splash hand-off and push-token upload, the title row's buttons with and without a session, image
 * loading, a single section's server error, a stale session and a blocked device.
 */
package garvidor.companyapp.training.Base_Partion.Main.Activity;

import android.content.Intent;
import android.os.Looper;
import android.provider.Settings;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonArray;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import garvidor.companyapp.training.Base_Partion.Pm_Commen_Discuss.Activity.Message.Act_Message;
import garvidor.companyapp.training.Base_Partion.Register_Login_Activation_Profile.Login.Act_Login;
import garvidor.companyapp.training.Base_Partion.Search.SearchList.Act_Search;
import garvidor.companyapp.training.Base_Partion.Splash.Splash;
import garvidor.companyapp.training.Component.Dialog_Custom;
import garvidor.companyapp.training.R;
import garvidor.companyapp.training.ServerTest;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class HomeTest extends ServerTest {
    /** Each section of the home and the stand-in's list it shows. */
    private static final Object[][] SECTIONS = {{R.id.secSlider, "sliders"}, {R.id.secStories, "stories"}, {R.id.secCategory, "categories"},
            {R.id.secTag, "hashtags"}, {R.id.secBlog, "blogs"}, {R.id.secTeacher, "teachers"}, {R.id.secBanner, "banners"}, {R.id.secAd, "ads"},
            {R.id.secFreeFiles, "free_files"}, {R.id.secSpecialOffer, "special_offers"}, {R.id.secTraining, "trainings"},
            {R.id.secShopProduct, "shop_products"}, {R.id.secTrainingFree, "courses"}};

    /**
     * Collects the title of each bound row of the section's list, in order; a section with no rows
     * gives an empty list.
     */
    private static List<String> shown(View section) {
        RecyclerView list = section.findViewById(R.id.rvSection);
        List<String> titles = new ArrayList<>();
        for (int i = 0; i < count(list); i++) titles.add(title(list, i));
        return titles;
    }

    /** The first page of a list of the stand-in's data, as the home asks for it. */
    private static List<String> served(String key) {
        List<String> titles = new ArrayList<>();
        JsonArray items = server.data.getAsJsonArray(key);
        // Stops at ten to match the home's first-page request. A served array of 13 items gives
        // its first 10 titles, and one of 4 items gives all 4.
        for (int i = 0; i < items.size() && i < 10; i++) titles.add(items.get(i).getAsJsonObject().get("title").getAsString());
        return titles;
    }

    /** Every call of the home has come back. */
    private static boolean settled(Act_Main home) {
        for (Object[] section : SECTIONS) {
            // A section is still loading while its tvWait is VISIBLE or INVISIBLE; only GONE
            // counts as done, and tvLoading must be GONE as well.
            if (home.findViewById((int) section[0]).findViewById(R.id.tvWait).getVisibility() != View.GONE) return false;
        }
        return home.tvLoading.getVisibility() == View.GONE;
    }

    private static int items(View section) {
        return count(section.findViewById(R.id.rvSection));
    }

    @Test
    public void splashOpensTheHomeAndEachSectionShowsTheServersItems() throws Exception {
        // The push token and device id are set before Splash starts, so the home's registration
        // call can send them. The server is later expected to hold push-1 under device-1.
        prefs().edit().putString("push_token", "push-1").commit();
        Settings.Secure.putString(RuntimeEnvironment.getApplication().getContentResolver(), Settings.Secure.ANDROID_ID, "device-1");
        Splash splash = Robolectric.buildActivity(Splash.class).setup().get();
        // Advancing the main looper by Splash.DELAY fires the delayed hand-off to Act_Main without
        // any real waiting.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(Splash.DELAY));
        Intent intent = shadowOf(splash).getNextStartedActivity();
        assertEquals(Act_Main.class.getName(), intent.getComponent().getClassName());
        assertTrue(splash.isFinishing());
        // The home is built from the intent Splash itself started, so any extras Splash adds reach
        // it.
        Act_Main home = Robolectric.buildActivity(Act_Main.class, intent).setup().get();
        for (Object[] section : SECTIONS) {
            View view = home.findViewById((int) section[0]);
            waitUntil(() -> items(view) > 0);
            assertEquals(served((String) section[1]), shown(view));
            assertEquals(View.GONE, view.findViewById(R.id.tvWait).getVisibility());
        }
        // The token upload is asynchronous, so the test waits for the server's push_tokens object
        // to gain the device key before reading its value.
        waitUntil(() -> server.data.getAsJsonObject("push_tokens").has("device-1"));
        assertEquals("push-1", server.data.getAsJsonObject("push_tokens").get("device-1").getAsString());
        // The config list read back through Splash.GetConfigs must hold the server's entries; the
        // test checks this by the type of the second entry.
        assertEquals(23, Splash.GetConfigs(home).get(1).getType());
        assertEquals(View.GONE, home.tvLoading.getVisibility());
    }

    @Test
    public void aSplashLeftBeforeItsDelayOpensNoHome() {
        // Destroying the splash before its delay elapses must cancel the pending start. The
        // application's shadow is checked, so a start from any context would be caught.
        ActivityController<Splash> splash = Robolectric.buildActivity(Splash.class).setup();
        splash.pause().stop().destroy();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(Splash.DELAY));
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
    }

    @Test
    public void theTitleRowOpensSearchAndTheMessagesWithTheirUnreadCount() throws Exception {
        ActivityController<Act_Main> controller = Robolectric.buildActivity(Act_Main.class).setup();
        Act_Main home = controller.get();
        assertEquals(View.GONE, home.tvMessageCount.getVisibility());
        home.findViewById(R.id.tvSearch).performClick();
        assertEquals(Act_Search.class.getName(), shadowOf(home).getNextStartedActivity().getComponent().getClassName());
        // Idling the main looper runs any work the first click posted before the second tap is
        // made.
        shadowOf(Looper.getMainLooper()).idle();
        home.findViewById(R.id.tvMessages).performClick();
        // Without a session the messages button starts nothing; it shows a Dialog_Custom instead,
        // whose OK button leads to sign-in.
        assertNull(shadowOf(home).getNextStartedActivity());
        ((Dialog_Custom) ShadowDialog.getLatestDialog()).tvOk.performClick();
        assertEquals(Act_Login.class.getName(), shadowOf(home).getNextStartedActivity().getComponent().getClassName());

        session("u-1", server.signIn("ali", "1234"));
        prefs().edit().putInt("message_count", 3).commit();
        // Pausing and resuming makes the home read the session and the stored count of 3 again, so
        // the badge appears and the button now opens the messages.
        controller.pause().resume();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(View.VISIBLE, home.tvMessageCount.getVisibility());
        assertEquals("3", home.tvMessageCount.getText().toString());
        home.findViewById(R.id.tvMessages).performClick();
        assertEquals(Act_Message.class.getName(), shadowOf(home).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void eachSectionShowsTheServedPicturesOfItsItems() throws Exception {
        Act_Main home = Robolectric.buildActivity(Act_Main.class).setup().get();
        waitUntil(() -> settled(home));
        List<String> pictures = new ArrayList<>();
        for (Object[] section : SECTIONS) {
            JsonArray items = server.data.getAsJsonArray((String) section[1]);
            for (int i = 0; i < items.size() && i < 10; i++) pictures.add(items.get(i).getAsJsonObject().get("image").getAsString());
        }
        waitUntil(() -> {
            // Layout is repeated on each poll so the image views get a size and start their loads.
            // The wait ends once every expected picture has a 200 or a 404 entry in the file log,
            // and only then must all of them be 200.
            layOut(home.getWindow().getDecorView());
            return pictures.stream().allMatch(picture -> server.fileLog.contains(picture + " 200") || server.fileLog.contains(picture + " 404"));
        });
        for (String picture : pictures) assertTrue(picture, server.fileLog.contains(picture + " 200"));
    }

    @Test
    public void aSectionsServerErrorLeavesTheOthers() throws Exception {
        // Only the blogs call fails, so that section stays empty while each other section shows
        // its full first page, and a server-failure toast appears.
        server.failNext("blogs", 500);
        Act_Main home = Robolectric.buildActivity(Act_Main.class).setup().get();
        waitUntil(() -> settled(home));
        for (Object[] section : SECTIONS) {
            assertEquals(section[1].equals("blogs") ? 0 : served((String) section[1]).size(), items(home.findViewById((int) section[0])));
        }
        assertEquals(home.getString(R.string.error_server_Failure), ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void aStaleSessionRestartsAtSplashWithTheSessionCleared() throws Exception {
        // A token the server rejects must make the home finish, clear both api_token and uuid, and
        // restart at Splash on a fresh task. The logout call can arrive later, so it is awaited
        // last.
        session("u-1", "stale-token");
        Act_Main home = Robolectric.buildActivity(Act_Main.class).setup().get();
        waitUntil(() -> settled(home));
        assertTrue(home.isFinishing());
        Intent intent = shadowOf(home).getNextStartedActivity();
        assertEquals(Splash.class.getName(), intent.getComponent().getClassName());
        assertTrue((intent.getFlags() & Intent.FLAG_ACTIVITY_CLEAR_TASK) != 0);
        assertEquals("", prefs().getString("api_token", ""));
        assertEquals("", prefs().getString("uuid", ""));
        waitUntil(() -> server.log.contains("POST logout"));
    }

    @Test
    public void aBlockedDeviceIsToldSoAndOkClosesTheApp() throws Exception {
        // The server treats this device id as blocked, so the home must show the device_blocked
        // message, and its OK button finishes the home.
        Settings.Secure.putString(RuntimeEnvironment.getApplication().getContentResolver(), Settings.Secure.ANDROID_ID, "blocked-device");
        Act_Main home = Robolectric.buildActivity(Act_Main.class).setup().get();
        waitUntil(() -> settled(home));
        View dialog = ShadowDialog.getLatestDialog().getWindow().getDecorView();
        assertEquals(home.getString(R.string.device_blocked), ((TextView) dialog.findViewById(R.id.tvMessage)).getText().toString());
        dialog.findViewById(R.id.tvOk).performClick();
        assertTrue(home.isFinishing());
    }
}
