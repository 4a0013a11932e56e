/*
 * Runs the network calls for the free-file list and for logout, and routes each reply to the view
 * callbacks. Each method first shows a wait state, then runs the request on the IO scheduler and
 * delivers the outcome on the main thread. A success code goes to the result callback, 401 goes to
 * SetLogOut, other codes go to a server-failure callback with the body, and transport errors go to
 * a failure callback with the message. Every subscription is kept in one CompositeDisposable, so
 * onDestroy() stops all pending replies. After that, the CompositeDisposable disposes anything
 * later added to it, so this presenter can no longer deliver new replies.
 */
package garvidor.companyapp.training.Base_Partion.Free_File;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import retrofit2.Response;

import garvidor.companyapp.training.BaseModel.Ser_Status_Change;
import garvidor.companyapp.training.Base_Partion.Main.Model.Ser_Trainings_Free;
import garvidor.companyapp.training.Network.RetrofitApiInterface;
import garvidor.companyapp.training.Srtuctures.UnauthorizedView;

public class FreeFilePresenter {
    private RetrofitApiInterface retrofitApiInterface;
    private CompositeDisposable disposable;
    private FreeFileView freeFileView;
    private UnauthorizedView unauthorizedView;

    public FreeFilePresenter(RetrofitApiInterface retrofitApiInterface, FreeFileView freeFileView, UnauthorizedView unauthorizedView) {
        this.retrofitApiInterface = retrofitApiInterface;
        this.freeFileView = freeFileView;
        this.unauthorizedView = unauthorizedView;
        disposable = new CompositeDisposable();
    }

    public void Get_List(int page, String search, int sort) {
        freeFileView.showWait();
        // The page number comes from the fragment, which counts from 1. The search text and sort
        // value are passed on unchanged, and the last argument is fixed.
        retrofitApiInterface.Get_Free_Files(page,search, sort,26)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new Observer<Response<Ser_Trainings_Free>>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        disposable.add(d);
                    }

                    @Override
                    public void onNext(Response<Ser_Trainings_Free> value) {
                        // The wait state is cleared before any branch, so the loading indicators
                        // are hidden whatever status code comes back.
                        freeFileView.removeWait();
                        if (value.code() == 200) {
                            freeFileView.Response(value.body());
                        } else if (value.code() == 401) {
                            unauthorizedView.SetLogOut();
                        } else {
                            // For codes outside 200–299, Retrofit leaves body() null, so the view
                            // receives null here. For any 2xx code other than 200, it receives the
                            // parsed body.
                            freeFileView.onServerFailure(value.body());
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        freeFileView.removeWait();
                        freeFileView.onFailure(e.getMessage());
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    public void Logout(String uuid,String api_token,String device,String mac,int type){
        unauthorizedView.showWait_logout();
        retrofitApiInterface.logout(uuid,api_token,device,mac,type,26)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new Observer<Response<Ser_Status_Change>>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        disposable.add(d);
                    }

                    @Override
                    public void onNext(Response<Ser_Status_Change> value) {
                        unauthorizedView.removeWait_logout();
                        // Logout treats only 201 as success, so a 200 reply takes the
                        // server-failure branch.
                        if (value.code() == 201) {
                            unauthorizedView.Responce_logout(value.body());
                        } else if (value.code() == 401) {
                            unauthorizedView.SetLogOut();
                        } else {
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
     * Cancels every in-flight list and logout request. The disposed state is permanent, so loading
     * again needs a new presenter, as Frg_FreeFileList builds in initi_list.
     */
    public void onDestroy() {
        disposable.dispose();
    }
}
