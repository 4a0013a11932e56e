/*
 * Binds the activity's views. On construction it finds the title text view and back button in the
 * given root view, stores the title on the activity and routes back-button clicks to Back; unbind
 * reverses both.
 */
package garvidor.companyapp.training.Base_Partion.Blog.BlogList;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import garvidor.companyapp.training.R;

public class Act_List_All_blog_ViewBinding implements Unbinder {
  private Act_List_All_blog target;

  private View viewBack;

  @UiThread
  public Act_List_All_blog_ViewBinding(Act_List_All_blog target) {
    // Without an explicit root, views are looked up in the window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public Act_List_All_blog_ViewBinding(final Act_List_All_blog target, View source) {
    this.target = target;

    View view;
    // Throws if the layout lacks this id or the view found has another type.
    target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'Back'");
    viewBack = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.Back();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    Act_List_All_blog target = this.target;
    // A second unbind call fails instead of doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_title = null;

    // Detaching the listener drops its reference to the activity.
    viewBack.setOnClickListener(null);
    viewBack = null;
  }
}
