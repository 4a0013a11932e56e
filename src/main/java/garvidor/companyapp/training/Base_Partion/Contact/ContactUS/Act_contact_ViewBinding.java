/*
 * Connects Act_contact's @BindView fields and @OnClick methods to views in its layout. The
 * constructor looks up each view by id, writes it into the activity's public field and attaches
 * click listeners for three views. unbind reverses this by nulling those fields and detaching the
 * listeners, and it may succeed only once per binding.
 */
package garvidor.companyapp.training.Base_Partion.Contact.ContactUS;

import android.view.View;
import android.webkit.WebView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import garvidor.companyapp.training.R;

/**
 * The clicked views are kept here so unbind can remove their listeners later.
 */
public class Act_contact_ViewBinding implements Unbinder {
    private Act_contact target;
    private View viewBack;
    private View viewTryConnection;
    private View viewRetry;

    @UiThread
    public Act_contact_ViewBinding(Act_contact activity) {
        // Uses the window's decor view as the root, so it must run after setContentView has
        // inflated the layout.
        this(activity, activity.getWindow().getDecorView());
    }

    @UiThread
    public Act_contact_ViewBinding(final Act_contact activity, View view) {
        this.target = activity;
        // findRequiredViewAsType throws if the id is missing or the view has another type. The
        // description string names the field in that error.
        activity.tv_about = Utils.findRequiredViewAsType(view, R.id.tv_about, "field 'tv_about'", TextView.class);
        activity.tv_title = Utils.findRequiredViewAsType(view, R.id.tv_title, "field 'tv_title'", TextView.class);
        activity.cl_main = Utils.findRequiredView(view, R.id.cl_main, "field 'cl_main'");
        activity.rlNoWifi = Utils.findRequiredViewAsType(view, R.id.rlNoWifi, "field 'rlNoWifi'", RelativeLayout.class);
        activity.rlLoading = Utils.findRequiredViewAsType(view, R.id.rlLoading, "field 'rlLoading'", RelativeLayout.class);
        activity.rlRetry = Utils.findRequiredViewAsType(view, R.id.rlRetry, "field 'rlRetry'", RelativeLayout.class);
        activity.tv_version = Utils.findRequiredViewAsType(view, R.id.tv_version, "field 'tv_version'", TextView.class);
        activity.webView = Utils.findRequiredViewAsType(view, R.id.webView, "field 'webView'", WebView.class);
        activity.llLoading = Utils.findRequiredViewAsType(view, R.id.llLoading, "field 'llLoading'", LinearLayout.class);
        activity.rvList = Utils.findRequiredViewAsType(view, R.id.rvList, "field 'rvList'", RecyclerView.class);
        View ivBack = Utils.findRequiredView(view, R.id.iv_back, "method 'back'");
        this.viewBack = ivBack;
        // ButterKnife's debouncing listener drops repeated clicks that arrive in quick succession
        // before forwarding to the activity.
        ivBack.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                activity.back();
            }
        });
        View tvAllTryconnection = Utils.findRequiredView(view, R.id.tvAll_tryconnection, "method 'tvAll_tryconnection'");
        this.viewTryConnection = tvAllTryconnection;
        tvAllTryconnection.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                activity.tvAll_tryconnection(p0);
            }
        });
        // The retry view and the try-connection view both call the same activity method.
        View tvRetry = Utils.findRequiredView(view, R.id.tvRetry, "method 'tvAll_tryconnection'");
        this.viewRetry = tvRetry;
        tvRetry.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                activity.tvAll_tryconnection(p0);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        // The target is cleared before anything else, so a second call finds it null and reaches
        // the exception below.
        Act_contact target = this.target;
        if (target != null) {
            this.target = null;
            target.tv_about = null;
            target.tv_title = null;
            target.cl_main = null;
            target.rlNoWifi = null;
            target.rlLoading = null;
            target.rlRetry = null;
            target.tv_version = null;
            target.webView = null;
            target.llLoading = null;
            target.rvList = null;
            // Detaching the listeners releases the anonymous classes that hold a reference to the
            // activity.
            this.viewBack.setOnClickListener(null);
            this.viewBack = null;
            this.viewTryConnection.setOnClickListener(null);
            this.viewTryConnection = null;
            this.viewRetry.setOnClickListener(null);
            this.viewRetry = null;
            return;
        }
        throw new IllegalStateException("Bindings already cleared.");
    }
}
