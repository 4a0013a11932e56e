/*
 * Looks up each view field of a Frg_MyDiscuss under a given root and attaches debounced click
 * handlers to three of those views, and unbind later clears all of it. The constructor fills the
 * target's fields and also keeps the three clickable views in its own fields, because unbind needs
 * them to detach the listeners. unbind nulls its target before anything else, so a second call
 * throws instead of clearing twice.
 */
package garvidor.companyapp.training.Base_Partion.Pm_Commen_Discuss.Fragments.Discuss;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.rey.material.widget.ProgressView;

import garvidor.companyapp.training.R;

/**
 * Binds the views and click handlers of Frg_MyDiscuss to frg_discuss; unbind() undoes all of it and can
 * run only once.
 */
public class Frg_MyDiscuss_ViewBinding implements Unbinder {
    /**
     * Null once unbind has run, and that null is the only guard against unbinding twice.
     */
    private Frg_MyDiscuss target;

    /**
     * These three are kept only so unbind can remove the listeners set here. The target's fields
     * are cleared separately, and two of these views have no target field at all.
     */
    private View viewTryConnection;

    private View viewRetry;

    private View viewAddConversation;

    /**
     * Must run on the UI thread with a source that holds the ids. findRequiredView throws if any
     * id is missing, so a layout without one fails here rather than at first use.
     */
    @UiThread
    public Frg_MyDiscuss_ViewBinding(final Frg_MyDiscuss target, View source) {
        this.target = target;

        View view;
        // clRule and tvRule are bound as plain View with no cast. The other fields are checked
        // against their declared class and throw on a mismatch.
        target.clRule = Utils.findRequiredView(source, R.id.clRule, "field 'clRule'");
        target.cl_add_conversation = Utils.findRequiredViewAsType(source, R.id.cl_add_conversation, "field 'cl_add_conversation'", ConstraintLayout.class);
        target.pv_loadingbt = Utils.findRequiredViewAsType(source, R.id.pv_loadingbt, "field 'pv_loadingbt'", ProgressView.class);
        target.rlLoading = Utils.findRequiredViewAsType(source, R.id.rlLoading, "field 'rlLoading'", RelativeLayout.class);
        target.rlNoWifi = Utils.findRequiredViewAsType(source, R.id.rlNoWifi, "field 'rlNoWifi'", RelativeLayout.class);
        target.rlRetry = Utils.findRequiredViewAsType(source, R.id.rlRetry, "field 'rlRetry'", RelativeLayout.class);
        target.rlSearch = Utils.findRequiredViewAsType(source, R.id.rlSearch, "field 'rlSearch'", RelativeLayout.class);
        target.rl_Main = Utils.findRequiredViewAsType(source, R.id.rl_Main, "field 'rl_Main'", RelativeLayout.class);
        target.rvList = Utils.findRequiredViewAsType(source, R.id.rvList, "field 'rvList'", RecyclerView.class);
        target.tvNoitem = Utils.findRequiredViewAsType(source, R.id.tvNoitem, "field 'tvNoitem'", TextView.class);
        target.tvRule = Utils.findRequiredView(source, R.id.tvRule, "field 'tvRule'");
        // One lookup both fills the field and receives the listener, so tv_add_conversation is a
        // single view serving both roles.
        view = Utils.findRequiredView(source, R.id.tv_add_conversation, "field 'tv_add_conversation' and method 'tv_add_conversation'");
        target.tv_add_conversation = Utils.castView(view, R.id.tv_add_conversation, "field 'tv_add_conversation'", TextView.class);
        viewAddConversation = view;
        // DebouncingOnClickListener ignores clicks on any bound view until the main thread has
        // handled the current one, so rapid taps call the target once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.tv_add_conversation();
            }
        });
        // tvAll_tryconnection and tvRetry both call the same target method.
        view = Utils.findRequiredView(source, R.id.tvAll_tryconnection, "method 'tvAll_tryconnection'");
        viewTryConnection = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                // The clicked view p0 is passed through, which is the only way the shared method
                // can tell the two views apart.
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
    }

    @Override
    @CallSuper
    public void unbind() {
        Frg_MyDiscuss target = this.target;
        // A second unbind fails here because this.target was nulled by the first one.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.clRule = null;
        target.cl_add_conversation = null;
        target.pv_loadingbt = null;
        target.rlLoading = null;
        target.rlNoWifi = null;
        target.rlRetry = null;
        target.rlSearch = null;
        target.rl_Main = null;
        target.rvList = null;
        target.tvNoitem = null;
        target.tvRule = null;
        target.tv_add_conversation = null;

        // Listeners are removed through the kept views rather than through the target, whose
        // fields were already nulled above.
        viewAddConversation.setOnClickListener(null);
        viewAddConversation = null;
        viewTryConnection.setOnClickListener(null);
        viewTryConnection = null;
        viewRetry.setOnClickListener(null);
        viewRetry = null;
    }
}
