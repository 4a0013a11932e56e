/*
 * Declares the app's HTTP endpoints for Retrofit, which builds the implementation from the
 * annotations and resolves each path against the base URL of the Retrofit instance that creates
 * it. Every method returns an RxJava Observable of a Response, so a caller gets the HTTP status
 * and error body as well as the decoded body, and nothing is sent until the Observable is
 * subscribed. GET and DELETE calls carry their arguments as query parameters, @FormUrlEncoded
 * calls put their @Field arguments in a form body, and the single @Multipart call sends a file
 * part. Retrofit leaves out a query parameter or form field whose value is null, so a null drops
 * that filter entirely, while an empty string is still sent as an empty value.
 */
package garvidor.companyapp.training.Network;

import io.reactivex.Observable;
import okhttp3.MultipartBody;
import retrofit2.Response;
import retrofit2.http.DELETE;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.PUT;
import retrofit2.http.Part;
import retrofit2.http.Query;

import garvidor.companyapp.training.BaseModel.Ser_Products_Single;
import garvidor.companyapp.training.BaseModel.Ser_Status_Change;
import garvidor.companyapp.training.BaseModel.Ser_Submit;
import garvidor.companyapp.training.Base_Partion.Blog.Model.Ser_blog;
import garvidor.companyapp.training.Base_Partion.Forum.Model.Ser_Category;
import garvidor.companyapp.training.Base_Partion.Learning_Application.Model.Ser_Learning_App;
import garvidor.companyapp.training.Base_Partion.Main.Model.Ser_AboutUs;
import garvidor.companyapp.training.Base_Partion.Main.Model.Ser_Blogs;
import garvidor.companyapp.training.Base_Partion.Main.Model.Ser_Carets;
import garvidor.companyapp.training.Base_Partion.Main.Model.Ser_First_Page;
import garvidor.companyapp.training.Base_Partion.Main.Model.Ser_Sliders;
import garvidor.companyapp.training.Base_Partion.Main.Model.Ser_Stories;
import garvidor.companyapp.training.Base_Partion.Main.Model.Ser_Teacher;
import garvidor.companyapp.training.Base_Partion.Main.Model.Ser_Trainings;
import garvidor.companyapp.training.Base_Partion.Main.Model.Ser_Trainings_Free;
import garvidor.companyapp.training.Base_Partion.Pm_Commen_Discuss.Model.Ser_Message;
import garvidor.companyapp.training.Base_Partion.Pm_Commen_Discuss.Model.Ser_Message_Detail;
import garvidor.companyapp.training.Base_Partion.Pm_Commen_Discuss.Model.Ser_Message_Store;
import garvidor.companyapp.training.Base_Partion.Pm_Commen_Discuss.Model.Ser_Upload_File;
import garvidor.companyapp.training.Base_Partion.Pm_Commen_Discuss.Model.Ser_Vote;
import garvidor.companyapp.training.Base_Partion.Register_Login_Activation_Profile.Model.Ser_User_Update;
import garvidor.companyapp.training.Base_Partion.Search.model.Ser_Search;

/**
 * The app's server calls. The last argument of each is the company id the app sends with every call.
 */
public interface RetrofitApiInterface {
    /**
     * A page of blog posts matching keyword; it shares the blogs path with Get_Blogs but also
     * sends page and keyword, and decodes the reply into Ser_blog rather than Ser_Blogs.
     */
    @GET("blogs")
    Observable<Response<Ser_blog>> GetList(@Query("page") int page, @Query("keyword") String keyword, @Query("status") int status, @Query("company_id") int company_id);

    /**
     * Free files, paged; sort goes as an int here, while the discussion calls send sort as a
     * string.
     */
    @GET("free-files")
    Observable<Response<Ser_Trainings_Free>> Get_Free_Files(@Query("page") int page, @Query("keyword") String keyword, @Query("sort") int sort, @Query("company_id") int company_id);

    /**
     * Form-encoded sign-out; device_id travels as a String here, whereas the discussion and ticket
     * calls send it as an int.
     */
    @FormUrlEncoded
    @POST("logout")
    Observable<Response<Ser_Status_Change>> logout(@Field("uuid") String uuid, @Field("api_token") String api_token, @Field("device_id") String device_id, @Field("mac") String mac, @Field("type") int type, @Field("company_id") int company_id);

    /**
     * Forum categories filtered by status; no page parameter is sent.
     */
    @GET("categories")
    Observable<Response<Ser_Category>> Get_Categories(@Query("status") int status, @Query("company_id") int company_id);

    /**
     * Contact content; ContactTest fails this path with a 500 to bring up the contact screen's
     * retry panel.
     */
    @GET("about-us")
    Observable<Response<Ser_AboutUs>> Get_AboutUS(@Query("status") int status, @Query("company_id") int company_id);

    /**
     * Messages, newest first, of the given type, narrowed by each filter that is not empty; mine 1 keeps the
     * signed-in user's own.
     */
    @GET("discussions")
    Observable<Response<Ser_Message>> Get_Discuss(@Query("uuid") String uuid, @Query("api_token") String api_token, @Query("product_uuid") String product_uuid, @Query("webinar_uuid") String webinar_uuid, @Query("category_uuid") String category_uuid, @Query("keyword") String keyword, @Query("type") int type, @Query("status") int status, @Query("mine") int mine, @Query("sort") String sort, @Query("page") int page, @Query("device_id") int device_id, @Query("company_id") int company_id);

    /**
     * Uses the same discussions path as Get_Discuss with fewer filters; Retrofit names each query
     * by its annotation, so the different Java argument order does not change the request.
     */
    @GET("discussions")
    Observable<Response<Ser_Message>> Search_Discuss(@Query("api_token") String api_token, @Query("uuid") String uuid, @Query("product_uuid") String product_uuid, @Query("webinar_uuid") String webinar_uuid, @Query("keyword") String keyword, @Query("page") int page, @Query("device_id") int device_id, @Query("company_id") int company_id);

    /**
     * A like (vote 1) or a dislike (vote -1) of a message.
     */
    @FormUrlEncoded
    @POST("votes")
    Observable<Response<Ser_Vote>> Vote(@Field("api_token") String api_token, @Field("uuid") String uuid, @Field("type") int type, @Field("message_uuid") String message_uuid, @Field("vote") int vote, @Field("device_id") int device_id, @Field("company_id") int company_id);

    /**
     * A DELETE with every argument in the query string and no body; messageTitleDestroy builds the
     * identical request.
     */
    @DELETE("discussions")
    Observable<Response<Ser_Submit>> Delete_Discuss(@Query("api_token") String api_token, @Query("uuid") String uuid, @Query("message_uuid") String message_uuid, @Query("device_id") int device_id, @Query("company_id") int company_id);

    /**
     * Records the user's answer to the poll poll_id; the reply is decoded as a status.
     */
    @FormUrlEncoded
    @POST("poll-history")
    Observable<Response<Ser_Status_Change>> Set_Poll_History(@Field("api_token") String api_token, @Field("uuid") String uuid, @Field("poll_id") int poll_id, @Field("company_id") int company_id);

    /**
     * Posts a message: a question with its title and text, a file, or an answer to message_uuid.
     */
    @FormUrlEncoded
    @POST("discussions")
    Observable<Response<Ser_Message_Store>> Submit(@Field("api_token") String api_token, @Field("category_uuid") String category_uuid, @Field("message_uuid") String message_uuid, @Field("parent") String parent, @Field("email_promoter") String email_promoter, @Field("tell_promoter") String tell_promoter, @Field("link") String link, @Field("title") String title, @Field("description") String description, @Field("type") int type, @Field("status") int status, @Field("file_name") String file_name, @Field("file_type") int file_type, @Field("company_id") int company_id);

    /**
     * Posts to the same discussions endpoint as Submit but adds app_id and has no title,
     * description or promoter parameters, so the form carries no such fields.
     */
    @FormUrlEncoded
    @POST("discussions")
    Observable<Response<Ser_Message_Store>> SubmitForum(@Field("api_token") String api_token, @Field("app_id") String app_id, @Field("category_uuid") String category_uuid, @Field("message_uuid") String message_uuid, @Field("parent") String parent, @Field("type") int type, @Field("status") int status, @Field("file_name") String file_name, @Field("file_type") int file_type, @Field("company_id") int company_id);

    /**
     * A third form for discussions, carrying username with title and description but no parent or
     * file fields.
     */
    @FormUrlEncoded
    @POST("discussions")
    Observable<Response<Ser_Message_Store>> SubmitAnswer(@Field("api_token") String api_token, @Field("category_uuid") String category_uuid, @Field("username") String username, @Field("message_uuid") String message_uuid, @Field("title") String title, @Field("description") String description, @Field("type") int type, @Field("status") int status, @Field("company_id") int company_id);

    /**
     * Home page data; it is the one call here with no company_id, and its Java parameters
     * token_type and access_token fill the uuid and api_token queries.
     */
    @GET("home")
    Observable<Response<Ser_First_Page>> getDataHome(@Query("uuid") String token_type, @Query("api_token") String access_token, @Query("lang") String lang, @Query("theme") String theme, @Query("app_id") int app_id, @Query("app_secret") String app_secret, @Query("app_name") String app_name, @Query("old_version") String old_version, @Query("sub_category_id") int sub_category_id, @Query("name") String name, @Query("version") String version);

    /**
     * Blogs by status only, unpaged, decoded into Ser_Blogs.
     */
    @GET("blogs")
    Observable<Response<Ser_Blogs>> Get_Blogs(@Query("status") int status, @Query("company_id") int company_id);

    /**
     * Teachers by status, unpaged.
     */
    @GET("teachers")
    Observable<Response<Ser_Teacher>> Get_Teachers(@Query("status") int status, @Query("company_id") int company_id);

    /**
     * Sliders; Get_Banner, Get_Ad and Get_Special_Offer decode into the same Ser_Sliders type, so
     * one model has to fit all four replies.
     */
    @GET("sliders")
    Observable<Response<Ser_Sliders>> Get_Slider(@Query("status") int status, @Query("company_id") int company_id);

    /**
     * Hashtags by status, decoded into Ser_Carets.
     */
    @GET("hashtags")
    Observable<Response<Ser_Carets>> Get_HashTags(@Query("status") int status, @Query("company_id") int company_id);

    @GET("banners")
    Observable<Response<Ser_Sliders>> Get_Banner(@Query("status") int status, @Query("company_id") int company_id);

    @GET("ads")
    Observable<Response<Ser_Sliders>> Get_Ad(@Query("status") int status, @Query("company_id") int company_id);

    @GET("special-offers")
    Observable<Response<Ser_Sliders>> Get_Special_Offer(@Query("status") int status, @Query("company_id") int company_id);

    /**
     * Trainings by status; Get_ShopProducts reuses Ser_Trainings for the shop-products reply.
     */
    @GET("trainings")
    Observable<Response<Ser_Trainings>> Get_Trains(@Query("status") int status, @Query("company_id") int company_id);

    @GET("shop-products")
    Observable<Response<Ser_Trainings>> Get_ShopProducts(@Query("status") int status, @Query("company_id") int company_id);

    /**
     * Stories by status, unpaged.
     */
    @GET("stories")
    Observable<Response<Ser_Stories>> Get_Stories(@Query("status") int status, @Query("company_id") int company_id);

    /**
     * The user's courses, paged and sorted, narrowed by keyword and sent with lang; the reply is
     * decoded as Ser_Products_Single.
     */
    @GET("courses")
    Observable<Response<Ser_Products_Single>> get_course(@Query("uuid") String uuid, @Query("api_token") String api_token, @Query("lang") String lang, @Query("keyword") String keyword, @Query("page") int page, @Query("sort") int sort, @Query("status") int status, @Query("company_id") int company_id);

    /**
     * Registers the device's push token; device_id is a String here as in logout, and the reply
     * shares Ser_User_Update with Login.
     */
    @FormUrlEncoded
    @POST("push-token")
    Observable<Response<Ser_User_Update>> Send_PushToken(@Field("uuid") String uuid, @Field("api_token") String api_token, @Field("push_token") String push_token, @Field("device_id") String device_id, @Field("mac") String mac, @Field("type") int type, @Field("company_id") int company_id);

    /**
     * Username and password go in a form body rather than the URL; the reply is decoded as
     * Ser_User_Update.
     */
    @FormUrlEncoded
    @POST("login")
    Observable<Response<Ser_User_Update>> Login(@Field("username") String username, @Field("password") String password, @Field("company_id") int company_id);

    /**
     * The signed-in user's own messages, newest first: the discussions list with mine 1.
     */
    @GET("discussions?mine=1")
    Observable<Response<Ser_Message>> get_question(@Query("api_token") String api_token, @Query("uuid") String uuid, @Query("keyword") String keyword, @Query("category_uuid") String category_uuid, @Query("filter") String filter, @Query("sort") String sort, @Query("page") int page, @Query("status") int status, @Query("per_page") int per_page, @Query("order") String order, @Query("cache_size") int cache_size, @Query("device_id") int device_id, @Query("company_id") int company_id);

    /**
     * Deletes one of the user's messages, as Delete_Discuss does.
     */
    @DELETE("discussions")
    Observable<Response<Ser_Submit>> messageTitleDestroy(@Query("api_token") String api_token, @Query("uuid") String uuid, @Query("message_uuid") String message_uuid, @Query("device_id") int device_id, @Query("company_id") int company_id);

    /**
     * One message by message_uuid; get_ticket shares its Ser_Message_Detail reply type.
     */
    @GET("discussions/single")
    Observable<Response<Ser_Message_Detail>> get_MessageSingle(@Query("api_token") String api_token, @Query("uuid") String uuid, @Query("message_uuid") String message_uuid, @Query("device_id") int device_id, @Query("company_id") int company_id);

    /**
     * The items of one type (product, file, fasl or train) whose title holds q.
     */
    @GET("search")
    Observable<Response<Ser_Search>> get_search(@Query("api_token") String api_token, @Query("q") String q, @Query("type") String type, @Query("page") int page, @Query("object_id") int object_id, @Query("type_id") int type_id, @Query("company_id") int company_id);

    /**
     * The items of the app's guide.
     */
    @GET("app-guide")
    Observable<Response<Ser_Learning_App>> Get_Learning_App(@Query("company_id") int company_id);

    /**
     * A page of the user's support ticket of the product (or the ticket ticket_uuid), newest message first.
     */
    @GET("tickets")
    Observable<Response<Ser_Message_Detail>> get_ticket(@Query("uuid") String uuid, @Query("api_token") String api_token, @Query("product_uuid") String product_uuid, @Query("ticket_uuid") String ticket_uuid, @Query("page") int page, @Query("device_id") int device_id, @Query("company_id") int company_id);

    /**
     * A reply to the ticket: its text, and the file uploaded for it (file_uuid, or empty).
     */
    @FormUrlEncoded
    @POST("tickets/answers")
    Observable<Response<Ser_Message>> answer_ticket(@Field("uuid") String uuid, @Field("api_token") String api_token, @Field("ticket_uuid") String ticket_uuid, @Field("file_uuid") String file_uuid, @Field("description") String description, @Query("device_id") int device_id, @Query("company_id") int company_id);

    /**
     * Edits the text of one ticket answer by message_uuid with a PUT whose form holds the text and
     * ids, while device_id and company_id stay in the query string.
     */
    @FormUrlEncoded
    @PUT("tickets/answers")
    Observable<Response<Ser_Message_Store>> edit_ticket_answer(@Field("uuid") String uuid, @Field("api_token") String api_token, @Field("ticket_uuid") String ticket_uuid, @Field("message_uuid") String message_uuid, @Field("description") String description, @Query("device_id") int device_id, @Query("company_id") int company_id);

    /**
     * Deletes one ticket answer; all arguments go in the query string because this DELETE has no
     * body.
     */
    @DELETE("tickets/answers")
    Observable<Response<Ser_Message_Store>> delete_ticket_answer(@Query("uuid") String uuid, @Query("api_token") String api_token, @Query("ticket_uuid") String ticket_uuid, @Query("message_uuid") String message_uuid, @Query("device_id") int device_id, @Query("company_id") int company_id);

    /**
     * Uploads a file (the part "file") of a type ("video" or "voice") for a section ("message").
     */
    @Multipart
    @POST("files")
    Observable<Response<Ser_Upload_File>> uploadFile(@Query("api_token") String api_token, @Query("uuid") String uuid, @Query("type") String type, @Query("section") String section, @Part MultipartBody.Part file, @Query("device_id") int device_id, @Query("company_id") int company_id);
}
