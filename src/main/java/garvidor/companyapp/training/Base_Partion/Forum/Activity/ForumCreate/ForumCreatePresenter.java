/*
 * Sends forum writes (a new message, a forum post, an answer) and a logout request through
 * RetrofitApiInterface, and routes each reply to a view callback. Every method follows the same
 * path. It shows a wait indicator and runs the request on the IO scheduler. It receives the reply
 * on the Android main thread, hides the indicator, then picks a callback by HTTP status: 201 means
 * success, 401 forces a logout through UnauthorizedView, and any other code is a server failure,
 * while a thrown error goes to onFailure. All subscriptions go into one CompositeDisposable that
 * onDestroy disposes, so the owning screen should call it when it goes away.
 */
package garvidor.companyapp.training.Base_Partion.Forum.Activity.ForumCreate;

import android.content.Context;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import retrofit2.Response;

import garvidor.companyapp.training.BaseModel.Ser_Status_Change;
import garvidor.companyapp.training.Base_Partion.Pm_Commen_Discuss.Model.Ser_Message_Store;
import garvidor.companyapp.training.Component.ClsSharedPreference;
import garvidor.companyapp.training.Network.RetrofitApiInterface;
import garvidor.companyapp.training.Srtuctures.UnauthorizedView;

public class ForumCreatePresenter {


    /**
     * Receives the wait indicator and every result of the three message requests.
     */
    private ForumCreateView forumCreateView;
    private Context contInst;
    private RetrofitApiInterface retrofitApiInterface;
    /**
     * Holds the subscription of every request started here; it is shared by all four methods and
     * emptied only by disposal in onDestroy.
     */
    private CompositeDisposable disposable ;
    private ClsSharedPreference sharedPreference;
    /**
     * Receives the forced logout on a 401 from all four requests, and every callback of Logout.
     */
    private UnauthorizedView unauthorizedView;

    public ForumCreatePresenter(RetrofitApiInterface retrofitApiInterface, ForumCreateView forumCreateView, Context contInst, UnauthorizedView unauthorizedView) {
        this.retrofitApiInterface = retrofitApiInterface;
        this.forumCreateView = forumCreateView ;
        this.unauthorizedView = unauthorizedView ;
        this.sharedPreference = new ClsSharedPreference(contInst) ;
        this.contInst = contInst ;
        disposable = new CompositeDisposable() ;
    }

    /**
     * Posts a new message through Submit. The empty string and the fixed 26 are not taken from any
     * argument, so callers cannot change them here; every other argument is passed through
     * unchanged.
     */
    public void Create_Message(final String token,
                               final String category_uuid,
                               final String message_uuid,
                               final String parent,
                               final String email_promoter,
                               final String tell_promoter,
                               final String title,
                               final String discription,
                               final int type,
                               final int status,
                               String file_name,
                               int file_type)
    {
        // Shown before the request starts; each outcome path below hides it again, so showWait and
        // removeWait stay paired.
        forumCreateView.showWait();

        // subscribeOn takes effect wherever it sits in the chain, so the call runs on an IO thread
        // while observeOn still delivers onNext and onError on the main thread, where view methods
        // can be touched.
        retrofitApiInterface.Submit(token,
                category_uuid,
                message_uuid,
                parent,
                email_promoter,
                tell_promoter,
                "",
                title,
                discription,
                type,
                status,
                file_name,
                file_type,
                26
        )
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new Observer<Response<Ser_Message_Store>>() {
                    @Override
                    public void onSubscribe(Disposable disposable) {
                        // The observer's parameter shadows the field, hence the qualified name;
                        // registering here lets onDestroy cancel a request still in flight.
                        ForumCreatePresenter.this.disposable.add(disposable);
                    }

                    @Override
                    public void onNext(Response<Ser_Message_Store> response) {
                        // Hidden before the status check so the indicator goes away on success,
                        // logout and failure alike.
                        forumCreateView.removeWait();
                        // Only 201 counts as success; a 200 reply falls into the last branch.
                        if (response.code() == 201) {
                            forumCreateView.Response(response.body());
                        } else if (response.code() == 401) {
                            unauthorizedView.SetLogOut();
                        } else {
                            // Retrofit's body() is null for a status outside 200–299, so for a 500
                            // the view receives null here; for another 2xx code it receives the
                            // parsed body.
                            forumCreateView.onServerFailure(response.body());
                        }
                    }
                    @Override
                    public void onError(Throwable e) {
                        // Reached when no HTTP reply arrived, as on a network failure, or when the
                        // body could not be converted; the message string may be null.
                        forumCreateView.removeWait();
                        forumCreateView.onFailure(e.getMessage());
                    }
                    // Retrofit emits one Response and then completes, so all handling is already
                    // done in onNext.
                    @Override
                    public void onComplete() {

                    }
                });
    }
    /**
     * Same flow as Create_Message, but against SubmitForum: it takes app_id and sends no promoter,
     * title or description fields; 26 is again fixed.
     */
    public void Create_Message_Forum(final String token,
                               final String app_id,
                               final String category_uuid,
                               final String message_uuid,
                               final String parent,
                               final int type,
                               final int status,
                               String file_name,
                               int file_type)
    {
        forumCreateView.showWait();

        retrofitApiInterface.SubmitForum(
                token,
                app_id,
                category_uuid,
                message_uuid,
                parent,
                type,
                status,
                file_name,
                file_type,
                26
        )
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new Observer<Response<Ser_Message_Store>>() {
                    @Override
                    public void onSubscribe(Disposable disposable) {
                        ForumCreatePresenter.this.disposable.add(disposable);
                    }

                    @Override
                    public void onNext(Response<Ser_Message_Store> response) {
                        forumCreateView.removeWait();
                        if (response.code() == 201) {
                            forumCreateView.Response(response.body());
                        } else if (response.code() == 401) {
                            unauthorizedView.SetLogOut();
                        } else {
                            forumCreateView.onServerFailure(response.body());
                        }
                    }
                    @Override
                    public void onError(Throwable e) {
                        forumCreateView.removeWait();
                        forumCreateView.onFailure(e.getMessage());
                    }
                    @Override
                    public void onComplete() {

                    }
                });
    }

    /**
     * Submits an answer to the message named by message_uuid through SubmitAnswer without any file
     * fields; results reach the same ForumCreateView callbacks as a new message, so the view
     * cannot tell the two apart by callback alone.
     */
    public void Answer_Message(final String token,
                               final String category_uuid,
                               final String username,
                               final String message_uuid,
                               final String title,
                               final String discription,
                               final int type,
                               final int status)
    {
        forumCreateView.showWait();

        retrofitApiInterface.SubmitAnswer(token,
                category_uuid,
                username,
                message_uuid,
                title,
                discription,
                type,
                status,
                26
        )
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new Observer<Response<Ser_Message_Store>>() {
                    @Override
                    public void onSubscribe(Disposable disposable) {
                        ForumCreatePresenter.this.disposable.add(disposable);
                    }

                    @Override
                    public void onNext(Response<Ser_Message_Store> response) {
                        forumCreateView.removeWait();
                        if (response.code() == 201) {
                            forumCreateView.Response(response.body());
                        } else if (response.code() == 401) {
                            unauthorizedView.SetLogOut();
                        } else {
                            forumCreateView.onServerFailure(response.body());
                        }
                    }
                    @Override
                    public void onError(Throwable e) {
                        forumCreateView.removeWait();
                        forumCreateView.onFailure(e.getMessage());
                    }
                    @Override
                    public void onComplete() {

                    }
                });
    }


    /**
     * Logs the user out on the server; unlike the other three methods, its wait indicator and
     * results go to the logout callbacks of UnauthorizedView, while a 401 still calls SetLogOut.
     */
    public void Logout(final String uuid, final String api_token, final String device_id, final String mac, final int type) {
        unauthorizedView.showWait_logout();

        retrofitApiInterface.logout(uuid, api_token, device_id, mac, type, 26)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new Observer<Response<Ser_Status_Change>>() {
                    @Override
                    public void onSubscribe(Disposable disposable) {
                        ForumCreatePresenter.this.disposable.add(disposable);
                    }

                    @Override
                    public void onNext(Response<Ser_Status_Change> response) {
                        unauthorizedView.removeWait_logout();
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

    /**
     * Cancels the requests still running, so that none reaches a screen that is gone.
     */
    public void onDestroy() {
        // After dispose, anything added to the container is disposed at once, so a request started
        // after onDestroy is cancelled as soon as it subscribes and its reply is not delivered.
        disposable.dispose();
    }
}
