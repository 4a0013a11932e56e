/*
 * The adapter exists from construction, but tvWait and the grid are looked up only in
 * onFinishInflate. So showWait, removeWait and show work only on a section inflated from XML,
 * after its children are in place.
 */
package garvidor.companyapp.training.Base_Partion.Main.Activity;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

import garvidor.companyapp.training.Component.Adapter_Items;
import garvidor.companyapp.training.Component.Global;
import garvidor.companyapp.training.Component.Obj_Item;
import garvidor.companyapp.training.R;

/**
 * One section of the home (layout_section): its wait text while it loads, then its items as a grid.
 */
public class HomeSection extends LinearLayout {
    private final Adapter_Items<Obj_Item> adapter;
    private View tvWait;

    public HomeSection(Context context, AttributeSet attrs) {
        super(context, attrs);
        adapter = new Adapter_Items<>(context);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        tvWait = findViewById(R.id.tvWait);
        RecyclerView rvSection = findViewById(R.id.rvSection);
        // Three columns, scrolling vertically; with nested scrolling off, the grid does not scroll
        // by itself inside the page's scrolling parent.
        rvSection.setLayoutManager(new Global.RtlGridLayoutManager(getContext(), 3, RecyclerView.VERTICAL, false));
        rvSection.setNestedScrollingEnabled(false);
        rvSection.setAdapter(adapter);
    }

    public void showWait() {
        tvWait.setVisibility(VISIBLE);
    }

    public void removeWait() {
        tvWait.setVisibility(GONE);
    }

    public void show(List<? extends Obj_Item> items) {
        // The items are copied into a new list, so later changes to the caller's list do not reach
        // the adapter until show is called again; the whole grid is then redrawn.
        adapter.setData(new ArrayList<>(items));
        adapter.notifyDataSetChanged();
    }
}
