/*
 * Fills Dialog_Custom's four bound fields from its window and clears them again on unbind, which
 * may run only once.
 */
package garvidor.companyapp.training.Component;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import garvidor.companyapp.training.R;

public class Dialog_Custom_ViewBinding implements Unbinder {
  private Dialog_Custom target;

  @UiThread
  public Dialog_Custom_ViewBinding(Dialog_Custom target) {
    // The decor view holds what setContentView put in, so the dialog's layout must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public Dialog_Custom_ViewBinding(Dialog_Custom target, View source) {
    this.target = target;

    // Each lookup fails, naming the quoted field, when the id is missing or is not a TextView.
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'tvTitle'", TextView.class);
    target.tvMessage = Utils.findRequiredViewAsType(source, R.id.tvMessage, "field 'tvMessage'", TextView.class);
    target.tvOk = Utils.findRequiredViewAsType(source, R.id.tvOk, "field 'tvOk'", TextView.class);
    target.tvCancel = Utils.findRequiredViewAsType(source, R.id.tvCancel, "field 'tvCancel'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    Dialog_Custom target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is dropped before its fields, so a second unbind hits the check above and throws.
    this.target = null;

    target.tvTitle = null;
    target.tvMessage = null;
    target.tvOk = null;
    target.tvCancel = null;
  }
}
