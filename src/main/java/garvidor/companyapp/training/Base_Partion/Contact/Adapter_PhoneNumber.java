/*
 * RecyclerView adapter over a list of phone number texts. setData swaps in the list,
 * onCreateViewHolder inflates item_phone_number and binds tvPhone with ButterKnife, and
 * onBindViewHolder shows the number and sets its tap handler.
 */
package garvidor.companyapp.training.Base_Partion.Contact;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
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

import garvidor.companyapp.training.R;

/**
 * Lists the phone numbers of the contact screen's phone row; a tap on a number opens the dialer with it.
 */
public class Adapter_PhoneNumber extends RecyclerView.Adapter<Adapter_PhoneNumber.ViewHolder> {
    private final Context continst;
    private List<String> listinfo = new ArrayList<>();

    public Adapter_PhoneNumber(Context continst) {
        this.continst = continst;
    }

    public void setData(List<String> listinfo) {
        // The list is kept as given, not copied, and no change notice is sent, so the rows follow
        // it only once the adapter is notified.
        this.listinfo = listinfo;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(continst).inflate(R.layout.item_phone_number, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        String phone = listinfo.get(position);
        holder.tvPhone.setText(phone);
        // ACTION_DIAL only fills in the dialer and places no call; for example, "123" becomes
        // tel:123. Each bind sets a fresh listener, so a recycled row dials the number it now
        // shows.
        holder.tvPhone.setOnClickListener(v -> continst.startActivity(new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + phone))));
    }

    @Override
    public int getItemCount() {
        return listinfo.size();
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tvPhone)
        public TextView tvPhone;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
