/*
 * onCreate fires the home payload request and a request for each section through MainPresenter,
 * one after another. Each section has its own wait, result and failure callbacks, so sections fill
 * in whatever order answers arrive, and one failing leaves the others as they are. The home
 * payload's answer fills the dashboard grid, stores the configs and sends the push token. Two
 * shared paths guard against repeats: blockDevice builds its dialog once, and SetLogOut stops once
 * the activity is finishing. The unread badge is reread on each resume.
 */
package garvidor.companyapp.training.Base_Partion.Main.Activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.garvidor.barexamlibrary.utils.application.AppQuiz;
import com.google.gson.Gson;

import ir.yotapayamak.dictionarymodule.utils.application.AppDictionary;

import javax.inject.Inject;

import io.github.inflationx.viewpump.ViewPumpContextWrapper;

import garvidor.companyapp.training.BaseModel.Ser_Products_Single;
import garvidor.companyapp.training.BaseModel.Ser_Status_Change;
import garvidor.companyapp.training.Base_Partion.Forum.Model.Ser_Category;
import garvidor.companyapp.training.Base_Partion.Main.Model.Ser_Blogs;
import garvidor.companyapp.training.Base_Partion.Main.Model.Ser_Carets;
import garvidor.companyapp.training.Base_Partion.Main.Model.Ser_First_Page;
import garvidor.companyapp.training.Base_Partion.Main.Model.Ser_Sliders;
import garvidor.companyapp.training.Base_Partion.Main.Model.Ser_SortConfigs;
import garvidor.companyapp.training.Base_Partion.Main.Model.Ser_Stories;
import garvidor.companyapp.training.Base_Partion.Main.Model.Ser_Teacher;
import garvidor.companyapp.training.Base_Partion.Main.Model.Ser_Trainings;
import garvidor.companyapp.training.Base_Partion.Main.Model.Ser_Trainings_Free;
import garvidor.companyapp.training.Base_Partion.Main.adapter.Adapter_Btn_Main_Daynamic;
import garvidor.companyapp.training.Base_Partion.Pm_Commen_Discuss.Activity.Message.Act_Message;
import garvidor.companyapp.training.Base_Partion.Search.SearchList.Act_Search;
import garvidor.companyapp.training.Base_Partion.Splash.Splash;
import garvidor.companyapp.training.Component.ClsSharedPreference;
import garvidor.companyapp.training.Component.Dialog_Custom;
import garvidor.companyapp.training.Component.Global;
import garvidor.companyapp.training.Network.RetrofitApiInterface;
import garvidor.companyapp.training.R;
import garvidor.companyapp.training.Srtuctures.UnauthorizedView;

/**
 * The home screen: the home payload (configs and the dashboard buttons) and every section, each loaded on its own
 * through MainPresenter.
 */
public class Act_Main extends AppCompatActivity implements MainView, UnauthorizedView {
    /** The dashboard's buttons a row. */
    private static final int DASHBOARD_SPAN = 4;
    /**
     * Set by inject_main in onCreate and null before it, so MainPresenter is built only
     * afterwards.
     */
    @Inject
    public RetrofitApiInterface retrofitApi;
    /**
     * Wait indicator for the home payload alone; each section shows its own.
     */
    @BindView(R.id.tvLoading)
    public TextView tvLoading;
    @BindView(R.id.tvMessageCount)
    public TextView tvMessageCount;
    @BindView(R.id.rvDashboard)
    public RecyclerView rvDashboard;
    /**
     * Each HomeSection receives showWait, removeWait and show only from its own callbacks below.
     */
    @BindView(R.id.secSlider)
    public HomeSection secSlider;
    @BindView(R.id.secStories)
    public HomeSection secStories;
    @BindView(R.id.secCategory)
    public HomeSection secCategory;
    @BindView(R.id.secTag)
    public HomeSection secTag;
    @BindView(R.id.secBlog)
    public HomeSection secBlog;
    @BindView(R.id.secTeacher)
    public HomeSection secTeacher;
    @BindView(R.id.secBanner)
    public HomeSection secBanner;
    @BindView(R.id.secAd)
    public HomeSection secAd;
    @BindView(R.id.secFreeFiles)
    public HomeSection secFreeFiles;
    @BindView(R.id.secSpecialOffer)
    public HomeSection secSpecialOffer;
    @BindView(R.id.secTraining)
    public HomeSection secTraining;
    @BindView(R.id.secShopProduct)
    public HomeSection secShopProduct;
    @BindView(R.id.secTrainingFree)
    public HomeSection secTrainingFree;
    /**
     * Created in onCreate; it supplies the session values, the unread count and the login state
     * that later callbacks and onResume read.
     */
    private ClsSharedPreference sharedPreference;
    private MainPresenter presenter;
    /**
     * Null until the first blockDevice call and never reset, so at most one block dialog appears
     * per activity instance.
     */
    private Dialog_Custom blockDialog;

    @Override
    public void attachBaseContext(Context newBase) {
        super.attachBaseContext(ViewPumpContextWrapper.wrap(newBase));
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // setContentView, bind and inject run in this order: the views must exist to be bound, and
        // retrofitApi must be set before MainPresenter receives it.
        setContentView(R.layout.activity_main);
        ButterKnife.bind(this);
        ((Global) getApplication()).getGitHubComponent().inject_main(this);
        // A vertical grid of DASHBOARD_SPAN columns: ten dashboard buttons fill rows of 4, 4 and
        // 2.
        rvDashboard.setLayoutManager(new Global.RtlGridLayoutManager(this, DASHBOARD_SPAN, RecyclerView.VERTICAL, false));
        sharedPreference = new ClsSharedPreference(this);
        // The activity is passed twice, as MainView and as UnauthorizedView.
        presenter = new MainPresenter(retrofitApi, this, this);
        // Read once here; only getDataHome and getTrainsFree receive the uuid and token, and the
        // other section requests take no session values.
        String uuid = sharedPreference.get_uuid();
        String token = sharedPreference.get_api_token();
        presenter.getDataHome(uuid, token, "fa", "light", getResources().getInteger(R.integer.app_id), getString(R.string.app_secret), getString(R.string.app_name), getString(R.string.app_version), 0, getPackageName());
        presenter.getSliders();
        presenter.getStories();
        presenter.getCategories();
        presenter.getHashtags();
        presenter.getBlogs();
        presenter.getTeachers();
        presenter.getBanner();
        presenter.getAd();
        presenter.getFreeFiles();
        presenter.getSpecialOffer();
        presenter.getTrains();
        presenter.getShopProducts();
        presenter.getTrainsFree(uuid, token, "fa");
    }

    /**
     * The badge shows the unread count that the last message shown stored.
     */
    @Override
    protected void onResume() {
        super.onResume();
        // Reread on every resume, so a count changed on another screen shows when the user comes
        // back: 0 hides the badge, 5 shows "5".
        int count = sharedPreference.getMessageCount();
        tvMessageCount.setText(String.valueOf(count));
        tvMessageCount.setVisibility(count > 0 ? View.VISIBLE : View.GONE);
    }

    @OnClick(R.id.tvSearch)
    public void search() {
        // Opens the search screen with no extras.
        startActivity(new Intent(this, Act_Search.class));
    }

    /**
     * The user's messages; a guest is asked to sign in first.
     */
    @OnClick(R.id.tvMessages)
    public void messages() {
        if (sharedPreference.isLoggedIn()) {
            startActivity(new Intent(this, Act_Message.class));
        } else {
            Dialog_Custom.showLogin(this);
        }
    }

    @Override
    protected void onDestroy() {
        presenter.onDestroy();
        super.onDestroy();
    }

    /**
     * Shared by every onFailure callback, whose message is ignored; with no network, each request
     * that fails adds its own toast.
     */
    private void failed() {
        Toast.makeText(this, R.string.errorserver, Toast.LENGTH_SHORT).show();
    }

    /**
     * Shared by every onServerFailure callback; the response passed in is never read.
     */
    private void serverFailed() {
        Toast.makeText(this, R.string.error_server_Failure, Toast.LENGTH_SHORT).show();
    }

    @Override
    public void showWait() {
        tvLoading.setVisibility(View.VISIBLE);
    }

    @Override
    public void removeWait() {
        tvLoading.setVisibility(View.GONE);
    }

    @Override
    public void onFailure(String t) {
        failed();
    }

    @Override
    public void onServerFailure(Ser_First_Page response) {
        serverFailed();
    }

    @Override
    public void Responce(Ser_First_Page body) {
        // Gets the same span and orientation as rvDashboard's layout manager.
        Adapter_Btn_Main_Daynamic dashboard = new Adapter_Btn_Main_Daynamic(this, DASHBOARD_SPAN, RecyclerView.VERTICAL);
        dashboard.setData(body.getDashboard(), new AppDictionary(), new AppQuiz());
        rvDashboard.setAdapter(dashboard);
        // Kept for Splash.GetConfigs; then the push token goes to the server.
        sharedPreference.set_configs(new Gson().toJson(body.getConfigs()));
        // uuid and token are read again here rather than reused from onCreate; the device id and
        // MAC address come from Global.
        presenter.Send_PushToken(sharedPreference.get_uuid(), sharedPreference.get_api_token(), sharedPreference.get_push_token(), Global.getDeviceId_2(), Global.getMacAddr(), 0);
    }

    @Override
    public void blockDevice() {
        // Every section may answer 409: one dialog is enough.
        if (blockDialog != null) return;
        // OK calls finishAffinity, closing this activity and those below it in the task with the
        // same affinity; no cancel action is given.
        blockDialog = new Dialog_Custom(this, v -> finishAffinity(), null);
        // Title, message and OK label come from string resources.
        blockDialog.setTitle(getString(R.string.device_blocked_title));
        blockDialog.setMessag(getString(R.string.device_blocked));
        blockDialog.setOkText(getString(R.string.ok));
        // With cancel hidden and the dialog not cancelable, OK is the only way out.
        blockDialog.tvCancel.setVisibility(View.GONE);
        blockDialog.setCancelable(false);
        blockDialog.show();
    }

    @Override
    public void blockUser() {
        // A blocked user goes through the same logout path and guard as an expired session.
        SetLogOut();
    }

    @Override
    public void showWait_slider() {
        // Every section follows this pattern: wait and result go to its HomeSection, failures to
        // the shared toasts.
        secSlider.showWait();
    }

    @Override
    public void removeWait_slider() {
        secSlider.removeWait();
    }

    @Override
    public void Responce_slider(Ser_Sliders body) {
        // Takes Ser_Sliders, the same type as the banner, ad and special-offer sections.
        secSlider.show(body.getData());
    }

    @Override
    public void onFailure_slider(String t) {
        failed();
    }

    @Override
    public void onServerFailure_slider(Ser_Sliders response) {
        serverFailed();
    }

    @Override
    public void showWait_Stories() {
        secStories.showWait();
    }

    @Override
    public void removeWait_Stories() {
        secStories.removeWait();
    }

    @Override
    public void Responce_Stories(Ser_Stories body) {
        secStories.show(body.getData());
    }

    @Override
    public void onFailure_Stories(String t) {
        failed();
    }

    @Override
    public void onServerFailure_Stories(Ser_Stories response) {
        serverFailed();
    }

    @Override
    public void showWait_category() {
        secCategory.showWait();
    }

    @Override
    public void removeWait_category() {
        secCategory.removeWait();
    }

    @Override
    public void Responce_category(Ser_Category body) {
        // Ser_Category is the same type the category dialog lists.
        secCategory.show(body.getData());
    }

    @Override
    public void onFailure_category(String t) {
        failed();
    }

    @Override
    public void onServerFailure_category(Ser_Category response) {
        serverFailed();
    }

    @Override
    public void showWait_tag() {
        secTag.showWait();
    }

    @Override
    public void removeWait_tag() {
        secTag.removeWait();
    }

    @Override
    public void Responce_tag(Ser_Carets body) {
        secTag.show(body.getData());
    }

    @Override
    public void onFailure_tag(String t) {
        failed();
    }

    @Override
    public void onServerFailure_tag(Ser_Carets response) {
        serverFailed();
    }

    @Override
    public void showWait_blog() {
        secBlog.showWait();
    }

    @Override
    public void removeWait_blog() {
        secBlog.removeWait();
    }

    @Override
    public void Responce_blog(Ser_Blogs body) {
        secBlog.show(body.getData());
    }

    @Override
    public void onFailure_blog(String t) {
        failed();
    }

    @Override
    public void onServerFailure_blog(Ser_Blogs response) {
        serverFailed();
    }

    @Override
    public void showWait_teacher() {
        secTeacher.showWait();
    }

    @Override
    public void removeWait_teacher() {
        secTeacher.removeWait();
    }

    @Override
    public void Responce_teacher(Ser_Teacher body) {
        secTeacher.show(body.getData());
    }

    @Override
    public void onFailure_teacher(String t) {
        failed();
    }

    @Override
    public void onServerFailure_teacher(Ser_Teacher response) {
        serverFailed();
    }

    @Override
    public void showWait_banner() {
        secBanner.showWait();
    }

    @Override
    public void removeWait_banner() {
        secBanner.removeWait();
    }

    @Override
    public void Responce_banner(Ser_Sliders body) {
        secBanner.show(body.getData());
    }

    @Override
    public void onFailure_banner(String t) {
        failed();
    }

    @Override
    public void onServerFailure_banner(Ser_Sliders response) {
        serverFailed();
    }

    @Override
    public void showWait_ad() {
        secAd.showWait();
    }

    @Override
    public void removeWait_ad() {
        secAd.removeWait();
    }

    @Override
    public void Responce_ad(Ser_Sliders body) {
        secAd.show(body.getData());
    }

    @Override
    public void onFailure_ad(String t) {
        failed();
    }

    @Override
    public void onServerFailure_ad(Ser_Sliders response) {
        serverFailed();
    }

    @Override
    public void showWait_free_files() {
        secFreeFiles.showWait();
    }

    @Override
    public void removeWait_free_files() {
        secFreeFiles.removeWait();
    }

    @Override
    public void Responce_free_files(Ser_Trainings_Free body) {
        // Free files arrive as Ser_Trainings_Free, the type FreeFileView also uses.
        secFreeFiles.show(body.getData());
    }

    @Override
    public void onFailure_free_files(String t) {
        failed();
    }

    @Override
    public void onServerFailure_free_files(Ser_Trainings_Free response) {
        serverFailed();
    }

    @Override
    public void showWait_special_offer() {
        secSpecialOffer.showWait();
    }

    @Override
    public void removeWait_special_offer() {
        secSpecialOffer.removeWait();
    }

    @Override
    public void Responce_special_offer(Ser_Sliders body) {
        secSpecialOffer.show(body.getData());
    }

    @Override
    public void onFailure_special_offer(String t) {
        failed();
    }

    @Override
    public void onServerFailure_special_offer(Ser_Sliders response) {
        serverFailed();
    }

    @Override
    public void showWait_training() {
        secTraining.showWait();
    }

    @Override
    public void removeWait_training() {
        secTraining.removeWait();
    }

    @Override
    public void Responce_training(Ser_Trainings body) {
        secTraining.show(body.getData());
    }

    @Override
    public void onFailure_training(String t) {
        failed();
    }

    @Override
    public void onServerFailure_training(Ser_Trainings response) {
        serverFailed();
    }

    @Override
    public void showWait_shop_product() {
        secShopProduct.showWait();
    }

    @Override
    public void removeWait_shop_product() {
        secShopProduct.removeWait();
    }

    @Override
    public void Responce_shop_product(Ser_Trainings body) {
        // The shop section reuses Ser_Trainings from the training section.
        secShopProduct.show(body.getData());
    }

    @Override
    public void onFailure_shop_product(String t) {
        failed();
    }

    @Override
    public void onServerFailure_shop_product(Ser_Trainings response) {
        serverFailed();
    }

    @Override
    public void showWait_training_free() {
        secTrainingFree.showWait();
    }

    @Override
    public void removeWait_training_free() {
        secTrainingFree.removeWait();
    }

    @Override
    public void Responce_training_free(Ser_Products_Single body) {
        // Typed Ser_Products_Single, unlike the Ser_Trainings_Free of the free-files section.
        secTrainingFree.show(body.getData());
    }

    @Override
    public void onFailure_training_free(String t) {
        failed();
    }

    @Override
    public void onServerFailure_training_free(Ser_Products_Single response) {
        serverFailed();
    }

    @Override
    public void Responce_SortConfigs(Ser_SortConfigs body) {
        // MainPresenter never asks for the sort configs.
    }

    @Override
    public void onFailure_SortConfigs(String t) {
        // Still shows a toast, though a successful answer is ignored by Responce_SortConfigs.
        failed();
    }

    @Override
    public void onServerFailure_SortConfigs(Ser_SortConfigs response) {
        serverFailed();
    }

    @Override
    public void SetLogOut() {
        // Every section may answer 401: the first one logs out.
        if (isFinishing()) return;
        // uuid and token are read for the request before logoutUser runs, so the request carries
        // the session as it stood.
        presenter.Logout(sharedPreference.get_uuid(), sharedPreference.get_api_token(), Global.getDeviceId_2(), Global.getMacAddr(), 0);
        sharedPreference.logoutUser();
        Intent intent_main = new Intent(this, Splash.class);
        // NEW_TASK with CLEAR_TASK starts Splash as the root of a fresh task and removes every
        // activity of the old one, so Back cannot return here.
        intent_main.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        startActivity(intent_main);
        // finish makes isFinishing true, which turns away the next 401 or blockUser.
        finish();
    }

    @Override
    public void Responce_logout(Ser_Status_Change data) {
        // All three logout outcomes show the same fixed text, so the user sees one message whether
        // the server agreed or not.
        Toast.makeText(this, "خارج شدید", Toast.LENGTH_SHORT).show();
    }

    @Override
    public void onFailure_logout(String appErrorMessage) {
        // A failed logout request still reads as logged out, since SetLogOut already cleared the
        // session locally.
        Toast.makeText(this, "خارج شدید", Toast.LENGTH_SHORT).show();
    }

    @Override
    public void onServerFailure_logout(Ser_Status_Change response) {
        Toast.makeText(this, "خارج شدید", Toast.LENGTH_SHORT).show();
    }

    /**
     * The logout request shows no wait indicator.
     */
    @Override
    public void showWait_logout() {
    }

    @Override
    public void removeWait_logout() {
    }
}
