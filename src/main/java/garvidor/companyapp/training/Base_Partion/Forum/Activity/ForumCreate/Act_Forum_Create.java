/*
 * Forum question form. onCreate inflates the form into fl_view, binds it, injects the API
 * interface and builds the presenter, which send calls once the title is filled in. The presenter
 * reports back through the ForumCreateView methods. A 401 reaches SetLogOut, which sends a logout
 * request, signs the user out and restarts at Splash; every logout callback ends in loggedOut.
 */
package garvidor.companyapp.training.Base_Partion.Forum.Activity.ForumCreate;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.Toast;

import org.greenrobot.eventbus.EventBus;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import javax.inject.Inject;

import garvidor.companyapp.training.BaseModel.Ser_Status_Change;
import garvidor.companyapp.training.Base_Partion.Pm_Commen_Discuss.Model.Ser_Message_Store;
import garvidor.companyapp.training.Base_Partion.Splash.Splash;
import garvidor.companyapp.training.Component.Act_Plain;
import garvidor.companyapp.training.Component.ClsSharedPreference;
import garvidor.companyapp.training.Component.Global;
import garvidor.companyapp.training.Data.EventModel;
import garvidor.companyapp.training.Network.RetrofitApiInterface;
import garvidor.companyapp.training.R;
import garvidor.companyapp.training.Srtuctures.UnauthorizedView;

/**
 * Posts a question to the forum, in the category the forum was opened with. Once the server takes it,
 * the screen closes and tells the forum on the EventBus, which reloads its page.
 */
public class Act_Forum_Create extends Act_Plain implements ForumCreateView, UnauthorizedView {
    @Inject
    public RetrofitApiInterface retrofitApiInterface;
    @BindView(R.id.et_title)
    public EditText et_title;
    @BindView(R.id.et_description)
    public EditText et_description;
    @BindView(R.id.rlLoading)
    public RelativeLayout rlLoading;

    private ForumCreatePresenter forumCreatePresenter;
    private ClsSharedPreference sharedPreference;
    /**
     * Read from the "category_uuid" extra; null when the screen was opened without one.
     */
    private String category_uuid;

    public Act_Forum_Create() {
        super(R.string.new_question);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getLayoutInflater().inflate(R.layout.layout_forum_create, findViewById(R.id.fl_view));
        // Binding must follow the inflate, because the bound views live in that layout and a
        // missing one makes bind throw.
        ButterKnife.bind(this);
        ((Global) getApplication()).getGitHubComponent().inject_forum_create(this);
        sharedPreference = new ClsSharedPreference(this);
        category_uuid = getIntent().getStringExtra("category_uuid");
        // Built last because it needs the injected retrofitApiInterface; the activity itself is
        // passed for each of its other parameters.
        forumCreatePresenter = new ForumCreatePresenter(retrofitApiInterface, this, this, this);
    }

    @Override
    protected void onDestroy() {
        // Called before super.onDestroy, so the presenter is told while the activity is still
        // whole.
        forumCreatePresenter.onDestroy();
        super.onDestroy();
    }

    @OnClick(R.id.tv_send)
    public void send() {
        // Only the title is required, and whitespace alone counts as empty; the description may be
        // blank.
        if (et_title.getText().toString().trim().isEmpty()) {
            Toast.makeText(this, R.string.enter_question_title, Toast.LENGTH_SHORT).show();
            return;
        }
        // A forum question (type 4) with no file.
        forumCreatePresenter.Create_Message(sharedPreference.get_api_token(), category_uuid, "", "", "", "",
                et_title.getText().toString().trim(), et_description.getText().toString().trim(), 4, 0, "", 0);
    }

    @Override
    public void showWait() {
        rlLoading.setVisibility(View.VISIBLE);
    }

    @Override
    public void removeWait() {
        rlLoading.setVisibility(View.GONE);
    }

    @Override
    public void Response(Ser_Message_Store response) {
        Toast.makeText(this, response.getMsg(), Toast.LENGTH_SHORT).show();
        // The event goes out before finish, and its text is empty.
        EventBus.getDefault().post(new EventModel(EventModel.TYPE_MODEL.newMessageTitle, ""));
        finish();
    }

    /**
     * The server's refusal comes with its reason; a failing server sends none.
     */
    @Override
    public void onServerFailure(Ser_Message_Store response) {
        if (response != null) {
            Toast.makeText(this, response.getMsg(), Toast.LENGTH_SHORT).show();
        } else {
            Toast.makeText(this, R.string.error_server_Failure, Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public void onFailure(String message) {
        // The failure text itself is not shown; every local error gets the same message.
        Toast.makeText(this, R.string.errorserver, Toast.LENGTH_SHORT).show();
    }

    @Override
    public void SetLogOut() {
        // The screen is finishing once logged out, so neither another 401 nor the logout's own
        // reply restarts it again.
        if (isFinishing()) return;
        // The uuid and token for the request are read before logoutUser runs, so the request
        // carries the session being ended.
        forumCreatePresenter.Logout(sharedPreference.get_uuid(), sharedPreference.get_api_token(), Global.getDeviceId_2(), Global.getMacAddr(), 0);
        sharedPreference.logoutUser();
        Intent intent = new Intent(this, Splash.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK | Intent.FLAG_FROM_BACKGROUND);
        startActivity(intent);
        // finish makes isFinishing true, so the logout's reply callbacks stop at loggedOut's
        // guard.
        finish();
    }

    @Override
    public void showWait_logout() {

    }

    @Override
    public void removeWait_logout() {

    }

    @Override
    public void Responce_logout(Ser_Status_Change response) {
        // Success, refusal and failure of the logout are all handled the same way.
        loggedOut();
    }

    @Override
    public void onServerFailure_logout(Ser_Status_Change response) {
        loggedOut();
    }

    @Override
    public void onFailure_logout(String message) {
        loggedOut();
    }

    private void loggedOut() {
        // After SetLogOut the screen is already finishing and nothing more happens; otherwise the
        // user is signed out and the app restarts at Splash.
        if (isFinishing()) return;
        sharedPreference.logoutUser();
        Intent intent = new Intent(this, Splash.class);
        // CLEAR_TASK together with NEW_TASK drops every screen of the task, so Splash starts alone
        // with nothing to go back to.
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        startActivity(intent);
        Toast.makeText(this, "خارج شدید", Toast.LENGTH_SHORT).show();
    }
}
