/*
 * Shows the forum as four pages in a right-to-left ViewPager with a tab strip, and loads each
 * page's list only when needed. ForumPresenter builds the four fragment pages and hands them back
 * through OnCreateFrags, which installs the adapter, opens page 3 and listens for page changes.
 * updatePager loads a page's list only while its flag in ClsSharedPreference is false; the flags
 * are cleared when the pages are created and again on a newMessageTitle event. The category dialog
 * returns a uuid that reloads the page on screen, and onDestroy disposes the presenter's
 * subscriptions.
 */
package garvidor.companyapp.training.Base_Partion.Forum.Activity.ForumList;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.nshmura.recyclertablayout.RecyclerTabLayout;
import com.viewpagerindicator.PageIndicator;

import io.github.inflationx.viewpump.ViewPumpContextWrapper;

import java.util.List;

import garvidor.companyapp.training.Base_Partion.Forum.Activity.ForumCreate.Act_Forum_Create;
import garvidor.companyapp.training.Base_Partion.Forum.Adapter.Adapter_ForumTab;
import garvidor.companyapp.training.Base_Partion.Forum.Adapter.ViewPager_Forum;
import garvidor.companyapp.training.Base_Partion.Forum.Dialog.Dialog_SelectCategory;
import garvidor.companyapp.training.Base_Partion.Forum.Fragment.Frg_Forum_First;
import garvidor.companyapp.training.Base_Partion.Forum.Fragment.Frg_Forum_Four;
import garvidor.companyapp.training.Base_Partion.Forum.Fragment.Frg_Forum_Second;
import garvidor.companyapp.training.Base_Partion.Forum.Fragment.Frg_Forum_Third;
import garvidor.companyapp.training.Base_Partion.Forum.Model.ForumViewPagerModel;
import garvidor.companyapp.training.Component.BaseActivity;
import garvidor.companyapp.training.Component.ClsSharedPreference;
import garvidor.companyapp.training.Component.RtlViewPager.RtlViewPager;
import garvidor.companyapp.training.Data.EventModel;
import garvidor.companyapp.training.R;

public class Act_Forum extends BaseActivity implements ForumView
{
    private Context contInst;
    private ViewPager_Forum adapter;
    @BindView(R.id.view_pager)
    public RtlViewPager viewPager;
    @BindView(R.id.iv_filter)
    public ImageView iv_filter;
    @BindView(R.id.recycler_tab_layout)
    public RecyclerTabLayout recyclerTabLayout;
    private ForumPresenter forumPresenter;
    /**
     * type defaults to "firstpage" and is replaced only by a non-null intent extra; category_uuid
     * is null when the intent lacks that extra.
     */
    private String type = "firstpage",category_uuid ;
    /**
     * Index of the selected page. Positions run in reverse of the fragment names: 0 is
     * Frg_Forum_Four and 3 is Frg_Forum_First, so the initial 3 matches the page opened in
     * OnCreateFrags.
     */
    public int pageViewPager = 3 ;
    @BindView(R.id.tv_title)
    public TextView tv_title;
    private ClsSharedPreference sharedPreference ;
    /**
     * Passed as the request code to the category dialog; onActivityResult checks the returned
     * result code against this same value.
     */
    private static final int CATEGORY = 1;
    private String p_uuid = "";

    @Override
    public void attachBaseContext(Context context)
    {
        // Wrapping the base context with ViewPump lets its interceptors alter views as they are
        // inflated for this activity.
        super.attachBaseContext(ViewPumpContextWrapper.wrap(context));
    }

    @Override
    public void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_forum);
        // Binding must come before any use of the @BindView fields, such as tv_title below.
        ButterKnife.bind(this);
        contInst = Act_Forum.this ;

        if(getIntent().getStringExtra("type") != null)
        type = getIntent().getStringExtra("type");

        category_uuid = getIntent().getStringExtra("category_uuid");

        // Created before the presenter is asked for the pages, since OnCreateFrags writes the page
        // flags through it.
        sharedPreference = new ClsSharedPreference(contInst);


        forumPresenter = new ForumPresenter(this,this);
        // The finished page list comes back through OnCreateFrags on the main thread.
        forumPresenter.OnCreateOrders(category_uuid);

        tv_title.setText(R.string.talar);
    }

    @Override
    public void OnCreateFrags(List<ForumViewPagerModel> list)
    {
        try {
            adapter = new ViewPager_Forum(getSupportFragmentManager(), list);
            viewPager.setAdapter(adapter);
            // Every page keeps its view, so a page that has loaded still shows its list when it is
            // selected again.
            viewPager.setOffscreenPageLimit(list.size());
            // Clears all four loaded flags so updatePager treats every page as not yet loaded.
            sharedPreference.setFrgForumFirst(false);
            sharedPreference.setFrgForumSecond(false);
            sharedPreference.setFrgForumThird(false);
            sharedPreference.setFrgForumFour(false);
            // Opens the last page, Frg_Forum_First; the page listener is added after this call, so
            // this jump does not reach updatePager.
            viewPager.setCurrentItem(3);
            recyclerTabLayout.setUpWithAdapter(new Adapter_ForumTab(Act_Forum.this, viewPager));
            viewPager.addOnPageChangeListener(new PageIndicator() {
                @Override
                public void setViewPager(ViewPager view) {

                }

                @Override
                public void setViewPager(ViewPager view, int initialPosition) {

                }

                @Override
                public void setCurrentItem(int item) {

                }

                @Override
                public void setOnPageChangeListener(ViewPager.OnPageChangeListener listener) {

                }

                @Override
                public void onPageScrollStateChanged(int state) {

                }

                @Override
                public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

                }

                @Override
                public void onPageSelected(int position) {
                    // Stored first because updatePager chooses the fragment from this field.
                    pageViewPager = position;
                    updatePager();
                }

                @Override
                public void notifyDataSetChanged() {

                }
            });
        }
        catch (Exception e)
        {
            // Any exception while setting up the pager is only printed, and setup stops at the
            // failing step.
            e.printStackTrace();
        }
    }

    @OnClick(R.id.iv_back)
    public void back(){
        finish();
    }

    @Override
    protected void onDestroy() {
        // Disposes the presenter's subscriptions before the activity goes, so no page list is
        // delivered to a destroyed screen.
        forumPresenter.onDestroy();
        super.onDestroy();
    }

    // Loads the list of the selected page unless it has already been loaded
    private void updatePager()
    {
        // Example: selecting position 1 while getFrgForumThird() is false casts adapter item 1 to
        // Frg_Forum_Third and loads it with category_uuid; if the flag is true nothing happens. A
        // position outside 0–3 matches no case.
        switch (pageViewPager)
        {
            case 0 :
                if (!sharedPreference.getFrgForumFour())
                {
                    // The cast relies on ViewPager_Forum returning the fragments in the order
                    // ForumPresenter built them; any other order throws ClassCastException here.
                    Frg_Forum_Four frg_forum_four = (Frg_Forum_Four)adapter.getItem(pageViewPager);
                    frg_forum_four.initi_list(category_uuid);
                }
                break;
            case 1 :
                if (!sharedPreference.getFrgForumThird())
                {
                    Frg_Forum_Third frg_forum_third = (Frg_Forum_Third)adapter.getItem(pageViewPager);
                    frg_forum_third.initi_list(category_uuid);
                }
                break;
            case 2 :
                if (!sharedPreference.getFrgForumSecond())
                {
                    Frg_Forum_Second frg_forum_second = (Frg_Forum_Second)adapter.getItem(pageViewPager);
                    frg_forum_second.initi_list(category_uuid);
                }
                break;
            case 3 :
                if (!sharedPreference.getFrgForumFirst())
                {
                    Frg_Forum_First frg_forum_first = (Frg_Forum_First)adapter.getItem(pageViewPager);
                    frg_forum_first.initi_list(category_uuid);
                }
                break;
        }
    }

    @OnClick(R.id.tv_add_conversation)
    public void tv_add_conversation(){

        // Passes the current category on to the create screen; it may be null.
        Intent intent = new Intent(contInst,Act_Forum_Create.class);
        intent.putExtra("category_uuid",category_uuid);
        contInst.startActivity(intent);
    }

    @OnClick(R.id.iv_filter)
    public void iv_filter()
    {
        Intent intent = new Intent(contInst, Dialog_SelectCategory.class) ;
        // The chosen category arrives in onActivityResult.
        startActivityForResult(intent, CATEGORY);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data)
    {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a result code equal to CATEGORY together with non-null data triggers the reload.
        if (resultCode == CATEGORY)
        {
            if(data != null)
            {
                // The chosen uuid replaces category_uuid only for this reload; later loads from
                // updatePager still use category_uuid.
                String p_uuid = data.getStringExtra("uuid");

                // Reloads without checking the loaded flags, so choosing a category always
                // refreshes the visible page.
                switch (viewPager.getCurrentItem())
                {
                    case 0 :
                        Frg_Forum_Four frg_forum_four = (Frg_Forum_Four)adapter.getItem(pageViewPager);
                        frg_forum_four.initi_list(p_uuid);
                        break;
                    case 1 :
                        Frg_Forum_Third frg_forum_third = (Frg_Forum_Third)adapter.getItem(pageViewPager);
                        frg_forum_third.initi_list(p_uuid);
                        break;
                    case 2 :
                        Frg_Forum_Second frg_forum_second = (Frg_Forum_Second)adapter.getItem(pageViewPager);
                        frg_forum_second.initi_list(p_uuid);
                        break;
                    case 3 :
                        Frg_Forum_First frg_forum_first = (Frg_Forum_First)adapter.getItem(pageViewPager);
                        frg_forum_first.initi_list(p_uuid);
                        break;
                }
            }
        }
    }

    @Override
    public void onMessageEvent(Object object)
    {
        super.onMessageEvent(object);
        if (object instanceof EventModel)
        {
            // A new message title invalidates every page: all flags are cleared, the page on
            // screen reloads now and the others reload when next selected.
            if (((EventModel) object).getType() == EventModel.TYPE_MODEL.newMessageTitle)
            {
                sharedPreference.setFrgForumFirst(false);
                sharedPreference.setFrgForumSecond(false);
                sharedPreference.setFrgForumThird(false);
                sharedPreference.setFrgForumFour(false);
                updatePager();
            }
        }
    }
}
