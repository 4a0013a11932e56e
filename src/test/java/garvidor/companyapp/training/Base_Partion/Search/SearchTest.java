/*
 * Tests the search screen, whose pager holds one tab for each kind of result, against the test
 * server. configs writes the preference that decides which tabs exist. open starts the screen with
 * a text and waits for the pager's adapter, which is set only once the tabs arrive. pages, page
 * and list reach a tab's fragment views by index. Each test types into etSearch and pumps the main
 * looper with waitUntil until the reply fills a list. Indexes depend on the configs: with both on
 * there are six tabs, with files at 3 and trainings at 5.
 */
package garvidor.companyapp.training.Base_Partion.Search;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.FragmentPagerAdapter;
import androidx.recyclerview.widget.RecyclerView;

import io.reactivex.Scheduler;
import io.reactivex.functions.Function;
import io.reactivex.plugins.RxJavaPlugins;
import io.reactivex.schedulers.TestScheduler;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import garvidor.companyapp.training.Base_Partion.Free_File.Frg_FreeFileList;
import garvidor.companyapp.training.Base_Partion.Search.Fragment.Frg_Fasl;
import garvidor.companyapp.training.Base_Partion.Search.Fragment.Frg_File;
import garvidor.companyapp.training.Base_Partion.Search.Fragment.Frg_Product;
import garvidor.companyapp.training.Base_Partion.Search.Fragment.Frg_Train;
import garvidor.companyapp.training.Base_Partion.Search.SearchList.Act_Search;
import garvidor.companyapp.training.Base_Partion.Splash.Splash;
import garvidor.companyapp.training.R;
import garvidor.companyapp.training.ServerTest;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class SearchTest extends ServerTest {

    /** The configs of the shop (type 11) and the blogs (type 23), as the home payload leaves them. */
    private static void configs(int shop, int blogs) {
        // Status 1 keeps a tab and 0 leaves it out. For example, configs(1, 0) writes
        // [{"type":11,"status":1},{"type":23,"status":0}].
        prefs().edit().putString("configs", "[{\"type\":11,\"status\":" + shop + "},{\"type\":23,\"status\":" + blogs + "}]").commit();
    }

    /**
     * The text travels as the "text_search" extra. The whole window is laid out so that the tab
     * row and the lists bind their rows.
     */
    private static Act_Search open(String text) throws InterruptedException {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), Act_Search.class).putExtra("text_search", text);
        Act_Search search = Robolectric.buildActivity(Act_Search.class, intent).setup().get();
        waitUntil(() -> search.viewPager.getAdapter() != null);
        layOut(search.getWindow().getDecorView());
        return search;
    }

    private static FragmentPagerAdapter pages(Act_Search search) {
        return (FragmentPagerAdapter) search.viewPager.getAdapter();
    }

    private static View page(Act_Search search, int index) {
        return pages(search).getItem(index).getView();
    }

    private static RecyclerView list(Act_Search search, int index) {
        return page(search, index).findViewById(R.id.rvList);
    }

    /**
     * The tab row is laid out first because findViewHolderForAdapterPosition gives only holders
     * that are bound.
     */
    private static void clickTab(Act_Search search, int index) {
        layOut(search.recyclerTabLayout);
        search.recyclerTabLayout.findViewHolderForAdapterPosition(index).itemView.performClick();
    }

    @Test
    public void typingSearchesTheVisibleTabAndASwitchedToTabSearchesToo() throws Exception {
        configs(1, 1);
        Act_Search search = open("حساب");
        assertEquals("حساب", search.etSearch.getText().toString());
        // The screen opens on its last tab: index 5 of six here, and 3 of four in
        // aConfigWithStatusZeroLeavesItsTabOut.
        assertEquals(5, search.viewPager.getCurrentItem());
        // Setting the text alone starts a search in the visible tab, with no button press.
        search.etSearch.setText("پایتون");
        RecyclerView trainings = list(search, 5);
        waitUntil(() -> count(trainings) == 1);
        assertEquals("برنامه‌نویسی پایتون", title(trainings, 0));

        // Choosing another tab must search it with the text already typed, without retyping.
        clickTab(search, 3);
        RecyclerView files = list(search, 3);
        waitUntil(() -> count(files) == 1);
        assertEquals("کدهای دوره پایتون", title(files, 0));

        // A text with no match must empty the list and show tvNoitem.
        search.etSearch.setText("ناموجود");
        TextView noItem = page(search, 3).findViewById(R.id.tvNoitem);
        waitUntil(() -> noItem.getVisibility() == View.VISIBLE);
        assertEquals(0, count(files));
    }

    @Test
    public void typingInTheBlogTabShowsOnlyTheBlogsOfTheLastText() throws Exception {
        configs(1, 1);
        Act_Search search = open("");
        clickTab(search, 1);
        RecyclerView blogs = list(search, 1);
        // With an empty text, the blog tab first lists ten rows, a full page at per_page 10.
        waitUntil(() -> count(blogs) == 10);
        // Four texts set in quick succession, each longer than the last. Replies to earlier texts
        // may come back after the last one, yet only the last text's single match may stay.
        for (String text : new String[]{"ا", "اک", "اکس", "اکسل"}) search.etSearch.setText(text);
        waitUntil(() -> count(blogs) == 1);
        // settleAwhile gives any late reply time to land, so that the check below would see an
        // older reply overwriting the list.
        settleAwhile();
        assertEquals(1, count(blogs));
        assertEquals("آشنایی با اکسل", title(blogs, 0));
    }

    @Test
    public void aTabShowsTheMatchesPastTheFirstPageOnScroll() throws Exception {
        configs(1, 1);
        // With two rows per page, the three matches for "ی" come as a page of 2 and then a page of
        // 1, and the third one appears only after scrolling.
        server.data.addProperty("per_page", 2);
        try {
            Act_Search search = open("");
            search.etSearch.setText("ی");
            RecyclerView trainings = list(search, 5);
            waitUntil(() -> count(trainings) >= 2);
            layOut(trainings);
            // Scrolling far past the end brings the last row into view, which should ask for the
            // next page.
            trainings.scrollBy(0, 100000);
            waitUntil(() -> count(trainings) == 3);
            assertEquals("برنامه‌نویسی پایتون", title(trainings, 2));
        } finally {
            // The server is shared by the whole class, so per_page goes back to 10 even if the
            // test fails.
            server.data.addProperty("per_page", 10);
        }
    }

    @Test
    public void aConfigWithStatusZeroLeavesItsTabOut() throws Exception {
        // With both configs off, four tabs remain in this order, and the screen again opens on the
        // last one. With only the shop on, Frg_Product takes index 1.
        configs(0, 0);
        Act_Search search = open("");
        assertEquals(4, pages(search).getCount());
        assertTrue(pages(search).getItem(0) instanceof Frg_FreeFileList);
        assertTrue(pages(search).getItem(1) instanceof Frg_File);
        assertTrue(pages(search).getItem(2) instanceof Frg_Fasl);
        assertTrue(pages(search).getItem(3) instanceof Frg_Train);
        assertEquals(3, search.viewPager.getCurrentItem());

        configs(1, 0);
        search = open("");
        assertEquals(5, pages(search).getCount());
        assertTrue(pages(search).getItem(1) instanceof Frg_Product);
    }

    @Test
    public void withNoConfigsKeptYetEveryTabShows() throws Exception {
        // The key is removed rather than emptied. With no configs stored, all six tabs show.
        prefs().edit().remove("configs").commit();
        Act_Search search = open("");
        assertEquals(6, pages(search).getCount());
        search.etSearch.setText("پایتون");
        RecyclerView trainings = list(search, 5);
        waitUntil(() -> count(trainings) == 1);
    }

    @Test
    public void textTypedBeforeTheTabsArriveIsSearchedInTheTabSelectedThen() throws Exception {
        configs(1, 1);
        // The TestScheduler holds io work scheduled while it is installed until triggerActions, so
        // the tabs are still loading when the text is typed. The counting handler is kept and put
        // back in finally, so later requests run on the counted pool again.
        TestScheduler later = new TestScheduler();
        Function<? super Scheduler, ? extends Scheduler> io = RxJavaPlugins.getIoSchedulerHandler();
        RxJavaPlugins.setIoSchedulerHandler(scheduler -> later);
        Act_Search search;
        try {
            search = Robolectric.buildActivity(Act_Search.class).setup().get();
            search.etSearch.setText("پایتون");
        } finally {
            RxJavaPlugins.setIoSchedulerHandler(io);
        }
        // Releases the held load. Tab 3 is chosen only afterwards, and it must then search the
        // text typed before any tab existed.
        later.triggerActions();
        waitUntil(() -> search.viewPager.getAdapter() != null);
        layOut(search.getWindow().getDecorView());
        clickTab(search, 3);
        RecyclerView files = list(search, 3);
        waitUntil(() -> count(files) == 1);
        assertEquals("کدهای دوره پایتون", title(files, 0));
    }

    @Test
    public void aServerErrorOffersRetryAndRetrySearchesAgain() throws Exception {
        configs(1, 1);
        Act_Search search = open("");
        // The next "search" request gets a 500 reply. The tab must show rlRetry and toast
        // error_server_Failure.
        server.failNext("search", 500);
        search.etSearch.setText("مدیریت");
        View retry = page(search, 5).findViewById(R.id.rlRetry);
        waitUntil(() -> retry.getVisibility() == View.VISIBLE);
        assertEquals(search.getString(R.string.error_server_Failure), ShadowToast.getTextOfLatestToast());
        // tvRetry must repeat the search with the same text. Success brings the row and hides
        // rlRetry.
        page(search, 5).findViewById(R.id.tvRetry).performClick();
        RecyclerView trainings = list(search, 5);
        waitUntil(() -> count(trainings) == 1);
        assertEquals(View.GONE, retry.getVisibility());
    }

    @Test
    public void aStaleSessionRestartsAtSplash() throws Exception {
        configs(1, 1);
        // The session token is one the server does not know. The screen must clear the token,
        // start Splash and finish.
        session("u-1", "stale-token");
        Act_Search search = open("");
        search.etSearch.setText("اکسل");
        waitUntil(() -> {
            // peekNextStartedActivity leaves the intent in place, so waitUntil can check it again
            // on every pass.
            Intent next = shadowOf(search).peekNextStartedActivity();
            return next != null && next.getComponent().getClassName().equals(Splash.class.getName());
        });
        assertTrue(search.isFinishing());
        assertEquals("", prefs().getString("api_token", ""));
    }
}
