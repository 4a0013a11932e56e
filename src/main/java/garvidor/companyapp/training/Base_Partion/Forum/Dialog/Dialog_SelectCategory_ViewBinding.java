/*
 * Looks up rvList by id under the activity window's decor view and assigns it to the activity's
 * field; unbind nulls it again. The lookup fails if the id is missing or is not a RecyclerView. A
 * second unbind throws because target is cleared on the first.
 */
package garvidor.companyapp.training.Base_Partion.Forum.Dialog;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import garvidor.companyapp.training.R;

public class Dialog_SelectCategory_ViewBinding implements Unbinder {
  private Dialog_SelectCategory target;

  @UiThread
  public Dialog_SelectCategory_ViewBinding(Dialog_SelectCategory target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public Dialog_SelectCategory_ViewBinding(Dialog_SelectCategory target, View source) {
    this.target = target;

    target.rvList = Utils.findRequiredViewAsType(source, R.id.rvList, "field 'rvList'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    Dialog_SelectCategory target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvList = null;
  }
}
