/*
 * Binds Act_Message to its views. The constructor fills the list, the empty text, both loaders and
 * the no-wifi and retry panels, and points both the try-connection view and the retry view at
 * initi_list. unbind nulls those six fields and takes both listeners off again; it may run only
 * once per instance.
 */
package garvidor.companyapp.training.Base_Partion.Pm_Commen_Discuss.Activity.Message;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.rey.material.widget.ProgressView;

import garvidor.companyapp.training.R;

public class Act_Message_ViewBinding implements Unbinder {
  private Act_Message target;

  private View viewTryConnection;

  private View viewRetry;

  @UiThread
  public Act_Message_ViewBinding(Act_Message target) {
    // Searches the whole decor view, which includes the list layout that Act_Message inflates into
    // fl_view before binding.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public Act_Message_ViewBinding(final Act_Message target, View source) {
    this.target = target;

    View view;
    // Each lookup throws if the id is absent or the view has another class.
    target.rvList = Utils.findRequiredViewAsType(source, R.id.rvList, "field 'rvList'", RecyclerView.class);
    target.tvNoitem = Utils.findRequiredViewAsType(source, R.id.tvNoitem, "field 'tvNoitem'", TextView.class);
    target.rlLoading = Utils.findRequiredViewAsType(source, R.id.rlLoading, "field 'rlLoading'", RelativeLayout.class);
    target.pv_loadingbt = Utils.findRequiredViewAsType(source, R.id.pv_loadingbt, "field 'pv_loadingbt'", ProgressView.class);
    target.rlNoWifi = Utils.findRequiredViewAsType(source, R.id.rlNoWifi, "field 'rlNoWifi'", RelativeLayout.class);
    target.rlRetry = Utils.findRequiredViewAsType(source, R.id.rlRetry, "field 'rlRetry'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.tvAll_tryconnection, "method 'initi_list'");
    viewTryConnection = view;
    // Debounced: a second tap before the posted reset runs is ignored, so one burst of taps starts
    // one reload.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.initi_list();
      }
    });
    // Same target method as the view above; each view is kept on its own because each needs its
    // listener removed.
    view = Utils.findRequiredView(source, R.id.tvRetry, "method 'initi_list'");
    viewRetry = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.initi_list();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    Act_Message target = this.target;
    // A second unbind throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvList = null;
    target.tvNoitem = null;
    target.rlLoading = null;
    target.pv_loadingbt = null;
    target.rlNoWifi = null;
    target.rlRetry = null;

    viewTryConnection.setOnClickListener(null);
    viewTryConnection = null;
    viewRetry.setOnClickListener(null);
    viewRetry = null;
  }
}
