/*
 * Connects a row's views to Adapter_Contact.ViewHolder and releases them again. The constructor
 * looks up each of seven ids inside the inflated row and assigns the matching public field, and
 * unbind sets them all back to null. The holder's constructor starts the binding through
 * ButterKnife.bind, so the row layout must contain every id.
 */
package garvidor.companyapp.training.Base_Partion.Contact.ContactUS;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import garvidor.companyapp.training.R;

public class Adapter_Contact$ViewHolder_ViewBinding implements Unbinder {
  private Adapter_Contact.ViewHolder target;

  @UiThread
  public Adapter_Contact$ViewHolder_ViewBinding(Adapter_Contact.ViewHolder target, View source) {
    this.target = target;

    // Each lookup throws if the id is absent or, for the typed ones, belongs to another view
    // class; the quoted field name goes into that error message.
    target.ivIcon = Utils.findRequiredViewAsType(source, R.id.ivIcon, "field 'ivIcon'", ImageView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'tvTitle'", TextView.class);
    target.llItem = Utils.findRequiredView(source, R.id.llItem, "field 'llItem'");
    target.llOnClick = Utils.findRequiredView(source, R.id.llOnClick, "field 'llOnClick'");
    target.tvBtn = Utils.findRequiredViewAsType(source, R.id.tvBtn, "field 'tvBtn'", TextView.class);
    target.rv_phone = Utils.findRequiredViewAsType(source, R.id.rv_phone, "field 'rv_phone'", RecyclerView.class);
    target.cvBtn = Utils.findRequiredView(source, R.id.cvBtn, "field 'cvBtn'");
  }

  @Override
  @CallSuper
  public void unbind() {
    Adapter_Contact.ViewHolder target = this.target;
    // A second unbind call fails here rather than doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields drops the holder's references to the row's views.
    target.ivIcon = null;
    target.tvTitle = null;
    target.llItem = null;
    target.llOnClick = null;
    target.tvBtn = null;
    target.rv_phone = null;
    target.cvBtn = null;
  }
}
