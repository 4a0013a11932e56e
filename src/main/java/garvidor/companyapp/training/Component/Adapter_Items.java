/*
 * A RecyclerView adapter that draws each Obj_Item of a caller's list as one item_list row.
 * onCreateViewHolder inflates the row, and ViewHolder binds its views through ButterKnife.
 * onBindViewHolder sets the title and loads the image with Glide.
 */
package garvidor.companyapp.training.Component;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;

import java.util.ArrayList;
import java.util.List;

import butterknife.BindView;
import butterknife.ButterKnife;

import garvidor.companyapp.training.R;

/**
 * Shows each item as its image above its title.
 */
public class Adapter_Items<T extends Obj_Item> extends RecyclerView.Adapter<Adapter_Items.ViewHolder> {
    private final Context continst;
    private final ClsSharedPreference sharedPreference;
    /**
     * Empty until setData is called, so an adapter with no data set shows no rows instead of
     * failing.
     */
    private List<T> listinfo = new ArrayList<>();

    public Adapter_Items(Context continst) {
        this.continst = continst;
        sharedPreference = new ClsSharedPreference(continst);
    }

    public void setData(List<T> listinfo) {
        // Keeps the caller's list itself, so the caller's later changes show once it calls a
        // notify method.
        this.listinfo = listinfo;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(continst).inflate(R.layout.item_list, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        T item = listinfo.get(position);
        holder.tvTitle.setText(item.getTitle());
        // The image address is the stored file url with the item's image path appended as is; the
        // url is read again at each bind.
        Glide.with(continst).load(sharedPreference.get_file_url() + item.getImage()).into(holder.ivImage);
    }

    @Override
    public int getItemCount() {
        return listinfo.size();
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tvTitle)
        public TextView tvTitle;
        @BindView(R.id.ivImage)
        public ImageView ivImage;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
