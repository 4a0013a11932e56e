/*
 * Shows one support-ticket conversation, loads its messages from the server page by page, and lets
 * the user reply with text, a picked media file or a recorded voice note, and edit or delete
 * earlier messages. The presenter makes the network calls and answers through the view callbacks
 * (showWait, Response, Upload_File and the others), which update listinfo and the reversed
 * RecyclerView adapter. A reply with an attachment takes two steps: the file is uploaded, then
 * Upload_File sends the reply with the file id the server returned. Voice notes are captured on
 * their own thread into an MP3 at a fixed path, previewed with a local MediaPlayer and sent like a
 * picked file; the recording, uploadingFile and uriFile state keeps these actions from running
 * over each other. EventBus events reload the list and copy the shared player's state onto the
 * matching voice messages.
 */
package garvidor.companyapp.training.Base_Partion.Pm_Commen_Discuss.Activity.Support.SingleNew;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.ActivityManager;
import android.app.AlertDialog;
import android.content.ContentResolver;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.media.AudioFormat;
import android.media.AudioRecord;
import android.media.MediaPlayer;
import android.media.MediaRecorder;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Handler;
import android.os.PowerManager;
import android.provider.OpenableColumns;
import android.provider.Settings;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.content.res.AppCompatResources;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.naman14.androidlame.AndroidLame;
import com.naman14.androidlame.LameBuilder;
import com.rey.material.widget.ProgressView;
import com.varunjohn1990.audio_record_view.AttachmentOption;
import com.varunjohn1990.audio_record_view.AttachmentOptionsListener;
import com.varunjohn1990.audio_record_view.AudioRecordView;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import garvidor.companyapp.training.BaseModel.Ser_Status_Change;
import garvidor.companyapp.training.Base_Partion.Channel.Adapter.Adapter_Single_Channel;
import garvidor.companyapp.training.Base_Partion.Channel.Model.PlayerEvent;
import garvidor.companyapp.training.Base_Partion.Pm_Commen_Discuss.Activity.Support.Shared.Act_Shared;
import garvidor.companyapp.training.Base_Partion.Pm_Commen_Discuss.Model.Obj_Answers;
import garvidor.companyapp.training.Base_Partion.Pm_Commen_Discuss.Model.Ser_Message;
import garvidor.companyapp.training.Base_Partion.Pm_Commen_Discuss.Model.Ser_Message_Detail;
import garvidor.companyapp.training.Base_Partion.Pm_Commen_Discuss.Model.Ser_Message_Store;
import garvidor.companyapp.training.Base_Partion.Pm_Commen_Discuss.Model.Ser_Upload_File;
import garvidor.companyapp.training.Base_Partion.Splash.Splash;
import garvidor.companyapp.training.Component.BaseFragment;
import garvidor.companyapp.training.Component.ClsSharedPreference;
import garvidor.companyapp.training.Component.Dialog_Custom;
import garvidor.companyapp.training.Component.EndlessRecyclerOnScrollListener;
import garvidor.companyapp.training.Component.FileUtils;
import garvidor.companyapp.training.Component.Global;
import garvidor.companyapp.training.Data.DbAdapter;
import garvidor.companyapp.training.Data.EventModel;
import garvidor.companyapp.training.Network.RetrofitApiInterface;
import garvidor.companyapp.training.R;
import garvidor.companyapp.training.Service.PlayerService;
import garvidor.companyapp.training.Srtuctures.TView;
import garvidor.companyapp.training.Srtuctures.UnauthorizedView;

public class Frg_TicketFani extends BaseFragment implements SingleTicketListView, UnauthorizedView, AudioRecordView.RecordingListener, View.OnClickListener, AttachmentOptionsListener {

    @BindView(R.id.iv_back)
    public View iv_back;
    @BindView(R.id.tv_title)
    public TextView tv_title;
    @BindView(R.id.pv_loadingbt)
    public ProgressView pv_loadingbt;
    /**
     * Looked up by id in onCreateView from the outer layout rather than bound; initi_list,
     * showWait, removeWait and the failure callbacks switch them on and off.
     */
    public RelativeLayout noWifiLayout, retryLayout, loadingLayout;
    @BindView(R.id.rl_Main)
    public View rl_Main;
    /**
     * Covers the screen while a reply or an edit is being sent; the send and edit wait callbacks
     * show and hide it.
     */
    public View loadingTransparentView;
    @BindView(R.id.rvList)
    public RecyclerView rvList;
    @BindView(R.id.tvNoitem)
    public TextView tvNoitem;
    @BindView(R.id.tv_size_file)
    public TextView tv_size_file;
    @BindView(R.id.progressView_horizontal)
    public ProgressBar progressView_horizontal;
    @BindView(R.id.iv_media_question)
    public ImageView iv_media_question;
    @BindView(R.id.ivPlayVoice)
    public ImageView ivPlayVoice;
    @BindView(R.id.llVoice)
    public View llVoice;
    @BindView(R.id.llFileSection)
    public View llFileSection;
    @BindView(R.id.delete_file)
    public TextView delete_file;
    @BindView(R.id.seekbar)
    public SeekBar seekbar;
    @BindView(R.id.editTextEdit)
    public EditText editTextEdit;
    @BindView(R.id.tvEditOldMessage)
    public TextView tvEditOldMessage;
    @BindView(R.id.tvShareSub)
    public TextView tvShareSub;
    @BindView(R.id.ivCloseEditMessage)
    public ImageView ivCloseEditMessage;
    @BindView(R.id.ivShareSub)
    public ImageView ivShareSub;
    @BindView(R.id.cvShare)
    public View cvShare;
    @BindView(R.id.llEditSection)
    public View llEditSection;
    @BindView(R.id.tvRevivalShare)
    public TextView tvRevivalShare;
    @Inject
    public RetrofitApiInterface apiInterface;
    /**
     * The host activity, taken with requireActivity in onCreateView; it is the context for toasts,
     * dialogs and permission requests, and its intent supplies product_uuid.
     */
    private FragmentActivity continst;
    private TicketSinglePresenter presenter;
    private View view;
    private ClsSharedPreference sharedPreference;
    private Adapter_Ticket_Single adapter_ticket_single;
    private LinearLayoutManager mLayoutManager;
    /**
     * Backs the adapter; index 0 is the newest message, drawn at the bottom because the layout
     * manager is reversed, and older pages are appended at the end.
     */
    private List<Obj_Answers> listinfo;
    private String product_uuid;
    /**
     * Page most recently requested; 1 means a first load, which showWait treats as full-screen and
     * Response treats as a reset of the list.
     */
    private int current_paging = 1;
    /**
     * True only after a page came back full, meaning the server may have more; cleared before each
     * next-page request so further scrolling cannot send a second request while one is out.
     */
    private boolean mHaveMoreDataToLoad = false;
    private AudioRecordView audioRecordView;
    private boolean first_loading = true;
    /**
     * ticket_uuid starts unset and is filled from the first page's response; replies, edits and
     * deletes all send it. file_uuid carries the uploaded file's id into the reply, or is empty
     * for a text-only reply.
     */
    private String ticket_uuid, file_uuid, message_uuid;
    private int is_open;
    private String des;
    private int lastHeightRecyclerView = 0;
    private int PERMISSION_ALL = 1;
    private AudioRecord audioRecord;
    private DbAdapter dbAdapter;
    /**
     * Preview player for the draft voice note; null until the first play tap and set back to null
     * on completion, on send, on discarding the draft and on destroy, which is what ivPlayVoice
     * tests to decide whether to prepare a new one.
     */
    public MediaPlayer mediaPlayer;
    /**
     * The attachment waiting to be sent, from the picker or a finished recording; while it is set,
     * sendMessage uploads it instead of sending text only, and onRecordingStarted refuses a new
     * recording.
     */
    private Uri uriFile = null;
    /**
     * Main-thread handler that runs updateSeekBarTime every 100 ms while the preview plays.
     */
    private Handler durationHandler = new Handler();
    private long timeElapsed = 0;
    private long finalTime = 0;
    private Dialog_Custom Dialog_CustomeInst;
    private MediaRecorder mediaRecorder;
    /**
     * Set when a recording starts to the local files directory plus voices/tiket_voice.mp3, so
     * every recording overwrites the one before it.
     */
    private String voiceStoragePath;
    /**
     * Written on the main thread and read by the recording thread's loop, hence volatile; setting
     * it to false is how stopRecord ends that loop.
     */
    public volatile boolean recording = false;
    private Thread recordingThread;
    private final int PERMISSION_RECORD_REQUEST_CODE = 3;
    /**
     * Start of the current recording in whole seconds; onRecordingCompleted uses it to drop clips
     * that are too short.
     */
    private long time;
    /**
     * With lastEditUuid, records which message the edit bar belongs to; cvSendEdit only sends when
     * this is true.
     */
    public boolean editing = false;
    private String lastEditUuid;
    /**
     * Kind sent with the upload: "voice" for a recording, "video" for every accepted pick whatever
     * its MIME type; sendMessage uploads nothing while it is null or empty.
     */
    private String typeFileUploaded;
    private boolean subscription_status = false;
    private String subscription_message = "";

    /**
     * Raised by showWait_upload and lowered by removeWait_upload or cancelUpload; while true, the
     * file chooser, recording and sending show a wait toast, and leaving or discarding the file
     * opens the cancel-upload dialog.
     */
    public boolean uploadingFile = false;
    private final int PERMISSION_WRITE_REQUEST_CODE = 1;
    private final int PERMISSION_READ_REQUEST_CODE = 2;
    private static final int PERMISSION_REQUEST_PARTIAL_WAKE_LOCK = 3;
    private static final int CAMERA_REQUEST_CODE = 231;
    private static int REQUEST_CAPTURE_VIDEO = 13353;

    /**
     * Fills the subscription card from the fields Response has just set: the card is hidden when
     * there is no message, and the button shows one label and icon when subscription_status is
     * true and the other pair when it is false.
     */
    private void initSubscriptionSection() {
        if (subscription_message == null || subscription_message.isEmpty()) {
            cvShare.setVisibility(View.GONE);
        }

        if (subscription_status) {
            tvRevivalShare.setText("تمدید اشتراک");
            ivShareSub.setImageDrawable(getResources().getDrawable(R.drawable.ic_note_share));

        } else {
            tvRevivalShare.setText("خرید اشتراک");
            ivShareSub.setImageDrawable(getResources().getDrawable(R.drawable.ic_close_share));
        }
        tvShareSub.setText(subscription_message + "");
    }

    /**
     * Builds a new empty list and adapter on each call, so every reload through initi_list starts
     * from nothing; the layout manager is vertical with reverse layout, so item 0 sits at the
     * bottom. The item listener sends the adapter's edit and delete actions to the edit bar and
     * the delete dialog.
     */
    public void createAdapter() {
        listinfo = new ArrayList<Obj_Answers>();
        adapter_ticket_single = new Adapter_Ticket_Single(continst);
        mLayoutManager = new LinearLayoutManager(continst, LinearLayoutManager.VERTICAL, true);
        rvList.setLayoutManager(mLayoutManager);
        rvList.setNestedScrollingEnabled(true);
        adapter_ticket_single.setData(listinfo);
        rvList.setAdapter(adapter_ticket_single);


        adapter_ticket_single.setListener(new Adapter_Ticket_Single.OnclickListener() {
            @Override
            public void editItem(String Luuid, int position) {
                edit_message(Luuid, position);
            }

            @Override
            public void deleteItem(String Luuid, int position) {
                dialog_deleteMessage(Luuid, position);
            }
        });
    }

    /**
     * Opens the edit bar for this message and ties the bar's close button to this message's uuid,
     * replacing any earlier close listener.
     */
    private void edit_message(String Luuid, int position) {
        openEditMode(Luuid, position);
        ivCloseEditMessage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                closeEditMode(Luuid);
            }
        });

    }

    /**
     * Asks for confirmation, then has the presenter delete the message. Of the TView callbacks
     * only the delete-specific ones act: showWaitDelete and removeWaitDelete set and clear the
     * item's deleting flag, and ResponseDelete removes the item or toasts the server's message.
     */
    private void dialog_deleteMessage(String Luuid, int position) {
        Dialog_CustomeInst = new Dialog_Custom(continst, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Dialog_CustomeInst.dismiss();
                presenter.deleteMessageTicket(sharedPreference.get_uuid(), sharedPreference.get_api_token(), position, ticket_uuid, Luuid, 0, new TView<Ser_Message_Store>() {
                    @Override
                    public void onServerFailure(Ser_Message_Store response) {

                    }

                    @Override
                    public void onServerFailureDelete(Ser_Message_Store response) {
                        Toast.makeText(continst, R.string.error_server_Failure, Toast.LENGTH_SHORT).show();
                    }

                    @Override
                    public void ResponseDelete(Ser_Message_Store response, String uuid) {
                        // The item is found again by uuid rather than by the position passed in,
                        // so a shift in positions since the dialog opened does not remove another
                        // message.
                        if (response.getStatus()) {
                            for (int i = 0; i < adapter_ticket_single.getData().size(); i++) {
                                if (uuid.equals(adapter_ticket_single.getData().get(i).getUuid())) {

                                    // getFile() is dereferenced directly, so each message must
                                    // carry a file object, with a null path marking no attachment.
                                    // When a copy of the attachment is cached on the device, it is
                                    // stopped in the shared player if playing, deleted from
                                    // storage and removed from the database before the item goes.
                                    if (adapter_ticket_single.getData().get(i).getFile().getPath() != null) {

                                        String fileNmae = Global.namefileEncrtput(adapter_ticket_single.getData().get(i).getFile().getPath());
                                        File file = Global.getProviderFindFile().getFileByType(fileNmae, -1);

                                        if (file != null && file.exists()) {
                                            Global.getPlayerProvider(continst).checkStop(adapter_ticket_single.getData().get(i).getFile().getPath());

                                            file.delete();
                                            // The database is opened only around this one delete
                                            // and closed right after it.
                                            dbAdapter.open();
                                            dbAdapter.DELETE_BYID_File(adapter_ticket_single.getData().get(i).getFile().getPath());
                                            dbAdapter.close();
                                        }
                                    }

                                    // The loop breaks straight after the removal, so the shifted
                                    // indices are never read.
                                    adapter_ticket_single.getData().remove(i);
                                    break;
                                }
                            }
                            adapter_ticket_single.notifyDataSetChanged();

                        } else {
                            Toast.makeText(continst, "" + response.getMessage(), Toast.LENGTH_SHORT).show();
                        }

                    }

                    @Override
                    public void removeWaitDelete(String uuid) {
                        for (int i = 0; i < adapter_ticket_single.getData().size(); i++) {
                            if (uuid.equals(adapter_ticket_single.getData().get(i).getUuid())) {

                                adapter_ticket_single.getData().get(i).setDeleteing(false);
                                break;
                            }
                        }
                        adapter_ticket_single.notifyDataSetChanged();
                    }

                    @Override
                    public void showWaitDelete(String uuid) {
                        for (int i = 0; i < adapter_ticket_single.getData().size(); i++) {
                            if (uuid.equals(adapter_ticket_single.getData().get(i).getUuid())) {

                                adapter_ticket_single.getData().get(i).setDeleteing(true);
                                break;
                            }
                        }
                        adapter_ticket_single.notifyDataSetChanged();

                    }

                    @Override
                    public void onFailureDelete(String message) {
                        Toast.makeText(continst, R.string.errorserver, Toast.LENGTH_SHORT).show();
                    }

                    @Override
                    public void Response(Ser_Message_Store response) {

                    }

                    @Override
                    public void onFailure(String str) {

                    }

                    @Override
                    public void showWait() {

                    }

                    @Override
                    public void removeWait() {

                    }
                });
            }
        }, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Dialog_CustomeInst.dismiss();
            }
        });
        Dialog_CustomeInst.setMessag("آیا مایل به حذف پیام هستید ؟");
        Dialog_CustomeInst.setOkText("بلی");
        Dialog_CustomeInst.setTitle("حذف پیام");
        Dialog_CustomeInst.setCancelText("خیر");

        Dialog_CustomeInst.show();

    }

    /**
     * The emoji view only closes the attachment panel, the camera view opens the file chooser
     * unless an upload is running, and the send view sends whatever is pending.
     */
    private void setListener() {

        audioRecordView.getEmojiView().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                audioRecordView.hideAttachmentOptionView();
            }
        });

        audioRecordView.getCameraView().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                audioRecordView.hideAttachmentOptionView();
                if (!uploadingFile)
                    showFileChooser();
                else
                    Toast.makeText(continst, "در حال آپلود فایل...٬ منتظر بمانید", Toast.LENGTH_SHORT).show();

            }
        });

        audioRecordView.getSendView().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                sendMessage();

            }
        });

    }


    /**
     * Runs on the Asynccreate background thread because prepare() blocks. On an IOException the
     * player is released and none is left.
     */
    private void initPlayFile() {
        mediaPlayer = new MediaPlayer();
        try {
            mediaPlayer.setDataSource(voiceStoragePath);
            mediaPlayer.prepare();
            mediaPlayer.setWakeMode(continst, PowerManager.PARTIAL_WAKE_LOCK);
        } catch (IOException e) {
            e.printStackTrace();
            mediaPlayer.release();
            mediaPlayer = null;
        }

    }

    /**
     * Clears only the pending selection and the preview player. The recorded file stays on disk
     * and is overwritten by the next recording, whose preview gets a new player.
     */
    private void deletefile() {
        progressView_horizontal.setVisibility(View.GONE);
        setVisibilitySectionFile(View.GONE);
        uriFile = null;
        if (mediaPlayer != null) {
            mediaPlayer.release();
            mediaPlayer = null;
            durationHandler.removeCallbacks(updateSeekBarTime);
            ChangeiconPlayPause(false);
        }
    }

    /**
     * Each of these four checks tests one permission against the host activity; showFileChooser
     * and onRecordingStarted use them to decide what to request.
     */
    private boolean checkPermissionWriteEx() {
        int resz = ContextCompat.checkSelfPermission(continst, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        return resz == PackageManager.PERMISSION_GRANTED;
    }

    private boolean checkPermissionReadEx() {
        int resz = ContextCompat.checkSelfPermission(continst, Manifest.permission.READ_EXTERNAL_STORAGE);
        return resz == PackageManager.PERMISSION_GRANTED;
    }

    private boolean checkPermissionWakeLock() {
        int resz = ContextCompat.checkSelfPermission(continst, Manifest.permission.WAKE_LOCK);
        return resz == PackageManager.PERMISSION_GRANTED;
    }

    private boolean checkPermissionRecord() {
        int resz = ContextCompat.checkSelfPermission(continst, Manifest.permission.RECORD_AUDIO);
        return resz == PackageManager.PERMISSION_GRANTED;
    }

    /**
     * Creates a MediaRecorder pointed at the recording path; the audio itself is captured by
     * AudioRecord in startRecording, and stopRecord releases this recorder.
     */
    private void initializeMediaRecord() {
        mediaRecorder = new MediaRecorder();

        mediaRecorder.setOutputFile(voiceStoragePath);
    }

    /**
     * Shown by requestPermissionRecord when the system says a rationale is due: one button asks
     * for the permission again, the other opens the app details page in system settings.
     */
    private void openAlertDialog() {
        AlertDialog.Builder builder;
        builder = new AlertDialog.Builder(continst);
        builder.setMessage("دسترسی به ضبط صدا الزامیست")
                .setPositiveButton("تلاش مجدد", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        requestPermissionRecord();

                    }
                })
                .setNegativeButton("تنظیمات", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        Intent i = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
                        i.addCategory(Intent.CATEGORY_DEFAULT);
                        i.setData(Uri.parse("package:com.example.trainingapp"));
                        startActivity(i);
                    }
                })
                .create()
                .show();
    }

    /**
     * Does nothing once RECORD_AUDIO is granted; otherwise it either explains through
     * openAlertDialog or asks directly under PERMISSION_RECORD_REQUEST_CODE.
     */
    private void requestPermissionRecord() {
        if (ContextCompat.checkSelfPermission(continst, Manifest.permission.RECORD_AUDIO) != PackageManager.PERMISSION_GRANTED) {
            if (ActivityCompat.shouldShowRequestPermissionRationale(continst, Manifest.permission.RECORD_AUDIO)) {
                openAlertDialog();
            } else {
                ActivityCompat.requestPermissions(continst, new String[]{Manifest.permission.RECORD_AUDIO}, PERMISSION_RECORD_REQUEST_CODE);
            }
        }

    }

    private void requestPermissionWriteEx() {
        ActivityCompat.requestPermissions(continst, new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, PERMISSION_WRITE_REQUEST_CODE);
    }

    private void requestPermissionReadEx() {
        ActivityCompat.requestPermissions(continst, new String[]{Manifest.permission.READ_EXTERNAL_STORAGE}, PERMISSION_READ_REQUEST_CODE);
    }

    private void requestPermissionWakeLock() {
        ActivityCompat.requestPermissions(continst, new String[]{Manifest.permission.WAKE_LOCK}, PERMISSION_REQUEST_PARTIAL_WAKE_LOCK);
    }

    @Override
    public void onClick(View v) {
    }

    /**
     * Answers the attachment panel's options, by ids 101 to 106, with a centred toast naming the
     * option; any other id does nothing.
     */
    @Override
    public void onClick(AttachmentOption attachmentOption) {
        switch (attachmentOption.getId()) {
            case 101:
                showToast("Document Clicked");
                break;
            case 102:
                showToast("Camera Clicked");
                break;
            case 103:
                showToast("Gallery Clicked");
                break;
            case 104:
                showToast("Audio Clicked");
                break;
            case 105:
                showToast("Location Clicked");
                break;
            case 106:
                showToast("Contact Clicked");
                break;
        }
    }

    private void sendMessage() {
        // Releases the draft preview so playback does not run on during the send; the next
        // recording's preview gets a new player.
        if (mediaPlayer != null) {
            mediaPlayer.release();
            mediaPlayer = null;
            durationHandler.removeCallbacks(updateSeekBarTime);
            ChangeiconPlayPause(false);
        }
        // The text is read before branching; when a file is pending it is read again in
        // Upload_File, so what is sent is the text at that later moment.
        final String message = audioRecordView.getMessageView().getText().toString();

        // A pending file takes priority: it is uploaded first and the text goes out with it once
        // the server returns the file id. With no file, empty text is refused; otherwise a
        // text-only reply goes out with an empty file_uuid.
        if (uriFile != null) {
            if (uploadingFile) {
                Toast.makeText(continst, "در حال آپلود فایل...٬ منتظر بمانید", Toast.LENGTH_SHORT).show();

            } else {
                if (Global.NetworkConnection()) {
                    // Resets the bar so the new upload's progress starts from zero.
                    progressView_horizontal.setProgress(0);
                    if (typeFileUploaded != null && typeFileUploaded.length() > 0) {
                        presenter.uploadFile(continst, sharedPreference.get_api_token(), sharedPreference.get_uuid(), uriFile, typeFileUploaded, "message", 0);
                    }
                } else {
                    Toast.makeText(continst, R.string.check_net, Toast.LENGTH_SHORT).show();
                }
            }
        } else if (message.length() == 0) {
            Toast.makeText(continst, "لطفا متن پیام خود را وارد نمایید", Toast.LENGTH_SHORT).show();

        } else {
            file_uuid = "";
            if (Global.NetworkConnection()) {
                presenter.Answer_Message(sharedPreference.get_uuid(), sharedPreference.get_api_token(), ticket_uuid, file_uuid, message, 0);
            } else {
                Toast.makeText(continst, R.string.check_net, Toast.LENGTH_SHORT).show();
            }
        }

    }


    private void debug(String event) {
        Log.d("audioRecordView:", event);
    }

    private void showToast(final String text) {
        Toast toast = Toast.makeText(continst, text, Toast.LENGTH_SHORT);
        toast.setGravity(Gravity.CENTER, 0, 0);
        toast.show();
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        view = inflater.inflate(R.layout.layout_ticket_fani, container, false);
        continst = requireActivity();
        // The product id from the host's intent goes with every page request and to the
        // subscription screen.
        product_uuid = continst.getIntent().getStringExtra("product_uuid");
        audioRecordView = new AudioRecordView();

        audioRecordView.initView(view.findViewById(R.id.layoutMain2));

        audioRecordView.showEmojiIcon(false);
        noWifiLayout = view.findViewById(R.id.rlNoWifi);
        retryLayout = view.findViewById(R.id.rlRetry);
        loadingLayout = view.findViewById(R.id.rlLoading);
        loadingTransparentView = view.findViewById(R.id.rlLoadingTransparent);
        view.findViewById(R.id.tvAll_tryconnection).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                initi_list();
            }
        });
        view.findViewById(R.id.tvRetry).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                initi_list();
            }
        });
        // Up to here only the outer layout's views exist; tv_title, rvList and the other bound
        // fields are usable only after this line.
        ButterKnife.bind(this, audioRecordView.setContainerView(R.layout.fragment_ticket_fani));
        audioRecordView.setRecordingListener(this);
        audioRecordView.getMessageView().requestFocus();

        setListener();

        audioRecordView.showAttachmentIcon(false);

        audioRecordView.removeAttachmentOptionAnimation(false);

        dbAdapter = new DbAdapter(continst);
        sharedPreference = new ClsSharedPreference(continst);
        ((Global) getActivity().getApplication()).getGitHubComponent().inject_single_ticket_fani(this);
        presenter = new TicketSinglePresenter(apiInterface, this, this);
        tv_title.setText("نمایش پیام");

        // When Global.checkEnvoirmentHide() holds and any of the three is missing, all of them are
        // asked for in one request under PERMISSION_ALL.
        if (Global.checkEnvoirmentHide()) {
            String[] PERMISSIONS = {Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WAKE_LOCK};
            if (!hasPermissions(continst, PERMISSIONS)) {
                ActivityCompat.requestPermissions(continst, PERMISSIONS, PERMISSION_ALL);
            }
        }

        initi_list();
        return view;

    }

    /**
     * Reloads from page 1: new adapter, page counters reset, first request sent and a new
     * endless-scroll listener attached. Without a connection it only shows the no-network layout,
     * whose retry view calls this method again.
     */
    public void initi_list() {
        createAdapter();


        if (Global.NetworkConnection()) {
            if (!listinfo.isEmpty()) {
                listinfo.clear();
            }
            current_paging = 1;
            mHaveMoreDataToLoad = false;
            presenter.GetSingleData(sharedPreference.get_uuid(), sharedPreference.get_api_token(), product_uuid, ticket_uuid, 1, 0);
            // Drops the listener of an earlier load, bound to the layout manager createAdapter replaced.
            rvList.clearOnScrollListeners();
            // The listener's own page number is ignored; current_paging is the count sent to the
            // server. Example: pages 1 and 2 came back full, so scrolling to the oldest item
            // requests page 3.
            rvList.addOnScrollListener(new EndlessRecyclerOnScrollListener(mLayoutManager) {
                @Override
                public void onLoadMore(int current_page) {
                    if (mHaveMoreDataToLoad) {
                        mHaveMoreDataToLoad = false;
                        current_paging++;
                        presenter.GetSingleData(sharedPreference.get_uuid(), sharedPreference.get_api_token(), product_uuid, ticket_uuid, current_paging, 0);
                    }
                }
            });
        } else {
            noWifiLayout.setVisibility(View.VISIBLE);
        }
    }

    /**
     * A first page hides the list behind the full loading layout; later pages keep the list
     * visible and show only the small progress view.
     */
    @Override
    public void showWait() {
        noWifiLayout.setVisibility(View.GONE);
        retryLayout.setVisibility(View.GONE);
        if (current_paging == 1) {
            rl_Main.setVisibility(View.GONE);
            loadingLayout.setVisibility(View.VISIBLE);
            pv_loadingbt.setVisibility(View.GONE);
        } else {
            rl_Main.setVisibility(View.VISIBLE);
            pv_loadingbt.setVisibility(View.VISIBLE);
            loadingLayout.setVisibility(View.GONE);
        }
    }

    @Override
    public void removeWait() {

        rl_Main.setVisibility(View.VISIBLE);
        loadingLayout.setVisibility(View.GONE);
        noWifiLayout.setVisibility(View.GONE);
        retryLayout.setVisibility(View.GONE);
        pv_loadingbt.setVisibility(View.GONE);
    }

    /**
     * Handles every page, first and later: page 1 replaces the list, later pages append older
     * messages at the end. The subscription fields, the stored upload size limit and ticket_uuid
     * are refreshed from each page.
     */
    @Override
    public void Response(Ser_Message_Detail response) {
        subscription_status = response.isSubscription_status();
        subscription_message = response.getSubscription_message();
        initSubscriptionSection();
        sharedPreference.set_max_size_upload(response.getMax_upload_size());
        ticket_uuid = response.getData().getUuid();
        if (current_paging == 1 && !listinfo.isEmpty()) {
            listinfo.clear();
        }
        listinfo.addAll(response.getData().getAnswers());
        adapter_ticket_single.setData(listinfo);
        adapter_ticket_single.notifyDataSetChanged();

        if (listinfo.size() == 0) {
            tvNoitem.setVisibility(View.VISIBLE);
            tvNoitem.setText("آیتمی یافت نشد");
        } else {
            tvNoitem.setVisibility(View.GONE);
        }
        // A full page means there may be more. Example: perPage 20 with 20 answers sets the flag
        // so the next scroll asks for the next page; 13 answers marks the last page. A missing
        // meta or perPage of 0 leaves nothing more to load, and an exception here leaves the flag
        // false, as onLoadMore or initi_list cleared it before the request.
        try {
            if (response.getData().getMeta() != null && response.getData().getMeta().getPerPage() > 0 &&
                    response.getData().getAnswers().size() == response.getData().getMeta().getPerPage()) {
                mHaveMoreDataToLoad = true;
            } else {
                mHaveMoreDataToLoad = false;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * On success the composer and the file section are cleared and the sent message goes in at
     * index 0, so it shows at the bottom as the newest. The server's message is toasted in either
     * case when it is present.
     */
    @Override
    public void ResponseSendMessage(Ser_Message response) {
        Global.hideKeyboard(continst);

        if (response.isStatus()) {

            if (response.getMessage() != null && response.getMessage().length() > 0)
                Toast.makeText(continst, "" + response.getMessage(), Toast.LENGTH_SHORT).show();

            audioRecordView.getMessageView().setText("");
            setVisibilitySectionFile(View.GONE);
            if (response.getTicketMessage() != null) {
                listinfo.add(0, response.getTicketMessage());
            }
            adapter_ticket_single.setData(listinfo);
            adapter_ticket_single.notifyDataSetChanged();

            if (listinfo.size() == 0) {
                tvNoitem.setVisibility(View.VISIBLE);
                tvNoitem.setText("پیامی یافت نشد");
            } else {
                tvNoitem.setVisibility(View.GONE);
            }
        } else {
            if (response.getMessage() != null && response.getMessage().length() > 0)
                Toast.makeText(continst, "" + response.getMessage(), Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Both page-load failures show the retry layout, whose button calls initi_list and starts
     * again from page 1.
     */
    @Override
    public void onFailure(String str) {
        Toast.makeText(continst, R.string.errorserver, Toast.LENGTH_SHORT).show();
        retryLayout.setVisibility(View.VISIBLE);
    }

    @Override
    public void onServerFailure(Ser_Message_Detail response) {
        Toast.makeText(continst, R.string.error_server_Failure, Toast.LENGTH_SHORT).show();
        retryLayout.setVisibility(View.VISIBLE);
    }

    @Override
    public void showWaitSendMessage() {
        loadingTransparentView.setVisibility(View.VISIBLE);
    }

    @Override
    public void removeWaitSendMessage() {
        loadingTransparentView.setVisibility(View.GONE);
    }

    @Override
    public void onFailureSendMessage(String str) {
        Toast.makeText(continst, R.string.errorserver, Toast.LENGTH_SHORT).show();
    }

    @Override
    public void onServerFailureSendMessage(Ser_Message response) {
        Toast.makeText(continst, R.string.error_server_Failure, Toast.LENGTH_SHORT).show();
    }

    /**
     * Local logout does not wait for the server reply. The session is cleared and Splash restarted
     * right after the request goes out, and the screen goes back (closes); the logout callbacks
     * below, and a second 401, then do nothing.
     */
    @Override
    public void SetLogOut() {
        if (continst.isFinishing()) return;
        presenter.Logout(sharedPreference.get_uuid(), sharedPreference.get_api_token(), Global.getDeviceId(continst), Global.getMacAddr(), 0);
        sharedPreference.logoutUser();
        Intent inte = new Intent(continst, Splash.class);
        inte.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK | Intent.FLAG_FROM_BACKGROUND);
        startActivity(inte);
        continst.onBackPressed();
    }

    /**
     * Second step of a reply with a file: on success the pending uri is cleared and the reply goes
     * out with the new file id. On a failed status the file stays pending, so tapping send uploads
     * it again.
     */
    @Override
    public void Upload_File(Ser_Upload_File response) {
        file_uuid = response.getFile_uuid();
        final String message = audioRecordView.getMessageView().getText().toString();
        if (response.isStatus()) {

            // Only the button's label changes; onClickdelete_file chooses its dialog from
            // uploadingFile, not from this text.
            delete_file.setText("لغو بارگذاری");
            uriFile = null;
            presenter.Answer_Message(sharedPreference.get_uuid(), sharedPreference.get_api_token(), ticket_uuid, file_uuid, message, 0);
            setVisibilitySectionFile(View.GONE);
        } else {
            Toast.makeText(continst, "خطا در اپلود فایل", Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public void onFailure_upload(String str) {
        Toast.makeText(continst, R.string.errorserver, Toast.LENGTH_SHORT).show();
    }

    @Override
    public void onServerFailure_upload(Ser_Upload_File response) {
        progressView_horizontal.setVisibility(View.GONE);
    }

    /**
     * uploadingFile is raised here, when the presenter reports that the upload has started, and
     * lowered again in removeWait_upload.
     */
    @Override
    public void showWait_upload() {
        Toast.makeText(continst, "در انتظار اپلود", Toast.LENGTH_SHORT).show();
        uploadingFile = true;
        progressView_horizontal.setProgress(0);
        progressView_horizontal.setVisibility(View.VISIBLE);
    }

    @Override
    public void removeWait_upload() {
        uploadingFile = false;
        progressView_horizontal.setProgress(0);
        progressView_horizontal.setVisibility(View.GONE);
    }

    /**
     * Moves the bar to each value the presenter reports while the file is sent.
     */
    @Override
    public void showWait_percent(int value) {
        progressView_horizontal.setProgress(value);
    }

    @Override
    public void onFinish() {
        progressView_horizontal.setProgress(0);
        progressView_horizontal.setVisibility(View.GONE);
    }

    /**
     * All three outcomes of the logout request end in the same local logout and toast, so the
     * session is cleared even when the request fails.
     */
    @Override
    public void onFailure_logout(String str) {
        if (continst.isFinishing()) return;
        sharedPreference.logoutUser();
        Intent inte = new Intent(continst, Splash.class);
        inte.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        continst.startActivity(inte);
        Toast.makeText(continst, "خارج شدید", Toast.LENGTH_SHORT).show();
    }

    @Override
    public void onServerFailure_logout(Ser_Status_Change response) {
        if (continst.isFinishing()) return;
        sharedPreference.logoutUser();
        Intent inte = new Intent(continst, Splash.class);
        inte.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        continst.startActivity(inte);
        Toast.makeText(continst, "خارج شدید", Toast.LENGTH_SHORT).show();
    }

    @Override
    public void Responce_logout(Ser_Status_Change response) {
        if (continst.isFinishing()) return;
        sharedPreference.logoutUser();
        Intent inte = new Intent(continst, Splash.class);
        inte.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        continst.startActivity(inte);
        Toast.makeText(continst, "خارج شدید", Toast.LENGTH_SHORT).show();
    }

    @Override
    public void showWait_logout() {
    }

    @Override
    public void removeWait_logout() {

    }

    /**
     * The first tap has the player created and prepared off the main thread, and onPostExecute then
     * starts playback; the button takes no tap meanwhile. Later taps toggle pause and play. The
     * player is released and nulled on completion, so the next tap prepares it again.
     */
    @OnClick(R.id.ivPlayVoice)
    public void ivPlayVoice() {
        if (mediaPlayer == null) {
            ivPlayVoice.setEnabled(false);
            new Asynccreate().execute();
        } else {
            startPlayStopFile();
        }
    }

    /**
     * Toggles playback and keeps the seek-bar updater in step: pausing removes the pending update,
     * starting posts one at once, and the icon shows pause while playing.
     */
    private void startPlayStopFile() {
        boolean isPlay;
        if (mediaPlayer.isPlaying()) {
            mediaPlayer.pause();
            isPlay = false;
            durationHandler.removeCallbacks(updateSeekBarTime);
        } else {
            mediaPlayer.start();
            isPlay = true;
            durationHandler.postDelayed(updateSeekBarTime, 0);
        }
        ChangeiconPlayPause(isPlay);
    }

    private void ChangeiconPlayPause(boolean isPlay) {
        if (isPlay) {
            ivPlayVoice.setImageDrawable(AppCompatResources.getDrawable(continst, R.drawable.ic_pause));
        } else {
            ivPlayVoice.setImageDrawable(AppCompatResources.getDrawable(continst, R.drawable.ic_play));
        }
    }

    /**
     * Reposts itself every 100 ms until removed, copying position and duration into the seek bar.
     * Example: a duration of 30000 ms at position 12500 gives max 30000 and progress 12500; with
     * no player both become 0.
     */
    private Runnable updateSeekBarTime = new Runnable() {
        @Override
        public void run() {
            if (mediaPlayer != null) {
                timeElapsed = mediaPlayer.getCurrentPosition();
                finalTime = mediaPlayer.getDuration();
            } else {
                timeElapsed = 0;
                finalTime = 0;
            }

            seekbar.setMax((int) finalTime);
            updateSeekBar((int) timeElapsed);
            durationHandler.postDelayed(this, 100);

        }
    };

    @SuppressLint("StaticFieldLeak")
    public class Asynccreate extends AsyncTask {

        @Override
        protected Object doInBackground(Object[] objects) {
            initPlayFile();
            return null;
        }

        @Override
        protected void onPostExecute(Object o) {
            super.onPostExecute(o);
            ivPlayVoice.setEnabled(true);
            // The file could not be prepared: there is nothing to play.
            if (mediaPlayer == null) return;
            // On completion the player is released and nulled, the bar and icon reset and the
            // updater removed, so the next tap goes through Asynccreate again.
            mediaPlayer.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
                @Override
                public void onCompletion(MediaPlayer player) {
                    if (mediaPlayer != null) {
                        mediaPlayer.stop();
                        mediaPlayer.release();
                        mediaPlayer = null;
                        updateSeekBar(0);
                        ivPlayVoice.setImageDrawable(AppCompatResources.getDrawable(continst, R.drawable.ic_play));
                    }
                    durationHandler.removeCallbacks(updateSeekBarTime);

                }
            });
            // The duration is read first so the seek bar has its range; startPlayStopFile then
            // starts playback, because a new player is not playing.
            finalTime = mediaPlayer.getDuration();
            timeElapsed = mediaPlayer.getCurrentPosition();
            seekbar.setMax((int) finalTime);
            startPlayStopFile();

        }
    }

    private void updateSeekBar(int mCurrentPosition) {
        seekbar.setProgress(mCurrentPosition);
    }

    /**
     * Stops any recording first; while an upload runs it opens the cancel dialog and returns false
     * to keep the screen, otherwise it removes the shared player provider and returns true.
     */
    public boolean onBackPressed() {
        stopRecord();
        if (uploadingFile) {
            dialogCancelUpload();
            return false;
        } else {
            Global.playerProviderRemove();
            return true;
        }
    }

    /**
     * Confirming cancels the upload and runs onBackPressed again, which now finds uploadingFile
     * false and removes the player provider; declining lets the upload continue.
     */
    private void dialogCancelUpload() {
        Dialog_CustomeInst = new Dialog_Custom(continst, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Dialog_CustomeInst.dismiss();
                cancelUpload();
                onBackPressed();
            }
        }, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Dialog_CustomeInst.dismiss();
            }
        });
        Dialog_CustomeInst.setMessag("آیا مایل به لغو آپلود هستید ؟");
        Dialog_CustomeInst.setOkText("بلی");
        Dialog_CustomeInst.setTitle("لغو آپلود");
        Dialog_CustomeInst.setCancelText("نه ادامه میدهم");
        Dialog_CustomeInst.show();
    }

    /**
     * Stops the upload through presenter.onDestroy, the same call onDestroy makes, and drops the
     * pending file so the next send is text-only unless a new file is chosen.
     */
    private void cancelUpload() {
        presenter.onDestroy();
        uploadingFile = false;
        uriFile = null;
        setVisibilitySectionFile(View.GONE);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {

        // A result code of 32123 with reload set reloads the list from page 1; this check ignores
        // the request code and runs before the file-pick branch.
        if (resultCode == 32123) {
            if (data != null && data.getBooleanExtra("reload", false)) {
                initi_list();
            }
        }

        if (resultCode == Activity.RESULT_OK) {
            if (requestCode == Act_TicketFani.FILE_SELECT_CODE) {
                ContentResolver cR = continst.getContentResolver();
                // Any earlier pending file is dropped before the new pick is checked, so a refused
                // pick leaves nothing pending.
                setVisibilitySectionFile(View.GONE);
                uriFile = null;
                if (data != null && data.getData() != null) {

                    Uri uri = data.getData();
                    String mimeType = cR.getType(uri);
                    llVoice.setVisibility(View.GONE);
                    if (mimeType != null) {

                        // Reads the display name and size from the provider; with no cursor or no
                        // row the size stays 0, which passes the limit check below.
                        Cursor cursor = continst.getContentResolver().query(uri, null, null, null, null);
                        long fileSize = 0;
                        if (cursor != null) {
                            if (cursor.moveToFirst()) {
                                String fileName = cursor.getString(cursor.getColumnIndex(OpenableColumns.DISPLAY_NAME));
                                fileSize = cursor.getLong(cursor.getColumnIndex(OpenableColumns.SIZE));
                                Log.d("File Info", "File Name: " + fileName);
                                Log.d("File Info", "File Size: " + fileSize + " bytes");
                            }
                            cursor.close();
                        }

                        // The type is checked by substring of the MIME type. Anything without
                        // video, image or audio in it is refused.
                        if (mimeType.contains("video") || mimeType.contains("image") || mimeType.contains("audio")) {
                            // The stored limit is compared against the size divided by 1000.
                            // Example: a limit of 5000 and a 4,200,000-byte file give 4200,
                            // accepted; 6,000,000 bytes give 6000, refused with a toast.
                            if (sharedPreference.get_max_size_upload() > (fileSize / 1000)) {
                                delete_file.setText("حذف فایل");

                                typeFileUploaded = "video";

                                setVisibilitySectionFile(View.VISIBLE);
                                progressView_horizontal.setVisibility(View.GONE);
                                uriFile = uri;
                                tv_size_file.setText(" حجم فایل : " + Global.humanReadableByteCount(fileSize, false));

                                if (mimeType.contains("audio")) {
                                    iv_media_question.setImageDrawable(AppCompatResources.getDrawable(continst, R.drawable.ic_voice_on));
                                } else {
                                    if (mimeType.contains("video")) {
                                        iv_media_question.setImageDrawable(AppCompatResources.getDrawable(continst, R.drawable.ic_video_camera_outline_18dp));
                                    } else {
                                        iv_media_question.setImageDrawable(AppCompatResources.getDrawable(continst, R.drawable.ic_upload_image_black_48dp));
                                    }
                                }

                            } else {
                                Toast.makeText(continst,
                                        getResources().getString(R.string.max_size_error) +
                                                "(" +
                                                "حداکثر " + FileUtils.getReadableFileSize(sharedPreference.get_max_size_upload() * 1024) + ")", Toast.LENGTH_SHORT).show();
                            }

                        } else {
                            Toast.makeText(continst, "نوع فایل انتخاب شده باید عکسی یا تصویری یا صوتی باشد.", Toast.LENGTH_SHORT).show();
                        }


                    } else {
                        Toast.makeText(continst, getResources().getString(R.string.error_format), Toast.LENGTH_SHORT).show();
                    }


                } else {
                    Toast.makeText(continst, getResources().getString(R.string.pick_error), Toast.LENGTH_SHORT).show();
                }


            }

        }

    }

    /**
     * Each missing permission is requested and the method returns, so the user taps again after
     * granting; all three checks are skipped when Global.checkNotNeedPermissionStorage() is true.
     * With a connection the pick is asked for by posting an upload_file_comment event, and a
     * picked file arrives in onActivityResult under Act_TicketFani.FILE_SELECT_CODE.
     */
    private void showFileChooser() {
        if (!Global.checkNotNeedPermissionStorage() && !checkPermissionWakeLock()) {
            requestPermissionWakeLock();
            return;
        }

        if (!Global.checkNotNeedPermissionStorage() && !checkPermissionReadEx()) {
            requestPermissionReadEx();
            return;
        }

        if (!Global.checkNotNeedPermissionStorage() && !checkPermissionWriteEx()) {
            requestPermissionWriteEx();
            return;
        }

        if (Global.NetworkConnection()) {//if have connection
            EventBus.getDefault().post(new EventModel(EventModel.TYPE_MODEL.upload_file_comment, ""));

        } else {//if haven't connection
            Toast.makeText(continst, "اینترنت خود را چک کنید!", Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Keeps the file section and the recording widget's file state in step; each show or hide of
     * the section goes through here.
     */
    private void setVisibilitySectionFile(int visibility) {
        llFileSection.setVisibility(visibility);
        if ((visibility == View.VISIBLE)) {
            audioRecordView.fileSelected();
        } else {
            audioRecordView.fileDeSelected();
        }
    }

    /**
     * Returns false at the first permission not granted; true when all are granted, when none are
     * given, or when the context or the array is null.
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

    /**
     * Ends a recording still under way (the back arrow does not go through onBackPressed), releases
     * the draft preview's player and stops its seek-bar updates, and cancels the requests still in
     * flight, whose replies would reach a page that is gone.
     */
    @Override
    public void onDestroy() {
        Global.playerProviderRemove();
        stopRecord();

        durationHandler.removeCallbacks(updateSeekBarTime);
        if (mediaPlayer != null) {
            mediaPlayer.release();
            mediaPlayer = null;
        }
        presenter.onDestroy();
        super.onDestroy();
    }

    /**
     * With no upload running it offers to discard the pending file; during an upload it offers to
     * cancel the upload.
     */
    @OnClick(R.id.delete_file)
    public void onClickdelete_file(View view) {
        if (!uploadingFile)
            dialog_deleteFile();
        else {
            dialogCancelUpload();
        }
    }

    private void dialog_deleteFile() {
        Dialog_CustomeInst = new Dialog_Custom(continst, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Dialog_CustomeInst.dismiss();
                deletefile();
            }
        }, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Dialog_CustomeInst.dismiss();
            }
        });
        Dialog_CustomeInst.setMessag("آیا مایل به حذف فایل هستید ؟");
        Dialog_CustomeInst.setOkText("بلی");
        Dialog_CustomeInst.setTitle("حذف فایل");
        Dialog_CustomeInst.setCancelText("خیر");

        Dialog_CustomeInst.show();
    }


    /**
     * The checks run in order and each failure cancels the widget's recording: the player service
     * must not be running (a dialog offers to stop it), no upload may be running, no file may be
     * pending, Global.checkEnvoirmentHide() must hold, and write, read and record permissions must
     * be granted. Only then does the recording thread start.
     */
    @Override
    public void onRecordingStarted() {
        if (isMyServiceRunning(PlayerService.class)) {
            showdialog_stop();
            audioRecordView.cancelRecord();

        } else {
            if (uploadingFile) {
                Toast.makeText(continst, "در حال آپلود فایل...٬ منتظر بمانید", Toast.LENGTH_SHORT).show();
                audioRecordView.cancelRecord();
            } else {
                if (uriFile != null) {
                    Toast.makeText(continst, "فایل دیگری انتخاب شده است.", Toast.LENGTH_SHORT).show();
                    audioRecordView.cancelRecord();
                } else {
                    time = System.currentTimeMillis() / 1000;
                    debug("started");
                    if (Global.checkEnvoirmentHide()) {
                        if (Global.checkNotNeedPermissionStorage() || checkPermissionWriteEx()) {
                            if (Global.checkNotNeedPermissionStorage() || checkPermissionReadEx()) {
                                // Makes sure the voices folder exists under the local files
                                // directory; the recording always goes to the same file name
                                // inside it.
                                voiceStoragePath = Global.getProviderFindFile().getLocalDirFiles();
                                File dir = new File(voiceStoragePath + File.separator + "voices");
                                if (!dir.exists()) {
                                    dir.mkdir();
                                }
                                voiceStoragePath += File.separator + "voices/tiket_voice.mp3";


                                if (checkPermissionRecord()) {
                                    initializeMediaRecord();

                                    if (!recording) {
                                        // Record and storage permissions are checked again
                                        // together just before the thread starts.
                                        if (checkPermissionRecord() && (Global.checkNotNeedPermissionStorage() || (checkPermissionReadEx() && checkPermissionWriteEx()))) {
                                            // startRecording blocks in its read loop until
                                            // recording turns false, so it needs its own thread.
                                            // The flag is raised here, so a stop that comes
                                            // before the thread runs still ends it.
                                            recording = true;
                                            recordingThread = new Thread() {
                                                @Override
                                                public void run() {
                                                    startRecording();
                                                }
                                            };
                                            recordingThread.start();
                                        } else {
                                            audioRecordView.cancelRecord();
                                            requestPermissionReadEx();
                                            requestPermissionWriteEx();
                                            requestPermissionRecord();
                                            Toast.makeText(continst, "لطفا دسترسی ها را تایید کنید", Toast.LENGTH_SHORT).show();
                                        }
                                    } else {
                                        // A second start while recording is true is cancelled in
                                        // the widget, leaving the running recording alone.
                                        audioRecordView.cancelRecord();
                                        Toast.makeText(continst, "Already recording", Toast.LENGTH_SHORT).show();
                                    }
                                } else {
                                    audioRecordView.cancelRecord();
                                    Toast.makeText(continst, "لطفا دسترسی ضبط صدا را تایید کنید", Toast.LENGTH_SHORT).show();
                                    requestPermissionRecord();
                                }

                            } else {
                                audioRecordView.cancelRecord();
                                requestPermissionReadEx();

                            }

                        } else {
                            audioRecordView.cancelRecord();
                            requestPermissionWriteEx();
                        }

                    } else {
                        audioRecordView.cancelRecord();
                    }
                }

            }

        }


    }

    /**
     * stopRecord waits for the encoder to finish the file, then a clip longer than one second and
     * under the size limit becomes the pending file with type voice. Lengths are in whole seconds:
     * a start at 100.9 s stored as 100 and an end at 102.1 s as 102 give 2, kept; 100 to 101 gives
     * 1, dropped.
     */
    @Override
    public void onRecordingCompleted() {
        debug("completed");

        long end = System.currentTimeMillis() / 1000;
        int timeSent = (int) (end - time);
        stopRecord();
        File file = new File(voiceStoragePath);
        if (!file.exists()) {
            debug("file not exists");
            return;
        }
        long fileSizeInMB = file.length() / 1024 / 1024;
        if (timeSent > 1) {

            if (file.length() > 0) {
                // The uri is parsed from the plain file path, without a scheme; this is what
                // sendMessage hands to uploadFile.
                Uri uri = Uri.parse(voiceStoragePath);

                // Same limit rule as for picked files: the byte count divided by 1000 must be
                // below the stored limit.
                if (sharedPreference.get_max_size_upload() > (file.length() / 1000)) {
                    typeFileUploaded = "voice";
                    delete_file.setText("حذف فایل");
                    setVisibilitySectionFile(View.VISIBLE);
                    llVoice.setVisibility(View.VISIBLE);
                    progressView_horizontal.setVisibility(View.GONE);
                    uriFile = uri;
                    tv_size_file.setText(" حجم فایل : " + Global.humanReadableByteCount(file.length(), false));
                    iv_media_question.setImageDrawable(AppCompatResources.getDrawable(continst, R.drawable.ic_voice_on));
                } else {
                    Toast.makeText(continst, getResources().getString(R.string.max_size_error),
                            Toast.LENGTH_SHORT).show();
                }
            }
        } else {
            // A clip of one second or less is not offered for sending; stopRecord is called twice
            // more, the second time 300 ms later on the main thread.
            stopRecord();

            Handler handler = new Handler();
            handler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    stopRecord();
                }
            }, 300);
        }


    }

    @Override
    public void onRecordingLocked() {
        debug("locked");
    }

    /**
     * Cancelling ends capture the same way, but nothing becomes pending and the file on disk is
     * left in place.
     */
    @Override
    public void onRecordingCanceled() {
        stopRecord();
        debug("canceled");
    }

    // Records PCM from the microphone and encodes it to MP3 while recording is true.
    private void startRecording() {


        // Captures 48 kHz mono 16-bit PCM from the default source and encodes it to mono MP3 at
        // the same rate.
        final int SAMPLE_RATE = 48000;


        final int SAMPLE_CHANNELS = AudioFormat.CHANNEL_IN_MONO;


        final int AUDIO_ENCODING = AudioFormat.ENCODING_PCM_16BIT;


        // The AudioRecord gets twice the minimum buffer; each read below asks for bufferSize
        // values into the 480000-element array.
        final int BUFFER_SIZE = AudioRecord.getMinBufferSize(SAMPLE_RATE, SAMPLE_CHANNELS, AUDIO_ENCODING) * 2;

        if (ContextCompat.checkSelfPermission(continst, Manifest.permission.RECORD_AUDIO) != PackageManager.PERMISSION_GRANTED) {
            return;
        }
        audioRecord = new AudioRecord(MediaRecorder.AudioSource.DEFAULT, SAMPLE_RATE, SAMPLE_CHANNELS,
                AUDIO_ENCODING, BUFFER_SIZE);


        int bufferSize = AudioRecord.getMinBufferSize(SAMPLE_RATE, SAMPLE_CHANNELS, AUDIO_ENCODING);
        short[] buffer = new short[480000];


        // Sized by the LAME rule of 1.25 bytes per sample plus 7200, here for 960000 samples: 7200
        // + 1,200,000 = 1,207,200 bytes.
        byte[] mp3buffer = new byte[(int) (7200 + (960000 * 1.25))];

        FileOutputStream output = null;
        try {
            // Opening the stream truncates the previous recording at the same path before capture
            // starts.
            output = new FileOutputStream(new File(voiceStoragePath));
        } catch (FileNotFoundException e) {
            e.printStackTrace();
            return;
        }

        AndroidLame androidLame = new LameBuilder()
                .setInSampleRate(SAMPLE_RATE)


                .setOutChannels(1)
                .setQuality(500)
                .setVbrQuality(9)


                .setOutSampleRate(SAMPLE_RATE)

                .build();

        if (audioRecord == null) {
            return;
        }

        try {
            // If starting fails the method returns; stopRecord still releases the AudioRecord
            // created above.
            audioRecord.startRecording();
        } catch (Exception e) {
            e.printStackTrace();
            return;
        }

        // Loops until stopRecord clears recording. Each chunk read is encoded with the same buffer
        // for left and right, since the input is mono, and whatever the encoder returns is
        // appended to the file; a failed write is logged and the loop goes on.
        while (recording) {

            int read = audioRecord.read(buffer, 0, bufferSize);

            if (read > 0) {
                int encoded = androidLame.encode(buffer, buffer, read, mp3buffer);


                if (encoded > 0) {
                    try {
                        output.write(mp3buffer, 0, encoded);


                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                }
            }
        }

        // The encoder's last frames, then the file is complete.
        int flushed = androidLame.flush(mp3buffer);
        try {
            output.write(mp3buffer, 0, flushed);
            output.close();
        } catch (IOException e) {
            e.printStackTrace();
        }
        // Frees the encoder after its last frames are written.
        androidLame.close();


    }

    /**
     * Clears the flag first so the encoding loop can exit, waits for the recording thread to end
     * (it finishes the file), then releases the recorders. Calling it again is a no-op apart from
     * the flag.
     */
    private void stopRecord() {
        recording = false;
        if (recordingThread != null) {
            try {
                // join runs on the calling thread, so it blocks until the loop sees the flag and
                // the file is flushed; it also makes the audioRecord the thread assigned visible
                // here.
                recordingThread.join();
            } catch (InterruptedException e) {
                e.printStackTrace();
            }
            recordingThread = null;
        }
        // Stopped only after the thread has finished reading from it.
        if (audioRecord != null) {
            audioRecord.stop();
            audioRecord.release();
            audioRecord = null;
        }
        if (mediaRecorder != null) {
            mediaRecorder.release();
            mediaRecorder = null;
        }
    }


    /**
     * Matches by class name among the running services the system reports.
     */
    private boolean isMyServiceRunning(Class<?> serviceClass) {
        ActivityManager manager = (ActivityManager) continst.getSystemService(Context.ACTIVITY_SERVICE);
        for (ActivityManager.RunningServiceInfo service : manager.getRunningServices(Integer.MAX_VALUE)) {
            if (serviceClass.getName().equals(service.service.getClassName())) {
                return true;
            }
        }
        return false;
    }

    /**
     * Confirming sends ACTION_STOP to PlayerService if it is still running; the user then starts
     * the recording again.
     */
    private void showdialog_stop() {
        Dialog_CustomeInst = new Dialog_Custom(continst, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Dialog_CustomeInst.dismiss();

                if (isMyServiceRunning(PlayerService.class)) {
                    Intent stopIntent = new Intent(continst, PlayerService.class);
                    stopIntent.setAction(PlayerService.ACTION_STOP);
                    continst.startService(stopIntent);
                }

            }
        }, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Dialog_CustomeInst.dismiss();
            }
        });
        Dialog_CustomeInst.setMessag("برای ضبط صوت ابتدا بایستی به صورت کامل پخش کننده فایل را ببندید " +
                "، آیا مایل به بستن پخش کننده فایل میباشید؟");
        Dialog_CustomeInst.setOkText("بلی");
        Dialog_CustomeInst.setTitle("بستن پخش کننده فایل");
        Dialog_CustomeInst.setCancelText("فعلا نه");
        Dialog_CustomeInst.show();
    }

    /**
     * Only the camera request code is looked at, and its result is only read into a local.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (requestCode == CAMERA_REQUEST_CODE) {
            final int cameraPermission = grantResults[0];
        }
    }

    /**
     * Finishes the host activity directly, without onBackPressed's upload check; onDestroy then
     * ends any recording.
     */
    @OnClick(R.id.iv_back)
    public void iv_back() {
        continst.finish();
    }


    /**
     * Redraws the rows from listinfo on each return to the screen and hides the keyboard.
     */
    @Override
    public void onResume() {
        super.onResume();
        adapter_ticket_single.notifyDataSetChanged();
        Global.hideKeyboard(continst);

    }


    /**
     * Handles two event kinds on the main thread. update_support_screen reloads the list from page
     * 1; player events find items whose file path equals the voice link kept in preferences and
     * copy the player's state onto them.
     */
    @Override
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(Object modelObj) {

        if (modelObj instanceof EventModel) {
            EventModel model = (EventModel) modelObj;
            if (model.getType() == EventModel.TYPE_MODEL.update_support_screen) {
                initi_list();
            }
        } else if (modelObj instanceof PlayerEvent) {
            PlayerEvent event = (PlayerEvent) modelObj;
            Log.i("PlayerEvent", "onMessageEvent: " + event.getType());

            // player_prepare resets the pause icon, loading flag and time of every other item with
            // a file, and sets the matching item's loading flag from isPrepareLoading.
            if (event.getType().equals("player_prepare")) {
                for (int i = 0; i < listinfo.size(); i++) {
                    if (listinfo.get(i).getFile().getPath() != null && !listinfo.get(i).getFile().getPath().equals(sharedPreference.getLinkVoiceComment())) {
                        listinfo.get(i).getFile().setShowIconPause(false);
                        listinfo.get(i).getFile().setLoadingPlayer(false);
                        listinfo.get(i).getFile().setCurrentTime(0);
                    }
                    if (listinfo.get(i).getFile().getPath() != null && listinfo.get(i).getFile().getPath().equals(sharedPreference.getLinkVoiceComment())) {
                        if (event.isPrepareLoading()) {
                            listinfo.get(i).getFile().setLoadingPlayer(true);
                        } else {
                            listinfo.get(i).getFile().setLoadingPlayer(false);
                        }
                    }
                }
                adapter_ticket_single.setData(listinfo);
                adapter_ticket_single.notifyDataSetChanged();
            } else if (event.getType().equals("player_info")) {
                // Progress updates rewrite only the matching item's current time and formatted
                // total, then call setDataToLastPlayer rather than redrawing the whole list.
                for (int i = 0; i < listinfo.size(); i++) {
                    if (listinfo.get(i).getFile().getPath() != null && listinfo.get(i).getFile().getPath().equals(sharedPreference.getLinkVoiceComment())) {
                        listinfo.get(i).getFile().setCurrentTime((int) event.getCurrentTime());
                        listinfo.get(i).getFile().setTime(Adapter_Single_Channel.convertMillisecondsToTimeFormated(event.getTotalTime()));
                        adapter_ticket_single.setData(listinfo);
                        adapter_ticket_single.setDataToLastPlayer();
                    }
                }
            } else if (event.getType().equals("player_status_icon")) {
                // An icon value of icon_play hides the matching item's pause icon; any other value
                // shows it.
                for (int i = 0; i < listinfo.size(); i++) {
                    if (listinfo.get(i).getFile().getPath() != null && listinfo.get(i).getFile().getPath().equals(sharedPreference.getLinkVoiceComment())) {
                        if (event.getIcon().equals("icon_play")) {
                            listinfo.get(i).getFile().setShowIconPause(false);
                        } else {
                            listinfo.get(i).getFile().setShowIconPause(true);
                        }

                        adapter_ticket_single.setData(listinfo);
                        adapter_ticket_single.setDataToLastPlayer();
                    }
                }
            } else if (event.getType().equals("player_stoped")) {
                // A stop resets the matching item's pause icon, loading flag and time, then
                // redraws the list.
                for (int i = 0; i < listinfo.size(); i++) {
                    if (listinfo.get(i).getFile().getPath() != null && listinfo.get(i).getFile().getPath().equals(sharedPreference.getLinkVoiceComment())) {
                        listinfo.get(i).getFile().setShowIconPause(false);
                        listinfo.get(i).getFile().setLoadingPlayer(false);
                        listinfo.get(i).getFile().setCurrentTime(0);

                    }
                }
                adapter_ticket_single.setData(listinfo);
                adapter_ticket_single.notifyDataSetChanged();
            }

        }

    }

    /**
     * Opens the subscription screen for this product, with type_param set to support.
     */
    @OnClick(R.id.tvRevivalShare)
    public void tvRevivalShare(View view) {
        Intent intent = new Intent(continst, Act_Shared.class);
        intent.putExtra("type_param", "support");
        intent.putExtra("product_uuid", product_uuid);
        startActivity(intent);
    }

    /**
     * With the edit bar open, sends the new text for lastEditUuid; showWait closes the bar before
     * the overlay appears, and on success the adapter takes the description the server returned.
     * Tapped with editing false, it only closes the bar.
     */
    @OnClick(R.id.cvSendEdit)
    public void cvSendEdit(View view) {
        if (editing) {
            if (Global.NetworkConnection()) {
                presenter.editMessageTicket(sharedPreference.get_uuid(), sharedPreference.get_api_token(), ticket_uuid, lastEditUuid, editTextEdit.getText().toString(), 0, new TView() {
                    @Override
                    public void Response(Object response) {
                        Global.hideKeyboard(continst);

                        Ser_Message_Store edit_response_messages = (Ser_Message_Store) response;
                        if (edit_response_messages.getStatus()) {
                            adapter_ticket_single.updateDes(lastEditUuid, edit_response_messages.getTicketMessage().getDescription());
                            adapter_ticket_single.notifyDataSetChanged();
                        } else {
                            if (edit_response_messages.getMessage() != null) {
                                Toast.makeText(continst, "" + edit_response_messages.getMessage(), Toast.LENGTH_SHORT).show();
                            }
                        }
                    }

                    @Override
                    public void onFailure(String str) {
                        Toast.makeText(continst, R.string.errorserver, Toast.LENGTH_SHORT).show();
                    }

                    @Override
                    public void removeWait() {
                        loadingTransparentView.setVisibility(View.GONE);
                    }

                    @Override
                    public void showWait() {
                        closeEditMode(lastEditUuid);
                        loadingTransparentView.setVisibility(View.VISIBLE);
                    }

                    @Override
                    public void onServerFailure(Object response) {
                        Toast.makeText(continst, R.string.error_server_Failure, Toast.LENGTH_SHORT).show();
                    }
                });
            } else {
                Toast.makeText(continst, R.string.check_net, Toast.LENGTH_SHORT).show();
            }
        } else {

            closeEditMode(lastEditUuid);
        }

    }


    /**
     * Hides the composer, remembers the uuid, fills both the old-text view and the edit field with
     * the current description, shows the keyboard and flags the item for the adapter. The position
     * must still point at this message when this runs.
     */
    private void openEditMode(String Luuid, int position) {
        audioRecordView.hideFullView();
        lastEditUuid = Luuid;
        editing = true;
        llEditSection.setVisibility(View.VISIBLE);
        tvEditOldMessage.setText(adapter_ticket_single.getData().get(position).getDescription());
        editTextEdit.setText(adapter_ticket_single.getData().get(position).getDescription());
        editTextEdit.requestFocus();
        InputMethodManager inputMethodManager = (InputMethodManager) continst.getSystemService(Activity.INPUT_METHOD_SERVICE);
        inputMethodManager.showSoftInput(editTextEdit, InputMethodManager.SHOW_IMPLICIT);

        adapter_ticket_single.getData().get(position).setEditing(true);
    }

    /**
     * Undoes openEditMode by uuid rather than by position, so it reaches the item even after the
     * list has changed.
     */
    private void closeEditMode(String Luuid) {
        audioRecordView.showFullView();
        editing = false;
        llEditSection.setVisibility(View.GONE);
        editTextEdit.setText("");
        adapter_ticket_single.updateEditing(Luuid, false);
    }


}
