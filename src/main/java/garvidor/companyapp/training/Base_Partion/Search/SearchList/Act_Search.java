/*
 * Hosts a tabbed search screen: a search box above a right-to-left view pager whose tabs come from
 * SearchPresenterTab. onCreate reads the starting query from the intent and asks the presenter for
 * the tab models. The presenter then calls back into OnCreateFrags, which drops tabs switched off
 * by the stored configs, installs the adapter and selects a starting page. From then on the
 * current query lives in the value field: typing reloads only the tab on screen, and switching
 * pages loads the newly shown tab with that same query. Per-tab flags in ClsSharedPreference and
 * two local booleans decide whether a tab is asked to load.
 */
package garvidor.companyapp.training.Base_Partion.Search.SearchList;

import android.content.Context;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.widget.EditText;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.nshmura.recyclertablayout.RecyclerTabLayout;
import com.viewpagerindicator.PageIndicator;

import io.github.inflationx.viewpump.ViewPumpContextWrapper;

import java.util.ArrayList;
import java.util.List;

import garvidor.companyapp.training.Base_Partion.Blog.BlogList.Frg_List_All_blog;
import garvidor.companyapp.training.Base_Partion.Forum.Adapter.ViewPager_Forum;
import garvidor.companyapp.training.Base_Partion.Forum.Model.ForumViewPagerModel;
import garvidor.companyapp.training.Base_Partion.Free_File.Frg_FreeFileList;
import garvidor.companyapp.training.Base_Partion.Search.Fragment.Frg_Fasl;
import garvidor.companyapp.training.Base_Partion.Search.Fragment.Frg_File;
import garvidor.companyapp.training.Base_Partion.Search.Fragment.Frg_Product;
import garvidor.companyapp.training.Base_Partion.Search.Fragment.Frg_Train;
import garvidor.companyapp.training.Base_Partion.Search.adapter.Adapter_SearchTab;
import garvidor.companyapp.training.Base_Partion.Splash.Model.Obj_Configs;
import garvidor.companyapp.training.Base_Partion.Splash.Splash;
import garvidor.companyapp.training.Component.ClsSharedPreference;
import garvidor.companyapp.training.Component.Global;
import garvidor.companyapp.training.Component.RtlViewPager.RtlViewPager;
import garvidor.companyapp.training.R;

public class Act_Search extends AppCompatActivity implements SearchTabView  {

    private static final int CATEGORY = 1;
    /**
     * Created in onCreate and disposed in onDestroy; its only callback into this activity is
     * OnCreateFrags.
     */
    private SearchPresenterTab searchPresenterTab;
    private Frg_Train frg_train ;
    private Context contInst ;
    private ClsSharedPreference sharedPreference ;
    /**
     * value holds the latest query text and is never null after onCreate; both onPageSelected and
     * searchText pass it to the tab they load.
     */
    private String value , p_uuid ;
    /**
     * Starts at 5, the index of the last of the six tabs the presenter builds, and loses one for
     * each removed tab. After setup it tracks the selected page, which searchText uses to find the
     * fragment on screen.
     */
    public int pageViewPager ;
    /**
     * Stays null until OnCreateFrags runs; searchText checks this before touching tabs.
     */
    private ViewPager_Forum adapter ;

    public void passVal(Frg_Train frg_train){
        this.frg_train = frg_train ;
    }

    @BindView(R.id.view_pager)
    public RtlViewPager viewPager;
    @BindView(R.id.recycler_tab_layout)
    public RecyclerTabLayout recyclerTabLayout;
    @BindView(R.id.etSearch)
    public EditText etSearch ;
    private List<Obj_Configs> configs ;

    public Act_Search() {
        value = "" ;
        pageViewPager = 5 ;
        p_uuid = "" ;
    }

    @OnClick(R.id.ivBack)
    public void back (){
        finish();
    }

    @Override
    protected void onDestroy() {
        // Disposing the presenter first cancels a tab list that has not been delivered yet, so
        // OnCreateFrags cannot run on a destroyed activity.
        searchPresenterTab.onDestroy();
        super.onDestroy();
    }

    @Override
    public void attachBaseContext(Context newBase) {
        // Wrapping the base context makes every view this activity inflates pass through ViewPump.
        super.attachBaseContext(ViewPumpContextWrapper.wrap(newBase));
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_search);
        // Binding has to come before etSearch is used a few lines below, or that field is still
        // null.
        ButterKnife.bind(Act_Search.this);
        contInst = Act_Search.this ;
        configs = new ArrayList<>() ;
        value = getIntent().getStringExtra("text_search") ;
        // A missing "text_search" extra becomes an empty query, so value is never null from here
        // on.
        if(value == null) value = "" ;
        etSearch.setText(value);
        // sharedPreference must exist before the tabs arrive, because OnCreateFrags writes the tab
        // flags through it.
        sharedPreference = new ClsSharedPreference(contInst) ;
        searchPresenterTab = new SearchPresenterTab(Act_Search.this, Act_Search.this) ;
        // Delivery is posted to the main thread through observeOn, so OnCreateFrags runs after
        // onCreate returns, not inside this call.
        searchPresenterTab.OnCreateOrders(value);
        // The watcher is added after setText, so the starting text does not trigger searchText;
        // every later edit, one keystroke at a time, passes the full text to searchText.
        etSearch.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                searchText(s.toString());
            }
        });
    }

    /**
     * loadFreeFile and loadBlog guard the free-file and blog tabs the way the ClsSharedPreference
     * flags guard the other four; both are reset to false in OnCreateFrags.
     */
    private boolean shopActive = true , loadFreeFile = false , loadBlog = false;
    @Override
    public void OnCreateFrags(List<ForumViewPagerModel> frags) {
        try{
            // Configs are appended to the list. getPositionTypeConfig returns -1 when a type is
            // absent, and in that case the tab is kept.
            configs.addAll(Splash.GetConfigs(contInst));
            // Remove the product tab when the shop is disabled
            if(Global.getPositionTypeConfig(configs,11) != -1 && configs.get(Global.getPositionTypeConfig(configs,11)).getStatus() == 0){
                for (int i = 0 ; i < frags.size() ; i++){
                    if (frags.get(i).getFragment() instanceof Frg_Product){
                        frags.remove(i);
                    }
                }
                shopActive = false;
                // Worked example: six tabs with index 5 being the train tab; after the product tab
                // is removed five remain, and index 4 is still the train tab.
                pageViewPager -- ;
            }
            // Remove the blog tab when blogs are disabled
            if(Global.getPositionTypeConfig(configs,23) != -1 && configs.get(Global.getPositionTypeConfig(configs,23)).getStatus() == 0){
                for (int i = 0 ; i < frags.size() ; i++){
                    if (frags.get(i).getFragment() instanceof Frg_List_All_blog){
                        frags.remove(i);
                    }
                }
                pageViewPager -- ;
            }
            // The adapter is built from the filtered list, so page indexes match only the tabs
            // that remain.
            adapter = new ViewPager_Forum (getSupportFragmentManager(), frags);
            viewPager.setAdapter(adapter);

            // Clearing these four flags makes the first visit to each of those tabs run its
            // InitList.
            sharedPreference.setFrgproduct(false);
            sharedPreference.setFrgfile(false);
            sharedPreference.setFrgFasl(false);
            sharedPreference.setFrgTrain(false);

            loadBlog = false;
            loadFreeFile = false;
            // Opens on the last remaining tab, using the index adjusted above.
            viewPager.setCurrentItem(pageViewPager);

            // The tab strip follows the pager through Adapter_SearchTab.
            recyclerTabLayout.setUpWithAdapter(new Adapter_SearchTab(Act_Search.this, viewPager));
            // A PageIndicator is used here only as a page change listener; onPageSelected is the
            // one method that does any work.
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
                public void notifyDataSetChanged() {

                }

                @Override
                public void onPageScrollStateChanged(int state) {

                }

                @Override
                public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

                }

                @Override
                public void onPageSelected(int newCurrentPage) {
                    pageViewPager = newCurrentPage ;
                    // The fragment is looked up by the new index in the adapter's list. Each
                    // branch casts by type and loads with the current query, unless that tab's
                    // flag is set.
                    Fragment fragment = adapter.getFragmentList().get(pageViewPager).getFragment();
                    if (fragment instanceof Frg_Product){
                        if(!sharedPreference.getFrgproduct()){
                            ((Frg_Product) fragment).InitList(value);
                        }
                    }else if(fragment instanceof Frg_File){
                        if(!sharedPreference.getFrgfile()){
                            ((Frg_File) fragment).InitList(value);
                        }
                    }else if(fragment instanceof Frg_Fasl){
                        if(!sharedPreference.getFrgFasl()){
                            ((Frg_Fasl) fragment).InitList(value);
                        }
                    }else if(fragment instanceof Frg_Train){
                        if(!sharedPreference.getFrgTrain()){
                            ((Frg_Train) fragment).InitList(value);
                        }
                    }else if(fragment instanceof Frg_FreeFileList){
                        if(!loadFreeFile){
                            ((Frg_FreeFileList) fragment).initi_list(value);
                        }
                    }else if(fragment instanceof Frg_List_All_blog){
                        if(!loadBlog){
                            ((Frg_List_All_blog) fragment).initi_list(value);
                        }
                    }
                }
            });
        }catch (Exception ex){
            // If the failure happens before the adapter is set, adapter stays null and searchText
            // keeps returning early.
            ex.printStackTrace();
        }
    }

    private void searchText(String value){
        // The text is stored before the null check, so a tab selected later still gets the newest
        // query.
        this.value = value ;
        // adapter is null until OnCreateFrags has set it; a tab takes the value when it is selected.
        if (adapter == null) return;
        // Only the tab on screen is reloaded; the others pick up value in onPageSelected.
        Fragment fragment = adapter.getFragmentList().get(pageViewPager).getFragment();
        if (fragment instanceof Frg_Product){
            if(!sharedPreference.getFrgproduct()){
                ((Frg_Product) fragment).InitList(this.value);
            }
        }else if(fragment instanceof Frg_File){
            if(!sharedPreference.getFrgfile()){
                ((Frg_File) fragment).InitList(this.value);
            }
        }else if(fragment instanceof Frg_Fasl){
            if(!sharedPreference.getFrgFasl()){
                ((Frg_Fasl) fragment).InitList(this.value);
            }
        }else if(fragment instanceof Frg_Train){
            if(!sharedPreference.getFrgTrain()){
                ((Frg_Train) fragment).InitList(this.value);
            }
        }else if(fragment instanceof Frg_FreeFileList){
            if(!loadFreeFile){
                ((Frg_FreeFileList) fragment).initi_list(this.value);
            }
        }else if(fragment instanceof Frg_List_All_blog){
            if(!loadBlog){
                ((Frg_List_All_blog) fragment).initi_list(this.value);
            }
        }
    }
}
