/*
 * Turns each ticket action into a Retrofit call and routes its answer to SingleTicketListView, to
 * a TView callback passed in per call, or to UnauthorizedView. Every public method shows its wait
 * first and then hands the call to subscribe(). subscribe() runs the call on the io scheduler,
 * adds it to the shared CompositeDisposable and reports on the main thread. uploadFile first reads
 * the whole file into memory through part(), whose request body posts progress to the view while
 * OkHttp writes it out.
 */
package garvidor.companyapp.training.Base_Partion.Pm_Commen_Discuss.Activity.Support.SingleNew;

import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.provider.OpenableColumns;

import io.reactivex.Observable;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;
import okio.BufferedSink;
import okio.Okio;
import retrofit2.Response;

import garvidor.companyapp.training.Base_Partion.Pm_Commen_Discuss.Model.Ser_Message_Store;
import garvidor.companyapp.training.Base_Partion.Pm_Commen_Discuss.Model.Ser_Upload_File;
import garvidor.companyapp.training.Network.RetrofitApiInterface;
import garvidor.companyapp.training.Srtuctures.TView;
import garvidor.companyapp.training.Srtuctures.UnauthorizedView;

/**
 * Presenter of a support ticket: its pages, replies, a reply's file upload, editing and deleting a
 * message, and logout. All requests share one CompositeDisposable; each call reports 200 (201 for what
 * it creates) as success, 401 as SetLogOut and any other code as a server failure.
 */
public class TicketSinglePresenter {
    private final RetrofitApiInterface retrofitApiInterface;
    private final SingleTicketListView view;
    private final UnauthorizedView unauthorizedView;
    /**
     * Cleared rather than disposed in onDestroy, so requests started after that are still tracked
     * and still run.
     */
    private final CompositeDisposable disposable = new CompositeDisposable();

    public TicketSinglePresenter(RetrofitApiInterface retrofitApiInterface, SingleTicketListView view, UnauthorizedView unauthorizedView) {
        this.retrofitApiInterface = retrofitApiInterface;
        this.view = view;
        this.unauthorizedView = unauthorizedView;
    }

    /**
     * A page of the ticket; with no ticket_uuid, the user's ticket of the product.
     */
    public void GetSingleData(String uuid, String api_token, String product_uuid, String ticket_uuid, int page, int device_id) {
        view.showWait();
        subscribe(retrofitApiInterface.get_ticket(uuid, api_token, product_uuid, ticket_uuid, page, device_id, 26), 200,
                view::removeWait, view::Response, view::onServerFailure, view::onFailure);
    }

    public void Answer_Message(String uuid, String api_token, String ticket_uuid, String file_uuid, String message, int device_id) {
        view.showWaitSendMessage();
        // Only 201 counts as sent; a reply coded 200 goes to onServerFailureSendMessage.
        subscribe(retrofitApiInterface.answer_ticket(uuid, api_token, ticket_uuid, file_uuid, message, device_id, 26), 201,
                view::removeWaitSendMessage, view::ResponseSendMessage, view::onServerFailureSendMessage, view::onFailureSendMessage);
    }

    /**
     * Uploads the file (a content uri of a picked file, or the path of a recorded one), telling each new
     * percent of it that went out and onFinish once all of it did.
     */
    public void uploadFile(Context context, String api_token, String uuid, Uri file, String type, String section, int device_id) {
        view.showWait_upload();
        // fromCallable defers part() until subscription, so the file is read on the io thread
        // chosen in subscribe(). An IOException from part() arrives as onFailure_upload with its
        // message.
        Observable<Response<Ser_Upload_File>> upload = Observable.fromCallable(() -> part(context, file))
                .flatMap(part -> retrofitApiInterface.uploadFile(api_token, uuid, type, section, part, device_id, 26));
        subscribe(upload, 201, view::removeWait_upload, view::Upload_File, view::onServerFailure_upload, view::onFailure_upload);
    }

    public void deleteMessageTicket(String uuid, String api_token, int position, String ticket_uuid, String message_uuid, int device_id, TView<Ser_Message_Store> callback) {
        // The wait, done and success callbacks carry message_uuid, so the callback can tell which
        // row each one belongs to.
        callback.showWaitDelete(message_uuid);
        subscribe(retrofitApiInterface.delete_ticket_answer(uuid, api_token, ticket_uuid, message_uuid, device_id, 26), 200,
                () -> callback.removeWaitDelete(message_uuid), body -> callback.ResponseDelete(body, message_uuid), callback::onServerFailureDelete, callback::onFailureDelete);
    }

    public void editMessageTicket(String uuid, String api_token, String ticket_uuid, String message_uuid, String description, int device_id, TView<Ser_Message_Store> callback) {
        callback.showWait();
        subscribe(retrofitApiInterface.edit_ticket_answer(uuid, api_token, ticket_uuid, message_uuid, description, device_id, 26), 200,
                callback::removeWait, callback::Response, callback::onServerFailure, callback::onFailure);
    }

    /**
     * Success here is 201, not 200.
     */
    public void Logout(String uuid, String apiToken, String deviceId, String macAddress, int type) {
        unauthorizedView.showWait_logout();
        subscribe(retrofitApiInterface.logout(uuid, apiToken, deviceId, macAddress, type, 26), 201,
                unauthorizedView::removeWait_logout, unauthorizedView::Responce_logout, unauthorizedView::onServerFailure_logout, unauthorizedView::onFailure_logout);
    }

    /**
     * Cancels the calls in flight (an upload among them); the presenter stays in use.
     */
    public void onDestroy() {
        disposable.clear();
    }

    /**
     * Runs the call on io and reports on the main thread: removeWait first, then the body by its code.
     */
    private <T> void subscribe(Observable<Response<T>> call, int success, Runnable removeWait, Callback<T> response, Callback<T> serverFailure, Callback<String> failure) {
        // subscribeOn puts the request on io, and observeOn moves onNext and onError to the main
        // thread, so every callback passed in may touch views.
        call.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Observer<Response<T>>() {
            @Override
            public void onSubscribe(Disposable d) {
                disposable.add(d);
            }

            @Override
            public void onNext(Response<T> reply) {
                // removeWait runs before any outcome, on a 401 too, so the screen does not stay
                // waiting; on a 401 neither response nor serverFailure is called.
                removeWait.run();
                if (reply.code() == success) {
                    response.accept(reply.body());
                } else if (reply.code() == 401) {
                    unauthorizedView.SetLogOut();
                } else {
                    // For codes outside 200–299, Retrofit's body() is null, so serverFailure must
                    // accept null; a 2xx code other than success still passes its parsed body.
                    serverFailure.accept(reply.body());
                }
            }

            @Override
            public void onError(Throwable e) {
                removeWait.run();
                // Network errors, parse errors and an IOException from part() all land here, and
                // e.getMessage() may be null.
                failure.accept(e.getMessage());
            }

            @Override
            public void onComplete() {
            }
        });
    }

    /**
     * A one-argument sink, so view and callback methods fit here as method references.
     */
    private interface Callback<T> {
        void accept(T value);
    }

    /**
     * The file as the "file" part, with its name; the part tells the screen, on the main thread, each new
     * percent of it that went out.
     */
    private MultipartBody.Part part(Context context, Uri file) throws IOException {
        // For a plain path the name is the path's last segment; for a content uri, the display
        // name from the resolver replaces it when the query returns a row.
        String name = new File(file.getPath()).getName();
        String type = "application/octet-stream";
        InputStream in;
        // No scheme means a bare file path, such as a recording; any uri with a scheme goes
        // through the ContentResolver.
        if (file.getScheme() == null) {
            in = new FileInputStream(file.getPath());
        } else {
            in = context.getContentResolver().openInputStream(file);
            if (context.getContentResolver().getType(file) != null) type = context.getContentResolver().getType(file);
            try (Cursor cursor = context.getContentResolver().query(file, new String[]{OpenableColumns.DISPLAY_NAME}, null, null, null)) {
                if (cursor != null && cursor.moveToFirst()) name = cursor.getString(0);
            }
        }
        byte[] bytes;
        try (InputStream stream = in) {
            // The whole file is read into memory once, so contentLength is exact and writeTo can
            // send from the same bytes.
            bytes = Okio.buffer(Okio.source(stream)).readByteArray();
        }
        MediaType mediaType = MediaType.parse(type);
        Handler main = new Handler(Looper.getMainLooper());
        RequestBody body = new RequestBody() {
            @Override
            public MediaType contentType() {
                return mediaType;
            }

            @Override
            public long contentLength() {
                return bytes.length;
            }

            @Override
            public void writeTo(BufferedSink sink) throws IOException {
                // percent starts at -1, so the first chunk always reports. Example: 20000 bytes go
                // out as 8192, 8192 and 3616, posting 40, 81 and 100, then onFinish. An empty file
                // skips the loop, so nothing divides by zero and only onFinish is posted.
                int sent = 0, percent = -1;
                while (sent < bytes.length) {
                    int count = Math.min(8192, bytes.length - sent);
                    sink.write(bytes, sent, count);
                    sent += count;
                    if (sent * 100L / bytes.length != percent) {
                        int now = percent = (int) (sent * 100L / bytes.length);
                        // writeTo runs on OkHttp's thread, so each update is posted to the main
                        // looper; now copies percent because the lambda needs an effectively final
                        // value.
                        main.post(() -> view.showWait_percent(now));
                    }
                }
                main.post(view::onFinish);
            }
        };
        return MultipartBody.Part.createFormData("file", name, body);
    }
}
