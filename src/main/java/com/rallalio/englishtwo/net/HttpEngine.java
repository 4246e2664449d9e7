/*
 * Exposes each server endpoint as a static method that takes a BaseObserver. All of them go
 * through one lazily built Retrofit ApiService using OkHttp with HeaderInterceptor and Gson, and
 * through request, which runs the call on the io scheduler and delivers the reply on the main
 * thread so observers can update views.
 */
package com.rallalio.englishtwo.net;

import com.rallalio.mylibrary.BuildConfig;
import com.rallalio.mylibrary.bean.AgreeMentResponse;
import com.rallalio.mylibrary.bean.AliPayResponse;
import com.rallalio.mylibrary.bean.CustomerServiceResponse;
import com.rallalio.mylibrary.bean.LoginResponse;
import com.rallalio.mylibrary.bean.PayConfigResponse;
import com.rallalio.mylibrary.bean.UserInfoResponse;
import com.rallalio.mylibrary.net.intercepter.HeaderInterceptor;
import com.rallalio.mylibrary.net.observer.BaseObserver;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;
import okhttp3.OkHttpClient;
import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.POST;

/**
 * The app server's calls. The host is BuildConfig.API_HOST unless the setting api.host (a Java
 * system property) names another.
 */
public class HttpEngine {

    /**
     * Paths are relative and resolve against the base URL, which must end in a slash for Retrofit
     * to accept it.
     */
    interface ApiService {
        @GET("api/customer_service")
        Observable<CustomerServiceResponse> getCustomerService();

        @GET("api/agreement")
        Observable<AgreeMentResponse> getAgreementInfo();

        @GET("api/user_info")
        Observable<UserInfoResponse> getUserInfo();

        @GET("api/pay_config")
        Observable<PayConfigResponse> getPayConfig();

        /**
         * FormUrlEncoded is required for Field parameters; they go out as a form body, here amount
         * and id.
         */
        @FormUrlEncoded
        @POST("api/alipay")
        Observable<AliPayResponse> aliPay(@Field("amount") String amount, @Field("id") int id);

        @FormUrlEncoded
        @POST("api/login")
        Observable<LoginResponse> login(@Field("phone") String phone, @Field("password") String password);

        @FormUrlEncoded
        @POST("api/qq_login")
        Observable<LoginResponse> qqLogin(@Field("openid") String openid, @Field("access_token") String accessToken);
    }

    /**
     * Built on the first api() call and then reused by every request.
     */
    private static ApiService apiService;

    private static synchronized ApiService api() {
        if (apiService == null) {
            OkHttpClient client = new OkHttpClient.Builder().addInterceptor(new HeaderInterceptor()).build();
            // The host is read once, here, so setting api.host after the first request changes
            // nothing; a host that already ends in a slash gets a second one.
            apiService = new Retrofit.Builder()
                    .baseUrl(System.getProperty("api.host", BuildConfig.API_HOST) + "/")
                    .client(client)
                    .addConverterFactory(GsonConverterFactory.create())
                    .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                    .build()
                    .create(ApiService.class);
        }
        return apiService;
    }

    /**
     * onSubscribe runs at once on the calling thread, before the request starts; onNext or onError
     * arrive later on the main thread.
     */
    private static <T> void request(Observable<T> observable, BaseObserver<T> observer) {
        observable.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(observer);
    }

    public static void getCustomerService(BaseObserver<CustomerServiceResponse> observer) {
        request(api().getCustomerService(), observer);
    }

    public static void getAgreementInfo(BaseObserver<AgreeMentResponse> observer) {
        request(api().getAgreementInfo(), observer);
    }

    public static void getUserInfo(BaseObserver<UserInfoResponse> observer) {
        request(api().getUserInfo(), observer);
    }

    public static void getPayConfig(BaseObserver<PayConfigResponse> observer) {
        request(api().getPayConfig(), observer);
    }

    public static void aliPay(String amount, int id, BaseObserver<AliPayResponse> observer) {
        request(api().aliPay(amount, id), observer);
    }

    /**
     * A reply whose code is not 200 reaches the observer's onFail, not onSuccess, through
     * BaseObserver.onNext.
     */
    public static void login(String phone, String password, BaseObserver<LoginResponse> observer) {
        request(api().login(phone, password), observer);
    }

    public static void qqLogin(String openid, String accessToken, BaseObserver<LoginResponse> observer) {
        request(api().qqLogin(openid, accessToken), observer);
    }
}
