/*
 * Hands one RetrofitApiInterface, given at construction, to each screen that asks for it. Each
 * inject_ method writes it into that screen's own field, under the name that screen uses. The
 * exception is inject_free_file, which goes through Frg_FreeFileList_MembersInjector with a
 * provider that returns the same instance.
 */
package garvidor.companyapp.training.Component;

import garvidor.companyapp.training.Base_Partion.Blog.BlogList.Frg_List_All_blog;
import garvidor.companyapp.training.Base_Partion.Contact.ContactUS.Act_contact;
import garvidor.companyapp.training.Base_Partion.Forum.Activity.ForumCreate.Act_Forum_Create;
import garvidor.companyapp.training.Base_Partion.Forum.Dialog.Dialog_SelectCategory;
import garvidor.companyapp.training.Base_Partion.Forum.Fragment.Frg_Forum_First;
import garvidor.companyapp.training.Base_Partion.Forum.Fragment.Frg_Forum_Second;
import garvidor.companyapp.training.Base_Partion.Free_File.Frg_FreeFileList;
import garvidor.companyapp.training.Base_Partion.Free_File.Frg_FreeFileList_MembersInjector;
import garvidor.companyapp.training.Base_Partion.Learning_Application.Activity.Act_Learning_App;
import garvidor.companyapp.training.Base_Partion.Main.Activity.Act_Main;
import garvidor.companyapp.training.Base_Partion.Pm_Commen_Discuss.Activity.Message.Act_Message;
import garvidor.companyapp.training.Base_Partion.Pm_Commen_Discuss.Activity.MessageSingle.Act_Message_Single;
import garvidor.companyapp.training.Base_Partion.Pm_Commen_Discuss.Activity.Support.SingleNew.Frg_TicketFani;
import garvidor.companyapp.training.Base_Partion.Pm_Commen_Discuss.Fragments.Discuss.Frg_AllDiscuss;
import garvidor.companyapp.training.Base_Partion.Pm_Commen_Discuss.Fragments.Discuss.Frg_MyDiscuss;
import garvidor.companyapp.training.Base_Partion.Register_Login_Activation_Profile.Login.Act_Login;
import garvidor.companyapp.training.Base_Partion.Search.Fragment.Frg_Search;
import garvidor.companyapp.training.Network.RetrofitApiInterface;

/**
 * GitHubComponent written by hand: every screen gets the same RetrofitApiInterface.
 */
public class AppGitHubComponent implements GitHubComponent {
    /**
     * Shared by every screen injected here, so they all reach the server through one api object.
     */
    private final RetrofitApiInterface retrofitApiInterface;

    /**
     * Nothing here checks for null; whatever is passed is handed on to every screen.
     */
    public AppGitHubComponent(RetrofitApiInterface retrofitApiInterface) {
        this.retrofitApiInterface = retrofitApiInterface;
    }

    /**
     * These methods assign the field directly, so the injected screen has the api only after its
     * inject_ call has run; a screen that reads the field earlier finds whatever it held before.
     */
    @Override
    public void inject_blog_list(Frg_List_All_blog fragment) {
        fragment.retrofitApi = retrofitApiInterface;
    }

    @Override
    public void inject_free_file(Frg_FreeFileList fragment) {
        // The provider lambda returns the stored instance on each get, so the members injector
        // gives the fragment the same api as the other screens.
        Frg_FreeFileList_MembersInjector.create(() -> retrofitApiInterface).injectMembers(fragment);
    }

    @Override
    public void inject_about_us(Act_contact activity) {
        // Field names differ from screen to screen (retrofitApi, apiInterface,
        // retrofitApiInterface); each method writes the one its screen declares, so renaming such
        // a field means changing its line here.
        activity.apiInterface = retrofitApiInterface;
    }

    @Override
    public void inject_forum_first(Frg_Forum_First fragment) {
        fragment.apiInterface = retrofitApiInterface;
    }

    @Override
    public void inject_forum_second(Frg_Forum_Second fragment) {
        fragment.retrofitApi = retrofitApiInterface;
    }

    @Override
    public void inject_forum_create(Act_Forum_Create activity) {
        activity.retrofitApiInterface = retrofitApiInterface;
    }

    @Override
    public void inject_select_category(Dialog_SelectCategory activity) {
        activity.retrofitApiInterface = retrofitApiInterface;
    }

    @Override
    public void inject_main(Act_Main activity) {
        activity.retrofitApi = retrofitApiInterface;
    }

    @Override
    public void inject_login(Act_Login activity) {
        activity.retrofitApi = retrofitApiInterface;
    }

    @Override
    public void inject_message(Act_Message activity) {
        activity.retrofitApiInterface = retrofitApiInterface;
    }

    @Override
    public void inject_message_single(Act_Message_Single activity) {
        activity.retrofitApiInterface = retrofitApiInterface;
    }

    /**
     * Frg_Search calls this from onCreateView before building its SearchPresenter, which is handed
     * this field; the four search tabs all come through here, since they inherit the field.
     */
    @Override
    public void inject_search(Frg_Search fragment) {
        fragment.retrofitApi = retrofitApiInterface;
    }

    @Override
    public void inject_question(Frg_AllDiscuss fragment) {
        fragment.apiInterface = retrofitApiInterface;
    }

    @Override
    public void inject_Myquestion(Frg_MyDiscuss fragment) {
        fragment.retrofitApiInterface = retrofitApiInterface;
    }

    @Override
    public void inject_learning_app(Act_Learning_App activity) {
        activity.retrofitApi = retrofitApiInterface;
    }

    @Override
    public void inject_single_ticket_fani(Frg_TicketFani fragment) {
        fragment.apiInterface = retrofitApiInterface;
    }
}
