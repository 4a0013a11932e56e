package garvidor.companyapp.training.Base_Partion.Main.Dialog;

import android.content.Intent;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;

import garvidor.companyapp.training.Base_Partion.Splash.Splash;
import garvidor.companyapp.training.Component.Global;
import garvidor.companyapp.training.R;
import garvidor.companyapp.training.ServerTest;

import static org.junit.Assert.assertEquals;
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
        File apk = new File(Global.getProviderFindFile().getPathEnviroment(dialog), "pdfReader.apk");
        shadowOf(dialog).clearNextStartedActivities();
        dialog.findViewById(R.id.tvGetApp).performClick();
        // The progress closes when the download is done.
        waitUntil(() -> !ShadowDialog.getLatestDialog().isShowing());
        assertEquals(64 * 1024, apk.length());
        Intent install = shadowOf(dialog).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, install.getAction());
        assertEquals("application/vnd.android.package-archive", install.getType());
        assertEquals("com.example.trainingapp.provider", install.getData().getAuthority());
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
