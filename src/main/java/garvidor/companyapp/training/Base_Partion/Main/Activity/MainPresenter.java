/*
 * Loads each section of the main screen through the Retrofit API interface and passes the results
 * to a view. Each public method shows its own wait indicator and then starts one request. The
 * request runs on the RxJava io scheduler, and its callbacks run on the Android main thread. There
 * the HTTP status picks the callback: 200 delivers the body, 401 and 409 go to the shared
 * blockUser and blockDevice handlers in most sections, any other status goes to a section-specific
 * server-failure callback, and transport errors go to a failure callback with the exception
 * message. Logout reports to the UnauthorizedView instead and treats 201 as success. All
 * subscriptions share one CompositeDisposable, so onDestroy cancels every request still running
 * and must be the last call on the presenter.
 */
package garvidor.companyapp.training.Base_Partion.Main.Activity;

import android.util.Log;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import retrofit2.Response;

import garvidor.companyapp.training.BaseModel.Ser_Products_Single;
import garvidor.companyapp.training.BaseModel.Ser_Status_Change;
import garvidor.companyapp.training.Base_Partion.Forum.Model.Ser_Category;
import garvidor.companyapp.training.Base_Partion.Main.Model.Ser_Blogs;
import garvidor.companyapp.training.Base_Partion.Main.Model.Ser_Carets;
import garvidor.companyapp.training.Base_Partion.Main.Model.Ser_First_Page;
import garvidor.companyapp.training.Base_Partion.Main.Model.Ser_Sliders;
import garvidor.companyapp.training.Base_Partion.Main.Model.Ser_Stories;
import garvidor.companyapp.training.Base_Partion.Main.Model.Ser_Teacher;
import garvidor.companyapp.training.Base_Partion.Main.Model.Ser_Trainings;
import garvidor.companyapp.training.Base_Partion.Main.Model.Ser_Trainings_Free;
import garvidor.companyapp.training.Base_Partion.Register_Login_Activation_Profile.Model.Ser_User_Update;
import garvidor.companyapp.training.Network.RetrofitApiInterface;
import garvidor.companyapp.training.Srtuctures.UnauthorizedView;

/**
 * Keeps no per-request state, so the section methods are independent and can run together. Because
 * blockUser and blockDevice are shared, a single token problem can fire them many times: if all
 * thirteen sections that check 401 are loading and each answers 401, mainView.blockUser runs
 * thirteen times.
 */
public class MainPresenter {

    /**
     * Source of every request. Its methods return observables of Retrofit Response, so HTTP error
     * statuses arrive in onNext with their code rather than in onError.
     */
    private RetrofitApiInterface retrofitApiInterface;
    /**
     * Receives every section callback except the logout ones. All these callbacks run on the main
     * thread because of observeOn, but the showWait calls run on whatever thread calls the
     * presenter method.
     */
    private MainView mainView;
    /**
     * Used only by Logout. The section methods report a 401 through mainView.blockUser, not
     * through this view.
     */
    private UnauthorizedView unauthorizedView;
    /**
     * Collects the subscription of every request in onSubscribe. It is created once here and
     * disposed in onDestroy. A disposed CompositeDisposable disposes anything added to it later,
     * so a request started after onDestroy is cancelled as soon as it subscribes.
     */
    private CompositeDisposable disposable;

    /**
     * Nothing is null-checked here. A null argument surfaces as a NullPointerException at its
     * first use, for example at the first showWait call for a null view or at the first request
     * for a null API interface.
     */
    public MainPresenter(RetrofitApiInterface retrofitApiInterface, UnauthorizedView  unauthorizedView , MainView mainView) {
        this.retrofitApiInterface = retrofitApiInterface;
        this. unauthorizedView =  unauthorizedView;
        this.mainView = mainView;
        disposable = new CompositeDisposable();
    }
    /**
     * Forwards every argument unchanged to the home-page endpoint and adds a fixed string literal
     * as the last argument, which callers cannot change. showWait runs at once on the caller's
     * thread, before the request is even subscribed.
     */
    public void getDataHome(String token_type, String access_token, String lang, String theme, int app_id, String app_secret, String app_name, String old_version, int sub_category_id, String name) {
        mainView.showWait();
        try {
            // subscribeOn sends the network call to the io scheduler wherever it appears in the
            // chain, while observeOn moves only the callbacks below it to the main thread.
            // Swapping these two lines therefore changes nothing.
            retrofitApiInterface.getDataHome(token_type, access_token, lang, theme, app_id, app_secret, app_name, old_version, sub_category_id, name, "1.1.28")
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribeOn(Schedulers.io())
                    .subscribe(new Observer<Response<Ser_First_Page>>() {
                        @Override
                        public void onSubscribe(Disposable d) {
                            // Registering the subscription ties this request to onDestroy. Without
                            // this line, a response arriving after the screen is gone would still
                            // call into mainView.
                            disposable.add(d);
                        }

                        @Override
                        public void onNext(Response<Ser_First_Page> response) {
                            // The indicator is cleared before the status is checked, so it goes
                            // away on every status, including 401 and 409, as well as on the error
                            // path in onError.
                            mainView.removeWait();
                            // Only exactly 200 counts as success. Another 2xx code such as 204
                            // falls through to the final else branch and is reported as a server
                            // failure.
                            if (response.code() == 200) {
                                mainView.Responce(response.body());
                            } else if (response.code() == 401) {
                                // A 401 means the server rejected the token sent in token_type and
                                // access_token; the view decides what blocking the user means.
                                mainView.blockUser();
                            } else if (response.code() == 409) {
                                mainView.blockDevice();
                            } else {
                                // Retrofit's body() is null for any non-2xx status. For a 500 the
                                // view therefore gets null here, and it gets a parsed body only
                                // for 2xx codes other than 200.
                                mainView.onServerFailure(response.body());
                            }
                        }

                        @Override
                        public void onError(Throwable e) {
                            // onError covers failures with no HTTP response, such as a timeout, no
                            // connection or a body that cannot be parsed. HTTP error codes never
                            // arrive here, because the observable emits the whole Response.
                            mainView.removeWait();
                            // getMessage can return null, for example for an exception built
                            // without a message, so onFailure has to accept null.
                            mainView.onFailure(e.getMessage());
                        }

                        // Retrofit emits at most one Response per request, so completion adds
                        // nothing; all handling happens in onNext and onError.
                        @Override
                        public void onComplete() {


                        }
                    });
        } catch (NumberFormatException e) {
            Log.i("numberformat", "");
        }
    }

    /**
     * Follows the same flow as getDataHome but sends no token or language, only the fixed pair 0
     * and 26. It reports through the _blog variants of the wait, result and failure callbacks.
     */
    public void getBlogs() {
        mainView.showWait_blog();
        try {
            retrofitApiInterface.Get_Blogs(0, 26)
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribeOn(Schedulers.io())
                    .subscribe(new Observer<Response<Ser_Blogs>>() {
                        @Override
                        public void onSubscribe(Disposable d) {
                            disposable.add(d);
                        }

                        @Override
                        public void onNext(Response<Ser_Blogs> response) {
                            mainView.removeWait_blog();
                            if (response.code() == 200) {
                                mainView.Responce_blog(response.body());
                            } else if (response.code() == 401) {
                                // The blog list uses the same shared handlers as the home page, so
                                // a 401 here triggers the same account action as a 401 from
                                // getDataHome.
                                mainView.blockUser();
                            } else if (response.code() == 409) {
                                mainView.blockDevice();
                            } else {
                                mainView.onServerFailure_blog(response.body());
                            }
                        }

                        @Override
                        public void onError(Throwable e) {
                            mainView.removeWait_blog();
                            mainView.onFailure_blog(e.getMessage());
                        }

                        @Override
                        public void onComplete() {


                        }
                    });
        } catch (NumberFormatException e) {
            Log.i("numberformat", "");
        }
    }

    /**
     * Loads the teacher list with the fixed arguments 0 and 26. Status handling mirrors getBlogs,
     * and results go to the _teacher callbacks.
     */
    public void getTeachers() {
        mainView.showWait_teacher();
        try {
            retrofitApiInterface.Get_Teachers(0, 26)
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribeOn(Schedulers.io())
                    .subscribe(new Observer<Response<Ser_Teacher>>() {
                        @Override
                        public void onSubscribe(Disposable d) {
                            disposable.add(d);
                        }

                        @Override
                        public void onNext(Response<Ser_Teacher> response) {
                            mainView.removeWait_teacher();
                            if (response.code() == 200) {
                                mainView.Responce_teacher(response.body());
                            } else if (response.code() == 401) {
                                mainView.blockUser();
                            } else if (response.code() == 409) {
                                mainView.blockDevice();
                            } else {
                                // Reached for any status other than 200, 401 and 409. With a 404
                                // or 500, for instance, the body passed is null.
                                mainView.onServerFailure_teacher(response.body());
                            }
                        }

                        @Override
                        public void onError(Throwable e) {
                            mainView.removeWait_teacher();
                            mainView.onFailure_teacher(e.getMessage());
                        }

                        @Override
                        public void onComplete() {


                        }
                    });
        } catch (NumberFormatException e) {
            Log.i("numberformat", "");
        }
    }

    /**
     * Decodes into Ser_Category from the Forum model package, the only section here whose model
     * comes from outside the Main package. A change to that class affects this screen too.
     */
    public void getCategories() {
        mainView.showWait_category();
        try {
            retrofitApiInterface.Get_Categories(0, 26)
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribeOn(Schedulers.io())
                    .subscribe(new Observer<Response<Ser_Category>>() {
                        @Override
                        public void onSubscribe(Disposable d) {
                            disposable.add(d);
                        }

                        @Override
                        public void onNext(Response<Ser_Category> response) {
                            // Each section clears only its own indicator. The category spinner
                            // stays until this request ends, even if every other section has
                            // already finished.
                            mainView.removeWait_category();
                            if (response.code() == 200) {
                                mainView.Responce_category(response.body());
                            } else if (response.code() == 401) {
                                mainView.blockUser();
                            } else if (response.code() == 409) {
                                mainView.blockDevice();
                            } else {
                                mainView.onServerFailure_category(response.body());
                            }
                        }

                        @Override
                        public void onError(Throwable e) {
                            mainView.removeWait_category();
                            mainView.onFailure_category(e.getMessage());
                        }

                        @Override
                        public void onComplete() {


                        }
                    });
        } catch (NumberFormatException e) {
            Log.i("numberformat", "");
        }
    }

    /**
     * Ser_Sliders is also the model for getBanner, getAd and getSpecialOffer. A change to that
     * class affects all four sections, even though each calls a different endpoint.
     */
    public void getSliders() {
        mainView.showWait_slider();
        try {
            retrofitApiInterface.Get_Slider(0, 26)
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribeOn(Schedulers.io())
                    .subscribe(new Observer<Response<Ser_Sliders>>() {
                        @Override
                        public void onSubscribe(Disposable d) {
                            disposable.add(d);
                        }

                        @Override
                        public void onNext(Response<Ser_Sliders> response) {
                            mainView.removeWait_slider();
                            if (response.code() == 200) {
                                // The body is handed over without any check of its contents. For a
                                // 200, Retrofit returns whatever the converter produced for
                                // Ser_Sliders.
                                mainView.Responce_slider(response.body());
                            } else if (response.code() == 401) {
                                mainView.blockUser();
                            } else if (response.code() == 409) {
                                mainView.blockDevice();
                            } else {
                                mainView.onServerFailure_slider(response.body());
                            }
                        }

                        @Override
                        public void onError(Throwable e) {
                            mainView.removeWait_slider();
                            mainView.onFailure_slider(e.getMessage());
                        }

                        @Override
                        public void onComplete() {


                        }
                    });
        } catch (NumberFormatException e) {
            Log.i("numberformat", "");
        }
    }

    /**
     * Fetches tags through Get_HashTags into the Ser_Carets model and reports through the _tag
     * callbacks. Trace this section by those names as they stand.
     */
    public void getHashtags() {
        mainView.showWait_tag();
        try {
            retrofitApiInterface.Get_HashTags(0, 26)
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribeOn(Schedulers.io())
                    .subscribe(new Observer<Response<Ser_Carets>>() {
                        @Override
                        public void onSubscribe(Disposable d) {
                            disposable.add(d);
                        }

                        @Override
                        public void onNext(Response<Ser_Carets> response) {
                            mainView.removeWait_tag();
                            if (response.code() == 200) {
                                mainView.Responce_tag(response.body());
                            } else if (response.code() == 401) {
                                mainView.blockUser();
                            } else if (response.code() == 409) {
                                mainView.blockDevice();
                            } else {
                                // An empty tag list still returns 200 and goes to Responce_tag.
                                // This branch only sees statuses other than 200, 401 and 409.
                                mainView.onServerFailure_tag(response.body());
                            }
                        }

                        @Override
                        public void onError(Throwable e) {
                            mainView.removeWait_tag();
                            mainView.onFailure_tag(e.getMessage());
                        }

                        @Override
                        public void onComplete() {


                        }
                    });
        } catch (NumberFormatException e) {
            Log.i("numberformat", "");
        }
    }

    /**
     * Uses the same model as getSliders but a separate endpoint and its own _banner callbacks.
     * Sliders and banners therefore load, fail and clear their indicators independently of each
     * other.
     */
    public void getBanner() {
        mainView.showWait_banner();
        try {
            retrofitApiInterface.Get_Banner(0, 26)
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribeOn(Schedulers.io())
                    .subscribe(new Observer<Response<Ser_Sliders>>() {
                        @Override
                        public void onSubscribe(Disposable d) {
                            disposable.add(d);
                        }

                        @Override
                        public void onNext(Response<Ser_Sliders> response) {
                            mainView.removeWait_banner();
                            if (response.code() == 200) {
                                mainView.Responce_banner(response.body());
                            } else if (response.code() == 401) {
                                mainView.blockUser();
                            } else if (response.code() == 409) {
                                // A 409 goes to blockDevice whichever section received it, so the
                                // device handler must tolerate repeated calls when several
                                // sections load at once.
                                mainView.blockDevice();
                            } else {
                                mainView.onServerFailure_banner(response.body());
                            }
                        }

                        @Override
                        public void onError(Throwable e) {
                            mainView.removeWait_banner();
                            mainView.onFailure_banner(e.getMessage());
                        }

                        @Override
                        public void onComplete() {


                        }
                    });
        } catch (NumberFormatException e) {
            Log.i("numberformat", "");
        }
    }

    /**
     * Loads the ad section with the shared Ser_Sliders model and the fixed arguments 0 and 26,
     * reporting through the _ad callbacks.
     */
    public void getAd() {
        mainView.showWait_ad();
        try {
            retrofitApiInterface.Get_Ad(0, 26)
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribeOn(Schedulers.io())
                    .subscribe(new Observer<Response<Ser_Sliders>>() {
                        @Override
                        public void onSubscribe(Disposable d) {
                            disposable.add(d);
                        }

                        @Override
                        public void onNext(Response<Ser_Sliders> response) {
                            mainView.removeWait_ad();
                            if (response.code() == 200) {
                                mainView.Responce_ad(response.body());
                            } else if (response.code() == 401) {
                                mainView.blockUser();
                            } else if (response.code() == 409) {
                                mainView.blockDevice();
                            } else {
                                mainView.onServerFailure_ad(response.body());
                            }
                        }

                        @Override
                        public void onError(Throwable e) {
                            mainView.removeWait_ad();
                            // Only the message text reaches the view. The exception type is lost,
                            // so a timeout and a parse error look alike to onFailure_ad.
                            mainView.onFailure_ad(e.getMessage());
                        }

                        @Override
                        public void onComplete() {


                        }
                    });
        } catch (NumberFormatException e) {
            Log.i("numberformat", "");
        }
    }

    /**
     * Unlike the other sections that take no parameters, this one passes the fixed values 1 and an
     * empty string ahead of the usual 0 and 26. Results arrive as Ser_Trainings_Free.
     */
    public void getFreeFiles() {
        mainView.showWait_free_files();
        try {
            retrofitApiInterface.Get_Free_Files(1, "", 0, 26)
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribeOn(Schedulers.io())
                    .subscribe(new Observer<Response<Ser_Trainings_Free>>() {
                        @Override
                        public void onSubscribe(Disposable d) {
                            disposable.add(d);
                        }

                        @Override
                        public void onNext(Response<Ser_Trainings_Free> response) {
                            // The indicator is removed first, so a free-files failure never leaves
                            // a spinner behind, whichever branch runs next.
                            mainView.removeWait_free_files();
                            if (response.code() == 200) {
                                mainView.Responce_free_files(response.body());
                            } else if (response.code() == 401) {
                                mainView.blockUser();
                            } else if (response.code() == 409) {
                                mainView.blockDevice();
                            } else {
                                mainView.onServerFailure_free_files(response.body());
                            }
                        }

                        @Override
                        public void onError(Throwable e) {
                            mainView.removeWait_free_files();
                            mainView.onFailure_free_files(e.getMessage());
                        }

                        @Override
                        public void onComplete() {


                        }
                    });
        } catch (NumberFormatException e) {
            Log.i("numberformat", "");
        }
    }

    /**
     * The fourth section that decodes into Ser_Sliders. Its outcome goes only to the
     * _special_offer callbacks.
     */
    public void getSpecialOffer() {
        mainView.showWait_special_offer();
        try {
            retrofitApiInterface.Get_Special_Offer(0, 26)
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribeOn(Schedulers.io())
                    .subscribe(new Observer<Response<Ser_Sliders>>() {
                        @Override
                        public void onSubscribe(Disposable d) {
                            disposable.add(d);
                        }

                        @Override
                        public void onNext(Response<Ser_Sliders> response) {
                            mainView.removeWait_special_offer();
                            if (response.code() == 200) {
                                mainView.Responce_special_offer(response.body());
                            } else if (response.code() == 401) {
                                mainView.blockUser();
                            } else if (response.code() == 409) {
                                mainView.blockDevice();
                            } else {
                                mainView.onServerFailure_special_offer(response.body());
                            }
                        }

                        @Override
                        public void onError(Throwable e) {
                            mainView.removeWait_special_offer();
                            // As elsewhere, the view gets the wait removal first and then the
                            // message, so this call runs after removeWait_special_offer.
                            mainView.onFailure_special_offer(e.getMessage());
                        }

                        @Override
                        public void onComplete() {


                        }
                    });
        } catch (NumberFormatException e) {
            Log.i("numberformat", "");
        }
    }

    /**
     * Ser_Trainings is also the model of getShopProducts: both decode the same response shape from
     * different endpoints and report to different callbacks.
     */
    public void getTrains() {
        mainView.showWait_training();
        try {
            retrofitApiInterface.Get_Trains(0, 26)
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribeOn(Schedulers.io())
                    .subscribe(new Observer<Response<Ser_Trainings>>() {
                        @Override
                        public void onSubscribe(Disposable d) {
                            disposable.add(d);
                        }

                        @Override
                        public void onNext(Response<Ser_Trainings> response) {
                            mainView.removeWait_training();
                            if (response.code() == 200) {
                                mainView.Responce_training(response.body());
                            } else if (response.code() == 401) {
                                mainView.blockUser();
                            } else if (response.code() == 409) {
                                mainView.blockDevice();
                            } else {
                                mainView.onServerFailure_training(response.body());
                            }
                        }

                        @Override
                        public void onError(Throwable e) {
                            mainView.removeWait_training();
                            mainView.onFailure_training(e.getMessage());
                        }

                        @Override
                        public void onComplete() {


                        }
                    });
        } catch (NumberFormatException e) {
            Log.i("numberformat", "");
        }
    }

    /**
     * Shares its model with getTrains but reports through the _shop_product callbacks, so the two
     * lists can fail separately.
     */
    public void getShopProducts() {
        mainView.showWait_shop_product();
        try {
            retrofitApiInterface.Get_ShopProducts(0,26)
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribeOn(Schedulers.io())
                    .subscribe(new Observer<Response<Ser_Trainings>>() {
                        @Override
                        public void onSubscribe(Disposable d) {
                            disposable.add(d);
                        }

                        @Override
                        public void onNext(Response<Ser_Trainings> response) {
                            mainView.removeWait_shop_product();
                            if (response.code() == 200) {
                                mainView.Responce_shop_product(response.body());
                            } else if (response.code() == 401) {
                                mainView.blockUser();
                            } else if (response.code() == 409) {
                                mainView.blockDevice();
                            } else {
                                mainView.onServerFailure_shop_product(response.body());
                            }
                        }

                        @Override
                        public void onError(Throwable e) {
                            mainView.removeWait_shop_product();
                            mainView.onFailure_shop_product(e.getMessage());
                        }

                        @Override
                        public void onComplete() {


                        }
                    });
        } catch (NumberFormatException e) {
            Log.i("numberformat", "");
        }
    }

    /**
     * Loads stories with the fixed arguments 0 and 26. Its callback names use a capitalised
     * _Stories suffix, unlike the lowercase suffixes of the other sections.
     */
    public void getStories() {
        mainView.showWait_Stories();
        try {
            retrofitApiInterface.Get_Stories(0,26)
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribeOn(Schedulers.io())
                    .subscribe(new Observer<Response<Ser_Stories>>() {
                        @Override
                        public void onSubscribe(Disposable d) {
                            disposable.add(d);
                        }

                        @Override
                        public void onNext(Response<Ser_Stories> response) {
                            mainView.removeWait_Stories();
                            if (response.code() == 200) {
                                mainView.Responce_Stories(response.body());
                            } else if (response.code() == 401) {
                                mainView.blockUser();
                            } else if (response.code() == 409) {
                                mainView.blockDevice();
                            } else {
                                mainView.onServerFailure_Stories(response.body());
                            }
                        }

                        @Override
                        public void onError(Throwable e) {
                            mainView.removeWait_Stories();
                            mainView.onFailure_Stories(e.getMessage());
                        }

                        @Override
                        public void onComplete() {


                        }
                    });
        } catch (NumberFormatException e) {
            Log.i("numberformat", "");
        }
    }

    /**
     * Unlike the other sections, it sends the caller's token type, access token and language. It
     * has no 401 or 409 branch: a rejected token reaches onServerFailure_training_free with a null
     * body, not blockUser.
     */
    public void getTrainsFree(String token_type, String access_token, String lang) {
        mainView.showWait_training_free();
        try {
            // The caller supplies only the first three arguments. The rest are fixed: an empty
            // string, then 1, 0, 0 and 26.
            retrofitApiInterface.get_course(token_type, access_token,  lang, "", 1, 0, 0,26)
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribeOn(Schedulers.io())
                    .subscribe(new Observer<Response<Ser_Products_Single>>() {
                        @Override
                        public void onSubscribe(Disposable d) {
                            disposable.add(d);
                        }

                        @Override
                        public void onNext(Response<Ser_Products_Single> response) {
                            mainView.removeWait_training_free();
                            if (response.code() == 200) {
                                mainView.Responce_training_free(response.body());
                            } else  {
                                // Any status other than 200 lands here. That includes 401 and 409
                                // as well as 5xx, and for every non-2xx code the body passed is
                                // null.
                                mainView.onServerFailure_training_free(response.body());
                            }
                        }

                        @Override
                        public void onError(Throwable e) {
                            mainView.removeWait_training_free();
                            mainView.onFailure_training_free(e.getMessage());
                        }

                        @Override
                        public void onComplete() {


                        }
                    });
        } catch (NumberFormatException e) {
            Log.i("numberformat", "");
        }
    }

    /**
     * Reports to unauthorizedView rather than mainView and is not wrapped in a try block. The wait
     * indicator shown is the logout one, separate from every section indicator.
     */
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
                        // Logout treats 201 as success. A plain 200 reply would go to
                        // onServerFailure_logout with its parsed body.
                        if (response.code() == 201) {
                            unauthorizedView.Responce_logout(response.body());
                        } else if (response.code() == 401) {
                            // A 401 skips the body entirely and calls SetLogOut, keeping it apart
                            // from the general failure path below.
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
     * Shows no wait indicator and does nothing in any callback, so neither view learns whether the
     * token was stored. The subscription is still registered, so onDestroy can cancel an upload
     * that is still running.
     */
    public void Send_PushToken(String token_type, String access_token, String push_token, String device_id, String device_os, int os_version) {

        retrofitApiInterface.Send_PushToken(token_type, access_token, push_token, device_id, device_os, os_version,26)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new Observer<Response<Ser_User_Update>>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        // Without this registration the upload would outlive the presenter. With
                        // it, onDestroy cuts it off like every other request.
                        disposable.add(d);
                    }

                    @Override
                    public void onNext(Response<Ser_User_Update> response) {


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
     * Cancels every request still running and stops its callbacks, so the views are not touched
     * after the screen is gone. The composite is never recreated, so requests started on this
     * presenter afterwards are cancelled at once; a new screen needs a new presenter.
     */
    public void onDestroy() {
        disposable.dispose();
    }
}
