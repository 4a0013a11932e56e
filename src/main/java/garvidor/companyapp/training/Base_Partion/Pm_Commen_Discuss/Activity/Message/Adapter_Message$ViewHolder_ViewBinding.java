/*
 * Gives each message row holder its title, date, delete text and delete progress view, and clears
 * them on unbind, which may be called once.
 */
package garvidor.companyapp.training.Base_Partion.Pm_Commen_Discuss.Activity.Message;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.rey.material.widget.ProgressView;

import garvidor.companyapp.training.R;

public class Adapter_Message$ViewHolder_ViewBinding implements Unbinder {
  private Adapter_Message.ViewHolder target;

  @UiThread
  public Adapter_Message$ViewHolder_ViewBinding(Adapter_Message.ViewHolder target, View source) {
    this.target = target;

    // Lookups are made under the row's view; a missing id or a wrong view class throws, naming the
    // field.
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'tvTitle'", TextView.class);
    target.tvDate = Utils.findRequiredViewAsType(source, R.id.tvDate, "field 'tvDate'", TextView.class);
    target.tv_delete = Utils.findRequiredViewAsType(source, R.id.tv_delete, "field 'tv_delete'", TextView.class);
    target.pb_delete = Utils.findRequiredViewAsType(source, R.id.pb_delete, "field 'pb_delete'", ProgressView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    Adapter_Message.ViewHolder target = this.target;
    // The holder reference is dropped before its fields are cleared, so a second call finds it
    // null and throws at once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.tvDate = null;
    target.tv_delete = null;
    target.pb_delete = null;
  }
}
