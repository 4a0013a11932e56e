/*
 * Runs the message list screen's network calls: fetching a page of messages, deleting one message
 * title, and asking the server to log out, each through the injected Retrofit interface. Every
 * call first shows a wait state and runs its request on the io scheduler. The result arrives on
 * the Android main thread, where the observer clears the wait state and routes by HTTP status to
 * MessageView, or to UnauthorizedView for a 401 and for every logout outcome. All subscriptions
 * are collected in one CompositeDisposable, so onDestroy cancels whatever is still in flight.
 */
package garvidor.companyapp.training.Base_Partion.Pm_Commen_Discuss.Activity.Message;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import retrofit2.Response;

import garvidor.companyapp.training.BaseModel.Ser_Status_Change;
import garvidor.companyapp.training.BaseModel.Ser_Submit;
import garvidor.companyapp.training.Base_Partion.Pm_Commen_Discuss.Model.Ser_Message;
import garvidor.companyapp.training.Network.RetrofitApiInterface;
import garvidor.companyapp.training.Srtuctures.UnauthorizedView;

public class MessagePreseter {

    private MessageView messageView;
    private UnauthorizedView unauthorizedView;
    /**
     * Shared by all three requests, and each observer adds its Disposable here in onSubscribe.
     * Once disposed, a CompositeDisposable disposes anything added later at once, so the presenter
     * cannot be reused after onDestroy.
     */
    private CompositeDisposable disposable;
    private RetrofitApiInterface retrofitApiInterface;

    public MessagePreseter(RetrofitApiInterface _gitHubApiInterface, MessageView _messageView, UnauthorizedView _unauthorizedView) {
        retrofitApiInterface = _gitHubApiInterface;
        messageView = _messageView;
        unauthorizedView = _unauthorizedView;
        disposable = new CompositeDisposable();
    }

    /**
     * Fetches one page of the message list. The caller's search, filter, sort, page and per_page
     * values go straight to get_question, while several other arguments are fixed here.
     */
    public void GetList(String api_token, String uuid, String search, String filter, String sortby, int page, int per_page, String orderby, int cacheSize, int device_id) {

        // The wait state is shown before subscribing, and both onNext and onError remove it, so
        // the view sees showWait and removeWait in pairs.
        messageView.showWait();

        Observer<Response<Ser_Message>> observer = new Observer<Response<Ser_Message>>() {
            @Override
            public void onSubscribe(Disposable d) {
                disposable.add(d);
            }

            @Override
            public void onNext(Response<Ser_Message> response) {

                // Cleared before the status check, so it is removed for success, 401 and every
                // other code alike.
                messageView.removeWait();

                // Only 200 counts as success, so a 201 or 204 reply falls to onServerFailure. For
                // a non-2xx code such as 500, Retrofit's body() is null, so onServerFailure then
                // receives null.
                if (response.code() == 200) {
                    messageView.Response(response.body());
                } else if (response.code() == 401) {
                    // A 401 hands control to UnauthorizedView, and no MessageView result or
                    // failure callback runs for it.
                    unauthorizedView.SetLogOut();
                } else {
                    messageView.onServerFailure(response.body());
                }

            }

            @Override
            public void onError(Throwable e) {
                messageView.removeWait();
                messageView.onFailure(e.getMessage());
            }

            @Override
            public void onComplete() {

            }
        };

        // observeOn delivers the callbacks on the main thread and subscribeOn runs the request on
        // the io scheduler. Their order in the chain does not change that.
        retrofitApiInterface.get_question(api_token,uuid,search,"",filter,sortby, page,0, per_page, orderby, cacheSize,device_id, 26).
                observeOn(AndroidSchedulers.mainThread()).
                subscribeOn(Schedulers.io()).
                subscribe(observer);
    }
    /**
     * position is passed back unchanged to the wait and answer callbacks so the view can update
     * that row.
     */
    public void deleteMessage(String api_token, String uuid, int position, String messageTitle_uuid, int device_id) {

        messageView.showWaitDelete(position);

        Observer<Response<Ser_Submit>> observer = new Observer<Response<Ser_Submit>>() {
            @Override
            public void onSubscribe(Disposable d) {
                disposable.add(d);
            }

            @Override
            public void onNext(Response<Ser_Submit> response) {

                messageView.removeWaitDelete(position);

                // Unlike the list call, 201 is accepted here too, so a delete answered with 200 or
                // 201 reaches ResponseDelete with the same position.
                if (response.code() == 200 || response.code() == 201) {
                    messageView.ResponseDelete(response.body(),position);
                } else if (response.code() == 401) {
                    unauthorizedView.SetLogOut();
                } else {
                    messageView.onServerFailureDelete(response.body());
                }

            }

            @Override
            public void onError(Throwable e) {
                // The row's wait state is cleared on failure too, before onFailureDelete, so the
                // row does not stay in its busy state.
                messageView.removeWaitDelete(position);
                messageView.onFailureDelete(e.getMessage());
            }

            @Override
            public void onComplete() {

            }
        };

        retrofitApiInterface.messageTitleDestroy(api_token,uuid,messageTitle_uuid, device_id, 26).
                observeOn(AndroidSchedulers.mainThread()).
                subscribeOn(Schedulers.io()).
                subscribe(observer);
    }


    /**
     * Asks the server to end the session, and only 201 counts as success, so a 200 reply goes to
     * onServerFailure_logout. All outcomes go to UnauthorizedView, and a 401 calls its SetLogOut.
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
     * Cancels every request still in flight. Any call made afterwards has its subscription
     * disposed as soon as it is added.
     */
    public void onDestroy() {
        disposable.dispose();
    }

}
