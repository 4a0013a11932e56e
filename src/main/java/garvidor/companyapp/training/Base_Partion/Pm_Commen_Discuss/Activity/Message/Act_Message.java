/*
 * Loads the signed-in user's messages through MessagePreseter, which calls back into this screen
 * for progress, results, failures, deletes and logout. Paging state lives in current_paging and
 * mHaveMoreDataToLoad. initi_list resets both and loads page 1, the scroll listener asks for the
 * next page, and Response decides whether another may follow. Deletes go through the presenter
 * with an index into deletes, and the matching callbacks find the row again by its message object.
 * SetLogOut, from UnauthorizedView, clears the session and restarts the app at Splash.
 */
package garvidor.companyapp.training.Base_Partion.Pm_Commen_Discuss.Activity.Message;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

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
import garvidor.companyapp.training.BaseModel.Ser_Submit;
import garvidor.companyapp.training.Base_Partion.Pm_Commen_Discuss.Model.Obj_Message;
import garvidor.companyapp.training.Base_Partion.Pm_Commen_Discuss.Model.Ser_Message;
import garvidor.companyapp.training.Base_Partion.Splash.Splash;
import garvidor.companyapp.training.Component.Act_Plain;
import garvidor.companyapp.training.Component.ClsSharedPreference;
import garvidor.companyapp.training.Component.EndlessRecyclerOnScrollListener;
import garvidor.companyapp.training.Component.Global;
import garvidor.companyapp.training.Network.RetrofitApiInterface;
import garvidor.companyapp.training.R;
import garvidor.companyapp.training.Srtuctures.UnauthorizedView;

/**
 * The signed-in user's messages, newest first, a page at a time as the list is scrolled. A row opens
 * Act_Message_Single; its delete button asks the server, and the row goes once the server agrees.
 */
public class Act_Message extends Act_Plain implements MessageView, UnauthorizedView {
    /**
     * Sent as the page size; Response compares the page against the meta's perPage, not against
     * this value.
     */
    private static final int PER_PAGE = 10;
    @Inject
    public RetrofitApiInterface retrofitApiInterface;
    @BindView(R.id.rvList)
    public RecyclerView rvList;
    @BindView(R.id.tvNoitem)
    public TextView tvNoitem;
    @BindView(R.id.rlLoading)
    public RelativeLayout rlLoading;
    @BindView(R.id.pv_loadingbt)
    public ProgressView pv_loadingbt;
    @BindView(R.id.rlNoWifi)
    public RelativeLayout rlNoWifi;
    @BindView(R.id.rlRetry)
    public RelativeLayout rlRetry;
    private ClsSharedPreference sharedPreference;
    private MessagePreseter presenter;
    private final List<Obj_Message> listinfo = new ArrayList<>();
    /**
     * Each message whose delete was asked for, at the number that the presenter hands back for it: a reply
     * finds its row by its message, as rows move when others go.
     */
    private final List<Obj_Message> deletes = new ArrayList<>();
    private Adapter_Message adapter;
    private LinearLayoutManager layoutManager;
    /**
     * Starts at 1; showWait also reads it to choose between the full-screen loader and the small
     * one.
     */
    private int current_paging = 1;
    /**
     * Off while a page is loading or after a short page, so scrolling cannot ask for a page twice.
     */
    private boolean mHaveMoreDataToLoad = false;

    public Act_Message() {
        super(R.string.my_messages);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The list layout goes into the plain screen's fl_view first, so ButterKnife.bind can find
        // its views; the injection must come before the presenter, which is built with
        // retrofitApiInterface.
        getLayoutInflater().inflate(R.layout.fragment_list, findViewById(R.id.fl_view), true);
        ButterKnife.bind(this);
        sharedPreference = new ClsSharedPreference(this);
        ((Global) getApplication()).getGitHubComponent().inject_message(this);
        presenter = new MessagePreseter(retrofitApiInterface, this, this);
        adapter = new Adapter_Message(this, listinfo, position -> {
            // The number the presenter hands back is the message's index in deletes, not its row
            // position. For example, deleting rows 2 then 0 gives deletes [m2, m0] and numbers 0
            // and 1, and m0 is still found after m2's row goes. Entries are never removed, so
            // earlier numbers stay valid.
            deletes.add(listinfo.get(position));
            presenter.deleteMessage(sharedPreference.get_api_token(), sharedPreference.get_uuid(), deletes.size() - 1,
                    listinfo.get(position).getUuid(), 0);
        });
        layoutManager = new LinearLayoutManager(this);
        rvList.setLayoutManager(layoutManager);
        rvList.setAdapter(adapter);
        initi_list();
    }

    /**
     * Starts again from page 1; without a connection only the no-wifi panel shows.
     */
    @OnClick({R.id.tvAll_tryconnection, R.id.tvRetry})
    public void initi_list() {
        // Without a connection, the list, page and flag are left as they were.
        if (!Global.NetworkConnection()) {
            rlNoWifi.setVisibility(View.VISIBLE);
            return;
        }
        listinfo.clear();
        adapter.notifyDataSetChanged();
        current_paging = 1;
        mHaveMoreDataToLoad = false;
        getList();
        // The old scroll listener is cleared before a new one is added, so repeated retries do not
        // stack listeners that each load pages.
        rvList.clearOnScrollListeners();
        rvList.addOnScrollListener(new EndlessRecyclerOnScrollListener(layoutManager) {
            @Override
            public void onLoadMore(int current_page) {
                // The next page is asked for only after a full page came back.
                if (mHaveMoreDataToLoad) {
                    // Cleared before the request, so further scroll events during the load do
                    // nothing; Response sets it again.
                    mHaveMoreDataToLoad = false;
                    current_paging++;
                    getList();
                }
            }
        });
    }

    private void getList() {
        presenter.GetList(sharedPreference.get_api_token(), sharedPreference.get_uuid(), "", "", "", current_paging, PER_PAGE, "", 0, 0);
    }

    @Override
    public void showWait() {
        rlNoWifi.setVisibility(View.GONE);
        rlRetry.setVisibility(View.GONE);
        // Page 1 covers the screen; later pages show the small loader under the list.
        (current_paging == 1 ? rlLoading : pv_loadingbt).setVisibility(View.VISIBLE);
    }

    @Override
    public void removeWait() {
        rlLoading.setVisibility(View.GONE);
        pv_loadingbt.setVisibility(View.GONE);
    }

    @Override
    public void Response(Ser_Message response) {
        // Rows are appended, so page 2 follows page 1 in the list.
        listinfo.addAll(response.getData());
        adapter.notifyDataSetChanged();
        tvNoitem.setVisibility(listinfo.isEmpty() ? View.VISIBLE : View.GONE);
        // A full page means there may be more. With perPage 10, 10 rows turn paging on, and 7 rows
        // turn it off until initi_list runs again.
        mHaveMoreDataToLoad = response.getData().size() == response.getMeta().getPerPage();
    }

    @Override
    public void onServerFailure(Ser_Message results) {
        Toast.makeText(this, R.string.error_server_Failure, Toast.LENGTH_SHORT).show();
        // The retry panel calls initi_list, which starts again from page 1 instead of retrying the
        // failed page.
        rlRetry.setVisibility(View.VISIBLE);
    }

    @Override
    public void onFailure(String appErrorMessage) {
        Toast.makeText(this, R.string.errorserver, Toast.LENGTH_SHORT).show();
        rlRetry.setVisibility(View.VISIBLE);
    }

    @Override
    public void showWaitDelete(int delete) {
        deletes.get(delete).setDeleteing(true);
        // notifyItemChanged redraws only that row, so it can show the delete progress.
        adapter.notifyItemChanged(listinfo.indexOf(deletes.get(delete)));
    }

    @Override
    public void removeWaitDelete(int delete) {
        deletes.get(delete).setDeleteing(false);
        adapter.notifyItemChanged(listinfo.indexOf(deletes.get(delete)));
    }

    /**
     * The server's answer (200 or 201): whether the message was deleted, and why not.
     */
    @Override
    public void ResponseDelete(Ser_Submit response, int delete) {
        if (response.isStatus()) {
            int position = listinfo.indexOf(deletes.get(delete));
            listinfo.remove(position);
            adapter.notifyItemRemoved(position);
            tvNoitem.setVisibility(listinfo.isEmpty() ? View.VISIBLE : View.GONE);
        }
        // The server's message is shown whether or not it deleted.
        Toast.makeText(this, response.getMessage(), Toast.LENGTH_SHORT).show();
    }

    @Override
    public void onServerFailureDelete(Ser_Submit response) {
        Toast.makeText(this, R.string.error_server_Failure, Toast.LENGTH_SHORT).show();
    }

    @Override
    public void onFailureDelete(String appErrorMessage) {
        Toast.makeText(this, R.string.errorserver, Toast.LENGTH_SHORT).show();
    }

    @Override
    public void SetLogOut() {
        // After finish, a repeated call does nothing.
        if (isFinishing()) return;
        // The logout call reads the uuid and token before logoutUser runs.
        presenter.Logout(sharedPreference.get_uuid(), sharedPreference.get_api_token(), Global.getDeviceId_2(), Global.getMacAddr(), 0);
        sharedPreference.logoutUser();
        Intent intent = new Intent(this, Splash.class);
        // NEW_TASK with CLEAR_TASK removes every activity of the task, so back cannot return to
        // this screen.
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK | Intent.FLAG_FROM_BACKGROUND);
        startActivity(intent);
        finish();
    }

    /**
     * Logout shows no progress on this screen.
     */
    @Override
    public void showWait_logout() {

    }

    @Override
    public void removeWait_logout() {

    }

    @Override
    public void Responce_logout(Ser_Status_Change data) {
        loggedOut();
    }

    @Override
    public void onServerFailure_logout(Ser_Status_Change response) {
        loggedOut();
    }

    @Override
    public void onFailure_logout(String appErrorMessage) {
        loggedOut();
    }

    /**
     * Whatever the logout call answered, the session is gone: start again at Splash, unless SetLogOut
     * already did and closed this screen.
     */
    private void loggedOut() {
        if (isFinishing()) return;
        sharedPreference.logoutUser();
        Intent intent = new Intent(this, Splash.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        startActivity(intent);
        Toast.makeText(this, "خارج شدید", Toast.LENGTH_SHORT).show();
    }
}
