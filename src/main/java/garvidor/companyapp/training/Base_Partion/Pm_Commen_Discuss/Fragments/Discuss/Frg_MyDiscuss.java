/*
 * Shows the current user's own discussion messages as a paged list and lets the user delete an
 * item, read the rules or start a new conversation. onCreateView injects the API interface, binds
 * the views, builds a DiscussPresenter and prepares the adapter and layout manager. initi_list
 * requests page 1 and installs an endless-scroll listener that asks for later pages while more
 * data is expected. The presenter answers through the DiscussView callbacks: showWait and
 * removeWait switch the loading panels, Response merges each page into listinfo, and the delete
 * callbacks find one item by uuid. Shared preferences carry flags across screens, including a
 * reload flag that onResume checks.
 */
package garvidor.companyapp.training.Base_Partion.Pm_Commen_Discuss.Fragments.Discuss;

import android.content.Intent;
import android.net.Uri;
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
import com.wang.avi.AVLoadingIndicatorView;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import garvidor.companyapp.training.BaseModel.Ser_Status_Change;
import garvidor.companyapp.training.BaseModel.Ser_Submit;
import garvidor.companyapp.training.Base_Partion.Main.Dialog.DialogText;
import garvidor.companyapp.training.Base_Partion.Pm_Commen_Discuss.Activity.Act_SelectType;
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

public class Frg_MyDiscuss extends Fragment implements DiscussView, UnauthorizedView, Adapter_Discuss.OnclickListener {
    @BindView(R.id.clRule)
    public View clRule;
    @BindView(R.id.cl_add_conversation)
    public ConstraintLayout cl_add_conversation;
    @BindView(R.id.pv_loadingbt)
    public ProgressView pv_loadingbt;
    @BindView(R.id.rlLoading)
    public RelativeLayout rlLoading;
    @BindView(R.id.rlNoWifi)
    public RelativeLayout rlNoWifi;
    @BindView(R.id.rlRetry)
    public RelativeLayout rlRetry;
    @BindView(R.id.rlSearch)
    public RelativeLayout rlSearch;
    @BindView(R.id.rl_Main)
    public RelativeLayout rl_Main;
    @BindView(R.id.rvList)
    public RecyclerView rvList;
    @BindView(R.id.tvNoitem)
    public TextView tvNoitem;
    @BindView(R.id.tvRule)
    public View tvRule;
    @BindView(R.id.tv_add_conversation)
    public TextView tv_add_conversation;
    @Inject
    public RetrofitApiInterface retrofitApiInterface;
    private Adapter_Discuss adapter_discuss;
    /**
     * Copied from the latest Response together with its message text.
     */
    private boolean access_set_comment;
    private FragmentActivity contInst;
    private Dialog_Custom Dialog_CustomeInst;
    private DiscussPresenter discussPresenter;
    private TextView iv_dislike;
    private TextView iv_like;
    private List<Obj_Message> listinfo;
    private LinearLayoutManager mLayoutManager;
    private AVLoadingIndicatorView pb_dislike;
    private AVLoadingIndicatorView pb_like;
    private int position;
    private String product_uuid;
    private Ser_Message ser_message;
    private ClsSharedPreference sharedPreference;
    private View view;
    private String webinar_uuid;
    /**
     * One-based number of the page last requested; showWait uses it to choose between the
     * full-screen loader (page 1) and the bottom spinner.
     */
    private int current_paging = 1;
    /**
     * True when the last page came back full (its size equals perPage); it decides whether
     * onLoadMore sends a request and whether Response appends to the list or replaces it.
     */
    private boolean mHaveMoreDataToLoad = false;
    private boolean first_loading = true;
    private String message_access_set_comment = "";

    /**
     * Shows a yes/no confirmation; only the confirm button sends the delete request, and both
     * buttons dismiss the dialog through the shared Dialog_CustomeInst field.
     */
    private void dialogDelete(Obj_Message uuid_obj) {
        Dialog_CustomeInst = new Dialog_Custom(contInst, v -> deleteConfirmed(uuid_obj, v), this::deleteCancelled);
        Dialog_CustomeInst.setMessag("آیا مایل به حذف آیتم هستید ؟");
        Dialog_CustomeInst.setOkText("بلی");
        Dialog_CustomeInst.setTitle("حذف آیتم");
        Dialog_CustomeInst.setCancelText("خیر");
        Dialog_CustomeInst.show();
    }

    private void deleteConfirmed(Obj_Message uuid_obj, View view) {
        Dialog_CustomeInst.dismiss();
        // The delete callbacks below match the result back to an item by this message's uuid.
        discussPresenter.deleteMessage(sharedPreference.get_api_token(), sharedPreference.get_uuid(), uuid_obj.getUuid(), 0);
    }

    private void deleteCancelled(View view) {
        Dialog_CustomeInst.dismiss();
    }

    /**
     * The rules text is read from preferences rather than from the current response.
     */
    private void showRules(View view) {
        DialogText dialogText = new DialogText(contInst);
        dialogText.setOnClickItem(v -> dialogText.dismiss());
        dialogText.setTitleText(sharedPreference.get_rules_discuss());
        dialogText.setCancelable(true);
        dialogText.show();
    }

    @Override
    public void OnclickLike(int position, List<Obj_Message> list, TextView like, TextView dislike, AVLoadingIndicatorView pb) {

    }

    @Override
    public void Onclickdislike(int position, List<Obj_Message> list, TextView like, TextView dislike, AVLoadingIndicatorView pb) {

    }

    @Override
    public void OnclickDelete(Obj_Message uuid_obj) {
        dialogDelete(uuid_obj);
    }

    @Override
    public void Responce_logout(Ser_Status_Change data) {
        // Skips the restart when the host activity is already finishing. Otherwise it clears the
        // session and starts Splash in a new task with the old one cleared, so Back cannot return
        // here.
        if (contInst.isFinishing()) return;
        sharedPreference.logoutUser();
        Intent intent = new Intent(contInst, Splash.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        contInst.startActivity(intent);
        Toast.makeText(contInst, "خارج شدید", Toast.LENGTH_SHORT).show();
    }

    @Override
    public void Response(Ser_Message response) {
        ser_message = response;
        access_set_comment = ser_message.isAccess_set_comment();
        message_access_set_comment = ser_message.getMessage_access_set_comment();
        // Resetting the reload flag stops onResume from fetching again until another screen sets
        // it.
        sharedPreference.setReload(false);
        sharedPreference.set_max_size_upload(response.getMax_upload_size());

        sharedPreference.set_frg_mydiscuss(true);
        // Clearing this flag stops onResume from wiping the list that was just loaded.
        sharedPreference.Set_like_dislike_my(false);

        // The list is replaced on page 1 or when no further page was expected, and appended to
        // otherwise.
        if (current_paging == 1 || !mHaveMoreDataToLoad) {
            if (!listinfo.isEmpty()) listinfo.clear();
        }

        listinfo.addAll(response.getData());
        // setData gives the adapter the current listinfo, which initi_list may have replaced since
        // the adapter was created.
        adapter_discuss.setListener(this);
        adapter_discuss.setData(listinfo);

        // The empty-state text reflects the whole accumulated list, not just the page that
        // arrived.
        if (listinfo.size() == 0) {
            tvNoitem.setVisibility(View.VISIBLE);
        } else {
            tvNoitem.setVisibility(View.GONE);
        }

        // When no more data was expected, as on a first page, the adapter is attached afresh; a
        // follow-up page only notifies it.
        if (!mHaveMoreDataToLoad) {
            rvList.setAdapter(adapter_discuss);
        } else {
            adapter_discuss.notifyDataSetChanged();
        }

        // A page that is exactly full also sets the flag, so one more request is made; if that
        // returns zero items, the flag turns false.
        if (response.getData().size() == response.getMeta().getPerPage()) {
            mHaveMoreDataToLoad = true;
        } else {
            mHaveMoreDataToLoad = false;
        }
    }

    @Override
    public void Responseserch(Ser_Message response) {
        ;
    }

    @Override
    public void SetLogOut() {
        // The server logout is requested, then the session is cleared locally at once and the host
        // activity is finished after Splash is started.
        if (contInst.isFinishing()) return;
        discussPresenter.Logout(sharedPreference.get_uuid(), sharedPreference.get_api_token(), Global.getDeviceId_2(), Global.getMacAddr(), 0);
        sharedPreference.logoutUser();

        Intent intent = new Intent(getActivity(), Splash.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK
                | Intent.FLAG_ACTIVITY_CLEAR_TASK
                | Intent.FLAG_FROM_BACKGROUND);
        startActivity(intent);
        getActivity().finish();
    }

    /**
     * Needs rvList bound, so it must run after ButterKnife.bind; the list created here is the one
     * onResume uses if initi_list has not run.
     */
    public void createAdapter() {
        listinfo = new ArrayList<Obj_Message>();
        adapter_discuss = new Adapter_Discuss(contInst, listinfo, 1, 0);
        mLayoutManager = new LinearLayoutManager(contInst, LinearLayoutManager.VERTICAL, false);
        rvList.setLayoutManager(mLayoutManager);
        rvList.setNestedScrollingEnabled(true);
    }

    public void initi_list() {
        // A fresh list is made even when offline, so the previous items are dropped from listinfo
        // in both branches.
        listinfo = new ArrayList<Obj_Message>();
        if (Global.NetworkConnection()) {
            // Resetting the paging state makes Response treat the reply as a first page and
            // showWait show the full-screen loader.
            current_paging = 1;
            mHaveMoreDataToLoad = false;
            first_loading = true;
            discussPresenter.Get_Discuss(sharedPreference.get_uuid(), sharedPreference.get_api_token(), product_uuid, webinar_uuid, "", "", 3, 0, 0, "", current_paging, 0);

            // Removing earlier listeners stops a retry from stacking a second scroll listener,
            // which would advance current_paging twice per scroll end.
            rvList.clearOnScrollListeners();
            rvList.addOnScrollListener(new EndlessRecyclerOnScrollListener(mLayoutManager) {
                @Override
                public void onLoadMore(int current_page) {
                    // The counter advances even when no request is sent.
                    current_paging++;
                    if (mHaveMoreDataToLoad) {
                        discussPresenter.Get_Discuss(sharedPreference.get_uuid(), sharedPreference.get_api_token(), product_uuid, webinar_uuid, "", "", 3, 0, 0, "", current_paging, 0);
                    }
                }
            });
        } else {
            // Only the offline panel is shown; its try-connection button calls initi_list again.
            rlNoWifi.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Hides the add-conversation panel; nothing in this class calls it.
     */
    public void isAllMessage() {
        cl_add_conversation.setVisibility(View.GONE);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.frg_discuss, container, false);

        ((Global) getActivity().getApplication()).getGitHubComponent().inject_Myquestion(this);
        ButterKnife.bind(this, view);
        contInst = getActivity();
        // Both uuids come from the host activity's intent extras and are passed unchanged into
        // every list request and to Act_SelectType.
        product_uuid = getActivity().getIntent().getStringExtra("product_uuid");
        webinar_uuid = getActivity().getIntent().getStringExtra("webinar_uuid");
        sharedPreference = new ClsSharedPreference(contInst);
        discussPresenter = new DiscussPresenter(retrofitApiInterface, this, getActivity(), this);

        createAdapter();

        tv_add_conversation.setVisibility(View.VISIBLE);
        rlSearch.setVisibility(View.GONE);

        clRule.setVisibility(View.VISIBLE);
        // The rules panel is always shown for this list; tapping tvRule opens the rules dialog.
        tvRule.setOnClickListener(this::showRules);

        return view;
    }

    @Override
    public void onFailure(String message) {
        // Shows the retry panel, whose button restarts from page 1 through tvAll_tryconnection.
        Toast.makeText(contInst, R.string.errorserver, Toast.LENGTH_SHORT).show();
        rlRetry.setVisibility(View.VISIBLE);
    }

    @Override
    public void onFailureDelete(String message) {
        Toast.makeText(contInst, R.string.errorserver, Toast.LENGTH_SHORT).show();
    }

    @Override
    public void onFailureLike(String message) {

    }

    @Override
    public void onFailure_dislike(String message) {

    }

    @Override
    public void onFailure_logout(String message) {
        if (contInst.isFinishing()) return;
        sharedPreference.logoutUser();
        Intent intent = new Intent(contInst, Splash.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        contInst.startActivity(intent);
        Toast.makeText(contInst, "خارج شدید", Toast.LENGTH_SHORT).show();
    }

    @Override
    public void onFailureserch(String message) {
        ;
    }

    /**
     * No list request is made here unless the reload flag is set; a set flag makes onResume
     * refetch from page 1.
     */
    @Override
    public void onResume() {
        super.onResume();

        if (sharedPreference.getReload()) {
            initi_list();
        }

        // When another screen sets the like/dislike flag, the shown items are cleared. Response
        // resets the flag after the next load.
        if (sharedPreference.get_like_dislike_my() && !listinfo.isEmpty()) {
            listinfo.clear();
            adapter_discuss.clear();
            adapter_discuss.notifyDataSetChanged();
        }
    }

    @Override
    public void onServerFailure(Ser_Message response) {
        Toast.makeText(contInst, R.string.error_server_Failure, Toast.LENGTH_SHORT).show();
        rlRetry.setVisibility(View.VISIBLE);
    }

    @Override
    public void onServerFailureDelete(Ser_Submit response) {
        Toast.makeText(contInst, R.string.error_server_Failure, Toast.LENGTH_SHORT).show();
    }

    @Override
    public void onServerFailureLike(Ser_Vote response) {

    }

    @Override
    public void onServerFailure_dislike(Ser_Vote response) {

    }

    @Override
    public void onServerFailure_logout(Ser_Status_Change response) {
        if (contInst.isFinishing()) return;
        sharedPreference.logoutUser();
        Intent intent = new Intent(contInst, Splash.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        contInst.startActivity(intent);
        Toast.makeText(contInst, "خارج شدید", Toast.LENGTH_SHORT).show();
    }

    @Override
    public void onServerFailureserch(Ser_Message response) {
        ;
    }

    /**
     * Shows the list and hides every loading, offline and retry panel, whichever page was loading.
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
     * Clears the deleting mark on the first item whose uuid matches; nothing changes if no item
     * matches, for example after submit_Delete has already removed it.
     */
    @Override
    public void removeWaitDelete(String uuid) {
        for (int j = 0; j < adapter_discuss.getData().size(); j++) {
            if (adapter_discuss.getData().get(j).getUuid().equals(uuid)) {
                adapter_discuss.getData().get(j).setDeleteing(false);
                break;
            }
        }
    }

    @Override
    public void removeWaitLike() {

    }

    @Override
    public void removeWait_dislike() {

    }

    @Override
    public void removeWait_logout() {

    }

    @Override
    public void removeWaitserch() {
        ;
    }

    public void set_uuid_typefile(String products_uuid) {
        product_uuid = products_uuid;
    }

    /**
     * Page 1 hides the list behind the full-screen loader; later pages keep the list visible and
     * show only the bottom spinner.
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

    @Override
    public void showWaitDelete(String uuid) {
        // Marks the first item with the matching uuid as being deleted; the loop stops at the
        // first match.
        for (int j = 0; j < adapter_discuss.getData().size(); j++) {
            if (adapter_discuss.getData().get(j).getUuid().equals(uuid)) {
                adapter_discuss.getData().get(j).setDeleteing(true);
                break;
            }
        }
    }

    @Override
    public void showWaitLike() {

    }

    @Override
    public void showWait_dislike() {

    }

    @Override
    public void showWait_logout() {

    }

    @Override
    public void showWaitserch() {
        ;
    }

    @Override
    public void submit_Delete(Ser_Submit response, String uuid) {
        // On success, the first item with the matching uuid is removed and the adapter refreshed.
        // On failure the server's message is shown, and string concatenation turns a null message
        // into the text "null".
        if (response.isStatus()) {
            Toast.makeText(contInst, "حذف شد", Toast.LENGTH_SHORT).show();
            for (int j = 0; j < adapter_discuss.getData().size(); j++) {
                if (adapter_discuss.getData().get(j).getUuid().equals(uuid)) {
                    adapter_discuss.getData().remove(j);
                    adapter_discuss.notifyDataSetChanged();
                    break;
                }
            }
        } else {
            Toast.makeText(contInst, "" + response.getMessage(), Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public void submit_dislike(Ser_Vote response) {

    }

    @Override
    public void submit_vote(Ser_Vote response) {

    }

    /**
     * Both buttons restart loading from page 1 instead of retrying the page that failed.
     */
    @OnClick({R.id.tvAll_tryconnection, R.id.tvRetry})
    public void tvAll_tryconnection(View v) {
        initi_list();
    }

    /**
     * While the first page has not arrived, this always opens the new-conversation screen.
     */
    @OnClick(R.id.tv_add_conversation)
    public void tv_add_conversation() {
        // Before the first page (ser_message is set only in Response) no poll is known.
        if (ser_message != null && ser_message.getPoll() != null && ser_message.getPoll().isStatus()) {
            // Clearing the status locally makes the next tap open the new-conversation screen
            // instead of the poll again.
            ser_message.getPoll().setStatus(false);
            // The poll link opens in whatever app handles ACTION_VIEW for that URI. The poll id is
            // then sent to the presenter to be recorded.
            Intent i = new Intent(Intent.ACTION_VIEW, Uri.parse(ser_message.getPoll().getLink()));
            startActivity(i);
            discussPresenter.setPollHistory(sharedPreference.get_api_token(), sharedPreference.get_uuid(), ser_message.getPoll().getPoll_id());
        } else {
            Intent intent = new Intent(contInst, Act_SelectType.class);
            // The same product and webinar uuids used for the list are forwarded, so the new
            // conversation belongs to the same item.
            intent.putExtra("product_uuid", product_uuid);
            intent.putExtra("webinar_uuid", webinar_uuid);
            intent.putExtra("type_product", 2);
            contInst.startActivity(intent);
        }
    }
}
