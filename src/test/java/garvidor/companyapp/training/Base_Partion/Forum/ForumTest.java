/*
 * Robolectric tests of the forum. Act_Forum holds a ViewPager of list pages with a tab strip, a
 * filter that opens Dialog_SelectCategory for a result, and add buttons that open Act_Forum_Create
 * or Act_SelectType. The helpers lay out the window so the pager builds its pages, then poll with
 * waitUntil because replies arrive off the main thread. Tests that add fixture data copy the
 * arrays first and restore them in finally, and the signed-in tests get a token from server.signIn
 * before the forum opens.
 */
package garvidor.companyapp.training.Base_Partion.Forum;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.FragmentPagerAdapter;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import io.reactivex.plugins.RxJavaPlugins;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import garvidor.companyapp.training.Base_Partion.Forum.Activity.ForumCreate.Act_Forum_Create;
import garvidor.companyapp.training.Base_Partion.Forum.Activity.ForumList.Act_Forum;
import garvidor.companyapp.training.Base_Partion.Forum.Dialog.Dialog_SelectCategory;
import garvidor.companyapp.training.Base_Partion.Main.Dialog.DialogText;
import garvidor.companyapp.training.Base_Partion.Pm_Commen_Discuss.Activity.Act_SelectType;
import garvidor.companyapp.training.Base_Partion.Splash.Splash;
import garvidor.companyapp.training.R;
import garvidor.companyapp.training.ServerTest;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class ForumTest extends ServerTest {

    /** Opens the forum as the dashboard does. */
    private static Act_Forum openForum() {
        // An empty category_uuid opens it with no category; the add button passes the same value
        // on, as the posting test checks.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), Act_Forum.class).putExtra("category_uuid", "");
        return Robolectric.buildActivity(Act_Forum.class, intent).setup().get();
    }

    /** The page at the index, once the pager holds it: 3 is the first page, 2 the second, 1 the third. */
    private static View page(Act_Forum forum, int index) {
        // Laying out the whole window lets the pager attach its pages; until then a page's view
        // can be null.
        layOut(forum.getWindow().getDecorView());
        return ((FragmentPagerAdapter) forum.viewPager.getAdapter()).getItem(index).getView();
    }

    private static RecyclerView list(Act_Forum forum, int index) throws InterruptedException {
        // Polls until the adapter is set and the page's view exists before looking up its list.
        waitUntil(() -> forum.viewPager.getAdapter() != null && page(forum, index) != null);
        return page(forum, index).findViewById(R.id.rvList);
    }

    @Test
    public void theFirstPageShowsTheListPagesOnScrollAndShowsTheRules() throws Exception {
        Act_Forum forum = openForum();
        RecyclerView first = list(forum, 3);
        // 10 rows on the first page; the far scroll loads the next page for 12 in all.
        waitUntil(() -> count(first) == 10);
        assertEquals("برای آزمون آیلتس چقدر زمان لازم است؟", title(first, 0));
        first.scrollBy(0, 100000);
        waitUntil(() -> count(first) == 12);

        // The rules bar shows on the first page, and a tap on its text opens a DialogText holding
        // the rules.
        View rules = page(forum, 3).findViewById(R.id.clRule);
        assertEquals(View.VISIBLE, rules.getVisibility());
        page(forum, 3).findViewById(R.id.tvRule).performClick();
        DialogText dialog = (DialogText) ShadowDialog.getLatestDialog();
        assertTrue(dialog.rtText.getText().toString().contains("روشن و کوتاه"));
    }

    @Test
    public void eachTabLoadsWhenFirstSelected() throws Exception {
        session("u-1", server.signIn("ali", "1234"));
        Act_Forum forum = openForum();
        RecyclerView first = list(forum, 3);
        waitUntil(() -> count(first) == 10);
        layOut(forum.recyclerTabLayout);
        // A tap on tab 1 selects and loads pager page 1, the third page, which holds 6 rows.
        forum.recyclerTabLayout.findViewHolderForAdapterPosition(1).itemView.performClick();
        RecyclerView third = list(forum, 1);
        waitUntil(() -> count(third) == 6);
        // The third page's answer must leave the second page still to load.
        forum.viewPager.setCurrentItem(2);
        RecyclerView second = list(forum, 2);
        waitUntil(() -> count(second) == 6);
    }

    @Test
    public void theFilterOffersEveryCategoryAndReloadsThePageWithThePickedOne() throws Exception {
        JsonArray categories = server.data.getAsJsonArray("categories").deepCopy();
        JsonArray messages = server.data.getAsJsonArray("messages").deepCopy();
        try {
            // Eight categories, c-5 to c-12, join the fixture; the dialog then lists 12 rows, so
            // the fixture starts with 4.
            for (int i = 5; i <= 12; i++) {
                server.data.getAsJsonArray("categories").add(new Gson().fromJson("{uuid: 'c-" + i + "', title: 'دسته " + i + "', image: ''}", JsonObject.class));
            }
            // The only message in c-12, so the filtered page must show exactly this one.
            server.data.getAsJsonArray("messages").add(new Gson().fromJson("{uuid: 'm-99', type: 4, category_uuid: 'c-12', title: 'پرسش دسته دوازده', user: {uuid: 'u-2', name: 'سارا'}}", JsonObject.class));
            Act_Forum forum = openForum();
            RecyclerView first = list(forum, 3);
            waitUntil(() -> count(first) == 10);
            forum.findViewById(R.id.iv_filter).performClick();
            // The filter starts the dialog for a result; the test builds the dialog from that same
            // intent and later feeds its result back.
            ShadowActivity.IntentForResult request = shadowOf(forum).getNextStartedActivityForResult();
            Dialog_SelectCategory dialog = Robolectric.buildActivity(Dialog_SelectCategory.class, request.intent).setup().get();
            RecyclerView list = dialog.findViewById(R.id.rvList);
            waitUntil(() -> count(list) == 12);
            // Row 11 is the last category added, c-12.
            row(list, 11).performClick();
            assertTrue(dialog.isFinishing());
            // The dialog closes with result code 1, and its result intent carries the pick.
            assertEquals(1, shadowOf(dialog).getResultCode());

            shadowOf(forum).receiveResult(request.intent, shadowOf(dialog).getResultCode(), shadowOf(dialog).getResultIntent());
            // The first page reloads with the chosen category and holds only the c-12 message.
            waitUntil(() -> count(first) == 1);
            assertEquals("پرسش دسته دوازده", title(first, 0));
        } finally {
            server.data.add("categories", categories);
            server.data.add("messages", messages);
        }
    }

    @Test
    public void aTabSelectedAgainStillShowsItsRows() throws Exception {
        session("u-1", server.signIn("ali", "1234"));
        Act_Forum forum = openForum();
        RecyclerView first = list(forum, 3);
        waitUntil(() -> count(first) == 10);
        // false skips the scroll animation, so the page is current at once.
        forum.viewPager.setCurrentItem(2, false);
        RecyclerView second = list(forum, 2);
        waitUntil(() -> count(second) == 6);
        // Leaving the tab and returning keeps the loaded rows: still 6, neither cleared nor
        // doubled to 12.
        forum.viewPager.setCurrentItem(0, false);
        forum.viewPager.setCurrentItem(2, false);
        settleAwhile();
        assertEquals(6, count(list(forum, 2)));
    }

    @Test
    public void leavingTheForumWhileAPageLoadsDoesNotCrash() throws Exception {
        session("u-1", server.signIn("ali", "1234"));
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), Act_Forum.class).putExtra("category_uuid", "");
        ActivityController<Act_Forum> controller = Robolectric.buildActivity(Act_Forum.class, intent).setup();
        RecyclerView first = list(controller.get(), 3);
        waitUntil(() -> count(first) == 10);
        List<Throwable> crashes = new ArrayList<>();
        // RxJava routes errors with no subscriber left to RxJavaPlugins; collecting them here
        // turns a reply that lands after destroy into a failing assertion.
        RxJavaPlugins.setErrorHandler(crashes::add);
        try {
            // The server answers the third page only once the forum is gone.
            synchronized (server) {
                controller.get().viewPager.setCurrentItem(1);
                controller.pause().stop().destroy();
            }
            // Lets the held-back reply arrive after the forum is destroyed.
            settle();
            assertEquals(Collections.emptyList(), crashes);
        } finally {
            // Restores the default handler so other tests are not affected.
            RxJavaPlugins.setErrorHandler(null);
        }
    }

    @Test
    public void aPostedQuestionClosesTheFormAndHeadsTheList() throws Exception {
        JsonArray messages = server.data.getAsJsonArray("messages").deepCopy();
        try {
            session("u-1", server.signIn("ali", "1234"));
            Act_Forum forum = openForum();
            RecyclerView first = list(forum, 3);
            waitUntil(() -> count(first) == 10);
            forum.findViewById(R.id.tv_add_conversation).performClick();
            Intent intent = shadowOf(forum).getNextStartedActivity();
            // The form receives the forum's empty category unchanged.
            assertEquals("", intent.getStringExtra("category_uuid"));

            Act_Forum_Create form = Robolectric.buildActivity(Act_Forum_Create.class, intent).setup().get();
            ((EditText) form.findViewById(R.id.et_title)).setText("ترازنامه را چطور بخوانم؟");
            ((EditText) form.findViewById(R.id.et_description)).setText("از کدام بخش شروع کنم؟");
            form.findViewById(R.id.tv_send).performClick();
            // The form closes only after the server accepts the post.
            waitUntil(form::isFinishing);
            // Once the first page reloads, the new question must be its top row.
            waitUntil(() -> count(first) > 0 && "ترازنامه را چطور بخوانم؟".equals(title(first, 0)));
        } finally {
            server.data.add("messages", messages);
        }
    }

    @Test
    public void theFormRefusesAnEmptyTitleAndShowsTheServersRefusal() throws Exception {
        Act_Forum_Create form = Robolectric.buildActivity(Act_Forum_Create.class).setup().get();
        int calls = server.log.size();
        // An empty title is refused on the device with a toast and no request, as the unchanged
        // log count shows.
        form.findViewById(R.id.tv_send).performClick();
        assertEquals(form.getString(R.string.enter_question_title), ShadowToast.getTextOfLatestToast());
        assertEquals(calls, server.log.size());

        // A guest may not post: the server says why.
        ((EditText) form.findViewById(R.id.et_title)).setText("پرسش مهمان");
        // Runs pending main-thread work so the form sees the new title before the tap.
        shadowOf(Looper.getMainLooper()).idle();
        form.findViewById(R.id.tv_send).performClick();
        // The server's refusal text is shown as a toast, and the form stays open.
        waitUntil(() -> "برای ارسال پرسش ابتدا وارد حساب کاربری شوید".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(form.isFinishing());
    }

    @Test
    public void theFirstPagesAddButtonOpensTheTypeChoice() throws Exception {
        Act_Forum forum = openForum();
        RecyclerView first = list(forum, 3);
        waitUntil(() -> count(first) == 10);
        page(forum, 3).findViewById(R.id.tv_add_conversation).performClick();
        Intent intent = shadowOf(forum).getNextStartedActivity();
        assertEquals(Act_SelectType.class.getName(), intent.getComponent().getClassName());
        assertEquals(4, intent.getIntExtra("type_product", 0));
        Activity screen = Robolectric.buildActivity(Act_SelectType.class, intent).setup().get();
        assertEquals(screen.getString(R.string.select_type), ((TextView) screen.findViewById(R.id.tv_title)).getText().toString());
    }

    @Test
    public void aStaleSessionRestartsAtSplash() throws Exception {
        // A token the server rejects must send the app back to Splash and clear api_token from the
        // preferences.
        session("u-1", "stale-token");
        Act_Forum forum = openForum();
        waitUntil(() -> {
            Intent next = shadowOf(forum).peekNextStartedActivity();
            return next != null && next.getComponent().getClassName().equals(Splash.class.getName());
        });
        assertEquals("", prefs().getString("api_token", ""));
    }
}
