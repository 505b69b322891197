/*
 * Declares the app's HTTP endpoints for Retrofit, which builds the implementation; the paths are
 * relative and resolve against the Retrofit instance's base URL. Every method ends with a Kotlin
 * Continuation, so callers run it as a suspend function from a coroutine. The call then yields an
 * ApiResponse wrapping the typed body. Requests take four shapes: form-encoded POSTs from a map or
 * single fields, multipart POSTs with text and file parts, parameterless GETs, and POSTs whose
 * parameters go in the query string.
 */
package com.zenmevex.ainovelwexpert.net;

import com.zenmevex.ainovelwexpert.entity.AIResponseEntity;
import com.zenmevex.ainovelwexpert.entity.BaseResult;
import com.zenmevex.ainovelwexpert.entity.ChapterListEntity;
import com.zenmevex.ainovelwexpert.entity.ConfigBean;
import com.zenmevex.ainovelwexpert.entity.CreateNovelEntity;
import com.zenmevex.ainovelwexpert.entity.FileLibraryEntity;
import com.zenmevex.ainovelwexpert.entity.HomeEntity;
import com.zenmevex.ainovelwexpert.entity.LoginResponseBean;
import com.zenmevex.ainovelwexpert.entity.LoginResponseCodeBean;
import com.zenmevex.ainovelwexpert.entity.PayBackBean;
import com.zenmevex.ainovelwexpert.entity.SensitiveWords;
import com.zenmevex.ainovelwexpert.entity.UploadCustomerCover;
import com.zenmevex.ainovelwexpert.entity.UserInfoBean;
import com.zenmevex.ainovelwexpert.entity.WorkListEntity;

import kotlin.coroutines.Continuation;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;

import okhttp3.MultipartBody;

import retrofit2.http.Field;
import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.Part;
import retrofit2.http.PartMap;
import retrofit2.http.QueryMap;

public interface APIService {
    @FormUrlEncoded
    @POST("api/advert/callback")
    Object appTuiGuangRegister(@FieldMap HashMap<String, Object> hashMap, Continuation<? super ApiResponse<Object>> continuation);

    @FormUrlEncoded
    @POST("api/pay/member")
    Object payMember(@FieldMap Map<String, String> map, Continuation<? super ApiResponse<PayBackBean>> continuation);

    @FormUrlEncoded
    @POST("api/login")
    Object goLogin(@FieldMap Map<String, String> map, Continuation<? super ApiResponse<LoginResponseBean>> continuation);

    @GET("api/loginout")
    Object loginOut(Continuation<? super ApiResponse<String>> continuation);

    @FormUrlEncoded
    @POST("api/send/code")
    Object getPhoneCode(@Field("phone") String str, Continuation<? super ApiResponse<LoginResponseCodeBean>> continuation);

    @GET("api/config")
    Object getAllConfig(Continuation<? super ApiResponse<ConfigBean>> continuation);

    @GET("api/userinfo")
    Object getUserInfo(Continuation<? super ApiResponse<UserInfoBean>> continuation);

    @FormUrlEncoded
    @POST("api/create/novel")
    Object createNovel(@FieldMap Map<String, String> map, Continuation<? super ApiResponse<CreateNovelEntity>> continuation);

    /**
     * write, writeNovelShort, aiQuestion and both article overloads all return an
     * AIResponseEntity. Their Object-valued maps let callers mix numbers and strings, each
     * converted to its string form.
     */
    @FormUrlEncoded
    @POST("api/write/novel")
    Object write(@FieldMap Map<String, Object> map, Continuation<? super ApiResponse<AIResponseEntity>> continuation);

    @FormUrlEncoded
    @POST("api/micro/novel")
    Object writeNovelShort(@FieldMap Map<String, Object> map, Continuation<? super ApiResponse<AIResponseEntity>> continuation);

    @FormUrlEncoded
    @POST("api/checkSensitiveContent")
    Object checkSensitiveContent(@Field("text") String str, Continuation<? super ApiResponse<SensitiveWords>> continuation);

    @FormUrlEncoded
    @POST("api/novel/lists")
    Object novelList(@FieldMap Map<String, String> map, Continuation<? super ApiResponse<WorkListEntity>> continuation);

    @FormUrlEncoded
    @POST("api/story/lists")
    Object storyList(@FieldMap Map<String, String> map, Continuation<? super ApiResponse<WorkListEntity>> continuation);

    /**
     * createStory and the top and delete calls that follow answer with a bare Integer inside
     * ApiResponse.
     */
    @FormUrlEncoded
    @POST("api/create/story")
    Object createStory(@FieldMap Map<String, String> map, Continuation<? super ApiResponse<Integer>> continuation);

    @FormUrlEncoded
    @POST("api/novel/top")
    Object topNovel(@FieldMap Map<String, String> map, Continuation<? super ApiResponse<Integer>> continuation);

    @FormUrlEncoded
    @POST("api/story/top")
    Object topStory(@FieldMap Map<String, String> map, Continuation<? super ApiResponse<Integer>> continuation);

    @FormUrlEncoded
    @POST("api/novel/delete")
    Object deleteNovel(@FieldMap Map<String, String> map, Continuation<? super ApiResponse<Integer>> continuation);

    @FormUrlEncoded
    @POST("api/story/delete")
    Object deleteStory(@FieldMap Map<String, String> map, Continuation<? super ApiResponse<Integer>> continuation);

    /**
     * The named String parts are encoded by the converter and sent as parts called content and
     * contact_information. The unnamed List of MultipartBody.Part adds each prebuilt part as it
     * is, so each one must carry its own form-data name.
     */
    @Multipart
    @POST("api/complaint")
    Object report(@Part("content") String str, @Part("contact_information") String str2, @Part List<MultipartBody.Part> list, Continuation<? super ApiResponse<String>> continuation);

    /**
     * Unlike the other calls, this body is wrapped twice: an ApiResponse around a BaseResult
     * around a HomeEntity.
     */
    @GET("api/tools")
    Object getHomeData(Continuation<? super ApiResponse<BaseResult<HomeEntity>>> continuation);

    @GET("api/get/cover/image/lists")
    Object novelCoverList(Continuation<? super ApiResponse<ArrayList<String>>> continuation);

    /**
     * A single unnamed MultipartBody.Part is sent as it is, so the caller builds its form-data
     * name and media type.
     */
    @Multipart
    @POST("api/upload/image")
    Object uploadCustomerCover(@Part MultipartBody.Part part, Continuation<? super ApiResponse<UploadCustomerCover>> continuation);

    @FormUrlEncoded
    @POST("api/novel/chapter/lists")
    Object chapterList(@FieldMap Map<String, String> map, Continuation<? super ApiResponse<ChapterListEntity>> continuation);

    /**
     * The two article overloads hit the same path, and Java picks one by argument count. This
     * two-argument form sends only form fields. The three-argument form sends the map as named
     * parts alongside file parts.
     */
    @FormUrlEncoded
    @POST("api/article")
    Object article(@FieldMap Map<String, Object> map, Continuation<? super ApiResponse<AIResponseEntity>> continuation);

    @Multipart
    @POST("api/article")
    Object article(@PartMap Map<String, Object> map, @Part List<MultipartBody.Part> list, Continuation<? super ApiResponse<AIResponseEntity>> continuation);

    @FormUrlEncoded
    @POST("api/write/novel/no_context")
    Object aiQuestion(@FieldMap Map<String, Object> map, Continuation<? super ApiResponse<AIResponseEntity>> continuation);

    @FormUrlEncoded
    @POST("api/articleresponse")
    Object articleResponse(@FieldMap Map<String, String> map, Continuation<? super ApiResponse<AIResponseEntity>> continuation);

    @POST("api/article/list")
    Object getFileLibraryData(@QueryMap Map<String, String> map, Continuation<? super ApiResponse<FileLibraryEntity>> continuation);

    @POST("api/article/delete")
    Object deleteFileLibraryData(@QueryMap Map<String, String> map, Continuation<? super ApiResponse<Integer>> continuation);
}
