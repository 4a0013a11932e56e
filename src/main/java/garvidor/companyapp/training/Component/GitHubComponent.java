/*
 * Declares one injection entry per screen class; each takes that screen instance and fills its
 * injected fields. Global.getGitHubComponent builds the implementation on first use around a
 * single RetrofitApiInterface, so every screen injected through it shares that one api and its
 * base url.
 */
package garvidor.companyapp.training.Component;

import garvidor.companyapp.training.Base_Partion.Blog.BlogList.Frg_List_All_blog;
import garvidor.companyapp.training.Base_Partion.Contact.ContactUS.Act_contact;
import garvidor.companyapp.training.Base_Partion.Forum.Activity.ForumCreate.Act_Forum_Create;
import garvidor.companyapp.training.Base_Partion.Forum.Dialog.Dialog_SelectCategory;
import garvidor.companyapp.training.Base_Partion.Forum.Fragment.Frg_Forum_First;
import garvidor.companyapp.training.Base_Partion.Forum.Fragment.Frg_Forum_Second;
import garvidor.companyapp.training.Base_Partion.Free_File.Frg_FreeFileList;
import garvidor.companyapp.training.Base_Partion.Learning_Application.Activity.Act_Learning_App;
import garvidor.companyapp.training.Base_Partion.Main.Activity.Act_Main;
import garvidor.companyapp.training.Base_Partion.Pm_Commen_Discuss.Activity.Message.Act_Message;
import garvidor.companyapp.training.Base_Partion.Pm_Commen_Discuss.Activity.MessageSingle.Act_Message_Single;
import garvidor.companyapp.training.Base_Partion.Pm_Commen_Discuss.Activity.Support.SingleNew.Frg_TicketFani;
import garvidor.companyapp.training.Base_Partion.Pm_Commen_Discuss.Fragments.Discuss.Frg_AllDiscuss;
import garvidor.companyapp.training.Base_Partion.Pm_Commen_Discuss.Fragments.Discuss.Frg_MyDiscuss;
import garvidor.companyapp.training.Base_Partion.Register_Login_Activation_Profile.Login.Act_Login;
import garvidor.companyapp.training.Base_Partion.Search.Fragment.Frg_Search;

/**
 * Hands the app's RetrofitApiInterface to the @Inject fields of the screens.
 */
public interface GitHubComponent {
    /**
     * Entries are told apart by name, not by overloading, so a caller must pick the one whose
     * parameter type matches its screen.
     */
    void inject_blog_list(Frg_List_All_blog fragment);

    void inject_free_file(Frg_FreeFileList fragment);

    void inject_about_us(Act_contact activity);

    void inject_forum_first(Frg_Forum_First fragment);

    void inject_forum_second(Frg_Forum_Second fragment);

    void inject_forum_create(Act_Forum_Create activity);

    /**
     * Dialog_SelectCategory is injected the same way as the activities and fragments, though its
     * parameter is named activity.
     */
    void inject_select_category(Dialog_SelectCategory activity);
    void inject_main(Act_Main activity);

    /**
     * Act_Login is also opened by Dialog_Custom.showLogin, and its injected api is the same shared
     * instance.
     */
    void inject_login(Act_Login activity);

    void inject_message(Act_Message activity);

    void inject_message_single(Act_Message_Single activity);

    void inject_search(Frg_Search fragment);

    /**
     * Frg_AllDiscuss and Frg_MyDiscuss are separate types, so each has its own entry.
     */
    void inject_question(Frg_AllDiscuss fragment);

    void inject_Myquestion(Frg_MyDiscuss fragment);

    void inject_learning_app(Act_Learning_App activity);

    void inject_single_ticket_fani(Frg_TicketFani fragment);
}
