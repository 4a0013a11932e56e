/*
 * Fills the 24 view fields of Adapter_Ticket_Single.ItemViewHolder from an inflated row, and
 * clears them again. The constructor looks up every view by its id in source, and unbind() takes
 * the holder back and nulls the same fields. No click handlers are set here, so the holder has to
 * wire its own. Binding must run on the UI thread, before any of the holder's fields is read.
 */
package garvidor.companyapp.training.Base_Partion.Pm_Commen_Discuss.Activity.Support.SingleNew;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import rm.com.audiowave.AudioWaveView;

import garvidor.companyapp.training.Component.RichText;
import garvidor.companyapp.training.R;

/**
 * Binds the view fields of Adapter_Ticket_Single.ItemViewHolder to item_ticket_single; unbind() clears
 * them and can run only once.
 */
public class Adapter_Ticket_Single$ItemViewHolder_ViewBinding implements Unbinder {
    /**
     * Set by the constructor and nulled by unbind; null means the bindings have already been
     * cleared.
     */
    private Adapter_Ticket_Single.ItemViewHolder target;

    @UiThread
    public Adapter_Ticket_Single$ItemViewHolder_ViewBinding(Adapter_Ticket_Single.ItemViewHolder target, View source) {
        this.target = target;

        // findRequiredView throws an IllegalStateException that names the quoted field if the row
        // layout lacks the id, so renaming an id in the layout breaks binding at once rather than
        // failing later at first use.
        target.containerImg = Utils.findRequiredView(source, R.id.containerImg, "field 'containerImg'");
        target.containerVoice = Utils.findRequiredView(source, R.id.containerVoice, "field 'containerVoice'");
        target.containerVideo = Utils.findRequiredView(source, R.id.containerVideo, "field 'containerVideo'");
        // The AsType lookups also check the view's class, and they fail with the field named if
        // the layout puts another kind of widget under that id.
        target.ivImg = Utils.findRequiredViewAsType(source, R.id.ivImg, "field 'ivImg'", ImageView.class);
        target.tvSize = Utils.findRequiredViewAsType(source, R.id.tvSize, "field 'tvSize'", TextView.class);
        target.ivVideo = Utils.findRequiredView(source, R.id.ivVideo, "field 'ivVideo'");
        target.llButton = Utils.findRequiredView(source, R.id.llButton, "field 'llButton'");
        target.ivPlayVoice = Utils.findRequiredViewAsType(source, R.id.ivPlayVoice, "field 'ivPlayVoice'", ImageView.class);
        target.ivDownload = Utils.findRequiredViewAsType(source, R.id.ivDownload, "field 'ivDownload'", ImageView.class);
        target.rlDelete = Utils.findRequiredView(source, R.id.rlDelete, "field 'rlDelete'");
        target.llVoice = Utils.findRequiredView(source, R.id.llVoice, "field 'llVoice'");
        target.tv_content = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'tv_content'", RichText.class);
        target.tvSpeed = Utils.findRequiredViewAsType(source, R.id.tvSpeed, "field 'tvSpeed'", TextView.class);
        // Field and id names differ here: tvTimeVoice reads tvTime_File, and seekbar below reads
        // waveSeekbar. Keep both sides in step when renaming either one.
        target.tvTimeVoice = Utils.findRequiredViewAsType(source, R.id.tvTime_File, "field 'tvTimeVoice'", TextView.class);
        target.seekbar = Utils.findRequiredViewAsType(source, R.id.waveSeekbar, "field 'seekbar'", AudioWaveView.class);
        target.ivPlay = Utils.findRequiredViewAsType(source, R.id.ivPlay, "field 'ivPlay'", ImageView.class);
        target.cl_item = Utils.findRequiredViewAsType(source, R.id.cl_item, "field 'cl_item'", LinearLayout.class);
        target.tvDate = Utils.findRequiredViewAsType(source, R.id.tvDate, "field 'tvDate'", TextView.class);
        target.ivEdit = Utils.findRequiredView(source, R.id.ivEdit, "field 'ivEdit'");
        target.ivDelete = Utils.findRequiredView(source, R.id.ivDelete, "field 'ivDelete'");
        target.vLoadingPlayer = Utils.findRequiredView(source, R.id.vLoadingPlayer, "field 'vLoadingPlayer'");
        target.vLoadingDelete = Utils.findRequiredView(source, R.id.vLoadingDelete, "field 'vLoadingDelete'");
        target.ivSeen = Utils.findRequiredViewAsType(source, R.id.ivSeen, "field 'ivSeen'", ImageView.class);
        target.ll_root = Utils.findRequiredView(source, R.id.ll_root, "field 'll_root'");
    }

    @Override
    @CallSuper
    public void unbind() {
        // The holder is copied into a local and this.target is nulled before any field is cleared,
        // so a second unbind finds null and throws instead of clearing again.
        Adapter_Ticket_Single.ItemViewHolder target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulls the same 24 fields the constructor set, so the holder stops referencing the row's
        // views; any of these fields read after this gives null.
        target.containerImg = null;
        target.containerVoice = null;
        target.containerVideo = null;
        target.ivImg = null;
        target.tvSize = null;
        target.ivVideo = null;
        target.llButton = null;
        target.ivPlayVoice = null;
        target.ivDownload = null;
        target.rlDelete = null;
        target.llVoice = null;
        target.tv_content = null;
        target.tvSpeed = null;
        target.tvTimeVoice = null;
        target.seekbar = null;
        target.ivPlay = null;
        target.cl_item = null;
        target.tvDate = null;
        target.ivEdit = null;
        target.ivDelete = null;
        target.vLoadingPlayer = null;
        target.vLoadingDelete = null;
        target.ivSeen = null;
        target.ll_root = null;
    }
}
