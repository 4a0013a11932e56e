/*
 * Loads one message's detail and performs logout for the single-message screen. Each call shows a
 * wait state, runs the Retrofit request on the io scheduler, and then on the main thread clears
 * the wait and routes by HTTP status to Message_SingleView or UnauthorizedView. Subscriptions
 * gather in one CompositeDisposable, which onDestroy disposes.
 */
package garvidor.companyapp.training.Base_Partion.Pm_Commen_Discuss.Activity.MessageSingle;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import retrofit2.Response;

import garvidor.companyapp.training.BaseModel.Ser_Status_Change;
import garvidor.companyapp.training.Base_Partion.Pm_Commen_Discuss.Model.Ser_Message_Detail;
import garvidor.companyapp.training.Network.RetrofitApiInterface;
import garvidor.companyapp.training.Srtuctures.UnauthorizedView;

public class Message_SinglePresenter {

    /**
     * Receives the detail results, while unauthorizedView receives 401s and every logout outcome.
     * Act_Message_Single passes itself for both.
     */
    private Message_SingleView _message_singleView;
    private UnauthorizedView unauthorizedView;
    private CompositeDisposable disposable;

    private RetrofitApiInterface retrofitApiInterface;

    public Message_SinglePresenter(RetrofitApiInterface _gitHubApiInterface, Message_SingleView act_message_singleView, UnauthorizedView _unauthorizedView) {
        retrofitApiInterface = _gitHubApiInterface;
        _message_singleView = act_message_singleView;
        unauthorizedView = _unauthorizedView;
        disposable = new CompositeDisposable();
    }

    /**
     * messageTitle_uuid selects the message and device_id comes from the caller, where the
     * activity passes 0. The last argument to get_MessageSingle is fixed.
     */
    public void Get_Messages_single(String api_token, String uuid, String messageTitle_uuid, int device_id) {

        _message_singleView.showWait();

        Observer<Response<Ser_Message_Detail>> observer = new Observer<Response<Ser_Message_Detail>>() {
            @Override
            public void onSubscribe(Disposable d) {
                disposable.add(d);
            }

            @Override
            public void onNext(Response<Ser_Message_Detail> response) {
                // Removed before branching, so the loading panel is hidden whatever the status.
                _message_singleView.removeWait();

                // Only 200 shows the detail and a 401 triggers SetLogOut. Any other code, such as
                // 404, goes to onServerFailure, and for non-2xx codes Retrofit's body() is null.
                if (response.code() == 200) {
                    _message_singleView.Response(response.body());
                } else if (response.code() == 401) {
                    unauthorizedView.SetLogOut();
                } else {
                    _message_singleView.onServerFailure(response.body());
                }
            }

            @Override
            public void onError(Throwable e) {
                _message_singleView.removeWait();
                _message_singleView.onFailure(e.getMessage());
            }

            @Override
            public void onComplete() {

            }
        };
        retrofitApiInterface.get_MessageSingle(api_token, uuid, messageTitle_uuid, device_id, 26).
                observeOn(AndroidSchedulers.mainThread()).
                subscribeOn(Schedulers.io()).
                subscribe(observer);
    }


    /**
     * Only 201 is success and 401 calls SetLogOut. Every other code goes to
     * onServerFailure_logout, and every exception to onFailure_logout.
     */
    public void Logout(String uuid, String apiToken, String deviceId, String macAddress, int type) {
        unauthorizedView.showWait_logout();
        Observer<Response<Ser_Status_Change>> observer = new Observer<Response<Ser_Status_Change>>() {
            @Override
            public void onSubscribe(Disposable d) {
                disposable.add(d);
            }

            @Override
            public void onNext(Response<Ser_Status_Change> response) {
                unauthorizedView.removeWait_logout();
                if (response.code() == 201) {
                    unauthorizedView.Responce_logout(response.body());
                } else if (response.code() == 401) {
                    unauthorizedView.SetLogOut();
                }  else {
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
        };

        retrofitApiInterface.logout(uuid,apiToken,deviceId,macAddress,type, 26).
                observeOn(AndroidSchedulers.mainThread()).
                subscribeOn(Schedulers.io()).
                subscribe(observer);
    }


    /**
     * Cancels pending requests. After this, anything added to the CompositeDisposable is disposed
     * at once.
     */
    public void onDestroy() {
        disposable.dispose();
    }
}
