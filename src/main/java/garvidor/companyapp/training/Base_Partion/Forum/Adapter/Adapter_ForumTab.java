/*
 * Tab strip adapter for a RecyclerTabLayout. The tab count and each title come from the pager's
 * own adapter, and each bind styles a tab by whether it sits at the indicator's current position.
 */
package garvidor.companyapp.training.Base_Partion.Forum.Adapter;

import android.content.Context;
import android.graphics.Typeface;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.nshmura.recyclertablayout.RecyclerTabLayout;

import garvidor.companyapp.training.R;

/**
 * The pager's tabs, titled from its pages: the current page's tab is marked, and a tap on a tab turns to
 * its page.
 */
public class Adapter_ForumTab extends RecyclerTabLayout.Adapter<Adapter_ForumTab.ViewHolder> {
    private final Context contInst;

    public Adapter_ForumTab(Context contInst, ViewPager viewPager) {
        // The pager must already have its adapter, because getItemCount and the titles read from
        // it.
        super(viewPager);
        this.contInst = contInst;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ViewHolder((TextView) LayoutInflater.from(contInst).inflate(R.layout.item_tab, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        // For example, with the indicator on 1, tab 1 is white and bold while the others are plain
        // in tab_unselected.
        boolean current = position == getCurrentIndicatorPosition();
        holder.tvTitle.setText(getViewPager().getAdapter().getPageTitle(position));
        holder.tvTitle.setTextColor(ContextCompat.getColor(contInst, current ? R.color.white : R.color.tab_unselected));
        holder.tvTitle.setTypeface(null, current ? Typeface.BOLD : Typeface.NORMAL);
        // The position is read when the tab is tapped, not captured at bind time, so a moved or
        // rebound holder still turns to its own page.
        holder.tvTitle.setOnClickListener(v -> getViewPager().setCurrentItem(holder.getAdapterPosition()));
    }

    @Override
    public int getItemCount() {
        // The tab strip has exactly as many tabs as the pager has pages.
        return getViewPager().getAdapter().getCount();
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        public final TextView tvTitle;

        public ViewHolder(TextView tvTitle) {
            super(tvTitle);
            this.tvTitle = tvTitle;
        }
    }
}
