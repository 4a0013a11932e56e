/*
 * Supplies the search screen's tabs. It builds six tab models, each a title string and a fragment
 * created with the query, and hands the list to SearchTabView.OnCreateFrags on the main thread.
 * The subscription is kept in a CompositeDisposable so that onDestroy can cancel a delivery that
 * has not happened yet.
 */
package garvidor.companyapp.training.Base_Partion.Search.SearchList;

import android.content.Context;

import io.reactivex.Observable;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

import garvidor.companyapp.training.Base_Partion.Blog.BlogList.Frg_List_All_blog;
import garvidor.companyapp.training.Base_Partion.Forum.Model.ForumViewPagerModel;
import garvidor.companyapp.training.Base_Partion.Free_File.Frg_FreeFileList;
import garvidor.companyapp.training.Base_Partion.Search.Fragment.Frg_Fasl;
import garvidor.companyapp.training.Base_Partion.Search.Fragment.Frg_File;
import garvidor.companyapp.training.Base_Partion.Search.Fragment.Frg_Product;
import garvidor.companyapp.training.Base_Partion.Search.Fragment.Frg_Train;
import garvidor.companyapp.training.R;

public class SearchPresenterTab {

    private SearchTabView searchTabView;
    private Context context ;
    private CompositeDisposable compositeDisposable ;

    public SearchPresenterTab(SearchTabView searchTabView, Context context) {
        this.searchTabView = searchTabView;
        this.context = context ;
        this.compositeDisposable = new CompositeDisposable();
    }

    /**
     * The order is fixed: free video, blogs, product, file, fasl, train. Act_Search relies on it,
     * because its starting index 5 means the last tab, and it removes entries by fragment type.
     */
    private List<ForumViewPagerModel> forumViewPagerModels(String s){
        List<ForumViewPagerModel> list ;
        list = new ArrayList<>();
        ForumViewPagerModel model = new ForumViewPagerModel();
        model.setTitle(context.getResources().getString(R.string.free_video));
        // The free-file and blog fragments get an extra "fragment" argument; the four search
        // fragments take only the query.
        model.setFragment(Frg_FreeFileList.newInstance(s,"fragment"));
        list.add(model);
        model = new ForumViewPagerModel();
        model.setTitle(context.getResources().getString(R.string.blogs));
        model.setFragment(Frg_List_All_blog.newInstance(s,"fragment"));
        list.add(model);
        model = new ForumViewPagerModel();
        model.setTitle(context.getResources().getString(R.string.Search_product));
        model.setFragment(Frg_Product.newInstance(s));
        list.add(model);
        model = new ForumViewPagerModel();
        model.setTitle(context.getResources().getString(R.string.Search_file));
        model.setFragment(Frg_File.newInstance(s));
        list.add(model);
        model = new ForumViewPagerModel();
        model.setTitle(context.getResources().getString(R.string.Search_fasl));
        model.setFragment(Frg_Fasl.newInstance(s));
        list.add(model);
        model = new ForumViewPagerModel();
        model.setTitle(context.getResources().getString(R.string.Search_train));
        model.setFragment(Frg_Train.newInstance(s));
        list.add(model);

        return list;
    }

    public void OnCreateOrders(String s){
        // Observable.just calls forumViewPagerModels at once on the calling thread, so the
        // fragments are created there. subscribeOn does not move that work; observeOn posts the
        // finished list to the main thread.
        Observable<List<ForumViewPagerModel>> modelObservable = Observable.just(forumViewPagerModels(s));
        modelObservable.observeOn(AndroidSchedulers.mainThread()).subscribeOn(Schedulers.io()).subscribe(new Observer<List<ForumViewPagerModel>>() {
            @Override
            public void onSubscribe(Disposable d) {
                compositeDisposable.add(d);
            }

            @Override
            public void onNext(List<ForumViewPagerModel> modelList) {
                searchTabView.OnCreateFrags(modelList);
            }

            @Override
            public void onError(Throwable e) {

            }

            @Override
            public void onComplete() {

            }
        });
    }

    /**
     * Disposing before the posted list arrives means OnCreateFrags is never called.
     */
    public void onDestroy(){
        compositeDisposable.dispose();
    }
}
