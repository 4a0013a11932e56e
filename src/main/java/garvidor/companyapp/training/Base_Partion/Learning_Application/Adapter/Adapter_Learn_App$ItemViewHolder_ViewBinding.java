/*
 * Binds the six views of an Adapter_Learn_App.ItemViewHolder from an inflated item view by
 * resource id, then clears them on unbind. The constructor assigns each holder field from source,
 * and unbind nulls the same set of fields. Unbind may run only once per binding: a second call
 * finds target already null and throws.
 */
package garvidor.companyapp.training.Base_Partion.Learning_Application.Adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import garvidor.companyapp.training.Component.RichText;
import garvidor.companyapp.training.R;

public class Adapter_Learn_App$ItemViewHolder_ViewBinding implements Unbinder {
  private Adapter_Learn_App.ItemViewHolder target;

  @UiThread
  public Adapter_Learn_App$ItemViewHolder_ViewBinding(Adapter_Learn_App.ItemViewHolder target,
      View source) {
    this.target = target;

    // Each lookup throws an exception naming the field if the id is missing from source or the
    // view has another type, so the item layout must contain all six ids.
    target.ivImg = Utils.findRequiredViewAsType(source, R.id.ivImg, "field 'ivImg'", ImageView.class);
    target.ivPlay = Utils.findRequiredViewAsType(source, R.id.ivPlay, "field 'ivPlay'", ImageView.class);
    target.tvtitle = Utils.findRequiredViewAsType(source, R.id.tvtitle, "field 'tvtitle'", TextView.class);
    target.tvContent = Utils.findRequiredViewAsType(source, R.id.tvContent, "field 'tvContent'", RichText.class);
    target.rlItem = Utils.findRequiredViewAsType(source, R.id.rlItem, "field 'rlItem'", RelativeLayout.class);
    target.rlImg = Utils.findRequiredViewAsType(source, R.id.rlImg, "field 'rlImg'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    Adapter_Learn_App.ItemViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivImg = null;
    target.ivPlay = null;
    target.tvtitle = null;
    target.tvContent = null;
    target.rlItem = null;
    target.rlImg = null;
  }
}
