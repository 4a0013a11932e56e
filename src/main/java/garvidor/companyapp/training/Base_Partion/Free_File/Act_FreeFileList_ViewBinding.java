/*
 * Connects Act_FreeFileList to its layout. The constructor looks up the title text view and the
 * back button in the given root view, which is the window's decor view by default. It stores the
 * title in the activity's field and sends back-button clicks to Back(). unbind() undoes both and
 * may be called only once.
 */
package garvidor.companyapp.training.Base_Partion.Free_File;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import garvidor.companyapp.training.R;

public class Act_FreeFileList_ViewBinding implements Unbinder {
  private Act_FreeFileList target;

  private View backView;

  @UiThread
  public Act_FreeFileList_ViewBinding(Act_FreeFileList target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public Act_FreeFileList_ViewBinding(final Act_FreeFileList target, View source) {
    this.target = target;

    View view;
    // The lookup throws when the id is missing from source, and the quoted description names the
    // member that needed the view.
    target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'Back'");
    backView = view;
    // DebouncingOnClickListener drops taps that arrive right after one it has handled, so a quick
    // double tap calls Back() only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.Back();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    Act_FreeFileList target = this.target;
    // Clearing target first makes a second unbind() fail here with this message, before it can
    // reach the already-nulled backView.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_title = null;

    backView.setOnClickListener(null);
    backView = null;
  }
}
