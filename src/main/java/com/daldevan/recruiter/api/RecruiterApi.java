/*
 * Declares the app's HTTP endpoints as a Retrofit interface, in which each annotated method
 * becomes a request whose relative path, never starting with a slash, resolves under the client's
 * base URL. Every method returns an RxJava2 Observable, supplied by the RxJava2CallAdapterFactory
 * registered in ApiClient and PublicApiClient, and the request runs when that Observable is
 * subscribed. @Body arguments are serialized to JSON by the Gson converter, @Path and @Query
 * values are encoded into the URL, and a null Integer query such as getAds' type is left out.
 * Several methods share a path and differ only in their parameters, such as the two
 * employerJob/getList calls and the two smsCode calls.
 */
package com.daldevan.recruiter.api;

import com.daldevan.recruiter.entity.AdResult;
import com.daldevan.recruiter.entity.AdResultBean;
import com.daldevan.recruiter.entity.AgreeInterviewBean;
import com.daldevan.recruiter.entity.ApplicationDetailResult;
import com.daldevan.recruiter.entity.ApprovalCompanyCountResultBean;
import com.daldevan.recruiter.entity.ChangePasswordRequestBean;
import com.daldevan.recruiter.entity.ChatDeleteResultBean;
import com.daldevan.recruiter.entity.ChatResultBean;
import com.daldevan.recruiter.entity.CheckEmployerJobsResult;
import com.daldevan.recruiter.entity.CheckNationalityPermitResult;
import com.daldevan.recruiter.entity.CheckTelResultBean;
import com.daldevan.recruiter.entity.CodeTypeResultBean;
import com.daldevan.recruiter.entity.CommonResultBean;
import com.daldevan.recruiter.entity.Company;
import com.daldevan.recruiter.entity.CompanyListBean;
import com.daldevan.recruiter.entity.ComplainantResultBean;
import com.daldevan.recruiter.entity.DwListResult;
import com.daldevan.recruiter.entity.HomeListResult;
import com.daldevan.recruiter.entity.HotJobsResultBean;
import com.daldevan.recruiter.entity.InterViewTimesResultBean;
import com.daldevan.recruiter.entity.InterestedJobResult;
import com.daldevan.recruiter.entity.InterviewResultBean;
import com.daldevan.recruiter.entity.InviteBody;
import com.daldevan.recruiter.entity.JobCountResultBean;
import com.daldevan.recruiter.entity.JobDetailsResultBean;
import com.daldevan.recruiter.entity.LikeResult;
import com.daldevan.recruiter.entity.LionCityNewsResultBean;
import com.daldevan.recruiter.entity.LoginResultBean;
import com.daldevan.recruiter.entity.MessageResultBean;
import com.daldevan.recruiter.entity.MsgToken;
import com.daldevan.recruiter.entity.MypageDataResultBean;
import com.daldevan.recruiter.entity.PositionListResult;
import com.daldevan.recruiter.entity.ProceduresHandleAnnexResultBean;
import com.daldevan.recruiter.entity.ProceduresHandleResultBean;
import com.daldevan.recruiter.entity.PublishEntity;
import com.daldevan.recruiter.entity.PublishJobBean;
import com.daldevan.recruiter.entity.PublishRuleResult;
import com.daldevan.recruiter.entity.RegisterRequest;
import com.daldevan.recruiter.entity.ResumeStatusResultBean;
import com.daldevan.recruiter.entity.ServiceMobileResult;
import com.daldevan.recruiter.entity.SetComplainRequestBean;
import com.daldevan.recruiter.entity.ShareResult;
import com.daldevan.recruiter.entity.SubwayResultBean;
import com.daldevan.recruiter.entity.UnReadMsgResult;
import com.daldevan.recruiter.entity.UploadResultBean;
import com.daldevan.recruiter.entity.UserInfoIMResult;
import com.daldevan.recruiter.entity.UserInfoResultBean;
import com.daldevan.recruiter.entity.UserStatusResultBean;
import com.daldevan.recruiter.entity.VersionResult;
import com.daldevan.recruiter.entity.WelfareResultBean;
import com.daldevan.recruiter.entity.WorkTypeResultBean;
import com.daldevan.recruiter.entity.WorkerDetailResult;
import com.daldevan.recruiter.entity.WorkerListResultBean;

import io.reactivex.Observable;

import okhttp3.MultipartBody;

import java.util.List;

import retrofit2.http.Body;
import retrofit2.http.DELETE;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.PUT;
import retrofit2.http.Part;
import retrofit2.http.Path;
import retrofit2.http.Query;

/**
 * 接口API
 */
public interface RecruiterApi {
    /**
     * 获取用户状态
     */
    @GET("appUser/status")
    Observable<UserStatusResultBean> getUserStatus();
    /**
     * 通用接口 - 文件上传
     */
    @Multipart
    @POST("hiring-communal/upload/uploadFile")
    Observable<UploadResultBean> uploadFiles(@Part List<MultipartBody.Part> part);
    /**
     * 员工/工作端模块 - 添加收藏
     */
    @POST("hiring-recruiter/collection/addCollection/{customerId}")
    Observable<CommonResultBean> addCollection(@Path("customerId") int id);
    /**
     * 通用接口 - 获取协议
     * @param type 协议类型
     * @param partyId 身份类型
     */
    @GET("hiring-communal/protocol/get")
    Observable<PublishRuleResult> getProtocol(@Query("type") int type, @Query("partyId") int partyId);
    /**
     * 我的工作-工作管理-工作列表
     * @param status 工作状态
     */
    @GET("hiring-recruiter/employerJob/getList")
    Observable<PositionListResult> getEmployerJobsByStatus(@Query("statusValue") int status, @Query("current") int current, @Query("size") int size);

    /**
     * 员工/工作端模块 - 获取工人资料申请详情信息
     * @param resumeId  简历ID
     * @param jobId  职位ID
     * @param customerId    客户ID
     */
    @GET("hiring-recruiter/intermediaryResume/getResumeDetails")
    Observable<ApplicationDetailResult> getResumeDetails(@Query("resumeId") int resumeId, @Query("clientType") int clientType, @Query("jobId") int jobId, @Query("customerId") int customerId);

    /**
     * 员工/工作端模块 -修改名字
     */
    @POST("hiring-recruiter/employerUser/edit/{name}")
    Observable<CommonResultBean> editEmployeeName(@Path("name") String name);
    /**
     * 工人/工作端模块-获取职位点赞公司LIST
     */
    @GET("hiring-recruiter/employer/like")
    Observable<LikeResult> getLikes();
    /**
     * 我的工作-工作管理-提交工作
     */
    @PUT("hiring-recruiter/employerJob/submitJob/{jobId}")
    Observable<CommonResultBean> submitJob(@Path("jobId") int jobId);

    /**
     * 通用接口-app更新
     * @param appType 应用类型
     */
    @GET("hiring-communal/app/common/version")
    Observable<VersionResult> getAppVersion(@Query("appType")int appType, @Query("deviceType")int deviceType);
    /**
     * 工作端模块 - 收到的邀请列表
     */
    @GET("hiring-recruiter/intermediaryResume/getInviteList")
    Observable<WorkerListResultBean> getInvites(@Query("current")int current, @Query("size") int size, @Query("inviteStatus") int inviteStatus);
    /**
     * 通用接口 - 判断手机号是否已注册过
     * @param mobile 手机号码
     */
    @GET("hiring-communal/user/mobile/used")
    Observable<CheckTelResultBean> checkMobileUsed(@Query("mobile") String mobile);
    /**
     * 员工/工作端模块 - 获取意向岗位
     */
    @GET("hiring-recruiter/employer/getRecruiterInterested")
    Observable<InterestedJobResult> getRecruiterInterested();
    /**
     * 通用接口 - 标记消息已读
     */
    @PUT("hiring-communal/app/msg/mark/{messageId}")
    Observable<CommonResultBean> markMessageRead(@Path("messageId")int msgId);
    /**
     * 员工/工作端模块 - 收藏列表
     */
    @GET("hiring-recruiter/collection/getCollections")
    Observable<WorkerListResultBean> getCollections(@Query("current") int current, @Query("size") int size);
    /**
     * 通用接口 - 获取广告
     * @param appType 应用类型
     */
    @GET("hiring-communal/app/common/getAdvertisement")
    Observable<AdResult> getAdvertisement(@Query("appType")String appType);
    /**
     * 通用接口 - 获取广告
     * @param type 类型
     * @param appType 应用类型
     */
    @GET("hiring-communal/app/common/get")
    Observable<AdResultBean> getAds(@Query("type") Integer type, @Query("appType") int appType);
    /**
     * 通用接口 - 未读消息数量
     */
    @GET("hiring-communal/app/msg/unread")
    Observable<UnReadMsgResult> getUnreadMessages();
    /**
     * 创建浏览关系
     */
    @POST("hiring-recruiter/browsing/add/{customerId}")
    Observable<CommonResultBean> addBrowsing(@Path("customerId") int customerId);
    /**
     * 员工/工作端模块 - 获取员工列表
     * @param current 当前页码
     * @param size  每页条数
     */
    @GET("hiring-recruiter/employer/employee")
    Observable<WorkerListResultBean> getEmployees(@Query("current") int current, @Query("size") int size);
    /**
     * 通用接口 - 从服务器端删除当前登录用户的token
     */
    @DELETE("hiring-communal/token/{token}")
    Observable<CommonResultBean> deleteToken(@Path("token") String token);

    /**
     * 通用接口 - 获取福利待遇列表
     */
    @GET("hiring-communal/fetchCached/welfare")
    Observable<WelfareResultBean> getWelfare();
    /**
     * 员工/工作端模块 - 删除收藏
     */
    @DELETE("hiring-recruiter/collection/delCollection/{customerId}")
    Observable<CommonResultBean> deleteCollection(@Path("customerId")int customerId);
    /**
     * 工作端模块-获取被求职人浏览列表
     */
    @GET("hiring-recruiter/browsing/getBeBrowsed")
    Observable<WorkerListResultBean> getBeBrowsed(@Query("current")int current, @Query("size")int size);
    /**
     * 公共模块/im模块 - 获取聊天用户相关信息
     */
    @GET("hiring-msg/chat/userInfo")
    Observable<UserInfoIMResult> getChatUserInfo(@Query("tokenTypeList") String tokenTypeList);

    /**
     * 通用接口 - 获取行业缓存数据
     */
    @GET("hiring-communal/fetchCached/industry")
    Observable<WorkTypeResultBean> getIndustries();
    /**
     * 通用接口 - 获取字典列表
     */
    @GET("hiring-communal/dict/list/{codeType}")
    Observable<CodeTypeResultBean> getDictList(@Path("codeType") int dictCode);
    /**
     * 检查某一工人与某一职位的匹配度
     * @param customerId 工人ID
     * @param positionId  职位ID
     */
    @GET("hiring-communal/check/jobCustomer")
    Observable<CheckNationalityPermitResult> checkJobCustomer(@Query("customerId") int customerId, @Query("jobId") int positionId);


    /**
     * 获取登录用户信息
     */
    @GET("hiring-communal/user/info")
    Observable<UserInfoResultBean> getUserInfo();
    /**
     * 我的工作-工作管理-下架工作
     */
    @PUT("hiring-recruiter/employerJob/offlineJob/{jobId}")
    Observable<CommonResultBean> offlineJob(@Path("jobId") int jobId);

    /**
     * 员工/工作端模块 - 获取浏览工人列表
     * @param current 当前页码
     * @param size  每页条数
     */
    @GET("hiring-recruiter/browsing/get")
    Observable<WorkerListResultBean> getBrowsingList(@Query("current")int current, @Query("size")int size);
    /**
     * 雇主端模块 - 获取招聘相关统计数据
     */
    @GET("hiring-recruiter/employer/count")
    Observable<MypageDataResultBean> getEmployerCount();
    /**
     * 我的工作-工作管理-职位刷新
     */
    @PUT("hiring-recruiter/employerJob/refresh/{jobId}")
    Observable<CommonResultBean> refreshJob(@Path("jobId") int jobId);
    /**
     * 通用接口 - 校验雇主是否有草稿工作或者没有审核通过的公司列表
     */
    @GET("hiring-recruiter/employer/checkEmployerJobs")
    Observable<CheckEmployerJobsResult> checkEmployerJobs();
    /**
     * 我的工作 - 同步工作详情
     */
    @GET("hiring-recruiter/employerJob/getSyncJobDetail")
    Observable<JobDetailsResultBean> getSyncJobDetail(@Query("syncId") int syncId);
    /**
     * 员工/工作端模块 - 获取工人数量统计
     */
    @GET("hiring-recruiter/employer/getCustomerCount")
    Observable<JobCountResultBean> getCustomerCount();
    /**
     * 我的工作 - 工作详情
     */
    @GET("hiring-recruiter/employerJob/getJobDetail")
    Observable<JobDetailsResultBean> getJobDetail(@Query("jobId") int jobId);
    /**
     * 通用接口 - 地铁接口
     */
    @GET("hiring-communal/fetchCached/subway")
    Observable<SubwayResultBean> getSubways();
    /**
     * 雇主端模块 - 获取热门行业列表
     */
    @GET("hiring-recruiter/employer/hotIndustry")
    Observable<HotJobsResultBean> getHotIndustries();
    /**
     * 雇主端模块 - 获取已审核通过的公司数
     */
    @GET("hiring-recruiter/employer/company/approved/count")
    Observable<ApprovalCompanyCountResultBean> getApprovedCompanyCount();

    /**
     * 我的工作-工作管理-获取同步工作
     * @param jobName 职位名称
     */
    @GET("hiring-recruiter/employerJob/getSyncJobs")
    Observable<PositionListResult> getSyncJobs(@Query("current") int current, @Query("size") int size, @Query("jobName") String jobName);
    /**
     * 通用接口 - 获取雇主用户的账号信息
     */
    @GET("hiring-recruiter/employerUser/getDwList")
    Observable<DwListResult> getDwList();
    /**
     * 雇主端模块 - 获取面试相关信息
     */
    @GET("hiring-recruiter/employer/list/interview/times")
    Observable<InterViewTimesResultBean> getInterviewTimes();
    /**
     * 按状态和职位名称获取工作列表
     * @param status 工作状态
     * @param jobName 职位名称
     */
    @GET("hiring-recruiter/employerJob/getList")
    Observable<PositionListResult> getEmployerJobList(@Query("statusValue") int status, @Query("current") int current, @Query("size") int size, @Query("jobName") String jobName);
    /**
     * 工人工作岗位公用-获取职位详情
     */
    @GET("hiring-recruiter/hunterJob/getDetail")
    Observable<JobDetailsResultBean> getHunterJobDetail(@Query("jobId") int jobId, @Query("customerId")int customerId);
    /**
     * 我的工作-工作管理-保存草稿箱
     */
    @POST("hiring-recruiter/employerJob/addDraft")
    Observable<CommonResultBean> addJobDraft(@Body PublishEntity params);

    /**
     * 雇主端模块 - 获取应邀工人列表
     * @param inviteStatus 邀请状态
     */
    @GET("hiring-recruiter/intermediaryResume/getCandidatesList")
    Observable<WorkerListResultBean> getCandidatesList(@Query("current")int current, @Query("size")int size, @Query("inviteStatus")int inviteStatus);
    /**
     * 获取与职位匹配的工人
     * @param positionId 职位ID
     * @param sortRule 排序规则
     */
    @GET("hiring-ai/tag/app/match/job/customer")
    Observable<WorkerListResultBean> getMatchedCustomers(@Query("jobId") int positionId, @Query("current")int current, @Query("size") int size, @Query("sortRule")int sortRule);
    /**
     * 通用接口 - 获取app的消息列表
     * @param msgType 消息类型
     */
    @GET("hiring-communal/app/msg/page")
    Observable<MessageResultBean> getMessages(@Query("current")int current, @Query("size") int size, @Query("msgType")String msgType);
    /**
     * 员工/工作端模块 - 重置密码
     */
    @POST("hiring-recruiter/employerUser/changePassword")
    Observable<CommonResultBean> updatePassword(@Body ChangePasswordRequestBean params);
    /**
     * 我的工作-工作管理-保存工作提交
     */
    @POST("hiring-recruiter/employerJob/saveJob")
    Observable<CommonResultBean> saveJob(@Body PublishJobBean positionEntity);
    /**
     * 我的工作-工作管理-修改工作
     */
    @PUT("hiring-recruiter/employerJob/updateJob")
    Observable<CommonResultBean> updateJob(@Body PublishJobBean positionEntity);
    /**
     * 员工/工作端模块 - 修改头像
     */
    @PUT("hiring-recruiter/employerUser/avatar")
    Observable<CommonResultBean> updateAvatar(@Query("avatar")String fileName);
    /**
     * 获取短信验证码
     * @param mobile 手机号码
     */
    @GET("hiring-communal/smsCode")
    Observable<CommonResultBean> getSmsCodeByMobile(@Query("mobile") String mobile, @Query("clientId")String clientId);
    /**
     *  雇主端模块 - 获取狮城出动消息列表
     */
    @GET("hiring-recruiter/employer/list/goodNews")
    Observable<LionCityNewsResultBean> getGoodNews();
    /**
     * 刷新token
     */
    @FormUrlEncoded
    @POST("hiring-communal/oauth/token")
    Observable<LoginResultBean> refreshToken(@Field("refresh_token") String refreshToken, @Field("grant_type")String grantType, @Field("client_id")String clientId, @Field("client_secret")String clientSecret);

    @FormUrlEncoded
    @POST("hiring-communal/oauth/token")
    Observable<LoginResultBean> login(@Field("username") String username, @Field("password")String password, @Field("grant_type")String grantType, @Field("client_id")String clientId, @Field("client_secret")String clientSecret);
    /**
     * 员工/工作端模块 - 设置意向岗位(LIST)
     */
    @POST("hiring-recruiter/employer/recruiterInterested")
    Observable<CommonResultBean> saveRecruiterInterested(@Body List<String> params);
    /**
     * 雇主端模块 - 获取企业单位列表
     */
    @GET("hiring-recruiter/employer/company/list")
    Observable<CompanyListBean> getCompanyList();
    /**
     * 工人/工作端模块 - 求职端简历被查看状态
     * @param resumeId 简历ID
     */
    @GET("hiring-recruiter/employer/resume/list/view/status")
    Observable<ResumeStatusResultBean> getResumeViewStatus(@Query("resumeId") int resumeId);
    /**
     * 雇主端模块 - 保存企业单位
     * @param params 公司实体
     */
    @POST("hiring-recruiter/employer/company")
    Observable<CommonResultBean> saveCompany(@Body Company params);

    /**
     * 聊天列表
     */
    @GET("hiring-msg/chat")
    Observable<ChatResultBean> getChats();
    /**
     * 关闭聊天对象
     * @param closeTarget 关闭的对象
     * @param currentRole 登录者身份
     */
    @GET("hiring-msg/chat/close")
    Observable<ChatDeleteResultBean> closeChat(@Query("closeTarget")String closeTarget, @Query("currentRole")String currentRole);
    /**
     * 投诉
     */
    @POST("hiring-operate/complain/setComplain")
    Observable<CommonResultBean> setComplain(@Body SetComplainRequestBean params);

    /**
     * The query key sent is complainStart, whatever the Java parameter is called. For example,
     * getComplainantList(2, 15) requests
     * hiring-operate/complain/getComplainantList?complainStart=2&customerId=15. Both arguments are
     * primitive ints, so both keys are always present in the URL.
     */
    @GET("hiring-operate/complain/getComplainantList")
    Observable<ComplainantResultBean> getComplainantList(@Query("complainStart") int complainTarget, @Query("customerId")int customerId);
    /**
     * 获取客服电话
     * @param serviceType 服务类型
     */
    @GET("hiring-msg/chat/serviceMobile")
    Observable<ServiceMobileResult> getServiceMobile(@Query("tokenType")String serviceType);

    /**
     * 通用接口 - 获取分享信息
     */
    @GET("hiring-communal/app/common/getShareInfo")
    Observable<ShareResult> getShareInfo(@Query("appType")int appType, @Query("partyId")int partyId, @Query("shareType")int shareType);

    /**
     * 雇主端模块 - 注册
     */
    @POST("hiring-recruiter/employerUser/register")
    Observable<CommonResultBean> registerEmployer(@Body RegisterRequest params);
    /**
     * 雇主工作端模块-获取职位下的人员列表
     * @param inviteStatus 应邀状态
     */
    @GET("hiring-recruiter/employer/resume/job/page")
    Observable<WorkerListResultBean> getResumeJobPage(@Query("current")int current, @Query("size")int size, @Query("inviteStatus")int inviteStatus, @Query("jobId") int jobId);
    /**
     * 更新面试状态
     */
    @POST("hiring-communal/app/common/update/status")
    Observable<CommonResultBean> updateInterviewStatus(@Body AgreeInterviewBean params);
    /**
     * 发送邀请
     */
    @POST("hiring-communal/app/common/invite/save")
    Observable<CommonResultBean> saveInvite(@Body InviteBody params);

    /**
     * 员工工作端模块-(获取工人列表)
     */
    @GET("hiring-recruiter/employer/list/recommend/customer")
    Observable<HomeListResult> getRecommendCustomers(@Query("industryCode") String industryCode, @Query("current")int current, @Query("size") int size);
    /**
     * 员工工作端模块-(应邀列表)
     */
    @GET("hiring-recruiter/employer/list/recommend/customer")
    Observable<HomeListResult> getRecommendCustomersByState(@Query("industryCode") String industryCode, @Query("current")int current, @Query("size") int size, @Query("recommendState")int recommendState);

    /**
     * 工人端模块-获取简历详情
     */
    @GET("hiring-recruiter/intermediaryResume/getCustomerFixedInfo")
    Observable<WorkerDetailResult> getCustomerFixedInfo(@Query("customerId")int cuntomerId);
    /**
     * 搜索工人
     * @param key 关键字
     */
    @GET("hiring-ai/es/search/customer")
    Observable<WorkerListResultBean> searchCustomers(@Query("keywords") String key, @Query("current") int current, @Query("size") int size, @Query("industryCode")String industryCode, @Query("sortRule")int sort);
    /**
     * 上传推送Token
     */
    @PUT("hiring-communal/app/msg/token")
    Observable<CommonResultBean> updateMsgToken(@Body MsgToken token);
    /**
     * 处理资料申请
     */
    @GET("hiring-recruiter/resume/{resumeId}/procedure/{resumeProcedureItemId}/action")
    Observable<ProceduresHandleAnnexResultBean> getResumeProcedureAction(@Path("resumeId") Integer id, @Path("resumeProcedureItemId") Integer resumeProcedureItemId);
    /**
     * 获取资料申请(当前申请)
     */
    @GET("hiring-recruiter/resume/{resumeId}/procedure")
    Observable<ProceduresHandleResultBean> getResumeProcedure(@Path("resumeId") Integer id);
    /**
     * 获取短信验证码
     * @param areaCodeValue 区号
     * @param mobile 手机号码
     */
    @GET("hiring-communal/smsCode")
    Observable<CommonResultBean> getSmsCode(@Query("areaCodeValue") Integer areaCodeValue, @Query("mobile")String mobile, @Query("clientId") String clientId);
    /**
     * 员工/工作端模块 - 查看面试安排
     * @param current 页码
     * @param size    每页多少条
     * @param time    查询时间
     */
    @GET("hiring-recruiter/employer/interviewPlan")
    Observable<InterviewResultBean> getInterviewPlan(@Query("current")int current, @Query("size")int size, @Query("interviewTime")String time, @Query("employerArchiveId") Integer employerArchiveId);
    /**
     * 员工端模块修改密码
     */
    @POST("hiring-recruiter/employerUser/changePassword")
    Observable<CommonResultBean> changePasswordBean(@Body ChangePasswordRequestBean requiredBean);
}
