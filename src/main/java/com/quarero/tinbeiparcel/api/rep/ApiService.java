/*
 * Declares the Retrofit endpoints the app calls. Each method sends a form-encoded POST whose
 * fields come from its parameters, and the JSON reply is parsed into the matching response class
 * and handed back as an RxJava Observable. Every path in the annotations is a full address, so
 * Retrofit uses it as written instead of joining it to the client's base URL.
 */
package com.quarero.tinbeiparcel.api.rep;

import com.quarero.tinbeiparcel.api.resp.about.GetAboutResp;
import com.quarero.tinbeiparcel.api.resp.checkversion.GetCheckVersionResp;
import com.quarero.tinbeiparcel.api.resp.honepop.GetHomePopResp;
import com.quarero.tinbeiparcel.api.resp.launch.GetLaunchResp;
import com.quarero.tinbeiparcel.api.resp.program.GetTopAodResp;
import com.quarero.tinbeiparcel.api.resp.program.Programdata;
import com.quarero.tinbeiparcel.api.resp.recommend.GetRecommendResp;

import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

import rx.Observable;

public interface ApiService {

    /**
     * Path roots for each server module; each ends in a slash, so a relative path can be appended
     * directly.
     */
    String BASE_SERVICE_URL="http://app.example/index.php/server/";
    String SMALLPAKAGE="http://app.example/index.php/baby-package/";
    String BASE_ALBUM_URL="http://app.example/index.php/album/";
    String BASE_PROGRAM_URL="http://app.example/index.php/program/";
    String BASE_CUSTOMER_URL="http://app.example/index.php/customer/";
    String BASE_EVENT_URL="http://app.example/index.php/event/";
    String BASE_INTER_URL="http://app.example/index.php/inter/";
    String BASE_LIVE_URL="http://app.example/index.php/live/";
    String BASE_LOG_URL="http://app.example/index.php/log/";
    String BASE_MESSAGE_URL="http://app.example/index.php/message/";
    String BASE_ORDER_URL="http://app.example/index.php/order/";
    String BASE_PAGE_URL="http://app.example/index.php/page/";
    String BASE_RADIO_URL="http://app.example/index.php/radio/";
    String BASE_SEARCH_URL="http://app.example/index.php/search/";

    /**
     * Text prefixes ending in a colon, so a key can be appended straight after them.
     */
    String CACHE_IGNORE_KEY = "cacheIgnoreKey:";
    String CACHE_KEEP_KEY = "cacheKeepKey:";

    @FormUrlEncoded
    @POST("http://app.example/index.php/baby-package/first-pop")
    Observable<GetHomePopResp> firstPop(@Field("system") int system);//pop广告

    @FormUrlEncoded
    @POST("http://app.example/index.php/baby-package/check-version")
    Observable<GetCheckVersionResp> CheckVersion(@Field("system") int system, @Field("app_version") String app_version);//检查版本更新

    @FormUrlEncoded
    @POST("http://app.example/index.php/baby-package/related-to-recommend")
    Observable<GetRecommendResp> relatedToRecommend(@Field("system") int system);//相关推荐

    @FormUrlEncoded
    @POST("http://app.example/index.php/baby-package/launch-page")
    Observable<GetLaunchResp> launchPage(@Field("system") int system);//启动页

    @FormUrlEncoded
    @POST("http://app.example/index.php/baby-package/about")
    Observable<GetAboutResp> about(@Field("system") int system);//关于

    /**
     * The int page is written as its decimal text, e.g. page 2 sends page=2 together with the
     * system field.
     */
    @FormUrlEncoded
    @POST("http://app.example/index.php/baby-package/get-album-list")
    Observable<GetTopAodResp> getAlbumList(@Field("page") int page, @Field("system") int system);//TOP AOD栏目


    /**
     * Unlike the other calls, this one sends no system field. album_type and album_id are Strings,
     * so a null one is left out of the body. The reply nests the program list inside
     * Programdata.data.
     */
    @FormUrlEncoded
    @POST("http://app.example/index.php/baby-package/get-program-list")
    Observable<Programdata> getProgramList(@Field("album_type") String album_type, @Field("album_id") String album_id, @Field("page") int page);//节目列表

}
