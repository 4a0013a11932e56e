/*
 * Binds a forum row's holder. The constructor looks up tvTitle and tvDescription in the row view
 * and stores them on the holder, failing if either is missing; unbind nulls both.
 */
package garvidor.companyapp.training.Base_Partion.Forum.Adapter;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import garvidor.companyapp.training.R;

public class Adapter_Forum_List$ViewHolder_ViewBinding implements Unbinder {
  private Adapter_Forum_List.ViewHolder target;

  @UiThread
  public Adapter_Forum_List$ViewHolder_ViewBinding(Adapter_Forum_List.ViewHolder target, View source) {
    this.target = target;

    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'tvTitle'", TextView.class);
    target.tvDescription = Utils.findRequiredViewAsType(source, R.id.tvDescription, "field 'tvDescription'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    Adapter_Forum_List.ViewHolder target = this.target;
    // A second unbind throws instead of clearing an already empty binding.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.tvDescription = null;
  }
}
