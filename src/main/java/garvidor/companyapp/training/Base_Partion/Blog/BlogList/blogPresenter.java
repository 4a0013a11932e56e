/*
 * Sends the list and logout requests for the blog screen and routes each reply to the view
 * interfaces passed in. Each request runs on the IO scheduler and delivers its result on the main
 * thread. Every subscription goes into one CompositeDisposable, so onDestroy cancels all pending
 * replies at once. A 401 from either request is passed to SetLogOut; other statuses and network
 * errors go to the matching failure callback. Once destroyed, an instance delivers no more
 * replies, so a caller must create a new one.
 */
package garvidor.companyapp.training.Base_Partion.Blog.BlogList;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import retrofit2.Response;

import garvidor.companyapp.training.BaseModel.Ser_Status_Change;
import garvidor.companyapp.training.Base_Partion.Blog.Model.Ser_blog;
import garvidor.companyapp.training.Network.RetrofitApiInterface;
import garvidor.companyapp.training.Srtuctures.UnauthorizedView;

public class blogPresenter {
    private RetrofitApiInterface retrofitApiInterface;
    private CompositeDisposable disposable;
    private BlogView blogView;
    private UnauthorizedView unauthorizedView;

    public blogPresenter(RetrofitApiInterface retrofitApiInterface, BlogView blogView, UnauthorizedView unauthorizedView) {
        this.retrofitApiInterface = retrofitApiInterface;
        this.blogView = blogView;
        this.unauthorizedView = unauthorizedView;
        this.disposable = new CompositeDisposable();
    }





    public void Get_List(int current_paging, String keyword, int status) {
        // The wait indicator is shown before subscribing; both onNext and onError remove it.
        blogView.showWait();


        retrofitApiInterface.GetList(current_paging, keyword, status, 26)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new Observer<Response<Ser_blog>>() {

                    @Override
                    public void onSubscribe(Disposable d) {
                        // A disposed CompositeDisposable disposes anything added to it at once, so
                        // a request started on a destroyed presenter never reaches the view.
                        disposable.add(d);
                    }

                    @Override
                    public void onNext(Response<Ser_blog> response) {

                        blogView.removeWait();


                        // Only 200 is success; 401 ends the session through SetLogOut, and any
                        // other code, such as 500, is reported as a server failure.
                        if (response.code() == 200) {
                            blogView.Response(response.body());
                        } else if (response.code() == 401) {
                            unauthorizedView.SetLogOut();
                        } else {
                            blogView.onServerFailure(response.body());
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Errors such as a lost connection or an unparseable body arrive here
                        // instead of in onNext, so the wait indicator is removed here too.
                        blogView.removeWait();
                        blogView.onFailure(e.getMessage());
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }



    public void Logout(String uuid, String api_token, String device_id, String mac, int type) {
        unauthorizedView.showWait_logout();


        retrofitApiInterface.logout(uuid, api_token, device_id, mac, type, 26)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new Observer<Response<Ser_Status_Change>>() {

                    @Override
                    public void onSubscribe(Disposable d) {
                        disposable.add(d);
                    }

                    @Override
                    public void onNext(Response<Ser_Status_Change> response) {

                        unauthorizedView.removeWait_logout();


                        // Unlike the list request, the logout request treats 201 as success.
                        if (response.code() == 201) {
                            unauthorizedView.Responce_logout(response.body());
                        } else if (response.code() == 401) {
                            unauthorizedView.SetLogOut();
                        } else {
                            unauthorizedView.onServerFailure_logout(response.body());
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



    public void onDestroy() {
        // Cancels every request this instance started that has not yet replied.
        disposable.dispose();
    }


}
