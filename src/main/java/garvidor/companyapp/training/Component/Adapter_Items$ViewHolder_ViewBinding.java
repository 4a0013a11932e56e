/*
 * Fills an Adapter_Items row's title and image fields from its item_list view, and unbind sets
 * them back to null.
 */
package garvidor.companyapp.training.Component;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import garvidor.companyapp.training.R;

public class Adapter_Items$ViewHolder_ViewBinding implements Unbinder {
  private Adapter_Items.ViewHolder target;

  @UiThread
  public Adapter_Items$ViewHolder_ViewBinding(Adapter_Items.ViewHolder target, View source) {
    this.target = target;

    // Either lookup throws if the row layout lacks that id or holds a view of another type.
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'tvTitle'", TextView.class);
    target.ivImage = Utils.findRequiredViewAsType(source, R.id.ivImage, "field 'ivImage'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    Adapter_Items.ViewHolder target = this.target;
    // A second unbind finds target null and throws, so each binding can be undone only once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.ivImage = null;
  }
}
