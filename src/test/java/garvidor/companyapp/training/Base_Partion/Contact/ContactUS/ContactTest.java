/*
 * Robolectric tests of Act_contact, which fills a list and a WebView from the about-us reply of
 * the test server. They check which rows appear, what a tap on a phone number or on the address
 * does, the retry panel after a server error, and the panel shown without a network. loadedList
 * polls until the list's adapter is set before a test reads the rows.
 */
package garvidor.companyapp.training.Base_Partion.Contact.ContactUS;

import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.view.View;
import android.webkit.WebView;

import androidx.recyclerview.widget.RecyclerView;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import garvidor.companyapp.training.R;
import garvidor.companyapp.training.ServerTest;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class ContactTest extends ServerTest {

    private static RecyclerView loadedList(Act_contact activity) throws InterruptedException {
        RecyclerView list = activity.findViewById(R.id.rvList);
        waitUntil(() -> list.getAdapter() != null);
        return list;
    }

    @Test
    public void showsARowForEachLongEnoughValueAndTheAboutText() throws Exception {
        Act_contact activity = Robolectric.buildActivity(Act_contact.class).setup().get();
        RecyclerView list = loadedList(activity);
        List<String> actions = new ArrayList<>();
        // Each row's click action names its kind, and this list keeps the rows' order.
        for (Obj_Contact contact : ((Adapter_Contact) list.getAdapter()).getData()) actions.add(contact.getBtn_click_action());
        // facebook is empty and twitter is "-": neither makes a row.
        assertEquals(Arrays.asList("telegram", "whatsapp", "instagram", "youtube", "web", "aparat", "phone", "email", "address"), actions);
        // Row 0 is the telegram row, whose title shows the fixture value training_company.
        assertEquals("training_company", title(list, 0));
        WebView webView = activity.findViewById(R.id.webView);
        // The about text reaches the WebView through loadDataWithBaseURL, so the loaded data must
        // hold the fixture text.
        assertTrue(shadowOf(webView).getLastLoadDataWithBaseURL().data.contains("دوره‌های آموزشی حضوری"));
    }

    @Test
    public void aTapOnAPhoneNumberDialsItAndOnTheAddressCopiesIt() throws Exception {
        Act_contact activity = Robolectric.buildActivity(Act_contact.class).setup().get();
        RecyclerView list = loadedList(activity);
        // Row 6 is the phone row (0 is telegram through 8, the address) and nests its own list of
        // numbers; position 1 is the second number.
        RecyclerView phones = row(list, 6).findViewById(R.id.rv_phone);
        phones.findViewHolderForAdapterPosition(1).itemView.performClick();
        Intent dial = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        // ACTION_DIAL only opens the dialer with the number filled in and needs no call
        // permission.
        assertEquals("tel:09121234567", dial.getDataString());

        // Row 8 is the address, whose button copies the text to the clipboard.
        row(list, 8).findViewById(R.id.tvBtn).performClick();
        ClipboardManager clipboard = (ClipboardManager) activity.getSystemService(Context.CLIPBOARD_SERVICE);
        assertEquals("تهران، خیابان آزادی، پلاک ۱۲", clipboard.getPrimaryClip().getItemAt(0).getText().toString());
    }

    @Test
    public void aServerErrorOffersRetryAndRetryReloads() throws Exception {
        // Only the first about-us request fails.
        server.failNext("about-us", 500);
        Act_contact activity = Robolectric.buildActivity(Act_contact.class).setup().get();
        View retry = activity.findViewById(R.id.rlRetry);
        waitUntil(() -> retry.getVisibility() == View.VISIBLE);
        assertEquals(activity.getString(R.string.error_server_Failure), ShadowToast.getTextOfLatestToast());
        activity.findViewById(R.id.tvRetry).performClick();
        // After the retry all nine rows load, the same count as the actions listed in the first
        // test.
        assertEquals(9, count(loadedList(activity)));
        assertEquals(View.GONE, retry.getVisibility());
    }

    @Test
    public void withoutNetworkTheNoNetworkPanelShows() {
        ConnectivityManager manager = (ConnectivityManager) RuntimeEnvironment.getApplication().getSystemService(Context.CONNECTIVITY_SERVICE);
        // With no active network the screen shows its panel and makes no request.
        shadowOf(manager).setActiveNetworkInfo(null);
        int calls = server.log.size();
        Act_contact activity = Robolectric.buildActivity(Act_contact.class).setup().get();
        assertEquals(View.VISIBLE, activity.findViewById(R.id.rlNoWifi).getVisibility());
        assertEquals(calls, server.log.size());
    }
}
