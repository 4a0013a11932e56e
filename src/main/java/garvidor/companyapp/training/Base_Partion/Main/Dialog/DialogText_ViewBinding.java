/*
 * ButterKnife binder that finds the submit view and rich-text view of a DialogText, assigns them
 * to its fields, and clears them again on unbind.
 */
package garvidor.companyapp.training.Base_Partion.Main.Dialog;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import garvidor.companyapp.training.Component.CustomTextView;
import garvidor.companyapp.training.Component.RichText;
import garvidor.companyapp.training.R;

public class DialogText_ViewBinding implements Unbinder {
  private DialogText target;

  @UiThread
  public DialogText_ViewBinding(DialogText target) {
    // Uses the dialog window's decor view as the root for the view lookups.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public DialogText_ViewBinding(DialogText target, View source) {
    this.target = target;

    // Throws if the id is missing or the view has the wrong type, so a layout change fails at bind
    // time.
    target.tvSubmit = Utils.findRequiredViewAsType(source, R.id.tv_submit, "field 'tvSubmit'", CustomTextView.class);
    target.rtText = Utils.findRequiredViewAsType(source, R.id.rtText, "field 'rtText'", RichText.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    DialogText target = this.target;
    // target is nulled before the fields are cleared, so a second unbind throws instead of passing
    // silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvSubmit = null;
    target.rtText = null;
  }
}
