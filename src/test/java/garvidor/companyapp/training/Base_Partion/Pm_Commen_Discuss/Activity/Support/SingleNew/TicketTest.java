/*
 * Drives the single-ticket support screen end to end against the shared test server, opening it
 * for product tr-1 the way the app does and working its views directly. Each test first copies the
 * server's data and signs the first account in; afterwards the copy's top-level entries are put
 * back and any activity still open is torn down. The tests cover paging, offline and error states,
 * text replies, picked files with the size limit, recorded voices checked at the MP3 frame level,
 * editing and deleting, the subscription card, voice rows with download and speed, and a rejected
 * session. Helpers read rows through the fragment's adapter and the test base's row lookup.
 */
package garvidor.companyapp.training.Base_Partion.Pm_Commen_Discuss.Activity.Support.SingleNew;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.media.MediaPlayer;
import android.media.PlaybackParams;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.core.content.FileProvider;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowAudioRecord;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.util.DataSource;

import java.io.File;
import java.io.InputStream;
import java.net.URL;
import java.nio.file.Files;
import java.util.Arrays;
import java.util.List;
import java.util.Map;
import java.util.concurrent.atomic.AtomicLong;

import garvidor.companyapp.training.Base_Partion.Channel.Dialog.Dialog_Downloading;
import garvidor.companyapp.training.Base_Partion.Pm_Commen_Discuss.Activity.Support.Shared.Act_Shared;
import garvidor.companyapp.training.Base_Partion.Pm_Commen_Discuss.Model.Obj_Answers;
import garvidor.companyapp.training.Base_Partion.Splash.Splash;
import garvidor.companyapp.training.Component.Dialog_Custom;
import garvidor.companyapp.training.Component.Global;
import garvidor.companyapp.training.R;
import garvidor.companyapp.training.ServerTest;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class TicketTest extends ServerTest {
    /**
     * The application of the Robolectric environment, used for intents, system services, file
     * locations and strings.
     */
    private final Application app = RuntimeEnvironment.getApplication();
    /**
     * Deep copy of the server's data taken before each test; only its top-level keys are written
     * back after.
     */
    private JsonObject saved;
    /**
     * The screen under test; a test that destroys the screen itself sets this to null so the
     * teardown does not destroy it a second time.
     */
    private ActivityController<Act_TicketFani> controller;

    /** Replies, edits and deletions change the server's data: each test starts from the same. */
    @Before
    public void saveData() {
        saved = server.data.deepCopy();
        session("u-1", server.signIn("ali", "1234"));
    }

    @After
    public void closeAndRestore() {
        // Pausing, stopping and destroying releases what the screen holds, such as players and
        // recordings, before the next test builds a new screen.
        if (controller != null) controller.pause().stop().destroy();
        // Each saved key replaces the value a test changed; a key that a test added and the copy
        // lacks is left in place.
        for (Map.Entry<String, JsonElement> entry : saved.entrySet()) server.data.add(entry.getKey(), entry.getValue());
    }

    /** Starts the ticket of the product as the app does. */
    private Frg_TicketFani start() {
        Intent intent = new Intent(app, Act_TicketFani.class).putExtra("product_uuid", "tr-1");
        controller = Robolectric.buildActivity(Act_TicketFani.class, intent).setup();
        // The fragment is read straight from the activity, so setup must have created it by the
        // time setup returns.
        return controller.get().fragment;
    }

    private Frg_TicketFani open() throws InterruptedException {
        Frg_TicketFani page = start();
        // The loading layout turns GONE once the first load has come back, so callers see either
        // rows or an empty state.
        waitUntil(() -> page.loadingLayout.getVisibility() == View.GONE);
        return page;
    }

    private static List<Obj_Answers> answers(Frg_TicketFani page) {
        // The adapter's own list, so its order matches the rows on screen with the newest answer
        // at index 0.
        return ((Adapter_Ticket_Single) page.rvList.getAdapter()).getData();
    }

    private static String text(Frg_TicketFani page, int position, int id) {
        return ((TextView) row(page.rvList, position).findViewById(id)).getText().toString();
    }

    /** The composer's views: the message box and the send, file and record buttons. */
    private static View composer(Frg_TicketFani page, int id) {
        return page.getView().findViewById(id);
    }

    private static byte[] served(String path) throws Exception {
        // Fetches the stored copy over the server's file URL so the test compares what was
        // uploaded byte for byte with what went out.
        try (InputStream in = new URL(server.fileUrl() + path).openStream()) {
            return in.readAllBytes();
        }
    }

    /**
     * Presses OK on the most recent confirm dialog, which the delete actions open before they do
     * anything.
     */
    private void confirm() {
        ((Dialog_Custom) ShadowDialog.getLatestDialog()).tvOk.performClick();
    }

    @Test
    public void pagesWithNoNetworkErrorRetryAndEmptyStates() throws Exception {
        ConnectivityManager connectivity = (ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo network = connectivity.getActiveNetworkInfo();
        // With no active network the screen shows its no-network layout at once and sends no
        // request, which the unchanged log size checks.
        shadowOf(connectivity).setActiveNetworkInfo(null);
        int calls = server.log.size();
        Frg_TicketFani page = start();
        assertEquals(View.VISIBLE, page.noWifiLayout.getVisibility());
        assertEquals(calls, server.log.size());

        shadowOf(connectivity).setActiveNetworkInfo(network);
        // The reload after the network comes back is made to fail so that the retry layout and the
        // server-failure toast appear.
        server.failNext("tickets", 500);
        page.getView().findViewById(R.id.tvAll_tryconnection).performClick();
        waitUntil(() -> page.retryLayout.getVisibility() == View.VISIBLE);
        assertEquals(app.getString(R.string.error_server_Failure), ShadowToast.getTextOfLatestToast());
        page.getView().findViewById(R.id.tvRetry).performClick();
        // The first page holds at least ten answers; binding row 9 brings the end of the list into
        // view, which loads the next page and makes twelve.
        waitUntil(() -> answers(page).size() >= 10);
        row(page.rvList, 9);
        waitUntil(() -> answers(page).size() == 12);
        assertEquals("سلام، چطور می‌توانیم کمک کنیم؟", text(page, 11, R.id.tv_content));
        assertEquals("1403/02/01", text(page, 11, R.id.tvDate));

        // The second account has no tickets for the product, so the screen shows its no-item text.
        controller.pause().stop().destroy();
        session("u-2", server.signIn("sara", "5678"));
        Frg_TicketFani empty = open();
        assertEquals("آیتمی یافت نشد", empty.tvNoitem.getText().toString());

        // Trying again and leaving at once: the reply, which would reach a page that is gone, is not handled.
        controller.pause().stop().destroy();
        shadowOf(connectivity).setActiveNetworkInfo(null);
        Frg_TicketFani left = start();
        shadowOf(connectivity).setActiveNetworkInfo(network);
        left.getView().findViewById(R.id.tvAll_tryconnection).performClick();
        controller.pause().stop().destroy();
        // Cleared so the teardown does not destroy the screen again; settle then lets the pending
        // reply arrive, and the loading layout staying visible shows it was not applied.
        controller = null;
        settle();
        assertEquals(View.VISIBLE, left.loadingLayout.getVisibility());
    }

    @Test
    public void aTextReplyIsSentAndShownAndAnEmptyOneRefused() throws Exception {
        Frg_TicketFani page = open();
        // button1 is send: with an empty box it refuses with a toast and makes no reply.
        composer(page, android.R.id.button1).performClick();
        assertEquals("لطفا متن پیام خود را وارد نمایید", ShadowToast.getTextOfLatestToast());

        ((EditText) composer(page, android.R.id.edit)).setText("پاسخ تازه");
        composer(page, android.R.id.button1).performClick();
        // A sent reply goes to the top of the list, so index 0 is checked rather than the end.
        waitUntil(() -> "پاسخ تازه".equals(answers(page).get(0).getDescription()));
        assertEquals("پاسخ تازه", text(page, 0, R.id.tv_content));
        assertEquals("", ((EditText) composer(page, android.R.id.edit)).getText().toString());
        // The server keeps the newest answer first in the ticket's answers array, matching the
        // list's order.
        assertEquals("پاسخ تازه", server.data.getAsJsonArray("tickets").get(0).getAsJsonObject().getAsJsonArray("answers").get(0).getAsJsonObject().get("description").getAsString());
    }

    /** Picks the file through the picker that the screen opens. */
    private void pick(Frg_TicketFani page, File file) {
        // button2 opens the file picker; the request must be a GET_CONTENT whose MIME types
        // include audio.
        composer(page, android.R.id.button2).performClick();
        ShadowActivity activity = shadowOf(controller.get());
        ShadowActivity.IntentForResult request = activity.getNextStartedActivityForResult();
        assertEquals(Intent.ACTION_GET_CONTENT, request.intent.getAction());
        assertTrue(Arrays.asList(request.intent.getStringArrayExtra(Intent.EXTRA_MIME_TYPES)).contains("audio/*"));
        // The file is passed back as a FileProvider URI, as a real picker would return a content
        // URI, so the screen reads it through a content resolver.
        Uri uri = FileProvider.getUriForFile(app, "com.example.trainingapp.provider", file);
        activity.receiveResult(request.intent, Activity.RESULT_OK, new Intent().setData(uri));
    }

    @Test
    public void aPickedFileIsCheckedUploadedAndSent() throws Exception {
        Frg_TicketFani page = open();
        File big = new File(app.getExternalFilesDir(null), "big.png");
        // 5,300,000 bytes is above the 5 MiB limit (5 × 1,048,576 = 5,242,880 bytes), so the pick
        // is refused with the size toast and no file section appears.
        Files.write(big.toPath(), new byte[5300 * 1000]);
        pick(page, big);
        assertEquals(app.getString(R.string.max_size_error) + "(حداکثر 5.0 MiB)", ShadowToast.getTextOfLatestToast());
        assertEquals(View.GONE, page.llFileSection.getVisibility());

        File tune = new File(app.getExternalFilesDir(null), "tune.mp3");
        Files.write(tune.toPath(), new byte[3000]);
        // A small MP3 is accepted as well, which shows audio files pass the same check.
        pick(page, tune);
        assertEquals(View.VISIBLE, page.llFileSection.getVisibility());

        File photo = new File(app.getExternalFilesDir(null), "photo.png");
        byte[] content = new byte[30000];
        // One nonzero byte keeps the content from being all zeros, so the byte comparison with the
        // served file checks real content.
        content[7] = 7;
        Files.write(photo.toPath(), content);
        pick(page, photo);
        assertEquals(View.VISIBLE, page.llFileSection.getVisibility());
        composer(page, android.R.id.button1).performClick();
        // The answer's file path is filled in only once the upload has finished, so the wait ends
        // after the server has stored the file.
        waitUntil(() -> answers(page).get(0).getFile().getPath() != null);
        Obj_Answers sent = answers(page).get(0);
        // Type 0 is what a picked picture is sent as; a recorded voice is sent as type 2 further
        // on.
        assertEquals(0, sent.getFile().getType());
        assertArrayEquals(content, served(sent.getFile().getPath()));
        assertEquals(View.GONE, page.llFileSection.getVisibility());
    }

    /**
     * Number of samples the fake microphone has handed out; atomic since the source may be read
     * off the test thread.
     */
    private final AtomicLong heard = new AtomicLong();

    /**
     * A microphone that hears a tone, in real time, and counts the samples; players that, as a device's,
     * fail a call in a wrong state.
     */
    private void microphoneAndPlayers() {
        shadowOf(app).grantPermissions(Manifest.permission.RECORD_AUDIO);
        ShadowAudioRecord.setSource(new ShadowAudioRecord.AudioRecordSource() {
            @Override
            public int readInShortArray(short[] buffer, int offset, int size, boolean blocking) {
                // A sine with a period of 100 samples and an amplitude of 8000, so the encoder
                // gets a steady tone and not silence.
                for (int i = 0; i < size; i++) buffer[offset + i] = (short) (8000 * Math.sin(i * Math.PI / 50));
                try {
                    // At 48 samples per millisecond, a read of 4800 samples sleeps 100 ms, so
                    // audio arrives no faster than a 48 kHz microphone would supply it.
                    Thread.sleep(size / 48);
                } catch (InterruptedException e) {
                    Thread.currentThread().interrupt();
                }
                heard.addAndGet(size);
                return size;
            }
        });
        // Each new player copies a device's behaviour, so a call made in the wrong state fails
        // instead of being passed over quietly.
        ShadowMediaPlayer.setCreateListener((player, shadow) -> shadow.setInvalidStateBehavior(ShadowMediaPlayer.InvalidStateBehavior.EMULATE));
    }

    private static File record(Frg_TicketFani page) throws InterruptedException {
        // button3 toggles recording: the first click starts it, the second, two seconds later,
        // stops it and leaves the encoded file at this path.
        composer(page, android.R.id.button3).performClick();
        Thread.sleep(2000);
        composer(page, android.R.id.button3).performClick();
        return new File(Global.getProviderFindFile().getLocalDirFiles(), "voices/tiket_voice.mp3");
    }

    /** The samples that the frames of an MP3 (MPEG-1 layer III, 48 kHz) hold, 1152 a frame. */
    private static long samples(byte[] mp3) {
        // Bitrates in kbps for indexes 0 to 14 of the header's bitrate field.
        int[] kbps = {0, 32, 40, 48, 56, 64, 80, 96, 112, 128, 160, 192, 224, 256, 320};
        long frames = 0;
        // Frame length is 144 × bitrate / sample rate plus the padding bit, which at 48 kHz is 3 ×
        // kbps; for a third header byte of 0x92, (-110 >> 4) & 15 = 9 gives 128 kbps, and padding
        // bit 1 makes 385 bytes. The mask keeps the index in 0 to 15 despite sign extension, and
        // the loop stops when fewer than four header bytes are left.
        for (int at = 0; at + 4 <= mp3.length; frames++) at += 3 * kbps[(mp3[at + 2] >> 4) & 15] + ((mp3[at + 2] >> 1) & 1);
        return frames * 1152;
    }

    @Test
    public void aRecordedVoiceIsEncodedPlayedBackAndSent() throws Exception {
        microphoneAndPlayers();
        Frg_TicketFani page = open();
        File voice = record(page);
        assertEquals(View.VISIBLE, page.llVoice.getVisibility());
        byte[] mp3 = Files.readAllBytes(voice.toPath());
        // 0xFF followed by a second byte of 0xFA, with the protection bit masked off, is the frame
        // sync of an MPEG-1 layer III frame.
        assertEquals(0xFF, mp3[0] & 0xFF);
        assertEquals(0xFA, mp3[1] & 0xFE);
        // The file is whole once the recording is completed: its frames hold every sample heard.
        assertTrue(samples(mp3) >= heard.get());

        // Registers a two-second duration for the file so that the shadow player can prepare and
        // play it.
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(voice.getPath()), new ShadowMediaPlayer.MediaInfo(2000, 0));
        page.ivPlayVoice.performClick();
        waitUntil(() -> page.mediaPlayer != null && page.mediaPlayer.isPlaying());

        composer(page, android.R.id.button1).performClick();
        // Type 2 marks the answer as a voice; the upload is then compared with the local
        // recording.
        waitUntil(() -> answers(page).get(0).getFile().getType() == 2);
        assertArrayEquals(Files.readAllBytes(voice.toPath()), served(answers(page).get(0).getFile().getPath()));

        // The next recording's preview plays on a new player, which leaving the page releases.
        record(page);
        page.ivPlayVoice.performClick();
        waitUntil(() -> page.mediaPlayer != null && page.mediaPlayer.isPlaying());
        MediaPlayer player = page.mediaPlayer;
        controller.pause().stop().destroy();
        controller = null;
        // END is the state a shadow player reaches on release, so destroying the screen released
        // the second preview's player.
        assertEquals(ShadowMediaPlayer.State.END, shadowOf(player).getState());
    }

    @Test
    public void leavingByTheBackArrowEndsTheRecording() throws Exception {
        microphoneAndPlayers();
        Frg_TicketFani page = open();
        composer(page, android.R.id.button3).performClick();
        // The back arrow is pressed while the recording is still running; the flag must be off
        // once the screen is gone.
        page.iv_back.performClick();
        controller.pause().stop().destroy();
        controller = null;
        assertFalse(page.recording);
    }

    @Test
    public void ownUnseenMessagesAreEditedAndDeleted() throws Exception {
        Frg_TicketFani page = open();
        // Row 0 is the account's own newest answer, not yet seen, so it offers edit and delete;
        // row 2 offers no edit.
        row(page.rvList, 0).findViewById(R.id.ivEdit).performClick();
        assertEquals(View.VISIBLE, page.llEditSection.getVisibility());
        assertEquals("ممنون، جزوه را گرفتم", page.editTextEdit.getText().toString());
        page.editTextEdit.setText("جزوه رسید");
        page.getView().findViewById(R.id.cvSendEdit).performClick();
        waitUntil(() -> "جزوه رسید".equals(text(page, 0, R.id.tv_content)));
        assertEquals(View.GONE, page.llEditSection.getVisibility());
        assertEquals(View.GONE, row(page.rvList, 2).findViewById(R.id.ivEdit).getVisibility());

        // The first delete is made to fail: the row must stay, with an-12 still first, and the
        // retry then removes it so an-11 comes first both on screen and on the server.
        server.failNext("tickets/answers", 500);
        row(page.rvList, 0).findViewById(R.id.ivDelete).performClick();
        confirm();
        waitUntil(() -> app.getString(R.string.error_server_Failure).equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("an-12", answers(page).get(0).getUuid());
        row(page.rvList, 0).findViewById(R.id.ivDelete).performClick();
        confirm();
        waitUntil(() -> answers(page).get(0).getUuid().equals("an-11"));
        assertEquals("an-11", server.data.getAsJsonArray("tickets").get(0).getAsJsonObject().getAsJsonArray("answers").get(0).getAsJsonObject().get("uuid").getAsString());
    }

    @Test
    public void theSubscriptionCardShowsTheUnpaidStateAndOpensTheShop() throws Exception {
        Frg_TicketFani page = open();
        assertEquals(View.VISIBLE, page.cvShare.getVisibility());
        // The card shows the server's subscription message as it stands in ticket_settings, so the
        // two must match exactly.
        assertEquals(server.data.getAsJsonObject("ticket_settings").get("subscription_message").getAsString(), page.tvShareSub.getText().toString());
        assertEquals("خرید اشتراک", page.tvRevivalShare.getText().toString());
        page.tvRevivalShare.performClick();
        Intent intent = shadowOf(app).getNextStartedActivity();
        // Building the shop from the started intent checks that it gets the support type and the
        // product.
        Act_Shared shop = Robolectric.buildActivity(Act_Shared.class, intent).setup().get();
        assertEquals("support", shop.type_param);
        assertEquals("tr-1", shop.product_uuid);
    }

    /** Keeps the speed that the app gives the player, which the host's player forgets. */
    @Implements(MediaPlayer.class)
    public static class ShadowSpeedPlayer extends ShadowMediaPlayer {
        /**
         * Static, so the test reads the last speed set on whichever player the row created.
         */
        static float speed;

        @Implementation
        protected void setPlaybackParams(PlaybackParams params) {
            speed = params.getSpeed();
        }
    }

    @Test
    @Config(shadows = ShadowSpeedPlayer.class)
    public void aVoiceRowDownloadsPlaysChangesSpeedAndDeletesItsCopy() throws Exception {
        Frg_TicketFani page = open();
        // Row 1 is a voice answer that has not been downloaded, so it shows a download icon and
        // tapping it starts the downloading screen with the file's link.
        assertEquals(View.VISIBLE, row(page.rvList, 1).findViewById(R.id.ivDownload).getVisibility());
        row(page.rvList, 1).findViewById(R.id.containerVoice).performClick();
        Intent intent = shadowOf(app).getNextStartedActivity();
        assertEquals("tickets/welcome.mp3", intent.getStringExtra("link"));
        Dialog_Downloading download = Robolectric.buildActivity(Dialog_Downloading.class, intent).setup().get();
        // The downloading screen finishes itself once the copy is saved.
        waitUntil(download::isFinishing);
        File copy = Global.getProviderFindFile().getFileByType(Global.namefileEncrtput("tickets/welcome.mp3"), -1);
        assertArrayEquals(served("tickets/welcome.mp3"), Files.readAllBytes(copy.toPath()));

        // Pausing and resuming makes the row show the play icon for the file that is now saved.
        controller.pause().resume();
        assertEquals(View.VISIBLE, row(page.rvList, 1).findViewById(R.id.ivPlay).getVisibility());
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(copy.getPath()), new ShadowMediaPlayer.MediaInfo(1000, 0));
        row(page.rvList, 1).findViewById(R.id.ivPlay).performClick();
        waitUntil(() -> answers(page).get(1).getFile().isShowIconPause());
        assertEquals(View.VISIBLE, row(page.rvList, 1).findViewById(R.id.tvSpeed).getVisibility());
        // Each tap on the speed label moves to the next speed in the order 1.5, 2.0 and back to
        // 1.0, and the label and the player's speed must agree each time.
        for (String speed : new String[]{"1.5", "2.0", "1.0"}) {
            row(page.rvList, 1).findViewById(R.id.tvSpeed).performClick();
            waitUntil(() -> text(page, 1, R.id.tvSpeed).equals(speed + "x"));
            assertEquals(Float.parseFloat(speed), ShadowSpeedPlayer.speed, 0);
        }

        // Deleting the local copy needs confirming; afterwards the file is gone and the row offers
        // a download again.
        row(page.rvList, 1).findViewById(R.id.rlDelete).performClick();
        confirm();
        assertEquals("فایل حذف شد", ShadowToast.getTextOfLatestToast());
        assertFalse(copy.exists());
        assertEquals(View.VISIBLE, row(page.rvList, 1).findViewById(R.id.ivDownload).getVisibility());
    }

    @Test
    public void aRejectedSessionLogsOutToTheStart() throws Exception {
        // The server refuses this token, so the first load logs the user out: the stored token is
        // cleared and the splash screen is started.
        session("u-1", "stale-token");
        start();
        waitUntil(() -> prefs().getString("api_token", "").isEmpty());
        Intent intent = shadowOf(app).getNextStartedActivity();
        assertEquals(Splash.class.getName(), intent.getComponent().getClassName());
    }
}
