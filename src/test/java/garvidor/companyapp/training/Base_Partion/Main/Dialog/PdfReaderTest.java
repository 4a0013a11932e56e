/*
 * Robolectric tests for the PDF reader download dialog activity. Before each test, Splash runs so
 * the download link from the settings is in place. Each test then opens the dialog and taps one of
 * its buttons. Getting the app must download the file, close the progress and launch the package
 * installer once through a content provider URI. A failed download must toast a connection error
 * and leave the dialog open. The browser button must hand the direct link to a viewer.
 */
package garvidor.companyapp.training.Base_Partion.Main.Dialog;

import android.content.Intent;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;

import garvidor.companyapp.training.Base_Partion.Splash.Splash;
import garvidor.companyapp.training.Component.Global;
import garvidor.companyapp.training.R;
import garvidor.companyapp.training.ServerTest;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class PdfReaderTest extends ServerTest {

    @Before
    public void startTheApp() {
        // The app starts at Splash, which takes the download link from the settings.
        Robolectric.buildActivity(Splash.class).setup();
    }

    @Test
    public void getAppDownloadsTheReaderAndStartsItsInstall() throws Exception {
        Dialog_DownloadPdfReader dialog = Robolectric.buildActivity(Dialog_DownloadPdfReader.class).setup().get();
        // The expected path comes from the same provider call the dialog can use to find its
        // folder, so the test reads the file the dialog wrote.
        File apk = new File(Global.getProviderFindFile().getPathEnviroment(dialog), "pdfReader.apk");
        // Clearing the queue drops the starts recorded during setup, so the next read returns the
        // install intent.
        shadowOf(dialog).clearNextStartedActivities();
        dialog.findViewById(R.id.tvGetApp).performClick();
        // The progress closes when the download is done.
        waitUntil(() -> !ShadowDialog.getLatestDialog().isShowing());
        // The download must be complete: 64 KiB is the size of the file the test server serves at
        // this link.
        assertEquals(64 * 1024, apk.length());
        Intent install = shadowOf(dialog).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, install.getAction());
        assertEquals("application/vnd.android.package-archive", install.getType());
        // The authority shows the file is shared through a content provider, not as a bare file
        // path.
        assertEquals("com.example.trainingapp.provider", install.getData().getAuthority());
        // The installer starts once, and the dialog closes.
        assertNull(shadowOf(dialog).getNextStartedActivity());
        assertTrue(dialog.isFinishing());
    }

    @Test
    public void aFailedDownloadSaysSoAndStartsNoInstall() throws Exception {
        // The server has no app under this folder.
        prefs().edit().putString("file_url", server.fileUrl() + "none/").commit();
        // Splash is started again after file_url changes, so the link it sets up points into the
        // empty folder.
        Robolectric.buildActivity(Splash.class).setup();
        Dialog_DownloadPdfReader dialog = Robolectric.buildActivity(Dialog_DownloadPdfReader.class).setup().get();
        shadowOf(dialog).clearNextStartedActivities();
        dialog.findViewById(R.id.tvGetApp).performClick();
        waitUntil(() -> !ShadowDialog.getLatestDialog().isShowing());
        assertNull(shadowOf(dialog).getNextStartedActivity());
        // The connection-error toast replaces the install, and the dialog stays open.
        assertEquals(dialog.getString(R.string.errorconnection), ShadowToast.getTextOfLatestToast());
        assertFalse(dialog.isFinishing());
    }

    @Test
    public void theBrowserButtonOpensTheLink() {
        Dialog_DownloadPdfReader dialog = Robolectric.buildActivity(Dialog_DownloadPdfReader.class).setup().get();
        dialog.findViewById(R.id.tvGetApp_explorer).performClick();
        Intent view = shadowOf(dialog).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, view.getAction());
        assertEquals(server.fileUrl() + "apps/pdfReader.apk", view.getDataString());
    }
}
