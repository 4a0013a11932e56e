/*
 * Used once per ViewHolder: the constructor stores the holder and fills six fields, three typed as
 * TextView or ImageView and three as plain View, and unbind releases them.
 */
package garvidor.companyapp.training.Base_Partion.Main.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import garvidor.companyapp.training.R;

/**
 * Fills the ViewHolder's view fields from the row layout by id and clears them again on unbind.
 */
public class Adapter_Btn_Main_Daynamic$ViewHolder_ViewBinding implements Unbinder {
  private Adapter_Btn_Main_Daynamic.ViewHolder target;

  @UiThread
  public Adapter_Btn_Main_Daynamic$ViewHolder_ViewBinding(Adapter_Btn_Main_Daynamic.ViewHolder target,
      View source) {
    this.target = target;

    // A missing id, or a view not of the given class, makes the lookup throw with the quoted field
    // name in its message, so the layout and the holder must agree.
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'tvTitle'", TextView.class);
    target.ivIcon = Utils.findRequiredViewAsType(source, R.id.ivIcon, "field 'ivIcon'", ImageView.class);
    target.ivBg = Utils.findRequiredViewAsType(source, R.id.ivBg, "field 'ivBg'", ImageView.class);
    // These three are kept as plain View, so any view class in the layout is accepted.
    target.llOnClick = Utils.findRequiredView(source, R.id.llOnClick, "field 'llOnClick'");
    target.llItem = Utils.findRequiredView(source, R.id.llItem, "field 'llItem'");
    target.vBadge = Utils.findRequiredView(source, R.id.vBadge, "field 'vBadge'");
  }

  @Override
  @CallSuper
  public void unbind() {
    Adapter_Btn_Main_Daynamic.ViewHolder target = this.target;
    // Calling unbind a second time throws instead of quietly doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.ivIcon = null;
    target.ivBg = null;
    target.llOnClick = null;
    target.llItem = null;
    target.vBadge = null;
  }
}
