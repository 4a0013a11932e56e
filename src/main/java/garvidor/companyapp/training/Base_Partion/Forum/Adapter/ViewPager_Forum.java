/*
 * Turns a list of ForumViewPagerModel entries into pages: the page count is the list's size, and
 * each position's fragment and tab title come from the entry at that index.
 */
package garvidor.companyapp.training.Base_Partion.Forum.Adapter;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import java.util.List;

import garvidor.companyapp.training.Base_Partion.Forum.Model.ForumViewPagerModel;

/**
 * Pages a list of fragments. getItem hands out the list's own instances, which the screens then call.
 */
public class ViewPager_Forum extends FragmentPagerAdapter {
    /**
     * Held by reference, not copied, so getFragmentList exposes this same list; a change to it
     * reaches the pager only after notifyDataSetChanged.
     */
    private final List<ForumViewPagerModel> fragmentList;

    public ViewPager_Forum(FragmentManager fragmentManager, List<ForumViewPagerModel> fragmentList) {
        super(fragmentManager);
        this.fragmentList = fragmentList;
    }

    public List<ForumViewPagerModel> getFragmentList() {
        return fragmentList;
    }

    @NonNull
    @Override
    public Fragment getItem(int position) {
        return fragmentList.get(position).getFragment();
    }

    @Override
    public int getCount() {
        return fragmentList.size();
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return fragmentList.get(position).getTitle();
    }
}
