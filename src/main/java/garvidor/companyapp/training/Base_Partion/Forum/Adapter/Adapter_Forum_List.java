/*
 * RecyclerView adapter over forum messages. setData swaps in a list, onCreateViewHolder inflates
 * item_forum and binds its two texts with ButterKnife, and onBindViewHolder fills them from the
 * message at that position.
 */
package garvidor.companyapp.training.Base_Partion.Forum.Adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

import butterknife.BindView;
import butterknife.ButterKnife;

import garvidor.companyapp.training.Base_Partion.Pm_Commen_Discuss.Model.Obj_Message;
import garvidor.companyapp.training.R;

/**
 * Shows each forum question as its title above its text.
 */
public class Adapter_Forum_List extends RecyclerView.Adapter<Adapter_Forum_List.ViewHolder> {
    private final Context continst;
    private List<Obj_Message> listinfo = new ArrayList<>();

    public Adapter_Forum_List(Context continst) {
        this.continst = continst;
    }

    public void setData(List<Obj_Message> listinfo) {
        // The list is kept as given, not copied, and the adapter is not notified here.
        this.listinfo = listinfo;
    }

    public void clear() {
        // Empties the very list passed to setData, so the caller's list is cleared as well; before
        // any setData call it empties the adapter's own list.
        listinfo.clear();
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(continst).inflate(R.layout.item_forum, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        holder.tvTitle.setText(listinfo.get(position).getTitle());
        holder.tvDescription.setText(listinfo.get(position).getDescription());
    }

    @Override
    public int getItemCount() {
        return listinfo.size();
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tvTitle)
        public TextView tvTitle;
        @BindView(R.id.tvDescription)
        public TextView tvDescription;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
