/*
 * Declares the callbacks a main screen implements for its data loads. Each section (first page,
 * trainings, free trainings, shop products, free files, stories, ad, category, tag, blog, teacher,
 * special offer, banner, slider) has a pair to show and remove a waiting state. It also has a
 * Responce method taking the parsed body, an onFailure taking a message string, and an
 * onServerFailure taking the same body type. Sort configs has only the last three. blockDevice and
 * blockUser carry no data. Nothing in this interface fixes the order of the calls.
 */
package garvidor.companyapp.training.Base_Partion.Main.Activity;

import garvidor.companyapp.training.BaseModel.Ser_Products_Single;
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

public interface MainView {



    /**
     * The unsuffixed wait pair, failure callbacks and Responce belong to the first-page load,
     * whose body type is Ser_First_Page.
     */
    void showWait();
    void removeWait();

    /**
     * Failure callbacks take a plain String. Server-failure callbacks take the response model, the
     * same type the success callback receives.
     */
    void onFailure(String t);

    void onServerFailure(Ser_First_Page response);

    void Responce(Ser_First_Page body);

    /**
     * blockDevice and blockUser take no arguments, so they pass no reason for the block.
     */
    void blockDevice();

    void blockUser();

    void showWait_training();

    void removeWait_training();

    void Responce_training(Ser_Trainings body);

    void onFailure_training(String t);

    void onServerFailure_training(Ser_Trainings response);

    void showWait_training_free();

    void removeWait_training_free();

    /**
     * Free trainings arrive as Ser_Products_Single, unlike the Ser_Trainings used by the training
     * and shop-product sections.
     */
    void Responce_training_free(Ser_Products_Single body);

    void onFailure_training_free(String t);

    void onServerFailure_training_free(Ser_Products_Single response);

    void showWait_shop_product();

    void removeWait_shop_product();

    void Responce_shop_product(Ser_Trainings body);

    void onFailure_shop_product(String t);

    void onServerFailure_shop_product(Ser_Trainings response);

    void showWait_free_files();

    void removeWait_free_files();

    void Responce_free_files(Ser_Trainings_Free body);

    void onFailure_free_files(String t);

    void onServerFailure_free_files(Ser_Trainings_Free response);

    void showWait_Stories();

    void removeWait_Stories();

    void Responce_Stories(Ser_Stories stories);

    void onFailure_Stories(String t);

    void onServerFailure_Stories(Ser_Stories response);

    void showWait_ad();

    void removeWait_ad();

    /**
     * Ad, special offer, banner and slider all receive Ser_Sliders. An implementation tells these
     * sections apart only by which method was called.
     */
    void Responce_ad(Ser_Sliders body);

    void onFailure_ad(String t);

    void onServerFailure_ad(Ser_Sliders response);

    void showWait_category();

    void removeWait_category();

    void Responce_category(Ser_Category body);

    void onFailure_category(String t);

    void onServerFailure_category(Ser_Category response);

    void showWait_tag();

    void removeWait_tag();

    void Responce_tag(Ser_Carets body);

    void onFailure_tag(String t);

    void onServerFailure_tag(Ser_Carets response);

    void showWait_blog();

    void removeWait_blog();

    void Responce_blog(Ser_Blogs body);

    void onFailure_blog(String t);

    void onServerFailure_blog(Ser_Blogs response);

    void showWait_teacher();

    void removeWait_teacher();

    void Responce_teacher(Ser_Teacher body);

    void onFailure_teacher(String t);

    void onServerFailure_teacher(Ser_Teacher response);

    void showWait_special_offer();

    void removeWait_special_offer();

    void Responce_special_offer(Ser_Sliders body);

    void onFailure_special_offer(String t);

    void onServerFailure_special_offer(Ser_Sliders response);

    void showWait_banner();

    void removeWait_banner();

    void Responce_banner(Ser_Sliders body);

    void onFailure_banner(String t);

    void onServerFailure_banner(Ser_Sliders response);

    void showWait_slider();

    void removeWait_slider();

    void Responce_slider(Ser_Sliders body);

    void onFailure_slider(String t);

    void onServerFailure_slider(Ser_Sliders response);

    /**
     * Unlike every other section, sort configs has no showWait or removeWait pair.
     */
    void Responce_SortConfigs(Ser_SortConfigs body);

    void onFailure_SortConfigs(String t);

    void onServerFailure_SortConfigs(Ser_SortConfigs response);
}
