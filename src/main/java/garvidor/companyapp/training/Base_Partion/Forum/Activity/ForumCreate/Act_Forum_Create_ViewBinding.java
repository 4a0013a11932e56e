/*
 * Wires the forum question form. The constructor finds the title, description and loading views in
 * the source view, stores them on the activity and makes tv_send call send; unbind undoes both
 * steps.
 */
package garvidor.companyapp.training.Base_Partion.Forum.Activity.ForumCreate;

import android.view.View;
import android.widget.EditText;
import android.widget.RelativeLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import garvidor.companyapp.training.R;

public class Act_Forum_Create_ViewBinding implements Unbinder {
  private Act_Forum_Create target;

  private View viewSend;

  @UiThread
  public Act_Forum_Create_ViewBinding(Act_Forum_Create target) {
    // Without a given source view, the whole window's decor view is searched.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public Act_Forum_Create_ViewBinding(final Act_Forum_Create target, View source) {
    this.target = target;

    View view;
    target.et_title = Utils.findRequiredViewAsType(source, R.id.et_title, "field 'et_title'", EditText.class);
    target.et_description = Utils.findRequiredViewAsType(source, R.id.et_description, "field 'et_description'", EditText.class);
    target.rlLoading = Utils.findRequiredViewAsType(source, R.id.rlLoading, "field 'rlLoading'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_send, "method 'send'");
    // Kept so that unbind can remove this click listener later.
    viewSend = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.send();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    Act_Forum_Create target = this.target;
    // Unbinding twice throws instead of clearing an empty binding.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.et_title = null;
    target.et_description = null;
    target.rlLoading = null;

    // Removing the listener stops the button from calling send on the finished activity.
    viewSend.setOnClickListener(null);
    viewSend = null;
  }
}
