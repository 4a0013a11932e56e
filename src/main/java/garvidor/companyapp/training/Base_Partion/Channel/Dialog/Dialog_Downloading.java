/*
 * Download screen. onCreate adds a horizontal progress bar, resolves the target file and the full
 * address (the stored file url plus link), then copies the reply stream into the file on a new
 * thread. Progress updates, the database note and finish all return to the UI thread through
 * runOnUiThread.
 */
package garvidor.companyapp.training.Base_Partion.Channel.Dialog;

import android.os.Bundle;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import android.widget.Toast;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.URL;
import java.net.URLConnection;

import garvidor.companyapp.training.Component.Act_Plain;
import garvidor.companyapp.training.Component.ClsSharedPreference;
import garvidor.companyapp.training.Component.Global;
import garvidor.companyapp.training.Data.DbAdapter;
import garvidor.companyapp.training.R;

/**
 * Downloads the file at the path "link" under the file url into the app's file "name_file", showing how
 * far it is, notes it in the database and closes; a failed download leaves no file. "channel_name" names
 * the channel a file came from (a ticket's files have none).
 */
public class Dialog_Downloading extends Act_Plain {
    public ProgressBar progressBar;

    public Dialog_Downloading() {
        super(R.string.downloading);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        progressBar = new ProgressBar(this, null, android.R.attr.progressBarStyleHorizontal);
        ((FrameLayout) findViewById(R.id.fl_view)).addView(progressBar);
        String link = getIntent().getStringExtra("link");
        File file = Global.getProviderFindFile().getFileByType(getIntent().getStringExtra("name_file"), -1);
        String url = new ClsSharedPreference(this).get_file_url() + link;
        // A network read cannot run on the main thread, so the copy gets a thread of its own.
        new Thread(() -> download(url, link, file)).start();
    }

    private void download(String url, String link, File file) {
        try {
            URLConnection connection = new URL(url).openConnection();
            // getContentLength gives -1 when the server sends no length; done counts the bytes
            // written so far.
            long total = connection.getContentLength(), done = 0;
            try (InputStream in = connection.getInputStream(); OutputStream out = new FileOutputStream(file)) {
                byte[] buffer = new byte[8192];
                for (int count; (count = in.read(buffer)) > 0; ) {
                    out.write(buffer, 0, count);
                    done += count;
                    // The value stays a long until the division, so done*100 cannot overflow on
                    // large files. For example, 2,500 of 10,000 bytes gives 25; with no known
                    // length the bar stays at 0.
                    int percent = total > 0 ? (int) (done * 100 / total) : 0;
                    runOnUiThread(() -> progressBar.setProgress(percent));
                }
            }
            // This is reached only after both streams have closed, so the file is complete before
            // the database records the link against the file name.
            runOnUiThread(() -> {
                DbAdapter dbAdapter = new DbAdapter(this).open();
                dbAdapter.INSERT_File(link, file.getName());
                dbAdapter.close();
                finish();
            });
        } catch (IOException e) {
            // Deletes the partly written file so no half download stays among the app's files.
            file.delete();
            runOnUiThread(() -> {
                Toast.makeText(this, R.string.errorconnection, Toast.LENGTH_SHORT).show();
                finish();
            });
        }
    }
}
