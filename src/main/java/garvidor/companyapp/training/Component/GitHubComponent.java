package garvidor.companyapp.training.Component;

import garvidor.companyapp.training.Base_Partion.Blog.BlogList.Frg_List_All_blog;
import garvidor.companyapp.training.Base_Partion.Free_File.Frg_FreeFileList;
import garvidor.companyapp.training.Base_Partion.Main.Activity.Act_Main;
import garvidor.companyapp.training.Base_Partion.Register_Login_Activation_Profile.Login.Act_Login;

/**
 * Hands the app's RetrofitApiInterface to the @Inject fields of the screens.
 */
public interface GitHubComponent {
    void inject_blog_list(Frg_List_All_blog fragment);

    void inject_free_file(Frg_FreeFileList fragment);

    void inject_main(Act_Main activity);

    void inject_login(Act_Login activity);
}
