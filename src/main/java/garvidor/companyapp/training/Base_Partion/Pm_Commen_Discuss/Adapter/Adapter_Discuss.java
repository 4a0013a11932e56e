/*
 * Shows a list of discussion messages in a RecyclerView. Each row carries the author's avatar and
 * name, the text, the date, like and dislike counts, an optional picture, video or voice
 * attachment, and, when enabled, a status label. onCreateViewHolder inflates item_discuss into an
 * ItemViewHolder whose fields Butter Knife fills. onBindViewHolder then fills those views from
 * listinfo at the bound position, calling setsize for the avatar and setType for the attachment
 * area. Like, dislike and delete taps go to the OnclickListener given through setListener, while
 * other taps open activities or dialogs asking the user to log in or to stop a running player. The
 * message list is shared with the caller, and the adapter writes a colour index into each message
 * it binds.
 */
package garvidor.companyapp.training.Base_Partion.Pm_Commen_Discuss.Adapter;

import android.app.ActivityManager;
import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.wang.avi.AVLoadingIndicatorView;

import java.util.ArrayList;
import java.util.List;

import garvidor.companyapp.training.Base_Partion.Act_ShowPic_adpter;
import garvidor.companyapp.training.Base_Partion.Act_VideoPlayer;
import garvidor.companyapp.training.Base_Partion.Pm_Commen_Discuss.Activity.DiscussSingle.Act_DiscussSingle;
import garvidor.companyapp.training.Base_Partion.Pm_Commen_Discuss.Dialog.Dialog_Play_Voice;
import garvidor.companyapp.training.Base_Partion.Pm_Commen_Discuss.Model.Obj_Message;
import garvidor.companyapp.training.Base_Partion.Register_Login_Activation_Profile.Login.Act_Login;
import garvidor.companyapp.training.Component.ClsSharedPreference;
import garvidor.companyapp.training.Component.Dialog_Custom;
import garvidor.companyapp.training.Component.Global;
import garvidor.companyapp.training.R;
import garvidor.companyapp.training.Service.PlayerService;

public class Adapter_Discuss extends RecyclerView.Adapter<Adapter_Discuss.ItemViewHolder> {
    /**
     * The dialog most recently built by showdialog or showdialogin. Its button callbacks read this
     * field to dismiss it, and each new dialog replaces it.
     */
    private Dialog_Custom Dialog_CustomeInst;
    private Context context;
    private int typevalue;
    /**
     * onBindViewHolder hides tv_status for any value other than 1.
     */
    private int status;//0 disable partton 1 enable parton
    /**
     * The caller's list is held by reference, not copied, so clear and the colour writes in
     * onBindViewHolder change the caller's list as well.
     */
    private List<Obj_Message> listinfo;
    private ClsSharedPreference sharedPreference;
    private OnclickListener listener;

    /**
     * No listener is set here. setListener must run before a like, dislike or delete tap reaches
     * the listener.
     */
    public Adapter_Discuss(Context context, List<Obj_Message> listinfo, int status, int typevalue) {
        this.context = context;
        this.status = status;
        this.listinfo = listinfo;
        this.typevalue = typevalue;
        sharedPreference = new ClsSharedPreference(context);


    }

    /**
     * This empties the shared list itself and sends no change notification, so the caller must
     * notify the adapter before rows update.
     */
    public void clear() {
        listinfo.clear();
    }

    public List<Obj_Message> getData() {
        return listinfo;
    }

    @Override
    public int getItemCount() {
        return listinfo.size();
    }

    @Override
    public void onBindViewHolder(final ItemViewHolder holder, final int position) {
        setsize(holder);
        // Colours cycle by position: 0 blue, 1 green, 2 red, 3 blue again. Position 7 gives 7 % 3
        // = 1, so it is green with index 1. The index is stored on the message so detail screens
        // opened from this row receive it as img_color.
        if (position % 3 == 0) {
            listinfo.get(position).setColor(0);
            holder.v_color.setBackgroundResource(R.drawable.shape_right_blue);
        } else if (position % 3 == 1) {
            holder.v_color.setBackgroundResource(R.drawable.shape_right_green);
            listinfo.get(position).setColor(1);
        } else if (position % 3 == 2) {
            holder.v_color.setBackgroundResource(R.drawable.shape_right_red);
            listinfo.get(position).setColor(2);
        }

        // A vote_status of -1 highlights dislike in red and 1 highlights like in green, while any
        // other value greys both. Every branch sets both buttons because a recycled row may still
        // show the previous message's highlight.
        if (listinfo.get(position).getVote_status() == -1) {
            holder.tv_dislike.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_dislike_red_18dp, 0, 0, 0);
            holder.tv_dislike.setTextColor(context.getResources().getColor(R.color.red_fd5759));

            holder.tv_like.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_like_white, 0, 0, 0);
            holder.tv_like.setTextColor(context.getResources().getColor(R.color.gray_d6d6d6));
        } else if (listinfo.get(position).getVote_status() == 1) {
            holder.tv_like.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_like_green, 0, 0, 0);
            holder.tv_like.setTextColor(context.getResources().getColor(R.color.green_049901));

            holder.tv_dislike.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_dislike, 0, 0, 0);
            holder.tv_dislike.setTextColor(context.getResources().getColor(R.color.gray_d6d6d6));
        } else {
            holder.tv_like.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_like_white, 0, 0, 0);
            holder.tv_like.setTextColor(context.getResources().getColor(R.color.gray_d6d6d6));

            holder.tv_dislike.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_dislike, 0, 0, 0);
            holder.tv_dislike.setTextColor(context.getResources().getColor(R.color.gray_d6d6d6));
        }

        // Appending "" turns the int count into text. Passing the bare int to setText would be
        // read as a string resource id.
        holder.tv_dislike.setText(listinfo.get(position).getDisLikes_count() + "");
        holder.tv_like.setText(listinfo.get(position).getLikes_count() + "");

        // Only statuses 0 to 5 set a label; other values keep the previous text. Cases 0 and 1 take
        // the label's own colour back, as a recycled view may carry another status's.
        if (status == 1) {
            holder.rl_status.setVisibility(View.VISIBLE);
            switch (listinfo.get(position).getStatus()) {
                case 0:
                    holder.tv_status.setText(R.string.unread);
                    holder.tv_status.setTextColor(context.getResources().getColor(R.color.white));
                    break;
                case 1:
                    holder.tv_status.setText(R.string.read);
                    holder.tv_status.setTextColor(context.getResources().getColor(R.color.white));
                    break;
                case 2:
                    holder.tv_status.setText(R.string.acceptt);
                    holder.tv_status.setTextColor(context.getResources().getColor(R.color.green_4CAF50));
                    break;
                case 3:
                    holder.tv_status.setText(R.string.await);
                    holder.tv_status.setTextColor(context.getResources().getColor(R.color.yellow_ffcd00));
                    break;
                case 4:
                    holder.tv_status.setText(R.string.reject);
                    holder.tv_status.setTextColor(context.getResources().getColor(R.color.red_d84126));
                    break;
                case 5:
                    holder.tv_status.setText(R.string.unconnected);
                    holder.tv_status.setTextColor(context.getResources().getColor(R.color.blue_2f80ed));
                    break;
            }
        } else {
            holder.tv_status.setVisibility(View.GONE);
        }

        // While a delete is in progress the spinner replaces the delete icon. Whether the delete
        // area shows at all depends only on status 3, the value the status switch labels with
        // R.string.await.
        if (listinfo.get(position).isDeleteing()) {
            holder.iv_delete.setVisibility(View.GONE);
            holder.pb_delete.setVisibility(View.VISIBLE);
        } else {
            holder.pb_delete.setVisibility(View.GONE);
            holder.iv_delete.setVisibility(View.VISIBLE);
        }
        if (listinfo.get(position).getStatus() == 3) {
            holder.rl_delete.setVisibility(View.VISIBLE);
        } else {
            holder.rl_delete.setVisibility(View.GONE);
        }
        // The handler captures the position at bind time and passes the listener the message
        // object at that index, not the index.
        holder.iv_delete.setOnClickListener(view -> {
            listener.OnclickDelete(listinfo.get(position));
        });

        // The avatar URL is the file-URL prefix from shared preferences followed by the user's
        // avatar path. It is cropped to a circle, shown with a placeholder until loaded, and
        // cached on disk.
        Glide.with(context)
                .load(sharedPreference.get_file_url() + listinfo.get(position).getUser().getAvatar())
                .diskCacheStrategy(DiskCacheStrategy.ALL)
                .circleCrop()
                .placeholder(R.drawable.ic_user_placeholder)
                .dontAnimate()
                .into(holder.iv_user);
        holder.tv_content.setText(listinfo.get(position).getDescription());
        holder.tv_name.setText(listinfo.get(position).getUser().getName() + " " + listinfo.get(position).getUser().getFamily());
        holder.tv_date.setText(listinfo.get(position).getCreated_at());

        // Runs after the common fields because it only shows, hides and fills the attachment
        // views.
        setType(position, holder);


        // A logged-out user gets the login dialog. Tapping like on one's own message (author uuid
        // equal to the stored uuid) opens the detail screen instead. Any other message goes to the
        // listener with the list, both counters and the like spinner so it can update them.
        holder.tv_like.setOnClickListener(view -> {
            if (sharedPreference.isLoggedIn()) {

                if (!listinfo.get(position).getUser().getUuid().equals(sharedPreference.get_uuid())) {
                    listener.OnclickLike(position, listinfo, holder.tv_like, holder.tv_dislike, holder.progress_like);
                } else {
                    Intent intent = new Intent(context, Act_DiscussSingle.class);
                    intent.putExtra("message_uuid", listinfo.get(position).getUuid());
                    intent.putExtra("img_color", listinfo.get(position).getColor());
                    context.startActivity(intent);
                }

            } else {
                showdialogin();
            }
        });


        // Same rules as the like tap, but it calls Onclickdislike and passes the dislike spinner.
        holder.tv_dislike.setOnClickListener(view -> {
            if (sharedPreference.isLoggedIn()) {
                if (!listinfo.get(position).getUser().getUuid().equals(sharedPreference.get_uuid())) {
                    listener.Onclickdislike(position, listinfo, holder.tv_like, holder.tv_dislike, holder.progress_dislike);
                } else {
                    Intent intent = new Intent(context, Act_DiscussSingle.class);
                    intent.putExtra("message_uuid", listinfo.get(position).getUuid());
                    intent.putExtra("img_color", listinfo.get(position).getColor());
                    context.startActivity(intent);
                }

            } else {
                showdialogin();
            }

        });

        // A tap anywhere on the row opens the detail screen with the message uuid and its colour
        // index.
        holder.cl_item.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(context, Act_DiscussSingle.class);
                intent.putExtra("message_uuid", listinfo.get(position).getUuid());
                intent.putExtra("img_color", listinfo.get(position).getColor());

                context.startActivity(intent);
            }
        });
    }


    @Override
    public ItemViewHolder onCreateViewHolder(ViewGroup parent, int i) {
        // attachToRoot is false because RecyclerView adds the row itself; the parent is passed
        // only to build layout params.
        View v = LayoutInflater.from(context).inflate(R.layout.item_discuss, parent, false);
        // The holder keeps the listener current at creation. The click handlers in
        // onBindViewHolder read the adapter's field instead.
        return new ItemViewHolder(v, listener);
    }

    /**
     * Replaces the list reference without notifying the adapter.
     */
    public void setData(List<Obj_Message> listinfo) {
        this.listinfo = listinfo;
    }

    public void setListener(OnclickListener listener) {
        this.listener = listener;
    }

    /**
     * The attachment layout is chosen from the file type: 0 with a non-null path is a picture, 1
     * is a video and 2 is a voice clip. Any other case hides the whole area, including type 0 with
     * a null path. Each message must have a non-null file object. Each branch sets both
     * containers' visibility because rows are recycled.
     */
    public void setType(final int position, ItemViewHolder holder) {
        if (listinfo.get(position).getFile().getType() == 0 && listinfo.get(position).getFile().getPath() != null) {
            holder.cl_Play_video.setVisibility(View.VISIBLE);
            holder.tv_play_video.setText("نمایش فایل");

            holder.cl_Play_voice.setVisibility(View.GONE);
            holder.ll_time.setVisibility(View.VISIBLE);
            holder.tv_title_file.setText(R.string.video_file);
            holder.iv_video.setVisibility(View.VISIBLE);
            holder.iv_video.setImageDrawable(context.getResources().getDrawable(R.drawable.ic_baseline_image_24));
            holder.tv_time_file.setVisibility(View.GONE);

            // Opens the image viewer with a one-item list: count 1, start index 0, and the full
            // URL built from the file-URL prefix.
            holder.tv_play_video.setOnClickListener(view -> {
                Intent intent = new Intent(context, Act_ShowPic_adpter.class);
                intent.putExtra("img_count", 1);
                intent.putExtra("img_position", 0);

                ArrayList<String> dataList = new ArrayList<String>();
                dataList.add(sharedPreference.get_file_url() + listinfo.get(position).getFile().getPath());

                intent.putStringArrayListExtra("img_url", dataList);
                context.startActivity(intent);
            });

        } else if (listinfo.get(position).getFile().getType() == 1) {
            holder.cl_Play_video.setVisibility(View.VISIBLE);
            holder.tv_play_video.setText(R.string.play_video);
            holder.cl_Play_voice.setVisibility(View.GONE);
            holder.ll_time.setVisibility(View.VISIBLE);
            holder.tv_title_file.setText(R.string.videoo_file);
            holder.iv_video.setVisibility(View.VISIBLE);
            holder.iv_video.setImageResource(R.drawable.ic_video_camera_outline_18dp);
            holder.tv_time_file.setVisibility(View.VISIBLE);
            holder.tv_time_file.setText("مدت:" + listinfo.get(position).getFile().getTime());
            // The video player gets the full remote URL and the type "online".
            holder.tv_play_video.setOnClickListener(view -> {
                Intent in = new Intent(context, Act_VideoPlayer.class);
                in.putExtra("file_name", sharedPreference.get_file_url()  + listinfo.get(position).getFile().getPath());
                in.putExtra("type", "online");
                context.startActivity(in);
            });

        } else if (listinfo.get(position).getFile().getType() == 2) {
            holder.cl_Play_voice.setVisibility(View.VISIBLE);
            holder.cl_Play_video.setVisibility(View.GONE);
            holder.iv_video.setVisibility(View.VISIBLE);
            holder.iv_video.setImageResource(R.drawable.ic_mic_red_24dp);
            holder.ll_time.setVisibility(View.VISIBLE);
            holder.tv_title_file.setText(R.string.voice_file);
            holder.tv_time_file.setVisibility(View.VISIBLE);
            holder.tv_time_file.setText("مدت:" + listinfo.get(position).getFile().getTime());

            // When PlayerService is not running, the full URL is stored in shared preferences
            // rather than in the intent, then the voice dialog opens. Otherwise the user is first
            // asked to stop the running player.
            holder.tv_Play_voice.setOnClickListener(view -> {
                if (!isMyServiceRunning(PlayerService.class)) {
                    Intent intent = new Intent(context, Dialog_Play_Voice.class);
                    sharedPreference.setLinkVoiceComment(sharedPreference.get_file_url()  + listinfo.get(position).getFile().getPath());
                    context.startActivity(intent);
                } else {
                    showdialog(position);
                }
            });

        } else {
            holder.cl_Play_voice.setVisibility(View.GONE);
            holder.cl_Play_video.setVisibility(View.GONE);
            holder.ll_time.setVisibility(View.GONE);
            holder.iv_video.setVisibility(View.GONE);
        }

    }

    /**
     * Makes the avatar a square one eighth of Global.getSizeScreen, using integer division. A
     * value of 1080 gives 135, and 1000 gives 125. It runs on every bind.
     */
    public void setsize(ItemViewHolder holder) {
        android.view.ViewGroup.LayoutParams params = holder.iv_user.getLayoutParams();
        params.width = Global.getSizeScreen(context) / 8;
        params.height = Global.getSizeScreen(context) / 8;
        holder.iv_user.setLayoutParams(params);
    }

    /**
     * OK checks the service again, since it may have stopped while the dialog was open. If it is
     * still running, ACTION_STOP is sent, the voice URL of this position is stored, and the voice
     * dialog opens. Otherwise OK only dismisses. Cancel always just dismisses.
     */
    private void showdialog(int position) {
        (Dialog_CustomeInst = new Dialog_Custom(context, view -> {
            Dialog_CustomeInst.dismiss();
            if (isMyServiceRunning(PlayerService.class)) {
                Intent intent = new Intent(context, PlayerService.class);
                intent.setAction(PlayerService.ACTION_STOP);
                context.startService(intent);
                Intent intent1 = new Intent(context, Dialog_Play_Voice.class);
                sharedPreference.setLinkVoiceComment(sharedPreference.get_file_url() +listinfo.get(position).getFile().getPath() );
               context.startActivity(intent1);
            }
        }, view -> {
            Dialog_CustomeInst.dismiss();
        })).setMessag("برای پخش صوت ابتدا بایستی به صورت کامل پخش کننده فایل را ببندید ، آیا مایل به بستن پخش کننده فایل میباشید؟");
        Dialog_CustomeInst.setOkText("بلی");
        Dialog_CustomeInst.setTitle("بستن پخش کننده فایل");
        Dialog_CustomeInst.setCancelText("فعلا نه");
        Dialog_CustomeInst.show();
    }

    /**
     * Scans the running services and returns true at the first class name equal to serviceClass.
     * For the app's own services this still works on newer Android versions, where the call lists
     * only the caller's services.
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
     * OK dismisses the dialog and opens the login screen; cancel only dismisses.
     */
    private void showdialogin() {
        (Dialog_CustomeInst = new Dialog_Custom(context, v -> {
            {
                Dialog_CustomeInst.dismiss();
                Intent intent = new Intent(context, Act_Login.class);
                context.startActivity(intent);
            }
        }, v -> Dialog_CustomeInst.dismiss())).setTitle("حساب کاربری");
        Dialog_CustomeInst.setMessag("برای استفاده ابتدا وارد حساب کاربری شوید");
        Dialog_CustomeInst.setOkText("بلی ادامه می دهم");
        Dialog_CustomeInst.setCancelText("بیخیال");
        Dialog_CustomeInst.show();
    }

    /**
     * Like and dislike receive the list, both counter views and a spinner so the implementation
     * can update counts, highlights and progress itself. Delete receives only the message.
     */
    public interface OnclickListener {
        void OnclickLike(int position, List<Obj_Message> list, TextView like, TextView dislike, AVLoadingIndicatorView progresslike);

        void Onclickdislike(int position, List<Obj_Message> list, TextView like, TextView dislike, AVLoadingIndicatorView progresslike);

        void OnclickDelete(Obj_Message objMessage);
    }

    /**
     * Inner class, so it can use the adapter's members. Its fields are public so the generated
     * binding class can assign them, and ButterKnife.bind fills them in the constructor.
     */
    public class ItemViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.v_color)
        public View v_color;
        @BindView(R.id.tv_date)
        public TextView tv_date;
        @BindView(R.id.tv_content)
        public TextView tv_content;
        @BindView(R.id.tv_Play_voice)
        public TextView tv_Play_voice;
        @BindView(R.id.tv_play_video)
        public TextView tv_play_video;
        @BindView(R.id.tv_name)
        public TextView tv_name;
        @BindView(R.id.tv_status)
        public TextView tv_status;
        @BindView(R.id.iv_user)
        public ImageView iv_user;

        @BindView(R.id.cl_item)
        public LinearLayout cl_item;
        @BindView(R.id.cl_Play_video)
        public ConstraintLayout cl_Play_video;
        @BindView(R.id.cl_Play_voice)
        public ConstraintLayout cl_Play_voice;
        @BindView(R.id.tv_like)
        public TextView tv_like;
        @BindView(R.id.rl_status)
        public RelativeLayout rl_status;
        @BindView(R.id.ll_time)
        public LinearLayout ll_time;
        @BindView(R.id.iv_video)
        public ImageView iv_video;
        @BindView(R.id.tv_dislike)
        public TextView tv_dislike;
        @BindView(R.id.tv_title_file)
        public TextView tv_title_file;
        @BindView(R.id.tv_time_file)
        public TextView tv_time_file;
        @BindView(R.id.progress_like)
        public AVLoadingIndicatorView progress_like;
        @BindView(R.id.progress_dislike)
        public AVLoadingIndicatorView progress_dislike;
        @BindView(R.id.rl_delete)
        public View rl_delete;
        @BindView(R.id.iv_delete)
        public View iv_delete;
        @BindView(R.id.pb_delete)
        public View pb_delete;

        /**
         * Copy of the adapter's listener at creation time; this class's bind code never reads it.
         */
        public OnclickListener listener;

        public ItemViewHolder(View itemView, OnclickListener listener) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            this.listener = listener;

        }

    }

}
