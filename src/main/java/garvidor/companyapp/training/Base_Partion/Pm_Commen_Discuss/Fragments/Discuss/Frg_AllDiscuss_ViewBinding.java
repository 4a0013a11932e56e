/*
 * Binds the Frg_AllDiscuss layout to the fragment's view fields and attaches click handlers, then
 * undoes both on unbind. The constructor finds each required view by id under the given root, cast
 * to a concrete type where the field needs one. It keeps the three clickable views so unbind can
 * later detach their listeners. unbind clears target first, so it works once and a second call
 * throws.
 */
package garvidor.companyapp.training.Base_Partion.Pm_Commen_Discuss.Fragments.Discuss;

import android.view.View;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.rey.material.widget.ProgressView;

import garvidor.companyapp.training.R;

public class Frg_AllDiscuss_ViewBinding implements Unbinder {
    /**
     * Held so unbind can null the fragment's fields; null here means the bindings were already
     * cleared.
     */
    private Frg_AllDiscuss target;

    /**
     * Kept only so unbind can remove its click listener; the other two listener fields below serve
     * the same purpose.
     */
    private View viewTryConnection;

    private View viewSearch;

    private View viewRetry;

    @UiThread
    public Frg_AllDiscuss_ViewBinding(final Frg_AllDiscuss target, View source) {
        this.target = target;

        View view;
        // Each lookup throws if the id is absent from the inflated layout, so a layout missing any
        // of these views fails at bind time rather than later with a null field.
        target.rlNoWifi = Utils.findRequiredViewAsType(source, R.id.rlNoWifi, "field 'rlNoWifi'", RelativeLayout.class);
        target.rlLoading = Utils.findRequiredViewAsType(source, R.id.rlLoading, "field 'rlLoading'", RelativeLayout.class);
        target.tvNoitem = Utils.findRequiredViewAsType(source, R.id.tvNoitem, "field 'tvNoitem'", TextView.class);
        target.rlRetry = Utils.findRequiredViewAsType(source, R.id.rlRetry, "field 'rlRetry'", RelativeLayout.class);
        target.pv_loadingbt = Utils.findRequiredViewAsType(source, R.id.pv_loadingbt, "field 'pv_loadingbt'", ProgressView.class);
        target.rvList = Utils.findRequiredViewAsType(source, R.id.rvList, "field 'rvList'", RecyclerView.class);
        target.etSearch = Utils.findRequiredViewAsType(source, R.id.etSearch, "field 'etSearch'", EditText.class);
        target.rlSearch = Utils.findRequiredViewAsType(source, R.id.rlSearch, "field 'rlSearch'", RelativeLayout.class);
        target.rl_Main = Utils.findRequiredViewAsType(source, R.id.rl_Main, "field 'rl_Main'", RelativeLayout.class);
        target.clRule = Utils.findRequiredView(source, R.id.clRule, "field 'clRule'");
        target.tvRule = Utils.findRequiredView(source, R.id.tvRule, "field 'tvRule'");
        // The try-connection view and the tvRetry view both call the same tvAll_tryconnection
        // method, so the two buttons behave identically.
        view = Utils.findRequiredView(source, R.id.tvAll_tryconnection, "method 'tvAll_tryconnection'");
        viewTryConnection = view;
        // DebouncingOnClickListener suppresses repeated clicks delivered in quick succession, so
        // one tap starts at most one reload.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.tvAll_tryconnection(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tvRetry, "method 'tvAll_tryconnection'");
        viewRetry = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.tvAll_tryconnection(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.iv_Search, "method 'iv_Search'");
        viewSearch = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.iv_Search();
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        // Copying to a local and nulling the field before clearing anything makes any later unbind
        // hit the null check.
        Frg_AllDiscuss target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.rlNoWifi = null;
        target.rlLoading = null;
        target.tvNoitem = null;
        target.rlRetry = null;
        target.pv_loadingbt = null;
        target.rvList = null;
        target.etSearch = null;
        target.rlSearch = null;
        target.rl_Main = null;
        target.clRule = null;
        target.tvRule = null;

        // Detaching the listeners drops the anonymous classes that capture the fragment, so the
        // views no longer reach it after unbind.
        viewTryConnection.setOnClickListener(null);
        viewTryConnection = null;
        viewRetry.setOnClickListener(null);
        viewRetry = null;
        viewSearch.setOnClickListener(null);
        viewSearch = null;
    }
}
