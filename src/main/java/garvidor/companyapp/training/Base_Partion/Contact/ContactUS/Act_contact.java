/*
 * Shows a contact screen that loads about-us data from the server and turns it into a list of
 * tappable contact rows plus an about-us web view. The activity passes itself to ContactPresenter
 * as its ContactView, and results come back through the callback methods at the end of the class.
 * Response stores the returned Ser_AboutUs in aboutUs, which getListContact and onSetText both
 * read, so they can only run after a response has arrived. Each row tap returns to contact1_click,
 * which starts an external intent or copies text based on the row's action key. The wait and
 * failure callbacks switch between the main content and the loading, no-network and retry panels.
 */
package garvidor.companyapp.training.Base_Partion.Contact.ContactUS;

import android.content.ActivityNotFoundException;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.webkit.WebView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import io.github.inflationx.viewpump.ViewPumpContextWrapper;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import garvidor.companyapp.training.Base_Partion.Blog.BlogSingle.ProviderWebView;
import garvidor.companyapp.training.Base_Partion.Main.Model.Ser_AboutUs;
import garvidor.companyapp.training.Component.ClsSharedPreference;
import garvidor.companyapp.training.Component.Global;
import garvidor.companyapp.training.Network.RetrofitApiInterface;
import garvidor.companyapp.training.R;

public class Act_contact extends AppCompatActivity implements ContactView {
    /**
     * Filled by inject_about_us in onCreate, which must happen before the presenter is built with
     * this value.
     */
    @Inject
    public RetrofitApiInterface apiInterface;
    /**
     * Null until Response runs, and getListContact and onSetText dereference it without a null
     * check.
     */
    public Ser_AboutUs aboutUs;
    /**
     * Set to this in onCreate and used for toasts, the clipboard and the package lookup in the
     * "whatsapp" case.
     */
    public Context context;
    @BindView(R.id.cl_main)
    public View cl_main;
    @BindView(R.id.llLoading)
    public LinearLayout llLoading;
    @BindView(R.id.rlLoading)
    public RelativeLayout rlLoading;
    @BindView(R.id.rlNoWifi)
    public RelativeLayout rlNoWifi;
    @BindView(R.id.rlRetry)
    public RelativeLayout rlRetry;
    @BindView(R.id.rvList)
    public RecyclerView rvList;
    @BindView(R.id.tv_about)
    public TextView tv_about;
    @BindView(R.id.tv_title)
    public TextView tv_title;
    @BindView(R.id.tv_version)
    public TextView tv_version;
    @BindView(R.id.webView)
    public WebView webView;
    private Adapter_Contact adapterContact;
    private ClsSharedPreference clsSharedPreference;
    private ContactPresenter contactPresenter;
    private LinearLayoutManager layoutManager;
    private List<Obj_Contact> listContact;

    /**
     * Called from the adapter listener with the tapped position and the adapter's list. It
     * switches on the row's action key, and every case returns, so no case falls through. An
     * unrecognised key matches no case and does nothing.
     */
    private void contact1_click(int pos, List<Obj_Contact> list) {
        Intent intent;
        // A switch on a String throws NullPointerException if the action key is null.
        switch (list.get(pos).getBtn_click_action()) {
            case "phone":
                try {
                    // An empty value skips dialing. The catch below swallows any exception,
                    // including a device with no dialer.
                    if (list.get(pos).getTitle().length() != 0) {
                        Intent dialIntent = new Intent(Intent.ACTION_DIAL);
                        // For a value of "12345" the URI is "tel:12345". ACTION_DIAL only opens
                        // the dialer with the number filled in and does not place the call.
                        dialIntent.setData(Uri.parse("tel:" + list.get(pos).getTitle()));
                        startActivity(dialIntent); // open the dialer
                        return;
                    }
                    return;
                } catch (Exception e) {
                    return;
                }
            case "email":
                if (list.get(pos).getTitle().length() != 0) {
                    Intent emailIntent = new Intent(Intent.ACTION_SEND);
                    emailIntent.setType("text/plain");
                    // EXTRA_EMAIL must be a String array, so the single address is wrapped in one.
                    emailIntent.putExtra(Intent.EXTRA_EMAIL,
                            new String[]{list.get(pos).getTitle()});
                    emailIntent.putExtra(Intent.EXTRA_SUBJECT, "");
                    emailIntent.putExtra(Intent.EXTRA_TEXT, "");
                    try {
                        //start email intent
                        startActivity(Intent.createChooser(emailIntent, "Send mail..."));
                        return;
                    } catch (ActivityNotFoundException e) {
                        Toast.makeText(this.context, "\u0627\u06cc\u0645\u06cc\u0644 \u0648\u062c\u0648\u062f \u0646\u062f\u0627\u0631\u062f", Toast.LENGTH_SHORT).show();
                        return;
                    }
                } else {
                    return;
                }
            case "telegram":
                if (list.get(pos).getTitle().length() != 0) {
                    Intent telegramIntent = new Intent(Intent.ACTION_VIEW);
                    telegramIntent.setData(Uri.parse("https://t.me/" + list.get(pos).getTitle()));
                    try {
                        startActivity(telegramIntent);
                        return;
                    } catch (ActivityNotFoundException e) {
                        return;
                    }
                } else {
                    Toast.makeText(this, "\u0641\u0639\u0644\u0627 \u062f\u0631 \u062f\u0633\u062a\u0631\u0633 \u0646\u0645\u06cc \u0628\u0627\u0634\u062f", Toast.LENGTH_SHORT).show();
                    return;
                }
            case "facebook":
                try {
                    // The value is appended to the base URL, and any failure to start the activity
                    // is ignored.
                    startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://facebook.com/" + list.get(pos).getTitle())));
                    return;
                } catch (Exception e) {
                    return;
                }
            case "whatsapp":
                String whatsappUrl = "https://api.whatsapp.com/send?phone=" + list.get(pos).getTitle();
                try {
                    this.context.getPackageManager().getPackageInfo("com.whatsapp", PackageManager.GET_ACTIVITIES);
                    Intent whatsappIntent = new Intent(Intent.ACTION_VIEW);
                    whatsappIntent.setData(Uri.parse(whatsappUrl));
                    this.context.startActivity(whatsappIntent);
                    return;
                } catch (PackageManager.NameNotFoundException e) {
                    Toast.makeText(this.context, this.context.getResources().getString(R.string.whats_app_app_not_installed_in_your_phone), Toast.LENGTH_SHORT).show();
                    return;
                }
            case "twitter":
                try {
                    startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://twitter.com/" + list.get(pos).getTitle())));
                    return;
                } catch (Exception e) {
                    return;
                }
            case "instagram":
                String instagramUrl = "http://instagram.com/" + list.get(pos).getTitle();
                Uri instagramUri = Uri.parse(instagramUrl);
                Intent instagramIntent = new Intent(Intent.ACTION_VIEW, instagramUri);
                // Restricting the intent to the app package means the first attempt fails with
                // ActivityNotFoundException if the app is missing.
                instagramIntent.setPackage("com.instagram.android");
                try {
                    startActivity(instagramIntent);
                    return;
                } catch (ActivityNotFoundException e) {
                    // The fallback sends the same URL without a package, so any handler such as a
                    // browser can open it.
                    startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(instagramUrl)));
                    return;
                }
            case "youtube":
                String title = list.get(pos).getTitle();
                // The value is first used unchanged as the URI, limited to the app package.
                intent = new Intent(Intent.ACTION_VIEW, Uri.parse(title));
                intent.setPackage("com.google.android.youtube");
                try {
                    startActivity(intent);
                    return;
                } catch (ActivityNotFoundException e) {
                    try {
                        if (!title.contains("www.youtube.com")) {
                            title = title.startsWith("/") ? "https://www.youtube.com" + title : "https://www.youtube.com/" + title;
                        }
                        intent = new Intent(Intent.ACTION_VIEW, Uri.parse(title));
                    } catch (Exception ex) {
                        ex.printStackTrace();
                        return;
                    }
                    try {
                        startActivity(intent);
                    } catch (Exception ex) {
                        ex.printStackTrace();
                    }
                    return;
                }
            case "address":
                // Address rows open nothing and only copy their text.
                setClipboard(this.context, list.get(pos).getTitle());
                return;
            case "web":
                try {
                    String webUrl = list.get(pos).getTitle();
                    if (!webUrl.startsWith("http://") && !webUrl.startsWith("https://")) {
                        webUrl = "http://" + webUrl;
                    }
                    startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(webUrl)));
                    return;
                } catch (Exception e) {
                    return;
                }
            case "aparat":
                String aparatUrl = list.get(pos).getTitle();
                Uri aparatUri = Uri.parse(aparatUrl);
                intent = new Intent(Intent.ACTION_VIEW, aparatUri);
                // Same two-step pattern as the "youtube" case: try the app package first, then
                // fall back to a web URL.
                intent.setPackage("com.sabaidea.aparat");
                try {
                    startActivity(intent);
                    return;
                } catch (ActivityNotFoundException e) {
                    try {
                        if (!aparatUrl.contains("www.aparat.com")) {
                            aparatUrl = aparatUrl.startsWith("/") ? "https://www.aparat.com" + aparatUrl : "https://www.aparat.com/" + aparatUrl;
                        }
                        intent = new Intent(Intent.ACTION_VIEW, Uri.parse(aparatUrl));
                    } catch (Exception ex) {
                        ex.printStackTrace();
                        return;
                    }
                    try {
                        startActivity(intent);
                    } catch (Exception ex) {
                        ex.printStackTrace();
                    }
                    return;
                }
        }
    }

    /**
     * Builds the rows in a fixed order: social networks first, then phone, email and address. A
     * value is added only when it is longer than two characters, so empty or very short
     * placeholders produce no row. The third constructor argument is the action key that
     * contact1_click switches on. A null aboutUs, or any null getter result along a chain, throws
     * NullPointerException.
     */
    private List<Obj_Contact> getListContact() {
        // A raw ArrayList is returned as List<Obj_Contact> through an unchecked conversion.
        ArrayList arrayList = new ArrayList();
        if (this.aboutUs.getAboutUs().getSocialNetworks().getTelegram().length() > 2) {
            String telegram = this.aboutUs.getAboutUs().getSocialNetworks().getTelegram();
            arrayList.add(new Obj_Contact(telegram, "\u0627\u0631\u0633\u0627\u0644 \u067e\u06cc\u0627\u0645", "telegram", "#0C76A9", getResources().getDrawable(R.drawable.ic_contact_telegram), "#039BE5", "#039BE5", "#039BE5"));
        }
        if (this.aboutUs.getAboutUs().getSocialNetworks().getWhatsapp().length() > 2) {
            String whatsapp = this.aboutUs.getAboutUs().getSocialNetworks().getWhatsapp();
            arrayList.add(new Obj_Contact(whatsapp, "\u0627\u0631\u0633\u0627\u0644 \u067e\u06cc\u0627\u0645", "whatsapp", "#13A022", getResources().getDrawable(R.drawable.ic_contact_whatsapp), "#51CD5E", "#51CD5E", "#51CD5E"));
        }
        if (this.aboutUs.getAboutUs().getSocialNetworks().getInstagram().length() > 2) {
            String instagram = this.aboutUs.getAboutUs().getSocialNetworks().getInstagram();
            arrayList.add(new Obj_Contact(instagram, "\u0627\u0631\u0633\u0627\u0644 \u067e\u06cc\u0627\u0645", "instagram", "#910FB9", getResources().getDrawable(R.drawable.ic_contact_insta), "#FFB32D", "#F51E89", "#9E04D0"));
        }
        if (this.aboutUs.getAboutUs().getSocialNetworks().getYoutube().length() > 2) {
            String youtube = this.aboutUs.getAboutUs().getSocialNetworks().getYoutube();
            arrayList.add(new Obj_Contact(youtube, "\u0646\u0645\u0627\u06cc\u0634", "youtube", "#B20E53", getResources().getDrawable(R.drawable.ic_contact_youtube), "#ff0000", "#ff0000", "#ff0000"));
        }
        if (this.aboutUs.getAboutUs().getSocialNetworks().getFacebook().length() > 2) {
            String facebook = this.aboutUs.getAboutUs().getSocialNetworks().getFacebook();
            arrayList.add(new Obj_Contact(facebook, "\u0627\u0631\u0633\u0627\u0644 \u067e\u06cc\u0627\u0645", "facebook", "#B20E53", getResources().getDrawable(R.drawable.ic_contact_fb), "#1877F2", "#1877F2", "#1877F2"));
        }
        if (this.aboutUs.getAboutUs().getSocialNetworks().getTwitter().length() > 2) {
            String twitter = this.aboutUs.getAboutUs().getSocialNetworks().getTwitter();
            arrayList.add(new Obj_Contact(twitter, "\u0627\u0631\u0633\u0627\u0644 \u067e\u06cc\u0627\u0645", "twitter", "#B20E53", getResources().getDrawable(R.drawable.ic_contact_twitter), "#1DA1F2", "#1DA1F2", "#1DA1F2"));
        }
        if (this.aboutUs.getAboutUs().getSocialNetworks().getWebsite().length() > 2) {
            String website = this.aboutUs.getAboutUs().getSocialNetworks().getWebsite();
            arrayList.add(new Obj_Contact(website, "\u0628\u0627\u0632\u062f\u06cc\u062f \u0633\u0627\u06cc\u062a", "web", "#B20E53", getResources().getDrawable(R.drawable.ic_contact_web), "#E50362", "#E50362", "#E50362"));
        }
        if (this.aboutUs.getAboutUs().getSocialNetworks().getAparat().length() > 2) {
            String aparat = this.aboutUs.getAboutUs().getSocialNetworks().getAparat();
            arrayList.add(new Obj_Contact(aparat, "\u0646\u0645\u0627\u06cc\u0634", "aparat", "#B20E53", getResources().getDrawable(R.drawable.ic_contact_aparat), "#ED145B", "#ED145B", "#ED145B"));
        }
        if (this.aboutUs.getAboutUs().getCommunication().getPhone().length() > 2) {
            String phone = this.aboutUs.getAboutUs().getCommunication().getPhone();
            arrayList.add(new Obj_Contact(phone, "\u062a\u0645\u0627\u0633", "phone", "#8718BB", getResources().getDrawable(R.drawable.ic_contact_phone), "#AF1BF4", "#AF1BF4", "#AF1BF4"));
        }
        if (this.aboutUs.getAboutUs().getCommunication().getEmail().length() > 2) {
            String email = this.aboutUs.getAboutUs().getCommunication().getEmail();
            arrayList.add(new Obj_Contact(email, "\u0627\u0631\u0633\u0627\u0644 \u067e\u06cc\u0627\u0645", "email", "#D88E00", getResources().getDrawable(R.drawable.ic_contact_email), "#F4AB1B", "#F4AB1B", "#F4AB1B"));
        }
        if (this.aboutUs.getAboutUs().getCommunication().getAddress().length() > 2) {
            String address = this.aboutUs.getAboutUs().getCommunication().getAddress();
            arrayList.add(new Obj_Contact(address, "\u06a9\u067e\u06cc", "address", "#0616A7", getResources().getDrawable(R.drawable.ic_contact_address), "#0019FE", "#0019FE", "#0019FE"));
        }
        return arrayList;
    }

    /**
     * Runs from onCreate and from both retry buttons, so each tap while online sends a new
     * request. When offline, only the no-network panel is shown and no request is made.
     */
    private void init() {
        if (Global.NetworkConnection()) {
            this.contactPresenter.getAboutUs();
            this.rlNoWifi.setVisibility(View.GONE);
            return;
        }
        this.rlNoWifi.setVisibility(View.VISIBLE);
    }

    /**
     * Runs on every Response, so a successful retry replaces the previous adapter with a new one.
     */
    private void setUpRecyclerView() {
        // Vertical, not reversed.
        this.layoutManager = new LinearLayoutManager(this, RecyclerView.VERTICAL, false);
        this.rvList.setLayoutManager(this.layoutManager);
        this.adapterContact = new Adapter_Contact(this, 1.0f, RecyclerView.VERTICAL);
        this.rvList.setAdapter(this.adapterContact);
        // The data is set before the listener, and the listener passes the adapter's own list back
        // to contact1_click.
        this.adapterContact.setData(getListContact());
        this.adapterContact.setListener((pos, list) -> contact1_click(pos, list));
    }

    /**
     * Non-null about-us content is handed to ProviderWebView along with the web view and
     * llLoading. A null value hides the web view, its loading view and the about heading. An empty
     * string still goes to ProviderWebView.
     */
    private void onSetText() {
        //about US
        if (this.aboutUs.getAboutUs().getCommunication().getAboutUs() != null) {
            new ProviderWebView(this.context, ProviderWebView.TypeUse.White, this.webView, this.aboutUs.getAboutUs().getCommunication().getAboutUs(), this.llLoading);
        } else {
            this.webView.setVisibility(View.GONE);
            this.llLoading.setVisibility(View.GONE);
            this.tv_about.setVisibility(View.GONE);
        }

    }

    /**
     * Puts the text on the system clipboard as plain text under a fixed label, then shows a
     * confirmation toast.
     */
    private void setClipboard(Context context, String text) {
        ((ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE)).setPrimaryClip(ClipData.newPlainText("\u06a9\u067e\u06cc \u0634\u062f", text));
        Toast.makeText(context, " \u06a9\u067e\u06cc \u0634\u062f", Toast.LENGTH_SHORT).show();
    }

    //<editor-fold desc="override method">

    @Override
    public void attachBaseContext(Context newBase) {
        // Wraps the base context so that layout inflation in this activity goes through ViewPump.
        super.attachBaseContext(ViewPumpContextWrapper.wrap(newBase));
    }

    //</editor-fold>

    //<editor-fold desc="butterknife method">

    @OnClick(R.id.iv_back)
    public void back() {
        finish();
    }

    /**
     * The order matters. The layout must be set before ButterKnife binds views, injection must
     * happen before the presenter receives apiInterface, and init runs last because it may call
     * the presenter and touch bound views.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_contact_new);

        ButterKnife.bind(this);
        ((Global) getApplication()).getGitHubComponent().inject_about_us(this);
        this.context = this;
        tv_title.setText(R.string.about_contact_us);
        this.listContact = new ArrayList();
        this.clsSharedPreference = new ClsSharedPreference(this.context);
        this.contactPresenter = new ContactPresenter(this.apiInterface, this, this);
        tv_version.setText("V 1.1.28_b 26");
        init();
    }

    @Override
    protected void onDestroy() {
        // The presenter is shut down before the activity's own teardown.
        contactPresenter.onDestroy();
        super.onDestroy();
    }

    /**
     * Both the no-network and the retry buttons route here and simply re-run init.
     */
    @OnClick({R.id.tvAll_tryconnection, R.id.tvRetry})
    public void tvAll_tryconnection(View view) {
        init();

    }
    //</editor-fold>

    //<editor-fold desc="serverResponse method">

    @Override
    public void onFailure(String message) {
        // Hides the main content and shows the retry panel with a generic server-error toast.
        rlRetry.setVisibility(View.VISIBLE);
        cl_main.setVisibility(View.GONE);
        Toast.makeText(this.context, R.string.errorserver, Toast.LENGTH_SHORT).show();
        this.rlRetry.setVisibility(View.VISIBLE);
    }

    @Override
    public void Response(Ser_AboutUs body) {
        // Must be stored before the two calls below, because both read aboutUs.
        this.aboutUs = body;
        setUpRecyclerView();
        onSetText();
    }

    @Override
    public void onServerFailure(Ser_AboutUs body) {
        // Shows the retry panel but leaves the main content visibility unchanged.
        Toast.makeText(this.context, R.string.error_server_Failure, Toast.LENGTH_SHORT).show();
        this.rlRetry.setVisibility(View.VISIBLE);
    }

    @Override
    public void showWait() {
        // Hides the main content and every other panel, leaving only the loading panel visible.
        cl_main.setVisibility(View.GONE);
        this.rlLoading.setVisibility(View.VISIBLE);
        this.rlNoWifi.setVisibility(View.GONE);
        this.rlRetry.setVisibility(View.GONE);
    }

    @Override
    public void removeWait() {
        // Shows the main content and hides all three status panels.
        cl_main.setVisibility(View.VISIBLE);
        this.rlLoading.setVisibility(View.GONE);
        this.rlNoWifi.setVisibility(View.GONE);
        this.rlRetry.setVisibility(View.GONE);
    }
    //</editor-fold>
}
