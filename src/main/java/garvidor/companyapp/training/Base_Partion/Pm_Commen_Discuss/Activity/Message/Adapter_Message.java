/*
 * Feeds a RecyclerView with one row per Obj_Message, reading the caller's list in place, so the
 * caller must notify the adapter after it changes the list. Click handlers are set once per
 * holder, when the holder is created, and they look up the row's current position at tap time. A
 * row tap starts Act_Message_Single with the message's uuid, and a delete tap hands the position
 * to the caller's OnclickListener. Each bind then shows either the delete text or the progress
 * view, going by the message's deleting flag.
 */
package garvidor.companyapp.training.Base_Partion.Pm_Commen_Discuss.Activity.Message;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.rey.material.widget.ProgressView;

import java.util.List;

import butterknife.BindView;
import butterknife.ButterKnife;

import garvidor.companyapp.training.Base_Partion.Pm_Commen_Discuss.Activity.MessageSingle.Act_Message_Single;
import garvidor.companyapp.training.Base_Partion.Pm_Commen_Discuss.Model.Obj_Message;
import garvidor.companyapp.training.R;

/**
 * Shows each of the user's messages as its title and date; a tap opens the message, and its delete
 * button, or its wait while the server deletes it, sits beside.
 */
public class Adapter_Message extends RecyclerView.Adapter<Adapter_Message.ViewHolder> {
    /**
     * Used both to inflate rows and to start the single-message screen, so it must be a context
     * that can start activities.
     */
    private final Context continst;
    private final List<Obj_Message> listinfo;
    private final OnclickListener listener;

    public interface OnclickListener {
        void OnclickDelete(int position);
    }

    public Adapter_Message(Context continst, List<Obj_Message> listinfo, OnclickListener listener) {
        this.continst = continst;
        this.listinfo = listinfo;
        this.listener = listener;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        ViewHolder holder = new ViewHolder(LayoutInflater.from(continst).inflate(R.layout.item_message, parent, false));
        // getAdapterPosition is read when the row is tapped, not when the holder is created, so a
        // recycled or shifted holder opens the message it shows now.
        holder.itemView.setOnClickListener(v -> continst.startActivity(new Intent(continst, Act_Message_Single.class)
                .putExtra("messageTitle_uuid", listinfo.get(holder.getAdapterPosition()).getUuid())));
        holder.tv_delete.setOnClickListener(v -> listener.OnclickDelete(holder.getAdapterPosition()));
        return holder;
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        Obj_Message message = listinfo.get(position);
        holder.tvTitle.setText(message.getTitle());
        holder.tvDate.setText(message.getCreated_at());
        // These two lines always set opposite states: while a delete is pending the button is gone
        // and the progress shows. The caller flips isDeleteing and rebinds the row to switch back.
        holder.tv_delete.setVisibility(message.isDeleteing() ? View.GONE : View.VISIBLE);
        holder.pb_delete.setVisibility(message.isDeleteing() ? View.VISIBLE : View.GONE);
    }

    @Override
    public int getItemCount() {
        return listinfo.size();
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tvTitle)
        public TextView tvTitle;
        @BindView(R.id.tvDate)
        public TextView tvDate;
        @BindView(R.id.tv_delete)
        public TextView tv_delete;
        @BindView(R.id.pb_delete)
        public ProgressView pb_delete;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
