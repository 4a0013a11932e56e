/*
 * Shows one category's forum questions as a paged list, and keeps the loading, retry, no-network
 * and empty views in step with the requests. initi_list starts at page 1 and installs an
 * endless-scroll listener that asks DiscussPresenter for each later page. The presenter answers
 * through showWait, removeWait, Response or the failure callbacks. Response appends each page to
 * listinfo, which feeds the adapter, and judges from the page size whether another page may exist.
 * The list, page counter and more-data flag are shared by these callbacks, so createAdapter must
 * run before initi_list, as onCreateView ensures; session-expiry and logout callbacks clear the
 * stored login and restart the app at Splash.
 */
package garvidor.companyapp.training.Base_Partion.Forum.Fragment;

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

import com.rey.material.widget.ProgressView;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import garvidor.companyapp.training.BaseModel.Ser_Status_Change;
import garvidor.companyapp.training.BaseModel.Ser_Submit;
import garvidor.companyapp.training.Base_Partion.Forum.Adapter.Adapter_Forum_List;
import garvidor.companyapp.training.Base_Partion.Main.Dialog.DialogText;
import garvidor.companyapp.training.Base_Partion.Pm_Commen_Discuss.Fragments.Discuss.DiscussPresenter;
import garvidor.companyapp.training.Base_Partion.Pm_Commen_Discuss.Fragments.Discuss.DiscussView;
import garvidor.companyapp.training.Base_Partion.Pm_Commen_Discuss.Model.Obj_Message;
import garvidor.companyapp.training.Base_Partion.Pm_Commen_Discuss.Model.Ser_Message;
import garvidor.companyapp.training.Base_Partion.Pm_Commen_Discuss.Model.Ser_Vote;
import garvidor.companyapp.training.Base_Partion.Splash.Splash;
import garvidor.companyapp.training.Component.ClsSharedPreference;
import garvidor.companyapp.training.Component.EndlessRecyclerOnScrollListener;
import garvidor.companyapp.training.Component.Global;
import garvidor.companyapp.training.Network.RetrofitApiInterface;
import garvidor.companyapp.training.R;
import garvidor.companyapp.training.Srtuctures.UnauthorizedView;

/**
 * Serves both as the list view for DiscussPresenter and as the handler for unauthorized replies;
 * the search, delete and vote callbacks of DiscussView have empty bodies here.
 */
public class Frg_Forum_Second extends Fragment implements DiscussView , UnauthorizedView{
    private View view;
    @BindView(R.id.tvNoitem)
    public TextView tvNotItem;

    @Inject
    public RetrofitApiInterface retrofitApi;
    private DiscussPresenter discussPresenter;
    @BindView(R.id.rvList)
    public RecyclerView rvmyQuestion;
    @BindView(R.id.rlNoWifi)
    public RelativeLayout rlNoWifi;
    @BindView(R.id.rlLoading)
    public RelativeLayout rlLoading;
    @BindView(R.id.rlRetry)
    public RelativeLayout rlRetry;

    @BindView(R.id.rlMain)
    public RelativeLayout cl_main;
    @BindView(R.id.clRule)
    public View clRule;
    @BindView(R.id.tvRule)
    public View tvRule;

    @BindView(R.id.tv_add_conversation)
    public TextView tv_add_conversation;
    @BindView(R.id.pv_loadingbt)
    public ProgressView pv_loadingbt;
    private LinearLayoutManager mLayoutManager;
    private FragmentActivity contInst;

    private Adapter_Forum_List adapter_forum_list;
    private List<Obj_Message> listinfo;
    protected ClsSharedPreference sharedPreference;
    /**
     * Page of the current request: reset to 1 by initi_list and advanced by each onLoadMore call;
     * showWait and Response treat 1 as a fresh list.
     */
    private int current_paging=1;
    private String p_uuid="";
    /**
     * Category last given to initi_list, reused by the retry clicks and by onResume; it is null
     * until initi_list first runs.
     */
    private String category_uuid;
    /**
     * True only while the last page received was full, so a further page may exist; Response also
     * reads it to choose between attaching the adapter and only notifying it.
     */
    private boolean mHaveMoreDataToLoad=false;
    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.layout_recycler, container, false);
        ((Global)getActivity().getApplication()).getGitHubComponent().inject_forum_second(this);
        // Binds the annotated view fields; createAdapter uses rvmyQuestion, so binding must come
        // first.
        ButterKnife.bind(this, view);
        contInst = getActivity();
        sharedPreference=new ClsSharedPreference(contInst);
        tv_add_conversation.setText("افزودن سوال");
        discussPresenter=new DiscussPresenter(retrofitApi, this, getActivity(),this);
        // Only prepares the list and the layout manager; no request goes out until initi_list is
        // called with a category.
        createAdapter();
        return view;
    }

    @Override
    public void onDestroy() {
        // No reply reaches the views of a page that is gone.
        discussPresenter.onDestroy();
        super.onDestroy();
    }

    @Override
    public void onFailure(String msg) {
        // Keeps whatever is already shown and adds the retry panel, whose click reloads from page
        // 1.
        Toast.makeText(contInst, R.string.errorserver, Toast.LENGTH_SHORT).show();
        rlRetry.setVisibility(View.VISIBLE);
    }

    /**
     * Same restart as Responce_logout and onServerFailure_logout, so the local session is cleared
     * whatever the logout request returns.
     */
    @Override
    public void onFailure_logout(String msg) {
        if (contInst.isFinishing()) return;
        sharedPreference.logoutUser();
        Intent resetApp = new Intent(contInst, Splash.class);
        resetApp.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        contInst.startActivity(resetApp);
        Toast.makeText(contInst, "خارج شدید", Toast.LENGTH_SHORT).show();
    }

    @Override
    public void Responce_logout(Ser_Status_Change ser) {
        if (contInst.isFinishing()) return;
        sharedPreference.logoutUser();
        Intent resetApp = new Intent(contInst, Splash.class);
        resetApp.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        contInst.startActivity(resetApp);
        Toast.makeText(contInst, "خارج شدید", Toast.LENGTH_SHORT).show();
    }

    @Override
    public void onServerFailure_logout(Ser_Status_Change Ser) {
        if (contInst.isFinishing()) return;
        sharedPreference.logoutUser();
        Intent resetApp = new Intent(contInst, Splash.class);
        resetApp.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        contInst.startActivity(resetApp);
        Toast.makeText(contInst, "خارج شدید", Toast.LENGTH_SHORT).show();
    }

    @Override
    public void showWait_logout() {

    }

    @Override
    public void removeWait_logout() {

    }

    @Override
    public void SetLogOut() {
        // The screen is finishing once logged out, so neither another 401 nor the logout's own
        // reply restarts it again.
        if (contInst.isFinishing()) return;
        // Asks the server to end the session, then clears it locally without waiting; the reply
        // arrives in one of the three logout callbacks above.
        discussPresenter.Logout(sharedPreference.get_uuid(),sharedPreference.get_api_token(), Global.getDeviceId_2(),Global.getMacAddr(),0);
        sharedPreference.logoutUser();
        Intent intent = new Intent(getActivity(), Splash.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK | Intent.FLAG_FROM_BACKGROUND);
        startActivity(intent);
        getActivity().finish();
    }
    @Override public void onFailureserch(String msg) {

    }


    @Override
    public void onServerFailureserch(Ser_Message Ser) {

    }
    @OnClick({R.id.tvAll_tryconnection,R.id.tvRetry})
    public void tvAll_tryconnection(View view) {
        // Both the no-network panel and the retry panel land here, restarting from page 1 with the
        // last category.
        initi_list(category_uuid);
    }

    @Override
    public void Responseserch(Ser_Message response) {

    }
    @Override
    public void showWaitserch() {

    }

    @Override
    public void removeWaitserch() {

    }
    @Override
    public void onFailureDelete(String msg) {

    }


    @Override
    public void showWaitDelete(String uuid) {

    }

    @Override
    public void removeWaitDelete(String uuid) {

    }

    @Override
    public void submit_Delete(Ser_Submit data, String p_uuid) {

    }



    @Override
    public void onServerFailureDelete(Ser_Submit Ser) {

    }


    @Override
    public void onFailureLike(String msg) {

    }

    @Override
    public void onServerFailureLike(Ser_Vote Ser) {

    }

    @Override
    public void showWaitLike() {

    }

    @Override
    public void removeWaitLike() {

    }

    @Override
    public void submit_vote(Ser_Vote response) {

    }


    @Override
    public void onFailure_dislike(String msg) {

    }

    @Override
    public void onServerFailure_dislike(Ser_Vote Ser) {

    }

    @Override
    public void showWait_dislike() {

    }

    @Override
    public void removeWait_dislike() {

    }

    @Override
    public void submit_dislike(Ser_Vote response) {

    }


    @Override
    public void onServerFailure(Ser_Message Ser) {
        Toast.makeText(contInst, R.string.error_server_Failure, Toast.LENGTH_SHORT).show();
        rlRetry.setVisibility(View.VISIBLE);
    }

    @Override
    public void showWait() {
        // Page 1 hides the list behind the full-screen loader; later pages keep the list visible
        // and show only the small progress view, so scrolling is not interrupted.
        rlNoWifi.setVisibility(View.GONE);
        rlRetry.setVisibility(View.GONE);
        if (current_paging==1) {
            cl_main.setVisibility(View.GONE);
            rlLoading.setVisibility(View.VISIBLE);
            pv_loadingbt.setVisibility(View.GONE);
        }else {
            cl_main.setVisibility(View.VISIBLE);
            pv_loadingbt.setVisibility(View.VISIBLE);
            rlLoading.setVisibility(View.GONE);
        }
    }

    @Override
    public void removeWait() {
        // Clears every overlay, whichever of the two loading modes showWait picked.
        cl_main.setVisibility(View.VISIBLE);
        rlLoading.setVisibility(View.GONE);
        rlNoWifi.setVisibility(View.GONE);
        rlRetry.setVisibility(View.GONE);
        pv_loadingbt.setVisibility(View.GONE);
    }

    @Override
    public void Response(Ser_Message response) {
        // The listener is replaced on each reply, so the dialog shows the rule message from the
        // latest response.
        tvRule.setOnClickListener(v->{
            showRuleDialog(response,v);
        });
        // The rule view is only ever made visible here and never hidden, so once one reply asks
        // for it, it stays.
        if(response.isShow_button_rule()){
            clRule.setVisibility(View.VISIBLE);
        }
        // Records in shared preferences that this page has received a list reply.
        sharedPreference.setFrgForumSecond(true);
        // A page-1 reply replaces the list, and later pages are appended to it.
        if (current_paging==1) {
            if (!listinfo.isEmpty()){
                listinfo.clear();
            }
        }

        listinfo.addAll(response.getData());
        adapter_forum_list.setData(listinfo);

        // The empty text depends on the whole list, not just this page, so an empty later page
        // leaves it hidden.
        if (listinfo.size()==0) {
            tvNotItem.setVisibility(View.VISIBLE);
        }else {
            tvNotItem.setVisibility(View.GONE);
        }
        // The flag still holds the previous page's result here: after a reset it is false, so the
        // adapter is attached afresh; otherwise the adapter already in place is told its data
        // changed.
        if (!mHaveMoreDataToLoad) {
            rvmyQuestion.setAdapter(adapter_forum_list);

        }else {
            adapter_forum_list.notifyDataSetChanged();
        }
        // With a per-page value of 10, a page of 10 items sets the flag and lets the next scroll
        // request more; a page of 4, or 0, clears it and paging stops.
        if (response.getData().size()==response.getMeta().getPerPage()) {
            mHaveMoreDataToLoad=true;
        }else {
            mHaveMoreDataToLoad=false;
        }

    }
    public void createAdapter() {
        // The list starts empty; Response hands it to the adapter through setData.
        listinfo = new ArrayList<>();
        adapter_forum_list = new Adapter_Forum_List(contInst);
        mLayoutManager = new LinearLayoutManager(contInst, LinearLayoutManager.VERTICAL, false);
        rvmyQuestion.setLayoutManager(mLayoutManager);
        rvmyQuestion.setNestedScrollingEnabled(true);
    }
    public void initi_list(String category_uuid) {
        this.category_uuid=category_uuid;
        // When offline, nothing is cleared or requested and only the no-network panel is shown;
        // its retry click calls back into this method.
        if (Global.NetworkConnection()) {
            if (!listinfo.isEmpty()) {
                listinfo.clear();
            }
            current_paging=1;
           mHaveMoreDataToLoad=false;
            // The first request always asks for page 1; later requests pass the same arguments
            // except the page number.
            discussPresenter.Get_Discuss(sharedPreference.get_uuid(),sharedPreference.get_api_token(),"","",category_uuid,"",4,0,1,"",1,0);
            // Clearing first leaves exactly one scroll listener, bound to this call's category,
            // however often initi_list runs.
            rvmyQuestion.clearOnScrollListeners();
            rvmyQuestion.addOnScrollListener(new EndlessRecyclerOnScrollListener(mLayoutManager) {
                @Override
                public void onLoadMore(int current_page) {
                    // The counter advances on every callback, but a request is sent only while the
                    // last page was full.
                    current_paging++;
                    if (mHaveMoreDataToLoad) {
                        discussPresenter.Get_Discuss(sharedPreference.get_uuid(),sharedPreference.get_api_token(),"","",category_uuid,"",4,0,1,"",current_paging,0);
                    }
                }
            });

        } else {
            rlNoWifi.setVisibility(View.VISIBLE);
        }
    }
    @Override
    public void onResume() {
        super.onResume();
        // The stored flag is cleared before reloading, so each time it is set produces one reload,
        // from page 1 with the current category.
        if (sharedPreference.get_like_dislike_second()) {
            sharedPreference.Set_like_dislike_second(false);
            if (!listinfo.isEmpty()) {
                listinfo.clear();
                adapter_forum_list.clear();
                adapter_forum_list.notifyDataSetChanged();
            }
            initi_list(category_uuid);
        }

    }
    private void showRuleDialog(Ser_Message response,View tvmessage) {
        // Shows the rule text from the response in a cancelable dialog that closes on its own
        // click.
        DialogText dialog=new DialogText(contInst);
        dialog.setOnClickItem(v -> dialog.dismiss());
        dialog.setTitleText(response.getMessage_rule());
        dialog.setCancelable(true);
        dialog.show();
    }

}
