package garvidor.companyapp.training.Base_Partion.Search.adapter;

import android.content.Context;

import androidx.viewpager.widget.ViewPager;

import garvidor.companyapp.training.Base_Partion.Forum.Adapter.Adapter_ForumTab;

/**
 * The search pager's tabs, drawn as the forum's are.
 */
public class Adapter_SearchTab extends Adapter_ForumTab {
    public Adapter_SearchTab(Context contInst, ViewPager viewPager) {
        super(contInst, viewPager);
    }
}
