/*
 * Fetches the about-us data through Retrofit and RxJava and reports the outcome to a ContactView.
 * getAboutUs shows a wait indicator, runs the request on an IO thread and delivers the result on
 * the Android main thread. It removes the indicator on either success or error. Subscriptions are
 * kept in one CompositeDisposable that onDestroy disposes, which stops further callbacks to the
 * view.
 */
package garvidor.companyapp.training.Base_Partion.Contact.ContactUS;

import android.content.Context;
import android.util.Log;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import retrofit2.Response;

import garvidor.companyapp.training.Base_Partion.Main.Model.Ser_AboutUs;
import garvidor.companyapp.training.Component.ClsSharedPreference;
import garvidor.companyapp.training.Network.RetrofitApiInterface;

public class ContactPresenter {
    private ContactView contactView;
    private RetrofitApiInterface retrofitApiInterface;
    private Context contInst;
    private CompositeDisposable disposable;
    private ClsSharedPreference sharedPreference;


    public ContactPresenter(RetrofitApiInterface retrofitApiInterface, ContactView contactView, Context contInst) {
        this.retrofitApiInterface = retrofitApiInterface;
        this.contactView = contactView;
        this.sharedPreference = new ClsSharedPreference(contInst);
        this.contInst = contInst;
        this.disposable = new CompositeDisposable();
    }

    public void getAboutUs() {
        contactView.showWait();
        try {
            retrofitApiInterface.Get_AboutUS(0,26).
                    observeOn(AndroidSchedulers.mainThread()).
                    subscribeOn(Schedulers.io()).subscribe(new Observer<Response<Ser_AboutUs>>() {
                @Override
                public void onSubscribe(Disposable d) {
                    // The subscription is kept so onDestroy can cancel an in-flight request. Once
                    // the composite is disposed, later additions are disposed at once, so calls
                    // made after onDestroy deliver nothing.
                    disposable.add(d);
                }

                @Override
                public void onNext(Response<Ser_AboutUs> response) {
                    contactView.removeWait();
                    // Only HTTP 200 reaches contactView.Response; any other status, including
                    // other 2xx codes, goes to onServerFailure. Transport or parsing errors arrive
                    // in onError instead.
                    if (response.code() == 200) {
                        contactView.Response(response.body());
                    } else
                        contactView.onServerFailure(response.body());
                }

                @Override
                public void onError(Throwable e) {
                    contactView.removeWait();
                    contactView.onFailure(e.getMessage());
                }

                @Override
                public void onComplete() {
                }
            });
        }catch (NumberFormatException e){
            Log.i("numberformat","");
        }

    }

    public void onDestroy() {
        disposable.dispose();
    }
}
