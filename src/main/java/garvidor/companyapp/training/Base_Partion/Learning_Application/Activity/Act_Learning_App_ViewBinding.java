/*
 * Binds against the window's decor view, so the views must already be in the window when this is
 * built; Act_Learning_App attaches its list layout before binding.
 */
package garvidor.companyapp.training.Base_Partion.Learning_Application.Activity;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import garvidor.companyapp.training.R;

/**
 * Fills the guide screen's view fields from its layout by id and clears them again on unbind.
 */
public class Act_Learning_App_ViewBinding implements Unbinder {
  private Act_Learning_App target;

  @UiThread
  public Act_Learning_App_ViewBinding(Act_Learning_App target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public Act_Learning_App_ViewBinding(Act_Learning_App target, View source) {
    this.target = target;

    target.rvList = Utils.findRequiredViewAsType(source, R.id.rvList, "field 'rvList'", RecyclerView.class);
    // rlLoading is taken as a plain View with no type check, while rvList and tvNoitem must match
    // their declared types or the lookup fails.
    target.rlLoading = Utils.findRequiredView(source, R.id.rlLoading, "field 'rlLoading'");
    target.tvNoitem = Utils.findRequiredViewAsType(source, R.id.tvNoitem, "field 'tvNoitem'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    Act_Learning_App target = this.target;
    // target is cleared on the first unbind, so a second call throws instead of quietly nulling
    // nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvList = null;
    target.rlLoading = null;
    target.tvNoitem = null;
  }
}
