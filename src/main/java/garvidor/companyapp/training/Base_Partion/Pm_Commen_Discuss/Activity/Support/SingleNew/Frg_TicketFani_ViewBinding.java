/*
 * Looks up the views of Frg_TicketFani in its inflated layout, stores them in the fragment's
 * fields and wires five views to fragment methods through debouncing click listeners. The five
 * clickable views are also kept in this object, so unbind() can remove their listeners after it
 * has nulled the fragment's fields. cvSendEdit gets only a handler and no field. The constructor
 * runs on the UI thread and must finish before the fragment reads any bound field.
 */
package garvidor.companyapp.training.Base_Partion.Pm_Commen_Discuss.Activity.Support.SingleNew;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.rey.material.widget.ProgressView;

import garvidor.companyapp.training.R;

/**
 * Binds the views and click handlers of Frg_TicketFani to fragment_ticket_fani; unbind() undoes all of it
 * and can run only once.
 */
public class Frg_TicketFani_ViewBinding implements Unbinder {
    /**
     * Set by the constructor and nulled first thing in unbind; null means the bindings are gone.
     */
    private Frg_TicketFani target;

    /**
     * This field and the four below hold the clickable views, so unbind can still detach their
     * listeners after the fragment's own fields are nulled.
     */
    private View viewBack;

    private View viewPlayVoice;

    private View viewDeleteFile;

    private View viewRevivalShare;

    private View viewSendEdit;

    @UiThread
    public Frg_TicketFani_ViewBinding(final Frg_TicketFani target, View source) {
        this.target = target;

        // A reused local: each clickable view is found once, stored in the fragment, kept in its
        // own field here and then given its listener.
        View view;
        view = Utils.findRequiredView(source, R.id.iv_back, "field 'iv_back' and method 'iv_back'");
        target.iv_back = view;
        viewBack = view;
        // DebouncingOnClickListener ignores further taps on any debounced view until the main
        // thread runs the re-enable it posts after a tap, so a quick double tap calls iv_back only
        // once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.iv_back();
            }
        });
        target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
        target.pv_loadingbt = Utils.findRequiredViewAsType(source, R.id.pv_loadingbt, "field 'pv_loadingbt'", ProgressView.class);
        target.rl_Main = Utils.findRequiredView(source, R.id.rl_Main, "field 'rl_Main'");
        target.rvList = Utils.findRequiredViewAsType(source, R.id.rvList, "field 'rvList'", RecyclerView.class);
        target.tvNoitem = Utils.findRequiredViewAsType(source, R.id.tvNoitem, "field 'tvNoitem'", TextView.class);
        target.tv_size_file = Utils.findRequiredViewAsType(source, R.id.tv_size_file, "field 'tv_size_file'", TextView.class);
        target.progressView_horizontal = Utils.findRequiredViewAsType(source, R.id.progressView_horizontal, "field 'progressView_horizontal'", ProgressBar.class);
        target.iv_media_question = Utils.findRequiredViewAsType(source, R.id.iv_media_question, "field 'iv_media_question'", ImageView.class);
        view = Utils.findRequiredView(source, R.id.ivPlayVoice, "field 'ivPlayVoice' and method 'ivPlayVoice'");
        // castView checks that the view already found is an ImageView and names the field if it is
        // not; the plain View is kept in viewPlayVoice for unbind.
        target.ivPlayVoice = Utils.castView(view, R.id.ivPlayVoice, "field 'ivPlayVoice'", ImageView.class);
        viewPlayVoice = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.ivPlayVoice();
            }
        });
        target.llVoice = Utils.findRequiredView(source, R.id.llVoice, "field 'llVoice'");
        target.llFileSection = Utils.findRequiredView(source, R.id.llFileSection, "field 'llFileSection'");
        view = Utils.findRequiredView(source, R.id.delete_file, "field 'delete_file' and method 'onClickdelete_file'");
        target.delete_file = Utils.castView(view, R.id.delete_file, "field 'delete_file'", TextView.class);
        viewDeleteFile = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                // The tapped view is passed on, as it is for tvRevivalShare and cvSendEdit;
                // iv_back and ivPlayVoice take no argument.
                target.onClickdelete_file(p0);
            }
        });
        target.seekbar = Utils.findRequiredViewAsType(source, R.id.seekbar, "field 'seekbar'", SeekBar.class);
        target.editTextEdit = Utils.findRequiredViewAsType(source, R.id.editTextEdit, "field 'editTextEdit'", EditText.class);
        target.tvEditOldMessage = Utils.findRequiredViewAsType(source, R.id.tvEditOldMessage, "field 'tvEditOldMessage'", TextView.class);
        target.tvShareSub = Utils.findRequiredViewAsType(source, R.id.tvShareSub, "field 'tvShareSub'", TextView.class);
        target.ivCloseEditMessage = Utils.findRequiredViewAsType(source, R.id.ivCloseEditMessage, "field 'ivCloseEditMessage'", ImageView.class);
        target.ivShareSub = Utils.findRequiredViewAsType(source, R.id.ivShareSub, "field 'ivShareSub'", ImageView.class);
        target.cvShare = Utils.findRequiredView(source, R.id.cvShare, "field 'cvShare'");
        target.llEditSection = Utils.findRequiredView(source, R.id.llEditSection, "field 'llEditSection'");
        view = Utils.findRequiredView(source, R.id.tvRevivalShare, "field 'tvRevivalShare' and method 'tvRevivalShare'");
        target.tvRevivalShare = Utils.castView(view, R.id.tvRevivalShare, "field 'tvRevivalShare'", TextView.class);
        viewRevivalShare = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.tvRevivalShare(p0);
            }
        });
        // Bound only for its click: the fragment has no field for cvSendEdit, so the lookup's
        // description names only the method.
        view = Utils.findRequiredView(source, R.id.cvSendEdit, "method 'cvSendEdit'");
        viewSendEdit = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.cvSendEdit(p0);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        Frg_TicketFani target = this.target;
        // this.target is nulled before any field is cleared, so a second unbind throws instead of
        // clearing again.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.iv_back = null;
        target.tv_title = null;
        target.pv_loadingbt = null;
        target.rl_Main = null;
        target.rvList = null;
        target.tvNoitem = null;
        target.tv_size_file = null;
        target.progressView_horizontal = null;
        target.iv_media_question = null;
        target.ivPlayVoice = null;
        target.llVoice = null;
        target.llFileSection = null;
        target.delete_file = null;
        target.seekbar = null;
        target.editTextEdit = null;
        target.tvEditOldMessage = null;
        target.tvShareSub = null;
        target.ivCloseEditMessage = null;
        target.ivShareSub = null;
        target.cvShare = null;
        target.llEditSection = null;
        target.tvRevivalShare = null;

        // Listeners are removed through the views saved here, because the fragment's fields are
        // already null at this point. Removing them drops the anonymous listeners, each of which
        // holds the fragment.
        viewBack.setOnClickListener(null);
        viewBack = null;
        viewPlayVoice.setOnClickListener(null);
        viewPlayVoice = null;
        viewDeleteFile.setOnClickListener(null);
        viewDeleteFile = null;
        viewRevivalShare.setOnClickListener(null);
        viewRevivalShare = null;
        viewSendEdit.setOnClickListener(null);
        viewSendEdit = null;
    }
}
