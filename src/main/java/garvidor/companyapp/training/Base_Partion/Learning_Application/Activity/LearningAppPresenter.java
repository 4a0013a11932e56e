/*
 * Shows the view's wait state, then runs Get_Learning_App on an io thread and delivers the outcome
 * on the main thread. The wait state is removed on each outcome before the view hears the result.
 * The CompositeDisposable lets the screen cancel the request through onDestroy.
 */
package garvidor.companyapp.training.Base_Partion.Learning_Application.Activity;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import retrofit2.Response;

import garvidor.companyapp.training.Base_Partion.Learning_Application.Model.Ser_Learning_App;
import garvidor.companyapp.training.Network.RetrofitApiInterface;

/**
 * Loads the app's guide for its screen and passes the result or failure to LearningAppView.
 */
public class LearningAppPresenter {
    private final LearningAppView learningAppView;
    private final RetrofitApiInterface retrofitApiInterface;
    private final CompositeDisposable disposable = new CompositeDisposable();

    public LearningAppPresenter(RetrofitApiInterface retrofitApiInterface, LearningAppView learningAppView) {
        this.retrofitApiInterface = retrofitApiInterface;
        this.learningAppView = learningAppView;
    }

    public void getLearningApp() {
        learningAppView.showWait();
        retrofitApiInterface.Get_Learning_App(26)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io()).subscribe(new Observer<Response<Ser_Learning_App>>() {
            @Override
            public void onSubscribe(Disposable d) {
                disposable.add(d);
            }

            @Override
            public void onNext(Response<Ser_Learning_App> response) {
                learningAppView.removeWait();
                // Only code 200 counts as success. For an error code such as 404, Retrofit's
                // body() is null, so onServerFailure may receive null.
                if (response.code() == 200) {
                    learningAppView.Response(response.body());
                } else {
                    learningAppView.onServerFailure(response.body());
                }
            }

            @Override
            public void onError(Throwable e) {
                // Network and parse errors end here; the view gets only the message text.
                learningAppView.removeWait();
                learningAppView.onFailure(e.getMessage());
            }

            @Override
            public void onComplete() {
            }
        });
    }

    /**
     * After dispose, the CompositeDisposable disposes anything added later, so a getLearningApp
     * called after this delivers nothing.
     */
    public void onDestroy() {
        disposable.dispose();
    }
}
