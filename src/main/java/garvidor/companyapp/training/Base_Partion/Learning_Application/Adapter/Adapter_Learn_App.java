/*
 * Feeds a RecyclerView with learning items, each showing a title, a rich-text description, an
 * optional picture and an optional play button. setData must supply the list before the view asks
 * for its count. onBindViewHolder fills a holder from the item at its position and wires clicks
 * that open Act_VideoPlayer or Act_ShowPic_adpter. It then sizes the picture and play icon from
 * sizeScreen. Media URLs are built by putting the file base URL from ClsSharedPreference in front
 * of each item's relative path.
 */
package garvidor.companyapp.training.Base_Partion.Learning_Application.Adapter;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;

import java.util.ArrayList;
import java.util.List;

import garvidor.companyapp.training.BaseModel.Obj_Data;
import garvidor.companyapp.training.Base_Partion.Act_ShowPic_adpter;
import garvidor.companyapp.training.Base_Partion.Act_VideoPlayer;
import garvidor.companyapp.training.Component.ClsSharedPreference;
import garvidor.companyapp.training.Component.RichText;
import garvidor.companyapp.training.R;

public class Adapter_Learn_App extends RecyclerView.Adapter<Adapter_Learn_App.ItemViewHolder>{
    private List<Obj_Data> listinfo;
    private Context continst;
    /**
     * Screen dimension in pixels from the caller; setViewItem derives the picture height and
     * play-icon size from it.
     */
    private int sizeScreen;
    private ClsSharedPreference sharedPreference;

    public Adapter_Learn_App(Context context, int sizeScreen) {
        this.continst=context;
        this.sizeScreen=sizeScreen;
        sharedPreference = new ClsSharedPreference(continst);
    }

    public List<Obj_Data> getData() {
        return listinfo;
    }

    @Override
    public int getItemCount() {
        // listinfo starts null, so this throws until setData has been called.
        return listinfo.size();
    }

    @Override
    public void onBindViewHolder(@NonNull final ItemViewHolder itemViewHolder, final int position) {

        itemViewHolder.tvtitle.setText(listinfo.get(position).getTitle());

        itemViewHolder.tvContent.setRichText(listinfo.get(position).getDescription(), new RichText.OnRichTextImageClickListener() {
            @Override
            public void imageClicked(List<String> imageUrls, int clickedIndex) {
                // The URLs are copied into an ArrayList because putStringArrayListExtra needs that
                // type; marked video entries are copied unchanged.
                ArrayList<String> imgList = new ArrayList<>();

                for(int i = 0; i < imageUrls.size(); i++){
                    imgList.add(imageUrls.get(i));
                }

                // Entries marked with "ThisIsVideo" are played, the rest are shown as pictures
                if(imageUrls.get(clickedIndex).contains("ThisIsVideo")){
                    Intent intent = new Intent(continst, Act_VideoPlayer.class);
                    // Every occurrence of the marker is removed, so "clip.mp4ThisIsVideo" becomes
                    // "clip.mp4"; unlike the row-click path, no file base URL is added.
                    intent.putExtra("file_name",imageUrls.get(clickedIndex).replace("ThisIsVideo",""));
                    intent.putExtra("type", "online");
                    continst.startActivity(intent);

                }else {
                    Intent mainIntent = new Intent(continst, Act_ShowPic_adpter.class);
                    mainIntent.putExtra("img_count", imageUrls.size());
                    mainIntent.putExtra("img_position", clickedIndex);
                    mainIntent.putStringArrayListExtra("img_url", imgList);
                    continst.startActivity(mainIntent);
                }
            }
        });

        // A null or empty path hides both the picture and its container. Both branches set
        // visibility because holders are recycled and can still show the previous item's state.
        if (listinfo.get(position).getImagePath() != null && listinfo.get(position).getImagePath().length() > 0) {

            itemViewHolder.ivImg.setVisibility(View.VISIBLE);
            itemViewHolder.rlImg.setVisibility(View.VISIBLE);
            // DiskCacheStrategy.ALL keeps both the original and the transformed image on disk; the
            // placeholder shows while loading, and dontAnimate skips the fade-in.
            Glide
                    .with(continst)
                    .load(sharedPreference.get_file_url() + listinfo.get(position).getImagePath())
                    .diskCacheStrategy(DiskCacheStrategy.ALL)
                    .placeholder(R.drawable.ic_placholder_large)
                    .dontAnimate()
                    .into(itemViewHolder.ivImg);
        } else {
            itemViewHolder.ivImg.setVisibility(View.GONE);
            itemViewHolder.rlImg.setVisibility(View.GONE);
        }

        // getFile() is dereferenced without a check, so every item must carry a file object; an
        // empty or null path hides the play icon.
        if (listinfo.get(position).getFile().getPath() != null && listinfo.get(position).getFile().getPath().length() > 0) {
            itemViewHolder.ivPlay.setVisibility(View.VISIBLE);
        } else {
            itemViewHolder.ivPlay.setVisibility(View.GONE);
        }


        // A row tap prefers the video: with a file path it plays base URL plus path. Otherwise it
        // opens the single picture in the viewer at index 0, and with neither it does nothing.
        itemViewHolder.rlItem.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(listinfo.get(position).getFile().getPath()!=null&&listinfo.get(position).getFile().getPath().length()>0){
                    // continst must be an Activity, because it is cast after the player starts in
                    // order to override the transition.
                    Intent intent = new Intent(continst, Act_VideoPlayer.class);
                    intent.putExtra("file_name",sharedPreference.get_file_url()+listinfo.get(position).getFile().getPath());
                    intent.putExtra("type","online");
                    continst.startActivity(intent);
                    ((Activity)continst).overridePendingTransition( R.anim.anim_scale_in,R.anim.anim_scale_out );

                }else {
                    if(listinfo.get(position).getImagePath() != null && listinfo.get(position).getImagePath().length() > 0){
                        ArrayList<String> imgList = new ArrayList<>();
                        imgList.add(sharedPreference.get_file_url() + listinfo.get(position).getImagePath());

                        Intent mainIntent = new Intent(continst, Act_ShowPic_adpter.class);
                        mainIntent.putExtra("img_count", 1);
                        mainIntent.putExtra("img_position", 0);
                        mainIntent.putStringArrayListExtra("img_url", imgList);
                        continst.startActivity(mainIntent);
                    }
                }
            }
        });

        // Repeats only the video branch of the row click, so with an empty file path tapping the
        // icon does nothing.
        itemViewHolder.ivPlay.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(listinfo.get(position).getFile().getPath()!=null&&listinfo.get(position).getFile().getPath().length()>0){
                    Intent intent = new Intent(continst, Act_VideoPlayer.class);
                    intent.putExtra("file_name",sharedPreference.get_file_url()+listinfo.get(position).getFile().getPath());
                    intent.putExtra("type","online");
                    continst.startActivity(intent);
                    ((Activity)continst).overridePendingTransition( R.anim.anim_scale_in,R.anim.anim_scale_out );

                }
            }
        });


        // Runs on every bind, so recycled views get their sizes set again.
        setViewItem(itemViewHolder);
    }


    @NonNull
    @Override
    public ItemViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView attaches the item view itself; parent still
        // supplies the layout params.
        View view = LayoutInflater.from(continst)
                .inflate(R.layout.item_learn_app, parent, false);
        return new ItemViewHolder( view );
    }

    /**
     * Keeps the caller's list by reference and calls no notify method, so the caller must refresh
     * the view after replacing it.
     */
    public void setData(List<Obj_Data> list) {
        listinfo=list;
    }


    public class ItemViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.ivImg)
        public ImageView ivImg;

        @BindView(R.id.ivPlay)
        public ImageView ivPlay;

        @BindView(R.id.tvtitle)
        public TextView tvtitle;

        @BindView(R.id.tvContent)
        public RichText tvContent;

        @BindView(R.id.rlItem)
        public RelativeLayout rlItem;

        @BindView(R.id.rlImg)
        public RelativeLayout rlImg;


        public ItemViewHolder(View itemView) {
            super( itemView );
            try {
                ButterKnife.bind(this, itemView);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    public void setViewItem(ItemViewHolder viewHolder) {
        ViewGroup.LayoutParams layoutParams_ivImg = viewHolder.ivImg.getLayoutParams();
        // With integer division and sizeScreen 1080, the picture is 360 pixels tall and the play
        // icon is 108 by 108; the picture's width stays as laid out.
        layoutParams_ivImg.height = sizeScreen / 3;
        viewHolder.ivImg.setLayoutParams(layoutParams_ivImg);

        ViewGroup.LayoutParams layoutParams_ivPlay = viewHolder.ivPlay.getLayoutParams();
        layoutParams_ivPlay.height = sizeScreen / 10;
        layoutParams_ivPlay.width = sizeScreen / 10;
        viewHolder.ivPlay.setLayoutParams(layoutParams_ivPlay);
    }

}
