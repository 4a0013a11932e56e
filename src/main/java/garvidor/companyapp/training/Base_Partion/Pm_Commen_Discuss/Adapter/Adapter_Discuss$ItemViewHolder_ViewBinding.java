/*
 * Attaches each view field of the discussion row holder to the view with the matching id inside
 * the inflated row, and sets those fields back to null on unbind. The constructor looks up every
 * id once under the given source view and stores the results on the target holder. unbind then
 * drops the target reference and nulls each field the constructor set. The two steps form a pair:
 * unbind can succeed only once after construction, because a second call finds no target and
 * throws.
 */
package garvidor.companyapp.training.Base_Partion.Pm_Commen_Discuss.Adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.wang.avi.AVLoadingIndicatorView;

import garvidor.companyapp.training.R;

public class Adapter_Discuss$ItemViewHolder_ViewBinding implements Unbinder {
    /**
     * Holder whose fields are filled in. It stays non-null until unbind, and its null value
     * doubles as the already-cleared flag.
     */
    private Adapter_Discuss.ItemViewHolder target;

    /**
     * findRequiredView fails when an id is absent under source, naming the quoted field in the
     * error. The AsType variant also casts the found view to the given class. v_color, rl_delete,
     * iv_delete and pb_delete are taken as plain View with no cast.
     */
    @UiThread
    public Adapter_Discuss$ItemViewHolder_ViewBinding(Adapter_Discuss.ItemViewHolder target, View source) {
        this.target = target;

        target.v_color = Utils.findRequiredView(source, R.id.v_color, "field 'v_color'");
        target.tv_date = Utils.findRequiredViewAsType(source, R.id.tv_date, "field 'tv_date'", TextView.class);
        target.tv_content = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'tv_content'", TextView.class);
        target.tv_Play_voice = Utils.findRequiredViewAsType(source, R.id.tv_Play_voice, "field 'tv_Play_voice'", TextView.class);
        target.tv_play_video = Utils.findRequiredViewAsType(source, R.id.tv_play_video, "field 'tv_play_video'", TextView.class);
        target.tv_name = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tv_name'", TextView.class);
        target.tv_status = Utils.findRequiredViewAsType(source, R.id.tv_status, "field 'tv_status'", TextView.class);
        target.iv_user = Utils.findRequiredViewAsType(source, R.id.iv_user, "field 'iv_user'", ImageView.class);
        // cl_item is cast to LinearLayout to match its declared field type, so the view at this id
        // in the layout must be a LinearLayout or the lookup fails.
        target.cl_item = Utils.findRequiredViewAsType(source, R.id.cl_item, "field 'cl_item'", LinearLayout.class);
        target.cl_Play_video = Utils.findRequiredViewAsType(source, R.id.cl_Play_video, "field 'cl_Play_video'", ConstraintLayout.class);
        target.cl_Play_voice = Utils.findRequiredViewAsType(source, R.id.cl_Play_voice, "field 'cl_Play_voice'", ConstraintLayout.class);
        target.tv_like = Utils.findRequiredViewAsType(source, R.id.tv_like, "field 'tv_like'", TextView.class);
        target.rl_status = Utils.findRequiredViewAsType(source, R.id.rl_status, "field 'rl_status'", RelativeLayout.class);
        target.ll_time = Utils.findRequiredViewAsType(source, R.id.ll_time, "field 'll_time'", LinearLayout.class);
        target.iv_video = Utils.findRequiredViewAsType(source, R.id.iv_video, "field 'iv_video'", ImageView.class);
        target.tv_dislike = Utils.findRequiredViewAsType(source, R.id.tv_dislike, "field 'tv_dislike'", TextView.class);
        target.tv_title_file = Utils.findRequiredViewAsType(source, R.id.tv_title_file, "field 'tv_title_file'", TextView.class);
        target.tv_time_file = Utils.findRequiredViewAsType(source, R.id.tv_time_file, "field 'tv_time_file'", TextView.class);
        target.progress_like = Utils.findRequiredViewAsType(source, R.id.progress_like, "field 'progress_like'", AVLoadingIndicatorView.class);
        target.progress_dislike = Utils.findRequiredViewAsType(source, R.id.progress_dislike, "field 'progress_dislike'", AVLoadingIndicatorView.class);
        target.rl_delete = Utils.findRequiredView(source, R.id.rl_delete, "field 'rl_delete'");
        target.iv_delete = Utils.findRequiredView(source, R.id.iv_delete, "field 'iv_delete'");
        target.pb_delete = Utils.findRequiredView(source, R.id.pb_delete, "field 'pb_delete'");
    }

    @Override
    @CallSuper
    public void unbind() {
        Adapter_Discuss.ItemViewHolder target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Releasing every view reference lets the row's views be collected. After this, any code
        // reading these holder fields gets null.
        target.v_color = null;
        target.tv_date = null;
        target.tv_content = null;
        target.tv_Play_voice = null;
        target.tv_play_video = null;
        target.tv_name = null;
        target.tv_status = null;
        target.iv_user = null;
        target.cl_item = null;
        target.cl_Play_video = null;
        target.cl_Play_voice = null;
        target.tv_like = null;
        target.rl_status = null;
        target.ll_time = null;
        target.iv_video = null;
        target.tv_dislike = null;
        target.tv_title_file = null;
        target.tv_time_file = null;
        target.progress_like = null;
        target.progress_dislike = null;
        target.rl_delete = null;
        target.iv_delete = null;
        target.pb_delete = null;
    }
}
