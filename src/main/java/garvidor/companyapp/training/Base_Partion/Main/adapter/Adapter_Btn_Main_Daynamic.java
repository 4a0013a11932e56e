/*
 * Renders the dashboard's configurable buttons in a RecyclerView and turns each tap into
 * navigation. setData supplies the list of Obj_Dashboard items along with the dictionary and quiz
 * modules. onBindViewHolder sizes each cell from the screen size and span count, loads its icon
 * with Glide from the stored file base URL, and wires both the cell and its title to doIntent.
 * doIntent switches on the item's click action string to start an in-app activity, an external app
 * or browser, or one of the two modules. Several actions first check the stored login state and
 * show a sign-in dialog through showdialogin instead.
 */
package garvidor.companyapp.training.Base_Partion.Main.adapter;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.GradientDrawable;
import android.net.Uri;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.garvidor.barexamlibrary.utils.application.AppQuiz;
import com.garvidor.barexamlibrary.utils.option.Option;

import ir.yotapayamak.dictionarymodule.utils.application.AppDictionary;
import ir.yotapayamak.dictionarymodule.utils.option.OptionDic;

import java.util.ArrayList;
import java.util.List;

import garvidor.companyapp.training.Base_Partion.Act_ShowPic_adpter;
import garvidor.companyapp.training.Base_Partion.Act_VideoPlayer;
import garvidor.companyapp.training.Base_Partion.Blog.BlogList.Act_List_All_blog;
import garvidor.companyapp.training.Base_Partion.Blog.BlogSingle.Act_BlogSingle;
import garvidor.companyapp.training.Base_Partion.Category.Act_Category;
import garvidor.companyapp.training.Base_Partion.Category_SIngle.Act_Category_Single;
import garvidor.companyapp.training.Base_Partion.Channel.Activity.ChannelList.Act_List_All_Channel;
import garvidor.companyapp.training.Base_Partion.Channel.Activity.ChannelSingle.Act_ChannelSingle;
import garvidor.companyapp.training.Base_Partion.Contact.ContactUS.Act_contact;
import garvidor.companyapp.training.Base_Partion.CourseNew.Activity.Act_Course_Single_New;
import garvidor.companyapp.training.Base_Partion.Forum.Activity.ForumList.Act_Forum;
import garvidor.companyapp.training.Base_Partion.Forum.Activity.ForumSingle.Act_ForumSingle;
import garvidor.companyapp.training.Base_Partion.Free_File.Act_FreeFileList;
import garvidor.companyapp.training.Base_Partion.Learning_Application.Activity.Act_Learning_App;
import garvidor.companyapp.training.Base_Partion.Main.Model.Obj_Dashboard;
import garvidor.companyapp.training.Base_Partion.Pm_Commen_Discuss.Activity.Discuss.Act_Discuss;
import garvidor.companyapp.training.Base_Partion.Register_Login_Activation_Profile.Login.Act_Login;
import garvidor.companyapp.training.Base_Partion.Shop.Act_List_All_Shop;
import garvidor.companyapp.training.Base_Partion.SingleProduct.Activity.Act_ShopProductSingle;
import garvidor.companyapp.training.Base_Partion.Training.Activity.AllTrain.Act_List_All_Train;
import garvidor.companyapp.training.Base_Partion.Training.Activity.MyTrians.Act_MyTrains;
import garvidor.companyapp.training.Base_Partion.Training.Activity.Train_Single.Act_Training_Single;
import garvidor.companyapp.training.Base_Partion.User_Favorite.Activity.Act_User_Favorite;
import garvidor.companyapp.training.Base_Partion.WebActivitySelectFile;
import garvidor.companyapp.training.Component.ClsSharedPreference;
import garvidor.companyapp.training.Component.Dialog_Custom;
import garvidor.companyapp.training.Component.Global;
import garvidor.companyapp.training.R;

import webinar.UsersResults.Act_UsersResults;
import webinar.category.WebinarCategoryActivity;

public class Adapter_Btn_Main_Daynamic extends RecyclerView.Adapter<Adapter_Btn_Main_Daynamic.ViewHolder> {


    /**
     * Items shown; null until setData is called, and getItemCount reads it directly, so setData
     * must run before the adapter is attached to a RecyclerView.
     */
    private List<Obj_Dashboard> listinfo;
    /**
     * Used for inflation, Glide, starting activities and the dialog; the DICTIONARY and QUIZ
     * actions cast it to Activity, so it must be an Activity for those buttons to work.
     */
    private Context continst;
    /**
     * Divisor for the cell height; because it is a float, the division in onBindViewHolder is done
     * in floating point before the final int cast.
     */
    private float spanCount;
    private int orientation;
    /**
     * Holds the most recent sign-in dialog so its button listeners can dismiss it; replaced on
     * every showdialogin call.
     */
    private Dialog_Custom Dialog_CustomeInst;
    /**
     * Source of login state, file base URL, chat base URL, user uuid, API token and the module
     * base URLs used in doIntent.
     */
    private ClsSharedPreference sharedPreference;
    /**
     * Set through setData and initialised with the context right before the dictionary module
     * starts.
     */
    private AppDictionary appDictionary;
    /**
     * Set through setData and initialised with the context right before the quiz module starts.
     */
    private AppQuiz appQuiz;

    /**
     * Builds the shared-preference wrapper once from the given context; the item list and modules
     * come later through setData.
     */
    public Adapter_Btn_Main_Daynamic(Context continst, float spanCount, int orientation) {
        this.continst = continst;
        sharedPreference = new ClsSharedPreference(continst);
        this.spanCount = spanCount;
        this.orientation = orientation;
    }

    /**
     * Returns the same list reference that was passed to setData, not a copy.
     */
    public List<Obj_Dashboard> getData() {
        return listinfo;
    }

    @Override
    public int getItemCount() {
        return listinfo.size();
    }


    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Inflated without attaching to the parent, since RecyclerView attaches item views itself.
        View view = LayoutInflater.from(continst).inflate(R.layout.item_btn_new, parent, false);

        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int i) {

        ViewGroup.LayoutParams layoutParams = holder.llItem.getLayoutParams();
        // Height equals the screen size divided by spanCount minus the _56mdp dimension divided by
        // spanCount, that is (size − dimen) / spanCount. Example: size 1080, dimen 150 px,
        // spanCount 3 gives 360 − 50 = 310 px. The dimension is truncated to int before its
        // division and the whole result is truncated once more.
        layoutParams.height = (int) (Global.getSizeScreen(continst) / spanCount - (int) continst.getResources().getDimension(R.dimen._56mdp) / spanCount);
        // Setting the params back is what makes the changed height take effect.
        holder.llItem.setLayoutParams(layoutParams);


        holder.tvTitle.setText(listinfo.get(i).getBtn_title());
        // The item's icon is a path relative to the stored file base URL, so the two are joined;
        // the placeholder shows while loading and dontAnimate turns off the fade-in.
        Glide
                .with(continst)
                .load(sharedPreference.get_file_url() + listinfo.get(i).getBtn_icon())
                .diskCacheStrategy(DiskCacheStrategy.ALL)
                .placeholder(R.drawable.ic_placholder)
                .dontAnimate()
                .into(holder.ivIcon);

        // The cell and the title text both call doIntent for the same item, so a tap on either
        // leads to the same action.
        holder.llOnClick.setOnClickListener(v -> doIntent(listinfo.get(i)));
        holder.tvTitle.setOnClickListener(v -> doIntent(listinfo.get(i)));


        // GONE rather than INVISIBLE, so a hidden badge takes no space in the layout.
        holder.vBadge.setVisibility(listinfo.get(i).isBadge() ? View.VISIBLE : View.GONE);

    }

    /**
     * No notify call is made here, so a list set after the adapter is attached is shown only once
     * the caller notifies the adapter.
     */
    public void setData(List<Obj_Dashboard> list, AppDictionary appDictionary, AppQuiz appQuiz) {
        this.listinfo = list;

        this.appDictionary = appDictionary;
        this.appQuiz = appQuiz;
    }


    /**
     * Dispatches one button tap on its click action; btn_value carries the action's argument, such
     * as a uuid, a relative file path, a user name or a web link.
     */
    private void doIntent(Obj_Dashboard item) {
        // Matching is exact and case-sensitive; an action string not listed below does nothing.
        switch (item.getBtn_click_action()) {
            case "TELEGRAM":
                String url = String.valueOf(item.getBtn_value());
                Intent i = new Intent(Intent.ACTION_VIEW);
                // The user name from btn_value is appended to the telegram.me web link.
                i.setData(Uri.parse("http://telegram.me/" + url));
                // Restricting the intent to the messaging app's package makes it open there first.
                i.setPackage("org.telegram.messenger");
                try {
                    continst.startActivity(i);
                } catch (ActivityNotFoundException ex) {
                    // If that app is not installed, the same link is opened without a package so
                    // any handler, such as a browser, can take it.
                    continst.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("http://telegram.me/" + url)));

                }
                break;

            case "IMAGE":
                // Viewing requires login; otherwise the sign-in dialog is shown and nothing else
                // happens.
                if (sharedPreference.isLoggedIn()) {
                    ArrayList<String> list = new ArrayList<>();
                    // The viewer takes a list of full URLs plus a count and start index; here it
                    // is a single image at index 0.
                    list.add(sharedPreference.get_file_url() + item.getBtn_value());
                    Intent intent = new Intent(continst, Act_ShowPic_adpter.class);
                    intent.putExtra("img_count", 1);
                    intent.putExtra("img_position", 0);
                    intent.putStringArrayListExtra("img_url", list);
                    continst.startActivity(intent);
                } else showdialogin(continst);


                break;
            case "VIDEO":
                if (sharedPreference.isLoggedIn()) {
                    // btn_value is a path relative to the stored file base URL, joined into the
                    // full address the player receives.
                    String FullAddressVideo = sharedPreference.get_file_url() + item.getBtn_value();

                    Intent mVideo = new Intent(continst, Act_VideoPlayer.class);
                    mVideo.putExtra("file_name", FullAddressVideo);
                    mVideo.putExtra("type", 1);
                    continst.startActivity(mVideo);
                } else showdialogin(continst);
                break;
            case "ARTICLE_LIST":
                Intent intent1 = new Intent(continst, Act_List_All_blog.class);
                continst.startActivity(intent1);
                break;
            case "PRODUCT_COURSE_SINGLE":
                Intent intent11 = new Intent(continst, Act_Course_Single_New.class);
                // Single-item screens get btn_value under a screen-specific key: product_uuid
                // here, and uuid or message_uuid for the channel and forum screens.
                intent11.putExtra("product_uuid", item.getBtn_value());
                continst.startActivity(intent11);
                break;

            case "PRODUCT_CATEGORY_SINGLE":
                Intent intent2 = new Intent(continst, Act_Category_Single.class);
                intent2.putExtra("product_uuid", item.getBtn_value());
                continst.startActivity(intent2);
                break;
            case "PRODUCT_TRAINING_CATEGORY":
                Intent intent7 = new Intent(continst, Act_List_All_Train.class);
                // The same list screen as ALL_TRAINING_LIST, but given btn_value as category_uuid.
                intent7.putExtra("category_uuid", item.getBtn_value());
                continst.startActivity(intent7);
                break;
            case "PRODUCT_TRAINING_SINGLE":
                Intent intent24 = new Intent(continst, Act_Training_Single.class);
                intent24.putExtra("product_uuid", item.getBtn_value());
                continst.startActivity(intent24);
                break;
            case "USER_PRODUCT_LIST":
                if (sharedPreference.isLoggedIn()) {
                    Intent intent8 = new Intent(continst, Act_MyTrains.class);
                    continst.startActivity(intent8);
                } else showdialogin(continst);
                break;
            case "CONTACT_US":
                Intent intent9 = new Intent(continst, Act_contact.class);
                continst.startActivity(intent9);
                break;
            case "CATEGORY_LIST":
                Intent intent10 = new Intent(continst, Act_Category.class);

                continst.startActivity(intent10);
                break;

            case "CHANNEL_LIST":

                if (sharedPreference.isLoggedIn()) {
                    Intent intent12 = new Intent(continst, Act_List_All_Channel.class);
                    continst.startActivity(intent12);
                } else showdialogin(continst);
                break;
            case "CHANNEL_SINGLE":
                if (sharedPreference.isLoggedIn()) {
                    Intent intent13 = new Intent(continst, Act_ChannelSingle.class);
                    intent13.putExtra("uuid", item.getBtn_value());
                    continst.startActivity(intent13);

                } else showdialogin(continst);


                break;
            case "APP_GUIDE_LIST":

                Intent intent14 = new Intent(continst, Act_Learning_App.class);
                continst.startActivity(intent14);

                break;
            case "ONLINE_CHAT":
                // Unlike the other guarded cases, the check is negated, so the dialog branch comes
                // first.
                if (!sharedPreference.isLoggedIn()) {
                    showdialogin(continst);
                } else {
                    // Chat address is the stored chat base, a slash, and the user's uuid; for base
                    // B and uuid U it becomes B/U.
                    String url_chat = sharedPreference.get_Rey_Chat_Url() + "/" + sharedPreference.get_uuid();
                    Intent mIntent = new Intent(continst, WebActivitySelectFile.class);
                    mIntent.putExtra("url_chat", url_chat);
                    continst.startActivity(mIntent);
                }


                break;

            case "INSTAGRAM":
                // The _u/ path form is what the installed app is asked to open; it is used only
                // with the app package set below.
                Uri uri = Uri.parse("http://instagram.com/_u/" + item.getBtn_value());
                Intent likeIng = new Intent(Intent.ACTION_VIEW, uri);

                likeIng.setPackage("com.instagram.android");

                try {
                    continst.startActivity(likeIng);
                } catch (ActivityNotFoundException e) {
                    // Without the app, the plain profile link without _u/ is opened by any
                    // available handler.
                    continst.startActivity(new Intent(Intent.ACTION_VIEW,
                            Uri.parse("http://instagram.com/" + item.getBtn_value())));
                }


                break;
            case "USER_RESULT_LIST":
                if (sharedPreference.isLoggedIn()) {
                    Intent intent27 = new Intent(continst, Act_UsersResults.class).putExtra("product_uuid", item.getBtn_value());
                    continst.startActivity(intent27);
                } else showdialogin(continst);

                break;
            case "ALL_TRAINING_LIST":
                // No category_uuid is passed here, in contrast to PRODUCT_TRAINING_CATEGORY.
                Intent intent17 = new Intent(continst, Act_List_All_Train.class);
                continst.startActivity(intent17);
                break;
            case "DISCUSS_LIST":
                if (sharedPreference.isLoggedIn()) {
                    Intent intent18 = new Intent(continst, Act_Discuss.class);
                    intent18.putExtra("product_uuid", item.getBtn_value());
                    continst.startActivity(intent18);
                } else showdialogin(continst);
                break;
            case "FORUM_LIST":
                Intent intent19 = new Intent(continst, Act_Forum.class);
                // An empty category_uuid is passed for the forum list rather than leaving the
                // extra out.
                intent19.putExtra("category_uuid", "");
                continst.startActivity(intent19);
                break;


            case "FORUM_SINGLE":
                Intent intent20 = new Intent(continst, Act_ForumSingle.class);
                intent20.putExtra("message_uuid", item.getBtn_value());
                continst.startActivity(intent20);

                break;
            case "ARTICLE_SINGLE":
                Intent intent21 = new Intent(continst, Act_BlogSingle.class);
                intent21.putExtra("product_uuid", item.getBtn_value());
                continst.startActivity(intent21);
                break;

            case "FREE_FILE_LIST":
                Intent intent22 = new Intent(continst, Act_FreeFileList.class);
                continst.startActivity(intent22);
                break;
            case "FAVOURITE_PRODUCT_LIST":
                if (sharedPreference.isLoggedIn()) {
                    Intent intent23 = new Intent(continst, Act_User_Favorite.class);
                    continst.startActivity(intent23);
                } else showdialogin(continst);
                break;
            case "DICTIONARY":
                // The module is initialised with the context before its start call; the cast below
                // requires an Activity context.
                appDictionary.init(continst);
                OptionDic.start((Activity) continst, sharedPreference.getBaseUrlDictionary(), "YOUR_DICTIONARY_APP_ID", 20);
                break;
            case "SHOP_LIST":
                Intent intent25 = new Intent(continst, Act_List_All_Shop.class);
                continst.startActivity(intent25);

                break;
            case "SHOP_SINGLE":
                Intent intent26 = new Intent(continst, Act_ShopProductSingle.class);
                intent26.putExtra("product_uuid", item.getBtn_value());
                continst.startActivity(intent26);
                break;
            case "QUIZ":
                // Initialised with the context before Option.start; that call also casts the
                // context to Activity.
                appQuiz.init(continst);
                // Passes the stored API URL, API token and user uuid, with an empty string as the
                // last argument.
                Option.start((Activity) continst, sharedPreference.getApiUrl(), sharedPreference.get_api_token(), sharedPreference.get_uuid(), "");

                break;

            case "SOON":
                // Buttons marked SOON only show a short toast and open nothing.
                Toast.makeText(continst, "بزودی", Toast.LENGTH_SHORT).show();
                break;
            case "WEBINAR_CATEGORY":
                Intent intent31 = new Intent(continst, WebinarCategoryActivity.class);
                continst.startActivity(intent31);
                break;

            case "WEB_URL":
                String link = String.valueOf(item.getBtn_value());
                if (!link.startsWith("www.") && !link.startsWith("http://") && !link.startsWith("https://")) {
                    link = "www." + link;
                }
                if (!link.startsWith("http://") && !link.startsWith("https://")) {
                    link = "http://" + link;
                }
                Intent open_browser = new Intent(Intent.ACTION_VIEW);
                open_browser.setData(Uri.parse(link));
                continst.startActivity(open_browser);
                break;
        }

    }

    /**
     * Asks the user to sign in; every caller in this class passes continst, so context and
     * continst are the same object here.
     */
    private void showdialogin(final Context context) {

        // The first listener dismisses the dialog and opens the login screen; the second only
        // dismisses it. Both reach the dialog through the field, which is assigned before either
        // can run.
        Dialog_CustomeInst = new Dialog_Custom(continst, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Dialog_CustomeInst.dismiss();
                context.startActivity(new Intent(continst, Act_Login.class));
            }
        }, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Dialog_CustomeInst.dismiss();
            }
        });
        // Title, message and button labels are set before show so they are visible when the dialog
        // appears.
        Dialog_CustomeInst.setTitle("حساب کاربری");
        Dialog_CustomeInst.setMessag("برای استفاده ابتدا وارد حساب کاربری شوید");
        Dialog_CustomeInst.setOkText("بلی ادامه می دهم");
        Dialog_CustomeInst.setCancelText("بیخیال");

        Dialog_CustomeInst.show();
    }

    public class DrawableGradient extends GradientDrawable {

    }

    /**
     * Holds the views of one cell; ButterKnife fills the annotated fields from itemView in the
     * constructor, so they can be used as soon as the holder exists.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.tvTitle)
        public TextView tvTitle;
        @BindView(R.id.ivIcon)
        public ImageView ivIcon;
        @BindView(R.id.ivBg)
        public ImageView ivBg;
        @BindView(R.id.llOnClick)
        public View llOnClick;
        @BindView(R.id.llItem)
        public View llItem;
        @BindView(R.id.vBadge)
        public View vBadge;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            // Binding must happen here, before onBindViewHolder reads llItem, tvTitle, ivIcon,
            // llOnClick and vBadge.
            ButterKnife.bind(this, itemView);
        }
    }


}
