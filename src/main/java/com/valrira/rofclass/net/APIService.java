/*
 * Declares the app's server endpoints as one Retrofit interface, and Retrofit turns each method
 * into an HTTP call whose relative path is resolved against the base URL the Retrofit instance was
 * built with. Every method returns a Call that does nothing until the caller runs execute() or
 * enqueue(). A Call can run only once, so a retry needs clone() or a fresh call. Most replies are
 * parsed into a BaseResponse wrapping a bean, while a few come back as a bare bean or as the raw
 * ResponseBody.
 */
package com.valrira.rofclass.net;

import com.valrira.rofclass.baseclass.BaseResponse;
import com.valrira.rofclass.bean.AIPracticeReportBean;
import com.valrira.rofclass.bean.ArticlesData;
import com.valrira.rofclass.bean.ClassInfoBean;
import com.valrira.rofclass.bean.ClassInfoNewBean;
import com.valrira.rofclass.bean.ClassMessageBean;
import com.valrira.rofclass.bean.CsrfTokenBean;
import com.valrira.rofclass.bean.NewHostSectionsBean;
import com.valrira.rofclass.bean.IndexSubjectStudyData;
import com.valrira.rofclass.bean.IsFirstPracticeBean;
import com.valrira.rofclass.bean.LoginResponseBean;
import com.valrira.rofclass.bean.ModuleDoQuestionBean;
import com.valrira.rofclass.bean.ModuleQuestionInfoBean;
import com.valrira.rofclass.bean.MyChapterBean;
import com.valrira.rofclass.bean.MyCouponBean;
import com.valrira.rofclass.bean.NewHostBean;
import com.valrira.rofclass.bean.PersonalBean;
import com.valrira.rofclass.bean.SafeEduBean;
import com.valrira.rofclass.bean.TaskAwardBean;
import com.valrira.rofclass.bean.UseCouponCourseBean;
import com.valrira.rofclass.bean.UseCouponPackageBean;
import com.valrira.rofclass.bean.VideoLearnInfoBean;
import com.valrira.rofclass.bean.VideoWatchTimeBean;

import java.util.List;

import okhttp3.ResponseBody;
import retrofit2.Call;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Query;

/**
 * 服务器接口（token、csrf_token、user_device 由拦截器统一添加）
 */
public interface APIService {

    @GET("user/refreshToken")
    Call<BaseResponse<RefreshTokenData>> getRefreshToken();

    @GET("user/csrfToken")
    Call<BaseResponse<CsrfTokenBean>> getCsrfToken();

    @FormUrlEncoded
    @POST("user/tokenLogin")
    Call<BaseResponse<LoginResponseBean>> postWithTokenLogin(@Field("platform") String platform, @Field("login_type") String loginType, @Field("token") String token);

    @GET("index/home")
    Call<BaseResponse<NewHostBean>> getNewHostData();

    /**
     * The reply is parsed as NewHostSectionsBean directly rather than inside BaseResponse, so the
     * converter has to find that bean's fields at the top level of the reply; the token also goes
     * in the query here.
     */
    @GET("index/sections")
    Call<NewHostSectionsBean> getNewHostSections(@Query("token") String token);

    @GET("index/articles")
    Call<ArticlesData> getArticles(@Query("limit") int limit, @Query("page") int page);

    /**
     * The reply is left unparsed as an OkHttp ResponseBody, which the caller must read and then
     * close.
     */
    @GET("index/lastLearn")
    Call<ResponseBody> getLastLearnSyncInfo(@Query("subject_id") String subjectId);

    /**
     * BaseResponse has no type argument here and on the other plain BaseResponse methods, so only
     * the wrapper's own fields are typed and any payload is left to the caller.
     */
    @GET("member/vip")
    Call<BaseResponse> getUsetVip(@Query("token") String token);

    @GET("member/personal")
    Call<BaseResponse<PersonalBean>> getPersonal();

    @GET("member/wechatContact")
    Call<BaseResponse> wechat_getContact();

    @GET("member/myChapter")
    Call<BaseResponse<MyChapterBean>> getMyChapter(@Query("type") int type, @Query("module_id") int moduleId, @Query("platform") String platform);

    @GET("member/taskAward")
    Call<BaseResponse<TaskAwardBean>> getTaskAward(@Query("aw_id") int awId);

    @FormUrlEncoded
    @POST("member/shareLog")
    Call<BaseResponse> postShareLog(@Field("way") String way, @Field("share_key") int shareKey);

    @GET("classes/find")
    Call<BaseResponse<ClassInfoNewBean>> getClassInfoDataNew(@Query("code") String classCode);

    @FormUrlEncoded
    @POST("classes/join")
    Call<BaseResponse<ClassInfoBean>> postJoinClassById(@Field("class_id") String classId);

    @GET("classes/messages")
    Call<BaseResponse<ClassMessageBean>> getClassMessageData(@Query("page") int page);

    @FormUrlEncoded
    @POST("classes/messageDelete")
    Call<BaseResponse> postClassesMessageDelete(@Field("id") String id);

    @FormUrlEncoded
    @POST("classes/messageRead")
    Call<BaseResponse> setReaded(@Field("id") String id);

    /**
     * Both overloads hit the same coupon/usable path; the second only adds order_id, so orderId 12
     * puts order_id=12 in the query string next to the token.
     */
    @GET("coupon/usable")
    Call<BaseResponse<MyCouponBean>> getUsableCouponData(@Query("token") String token);

    @GET("coupon/usable")
    Call<BaseResponse<MyCouponBean>> getUsableCouponData(@Query("token") String token, @Query("order_id") int orderId);

    /**
     * The data part is parsed as a JSON list of beans, so an empty array in the reply gives an
     * empty list.
     */
    @GET("coupon/course")
    Call<BaseResponse<List<UseCouponCourseBean>>> getUseCouponCouese(@Query("token") String token, @Query("type") int type);

    @GET("coupon/package")
    Call<BaseResponse<List<UseCouponPackageBean>>> getUseCouponPackage(@Query("type") int type);

    @GET("safety/index")
    Call<BaseResponse<SafeEduBean>> getSafeEduInfo();

    @FormUrlEncoded
    @POST("safety/articleHit")
    Call<BaseResponse> submitArticleHit(@Field("id") String id);

    @GET("ai/isFirst")
    Call<BaseResponse<IsFirstPracticeBean>> isFirstPractice();

    @GET("ai/report")
    Call<BaseResponse<AIPracticeReportBean>> getAIPracticeReport();

    @GET("study/index")
    Call<BaseResponse<IndexSubjectStudyData>> getIndexSubjectStudyData();

    /**
     * These four study endpoints share one query shape (type, period, token) and differ only in
     * their path and in the bean the reply is parsed into.
     */
    @GET("study/videoLearn")
    Call<BaseResponse<VideoLearnInfoBean>> getVideoLearnInfoData(@Query("type") int type, @Query("period") String period, @Query("token") String token);

    @GET("study/videoWatch")
    Call<BaseResponse<VideoWatchTimeBean>> getVideoWatchTimeData(@Query("type") int type, @Query("period") String period, @Query("token") String token);

    @GET("study/questionInfo")
    Call<BaseResponse<ModuleQuestionInfoBean>> getModuleQuestionInfoData(@Query("type") int type, @Query("period") String period, @Query("token") String token);

    @GET("study/doQuestion")
    Call<BaseResponse<ModuleDoQuestionBean>> getModuleDoQuestionData(@Query("type") int type, @Query("period") String period, @Query("token") String token);
}
