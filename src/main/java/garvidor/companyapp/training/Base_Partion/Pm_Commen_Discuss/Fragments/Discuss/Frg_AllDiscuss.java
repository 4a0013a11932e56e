/*
 * Shows a paged list of discussion messages for the product and webinar named in the host
 * activity's intent, with search, like and dislike votes, deletion, and logout when the server
 * reports the session as unauthorized. The fragment sends every request through DiscussPresenter.
 * It gets results back through the DiscussView and UnauthorizedView callbacks it implements, while
 * the adapter reports row taps through its OnclickListener. The unfiltered loader and the search
 * loader share listinfo and the paging fields. Each new load resets those fields before its scroll
 * listener asks for later pages. Vote callbacks rely on the row position and row views stored by
 * the most recent like or dislike tap.
 */
package garvidor.companyapp.training.Base_Partion.Pm_Commen_Discuss.Fragments.Discuss;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.rey.material.widget.ProgressView;
import com.wang.avi.AVLoadingIndicatorView;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import garvidor.companyapp.training.BaseModel.Ser_Status_Change;
import garvidor.companyapp.training.BaseModel.Ser_Submit;
import garvidor.companyapp.training.Base_Partion.Main.Dialog.DialogText;
import garvidor.companyapp.training.Base_Partion.Pm_Commen_Discuss.Adapter.Adapter_Discuss;
import garvidor.companyapp.training.Base_Partion.Pm_Commen_Discuss.Model.Obj_Message;
import garvidor.companyapp.training.Base_Partion.Pm_Commen_Discuss.Model.Ser_Message;
import garvidor.companyapp.training.Base_Partion.Pm_Commen_Discuss.Model.Ser_Vote;
import garvidor.companyapp.training.Base_Partion.Splash.Splash;
import garvidor.companyapp.training.Component.ClsSharedPreference;
import garvidor.companyapp.training.Component.Dialog_Custom;
import garvidor.companyapp.training.Component.EndlessRecyclerOnScrollListener;
import garvidor.companyapp.training.Component.Global;
import garvidor.companyapp.training.Network.RetrofitApiInterface;
import garvidor.companyapp.training.R;
import garvidor.companyapp.training.Srtuctures.UnauthorizedView;

/**
 * Acts as the presenter's view for both list and search requests. Both fill the same listinfo, so
 * whichever load ran last decides what the screen shows.
 */
public class Frg_AllDiscuss extends Fragment implements DiscussView, UnauthorizedView, Adapter_Discuss.OnclickListener {


    @BindView(R.id.rvList)
    public RecyclerView rvList;
    private View view;
    /**
     * Backing list passed to the adapter. A page-1 response clears it before appending, and a like
     * or dislike tap replaces it with the list the adapter hands back.
     */
    private List<Obj_Message> listinfo;
    private ClsSharedPreference sharedPreference;

    /**
     * Host activity captured in onCreateView. It is used for toasts, dialogs, shared preferences
     * and the restart at Splash.
     */
    private FragmentActivity contInst;
    @BindView(R.id.rlRetry)
    public RelativeLayout rlRetry;
    @BindView(R.id.rlNoWifi)
    public RelativeLayout rlNoWifi;
    @BindView(R.id.rlLoading)
    public RelativeLayout rlLoading;
    @BindView(R.id.rl_Main)
    public RelativeLayout rl_Main;
    @BindView(R.id.etSearch)
    public EditText etSearch;
    @BindView(R.id.tvNoitem)
    public TextView tvNoitem;
    @BindView(R.id.rlSearch)
    public RelativeLayout rlSearch;
    @BindView(R.id.clRule)
    public View clRule;
    @BindView(R.id.tvRule)
    public View tvRule;
    private LinearLayoutManager mLayoutManager;
    private Adapter_Discuss adapter_discuss;
    private DiscussPresenter discussPresenter;
    @BindView(R.id.pv_loadingbt)
    public ProgressView pv_loadingbt;
    private Dialog_Custom Dialog_CustomeInst;

    /**
     * Row index of the last voted item. submit_vote and submit_dislike write the server's result
     * into listinfo at this index.
     */
    private  int position;
    private  int like_status;
    /**
     * Views of the row tapped last, kept so the presenter's wait callbacks can swap that row's
     * count for a spinner and back.
     */
    private TextView tv_like_adapter,tv_dislike_adapter;
    private AVLoadingIndicatorView pb_like_adapter,pb_dislike_adapter;
    @Inject
    public RetrofitApiInterface apiInterface;

    /**
     * product_uuid and webinar_uuid come from the activity intent, and set_uuid_typefile can
     * replace product_uuid. value holds the current search text sent by initi.
     */
    private String product_uuid,webinar_uuid,value;


    /**
     * Handles one page of the unfiltered list. Page 1 replaces the list and later pages append to
     * it. An empty result shows tvNoitem and hides the search row.
     */
    @Override
    public void Response(Ser_Message response) {
        // Clears the reload flag, so onResume does not fetch the list again.
        sharedPreference.setReload(false);
        sharedPreference.set_max_size_upload(response.getMax_upload_size());

        if (current_paging == 1) {
            if (!listinfo.isEmpty()) {
                listinfo.clear();
            }
        }

        adapter_discuss.setListener(this);
        sharedPreference.Set_like_dislike_all(false);
        sharedPreference.set_frg_alldiscuss(true);

        listinfo.addAll(response.getData());
        adapter_discuss.setData(listinfo);
        if (listinfo.size() == 0) {
            tvNoitem.setVisibility(View.VISIBLE);
            rlSearch.setVisibility(View.GONE);
        } else {
            tvNoitem.setVisibility(View.GONE);
            rlSearch.setVisibility(View.VISIBLE);
        }


        // Both loaders reset mHaveMoreDataToLoad to false, so the first page always takes this
        // branch and re-attaches the adapter. Later pages only notify, which keeps the scroll
        // position.
        if (!mHaveMoreDataToLoad) {
            rvList.setAdapter(adapter_discuss);
        } else {
            adapter_discuss.notifyDataSetChanged();
        }


        // Decides whether onLoadMore may fetch again. For example, with perPage 10, a page of 10
        // sets true and a page of 7 sets false, which ends paging until the next reset.
        if (response.getData().size() == response.getMeta().getPerPage()) {
            mHaveMoreDataToLoad = true;
        } else {
            mHaveMoreDataToLoad = false;
        }
    }

    /**
     * Handles search results. Page 1 replaces the list and later pages append to it, as in
     * Response. Unlike Response, it never touches rlSearch, so the search box stays visible on an
     * empty result.
     */
    @Override
    public void Responseserch(Ser_Message response) {
        if (current_paging == 1 && !listinfo.isEmpty()) {
            listinfo.clear();
        }


        listinfo.addAll(response.getData());
        adapter_discuss.setData(listinfo);
        if (listinfo.size() == 0) {
            tvNoitem.setVisibility(View.VISIBLE);
        } else {
            tvNoitem.setVisibility(View.GONE);
        }


        if (!mHaveMoreDataToLoad) {
            rvList.setAdapter(adapter_discuss);
        } else {
            adapter_discuss.notifyDataSetChanged();
        }


        // Follows the same full-page rule as Response: an exactly full page keeps paging open for
        // the search query.
        if (response.getData().size() == response.getMeta().getPerPage()) {
            mHaveMoreDataToLoad = true;
        } else {
            mHaveMoreDataToLoad = false;
        }
    }

    /**
     * Both retry buttons reload the unfiltered list from page 1 and ignore any search text in
     * etSearch.
     */
    @OnClick({R.id.tvAll_tryconnection, R.id.tvRetry})
    public void tvAll_tryconnection(View view) {
        initi_list();
    }

    /**
     * Builds a confirm dialog whose OK handler captures this item. The dialog is kept in
     * Dialog_CustomeInst so both handlers dismiss the same instance.
     */
    private void dialogDelete(Obj_Message data) {
        Dialog_CustomeInst = new Dialog_Custom(contInst, v -> confirmDelete(data, v), v -> dismissDelete(v));
        Dialog_CustomeInst.setMessag("\u0622\u06cc\u0627 \u0645\u0627\u06cc\u0644 \u0628\u0647 \u062d\u0630\u0641 \u0622\u06cc\u062a\u0645 \u0647\u0633\u062a\u06cc\u062f \u061f");
        Dialog_CustomeInst.setOkText("\u0628\u0644\u06cc");
        Dialog_CustomeInst.setTitle("\u062d\u0630\u0641 \u0622\u06cc\u062a\u0645");
        Dialog_CustomeInst.setCancelText("\u062e\u06cc\u0631");
        Dialog_CustomeInst.show();
    }

    private void confirmDelete(Obj_Message data, View v) {

        Dialog_CustomeInst.dismiss();
        // The delete request and its wait, success and failure callbacks identify the item by uuid
        // rather than by position, so they still find it if the list has changed meanwhile.
        discussPresenter.deleteMessage(sharedPreference.get_api_token(), sharedPreference.get_uuid(), data.getUuid(), 0);

    }

    private void dismissDelete(View v) {
        Dialog_CustomeInst.dismiss();
    }


    @Override
    public void OnclickDelete(Obj_Message data) {
        dialogDelete(data);
    }

    /**
     * Stores the tapped row's views and position for the wait and result callbacks, then sends a
     * vote of 1. Onclickdislike sends -1 through submit_dislike. When offline, only a toast is
     * shown and nothing is sent.
     */
    @Override
    public void OnclickLike(int pos, List<Obj_Message> list, TextView tv_like, TextView tv_dislike, AVLoadingIndicatorView pb_like) {
        this.tv_like_adapter = tv_like;
        this.tv_dislike_adapter = tv_dislike;
        this.pb_like_adapter = pb_like;
        like_status = list.get(pos).getVote_status();
        position=pos;
        // Adopts the adapter's list so that position indexes the same list the result will be
        // written into.
        listinfo=list;
        if (Global.NetworkConnection()) {
            discussPresenter.submit_vote(sharedPreference.get_api_token(), sharedPreference.get_uuid(), 2, list.get(pos).getUuid(), 1, 0);
        } else {
            Toast.makeText(contInst, R.string.check_net, Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public void Onclickdislike(int pos, List<Obj_Message> list, TextView tv_like, TextView tv_dislike, AVLoadingIndicatorView pb_dislike) {
        tv_dislike_adapter = tv_dislike;
        tv_like_adapter = tv_like;
        pb_dislike_adapter = pb_dislike;
        like_status = list.get(pos).getVote_status();
        listinfo=list;

        position=pos;
        if (Global.NetworkConnection()) {
            discussPresenter.submit_dislike(sharedPreference.get_api_token(), sharedPreference.get_uuid(), 2, list.get(pos).getUuid(), -1, 0);
        } else {
            Toast.makeText(contInst, R.string.check_net, Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Copies the server's vote status and both counts into the voted item. A like can also remove
     * an earlier dislike, so both counts must come from the response.
     */
    @Override
    public void submit_vote(Ser_Vote submit) {
        listinfo.get(position).setVote_status(submit.getVote());
        listinfo.get(position).setLikes_count(submit.getLikes_count());
        listinfo.get(position).setDisLikes_count(submit.getDisLikes_count());
        adapter_discuss.notifyDataSetChanged();
    }

    @Override
    public void onFailureLike(String message) {
        Toast.makeText(contInst, R.string.errorserver, Toast.LENGTH_SHORT).show();
    }

    @Override
    public void onServerFailureLike(Ser_Vote submit) {
        Toast.makeText(contInst, R.string.error_server_Failure, Toast.LENGTH_SHORT).show();
    }

    /**
     * Hides the like count and shows the spinner in the row captured by OnclickLike.
     */
    @Override
    public void showWaitLike() {
        pb_like_adapter.setVisibility(View.VISIBLE);
        tv_like_adapter.setVisibility(View.INVISIBLE);
    }

    @Override
    public void removeWaitLike() {
        pb_like_adapter.setVisibility(View.INVISIBLE);
        tv_like_adapter.setVisibility(View.VISIBLE);
    }

    /**
     * Mirrors submit_vote for a dislike result, writing to the row stored by Onclickdislike.
     */
    @Override
    public void submit_dislike(Ser_Vote submit) {
        listinfo.get(position).setVote_status(submit.getVote());
        listinfo.get(position).setDisLikes_count(submit.getDisLikes_count());
        listinfo.get(position).setLikes_count(submit.getLikes_count());
        adapter_discuss.notifyDataSetChanged();
    }

    @Override
    public void onFailure_dislike(String message) {
        Toast.makeText(contInst, R.string.errorserver, Toast.LENGTH_SHORT).show();
    }

    @Override
    public void onServerFailure_dislike(Ser_Vote submit) {
        Toast.makeText(contInst, R.string.error_server_Failure, Toast.LENGTH_SHORT).show();
    }

    @Override
    public void showWait_dislike() {
        pb_dislike_adapter.setVisibility(View.VISIBLE);
        tv_dislike_adapter.setVisibility(View.INVISIBLE);
    }

    @Override
    public void removeWait_dislike() {
        pb_dislike_adapter.setVisibility(View.INVISIBLE);
        tv_dislike_adapter.setVisibility(View.VISIBLE);
    }


    /**
     * The search button requires at least two characters before running initi. The text watcher
     * set in onCreateView searches on every change with no such minimum.
     */
    @OnClick(R.id.iv_Search)
    public void iv_Search() {
        etSearch.clearFocus();
        value = etSearch.getText().toString();
        if (etSearch.length() >= 2) {
            initi();
        } else {
            Toast.makeText(contInst, "\u062d\u062f\u0627\u0642\u0644 \u062f\u0648 \u062d\u0631\u0641 \u0648\u0627\u0631\u062f \u0646\u0645\u0627\u064a\u064a\u062f", Toast.LENGTH_SHORT).show();
        }
    }


    /**
     * The order of steps matters. Injection fills apiInterface before the presenter receives it,
     * binding fills the views that createAdapter and initi_list use, and the intent extras are
     * read before the first request.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        view = inflater.inflate(R.layout.frg_discuss, container, false);
        ((Global) getActivity().getApplication()).getGitHubComponent().inject_question(this);
        ButterKnife.bind(this, view);
        contInst = getActivity();
        sharedPreference = new ClsSharedPreference(contInst);

        discussPresenter = new DiscussPresenter(apiInterface, this, getActivity(), this);
        product_uuid=getActivity().getIntent().getStringExtra("product_uuid");
        webinar_uuid=getActivity().getIntent().getStringExtra("webinar_uuid");


        // Must run before initi_list, which calls listinfo.isEmpty() and passes mLayoutManager to
        // the scroll listener.
        createAdapter();

        initi_list();
        // Every edit, including clearing the field, starts a new search from page 1 through initi.
        etSearch.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                value = s.toString();
                initi();
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });


        // Makes the rules row visible. A tap on tvRule opens the stored discussion rules.
        clRule.setVisibility(View.VISIBLE);
        tvRule.setOnClickListener(v -> showRules(v));
        return view;
    }

    /**
     * Shows the rules text saved in shared preferences. Tapping the dialog item dismisses it.
     */
    private void showRules(View v) {
        DialogText dialogText = new DialogText(contInst);
        dialogText.setOnClickItem(view -> dialogText.dismiss());
        dialogText.setTitleText(sharedPreference.get_rules_discuss());
        dialogText.setCancelable(true);
        dialogText.show();
    }

    /**
     * Paging state shared by both loaders. current_paging is the page last asked for, and
     * mHaveMoreDataToLoad says whether the last page came back full.
     */
    private boolean mHaveMoreDataToLoad = false;
    private boolean first_loading = true;
    private int current_paging = 1;


    /**
     * Starts a search from page 1 using value. Unlike initi_list, it leaves listinfo in place
     * until Responseserch clears it on page 1. When offline, it shows the no-network panel and
     * sends nothing.
     */
    public void initi() {
        if (Global.NetworkConnection()) {
            current_paging = 1;
            mHaveMoreDataToLoad = false;
            first_loading = true;
            discussPresenter.Get_Search_list(sharedPreference.get_api_token(), sharedPreference.get_uuid(), product_uuid, webinar_uuid, value, 1, 0);
            // drop listeners from earlier loads so each scroll requests only one page
            rvList.clearOnScrollListeners();
            rvList.addOnScrollListener(new EndlessRecyclerOnScrollListener(mLayoutManager) {
                @Override
                public void onLoadMore(int current_page) {

                    // current_paging is incremented before the check, so it advances even when no
                    // request follows. For example, after a full page 1 the first scroll to the
                    // end asks for page 2.
                    current_paging = current_paging + 1;
                    if (mHaveMoreDataToLoad) {
                        discussPresenter.Get_Search_list(sharedPreference.get_api_token(), sharedPreference.get_uuid(), product_uuid, webinar_uuid, value, current_paging, 0);
                    }
                }
            });
        } else {
            rlNoWifi.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Reloads the unfiltered list from page 1. It empties listinfo at once, before the response
     * arrives.
     */
    public void initi_list() {
        if (Global.NetworkConnection()) {
            if (!listinfo.isEmpty()) {
                listinfo.clear();
            }
            current_paging = 1;
            mHaveMoreDataToLoad = false;
            first_loading = true;
            discussPresenter.Get_Discuss(sharedPreference.get_uuid(), sharedPreference.get_api_token(), product_uuid, webinar_uuid, "", "", 2, 0, 0, "", 1, 0);
            // drop listeners from earlier loads so each scroll requests only one page
            rvList.clearOnScrollListeners();
            rvList.addOnScrollListener(new EndlessRecyclerOnScrollListener(mLayoutManager) {
                @Override
                public void onLoadMore(int current_page) {

                    current_paging = current_paging + 1;
                    if (mHaveMoreDataToLoad) {
                        discussPresenter.Get_Discuss(sharedPreference.get_uuid(), sharedPreference.get_api_token(), product_uuid, webinar_uuid, "", "", 2, 0, 0, " ", current_paging, 0);
                    }
                }
            });
        } else {
            rlNoWifi.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Creates the list and adapter and sets a vertical layout. The adapter is
     * attached later, by the first Response or Responseserch.
     */
    public void createAdapter() {


        listinfo = new ArrayList<>();
        adapter_discuss = new Adapter_Discuss(contInst, listinfo,0, 1);
        mLayoutManager = new LinearLayoutManager(contInst, LinearLayoutManager.VERTICAL, false);
        rvList.setLayoutManager(mLayoutManager);
        rvList.setNestedScrollingEnabled(true);

    }


    /**
     * Relies on current_paging already being set for the request. Page 1 hides the list behind the
     * full-screen loader, while later pages keep the list visible and show the bottom progress
     * view.
     */
    @Override
    public void showWait() {

        rlNoWifi.setVisibility(View.GONE);
        rlRetry.setVisibility(View.GONE);
        if (current_paging == 1) {
            rl_Main.setVisibility(View.GONE);
            rlLoading.setVisibility(View.VISIBLE);
            pv_loadingbt.setVisibility(View.GONE);
        } else {
            rl_Main.setVisibility(View.VISIBLE);
            pv_loadingbt.setVisibility(View.VISIBLE);
            rlLoading.setVisibility(View.GONE);
        }

    }

    /**
     * Returns to the content state whatever the request outcome, hiding every loading and error
     * panel.
     */
    @Override
    public void removeWait() {

        rl_Main.setVisibility(View.VISIBLE);
        rlLoading.setVisibility(View.GONE);
        rlNoWifi.setVisibility(View.GONE);
        rlRetry.setVisibility(View.GONE);
        pv_loadingbt.setVisibility(View.GONE);
    }

    /**
     * Same split as showWait, for search requests.
     */
    @Override
    public void showWaitserch() {
        rlNoWifi.setVisibility(View.GONE);
        rlRetry.setVisibility(View.GONE);
        if (current_paging == 1) {
            rl_Main.setVisibility(View.GONE);
            rlLoading.setVisibility(View.VISIBLE);
            pv_loadingbt.setVisibility(View.GONE);
        } else {
            rl_Main.setVisibility(View.VISIBLE);
            pv_loadingbt.setVisibility(View.VISIBLE);
            rlLoading.setVisibility(View.GONE);
        }
    }

    @Override
    public void removeWaitserch() {
        rlLoading.setVisibility(View.GONE);
        rlNoWifi.setVisibility(View.GONE);
        rl_Main.setVisibility(View.VISIBLE);
        rlRetry.setVisibility(View.GONE);
        pv_loadingbt.setVisibility(View.GONE);
    }

    /**
     * List-load failures show the retry panel. Search failures in onFailureserch and
     * onServerFailureserch only toast, leaving the current list on screen.
     */
    @Override
    public void onFailure(String message) {
        Toast.makeText(contInst, R.string.errorserver, Toast.LENGTH_SHORT).show();
        rlRetry.setVisibility(View.VISIBLE);
    }

    @Override
    public void onServerFailure(Ser_Message response) {
        Toast.makeText(contInst, R.string.error_server_Failure, Toast.LENGTH_SHORT).show();
        rlRetry.setVisibility(View.VISIBLE);
    }

    @Override
    public void onFailureserch(String message) {
        Toast.makeText(contInst, R.string.errorserver, Toast.LENGTH_SHORT).show();
    }

    @Override
    public void onServerFailureserch(Ser_Message response) {
        Toast.makeText(contInst, R.string.error_server_Failure, Toast.LENGTH_SHORT).show();
    }

    /**
     * A set reload flag triggers a full reload, and Response clears that flag again. A set
     * like/dislike flag is reset and the visible list is emptied without fetching.
     */
    @Override
    public void onResume() {
        super.onResume();
        if (sharedPreference.getReload()) {
            initi_list();

        }
        if (sharedPreference.get_like_dislike_my()) {
            sharedPreference.Set_like_dislike_my(false);
            if (!listinfo.isEmpty()) {
                listinfo.clear();
                adapter_discuss.clear();
                adapter_discuss.notifyDataSetChanged();
            }

        }


    }


    /**
     * All three logout outcomes (response, failure, server failure) end the same way: local
     * session cleared and the task restarted at Splash, unless SetLogOut has already done so and
     * closed the screen.
     */
    @Override
    public void Responce_logout(Ser_Status_Change data) {
        if (contInst.isFinishing()) return;
        sharedPreference.logoutUser();
        Intent i = new Intent(contInst, Splash.class);
        i.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        contInst.startActivity(i);
        Toast.makeText(contInst, "\u062e\u0627\u0631\u062c \u0634\u062f\u06cc\u062f", Toast.LENGTH_SHORT).show();
    }

    @Override
    public void onFailure_logout(String message) {
        if (contInst.isFinishing()) return;
        sharedPreference.logoutUser();
        Intent i = new Intent(contInst, Splash.class);
        i.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        contInst.startActivity(i);
        Toast.makeText(contInst, "\u062e\u0627\u0631\u062c \u0634\u062f\u06cc\u062f", Toast.LENGTH_SHORT).show();
    }

    @Override
    public void onServerFailure_logout(Ser_Status_Change data) {
        if (contInst.isFinishing()) return;
        sharedPreference.logoutUser();
        Intent i = new Intent(contInst, Splash.class);
        i.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        contInst.startActivity(i);
        Toast.makeText(contInst, "\u062e\u0627\u0631\u062c \u0634\u062f\u06cc\u062f", Toast.LENGTH_SHORT).show();
    }



    /**
     * No UI is needed: by the time logout runs, SetLogOut has already left this screen.
     */
    @Override
    public void removeWait_logout() {

    }

    @Override
    public void showWait_logout() {
    }


    /**
     * Sends the logout request but does not wait for it. The local session is cleared and Splash
     * started at once, so the logout callbacks may arrive after this screen has finished; they, and
     * a second 401, then do nothing.
     */
    @Override
    public void SetLogOut() {
        if (contInst.isFinishing()) return;
        discussPresenter.Logout(sharedPreference.get_uuid(), sharedPreference.get_api_token(),
                Global.getDeviceId_2(), Global.getMacAddr(), 0);

        // The local session is cleared without waiting for the server, so the outcome of the
        // logout request does not change what the user sees.
        sharedPreference.logoutUser();
        Intent intent = new Intent(getActivity(), Splash.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK
                | Intent.FLAG_ACTIVITY_CLEAR_TASK
                | Intent.FLAG_FROM_BACKGROUND);
        startActivity(intent);
        getActivity().finish();
    }


    /**
     * On success, removes the first item in the adapter's data whose uuid matches, then stops. If
     * none matches, only the toast appears. A false status shows the server message, and "" +
     * turns a null message into the text "null".
     */
    @Override
    public void submit_Delete(Ser_Submit response, String uuid) {
        if (response.isStatus()) {
            Toast.makeText(contInst, "\u062d\u0630\u0641 \u0634\u062f", Toast.LENGTH_SHORT).show();

            for (int i = 0; i < adapter_discuss.getData().size(); i++) {
                if (adapter_discuss.getData().get(i).getUuid().equals(uuid)) {
                    adapter_discuss.getData().remove(i);
                    adapter_discuss.notifyDataSetChanged();
                    return;
                }
            }


        } else {
            Toast.makeText(contInst, "" + response.getMessage(), Toast.LENGTH_SHORT).show();
        }

    }


    @Override
    public void onServerFailureDelete(Ser_Submit data) {
        Toast.makeText(contInst, R.string.error_server_Failure, Toast.LENGTH_SHORT).show();
    }

    /**
     * Marks the matching item as being deleted. It sets only the model flag and does not notify
     * the adapter.
     */
    @Override
    public void showWaitDelete(String uuid) {
        for (int i = 0; i < adapter_discuss.getData().size(); i++) {
            if (adapter_discuss.getData().get(i).getUuid().equals(uuid)) {
                adapter_discuss.getData().get(i).setDeleteing(true);
                return;
            }
        }
    }

    /**
     * Clears the deleting mark on the matching item when the delete request finishes.
     */
    @Override
    public void removeWaitDelete(String uuid) {
        for (int i = 0; i < adapter_discuss.getData().size(); i++) {
            if (adapter_discuss.getData().get(i).getUuid().equals(uuid)) {
                adapter_discuss.getData().get(i).setDeleteing(false);
                return;
            }
        }
    }

    @Override
    public void onFailureDelete(String uuid) {
        Toast.makeText(contInst, R.string.errorserver, Toast.LENGTH_SHORT).show();
    }

    /**
     * Replaces product_uuid without reloading, so the value is used from the next initi or
     * initi_list. onCreateView overwrites product_uuid from the intent, so a call made before it
     * has no effect.
     */
    public void set_uuid_typefile(String uuid_typefile) {
        product_uuid = uuid_typefile;
    }
}
