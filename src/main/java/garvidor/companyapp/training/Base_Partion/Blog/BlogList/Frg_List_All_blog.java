/*
 * Shows a paged, optionally searched list of blog entries. initi_list resets the paging state and
 * asks a blogPresenter for page one. The presenter calls back through showWait, removeWait and
 * Response; Response appends each page to listinfo and uses the page size to decide whether more
 * pages exist, and a scroll listener asks for the next page as the user scrolls on. A 401 or any
 * logout reply clears the stored session and restarts the app at Splash. The presenter is replaced
 * on every reload, and the old one is destroyed first so its late replies are dropped.
 */
package garvidor.companyapp.training.Base_Partion.Blog.BlogList;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.rey.material.widget.ProgressView;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import garvidor.companyapp.training.BaseModel.Ser_Status_Change;
import garvidor.companyapp.training.Base_Partion.Blog.Adapter.Adapter_blog;
import garvidor.companyapp.training.Base_Partion.Blog.Model.Ser_blog;
import garvidor.companyapp.training.Base_Partion.Main.Model.Obj_blog;
import garvidor.companyapp.training.Base_Partion.Splash.Splash;
import garvidor.companyapp.training.Component.ClsSharedPreference;
import garvidor.companyapp.training.Component.EndlessRecyclerOnScrollListener;
import garvidor.companyapp.training.Component.Global;
import garvidor.companyapp.training.Network.RetrofitApiInterface;
import garvidor.companyapp.training.R;
import garvidor.companyapp.training.Srtuctures.UnauthorizedView;

public class Frg_List_All_blog extends Fragment implements BlogView, UnauthorizedView {
    @Inject
    public RetrofitApiInterface retrofitApi;
    @BindView(R.id.rlNoWifi)
    public RelativeLayout rlNoWifi;
    @BindView(R.id.rvList)
    public RecyclerView rvList;
    @BindView(R.id.rlLoading)
    public RelativeLayout rlLoading;
    @BindView(R.id.pv_loadingbt)
    public ProgressView pv_loadingbt;
    @BindView(R.id.tvNoitem)
    public TextView tvNoitem;
    @BindView(R.id.rlRetry)
    public RelativeLayout rlRetry;
    /**
     * Passed to the scroll listener created in initi_list.
     */
    private LinearLayoutManager mLayoutManager;
    private FragmentActivity continst;
    private ClsSharedPreference sharedPreference;
    /**
     * Page number of the latest request; 1 selects the full-area loader in showWait.
     */
    private int current_paging = 1;
    /**
     * True only when the last page received held exactly perPage items; the scroll listener
     * requests another page only then, and Response uses it to tell the first reply from later
     * ones.
     */
    private boolean mHaveMoreDataToLoad = false;
    //list
    private Adapter_blog adapter;
    private List<Obj_blog> listinfo;
    private blogPresenter _blogPresenter;
    private boolean first_loading = true;
    private static final String ARG_PARAM1 = "param1";
    private static final String ARG_PARAM2 = "param2";

    /**
     * Last keyword loaded, reused by the retry buttons.
     */
    private String search = "";
    /**
     * Only "activity" makes onCreateView load the list at once.
     */
    private String fromPage = "";

    /**
     * Creates the adapter and an empty list and gives the RecyclerView a vertical layout manager;
     * the adapter is attached only when the first page arrives in Response. It must run after
     * binding, since it uses rvList.
     */
    @SuppressLint("WrongConstant")
    private void create_adapter() {
        adapter = new Adapter_blog(continst);
        listinfo = new ArrayList<>();

        mLayoutManager = new LinearLayoutManager(continst, LinearLayoutManager.VERTICAL, false);
        rvList.setHasFixedSize(true);
        rvList.setNestedScrollingEnabled(true);
        rvList.setLayoutManager(mLayoutManager);

    }

    /**
     * Arguments go into the bundle so they survive fragment re-creation; onCreate reads them back.
     */
    public static Frg_List_All_blog newInstance(String param1, String param2) {
        Frg_List_All_blog fragment = new Frg_List_All_blog();
        Bundle args = new Bundle();
        args.putString(ARG_PARAM1, param1);
        args.putString(ARG_PARAM2, param2);
        fragment.setArguments(args);
        return fragment;
    }
    @Override
    public void Responce_logout(Ser_Status_Change data) {
        // Reached when the server confirms a logout with 201: clears the stored session and
        // restarts at Splash with the old task cleared, unless the activity is already finishing.
        if (continst.isFinishing()) return;
        sharedPreference.logoutUser();
        Intent intent_main = new Intent(continst, Splash.class);
        intent_main.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK
                | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        continst.startActivity(intent_main);
        Toast.makeText(continst, "خارج شدید", Toast.LENGTH_SHORT).show();
    }

    @Override
    public void Response(Ser_blog data) {
        // Each page is appended rather than replacing the list; initi_list starts a new list, so a
        // reload begins empty.
        listinfo.addAll(data.getData());

        // The adapter always receives the whole accumulated list.
        adapter.setData(listinfo);


        // Empty here means no page so far has returned any entry.
        if (listinfo.size() == 0) {
            tvNoitem.setVisibility(View.VISIBLE);
            tvNoitem.setText(R.string.no_blog);
        } else {
            tvNoitem.setVisibility(View.GONE);
        }
        // The flag still holds the previous page's result: it is false for the first reply after
        // initi_list, so the adapter is attached then, and later pages only refresh it.
        if (!mHaveMoreDataToLoad) {
            rvList.setAdapter(adapter);
        } else {
            adapter.notifyDataSetChanged();
        }
        //----------------------------------------------Check size of list for detect last page
        if (data.getData().size() == data.getMeta().getPerPage()) {
            mHaveMoreDataToLoad = true;
        } else {
            mHaveMoreDataToLoad = false;
        }

    }

    @Override
    public void SetLogOut() {
        // Sends the logout request and then, without waiting for the reply, clears the local
        // session and restarts at Splash. The screen is finishing from then on, so neither another
        // 401 nor the logout's own reply restarts it again.
        if (continst.isFinishing()) return;
        _blogPresenter.Logout(sharedPreference.get_uuid(), sharedPreference.get_api_token(), Global.getDeviceId_2(), Global.getMacAddr(), 0);
        sharedPreference.logoutUser();
        Intent intent_main = new Intent(continst, Splash.class);
        intent_main.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK
                | Intent.FLAG_ACTIVITY_CLEAR_TASK
                | Intent.FLAG_FROM_BACKGROUND);
        startActivity(intent_main);
        continst.finish();
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            // A missing or null argument falls back to an empty string, so fromPage.equals below
            // always has a string to compare.
            search = getArguments().getString(ARG_PARAM1, "");
            fromPage = getArguments().getString(ARG_PARAM2, "");

        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View v = inflater.inflate(R.layout.fragment_list, container, false);

        ((Global) getActivity().getApplication()).getGitHubComponent().inject_blog_list(this);
        // Injection has already filled retrofitApi for the presenter; binding must come before
        // create_adapter and initi_list, which use the bound views.
        ButterKnife.bind(this, v);
        continst = requireActivity();
        sharedPreference = new ClsSharedPreference(continst);

        //-------------------------------------------------presenter--------------------------------------------------------------------------------
        _blogPresenter = new blogPresenter(retrofitApi, this, Frg_List_All_blog.this);
        create_adapter();
        // With any other fromPage nothing loads until initi_list is called from outside.
        if (fromPage.equals("activity")) {
            initi_list(search);
        }
        return v;
    }

    @Override
    public void onDestroy() {
        // No reply reaches the views of a list that is gone.
        _blogPresenter.onDestroy();
        super.onDestroy();
    }

    /**
     * Restarts the list for a keyword: resets paging and data, replaces the presenter and the
     * scroll listener, and requests page one. Without a connection it only shows the no-connection
     * panel and leaves the current list as it is.
     */
    public void initi_list(final String keyword) {
        search = keyword;
        if (Global.NetworkConnection()) {
            listinfo = new ArrayList<>();
            current_paging = 1;
            mHaveMoreDataToLoad = false;
            first_loading = true;
            // The replies to an earlier list's requests are not shown.
            _blogPresenter.onDestroy();
            _blogPresenter = new blogPresenter(retrofitApi, this, Frg_List_All_blog.this);
            _blogPresenter.Get_List(current_paging, keyword, 0);
            // Clearing first stops a previous reload's listener, which captured its own keyword,
            // from also requesting pages.
            rvList.clearOnScrollListeners();
            rvList.addOnScrollListener(new EndlessRecyclerOnScrollListener(mLayoutManager) {
                @Override
                public void onLoadMore(int current_page) {
                    // The page counter advances on every load-more callback, but a request is sent
                    // only while the last page was full.
                    current_paging++;
                    if (mHaveMoreDataToLoad) {
                        _blogPresenter.Get_List(current_paging, keyword, 0);
                    }
                }
            });
        } else {
            rlNoWifi.setVisibility(View.VISIBLE);
        }

    }


    @OnClick({R.id.tvAll_tryconnection, R.id.tvRetry})
    public void tvAll_tryconnection() {
        // Reloads from page one with the last keyword.
        initi_list(search);
    }

    //#######################################################################################################interface
    @Override
    public void onFailure(String appErrorMessage) {
        // Reached on a network or parsing error; the retry panel lets the user reload from page
        // one.
        Toast.makeText(continst, R.string.errorserver, Toast.LENGTH_SHORT).show();
        rlRetry.setVisibility(View.VISIBLE);
    }

    @Override
    public void onFailure_logout(String appErrorMessage) {
        // A logout that failed in transit still ends the local session the same way.
        if (continst.isFinishing()) return;
        sharedPreference.logoutUser();
        Intent intent_main = new Intent(continst, Splash.class);
        intent_main.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK
                | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        continst.startActivity(intent_main);
        Toast.makeText(continst, "خارج شدید", Toast.LENGTH_SHORT).show();

    }

    @Override
    public void onServerFailure(Ser_blog response) {
        // Reached for any list status other than 200 and 401.
        Toast.makeText(continst, R.string.error_server_Failure, Toast.LENGTH_SHORT).show();
        rlRetry.setVisibility(View.VISIBLE);
    }

    @Override
    public void onServerFailure_logout(Ser_Status_Change response) {
        // Any logout status other than 201 and 401 also ends the local session.
        if (continst.isFinishing()) return;
        sharedPreference.logoutUser();
        Intent intent_main = new Intent(continst, Splash.class);
        intent_main.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK
                | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        continst.startActivity(intent_main);
        Toast.makeText(continst, "خارج شدید", Toast.LENGTH_SHORT).show();
    }

    @Override
    public void showWait() {
        rlNoWifi.setVisibility(View.GONE);
        rlRetry.setVisibility(View.GONE);

        // The first page shows a full-area loader; later pages show only the small progress view,
        // so loaded items stay visible.
        if (current_paging == 1)
        {

            rlLoading.setVisibility(View.VISIBLE);
            pv_loadingbt.setVisibility(View.GONE);
        } else
        {
            pv_loadingbt.setVisibility(View.VISIBLE);
            rlLoading.setVisibility(View.GONE);
        }

    }

    @Override
    public void showWait_logout() {

    }

    @Override
    public void removeWait_logout() {

    }

    @Override
    public void removeWait() {

        // Hides every loading and error panel, whatever page was loading.
        rlLoading.setVisibility(View.GONE);
        rlNoWifi.setVisibility(View.GONE);
        rlRetry.setVisibility(View.GONE);
        pv_loadingbt.setVisibility(View.GONE);
    }

}
