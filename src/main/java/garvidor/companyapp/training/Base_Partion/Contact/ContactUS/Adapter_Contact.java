/*
 * Shows one contact card per Obj_Contact in a RecyclerView. Each bind sets the title, button text
 * and icon, paints a three-color gradient, and picks black or white title text from the dark
 * color's brightness. Rows with a "phone" action hide the title and the cvBtn view and instead
 * list numbers split from the title. Taps go to the listener given to setListener. getItemCount
 * reads the list directly, so setData must run before the list is laid out.
 */
package garvidor.companyapp.training.Base_Partion.Contact.ContactUS;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;

import java.util.ArrayList;
import java.util.List;

import garvidor.companyapp.training.Base_Partion.Contact.Adapter_PhoneNumber;
import garvidor.companyapp.training.Component.ClsSharedPreference;
import garvidor.companyapp.training.R;

public class Adapter_Contact extends RecyclerView.Adapter<Adapter_Contact.ViewHolder> {

    private float spanCount;
    private int orientation;
    private Context continst;
    private OnclickListener listener;
    private List<Obj_Contact> listinfo;
    private ClsSharedPreference sharedPreference;

    /**
     * Receives the tapped position and the whole list, not just the tapped item.
     */
    public interface OnclickListener {
        void OnClickItem(int position, List<Obj_Contact> model);
    }

    public void setListener(OnclickListener listener) {
        this.listener = listener;
    }

    public Adapter_Contact(Context context, float spanCount, int orientation) {
        this.continst = context;
        sharedPreference = new ClsSharedPreference(context);
        this.spanCount = spanCount;
        this.orientation = orientation;
    }

    /**
     * Keeps the given list reference without notifying the RecyclerView.
     */
    public void setData(List<Obj_Contact> data) {
        this.listinfo = data;
    }

    public List<Obj_Contact> getData() {
        return this.listinfo;
    }

    @Override
    public int getItemCount() {
        return listinfo.size();
    }


    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(continst).inflate(R.layout.item_contact, parent, false);
        return new ViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        holder.tvTitle.setText(listinfo.get(position).getTitle());
        holder.tvBtn.setText(listinfo.get(position).getBtn_text());

        // Here the title text doubles as the comma-separated numbers. Both branches set all three
        // visibilities because a reused holder may still show the other mode.
        if("phone".equals(listinfo.get(position).getBtn_click_action())){
            holder.cvBtn.setVisibility(View.GONE);
            holder.tvTitle.setVisibility(View.GONE);
            holder.rv_phone.setVisibility(View.VISIBLE);
            setUpRecyclerView(holder.rv_phone,listinfo.get(position).getTitle());
        }else{
            holder.cvBtn.setVisibility(View.VISIBLE);
            holder.tvTitle.setVisibility(View.VISIBLE);
            holder.rv_phone.setVisibility(View.GONE);
        }

        Glide.with(continst).load(listinfo.get(position).getIcon())
                .diskCacheStrategy(DiskCacheStrategy.ALL)
                .placeholder(R.drawable.ic_placholder)
                .dontAnimate()
                .into(holder.ivIcon);

        // Taps are forwarded only when the item has a non-null action.
        holder.llOnClick.setOnClickListener(v -> {
            if (listinfo.get(position).getBtn_click_action()!=null)
            listener.OnClickItem(position, listinfo);
        });
        holder.tvBtn.setOnClickListener(v -> {
            if (listinfo.get(position).getBtn_click_action()!=null)
                listener.OnClickItem(position, listinfo);
        });
        // If any color string is malformed, parseColor throws and the catch skips the rest of this
        // block, leaving the text color and backgrounds as the reused view last had them.
        try {
            int topColor = Color.parseColor(listinfo.get(position).getColor_light());
            int middleColor = Color.parseColor(listinfo.get(position).getColor_middle());
            int bottomColor = Color.parseColor(listinfo.get(position).getColor_dark());
            int btn_bg = Color.parseColor(listinfo.get(position).getBtn_bg());

            // Pick black or white title text depending on the brightness of the dark color
            String colorDarkLight = listinfo.get(position).getColor_dark();
            // Strips a leading '#', then drops the alpha pair of an 8-digit value, leaving RRGGBB.
            if(colorDarkLight.charAt(0) == '#')
                colorDarkLight = colorDarkLight.substring(1);
            if(colorDarkLight.length() == 8)
                colorDarkLight = colorDarkLight.substring(2, 8);
            int r = Integer.parseInt(colorDarkLight.substring(0, 2), 16);
            int g = Integer.parseInt(colorDarkLight.substring(2, 4), 16);
            int b = Integer.parseInt(colorDarkLight.substring(4, 6), 16);
            // For "#FF336699": r=51, g=102, b=153, so brightness = 15.249 + 59.874 + 17.442 =
            // 92.565, which is not above 186, so the title turns white.
            double brightness = 0.299 * r + 0.587 * g + 0.114 * b;

            if (brightness > 186) {
                holder.tvTitle.setTextColor(Color.parseColor("#000000"));
            } else {
                holder.tvTitle.setTextColor(Color.parseColor("#ffffff"));
            }

            // The card fades from the light color at its right edge to the dark one at its left;
            // two equal button colors give a flat fill.
            holder.llItem.setBackgroundDrawable(new DrawableGradient(new int[]{topColor,middleColor,bottomColor},0));
            holder.tvBtn.setBackgroundDrawable(new DrawableGradient(new int[]{btn_bg,btn_bg},0));

        }catch (Exception e){
            e.printStackTrace();
        }
    }

    /**
     * Linear rectangle gradient drawn right to left, so colors[0] sits at the right edge; radius
     * is in pixels and 0 keeps square corners.
     */
    public class DrawableGradient extends GradientDrawable {

        public DrawableGradient(int[] colors, int radius) {
            super(GradientDrawable.Orientation.RIGHT_LEFT, colors);

            try {
                this.setShape(GradientDrawable.RECTANGLE);
                this.setGradientType(GradientDrawable.LINEAR_GRADIENT);
                this.setCornerRadius(radius);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * ButterKnife.bind fills these fields from the row layout, so every id must exist there.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.llItem)
        public View llItem;
        @BindView(R.id.llOnClick)
        public View llOnClick;
        @BindView(R.id.tvTitle)
        public TextView tvTitle;
        @BindView(R.id.tvBtn)
        public TextView tvBtn;
        @BindView(R.id.ivIcon)
        public ImageView ivIcon;
        @BindView(R.id.rv_phone)
        public RecyclerView rv_phone;
        @BindView(R.id.cvBtn)
        public View cvBtn;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }


    // Splits the comma-separated phone numbers and shows them in a vertical list
    private void setUpRecyclerView(RecyclerView rv_phone,String phones){
        ArrayList<String> phone = new ArrayList<>();
        int start=0;
        // Each comma ends one number and the last character ends the final one: "111,222" adds
        // "111" at i=3 and "222" at i=6. An empty string adds nothing; a trailing comma, as in
        // "111,", adds an empty entry after "111".
        for(int i=0;i<phones.length();i++){
            if(phones.charAt(i) == ',') {
                phone.add(phones.substring(start, i));
                start = i+1;
            }
            if(i == phones.length()-1)
                phone.add(phones.substring(start, i+1));

        }
        // A new layout manager and Adapter_PhoneNumber replace those from any earlier bind of this
        // reused view.
        rv_phone.setLayoutManager(new LinearLayoutManager(continst, RecyclerView.VERTICAL, false));
        Adapter_PhoneNumber adapter_phoneNumber = new Adapter_PhoneNumber(continst);
        rv_phone.setAdapter(adapter_phoneNumber);
        adapter_phoneNumber.setData(phone);
    }

}
