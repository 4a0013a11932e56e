/*
 * Shows a paged list of forum questions for one category, with loading, empty, offline and retry
 * states, and opens a screen for adding a question. onCreateView injects the API interface, binds
 * the views, builds a DiscussPresenter on them and loads page 1 through initi_list. The presenter
 * answers through the DiscussView callbacks, mainly showWait, removeWait and Response, which
 * append each page to listinfo. An endless-scroll listener asks for the next page only while the
 * last reply filled a whole page. An unauthorized reply ends the session and restarts the app at
 * Splash, and the delete, like, dislike and search callbacks are left empty here.
 */
package garvidor.companyapp.training.Base_Partion.Forum.Fragment;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.constraintlayout.widget.ConstraintLayout;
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
import garvidor.companyapp.training.Base_Partion.Pm_Commen_Discuss.Activity.Act_SelectType;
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

public class Frg_Forum_First extends Fragment implements DiscussView, UnauthorizedView {
    @Inject
    public RetrofitApiInterface apiInterface;
    @BindView(R.id.rlNoWifi)
    public RelativeLayout rlNoWifi;
    @BindView(R.id.rlLoading)
    public RelativeLayout rlLoading;
    @BindView(R.id.tvNoitem)
    public TextView tvNotItem;
    @BindView(R.id.rlRetry)
    public RelativeLayout rlRetry;
    @BindView(R.id.pv_loadingbt)
    public ProgressView pv_loadingbt;
    @BindView(R.id.rlMain)
    public RelativeLayout cl_main;

    @BindView(R.id.rvList)
    public RecyclerView rvmyQuestion;

    @BindView(R.id.cl_add_conversation)
    public ConstraintLayout cl_add_conversation;
    @BindView(R.id.tv_add_conversation)
    public TextView tv_add_conversation;
    @BindView(R.id.clRule)
    public View clRule;
    @BindView(R.id.tvRule)
    public View tvRule;

    /**
     * Page number sent with each Get_Discuss request. A value of 1 marks a fresh load, which
     * showWait uses to pick the full-screen loader and Response uses to replace the list instead
     * of appending to it.
     */
    private int current_paging = 1;
    /**
     * Passed unchanged as the p_uuid extra when opening Act_SelectType; nothing in this class
     * assigns it after its initial value.
     */
    private String p_uuid = "";
    /**
     * True when the last reply filled a whole page, so scrolling may fetch the next one. It also
     * tells Response whether to attach the adapter or only notify it.
     */
    private boolean mHaveMoreDataToLoad = false;
    /**
     * Accumulates every loaded page in order; the adapter receives this same list through setData.
     */
    private List<Obj_Message> listinfo;
    private Adapter_Forum_List adapter_forum_list;
    private View view;
    private FragmentActivity contInst;
    private DiscussPresenter discussPresenter;
    private ClsSharedPreference sharedPreference;
    private LinearLayoutManager mLayoutManager;
    /**
     * Category filter for every request. It is set through setCategory_uuid or initi_list and
     * reused by retry and onResume.
     */
    private String category_uuid = "";

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The layout is inflated into a local that hides the view field, which stays unset.
        View view = inflater.inflate(R.layout.layout_recycler, container, false);
        ((Global) (getActivity().getApplication())).getGitHubComponent().inject_forum_first(this);
        // Binding fills the @BindView fields and click handlers, and every line below touches
        // those views.
        ButterKnife.bind(this, view);
        contInst = getActivity();
        sharedPreference = new ClsSharedPreference(contInst);
        tv_add_conversation.setText("افزودن سوال");
        discussPresenter = new DiscussPresenter(apiInterface, this, getActivity(), this);
        // The list and the layout manager must exist before initi_list, which clears listinfo and
        // hands mLayoutManager to the scroll listener.
        createAdapter();
        // Loads with whatever category was set through setCategory_uuid before the view was
        // created.
        initi_list(category_uuid);

        return view;
    }

    @Override
    public void onDestroy() {
        // No reply reaches the views of a page that is gone.
        discussPresenter.onDestroy();
        super.onDestroy();
    }

    @OnClick({R.id.tvAll_tryconnection, R.id.tvRetry})
    public void tvAll_tryconnection(View view) {
        // Both retry buttons restart from page 1 with the current category.
        initi_list(category_uuid);
    }

    @SuppressLint("WrongConstant")
    public void createAdapter() {
        // The adapter is only created here; it is attached to the RecyclerView when the first page
        // arrives in Response.
        listinfo = new ArrayList<>();
        adapter_forum_list = new Adapter_Forum_List(contInst);
        mLayoutManager = new LinearLayoutManager(contInst, RecyclerView.VERTICAL, false);
        rvmyQuestion.setLayoutManager(mLayoutManager);
        rvmyQuestion.setNestedScrollingEnabled(true);
    }

    /**
     * Starts a fresh load of page 1 for the given category and installs a new endless-scroll
     * listener. Without a connection it only shows the offline panel, leaving the list and paging
     * state as they were.
     */
    public void initi_list(String category_uuid) {
        this.category_uuid = category_uuid;
        try {
            if (Global.NetworkConnection()) {
                if (!listinfo.isEmpty()) {
                    listinfo.clear();
                }
                current_paging = 1;
                // Reset so that Response treats the coming reply as a first load and attaches the
                // adapter again.
                mHaveMoreDataToLoad = false;
                discussPresenter.Get_Discuss(sharedPreference.get_uuid(), sharedPreference.get_api_token(), "", "", category_uuid, "", 4, 0, 0, "",
                        current_paging, 0);

                // Removing old listeners first keeps repeated calls from stacking listeners that
                // would each request the next page.
                rvmyQuestion.clearOnScrollListeners();
                rvmyQuestion.addOnScrollListener(new EndlessRecyclerOnScrollListener(mLayoutManager) {
                    @Override
                    public void onLoadMore(int currentPage) {
                        // The counter advances on every onLoadMore call, but a request goes out
                        // only while the previous reply was a full page. Example: after page 1
                        // comes back full, the next call raises the counter to 2 and requests page
                        // 2.
                        current_paging++;

                        if (mHaveMoreDataToLoad)
                            discussPresenter.Get_Discuss(sharedPreference.get_uuid(), sharedPreference.get_api_token(), "", "", category_uuid, "", 4, 0, 0, "",
                                    current_paging, 0);
                    }
                });
            } else {
                rlNoWifi.setVisibility(View.VISIBLE);
            }

        } catch (Exception e) {
            // Any exception here is printed and otherwise ignored, leaving the views as they were.
            e.printStackTrace();
        }
    }


    @Override
    public void showWait() {
        rlNoWifi.setVisibility(View.GONE);
        rlRetry.setVisibility(View.GONE);
        // A first page hides the list behind the full-screen loader. Later pages keep the list
        // visible and show only the small progress bar.
        if (current_paging == 1) {
            cl_main.setVisibility(View.GONE);
            rlLoading.setVisibility(View.VISIBLE);
            pv_loadingbt.setVisibility(View.GONE);
        } else {
            cl_main.setVisibility(View.VISIBLE);
            pv_loadingbt.setVisibility(View.VISIBLE);
            rlLoading.setVisibility(View.GONE);
        }
    }

    @Override
    public void removeWait() {
        // Every state panel is hidden and the list shown, whether the request was for the first
        // page or a later one.
        cl_main.setVisibility(View.VISIBLE);
        rlLoading.setVisibility(View.GONE);
        rlNoWifi.setVisibility(View.GONE);
        rlRetry.setVisibility(View.GONE);
        pv_loadingbt.setVisibility(View.GONE);

    }


    @Override
    public void Response(Ser_Message Response) {
        try {
            // Shows the forum rules in a dialog
            tvRule.setOnClickListener(rule -> {
                DialogText dialogText = new DialogText(contInst);
                dialogText.setOnClickItem(button -> dialogText.dismiss());
                // The text comes from the reply this listener captured, and each new reply
                // replaces the listener.
                dialogText.setTitleText(Response.getMessage_rule());
                dialogText.setCancelable(true);
                dialogText.show();
            });

            // The rule row is only ever made visible here; a later reply with the flag off does
            // not hide it.
            if (Response.isShow_button_rule()) {
                clRule.setVisibility(View.VISIBLE);
            }

            sharedPreference.setFrgForumFirst(true);
            // A page-1 reply replaces the list instead of appending, even if an earlier page-1
            // reply already filled it.
            if (current_paging == 1) {
                if (!listinfo.isEmpty()) {
                    listinfo.clear();
                }
            }

            listinfo.addAll(Response.getData());
            adapter_forum_list.setData(listinfo);
            // tvNotItem reflects the whole accumulated list, so an empty later page does not bring
            // it back.
            if (listinfo.size() == 0) {
                tvNotItem.setVisibility(View.VISIBLE);
            } else {
                tvNotItem.setVisibility(View.GONE);
            }
            // On a first load the flag is still false from initi_list, so the adapter is attached.
            // After that only a change notification is needed.
            if (!mHaveMoreDataToLoad)
                rvmyQuestion.setAdapter(adapter_forum_list);
            else
                adapter_forum_list.notifyDataSetChanged();

            // A full page means more may follow. Example: with perPage 10, page 1 returns 10 items
            // and the flag turns true. Page 2 returns 4, giving 14 in listinfo, and the flag turns
            // false, so further scrolling sends no request.
            if (Response.getData().size() == Response.getMeta().getPerPage()) {
                mHaveMoreDataToLoad = true;
            } else {
                mHaveMoreDataToLoad = false;
            }

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onFailure_logout(String message) {
        // Once the host activity is finishing, a session-ending path has already run, so Splash is
        // not started again.
        if (contInst.isFinishing()) return;
        sharedPreference.logoutUser();
        Intent intent = new Intent(contInst, Splash.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        contInst.startActivity(intent);
        Toast.makeText(contInst, "خارج شدید", Toast.LENGTH_SHORT).show();
    }

    @Override
    public void removeWait_logout() {

    }

    @Override
    public void showWait_logout() {

    }

    @Override
    public void Responce_logout(Ser_Status_Change body) {
        // Reply to the logout request; it ends the local session in the same way as the logout
        // failure paths.
        if (contInst.isFinishing()) return;
        try {
            sharedPreference.logoutUser();
            Intent intent = new Intent(contInst, Splash.class);
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
            contInst.startActivity(intent);
            Toast.makeText(contInst, "خارج شدید", Toast.LENGTH_SHORT).show();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onFailure(String message) {
        // Network failure shows the retry panel, whose button calls initi_list again.
        Toast.makeText(contInst, R.string.errorserver, Toast.LENGTH_SHORT).show();
        rlRetry.setVisibility(View.VISIBLE);
    }

    @Override
    public void onServerFailure(Ser_Message Response) {
        // A server-side failure is handled the same way as a network failure.
        Toast.makeText(contInst, R.string.error_server_Failure, Toast.LENGTH_SHORT).show();
        rlRetry.setVisibility(View.VISIBLE);
    }

    @Override
    public void onServerFailure_logout(Ser_Status_Change body) {
        if (contInst.isFinishing()) return;
        sharedPreference.logoutUser();
        Intent intent = new Intent(contInst, Splash.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        contInst.startActivity(intent);
        Toast.makeText(contInst, "خارج شدید", Toast.LENGTH_SHORT).show();
    }

    @Override
    public void onFailureDelete(String message) {

    }

    @Override
    public void onFailureLike(String message) {

    }

    @Override
    public void onFailure_dislike(String message) {

    }

    @Override
    public void onFailureserch(String message) {

    }

    @Override
    public void onServerFailureDelete(Ser_Submit Response) {

    }

    @Override
    public void onServerFailureLike(Ser_Vote Response) {

    }

    @Override
    public void onServerFailure_dislike(Ser_Vote Response) {

    }

    @Override
    public void onServerFailureserch(Ser_Message Response) {

    }

    @Override
    public void showWaitDelete(String uuid) {

    }

    @Override
    public void removeWaitDelete(String uuid) {

    }

    @Override
    public void submit_Delete(Ser_Submit Response, String uuid) {

    }

    @Override
    public void showWaitLike() {

    }

    @Override
    public void removeWaitLike() {

    }

    @Override
    public void submit_vote(Ser_Vote Response) {

    }

    @Override
    public void showWait_dislike() {

    }

    @Override
    public void removeWait_dislike() {

    }

    @Override
    public void Responseserch(Ser_Message Response) {

    }

    @Override
    public void submit_dislike(Ser_Vote Response) {

    }

    /**
     * The logout request is fired without waiting for its result. The local session is cleared and
     * the task restarted at Splash, so Back cannot return here. The screen is finishing from then
     * on, so neither another 401 nor the logout's own reply restarts it again.
     */
    @Override
    public void SetLogOut() {
        if (contInst.isFinishing()) return;
        discussPresenter.Logout(sharedPreference.get_uuid(), sharedPreference.get_api_token(), Global.getDeviceId_2(), Global.getMacAddr(), 0);
        sharedPreference.logoutUser();
        // Splash is started from this fragment, and the host activity is also finished explicitly.
        Intent intent = new Intent(getActivity(), Splash.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK
                | Intent.FLAG_ACTIVITY_CLEAR_TASK
                | Intent.FLAG_FROM_BACKGROUND);
        startActivity(intent);
        getActivity().finish();
    }


    @Override
    public void showWaitserch() {

    }

    @Override
    public void removeWaitserch() {

    }


    /**
     * Handler for tv_add_conversation, wired through the generated binding's click listener.
     */
    @OnClick(R.id.tv_add_conversation)
    public void tv_add_conversation() {
        Intent intent = new Intent(contInst, Act_SelectType.class);
        intent.putExtra("p_uuid", p_uuid);
        intent.putExtra("type_product", 4);
        contInst.startActivity(intent);
    }

    /**
     * Only stores the category, which the next initi_list call uses, including the one in
     * onCreateView. Calling this after the view exists does not reload the list.
     */
    public void setCategory_uuid(String category_uuid) {
        this.category_uuid = category_uuid;
    }

    @Override
    public void onResume() {
        super.onResume();

        try {
            // A set like_dislike_all flag is consumed here. The list is then emptied and reloaded
            // from page 1 with the current category.
            if (sharedPreference.get_like_dislike_all()) {
                sharedPreference.Set_like_dislike_all(false);
                // The adapter's own data is also cleared and notified, so old rows leave the
                // RecyclerView before the reload.
                if (!listinfo.isEmpty()) {
                    listinfo.clear();
                    adapter_forum_list.clear();
                    adapter_forum_list.notifyDataSetChanged();
                }

                initi_list(category_uuid);
            }


        } catch (Exception e) {
            e.printStackTrace();
        }

    }
}
