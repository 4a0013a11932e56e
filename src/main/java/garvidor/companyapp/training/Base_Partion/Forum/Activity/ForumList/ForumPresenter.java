/*
 * Builds the forum's four pages and hands them to the ForumView. OnCreateOrders makes the page
 * list, with a title and a new fragment for each page. It emits that list through an Observable
 * that delivers it to OnCreateFrags on the main thread. The subscription is held in a
 * CompositeDisposable that onDestroy disposes.
 */
package garvidor.companyapp.training.Base_Partion.Forum.Activity.ForumList;

import android.content.Context;

import io.reactivex.Observable;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

import garvidor.companyapp.training.Base_Partion.Forum.Fragment.Frg_Forum_First;
import garvidor.companyapp.training.Base_Partion.Forum.Fragment.Frg_Forum_Four;
import garvidor.companyapp.training.Base_Partion.Forum.Fragment.Frg_Forum_Second;
import garvidor.companyapp.training.Base_Partion.Forum.Fragment.Frg_Forum_Third;
import garvidor.companyapp.training.Base_Partion.Forum.Model.ForumViewPagerModel;
import garvidor.companyapp.training.R;

public class ForumPresenter {

    private Context context;
    private ForumView actForumView;
    private CompositeDisposable compositeDisposable;

    public ForumPresenter(ForumView actForumView, Context context) {
        this.actForumView = actForumView;
        this.context = context;
        compositeDisposable = new CompositeDisposable();
    }

    /**
     * Each field holds the fragment from the latest call to forumViewPagerModels; a new call
     * replaces all four.
     */
    private Frg_Forum_First frg_forum_first ;
    private Frg_Forum_Second frg_forum_second ;
    private Frg_Forum_Third frg_forum_third ;
    private Frg_Forum_Four frg_forum_four ;

    /**
     * Order matters: the list runs from Frg_Forum_Four to Frg_Forum_First, and Act_Forum maps
     * positions 0 to 3 onto the fragment classes in this order. Only Frg_Forum_First receives
     * category_uuid here; the other pages get it later through initi_list.
     */
    private List<ForumViewPagerModel> forumViewPagerModels(String category_uuid)
    {
        List<ForumViewPagerModel> list = new ArrayList<>();
        ForumViewPagerModel forumViewPagerModel = new ForumViewPagerModel();
        // This first title is a fixed literal, while the other three come from string resources.
        forumViewPagerModel.setTitle("تمارین من");
        frg_forum_four = new Frg_Forum_Four() ;
        forumViewPagerModel.setFragment(frg_forum_four);
        list.add(forumViewPagerModel);

        ForumViewPagerModel forumViewPagerModel3 = new ForumViewPagerModel();
        forumViewPagerModel3.setTitle(context.getResources().getString(R.string.forum_page_three));
        frg_forum_third = new Frg_Forum_Third() ;
        forumViewPagerModel3.setFragment(frg_forum_third);
        list.add(forumViewPagerModel3);

        ForumViewPagerModel forumViewPagerModel2 = new ForumViewPagerModel();
        forumViewPagerModel2.setTitle(context.getResources().getString(R.string.forum_page_two));
        frg_forum_second = new Frg_Forum_Second();
        forumViewPagerModel2.setFragment(frg_forum_second);
        list.add(forumViewPagerModel2);

        ForumViewPagerModel forumViewPagerModel1 = new ForumViewPagerModel();
        forumViewPagerModel1.setTitle(context.getResources().getString(R.string.forum_page_one));
        frg_forum_first = new Frg_Forum_First() ;
        frg_forum_first.setCategory_uuid(category_uuid);
        forumViewPagerModel1.setFragment(frg_forum_first);
        list.add(forumViewPagerModel1);

        return list;
    }

    public void OnCreateOrders(final String category_uuid) {

        // just takes a value that is already computed, so the pages are built on the calling
        // thread; subscribeOn moves only the emission to IO, and observeOn brings the list back to
        // the main thread for the view.
        Observable.just(forumViewPagerModels(category_uuid))
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new Observer<List<ForumViewPagerModel>>() {
                    @Override
                    public void onSubscribe(Disposable disposable) {
                        compositeDisposable.add(disposable);
                    }
                    @Override
                    public void onNext(List<ForumViewPagerModel> list) {
                        actForumView.OnCreateFrags(list);
                    }
                    @Override
                    public void onError(Throwable e) {

                    }
                    @Override
                    public void onComplete() {

                    }
                });
    }

    public void onDestroy(){
        // Disposing keeps a list not yet delivered from reaching a destroyed activity.
        compositeDisposable.dispose();
    }

}
