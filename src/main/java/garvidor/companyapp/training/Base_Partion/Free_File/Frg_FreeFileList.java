/*
 * Shows a paged two-column grid of free files and handles loss of the session. initi_list resets
 * the list state, replaces the presenter and requests page 1. An endless-scroll listener then asks
 * for later pages while the last reply was a full page. Response appends each page to listinfo,
 * attaches the adapter for the first page and only notifies it for later ones, and toggles the
 * empty-list text. A 401 triggers SetLogOut, which sends the logout request, clears the stored
 * session and restarts at Splash. Logout replies also end at Splash unless the activity is already
 * finishing.
 */
package garvidor.companyapp.training.Base_Partion.Free_File;

import android.app.ActivityManager;
import android.content.Context;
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
import garvidor.companyapp.training.Base_Partion.Main.Model.Obj_File_Free;
import garvidor.companyapp.training.Base_Partion.Main.Model.Ser_Trainings_Free;
import garvidor.companyapp.training.Base_Partion.Main.adapter.Adapter_Free_Files;
import garvidor.companyapp.training.Base_Partion.Splash.Splash;
import garvidor.companyapp.training.Component.ClsSharedPreference;
import garvidor.companyapp.training.Component.Dialog_Custom;
import garvidor.companyapp.training.Component.EndlessRecyclerOnScrollListener;
import garvidor.companyapp.training.Component.Global;
import garvidor.companyapp.training.Network.RetrofitApiInterface;
import garvidor.companyapp.training.R;
import garvidor.companyapp.training.Service.PlayerService;
import garvidor.companyapp.training.Srtuctures.UnauthorizedView;

public class Frg_FreeFileList extends Fragment implements FreeFileView, UnauthorizedView {

    @BindView(R.id.rlNoWifi) public RelativeLayout rlNoWifi;
    @BindView(R.id.rvList) public RecyclerView rvList;
    @BindView(R.id.rlLoading) public RelativeLayout rlLoading;
    @BindView(R.id.tvNoitem)
    public TextView tvNoitem;
    @BindView(R.id.pv_loadingbt)
    public ProgressView pv_loadingbt;

    @BindView(R.id.rlRetry)
    public RelativeLayout rlRetry;

    /**
     * Number of the page most recently requested. The value 1 makes showWait use the full-screen
     * loader instead of the small bottom one.
     */
    private int current_paging=1;
    /**
     * True when the last page returned was full, meaning its size equals the per-page count from
     * meta. Response also reads the old value to tell a first page (attach the adapter) from a
     * later one (notify it).
     */
    private boolean mHaveMoreDataToLoad=false;
    @Inject public RetrofitApiInterface retrofitApiInterface;
    private FreeFilePresenter freeFilePresenter;
    private LinearLayoutManager mLayoutManager;
    /**
     * Host activity, set in onCreateView. Toasts, intents and finishing checks all go through it.
     */
    private FragmentActivity continst;
    private ClsSharedPreference sharedPreference;
    /**
     * Collects every page of the current search. create_adapter and initi_list each replace it
     * with a new empty list.
     */
    private List<Obj_File_Free> listinfo;
    private boolean first_loading=true;
    private Adapter_Free_Files adapter;
    private Dialog_Custom Dialog_CustomeInst;
    private String search="";
    /**
     * Origin read from the arguments. Only "activity" starts loading in onCreateView.
     */
    private String fromPage="";

    public Frg_FreeFileList() {
    }

    /**
     * Bundle keys for the search text and the origin passed through newInstance.
     */
    private static final String ARG_PARAM1 = "param1";
    private static final String ARG_PARAM2 = "param2";

    /**
     * Builds the adapter and the grid layout manager with span count 2. The adapter is attached to
     * the RecyclerView only when the first page reaches Response.
     */
    private void create_adapter(){
        adapter = new Adapter_Free_Files(continst,1);

        listinfo = new ArrayList<>();
        mLayoutManager = new Global.RtlGridLayoutManager(continst,2,RecyclerView.VERTICAL,false);
        rvList.setHasFixedSize(true);
        rvList.setNestedScrollingEnabled(true);
        rvList.setLayoutManager(mLayoutManager);
    }

    /**
     * Scans the services the system reports as running and matches them by fully qualified class
     * name.
     */
    private boolean isMyServiceRunning(Class<?> serviceClass) {
        ActivityManager manager = (ActivityManager) continst.getSystemService(Context.ACTIVITY_SERVICE);
        for (ActivityManager.RunningServiceInfo service : manager.getRunningServices(Integer.MAX_VALUE)) {
            if (serviceClass.getName().equals(service.service.getClassName())) {
                return true;
            }
        }
        return false;
    }

    /**
     * Arguments are kept when the framework recreates the fragment, unlike constructor parameters.
     * That is why both values travel in a Bundle that onCreate reads back.
     */
    public static Frg_FreeFileList newInstance(String search,String fromPage) {
        Bundle args = new Bundle();
        args.putString(ARG_PARAM1, search);
        args.putString(ARG_PARAM2, fromPage);
        Frg_FreeFileList fragment = new Frg_FreeFileList();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void Responce_logout(Ser_Status_Change change) {
        // Skipped when the activity is already finishing, as it is after SetLogOut. This way the
        // session is not cleared and Splash is not started a second time.
        if (continst.isFinishing()) return;
        sharedPreference.logoutUser();
        Intent intent = new Intent(continst, Splash.class);
        // CLEAR_TASK together with NEW_TASK removes every activity of the task and leaves Splash
        // as its only one, so Back cannot return to this list.
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK | Intent.FLAG_ACTIVITY_NEW_TASK);
        continst.startActivity(intent);
        Toast.makeText(continst, "خارج شدید", Toast.LENGTH_SHORT).show();
    }

    @Override
    public void Response(Ser_Trainings_Free data) {
        listinfo.addAll(data.getData());
        adapter.setData(listinfo);
        // The empty-list text depends on the total across all pages, not on the page just
        // received.
        if (listinfo.size()==0){
            tvNoitem.setVisibility(View.VISIBLE);}
        else tvNoitem.setVisibility(View.GONE);
        // The flag still holds the previous page's result here. It is false for the first page of
        // a list, which is when the adapter gets attached.
        if (!mHaveMoreDataToLoad) {
            rvList.setAdapter(adapter);
        } else {
            adapter.notifyDataSetChanged();
        }
        // Example with a per-page count of 10: page 1 returns 10 items, so listinfo holds 10, the
        // adapter is attached and the flag becomes true. Page 2 then returns 4, so listinfo holds
        // 14, the adapter is notified and the flag becomes false, which stops further requests.
        if (data.getData().size() == data.getMeta().getPerPage()) {
            mHaveMoreDataToLoad = true;
        } else {
            mHaveMoreDataToLoad = false;
        }
    }

    @Override
    public void SetLogOut() {
        int type = 0;
        // The logout request is sent, but the session is cleared and Splash started without
        // waiting for its result. The screen is finishing from then on, so neither another 401 nor
        // the logout's own reply restarts it again.
        if (continst.isFinishing()) return;
        freeFilePresenter.Logout(sharedPreference.get_uuid(),sharedPreference.get_api_token(), Global.getDeviceId_2(),Global.getMacAddr(),type);
        sharedPreference.logoutUser();
        Intent intent = new Intent(continst, Splash.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK | Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_FROM_BACKGROUND);
        startActivity(intent);
        continst.finish();
    }

    public void initi_list(final String search){
        this.search=search;
        // Without a connection, nothing is reset and only the no-network panel shows. Its
        // try-again button calls this method again.
        if (Global.NetworkConnection()) {
            listinfo=new ArrayList<>();
            current_paging=1;
            mHaveMoreDataToLoad = false;
            first_loading=true;
            // The replies to an earlier list's requests are not shown.
            freeFilePresenter.onDestroy();
            // The old presenter's CompositeDisposable was just disposed and would dispose any new
            // request at once, so the fresh list needs a new presenter.
            freeFilePresenter = new FreeFilePresenter(retrofitApiInterface,this,this);
            freeFilePresenter.Get_List(current_paging,search,0);
            // Removing earlier scroll listeners leaves one per list, so repeated retries or
            // searches do not request each next page several times.
            rvList.clearOnScrollListeners();
            rvList.addOnScrollListener(new EndlessRecyclerOnScrollListener(mLayoutManager) {
                @Override
                public void onLoadMore(int currentPage) {
                    current_paging++;
                    // Requests stop once a page comes back shorter than the per-page count.
                    if (mHaveMoreDataToLoad) {
                        freeFilePresenter.Get_List(current_paging,search,0);
                    }
                }
            });
        } else {
            rlNoWifi.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Without arguments, search and fromPage stay empty, so the list does not load on its own.
        if (getArguments() != null) {
            search = getArguments().getString(ARG_PARAM1,"");
            fromPage = getArguments().getString(ARG_PARAM2,"");
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.fragment_list, container, false);

        ((Global) getActivity().getApplication()).getGitHubComponent().inject_free_file(this);
        // Views must be bound before create_adapter and initi_list run, since both use rvList and
        // the state panels.
        ButterKnife.bind(this, v);
        continst = requireActivity();
        sharedPreference = new ClsSharedPreference(continst);
        freeFilePresenter = new FreeFilePresenter(retrofitApiInterface,this,this);
        create_adapter();
        // For any other origin, nothing loads until initi_list is called.
        if (fromPage.equals("activity"))
        initi_list(search);
        return v;
    }

    @Override
    public void onDestroy() {
        // No reply reaches the views of a list that is gone.
        freeFilePresenter.onDestroy();
        super.onDestroy();
    }

    @Override
    public void onFailure(String appErrorMessage) {
        // Any transport error shows a general toast and the retry panel. The message passed in is
        // not displayed.
        Toast.makeText(continst, R.string.errorserver, Toast.LENGTH_SHORT).show();
        rlRetry.setVisibility(View.VISIBLE);
    }

    @Override
    public void onFailure_logout(String appErrorMessage) {
        // A logout request that fails in transport still clears the session locally and returns to
        // Splash, just as a successful one does.
        if (continst.isFinishing()) return;
        sharedPreference.logoutUser();
        Intent intent = new Intent(continst, Splash.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK | Intent.FLAG_ACTIVITY_NEW_TASK);
        continst.startActivity(intent);
        Toast.makeText(continst, "خارج شدید", Toast.LENGTH_SHORT).show();
    }

    @Override
    public void onServerFailure(Ser_Trainings_Free response) {
        Toast.makeText(continst, R.string.error_server_Failure, Toast.LENGTH_SHORT).show();
        rlRetry.setVisibility(View.VISIBLE);
    }

    @Override
    public void onServerFailure_logout(Ser_Status_Change Response) {
        // An error status from the logout request is handled the same way as success: the local
        // session ends and Splash starts.
        if (continst.isFinishing()) return;
        sharedPreference.logoutUser();
        Intent intent = new Intent(continst, Splash.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK | Intent.FLAG_ACTIVITY_NEW_TASK);
        continst.startActivity(intent);
        Toast.makeText(continst, "خارج شدید", Toast.LENGTH_SHORT).show();
    }

    @Override
    public void removeWait() {
        // Hides every state panel, including the no-network and retry ones, so the grid or the
        // empty-list text stays visible.
        rlLoading.setVisibility(View.GONE);
        rlNoWifi.setVisibility(View.GONE);
        rlRetry.setVisibility(View.GONE);
        pv_loadingbt.setVisibility(View.GONE);
    }

    @Override
    public void removeWait_logout() {

    }

    @Override
    public void showWait() {
        rlNoWifi.setVisibility(View.GONE);
        rlRetry.setVisibility(View.GONE);
        // On page 1 the full-screen loader covers the empty grid. On page 3, for example, only the
        // small progress view shows and the items already loaded stay visible.
        if (current_paging == 1) {
            rlLoading.setVisibility(View.VISIBLE);
            pv_loadingbt.setVisibility(View.GONE);
        } else {
            pv_loadingbt.setVisibility(View.VISIBLE);
            rlLoading.setVisibility(View.GONE);
        }
    }

    @Override
    public void showWait_logout() {

    }
    /**
     * Asks whether to stop the player. The confirm button sends ACTION_STOP only if PlayerService
     * is among the running services, because startService would otherwise start it just to stop
     * it.
     */
    public void showdialog_stop(){
        Dialog_CustomeInst = new Dialog_Custom(continst, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Dialog_CustomeInst.dismiss();
                if (isMyServiceRunning(PlayerService.class)) {
                    Intent intent = new Intent(continst, PlayerService.class);
                    intent.setAction(PlayerService.ACTION_STOP);
                    continst.startService(intent);
                }
            }
        }, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Dialog_CustomeInst.dismiss();
            }
        });
        Dialog_CustomeInst.setMessag("\u0628\u0631\u0627\u06cc \u067e\u062e\u0634 \u0627\u0628\u062a\u062f\u0627 \u0628\u0627\u06cc\u0633\u062a\u06cc \u0628\u0647 \u0635\u0648\u0631\u062a \u06a9\u0627\u0645\u0644 \u067e\u062e\u0634 \u06a9\u0646\u0646\u062f\u0647 \u0641\u0627\u06cc\u0644 \u0631\u0627 \u0628\u0628\u0646\u062f\u06cc\u062f \u060c \u0622\u06cc\u0627 \u0645\u0627\u06cc\u0644 \u0628\u0647 \u0628\u0633\u062a\u0646 \u067e\u062e\u0634 \u06a9\u0646\u0646\u062f\u0647 \u0641\u0627\u06cc\u0644 \u0645\u06cc\u0628\u0627\u0634\u06cc\u062f\u061f");
        Dialog_CustomeInst.setOkText("بلی");
        Dialog_CustomeInst.setTitle("بستن پخش کننده فایل");
        Dialog_CustomeInst.setCancelText("فعلا نه");
        Dialog_CustomeInst.show();
    }
    /**
     * Both the no-network button and the retry button start over from page 1 with the current
     * search text.
     */
    @OnClick({R.id.tvAll_tryconnection, R.id.tvRetry}) public void tvAll_tryconnection() {
        initi_list(search);
    }

}
