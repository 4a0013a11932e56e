package garvidor.companyapp.training.Network;

import io.reactivex.Observable;
import retrofit2.Response;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Query;

import garvidor.companyapp.training.BaseModel.Ser_Status_Change;
import garvidor.companyapp.training.Base_Partion.Blog.Model.Ser_blog;
import garvidor.companyapp.training.Base_Partion.Forum.Model.Ser_Category;
import garvidor.companyapp.training.Base_Partion.Main.Model.Ser_AboutUs;
import garvidor.companyapp.training.Base_Partion.Main.Model.Ser_Trainings_Free;

/**
 * The app's server calls. The last argument of each is the company id the app sends with every call.
 */
public interface RetrofitApiInterface {
    @GET("blogs")
    Observable<Response<Ser_blog>> GetList(@Query("page") int page, @Query("keyword") String keyword, @Query("status") int status, @Query("company_id") int company_id);

    @GET("free-files")
    Observable<Response<Ser_Trainings_Free>> Get_Free_Files(@Query("page") int page, @Query("keyword") String keyword, @Query("sort") int sort, @Query("company_id") int company_id);

    @FormUrlEncoded
    @POST("logout")
    Observable<Response<Ser_Status_Change>> logout(@Field("uuid") String uuid, @Field("api_token") String api_token, @Field("device_id") String device_id, @Field("mac") String mac, @Field("type") int type, @Field("company_id") int company_id);

    @GET("categories")
    Observable<Response<Ser_Category>> Get_Categories(@Query("status") int status, @Query("company_id") int company_id);

    @GET("about-us")
    Observable<Response<Ser_AboutUs>> Get_AboutUS(@Query("status") int status, @Query("company_id") int company_id);
}
