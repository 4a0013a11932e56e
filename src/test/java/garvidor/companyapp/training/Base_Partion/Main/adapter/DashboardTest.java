/*
 * Robolectric tests for the home dashboard buttons built from the server's dashboard array.
 * openHome builds Act_Main and waits until its dashboard list has an adapter. click then taps each
 * button with a matching action and returns the next activity the home started. Tests check that
 * titles and badges match the server, and that each action opens its target with its extras. They
 * also check the sign-in prompt for login-gated actions and for the course support button, and the
 * chat page URL for the signed-in user.
 */
package garvidor.companyapp.training.Base_Partion.Main.adapter;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonObject;

import com.garvidor.barexamlibrary.utils.option.Option;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.List;

import garvidor.companyapp.training.Base_Partion.CourseNew.Activity.Act_Course_Single_New;
import garvidor.companyapp.training.Base_Partion.Forum.Activity.ForumList.Act_Forum;
import garvidor.companyapp.training.Base_Partion.Main.Activity.Act_Main;
import garvidor.companyapp.training.Base_Partion.Main.Model.Obj_Dashboard;
import garvidor.companyapp.training.Base_Partion.Pm_Commen_Discuss.Activity.Support.SingleNew.Act_TicketFani;
import garvidor.companyapp.training.Base_Partion.Register_Login_Activation_Profile.Login.Act_Login;
import garvidor.companyapp.training.Base_Partion.Training.Activity.Train_Single.Act_Training_Single;
import garvidor.companyapp.training.Base_Partion.WebActivitySelectFile;
import garvidor.companyapp.training.R;
import garvidor.companyapp.training.ServerTest;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class DashboardTest extends ServerTest {
    /**
     * Set by openHome; each test must call openHome before click.
     */
    private Act_Main home;
    private RecyclerView dashboard;

    /** Opens the home and waits for the home payload's dashboard. */
    private void openHome() throws InterruptedException {
        home = Robolectric.buildActivity(Act_Main.class).setup().get();
        dashboard = home.rvDashboard;
        // The adapter is attached only once the home payload arrives, so its presence marks the
        // buttons as ready.
        waitUntil(() -> dashboard.getAdapter() != null);
    }

    /** Clicks the button of the action; the screen it started, or null. */
    private Intent click(String action) {
        // The adapter's own data is read so that list positions match rows. If several buttons
        // share the action each one is tapped; if none match, nothing is tapped and the next
        // queued start, if any, is returned.
        List<Obj_Dashboard> buttons = ((Adapter_Btn_Main_Daynamic) dashboard.getAdapter()).getData();
        for (int i = 0; i < buttons.size(); i++) {
            if (buttons.get(i).getBtn_click_action().equals(action)) {
                row(dashboard, i).findViewById(R.id.llOnClick).performClick();
            }
        }
        // getNextStartedActivity takes the intent off the queue, so each call of click sees only
        // the starts made since the previous call.
        return shadowOf(home).getNextStartedActivity();
    }

    @Test
    public void theHomeShowsTheServersButtonsWithTheirBadges() throws Exception {
        openHome();
        int count = server.data.getAsJsonArray("dashboard").size();
        assertEquals(count, dashboard.getAdapter().getItemCount());
        for (int i = 0; i < count; i++) {
            JsonObject button = server.data.getAsJsonArray("dashboard").get(i).getAsJsonObject();
            assertEquals(button.get("btn_title").getAsString(), title(dashboard, i));
            // A true badge flag must show the badge view, and a false one must remove it entirely
            // (GONE, not INVISIBLE).
            assertEquals(button.get("badge").getAsBoolean() ? View.VISIBLE : View.GONE, row(dashboard, i).findViewById(R.id.vBadge).getVisibility());
        }
    }

    @Test
    public void aButtonOpensItsScreenWithItsExtras() throws Exception {
        session("u-1", server.signIn("ali", "1234"));
        openHome();
        Intent forum = click("FORUM_LIST");
        assertEquals(Act_Forum.class.getName(), forum.getComponent().getClassName());
        assertEquals("", forum.getStringExtra("category_uuid"));
        assertEquals("tr-1", click("DISCUSS_LIST").getStringExtra("product_uuid"));

        Intent training = click("PRODUCT_TRAINING_SINGLE");
        // The training intent is replayed into Act_Training_Single to check that its extras are
        // read back into product_uuid and the title.
        Act_Training_Single single = Robolectric.buildActivity(Act_Training_Single.class, training).setup().get();
        assertEquals("tr-1", single.product_uuid);
        assertEquals(single.getString(R.string.training), ((TextView) single.findViewById(R.id.tv_title)).getText().toString());

        Intent site = click("WEB_URL");
        assertEquals(Intent.ACTION_VIEW, site.getAction());
        assertEquals("http://www.training-company.ir", site.getDataString());
        assertEquals(Option.class.getName(), click("QUIZ").getComponent().getClassName());
        // The SOON action starts nothing and only shows a toast.
        assertNull(click("SOON"));
        assertEquals("بزودی", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void aLoginGatedButtonWhileLoggedOutAsksToSignInAndOkOpensSignIn() throws Exception {
        openHome();
        // No session is set in this test, so the gated action starts nothing and shows a prompt.
        // Its OK button opens sign-in and dismisses the prompt.
        assertNull(click("USER_PRODUCT_LIST"));
        View prompt = ShadowDialog.getLatestDialog().getWindow().getDecorView();
        assertEquals("برای استفاده ابتدا وارد حساب کاربری شوید", ((TextView) prompt.findViewById(R.id.tvMessage)).getText().toString());
        prompt.findViewById(R.id.tvOk).performClick();
        assertEquals(Act_Login.class.getName(), shadowOf(home).getNextStartedActivity().getComponent().getClassName());
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
    }

    @Test
    public void theCoursePagesSupportOpensTheCoursesTicketOrAsksAGuestToSignIn() throws Exception {
        openHome();
        // The course screen is built from the dashboard's course intent. Tapping support as a
        // guest opens only a dialog.
        Act_Course_Single_New course = Robolectric.buildActivity(Act_Course_Single_New.class, click("PRODUCT_COURSE_SINGLE")).setup().get();
        course.findViewById(R.id.tvSupport).performClick();
        assertNull(shadowOf(course).getNextStartedActivity());
        assertTrue(ShadowDialog.getLatestDialog().isShowing());

        // The session is opened after the course screen was built, yet the same button now opens
        // the ticket with the course's uuid, so the session is read at click time.
        session("u-1", server.signIn("ali", "1234"));
        course.findViewById(R.id.tvSupport).performClick();
        Intent ticket = shadowOf(course).getNextStartedActivity();
        assertEquals(Act_TicketFani.class.getName(), ticket.getComponent().getClassName());
        assertEquals("co-1", ticket.getStringExtra("product_uuid"));
    }

    @Test
    public void theChatButtonLoadsTheUsersChatPage() throws Exception {
        session("u-1", server.signIn("ali", "1234"));
        openHome();
        Intent chat = click("ONLINE_CHAT");
        WebActivitySelectFile page = Robolectric.buildActivity(WebActivitySelectFile.class, chat).setup().get();
        // The loaded URL is the chat_url resource, a slash and the session's user id, giving
        // chat_url + "/u-1" here.
        assertEquals(page.getString(R.string.chat_url) + "/u-1", shadowOf(page.webView).getLastLoadedUrl());
    }
}
