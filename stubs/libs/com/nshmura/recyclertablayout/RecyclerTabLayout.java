package com.nshmura.recyclertablayout;

import android.content.Context;
import android.util.AttributeSet;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

/**
 * Stand-in for RecyclerTabLayout (com.nshmura:recyclertablayout, not served): a horizontal row of tabs,
 * drawn by the app's adapter, that follows a ViewPager and marks the tab of its current page.
 */
public class RecyclerTabLayout extends RecyclerView {

    public RecyclerTabLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setLayoutManager(new LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false));
    }

    /**
     * Shows the adapter's tabs and keeps the marked tab on the pager's current page.
     */
    public void setUpWithAdapter(final Adapter<?> adapter) {
        adapter.currentIndicatorPosition = adapter.getViewPager().getCurrentItem();
        adapter.getViewPager().addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                adapter.currentIndicatorPosition = position;
                adapter.notifyDataSetChanged();
                scrollToPosition(position);
            }
        });
        setAdapter(adapter);
        scrollToPosition(adapter.currentIndicatorPosition);
    }

    /**
     * Draws one tab a page of the pager.
     */
    public abstract static class Adapter<T extends ViewHolder> extends RecyclerView.Adapter<T> {
        private final ViewPager viewPager;
        private int currentIndicatorPosition;

        public Adapter(ViewPager viewPager) {
            this.viewPager = viewPager;
        }

        public ViewPager getViewPager() {
            return viewPager;
        }

        /**
         * The position of the pager's current page, whose tab is marked.
         */
        public int getCurrentIndicatorPosition() {
            return currentIndicatorPosition;
        }
    }
}
