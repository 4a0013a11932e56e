/*
 * ButterKnife binder that finds the three buttons of Dialog_DownloadPdfReader and routes each
 * click to the matching activity method. On unbind it detaches those listeners and drops its
 * references. The views are kept in fields so unbind can reach them.
 */
package garvidor.companyapp.training.Base_Partion.Main.Dialog;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import garvidor.companyapp.training.R;

public class Dialog_DownloadPdfReader_ViewBinding implements Unbinder {
  private Dialog_DownloadPdfReader target;

  private View tvGetAppExplorerView;

  private View tvGetAppView;

  private View tvNotdlView;

  @UiThread
  public Dialog_DownloadPdfReader_ViewBinding(Dialog_DownloadPdfReader target) {
    // Searches for the buttons from the activity window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public Dialog_DownloadPdfReader_ViewBinding(final Dialog_DownloadPdfReader target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws when the id is missing from the layout, so a renamed button fails at
    // bind time instead of leaving a dead click.
    view = Utils.findRequiredView(source, R.id.tvGetApp_explorer, "method 'tvGetApp_explorer'");
    tvGetAppExplorerView = view;
    // DebouncingOnClickListener filters clicks arriving in quick succession, so a fast double tap
    // does not call the target method twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.tvGetApp_explorer();
      }
    });
    view = Utils.findRequiredView(source, R.id.tvGetApp, "method 'tvGetApp'");
    tvGetAppView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.tvGetApp();
      }
    });
    view = Utils.findRequiredView(source, R.id.tvNotdl, "method 'tvNotdl'");
    tvNotdlView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.tvNotdl();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    // Clearing target first makes a second unbind throw.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target = null;

    // Removing each listener stops the views from holding anonymous listeners that reference the
    // activity.
    tvGetAppExplorerView.setOnClickListener(null);
    tvGetAppExplorerView = null;
    tvGetAppView.setOnClickListener(null);
    tvGetAppView = null;
    tvNotdlView.setOnClickListener(null);
    tvNotdlView = null;
  }
}
