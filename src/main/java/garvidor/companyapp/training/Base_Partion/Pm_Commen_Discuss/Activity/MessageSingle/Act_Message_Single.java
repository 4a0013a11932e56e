/*
 * Shows one message in full. It reads messageTitle_uuid from the launching Intent, fetches the
 * detail through Message_SinglePresenter, fills the title, date and a WebView body, and stores the
 * returned message count in shared preferences. The activity acts as both the presenter's view and
 * its UnauthorizedView, so a 401 or any logout outcome lands here, clears the stored session and
 * restarts at Splash in a fresh task. The wait and failure callbacks switch between the loading,
 * retry and no-network panels, and the retry and try-connection buttons both call getData again.
 */
package garvidor.companyapp.training.Base_Partion.Pm_Commen_Discuss.Activity.MessageSingle;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.webkit.WebView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import io.github.inflationx.viewpump.ViewPumpContextWrapper;

import javax.inject.Inject;

import garvidor.companyapp.training.BaseModel.Ser_Status_Change;
import garvidor.companyapp.training.Base_Partion.Blog.BlogSingle.ProviderWebView;
import garvidor.companyapp.training.Base_Partion.Pm_Commen_Discuss.Model.Ser_Message_Detail;
import garvidor.companyapp.training.Base_Partion.Splash.Splash;
import garvidor.companyapp.training.Component.ClsSharedPreference;
import garvidor.companyapp.training.Component.Global;
import garvidor.companyapp.training.Network.RetrofitApiInterface;
import garvidor.companyapp.training.R;
import garvidor.companyapp.training.Srtuctures.UnauthorizedView;

public class Act_Message_Single extends AppCompatActivity implements Message_SingleView, UnauthorizedView {

    /**
     * Always this activity, set in onCreate. It serves as the Context for toasts, intents and the
     * web view helper.
     */
    private Context contInst;
    @BindView(R.id.tvDate)
    public TextView tvDate;
    @BindView(R.id.llMain)
    public LinearLayout llMain;
    @BindView(R.id.rlNoWifi)
    public RelativeLayout rlNoWifi;
    @BindView(R.id.rlRetry)
    public RelativeLayout rlRetry;
    @BindView(R.id.llLoading)
    public LinearLayout llLoading;
    @BindView(R.id.rlLoading)
    public RelativeLayout rlLoading;
    @BindView(R.id.webView)
    public WebView webView;
    @BindView(R.id.tvTitle_Message)
    public TextView tvTitle_Message;
    private ClsSharedPreference sharedPreference;
    @BindView(R.id.tv_title)
    public TextView tv_title;
    private String messageTitle_uuid;
    private Message_SinglePresenter act_message_singlePresenter;
    @Inject
    public RetrofitApiInterface retrofitApiInterface;

    @Override
    public void attachBaseContext(final Context newBase)
    {
        // Wraps the base context with ViewPump so view inflation goes through it. This has to
        // happen here, before any view is inflated.
        super.attachBaseContext(ViewPumpContextWrapper.wrap(newBase));
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_message_single);
        contInst = Act_Message_Single.this;
        // Must follow setContentView so the bound ids exist, and must precede tv_title.setText,
        // which uses a bound field.
        ButterKnife.bind(this);
        sharedPreference = new ClsSharedPreference(contInst);
        // Null if the launcher did not add this extra. The value is handed to the request
        // unchanged.
        messageTitle_uuid = getIntent().getStringExtra("messageTitle_uuid");
        tv_title.setText(R.string.pm_show);
        ((Global) getApplication()).getGitHubComponent().inject_message_single(this);
        act_message_singlePresenter = new Message_SinglePresenter(retrofitApiInterface, this, this);
        getData();
    }

    @OnClick({R.id.tvAll_tryconnection, R.id.tvRetry})
    public void clicktvAll_tryconnection() {
        getData();
    }

    /**
     * Called on create and from both retry buttons. When offline it only shows the no-network
     * panel and sends no request. The trailing 0 is the device_id the presenter forwards.
     */
    public void getData() {
        if (Global.NetworkConnection()) {
            act_message_singlePresenter.Get_Messages_single(sharedPreference.get_api_token(), sharedPreference.get_uuid(), messageTitle_uuid, 0);
        } else {
            rlNoWifi.setVisibility(View.VISIBLE);
        }
    }


    /**
     * Hides the content and both error panels while loading, so a retry clears an earlier retry or
     * no-network panel.
     */
    @Override
    public void showWait() {
        rlLoading.setVisibility(View.VISIBLE);
        llMain.setVisibility(View.GONE);
        rlNoWifi.setVisibility(View.GONE);
        rlRetry.setVisibility(View.GONE);
    }

    @Override
    public void showWait_logout() {

    }

    @Override
    public void removeWait() {
        rlLoading.setVisibility(View.GONE);
        llMain.setVisibility(View.VISIBLE);
        rlNoWifi.setVisibility(View.GONE);
        rlRetry.setVisibility(View.GONE);
    }

    @Override
    public void removeWait_logout() {

    }

    @Override
    public void onFailure(String appErrorMessage) {
        Toast.makeText(contInst, R.string.errorserver, Toast.LENGTH_SHORT).show();
        rlRetry.setVisibility(View.VISIBLE);
    }

    /**
     * A failed logout still clears the session and restarts at Splash, unless SetLogOut already did
     * and closed this screen. NEW_TASK with CLEAR_TASK drops the whole back stack.
     */
    @Override
    public void onFailure_logout(String appErrorMessage) {
        if (isFinishing()) return;
        sharedPreference.logoutUser();
        Intent intent = new Intent(contInst, Splash.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        contInst.startActivity(intent);
        Toast.makeText(contInst, "خارج شدید", Toast.LENGTH_SHORT).show();
    }

    @Override
    public void Response(Ser_Message_Detail response) {

        // Reached only for a 200 reply. The description is rendered by ProviderWebView, which is
        // given llLoading, and the message count is saved in shared preferences.
        this.tvTitle_Message.setText(response.getData().getTitle());
        new ProviderWebView(contInst, ProviderWebView.TypeUse.White, webView, response.getData().getDescription(), llLoading);
        tvDate.setText(response.getData().getDate());
        sharedPreference.setMessageCount(response.getData().getMessageCount());

    }

    @Override
    public void Responce_logout(Ser_Status_Change ser_status_change) {
        // The isFinishing guard prevents a second restart when SetLogOut has already started
        // Splash and finished this screen. Otherwise a successful logout clears the session and
        // restarts the same way the failure paths do.
        if (isFinishing()) return;
        sharedPreference.logoutUser();
        Intent intent = new Intent(contInst, Splash.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        contInst.startActivity(intent);
        Toast.makeText(contInst, "خارج شدید", Toast.LENGTH_SHORT).show();
    }

    @Override
    public void onServerFailure(Ser_Message_Detail response) {
        Toast.makeText(Act_Message_Single.this, R.string.error_server_Failure, Toast.LENGTH_SHORT).show();
        rlRetry.setVisibility(View.VISIBLE);
    }

    @Override
    public void onServerFailure_logout(Ser_Status_Change ser_status_change) {
        if (isFinishing()) return;
        sharedPreference.logoutUser();
        Intent intent = new Intent(contInst, Splash.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        contInst.startActivity(intent);
        Toast.makeText(contInst, "خارج شدید", Toast.LENGTH_SHORT).show();
    }

    @Override
    public void SetLogOut() {
        // Sends the logout request, then clears the session locally and leaves without waiting for
        // the reply. Because finish() follows, the logout callbacks that arrive later see
        // isFinishing() and return early. A second 401 arriving while finishing also does nothing.
        if (isFinishing()) return;
        act_message_singlePresenter.Logout(sharedPreference.get_uuid(), sharedPreference.get_api_token(), Global.getDeviceId_2(), Global.getMacAddr(), 0);
        sharedPreference.logoutUser();
        Intent intent = new Intent(this, Splash.class);
        // Only this path adds FLAG_FROM_BACKGROUND to the task-clearing flags that the other
        // logout paths use.
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK | Intent.FLAG_FROM_BACKGROUND);
        startActivity(intent);
        finish();
    }


    @OnClick(R.id.iv_back)
    public void Back() {
        // finish() comes before overridePendingTransition so the scale animations apply to this
        // exit.
        finish();
        overridePendingTransition(R.anim.anim_scale_in, R.anim.anim_scale_out);
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        // The transition override must follow super.onBackPressed(), which finishes the activity,
        // for the animation to take effect.
        overridePendingTransition(R.anim.anim_scale_in, R.anim.anim_scale_out);
    }


}
