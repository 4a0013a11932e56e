/*
 * Binds a phone row's holder. The constructor looks up tvPhone in the row's view and stores it on
 * the holder, failing if the layout lacks it; unbind clears it again.
 */
package garvidor.companyapp.training.Base_Partion.Contact;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import garvidor.companyapp.training.R;

public class Adapter_PhoneNumber$ViewHolder_ViewBinding implements Unbinder {
  private Adapter_PhoneNumber.ViewHolder target;

  @UiThread
  public Adapter_PhoneNumber$ViewHolder_ViewBinding(Adapter_PhoneNumber.ViewHolder target, View source) {
    this.target = target;

    target.tvPhone = Utils.findRequiredViewAsType(source, R.id.tvPhone, "field 'tvPhone'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    Adapter_PhoneNumber.ViewHolder target = this.target;
    // A second unbind throws instead of passing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvPhone = null;
  }
}
