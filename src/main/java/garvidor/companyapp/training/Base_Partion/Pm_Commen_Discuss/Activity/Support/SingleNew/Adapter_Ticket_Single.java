/*
 * Binds a list of ticket answers into chat-style rows, each showing optional text, a date, a seen
 * tint, delete and edit controls, and one attachment panel picked by the file type: video, voice
 * or image. onBindViewHolder sets the common parts and then calls setType, which for voice rows
 * looks for a local copy under the encoded file name and either offers a download or wires the
 * shared player through initPlayer. The adapter keeps the holder that last started or showed
 * playback in lastPlayerHolder, so setDataToLastPlayer can redraw only that row, and
 * onViewRecycled clears it. setData must run before the list is shown, because listinfo starts out
 * null, and setListener must run before any delete or edit tap. All confirmation dialogs share the
 * Dialog_CustomeInst field, which is replaced each time one is built.
 */
package garvidor.companyapp.training.Base_Partion.Pm_Commen_Discuss.Activity.Support.SingleNew;

import android.app.ActivityManager;
import android.content.Context;
import android.content.Intent;
import android.graphics.PorterDuff;
import android.text.Html;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import rm.com.audiowave.AudioWaveView;
import rm.com.audiowave.OnProgressListener;

import garvidor.companyapp.training.Base_Partion.Act_ShowPic_adpter;
import garvidor.companyapp.training.Base_Partion.Act_VideoPlayer;
import garvidor.companyapp.training.Base_Partion.Channel.Dialog.Dialog_Downloading;
import garvidor.companyapp.training.Base_Partion.Pm_Commen_Discuss.Dialog.Dialog_Play_Voice;
import garvidor.companyapp.training.Base_Partion.Pm_Commen_Discuss.Model.Obj_Answers;
import garvidor.companyapp.training.Base_Partion.Register_Login_Activation_Profile.Login.Act_Login;
import garvidor.companyapp.training.Component.ClsSharedPreference;
import garvidor.companyapp.training.Component.Dialog_Custom;
import garvidor.companyapp.training.Component.Global;
import garvidor.companyapp.training.Component.RichText;
import garvidor.companyapp.training.Data.DbAdapter;
import garvidor.companyapp.training.R;
import garvidor.companyapp.training.Service.PlayerService;

/**
 * Rows read listinfo directly, and setData stores the caller's list object itself, so the caller's
 * later changes appear on the next bind or notify.
 */
public class Adapter_Ticket_Single extends RecyclerView.Adapter<Adapter_Ticket_Single.ItemViewHolder> {
    private Context context;
    private OnclickListener listener;
    private List<Obj_Answers> listinfo;
    /**
     * Used to hand the current file's encoded name and link to the download and player screens,
     * which the adapter opens without passing these values as extras.
     */
    private ClsSharedPreference sharedPreference;
    /**
     * Opened and closed around each single deletion in confirmDeleteFile rather than held open.
     */
    private final DbAdapter dbAdapter;

    /**
     * Holds whichever dialog was built last; every dismiss handler below acts on this one field.
     */
    private Dialog_Custom Dialog_CustomeInst;
    /**
     * Set when a row shows the pause icon or starts playback, and cleared in onViewRecycled when
     * that holder is reused.
     */
    private ItemViewHolder lastPlayerHolder;
    // Fixed waveform shape drawn on the voice seek bar
    private final byte[] dataWave = {10, 50, 70,70, 70, 100, 50, 50, 50, 50, 100, 70, 100, 70, 10, 70, 10, 70, 50, 50, 100, 10, 70, 10, 70, 50, 70,70, 100, 10, 70, 10, 50, 50, 70, 50, 10, 50, 10, 50, 70, 70,  70, 100, 50, 50, 50, 50, 100, 70, 100, 70, 10, 70, 10, 70, 50, 50, 100, 10, 70, 10, 70, 50, 70 ,70, 100, 10, 70, 10, 50, 50, 70, 50, 10, 50};

    public Adapter_Ticket_Single(Context context) {
        this.context = context;
        sharedPreference = new ClsSharedPreference(context);
        dbAdapter = new DbAdapter(context);
    }

    /**
     * Hides llVoice unless the answer has a non-empty path and a local file exists under its
     * encoded name.
     */
    private void checkExistVoice(Obj_Answers objTicket, View llVoice, int position) {
        if (objTicket.getFile().getPath() != null && objTicket.getFile().getPath().length() > 0) {
            // The same lookup, by encoded name with -1, is used throughout this adapter to find a
            // downloaded copy.
            File file = Global.getProviderFindFile().getFileByType(Global.namefileEncrtput(objTicket.getFile().getPath()), -1);
            if (file == null || !file.exists()) {
                llVoice.setVisibility(View.GONE);
            } else {
                llVoice.setVisibility(View.VISIBLE);
            }
        } else {
            llVoice.setVisibility(View.GONE);
        }
    }

    /**
     * With a network connection, stores the encoded name and link in preferences and opens
     * Dialog_Downloading with the same values plus empty text and channel name; without one, it
     * shows the connection error toast and does nothing else.
     */
    private void doDownload(int position) {
        if (Global.NetworkConnection()) {
            sharedPreference.setLinkName(Global.namefileEncrtput(listinfo.get(position).getFile().getPath()));
            sharedPreference.setLinkFile(listinfo.get(position).getFile().getPath());
            Intent intent = new Intent(context, Dialog_Downloading.class);
            intent.putExtra("link", listinfo.get(position).getFile().getPath());
            intent.putExtra("name_file", Global.namefileEncrtput(listinfo.get(position).getFile().getPath()));
            intent.putExtra("text", "");
            intent.putExtra("channel_name", "");
            context.startActivity(intent);
        } else
            Toast.makeText(context, context.getResources().getString(R.string.errorconnection), Toast.LENGTH_SHORT).show();

    }

    // Converts "hh:mm:ss" to milliseconds; -1 if the text cannot be parsed
    public static int getMillisecondsTime(String second) {

        // Worked example: "01:02:03" gives 1*3600000 + 2*60000 + 3*1000 = 3723000 ms.
        String hour = "00", min, sec = "00";
        int result;
        try {
            // Input with fewer than three parts, such as "02:03", fails at separated[2]; input
            // that is null or not numeric also throws, and all of these are caught and give -1.
            String[] separated = second.split(":");
            hour = separated[0];
            min = separated[1];
            sec = separated[2];

            result = Integer.parseInt(hour) * 3600 * 1000 + Integer.parseInt(min) * 60 * 1000 + Integer.parseInt(sec) * 1000;

        } catch (Exception e) {
            return -1;
        }
        return result;
    }


    /**
     * Redraws one row's voice player from its answer's file state: waveform, play or pause icon,
     * time text, speed badge, seek listener and progress. The play click and icons are set only
     * when the local file exists, while the speed click, seek listener and progress are set in
     * every case.
     */
    private void initPlayer(Context context, ItemViewHolder viewHolder, Obj_Answers objTicket, ImageView ivPlay, TextView tvTime, TextView tvSpeed, AudioWaveView seekbar, View vLoadingPlayer) {
        File file = Global.getProviderFindFile().getFileByType(Global.namefileEncrtput(objTicket.getFile().getPath()), -1);
        tvSpeed.setVisibility(View.GONE);
        seekbar.setScaledData(dataWave);
        if (file != null && file.exists()) {
            ivPlay.setOnClickListener(v -> startVoicePlayback(objTicket, viewHolder, context, seekbar, v));
            // && binds tighter than ||, so the spinner replaces the play button when the player is
            // loading this file, or when the path is non-null and equals "offline".
            if (objTicket.getFile().isLoadingPlayer() || objTicket.getFile().getPath() != null && objTicket.getFile().getPath().equals("offline")) {
                vLoadingPlayer.setVisibility(View.VISIBLE);
                ivPlay.setVisibility(View.INVISIBLE);
            } else {
                vLoadingPlayer.setVisibility(View.GONE);
                ivPlay.setVisibility(View.VISIBLE);
            }
            // The pause flag marks the row that is playing; it becomes lastPlayerHolder so later
            // updates can target it, and its time shows the formatted elapsed time instead of the
            // total length.
            if (objTicket.getFile().isShowIconPause()) {
                lastPlayerHolder = viewHolder;
                ivPlay.setImageDrawable(context.getResources().getDrawable(R.drawable.ic_pause_white_new));
                tvTime.setText(Global.getTimeFileForamated(objTicket.getFile().getCurrentTime()) + "");
                tvSpeed.setVisibility(View.VISIBLE);
            } else {
                ivPlay.setImageDrawable(context.getResources().getDrawable(R.drawable.ic_play_circular_white_32dp));
                tvTime.setText(objTicket.getFile().getTime());
                tvSpeed.setVisibility(View.GONE);
            }
            // The badge shows the shared player's current speed and is tinted primary only when
            // that speed is not 1.
            tvSpeed.setText(Global.getPlayerProvider(context).getSpeed() + "x");
            if (Global.getPlayerProvider(context).getSpeed() != 1)
                tvSpeed.setBackground(context.getResources().getDrawable(R.drawable.bg_circle_primary));
            else
                tvSpeed.setBackground(context.getResources().getDrawable(R.drawable.bg_circle_gray2));

        }
        // Tapping only asks the player to change speed; the badge text changes when initPlayer
        // runs for this row again.
        tvSpeed.setOnClickListener(v -> {
            changePlaybackSpeed(context, v);
        });
        seekbar.setOnProgressListener(new OnProgressListener() {
            @Override
            public void onStartTracking(float v) {

            }

            @Override
            public void onStopTracking(float v) {

            }

            @Override
            public void onProgressChanged(float v, boolean fromUser) {
                // Only drags by the user seek the player; the setProgress call below also moves
                // the bar but is not from the user.
                if (fromUser) {
                    Global.getPlayerProvider(context).seekToPlayer(v, objTicket.getFile().getPath());
                }

            }
        });
        // Progress is elapsed over total as a percent: 30000 ms played of "00:01:00" (60000 ms)
        // gives 30000*100/60000 = 50.
        float per = 0;
        if (objTicket.getFile().getTime() != null)
            per = (objTicket.getFile().getCurrentTime() * 100) / getMillisecondsTime(objTicket.getFile().getTime());
        // Capped so an elapsed time past the stored length still draws a full bar.
        per = Math.min(per, 100);
        seekbar.setProgress(per);


    }


    /**
     * Scans the services reported by ActivityManager and matches on the class name.
     */
    private boolean isMyServiceRunning(Class<?> serviceClass) {
        ActivityManager manager = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        for (ActivityManager.RunningServiceInfo service : manager.getRunningServices(Integer.MAX_VALUE)) {
            if (serviceClass.getName().equals(service.service.getClassName())) {
                return true;
            }
        }
        return false;
    }

    /**
     * Stores the encoded name and voice link in preferences, makes this holder the one to refresh,
     * starts the shared player on the path and sets its message id to this answer's uuid. It then
     * sets a seek listener that behaves the same as the one set in initPlayer.
     */
    private void startVoicePlayback(Obj_Answers objTicket, ItemViewHolder viewHolder, Context context, AudioWaveView seekbar, View view) {
        sharedPreference.setLinkName(Global.namefileEncrtput(objTicket.getFile().getPath()));
        sharedPreference.setLinkVoiceComment(objTicket.getFile().getPath());
        lastPlayerHolder = viewHolder;
        Global.getPlayerProvider(context).startPlaying(objTicket.getFile().getPath());
        Global.getPlayerProvider(context).setMessageId(objTicket.getUuid());
        seekbar.setOnProgressListener(new OnProgressListener() {
            @Override
            public void onStartTracking(float v) {

            }

            @Override
            public void onStopTracking(float v) {

            }

            @Override
            public void onProgressChanged(float v, boolean fromUser) {
                if (fromUser) {
                    Global.getPlayerProvider(context).seekToPlayer(v, objTicket.getFile().getPath());
                }

            }
        });
    }


    /**
     * The tapped view is not used; the new speed appears when initPlayer runs again for the row.
     */
    private static void changePlaybackSpeed(Context context, View tvSpeed) {
        Global.getPlayerProvider(context).setSpeed();

    }

    /**
     * The actual delete is left to the listener, which gets the uuid and position; while the
     * answer is marked as being edited, a toast is shown instead.
     */
    private void deleteItemAt(final int position, View v) {
        if (listinfo.get(position).isEditing() == false)
            listener.deleteItem(listinfo.get(position).getUuid(), position);
        else
            Toast.makeText(context, "شما در حال ویرایش این پیام می باشید", Toast.LENGTH_SHORT).show();
    }

    /**
     * Clears the editing flag on every answer so no other row stays marked; this method does not
     * set the flag on the chosen answer before handing it to the listener.
     */
    private void editItemAt(final int position, View v) {
        for (int i = 0; i < listinfo.size(); i++) {
            listinfo.get(i).setEditing(false);
        }
        listener.editItem(listinfo.get(position).getUuid(), position);


    }

    /**
     * Copies the row's displayed text, after HTML rendering, to the clipboard.
     */
    private void copyContent(ItemViewHolder viewHolder, View tv_content) {
        Global.setClipboard(context, viewHolder.tv_content.getText().toString());
    }

    /**
     * The video is streamed: the player gets the base file URL joined with the path, and the type
     * "online".
     */
    private void openVideoPlayer(final int position, View v) {

        Intent intent = new Intent(context, Act_VideoPlayer.class);
        intent.putExtra("file_name", sharedPreference.get_file_url() + listinfo.get(position).getFile().getPath());
        intent.putExtra("type", "online");
        context.startActivity(intent);

    }

    /**
     * Always dismisses the dialog, but stops PlayerService and opens Dialog_Play_Voice only when
     * that service is running. The voice link is stored as the full URL, so the voice dialog reads
     * it from preferences.
     */
    private void stopPlayerAndOpenVoiceDialog(int position, View v) {
        Dialog_CustomeInst.dismiss();
        if (isMyServiceRunning(PlayerService.class)) {
            Intent stopIntent = new Intent(context, PlayerService.class);
            stopIntent.setAction(PlayerService.ACTION_STOP);
            context.startService(stopIntent);
            Intent intent = new Intent(context, Dialog_Play_Voice.class);
            sharedPreference.setLinkVoiceComment(sharedPreference.get_file_url() + listinfo.get(position).getFile().getPath());
            context.startActivity(intent);
        }

    }

    private void dismissDialog(View v) {
        Dialog_CustomeInst.dismiss();
    }

    /**
     * Steps run in order: close the dialog, have the player stop if it is on this path, delete the
     * local file, then remove the database record keyed by the link. The toast appears only when a
     * file was actually deleted, but the record is removed either way. The full refresh redraws
     * rows so the voice row shows its download button again.
     */
    private void confirmDeleteFile(String path, String linkFile, View v) {
        Dialog_CustomeInst.dismiss();
        Global.getPlayerProvider(context).checkStop(path);
        File file = Global.getProviderFindFile().getFileByType(Global.namefileEncrtput(path), -1);
        if (file != null && file.exists())
            if (file.delete())
                Toast.makeText(context, "فایل حذف شد", Toast.LENGTH_SHORT).show();

        dbAdapter.open();
        dbAdapter.DELETE_BYID_File(linkFile);
        dbAdapter.close();
        notifyDataSetChanged();


    }

    private void dismissDeleteDialog(View v) {
        Dialog_CustomeInst.dismiss();
    }

    private void showdialog_delete(int position, String linkFile) {
        // The path is read when the dialog is built, so the confirm lambda keeps it even if the
        // list changes before the tap.
        String path = listinfo.get(position).getFile().getPath();
        Dialog_CustomeInst = new Dialog_Custom(context, v -> confirmDeleteFile(path, linkFile, v), v -> dismissDeleteDialog(v));
        Dialog_CustomeInst.setTitle("حذف فایل");
        Dialog_CustomeInst.setMessag("آیا مایل به حذف فایل هستید؟");
        Dialog_CustomeInst.setOkText("بلی ");
        Dialog_CustomeInst.setCancelText("بیخیال");
        Dialog_CustomeInst.show();

    }

    /**
     * Builds the confirmation for closing the file player; confirming leads to
     * stopPlayerAndOpenVoiceDialog for this position.
     */
    private void showdialog(int position) {
        Dialog_CustomeInst = new Dialog_Custom(context, v -> stopPlayerAndOpenVoiceDialog(position, v), v -> dismissDialog(v));
        Dialog_CustomeInst.setMessag("برای پخش صوت ابتدا بایستی به صورت کامل پخش کننده فایل را ببندید ، آیا مایل به بستن پخش کننده فایل میباشید؟");
        Dialog_CustomeInst.setOkText("بلی");
        Dialog_CustomeInst.setTitle("بستن پخش کننده فایل");
        Dialog_CustomeInst.setCancelText("فعلا نه");
        Dialog_CustomeInst.show();
    }

    private void openLoginFromDialog(View v) {
        Dialog_CustomeInst.dismiss();
        Intent intent = new Intent(context, Act_Login.class);
        context.startActivity(intent);
    }

    private void dismissLoginDialog(View v) {
        Dialog_CustomeInst.dismiss();
    }

    /**
     * Builds the sign-in prompt; confirming opens Act_Login.
     */
    private void showdialogin() {
        Dialog_CustomeInst = new Dialog_Custom(context, v -> openLoginFromDialog(v), v -> dismissLoginDialog(v));
        Dialog_CustomeInst.setTitle("حساب کاربری");
        Dialog_CustomeInst.setMessag("برای استفاده ابتدا وارد حساب کاربری شوید");
        Dialog_CustomeInst.setOkText("بلی ادامه می دهم");
        Dialog_CustomeInst.setCancelText("بیخیال");
        Dialog_CustomeInst.show();
    }

    /**
     * Empties the held list, which is also the caller's list, and does not notify the view.
     */
    public void clear() {
        listinfo.clear();
    }

    /**
     * Returns the held list itself, not a copy.
     */
    public List<Obj_Answers> getData() {
        return listinfo;
    }

    @Override
    public int getItemCount() {
        return listinfo.size();
    }

    @Override
    public void onBindViewHolder(final ItemViewHolder holder, final int position) {
        // Colors are reset on each bind because a recycled holder may still have the secondary
        // date color set below for an unseen message.
        holder.tv_content.setTextColor(context.getResources().getColor(R.color.text_primary));
        holder.tvSize.setTextColor(context.getResources().getColor(R.color.text_primary));
        holder.tvTimeVoice.setTextColor(context.getResources().getColor(R.color.text_primary));
        holder.tvDate.setTextColor(context.getResources().getColor(R.color.text_primary));

        ViewGroup.MarginLayoutParams layoutParams = (ViewGroup.MarginLayoutParams) holder.ll_root.getLayoutParams();
        // Rows of type "user" get the wider start margin, the sender background and the button
        // bar; all other rows get the reverse margins and the other background, with no buttons.
        if (listinfo.get(position).getType().equals("user")) {
            layoutParams.setMargins((int) context.getResources().getDimension(R.dimen._30mdp), 0, (int) context.getResources().getDimension(R.dimen._10mdp), 0);
            holder.cl_item.setBackground(context.getResources().getDrawable(R.drawable.bg_item_chat_me));
            holder.ivSeen.setVisibility(View.GONE);
            holder.llButton.setVisibility(View.VISIBLE);
        } else {
            layoutParams.setMargins((int) context.getResources().getDimension(R.dimen._10mdp), 0, (int) context.getResources().getDimension(R.dimen._50mdp), 0);
            holder.cl_item.setBackground(context.getResources().getDrawable(R.drawable.bg_item_chat_owner));
            holder.ivSeen.setVisibility(View.GONE);
            holder.llButton.setVisibility(View.GONE);
        }
        holder.ll_root.setLayoutParams(layoutParams);
        // These listeners capture the position given at bind time and use it to index listinfo
        // when tapped.
        holder.ivDelete.setOnClickListener(v -> deleteItemAt(position, v));
        holder.ivEdit.setOnClickListener(v -> editItemAt(position, v));

        if (listinfo.get(position).getDescription() != null) {
            // Newlines become <br> because HTML rendering collapses raw line breaks into spaces.
            String PageTxtToHtml = listinfo.get(position).getDescription().replace("\n", "<br>");
            holder.tv_content.setText(Html.fromHtml(PageTxtToHtml));
            holder.tv_content.setVisibility(View.VISIBLE);
        } else {
            // An answer without text gets empty text and a hidden view, so a recycled holder keeps
            // no earlier message.
            holder.tv_content.setRichText("", context);
            holder.tv_content.setVisibility(View.GONE);
        }
        holder.tv_content.setOnClickListener(v -> copyContent(holder, v));
        holder.tvDate.setText(listinfo.get(position).getCreatedAtJalali());

        // Deletable rows show either the delete icon or, while a delete is running, a spinner in
        // its place; other rows hide both.
        if (listinfo.get(position).getCanDelete()) {
            holder.ivDelete.setVisibility(View.VISIBLE);
            if (listinfo.get(position).isDeleteing()) {
                holder.vLoadingDelete.setVisibility(View.VISIBLE);
                holder.ivDelete.setVisibility(View.INVISIBLE);
            } else {
                holder.vLoadingDelete.setVisibility(View.GONE);
                holder.ivDelete.setVisibility(View.VISIBLE);

            }
        } else {
            holder.ivDelete.setVisibility(View.GONE);
            holder.vLoadingDelete.setVisibility(View.GONE);

        }
        // Seen has three states: true tints green and hides edit, false tints gray, grays the date
        // and allows edit, and null hides both edit and the tick.
        if (listinfo.get(position).getIs_seen() != null) {
            if (listinfo.get(position).getIs_seen()) {
                holder.ivSeen.setColorFilter(context.getResources().getColor(R.color.green_message), PorterDuff.Mode.SRC_IN);
                holder.ivEdit.setVisibility(View.GONE);
            } else {
                holder.ivSeen.setColorFilter(context.getResources().getColor(R.color.text_secondery), PorterDuff.Mode.SRC_IN);
                holder.tvDate.setTextColor(context.getResources().getColor(R.color.text_secondery));
                holder.ivEdit.setVisibility(View.VISIBLE);
            }
        } else {
            holder.ivEdit.setVisibility(View.GONE);
            holder.ivSeen.setVisibility(View.GONE);

        }
        // Runs last because video and image rows override the margins set above.
        setType(position, holder);
    }

    /**
     * A holder that goes back to the pool no longer shows the row that last played.
     */
    @Override
    public void onViewRecycled(ItemViewHolder holder) {
        if (holder == lastPlayerHolder) lastPlayerHolder = null;
    }

    @Override
    public ItemViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // The listener is passed at creation, so holders built before setListener keep null in
        // their own field; the adapter's callbacks use its own field instead.
        View itemView = LayoutInflater.from(context).inflate(R.layout.item_ticket_single, parent, false);
        return new ItemViewHolder(itemView, listener);
    }

    public void setData(List<Obj_Answers> data) {
        this.listinfo = data;
    }

    /**
     * Re-binds only the row that last played, looked up by its current layout position, so it
     * stays in step with the player without a full refresh. With no such row yet, or once its
     * holder has left the list, the whole list is refreshed.
     */
    public void setDataToLastPlayer() {
        if (lastPlayerHolder != null) {
            initPlayer(context, lastPlayerHolder, listinfo.get(lastPlayerHolder.getLayoutPosition()), lastPlayerHolder.ivPlay, lastPlayerHolder.tvTimeVoice, lastPlayerHolder.tvSpeed, lastPlayerHolder.seekbar, lastPlayerHolder.vLoadingPlayer);
            Log.i("TAGTAGTAG", "setDataToLastPlayer: " + listinfo.get(lastPlayerHolder.getLayoutPosition()).getFile().getCurrentTime());
        } else {
            notifyDataSetChanged();
        }
    }


    public void setListener(OnclickListener listener) {
        this.listener = listener;
    }

    /**
     * Sets the text of the message with the uuid, as the server stored its edit.
     */
    public void updateDes(String uuid, String description) {
        for (Obj_Answers answer : listinfo) {
            if (answer.getUuid().equals(uuid)) answer.setDescription(description);
        }
    }

    /**
     * Marks the message with the uuid as being edited or not.
     */
    public void updateEditing(String uuid, boolean editing) {
        for (Obj_Answers answer : listinfo) {
            if (answer.getUuid().equals(uuid)) answer.setEditing(editing);
        }
    }

    /**
     * Hides all three panels first so a recycled holder shows no panel from another row; type 1
     * shows video, 2 voice, and 0 an image when a path exists, and any other type shows none.
     */
    public void setType(int position, ItemViewHolder viewHolder) {
        viewHolder.containerImg.setVisibility(View.GONE);
        viewHolder.containerVoice.setVisibility(View.GONE);
        viewHolder.containerVideo.setVisibility(View.GONE);
        if (listinfo.get(position).getFile().getType() == 1) {
            viewHolder.containerVideo.setVisibility(View.VISIBLE);
            // Media rows use a wider margin, 55 instead of 10 or 30, on the side opposite the
            // sender, replacing the margins from onBindViewHolder.
            ViewGroup.MarginLayoutParams layoutParams = (ViewGroup.MarginLayoutParams) viewHolder.ll_root.getLayoutParams();

            int contentWidthChatSender = 0;
            float contentWidthChatReceiver = 0f;
            if (listinfo.get(position).getType().equals("user")) {
                contentWidthChatSender = (int) context.getResources().getDimension(R.dimen._55mdp);
                contentWidthChatReceiver = context.getResources().getDimension(R.dimen._10mdp);
            } else {
                contentWidthChatSender = (int) context.getResources().getDimension(R.dimen._10mdp);
                contentWidthChatReceiver = context.getResources().getDimension(R.dimen._55mdp);
            }
            layoutParams.setMargins(contentWidthChatSender, 0, (int) contentWidthChatReceiver, 0);
            viewHolder.ll_root.setLayoutParams(layoutParams);

            // Like the other click handlers, this uses the bind-time position when it opens the
            // player.
            viewHolder.ivVideo.setOnClickListener(v -> openVideoPlayer(position, v));

        } else if (listinfo.get(position).getFile().getType() == 2) {
            viewHolder.containerVoice.setVisibility(View.VISIBLE);

            String pathSave = Global.namefileEncrtput(listinfo.get(position).getFile().getPath());
            File file = Global.getProviderFindFile().getFileByType(pathSave, -1);
            // A file counts as downloaded only if its length equals the size from the answer, so a
            // partial download still shows the download button; the size is parsed with
            // Integer.valueOf, which throws if it is not a number.
            if (file != null && file.exists() && file.length() == Integer.valueOf(listinfo.get(position).getFile().getSize())) {
                viewHolder.ivDownload.setVisibility(View.GONE);
                viewHolder.ivPlay.setVisibility(View.VISIBLE);
            } else {
                viewHolder.ivDownload.setVisibility(View.VISIBLE);
                viewHolder.ivPlay.setVisibility(View.GONE);
            }
            // The delete confirmation is offered only while a local copy exists; otherwise the tap
            // does nothing.
            viewHolder.rlDelete.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    String pathSave = Global.namefileEncrtput(listinfo.get(position).getFile().getPath());
                    File file = Global.getProviderFindFile().getFileByType(pathSave, -1);
                    if (file != null && file.exists()) {
                        showdialog_delete(position, listinfo.get(position).getFile().getPath());
                    }
                }
            });
            // The size is followed by "/" because the duration is shown next to it.
            viewHolder.tvSize.setText(Global.humanReadableByteCount(Integer.valueOf(listinfo.get(position).getFile().getSize()), false) + "/");
            viewHolder.tvTimeVoice.setText("" + listinfo.get(position).getFile().getTime());
            // A tap downloads when the download icon is showing; playback is started only by the
            // play button.
            viewHolder.containerVoice.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (viewHolder.ivDownload.getVisibility() == View.VISIBLE) {
                        doDownload(position);
                    } else if (viewHolder.ivPlay.getVisibility() == View.VISIBLE) {

                    }
                }
            });

            // Hides the voice bar when there is no local file, leaving only the download controls.
            checkExistVoice(listinfo.get(position), viewHolder.llVoice, position);

            initPlayer(context, viewHolder, listinfo.get(position), viewHolder.ivPlay, viewHolder.tvTimeVoice, viewHolder.tvSpeed, viewHolder.seekbar, viewHolder.vLoadingPlayer);
        } else if (listinfo.get(position).getFile().getType() == 0) {
            if (listinfo.get(position).getFile().getPath() != null) {
                viewHolder.containerImg.setVisibility(View.VISIBLE);
                ViewGroup.MarginLayoutParams layoutParams = (ViewGroup.MarginLayoutParams) viewHolder.ll_root.getLayoutParams();

                int contentWidthChatSender = 0;
                float contentWidthChatReceiver = 0f;
                if (listinfo.get(position).getType().equals("user")) {
                    contentWidthChatSender = (int) context.getResources().getDimension(R.dimen._55mdp);
                    contentWidthChatReceiver = context.getResources().getDimension(R.dimen._10mdp);
                } else {
                    contentWidthChatSender = (int) context.getResources().getDimension(R.dimen._10mdp);
                    contentWidthChatReceiver = context.getResources().getDimension(R.dimen._55mdp);
                }
                layoutParams.setMargins(contentWidthChatSender, 0, (int) contentWidthChatReceiver, 0);
                viewHolder.ll_root.setLayoutParams(layoutParams);


                // The image is loaded from the base file URL joined with the path, with a
                // placeholder, rounded corners and every kind of disk caching.
                Glide.with(context)
                        .load(sharedPreference.get_file_url() + listinfo.get(position).getFile().getPath())
                        .placeholder(R.drawable.ic_placholder)
                        .dontAnimate()
                        .apply(RequestOptions.bitmapTransform(new RoundedCorners((int) context.getResources().getDimension(R.dimen._12mdp))))
                        .diskCacheStrategy(DiskCacheStrategy.ALL)
                        .into(viewHolder.ivImg);
                viewHolder.containerImg.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        ArrayList<String> url = new ArrayList<>();
                        url.add(sharedPreference.get_file_url() + listinfo.get(position).getFile().getPath());
                        Intent intent = new Intent(context, Act_ShowPic_adpter.class);
                        // The viewer gets a one-item list, opened on its picture.
                        intent.putExtra("img_count", 1);
                        intent.putExtra("img_position", 0);
                        intent.putStringArrayListExtra("img_url", url);
                        context.startActivity(intent);

                    }

                });


            }
        }
    }

    /**
     * Implemented by the hosting screen, which performs the delete or edit for the given uuid and
     * position.
     */
    public interface OnclickListener {
        void deleteItem(String uuid, int position);

        void editItem(String uuid, int position);
    }

    //ViewHolder
    public class ItemViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.containerImg)
        public View containerImg;
        @BindView(R.id.containerVoice)
        public View containerVoice;
        @BindView(R.id.containerVideo)
        public View containerVideo;
        @BindView(R.id.ivImg)
        public ImageView ivImg;
        @BindView(R.id.tvSize)
        public TextView tvSize;
        @BindView(R.id.ivVideo)
        public View ivVideo;
        @BindView(R.id.llButton)
        public View llButton;
        @BindView(R.id.ivPlayVoice)
        public ImageView ivPlayVoice;
        @BindView(R.id.ivDownload)
        public ImageView ivDownload;
        @BindView(R.id.rlDelete)
        public View rlDelete;
        @BindView(R.id.llVoice)
        public View llVoice;
        @BindView(R.id.tv_content)
        public RichText tv_content;
        @BindView(R.id.tvSpeed)
        public TextView tvSpeed;
        @BindView(R.id.tvTime_File)
        public TextView tvTimeVoice;
        @BindView(R.id.waveSeekbar)
        public AudioWaveView seekbar;
        @BindView(R.id.ivPlay)
        public ImageView ivPlay;
        @BindView(R.id.cl_item)
        public LinearLayout cl_item;
        @BindView(R.id.tvDate)
        public TextView tvDate;
        @BindView(R.id.ivEdit)
        public View ivEdit;
        @BindView(R.id.ivDelete)
        public View ivDelete;
        @BindView(R.id.vLoadingPlayer)
        public View vLoadingPlayer;
        @BindView(R.id.vLoadingDelete)
        public View vLoadingDelete;
        @BindView(R.id.ivSeen)
        public ImageView ivSeen;
        @BindView(R.id.ll_root)
        public View ll_root;


        /**
         * Holds the listener passed at creation; the adapter's own click handlers do not read this
         * field.
         */
        public OnclickListener listener;

        public ItemViewHolder(View itemView, OnclickListener listener) {
            super(itemView);
            ButterKnife.bind(this, itemView);

            this.listener = listener;
        }
    }


}
