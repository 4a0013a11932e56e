/*
 * Runs the search and logout requests through RetrofitApiInterface and reports the results to a
 * SearchView or an UnauthorizedView. Each request runs on an io thread and delivers its callbacks
 * on the main thread. A 401 status from either request goes to SetLogOut. Both requests register
 * in the same CompositeDisposable, so a new search or destroyDispose cancels whatever is still
 * pending, including a logout.
 */
package garvidor.companyapp.training.Base_Partion.Search.SearchList;

import android.content.Context;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import retrofit2.Response;

import garvidor.companyapp.training.BaseModel.Ser_Status_Change;
import garvidor.companyapp.training.Base_Partion.Search.model.Ser_Search;
import garvidor.companyapp.training.Network.RetrofitApiInterface;
import garvidor.companyapp.training.Srtuctures.UnauthorizedView;

public class SearchPresenter {

    private SearchView searchView;
    private RetrofitApiInterface retrofitApiInterface;
    private Context context ;
    private CompositeDisposable compositeDisposable ;
    private UnauthorizedView unauthorizedView ;

    public SearchPresenter(RetrofitApiInterface retrofitApiInterface, SearchView searchView, Context context, UnauthorizedView unauthorizedView) {
        this.searchView = searchView;
        this.retrofitApiInterface = retrofitApiInterface;
        this.context = context ;
        this.unauthorizedView = unauthorizedView
        ;
        this.compositeDisposable = new CompositeDisposable();
    }

    public void GetSearchList(String token , String q , String type , int page , int object_id , int type_id ){
        // Disposing the old set drops the callbacks of an earlier search that is still running. A
        // fresh set is needed because a disposed CompositeDisposable disposes anything added to it
        // at once.
        if(!compositeDisposable.isDisposed()){
            compositeDisposable.dispose();
        }
        compositeDisposable = new CompositeDisposable();
        // ShowWait is balanced by RemoveWait in both onNext and onError.
        searchView.ShowWait() ;
        retrofitApiInterface.get_search(token , q , type , page , object_id , type_id , 26).observeOn(AndroidSchedulers.mainThread()).subscribeOn(Schedulers.io()).subscribe(new Observer<Response<Ser_Search>>() {
            @Override
            public void onSubscribe(Disposable d) {
                compositeDisposable.add(d);
            }

            @Override
            public void onNext(Response<Ser_Search> value) {
                searchView.RemoveWait();
                // Only 200 counts as success here; any other code except 401 goes to
                // OnServerFailur with the response body.
                if (value.code() == 200){
                    searchView.Response(value.body());
                }else if (value.code() == 401){
                    unauthorizedView.SetLogOut();
                }else {
                    searchView.OnServerFailur(value.body());
                }
            }

            @Override
            public void onError(Throwable e) {
                searchView.RemoveWait();
                searchView.OnFailure(e.getMessage());
            }

            @Override
            public void onComplete() {

            }
        });
    }

    public void Logout(String uuid , String api_token , String device_id , String mac , int type){
        unauthorizedView.showWait_logout();
        retrofitApiInterface.logout(uuid , api_token , device_id , mac, type, 26).observeOn(AndroidSchedulers.mainThread()).subscribeOn(Schedulers.io()).subscribe(new Observer<Response<Ser_Status_Change>>() {
            @Override
            public void onSubscribe(Disposable d) {
                compositeDisposable.add(d);
            }

            @Override
            public void onNext(Response<Ser_Status_Change> value) {
                unauthorizedView.removeWait_logout();
                // The logout request treats 201, not 200, as success.
                if (value.code() == 201){
                    unauthorizedView.Responce_logout(value.body());
                }else if (value.code() == 401){
                    unauthorizedView.SetLogOut();
                }else {
                    unauthorizedView.onServerFailure_logout(value.body());
                }
            }

            @Override
            public void onError(Throwable e) {
                unauthorizedView.removeWait_logout();
                unauthorizedView.onFailure_logout(e.getMessage());
            }

            @Override
            public void onComplete() {

            }
        });
    }

    /**
     * After this, a Logout subscription is disposed as soon as it is added. GetSearchList still
     * works because it makes a new set.
     */
    public void destroyDispose(){
        compositeDisposable.dispose();
    }

}
