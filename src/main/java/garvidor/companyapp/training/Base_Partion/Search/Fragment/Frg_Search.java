/*
 * Lists one type's search matches, fetched a page at a time, and takes the user back to Splash
 * when signed out. onCreateView injects the api and builds a SearchPresenter that reports to this
 * fragment both as SearchView and as UnauthorizedView. InitList restarts paging from page 1, and
 * an endless scroll listener asks for each next page. Each page is appended to listinfo, and
 * whether that page came back full decides whether another may be asked for.
 */
package garvidor.companyapp.training.Base_Partion.Search.Fragment;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import garvidor.companyapp.training.BaseModel.Ser_Status_Change;
import garvidor.companyapp.training.Base_Partion.Search.SearchList.SearchPresenter;
import garvidor.companyapp.training.Base_Partion.Search.SearchList.SearchView;
import garvidor.companyapp.training.Base_Partion.Search.model.Ser_Search;
import garvidor.companyapp.training.Base_Partion.Splash.Splash;
import garvidor.companyapp.training.Component.Adapter_Items;
import garvidor.companyapp.training.Component.ClsSharedPreference;
import garvidor.companyapp.training.Component.EndlessRecyclerOnScrollListener;
import garvidor.companyapp.training.Component.Global;
import garvidor.companyapp.training.Component.Obj_Item;
import garvidor.companyapp.training.Network.RetrofitApiInterface;
import garvidor.companyapp.training.R;
import garvidor.companyapp.training.Srtuctures.UnauthorizedView;

/**
 * A tab of the search screen: the items of its type that match the query, asked of get_search a page at a
 * time as the list is scrolled. Act_Search hands it each query through InitList; it keeps the last one for
 * a retry.
 */
public abstract class Frg_Search extends Fragment implements SearchView, UnauthorizedView {
    @BindView(R.id.rvList)
    public RecyclerView rvList;
    @BindView(R.id.tvNoitem)
    public TextView tvNoitem;
    @BindView(R.id.rlLoading)
    public RelativeLayout rlLoading;
    @BindView(R.id.rlNoWifi)
    public RelativeLayout rlNoWifi;
    @BindView(R.id.rlRetry)
    public RelativeLayout rlRetry;

    @Inject
    public RetrofitApiInterface retrofitApi;
    private FragmentActivity continst;
    private ClsSharedPreference sharedPreference;
    private SearchPresenter searchPresenter;
    /**
     * The same list object the adapter shows, since setData keeps the reference, so each change
     * here needs a notifyDataSetChanged call.
     */
    private Adapter_Items<Obj_Item> adapter;
    private final List<Obj_Item> listinfo = new ArrayList<>();
    private LinearLayoutManager layoutManager;
    private int current_paging = 1;
    /**
     * True only after a page came back full; onLoadMore clears it before asking, so one scroll
     * cannot ask for the same page twice.
     */
    private boolean mHaveMoreDataToLoad = false;
    /**
     * First read from the arguments, then replaced by each InitList; the retry buttons search it
     * again.
     */
    private String query;

    /**
     * Stores the query under the "query" key that onCreateView reads back; as a fragment argument
     * it is there again when the system recreates the fragment.
     */
    protected static <T extends Frg_Search> T withQuery(T fragment, String query) {
        Bundle args = new Bundle();
        args.putString("query", query);
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * The type of item that get_search looks in for this tab.
     */
    protected abstract String type();

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_list, container, false);
        ((Global) getActivity().getApplication()).getGitHubComponent().inject_search(this);
        ButterKnife.bind(this, view);
        continst = requireActivity();
        query = getArguments().getString("query");
        sharedPreference = new ClsSharedPreference(continst);
        // retrofitApi must already be injected above, since the presenter is handed the field's
        // value here.
        searchPresenter = new SearchPresenter(retrofitApi, this, continst, this);
        adapter = new Adapter_Items<>(continst);
        adapter.setData(listinfo);
        layoutManager = new LinearLayoutManager(continst, RecyclerView.VERTICAL, false);
        rvList.setLayoutManager(layoutManager);
        rvList.setAdapter(adapter);
        return view;
    }

    @Override
    public void onDestroy() {
        // No reply reaches the views of a tab that is gone.
        searchPresenter.destroyDispose();
        super.onDestroy();
    }

    /**
     * Searches the query from page 1; with no network it only shows rlNoWifi.
     */
    public void InitList(String query) {
        this.query = query;
        if (Global.NetworkConnection()) {
            // A new search drops the last query's pages and stops paging until page 1 comes back
            // full.
            listinfo.clear();
            adapter.notifyDataSetChanged();
            current_paging = 1;
            mHaveMoreDataToLoad = false;
            searchPresenter.GetSearchList(sharedPreference.get_api_token(), query, type(), current_paging, 0, 0);
            // The earlier search's listener is removed first; left in place, both listeners would
            // page on each scroll.
            rvList.clearOnScrollListeners();
            rvList.addOnScrollListener(new EndlessRecyclerOnScrollListener(layoutManager) {
                @Override
                public void onLoadMore(int current_page) {
                    // The next page is asked for only after a full page came back.
                    if (mHaveMoreDataToLoad) {
                        mHaveMoreDataToLoad = false;
                        // The page number comes from current_paging, not from the listener's
                        // current_page: after page 1 came back with all 10 of a 10-item page, the
                        // next scroll to the end asks for page 2.
                        current_paging++;
                        searchPresenter.GetSearchList(sharedPreference.get_api_token(), query, type(), current_paging, 0, 0);
                    }
                }
            });
        } else {
            rlNoWifi.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Both panels' buttons search again from page 1, so a failed later page is retried by
     * reloading all pages.
     */
    @OnClick({R.id.tvAll_tryconnection, R.id.tvRetry})
    public void tvAll_tryconnection() {
        InitList(query);
    }

    @Override
    public void ShowWait() {
        rlNoWifi.setVisibility(View.GONE);
        rlRetry.setVisibility(View.GONE);
        // Only page 1 covers the list.
        if (current_paging == 1) rlLoading.setVisibility(View.VISIBLE);
    }

    @Override
    public void RemoveWait() {
        rlLoading.setVisibility(View.GONE);
    }

    @Override
    public void Response(Ser_Search response) {
        listinfo.addAll(response.getData());
        adapter.notifyDataSetChanged();
        tvNoitem.setVisibility(listinfo.isEmpty() ? View.VISIBLE : View.GONE);
        // With perPage 10, a reply of 10 items lets the next scroll ask for another page; a reply
        // of 7 ends the paging for this query.
        mHaveMoreDataToLoad = response.getData().size() == response.getMeta().getPerPage();
    }

    @Override
    public void OnServerFailur(Ser_Search response) {
        Toast.makeText(continst, R.string.error_server_Failure, Toast.LENGTH_SHORT).show();
        // A failed later page leaves mHaveMoreDataToLoad false, so scrolling asks for nothing more
        // until a retry reloads from page 1.
        rlRetry.setVisibility(View.VISIBLE);
    }

    @Override
    public void OnFailure(String msg) {
        Toast.makeText(continst, R.string.errorserver, Toast.LENGTH_SHORT).show();
        rlRetry.setVisibility(View.VISIBLE);
    }

    @Override
    public void SetLogOut() {
        // The screen is finishing once logged out, so neither another 401 nor the logout's own
        // reply restarts it again.
        if (continst.isFinishing()) return;
        // In the order that logout takes them (uuid, then token), as the blog and free-file lists pass them.
        searchPresenter.Logout(sharedPreference.get_uuid(), sharedPreference.get_api_token(), Global.getDeviceId_2(), Global.getMacAddr(), 0);
        // The session is cleared without waiting for the logout's reply; Logout already has the
        // uuid and token, since its arguments were read before this line.
        sharedPreference.logoutUser();
        Intent intent = new Intent(getActivity(), Splash.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK | Intent.FLAG_FROM_BACKGROUND);
        startActivity(intent);
        continst.finish();
    }

    @Override
    public void Responce_logout(Ser_Status_Change data) {
        restart();
    }

    @Override
    public void onFailure_logout(String appErrorMessage) {
        restart();
    }

    @Override
    public void onServerFailure_logout(Ser_Status_Change response) {
        restart();
    }

    @Override
    public void showWait_logout() {
    }

    @Override
    public void removeWait_logout() {
    }

    private void restart() {
        // Returns once the activity is finishing, as it is after SetLogOut's finish(). Otherwise
        // it clears the session, restarts at Splash as the only task and shows a short toast.
        if (continst.isFinishing()) return;
        sharedPreference.logoutUser();
        Intent resetApp = new Intent(continst, Splash.class);
        resetApp.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        continst.startActivity(resetApp);
        Toast.makeText(continst, "خارج شدید", Toast.LENGTH_SHORT).show();
    }
}
