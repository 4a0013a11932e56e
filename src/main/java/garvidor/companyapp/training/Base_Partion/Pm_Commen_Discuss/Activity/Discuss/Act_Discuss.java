package garvidor.companyapp.training.Base_Partion.Pm_Commen_Discuss.Activity.Discuss;

import android.content.Context;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;

import com.nshmura.recyclertablayout.RecyclerTabLayout;

import io.github.inflationx.viewpump.ViewPumpContextWrapper;

import java.util.ArrayList;
import java.util.List;

import garvidor.companyapp.training.Base_Partion.Forum.Adapter.Adapter_ForumTab;
import garvidor.companyapp.training.Base_Partion.Forum.Adapter.ViewPager_Forum;
import garvidor.companyapp.training.Base_Partion.Forum.Model.ForumViewPagerModel;
import garvidor.companyapp.training.Base_Partion.Pm_Commen_Discuss.Fragments.Discuss.Frg_AllDiscuss;
import garvidor.companyapp.training.Base_Partion.Pm_Commen_Discuss.Fragments.Discuss.Frg_MyDiscuss;
import garvidor.companyapp.training.Component.ClsSharedPreference;
import garvidor.companyapp.training.Component.RtlViewPager.RtlViewPager;
import garvidor.companyapp.training.R;

/**
 * The discussions of a product (extra product_uuid) or a webinar (webinar_uuid), which its two pages read
 * from this screen's intent: all of them (index 1, at the right, where it opens) and the user's own
 * (index 0).
 */
public class Act_Discuss extends AppCompatActivity {
    public RtlViewPager viewPager;

    @Override
    protected void attachBaseContext(Context newBase) {
        super.attachBaseContext(ViewPumpContextWrapper.wrap(newBase));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_discuss);
        findViewById(R.id.iv_back).setOnClickListener(v -> finish());
        // The user's own list loads when its page first resumes, while this flag is on.
        new ClsSharedPreference(this).setReload(true);

        List<ForumViewPagerModel> list = new ArrayList<>();
        list.add(page(getString(R.string.forum_page_three), new Frg_MyDiscuss()));
        list.add(page(getString(R.string.discuss_all), new Frg_AllDiscuss()));
        viewPager = findViewById(R.id.view_pager);
        viewPager.setAdapter(new ViewPager_Forum(getSupportFragmentManager(), list));
        viewPager.setCurrentItem(1);
        ((RecyclerTabLayout) findViewById(R.id.recycler_tab_layout)).setUpWithAdapter(new Adapter_ForumTab(this, viewPager));
    }

    private static ForumViewPagerModel page(String title, Fragment fragment) {
        ForumViewPagerModel page = new ForumViewPagerModel();
        page.setTitle(title);
        page.setFragment(fragment);
        return page;
    }
}
