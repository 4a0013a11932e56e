/*
 * Each public method except setPollHistory shows a wait on DiscussView or UnauthorizedView, sends
 * one Retrofit call and adds the subscription to one CompositeDisposable. On the main thread it
 * then removes the wait before reporting the result. A matching code hands the body to the success
 * method, 401 calls SetLogOut and any other code goes to the server-failure method. An error
 * thrown by the call goes to the failure method with its message. Success means 200 for loading,
 * search and delete, and 201 for votes and logout. Calling onDestroy ends the presenter for good.
 */
package garvidor.companyapp.training.Base_Partion.Pm_Commen_Discuss.Fragments.Discuss;

import android.content.Context;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import retrofit2.Response;

import garvidor.companyapp.training.BaseModel.Ser_Status_Change;
import garvidor.companyapp.training.BaseModel.Ser_Submit;
import garvidor.companyapp.training.Base_Partion.Pm_Commen_Discuss.Model.Ser_Message;
import garvidor.companyapp.training.Base_Partion.Pm_Commen_Discuss.Model.Ser_Vote;
import garvidor.companyapp.training.Network.RetrofitApiInterface;
import garvidor.companyapp.training.Srtuctures.UnauthorizedView;

/**
 * Loads, searches, votes on and deletes messages of the forum and the discussions, and logs out. Each
 * request runs on the io scheduler and reports on the main thread; a 401 logs the user out.
 */
public class DiscussPresenter {
    private RetrofitApiInterface retrofitApiInterface;
    private DiscussView discussView;
    private UnauthorizedView unauthorizedView;
    /**
     * Disposed in onDestroy. After that, any request this presenter starts is cancelled as soon as
     * it subscribes, so a new presenter is needed.
     */
    private CompositeDisposable disposable;

    public DiscussPresenter(RetrofitApiInterface retrofitApiInterface, DiscussView discussView, Context context, UnauthorizedView unauthorizedView) {
        this.retrofitApiInterface = retrofitApiInterface;
        this.discussView = discussView;
        this.unauthorizedView = unauthorizedView;
        this.disposable = new CompositeDisposable();
    }

    public void Get_Discuss(String uuid, String api_token, String product_uuid, String webinar_uuid, String category_uuid, String keyword,
                            int type, int status, int mine, String sort, int page, int device_id) {
        discussView.showWait();

        // Putting observeOn before subscribeOn still sends the request on io, because subscribeOn
        // acts on the source wherever it sits in the chain; only the results are moved to the main
        // thread.
        retrofitApiInterface.Get_Discuss(uuid, api_token, product_uuid, webinar_uuid, category_uuid, keyword, type, status, mine, sort, page, device_id, 26)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new Observer<Response<Ser_Message>>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        // Each subscription is added here so that onDestroy can cancel it.
                        disposable.add(d);
                    }

                    @Override
                    public void onNext(Response<Ser_Message> response) {
                        // The wait is removed first on every reply, a 401 included.
                        discussView.removeWait();
                        if (response.code() == 200) {
                            discussView.Response(response.body());
                        } else if (response.code() == 401) {
                            unauthorizedView.SetLogOut();
                        } else {
                            // For codes outside 200–299, Retrofit's body() is null, so
                            // onServerFailure must accept null.
                            discussView.onServerFailure(response.body());
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Errors such as no network end up here, and getMessage() may be null.
                        discussView.removeWait();
                        discussView.onFailure(e.getMessage());
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    public void Get_Search_list(String api_token, String uuid, String product_uuid, String webinar_uuid, String keyword, int page, int device_id) {
        // Search has its own wait and result methods, so it can run beside a Get_Discuss load
        // without either one clearing the other's wait.
        discussView.showWaitserch();

        // Argument order differs from Get_Discuss: api_token comes before uuid here.
        retrofitApiInterface.Search_Discuss(api_token, uuid, product_uuid, webinar_uuid, keyword, page, device_id, 26)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new Observer<Response<Ser_Message>>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        disposable.add(d);
                    }

                    @Override
                    public void onNext(Response<Ser_Message> response) {
                        discussView.removeWaitserch();
                        if (response.code() == 200) {
                            discussView.Responseserch(response.body());
                        } else if (response.code() == 401) {
                            unauthorizedView.SetLogOut();
                        } else {
                            discussView.onServerFailureserch(response.body());
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        discussView.removeWaitserch();
                        discussView.onFailureserch(e.getMessage());
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    /**
     * A like: the vote is 1.
     */
    public void submit_vote(String api_token, String uuid, int type, String message_uuid, int vote, int device_id) {
        discussView.showWaitLike();

        // Same endpoint as submit_dislike; vote is sent as the caller passes it, and only the wait
        // and result methods differ.
        retrofitApiInterface.Vote(api_token, uuid, type, message_uuid, vote, device_id, 26)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new Observer<Response<Ser_Vote>>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        disposable.add(d);
                    }

                    @Override
                    public void onNext(Response<Ser_Vote> response) {
                        discussView.removeWaitLike();
                        // A vote counts only on 201; a reply coded 200 is reported as a server
                        // failure.
                        if (response.code() == 201) {
                            discussView.submit_vote(response.body());
                        } else if (response.code() == 401) {
                            unauthorizedView.SetLogOut();
                        } else {
                            discussView.onServerFailureLike(response.body());
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        discussView.removeWaitLike();
                        discussView.onFailureLike(e.getMessage());
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    /**
     * A dislike: the vote is -1.
     */
    public void submit_dislike(String api_token, String uuid, int type, String message_uuid, int vote, int device_id) {
        discussView.showWait_dislike();

        // Same call as submit_vote, sending the caller's vote value; results go to the _dislike
        // methods, so the two buttons keep separate waits.
        retrofitApiInterface.Vote(api_token, uuid, type, message_uuid, vote, device_id, 26)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new Observer<Response<Ser_Vote>>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        disposable.add(d);
                    }

                    @Override
                    public void onNext(Response<Ser_Vote> response) {
                        discussView.removeWait_dislike();
                        if (response.code() == 201) {
                            discussView.submit_dislike(response.body());
                        } else if (response.code() == 401) {
                            unauthorizedView.SetLogOut();
                        } else {
                            discussView.onServerFailure_dislike(response.body());
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        discussView.removeWait_dislike();
                        discussView.onFailure_dislike(e.getMessage());
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    /**
     * The view's wait and answer name the message by its uuid.
     */
    public void deleteMessage(String api_token, String uuid, final String message_uuid, int device_id) {
        discussView.showWaitDelete(message_uuid);

        retrofitApiInterface.Delete_Discuss(api_token, uuid, message_uuid, device_id, 26)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new Observer<Response<Ser_Submit>>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        disposable.add(d);
                    }

                    @Override
                    public void onNext(Response<Ser_Submit> response) {
                        discussView.removeWaitDelete(message_uuid);
                        if (response.code() == 200) {
                            discussView.submit_Delete(response.body(), message_uuid);
                        } else if (response.code() == 401) {
                            unauthorizedView.SetLogOut();
                        } else {
                            // The failure methods get no message_uuid. A view that marks rows must
                            // clear the mark in removeWaitDelete, which runs first on every reply
                            // and error.
                            discussView.onServerFailureDelete(response.body());
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        discussView.removeWaitDelete(message_uuid);
                        discussView.onFailureDelete(e.getMessage());
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    /**
     * Records that the user opened the poll; nothing is shown of it.
     */
    public void setPollHistory(String api_token, String uuid, int poll_id) {
        // No wait is shown, and no result goes to the view.
        retrofitApiInterface.Set_Poll_History(api_token, uuid, poll_id, 26)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new Observer<Response<Ser_Status_Change>>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        disposable.add(d);
                    }

                    @Override
                    public void onNext(Response<Ser_Status_Change> response) {
                        // Only a 401 acts; any other code, and any error below, is dropped.
                        if (response.code() == 401) {
                            unauthorizedView.SetLogOut();
                        }
                    }

                    @Override
                    public void onError(Throwable e) {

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
                        // Logout succeeds only on 201; a 401 received while logging out still
                        // calls SetLogOut.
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
        // Unlike clear, dispose leaves the composite closed: requests already running are
        // cancelled, and any started later is cancelled at once.
        disposable.dispose();
    }
}
