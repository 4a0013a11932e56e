/*
 * An activity laid out as a dialog that offers a reader app from the link in
 * Global.BASE_GARVIDOR_PDF. On creation it requests any missing permissions. The user can then
 * open the link in a browser, download the file inside the app, or close the activity. The
 * download runs on an AsyncTask that streams the file to pdfReader.apk in the provider's directory
 * and reports percent progress to a ProgressDialog. Back on the main thread, the task either shows
 * a connection-error toast or hands the APK to the system installer and finishes.
 */
package garvidor.companyapp.training.Base_Partion.Main.Dialog;

import android.Manifest;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.util.Log;
import android.view.ViewGroup;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.core.content.FileProvider;

import butterknife.ButterKnife;
import butterknife.OnClick;

import io.github.inflationx.viewpump.ViewPumpContextWrapper;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.net.URL;
import java.net.URLConnection;

import garvidor.companyapp.training.Component.ClsSharedPreference;
import garvidor.companyapp.training.Component.Global;
import garvidor.companyapp.training.R;

public class Dialog_DownloadPdfReader extends AppCompatActivity {

    private Context contInst;
    private String link_app;
    private ClsSharedPreference sharedPreferences;
    private ProgressDialog mProgressDialog;
    /**
     * Progress Dialog Type.
     */
    public static final int DIALOG_DOWNLOAD_PROGRESS = 0;
    private String version_app;


    @Override
    protected void attachBaseContext(Context newBase) {
        // Wrapping the base context lets ViewPump intercept view inflation for this activity.
        super.attachBaseContext(ViewPumpContextWrapper.wrap(newBase));
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        overridePendingTransition(R.anim.anim_scale_in, R.anim.anim_scale_out);

        finish();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.dialog_download_pdfreader);
        // The window is full width but only as tall as its content, so the activity looks like a
        // dialog.
        getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        // Touching outside does not close the activity; only the buttons or back finish it.
        this.setFinishOnTouchOutside(false);
        ButterKnife.bind(this);
        contInst = this;
        link_app = Global.BASE_GARVIDOR_PDF;


        sharedPreferences = new ClsSharedPreference(this);

        String[] PERMISSIONS = {
                Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE,
                Manifest.permission.WAKE_LOCK,
                Manifest.permission.INSTALL_PACKAGES
        };

        // When storage permission is not needed, only INSTALL_PACKAGES is checked and requested.
        if (Global.checkNotNeedPermissionStorage())
            PERMISSIONS = new String[]{
                    Manifest.permission.INSTALL_PACKAGES
            };

        // The whole list is requested with request code 1 if any one permission is missing.
        // onCreate does not wait for the answer.
        if (!hasPermissions(this, PERMISSIONS)) {
            ActivityCompat.requestPermissions(this, PERMISSIONS, 1);
        }

        // Below API 26 the screen is held in portrait; newer versions keep the default
        // orientation.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.O) {//Check that device version is below OREO
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        }

    }


    @OnClick(R.id.tvGetApp_explorer)
    public void tvGetApp_explorer() {

        if (!(link_app.startsWith("http://") || link_app.startsWith("https://")))
            link_app = "http://"+link_app;
        startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(link_app)));
        finish();
    }

    @OnClick(R.id.tvGetApp)
    public void tvGetApp() {
        // Each click starts a new task, so the network and file work run off the main thread.
        new DownloadFileAsync().execute(link_app);
    }

    @OnClick(R.id.tvNotdl)
    public void tvNotdl() {
        finish();
    }


    /**
     * Returns false at the first permission that is not granted. With a null context, a null array
     * or an empty array it returns true.
     */
    public static boolean hasPermissions(Context context, String... permissions) {
        if (context != null && permissions != null) {
            for (String permission : permissions) {
                if (ContextCompat.checkSelfPermission(context, permission) != PackageManager.PERMISSION_GRANTED) {
                    return false;
                }
            }
        }
        return true;
    }


    @Override
    protected Dialog onCreateDialog(int id) {
        switch (id) {
            // showDialog builds the dialog through this method the first time an id is used and
            // reuses it afterward. This keeps mProgressDialog available for progress updates.
            case DIALOG_DOWNLOAD_PROGRESS: //we set this to 0
                mProgressDialog = new ProgressDialog(this);
                mProgressDialog.setMessage("در حال دانلود ...");
                mProgressDialog.setProgressStyle(ProgressDialog.STYLE_HORIZONTAL);
                mProgressDialog.setCancelable(true);
                mProgressDialog.show();
                return mProgressDialog;
            default:
                return null;
        }
    }

    public class DownloadFileAsync extends AsyncTask<String, String, String> {

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            // Runs before doInBackground, so mProgressDialog exists by the time progress updates
            // arrive.
            showDialog(DIALOG_DOWNLOAD_PROGRESS);

        }


        @Override
        protected String doInBackground(String... aurl) {
            int count;

            try {


                URL url = new URL(aurl[0]);
                URLConnection conexion = url.openConnection();
                conexion.connect();

                // Can be -1 when the server sends no length, in which case no progress is
                // published.
                int lenghtOfFile = conexion.getContentLength();
                Log.d("ANDRO_ASYNC", "Lenght of file: " + lenghtOfFile);

                String filePath = Global.getProviderFindFile().getPathEnviroment(contInst).toString();

                File vdirec = new File(filePath);
                vdirec.mkdirs();

                // Any earlier download under the same fixed name is removed before writing.
                File outputFile = new File(vdirec, "pdfReader.apk");
                if (outputFile.exists()) {
                    outputFile.delete();
                }

                // try-with-resources closes both streams even when a read or write throws. The
                // outer catch then makes the task return null.
                try (FileOutputStream output = new FileOutputStream(outputFile);
                     InputStream input = conexion.getInputStream()) {

                    byte data[] = new byte[1024];

                    long total = 0;

                    while ((count = input.read(data)) != -1) {
                        total += count;
                        // total is a long, so total * 100 cannot overflow int for files over about
                        // 21 MB. For example, 512 of 2048 bytes gives 51200 / 2048 = 25.
                        if (lenghtOfFile > 0)
                            publishProgress("" + (int) ((total * 100) / lenghtOfFile));
                        output.write(data, 0, count);
                    }

                    output.flush();
                }

                // onPostExecute installs it, on the main thread.
                return filePath;

            } catch (Exception e) {

            }

            return null;

        }

        @Override
        protected void onProgressUpdate(String... progress) {
            Log.d("ANDRO_ASYNC", progress[0]);
            // The value arrives as a decimal string from publishProgress and is parsed back to an
            // int from 0 to 100 for the bar.
            mProgressDialog.setProgress(Integer.parseInt(progress[0]));
        }


        @Override
        protected void onPostExecute(String filePath) {
            try {
                // dismissDialog throws if no dialog was shown for this id, which is why the call
                // is wrapped.
                dismissDialog(DIALOG_DOWNLOAD_PROGRESS);
            } catch (Exception e) {

            }
            // A failed download has no file to install.
            if (filePath == null) {
                Toast.makeText(contInst, R.string.errorconnection, Toast.LENGTH_SHORT).show();
                return;
            }

            // filePath is the directory returned by doInBackground; doInstall joins it with the
            // file name.
            doInstall(filePath, "/pdfReader.apk");

            // Closes this activity once the installer has been launched in its own task.
            finish();
        }
    }

    private void doInstall(String path, String fileName) {
        Intent intent;

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            intent = new Intent(Intent.ACTION_VIEW).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK).addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);

            // The authority string must match a FileProvider declared with that authority, and the
            // file must lie inside a path that provider shares.
            Uri contentUri = FileProvider.getUriForFile(contInst, "com.example.trainingapp.provider", new File(path + "/" + fileName));

            intent.setDataAndType(contentUri, "application/vnd.android.package-archive");
            contInst.startActivity(intent);
        } else {
            intent = new Intent(Intent.ACTION_VIEW).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            Uri uri = Uri.fromFile(new File(path + "/" + fileName));
            intent.setDataAndType(uri, "application/vnd.android.package-archive");
            contInst.startActivity(intent);
        }
    }
}
