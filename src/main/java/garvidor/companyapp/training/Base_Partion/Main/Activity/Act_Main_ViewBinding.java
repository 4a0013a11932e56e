/*
 * Connects an Act_Main screen to its layout. The constructor looks up the loading text, the
 * message count, the dashboard list and the thirteen HomeSection views by id and stores them in
 * the activity's fields. It then wires the search and messages views to the activity's search()
 * and messages(). unbind() undoes this: it nulls the activity's fields and removes both click
 * listeners. One instance serves one activity and can be unbound once.
 */
package garvidor.companyapp.training.Base_Partion.Main.Activity;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import garvidor.companyapp.training.R;

public class Act_Main_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and nulled by unbind; once it is null, the binding counts as spent.
   */
  private Act_Main target;

  /**
   * Kept only so unbind can take the click listener off this view again.
   */
  private View tvSearchView;

  private View tvMessagesView;

  @UiThread
  public Act_Main_ViewBinding(Act_Main target) {
    // With only the activity given, the window's decor view is the root that is searched, so every
    // id must be somewhere in the activity's content.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public Act_Main_ViewBinding(Act_Main target, View source) {
    this.target = target;

    View view;
    // Each lookup throws if its id is missing from source or the view there is not of the
    // requested class; the quoted field description names the culprit in that error.
    target.tvLoading = Utils.findRequiredViewAsType(source, R.id.tvLoading, "field 'tvLoading'", TextView.class);
    target.tvMessageCount = Utils.findRequiredViewAsType(source, R.id.tvMessageCount, "field 'tvMessageCount'", TextView.class);
    target.rvDashboard = Utils.findRequiredViewAsType(source, R.id.rvDashboard, "field 'rvDashboard'", RecyclerView.class);
    target.secSlider = Utils.findRequiredViewAsType(source, R.id.secSlider, "field 'secSlider'", HomeSection.class);
    target.secStories = Utils.findRequiredViewAsType(source, R.id.secStories, "field 'secStories'", HomeSection.class);
    target.secCategory = Utils.findRequiredViewAsType(source, R.id.secCategory, "field 'secCategory'", HomeSection.class);
    target.secTag = Utils.findRequiredViewAsType(source, R.id.secTag, "field 'secTag'", HomeSection.class);
    target.secBlog = Utils.findRequiredViewAsType(source, R.id.secBlog, "field 'secBlog'", HomeSection.class);
    target.secTeacher = Utils.findRequiredViewAsType(source, R.id.secTeacher, "field 'secTeacher'", HomeSection.class);
    target.secBanner = Utils.findRequiredViewAsType(source, R.id.secBanner, "field 'secBanner'", HomeSection.class);
    target.secAd = Utils.findRequiredViewAsType(source, R.id.secAd, "field 'secAd'", HomeSection.class);
    target.secFreeFiles = Utils.findRequiredViewAsType(source, R.id.secFreeFiles, "field 'secFreeFiles'", HomeSection.class);
    target.secSpecialOffer = Utils.findRequiredViewAsType(source, R.id.secSpecialOffer, "field 'secSpecialOffer'", HomeSection.class);
    target.secTraining = Utils.findRequiredViewAsType(source, R.id.secTraining, "field 'secTraining'", HomeSection.class);
    target.secShopProduct = Utils.findRequiredViewAsType(source, R.id.secShopProduct, "field 'secShopProduct'", HomeSection.class);
    target.secTrainingFree = Utils.findRequiredViewAsType(source, R.id.secTrainingFree, "field 'secTrainingFree'", HomeSection.class);
    view = Utils.findRequiredView(source, R.id.tvSearch, "method 'search'");
    tvSearchView = view;
    // The debouncing listener drops a click that arrives before its posted reset from the previous
    // click has run, so a quick double tap calls search() once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.search();
      }
    });
    view = Utils.findRequiredView(source, R.id.tvMessages, "method 'messages'");
    tvMessagesView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.messages();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    Act_Main target = this.target;
    // A second unbind fails here instead of reaching the views that were already nulled.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvLoading = null;
    target.tvMessageCount = null;
    target.rvDashboard = null;
    target.secSlider = null;
    target.secStories = null;
    target.secCategory = null;
    target.secTag = null;
    target.secBlog = null;
    target.secTeacher = null;
    target.secBanner = null;
    target.secAd = null;
    target.secFreeFiles = null;
    target.secSpecialOffer = null;
    target.secTraining = null;
    target.secShopProduct = null;
    target.secTrainingFree = null;

    // Removing the listeners drops the anonymous classes' hold on the activity.
    tvSearchView.setOnClickListener(null);
    tvSearchView = null;
    tvMessagesView.setOnClickListener(null);
    tvMessagesView = null;
  }
}
