/*
 * Wraps each backend call the recruiter app makes in a static method that takes an RxJava Observer
 * supplied by the caller. Every method gets a request Observable from the ApiClient or
 * PublicApiClient singleton and fills in fixed arguments, SharedPrefs values or a small request
 * body. It then hands the Observable to execute, which runs the network work on the IO scheduler
 * and delivers results on the Android main thread. The class keeps no state of its own; its only
 * shared inputs are SharedPrefs values and App.myDeviceToken, both read at call time. Nothing is
 * returned, so callers see results only through the Observer they pass.
 */
package com.daldevan.recruiter.api;

import android.text.TextUtils;

import com.daldevan.recruiter.App;
import com.daldevan.recruiter.api.callback.RequestObserver;
import com.daldevan.recruiter.api.callback.ResultCallback;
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
import com.daldevan.recruiter.entity.CompanyListBean;
import com.daldevan.recruiter.entity.Company;
import com.daldevan.recruiter.entity.ComplainantResultBean;
import com.daldevan.recruiter.entity.DwListResult;
import com.daldevan.recruiter.entity.ErrorBean;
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
import com.daldevan.recruiter.entity.VersionResult;
import com.daldevan.recruiter.entity.WelfareResultBean;
import com.daldevan.recruiter.entity.WorkTypeResultBean;
import com.daldevan.recruiter.entity.WorkerDetailResult;
import com.daldevan.recruiter.entity.WorkerListResultBean;
import com.daldevan.recruiter.utils.SharedPrefs;

import io.reactivex.Observable;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import okhttp3.MultipartBody;

import java.util.List;

/**
 * 发起请求的具体方法（包括设置线程）
 */

public class ApiRequests {

    /**
     * This is the threading rule for every request below. Subscription and disposal happen on the
     * IO scheduler, while onNext, onError and onComplete reach the subscriber on the main thread,
     * so observers may update views directly. Because Observable and Observer are raw types here,
     * the compiler does not check that the observer matches the response type; only the Observer
     * types declared by the wrappers record which response each one expects.
     */
    public static void execute(Observable observable, Observer subscriber) {
        // unsubscribeOn moves disposal work to an IO thread instead of whichever thread disposes
        // the subscription.
        observable.subscribeOn(Schedulers.io()).unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread()).subscribe(subscriber);
    }

    /**
     * The parts are forwarded unchanged as one multipart call, with no check for an empty or null
     * list.
     */
    public static void uploadFiles(Observer<UploadResultBean> subscriber, List<MultipartBody.Part> files) {
        execute(ApiClient.getInstance().uploadFiles(files), subscriber);
    }


    /**
     * busId is passed in the position getSmsCodeByMobile uses for the mobile number, along with
     * the fixed string "app_bus", the same value passed by refreshLogin, loginWithPassword and
     * submitWithType.
     */
    public static void sendBusRequest(Observer<CommonResultBean> subscriber, String busId) {
        execute(ApiClient.getInstance().getSmsCodeByMobile(busId, "app_bus"), subscriber);
    }

    public static void getJobDetails(Observer<JobDetailsResultBean> subscriber, int id) {
        execute(ApiClient.getInstance().getJobDetail(id), subscriber);
    }

    /**
     * Token refresh goes through PublicApiClient, not ApiClient as loginWithPassword does. It
     * passes "refresh_token" where login passes "password"; the trailing "app_bus" and "cloud"
     * arguments match login.
     */
    public static void refreshLogin(Observer<LoginResultBean> subscriber, String refresh_token) {
        execute(PublicApiClient.getInstance().refreshToken(refresh_token, "refresh_token", "app_bus", "cloud"), subscriber);
    }

    /**
     * Uses the sync job-detail endpoint rather than getJobDetail, though both results arrive as
     * JobDetailsResultBean.
     */
    public static void getJobStatus(Observer<JobDetailsResultBean> subscriber, int jobId) {
        execute(ApiClient.getInstance().getSyncJobDetail(jobId), subscriber);
    }

    public static void updateAvatar(Observer<CommonResultBean> subscriber, String avatar) {
        execute(ApiClient.getInstance().updateAvatar(avatar), subscriber);
    }

    /**
     * Marks message id as read through markMessageRead, and the result carries only a common
     * outcome.
     */
    public static void getCommonById(Observer<CommonResultBean> subscriber, int id) {
        execute(ApiClient.getInstance().markMessageRead(id), subscriber);
    }

    /**
     * Work types are loaded from the getIndustries endpoint.
     */
    public static void getWorkTypes(Observer<WorkTypeResultBean> subscriber) {
        execute(ApiClient.getInstance().getIndustries(), subscriber);
    }


    /**
     * The int is forwarded unchanged as refreshJob's only argument, so callers must pass whatever
     * value that endpoint expects.
     */
    public static void updateStatus(Observer<CommonResultBean> subscriber, int status) {
        execute(ApiClient.getInstance().refreshJob(status), subscriber);
    }


    /**
     * Calls the same deleteCollection endpoint as deleteFavorite with the int unchanged, so the
     * two methods send identical requests.
     */
    public static void deleteItem(Observer<CommonResultBean> subscriber, int status) {
        execute(ApiClient.getInstance().deleteCollection(status), subscriber);
    }

    /**
     * Forwards the int to addCollection, the counterpart of the deleteCollection call made by
     * deleteItem and deleteFavorite.
     */
    public static void getCheckedStatus(Observer<CommonResultBean> subscriber, int status) {
        execute(ApiClient.getInstance().addCollection(status), subscriber);
    }

    public static void getJobCount(Observer<JobCountResultBean> subscriber) {
        execute(ApiClient.getInstance().getCustomerCount(), subscriber);
    }


    /**
     * Requests protocol type 3 for the current party. partyId is read from SharedPrefs at call
     * time and falls back to 4 when nothing is stored; getShare reads the same key but falls back
     * to 0.
     */
    public static void getPublishRules(Observer<PublishRuleResult> subscriber) {
        execute(ApiClient.getInstance().getProtocol(3, SharedPrefs.getInt("partyId", 4)), subscriber);
    }


    public static void getInterestedJobs(Observer<InterestedJobResult> subscriber) {
        execute(ApiClient.getInstance().getRecruiterInterested(), subscriber);
    }


    public static void getSubwayLines(Observer<SubwayResultBean> subscriber) {
        execute(ApiClient.getInstance().getSubways(), subscriber);
    }


    /**
     * Unread counts are fetched separately from getMessages, which pages through the messages
     * themselves.
     */
    public static void getUnreadMessages(Observer<UnReadMsgResult> subscriber) {
        execute(ApiClient.getInstance().getUnreadMessages(), subscriber);
    }

    /**
     * 获取用户信息，并上传推送 token
     */
    public static void getUserInfoAndRegisterPush(Observer<UserInfoResultBean> subscriber) {
        // The user-info request starts first, but both requests run asynchronously, so the token
        // upload may finish before or after it. The subscriber only ever sees the user-info
        // result.
        execute(ApiClient.getInstance().getUserInfo(), subscriber);
        // The upload is skipped unless App.myDeviceToken is not an empty string and a non-empty
        // "token" is stored in SharedPrefs. For example, when no login token is stored, only
        // getUserInfo runs.
        if (!"".equals(App.myDeviceToken) && !TextUtils.isEmpty(SharedPrefs.getString("token", ""))) {
            MsgToken msgToken = new MsgToken();
            msgToken.setDeviceToken(App.myDeviceToken);
            // The upload gets its own RequestObserver, built on the application context with empty
            // callbacks. Success and failure of the token upload are therefore both dropped and
            // never reach the caller.
            execute(ApiClient.getInstance().updateMsgToken(msgToken), new RequestObserver(App.getAppContext(), new ResultCallback<CommonResultBean>() {
                @Override
                public void onSuccess(CommonResultBean data) {
                }

                @Override
                public void onFailure(ErrorBean errorBean) {
                }
            }));
        }
    }

    public static void getVersionInfo(Observer<VersionResult> subscriber) {
        // Sends the fixed arguments 1 and 2 to getAppVersion; callers cannot vary them.
        execute(ApiClient.getInstance().getAppVersion(1, 2), subscriber);
    }

    public static void getWelfare(Observer<WelfareResultBean> subscriber) {
        execute(ApiClient.getInstance().getWelfare(), subscriber);
    }

    /**
     * New jobs go to saveJob. updateJob sends the same PublishJobBean type to the updateJob
     * endpoint, and publishEntity sends a PublishEntity draft to addJobDraft.
     */
    public static void publishJob(Observer<CommonResultBean> subscriber, PublishJobBean jobBean) {
        execute(ApiClient.getInstance().saveJob(jobBean), subscriber);
    }


    /**
     * @param parentType 要获取子类型数据的Type
     */
    public static void getCodeTypes(Observer<CodeTypeResultBean> subscriber, int parentType) {
        // parentType is forwarded to getDictList, so each call returns one level of child codes
        // under that parent.
        execute(ApiClient.getInstance().getDictList(parentType), subscriber);
    }

    public static void getPositionList(Observer<PositionListResult> subscriber, int provinceId, int cityId, int limit) {
        // Province, city and limit are forwarded to getEmployerJobsByStatus in that order, without
        // checks.
        execute(ApiClient.getInstance().getEmployerJobsByStatus(provinceId, cityId, limit), subscriber);
    }

    public static void getCompanyList(Observer<CompanyListBean> subscriber) {
        execute(ApiClient.getInstance().getCompanyList(), subscriber);
    }


    /**
     * The two ints are forwarded to getBeBrowsed as job id and status.
     */
    public static void getWorkerList(Observer<WorkerListResultBean> subscriber, int jobId, int status) {
        execute(ApiClient.getInstance().getBeBrowsed(jobId, status), subscriber);
    }

    public static void getWorkerDetail(Observer<WorkerDetailResult> subscriber, int resumId) {
        execute(ApiClient.getInstance().getCustomerFixedInfo(resumId), subscriber);
    }

    public static void editEmployeeName(Observer<CommonResultBean> subscriber, String name) {
        execute(ApiClient.getInstance().editEmployeeName(name), subscriber);
    }

    public static void offlineJob(Observer<CommonResultBean> subscriber, int jobId) {
        execute(ApiClient.getInstance().offlineJob(jobId), subscriber);
    }

    /**
     * 获取是否是第几次面试
     */
    public static void getInterviewTimes(Observer<InterViewTimesResultBean> subscriber) {
        execute(ApiClient.getInstance().getInterviewTimes(), subscriber);
    }

    public static void getLikes(Observer<LikeResult> subscriber) {
        execute(ApiClient.getInstance().getLikes(), subscriber);
    }

    public static void getMyPageData(Observer<MypageDataResultBean> subscriber) {
        // My-page figures come from getEmployerCount, which is a different endpoint from
        // getCustomerCount used by getJobCount.
        execute(ApiClient.getInstance().getEmployerCount(), subscriber);
    }


    public static void submitJob(Observer<CommonResultBean> subscriber, int jobId) {
        execute(ApiClient.getInstance().submitJob(jobId), subscriber);
    }

    /**
     * Several methods here return WorkerListResultBean from different endpoints: getCollections
     * here, plus getEmployees, getBrowsingList, getInvites, getBeBrowsed, getCandidatesList,
     * getMatchedCustomers, getResumeJobPage and searchCustomers. Choose among them by the endpoint
     * called, not by the wrapper's name.
     */
    public static void getWorkerListPaged(Observer<WorkerListResultBean> subscriber, int jobId, int pageNoint) {
        execute(ApiClient.getInstance().getCollections(jobId, pageNoint), subscriber);
    }

    public static void getComplainants(Observer<ComplainantResultBean> subscriber, int jobId, int customerId) {
        execute(ApiClient.getInstance().getComplainantList(jobId, customerId), subscriber);
    }

    public static void getWorkerListFiltered(Observer<WorkerListResultBean> subscriber, int jobId, int pageNoint) {
        execute(ApiClient.getInstance().getEmployees(jobId, pageNoint), subscriber);
    }


    public static void getDwList(Observer<DwListResult> subscriber) {
        execute(ApiClient.getInstance().getDwList(), subscriber);
    }


    /**
     * 狮城资讯
     */
    public static void getLionCityNews(Observer<LionCityNewsResultBean> subscriber) {
        execute(ApiClient.getInstance().getGoodNews(), subscriber);
    }

    /**
     * 热门职位
     */
    public static void getHotJobs(Observer<HotJobsResultBean> subscriber) {
        execute(ApiClient.getInstance().getHotIndustries(), subscriber);
    }


    /**
     * customerId is kept as a String here, unlike the int ids used elsewhere, and goes straight to
     * getChatUserInfo.
     */
    public static void getUserInfoIm(Observer<UserInfoIMResult> subscriber, String customerId) {
        execute(ApiClient.getInstance().getChatUserInfo(customerId), subscriber);
    }


    public static void getPositionListByKeyword(Observer<PositionListResult> subscriber, int provinceId, int cityId, String keyword) {
        // Province, city and keyword go to getSyncJobs; getPositionListByFilter instead calls
        // getEmployerJobList with an extra long_min.
        execute(ApiClient.getInstance().getSyncJobs(provinceId, cityId, keyword), subscriber);
    }


    public static void getWorkerListByRange(Observer<WorkerListResultBean> subscriber, int jobId, int long_min, int long_max) {
        // long_min and long_max are forwarded after jobId without any ordering check, so a minimum
        // greater than the maximum is sent as is.
        execute(ApiClient.getInstance().getCandidatesList(jobId, long_min, long_max), subscriber);
    }


    public static void getApprovalCompanyCount(Observer<ApprovalCompanyCountResultBean> subscriber) {
        execute(ApiClient.getInstance().getApprovedCompanyCount(), subscriber);
    }

    public static void getShare(Observer<ShareResult> subscriber, int resumeId) {
        // Share info is requested with the fixed type 2, the stored partyId (0 when unset) and the
        // caller's resumeId.
        execute(ApiClient.getInstance().getShareInfo(2, SharedPrefs.getInt("partyId", 0), resumeId), subscriber);
    }

    public static void getServiceMobile(Observer<ServiceMobileResult> subscriber, String provinceId) {
        execute(ApiClient.getInstance().getServiceMobile(provinceId), subscriber);
    }


    /**
     * Builds the InviteBody here so callers pass only the two ids; both setters run before the
     * request Observable is created.
     */
    public static void inviteCustomer(Observer<CommonResultBean> subscriber, int jobId, int customerId) {
        InviteBody inviteBody = new InviteBody();
        inviteBody.setCustomerId(customerId);
        inviteBody.setJobId(jobId);
        execute(ApiClient.getInstance().saveInvite(inviteBody), subscriber);
    }


    public static void checkTel(Observer<CheckTelResultBean> subscriber, String tel) {
        // Goes through PublicApiClient, as refreshLogin does, rather than through ApiClient like
        // the other calls.
        execute(PublicApiClient.getInstance().checkMobileUsed(tel), subscriber);
    }


    public static void changePassword(Observer<CommonResultBean> subscriber, ChangePasswordRequestBean requestBean) {
        // There are two password-change paths: this one posts to updatePassword, while
        // submitPasswordChange posts the same bean type to changePasswordBean.
        execute(ApiClient.getInstance().updatePassword(requestBean), subscriber);
    }


    /**
     * 获取简历状态
     */
    public static void getResumeStatus(Observer<ResumeStatusResultBean> subscriber, Integer customerId) {
        // customerId is a boxed Integer and is forwarded as is, so a null value reaches
        // getResumeViewStatus unchanged.
        execute(ApiClient.getInstance().getResumeViewStatus(customerId), subscriber);
    }

    public static void deleteToken(Observer<CommonResultBean> subscriber, String token) {
        execute(ApiClient.getInstance().deleteToken(token), subscriber);
    }



    public static void submitWithType(Observer<CommonResultBean> subscriber, Integer customerId, String partyId) {
        // Requests an SMS code through getSmsCode for customerId and partyId, with "app_bus" as
        // the third argument.
        execute(ApiClient.getInstance().getSmsCode(customerId, partyId, "app_bus"), subscriber);
    }

    public static void getWorkerListForJob(Observer<WorkerListResultBean> subscriber, int jobId, int pageNoint) {
        execute(ApiClient.getInstance().getBrowsingList(jobId, pageNoint), subscriber);
    }

    /**
     * 获取聊天列表
     */
    public static void getChatList(Observer<ChatResultBean> subscriber) {
        execute(ApiClient.getInstance().getChats(), subscriber);
    }

    public static void submitPasswordChange(Observer<CommonResultBean> subscriber, ChangePasswordRequestBean requestBean) {
        execute(ApiClient.getInstance().changePasswordBean(requestBean), subscriber);
    }

    public static void getWorkerListByStatus(Observer<WorkerListResultBean> subscriber, int jobId, int status, int pageNoint) {
        // jobId, status and page number go to getInvites in that order.
        execute(ApiClient.getInstance().getInvites(jobId, status, pageNoint), subscriber);
    }

    public static void register(Observer<CommonResultBean> subscriber, RegisterRequest requestBean) {
        execute(ApiClient.getInstance().registerEmployer(requestBean), subscriber);
    }

    public static void getWorkerListFull(Observer<WorkerListResultBean> subscriber, int jobId, int status, int long_min, int long_max) {
        // getMatchedCustomers takes status between jobId and the long_min/long_max pair, in the
        // same order as this signature.
        execute(ApiClient.getInstance().getMatchedCustomers(jobId, status, long_min, long_max), subscriber);
    }

    public static void loginWithPassword(Observer<LoginResultBean> subscriber, String username, String password) {
        // Login uses ApiClient with the fixed "password", "app_bus" and "cloud" arguments; the
        // refresh counterpart is refreshLogin on PublicApiClient.
        execute(ApiClient.getInstance().login(username, password, "password", "app_bus", "cloud"), subscriber);
    }

    /**
     * 删除当前用户的聊天
     */
    public static void deleteChatsForEmployer(Observer<ChatDeleteResultBean> subscriber, String customerId) {
        // The role string "ROLE_EMPLOYER" is fixed, so callers cannot close a chat under any other
        // role through this method.
        execute(ApiClient.getInstance().closeChat(customerId, "ROLE_EMPLOYER"), subscriber);
    }

    public static void publishEntity(Observer<CommonResultBean> subscriber, PublishEntity publishEntity) {
        execute(ApiClient.getInstance().addJobDraft(publishEntity), subscriber);
    }

    public static void getProceduresHandle(Observer<ProceduresHandleResultBean> subscriber, Integer type) {
        execute(ApiClient.getInstance().getResumeProcedure(type), subscriber);
    }


    public static void updateJob(Observer<CommonResultBean> subscriber, PublishJobBean requestBean) {
        execute(ApiClient.getInstance().updateJob(requestBean), subscriber);
    }

    public static void getAd(Observer<AdResult> subscriber) {
        // getAd passes the string "1" to getAdvertisement. getAdForUser passes the caller's type
        // plus a fixed int 1 to getAds, and its result comes back as a different bean type.
        execute(ApiClient.getInstance().getAdvertisement("1"), subscriber);
    }

    public static void getPositionListByFilter(Observer<PositionListResult> subscriber, int provinceId, int cityId, int long_min, String keyword) {
        execute(ApiClient.getInstance().getEmployerJobList(provinceId, cityId, long_min, keyword), subscriber);
    }

    public static void getMessages(Observer<MessageResultBean> subscriber, int pageNoint, int limit, String token) {
        // The token is passed explicitly as an argument instead of being read from SharedPrefs
        // here.
        execute(ApiClient.getInstance().getMessages(pageNoint, limit, token), subscriber);
    }


    public static void getAdForUser(Observer<AdResultBean> subscriber, Integer type) {
        execute(ApiClient.getInstance().getAds(type, 1), subscriber);
    }

    public static void addBrowsing(Observer<CommonResultBean> subscriber, int customerId) {
        execute(ApiClient.getInstance().addBrowsing(customerId), subscriber);
    }

    public static void submitCompany(Observer<CommonResultBean> subscriber, Company company) {
        execute(ApiClient.getInstance().saveCompany(company), subscriber);
    }
    public static void submitTags(Observer<CommonResultBean> subscriber, List<String> tags) {
        execute(ApiClient.getInstance().saveRecruiterInterested(tags), subscriber);
    }


    public static void getHomeList(Observer<HomeListResult> subscriber, String params, int pageNoint, int limit) {
        // Chooses the endpoint from params. An empty string selects getRecommendCustomersByState
        // with a trailing fixed 1; any other value, including null because "".equals(null) is
        // false, selects getRecommendCustomers. For example, params "" with page 1 and limit 10
        // calls the state variant, while "a" calls the plain one.
        if ("".equals(params)) {
            execute(ApiClient.getInstance().getRecommendCustomersByState(params, pageNoint, limit, 1), subscriber);
        } else {
            execute(ApiClient.getInstance().getRecommendCustomers(params, pageNoint, limit), subscriber);
        }
    }


    public static void deleteFavorite(Observer<CommonResultBean> subscriber, int customerId) {
        // Sends the same deleteCollection request as deleteItem.
        execute(ApiClient.getInstance().deleteCollection(customerId), subscriber);
    }

    public static void getWorkerListAll(Observer<WorkerListResultBean> subscriber, int jobId, int long_min, int long_max, int satus) {
        // The argument order changes here: jobId is first in this signature but last in
        // getResumeJobPage, which takes long_min, long_max, satus and then jobId.
        execute(ApiClient.getInstance().getResumeJobPage(long_min, long_max, satus, jobId), subscriber);
    }


    /**
     * 获取面试列表
     */
    public static void getInterviews(Observer<InterviewResultBean> subscriber, int customerId, int limit, String idx, Integer pageNointSize) {
        // customerId, limit, idx and pageNointSize are forwarded in the same order, the last as a
        // nullable Integer.
        execute(ApiClient.getInstance().getInterviewPlan(customerId, limit, idx, pageNointSize), subscriber);
    }

    public static void submitComplaint(Observer<CommonResultBean> subscriber, SetComplainRequestBean requestBean) {
        execute(ApiClient.getInstance().setComplain(requestBean), subscriber);
    }


    public static void getApplicationDetail(Observer<ApplicationDetailResult> subscriber, int resumeId, int ul, int id) {
        // Inserts a fixed 4 as the second argument to getResumeDetails, between resumeId and ul.
        execute(ApiClient.getInstance().getResumeDetails(resumeId, 4, ul, id), subscriber);
    }


    public static void getWorkersByCriteria(Observer<WorkerListResultBean> subscriber, String gender, int jobId, int cityCode, String gmt, int districtCode) {
        // All five filters are forwarded to searchCustomers in the order of this signature; gender
        // and gmt are strings and the other three are ints.
        execute(ApiClient.getInstance().searchCustomers(gender, jobId, cityCode, gmt, districtCode), subscriber);
    }


    public static void getCheckEmployerJobs(Observer<CheckEmployerJobsResult> subscriber) {
        execute(ApiClient.getInstance().checkEmployerJobs(), subscriber);
    }


    /**
     * 注册推送token
     */
    public static void registerPushToken(Observer<CommonResultBean> subscriber, MsgToken msgToken) {
        // Makes the same updateMsgToken call as getUserInfoAndRegisterPush, but here the caller
        // builds the MsgToken and observes the result.
        execute(ApiClient.getInstance().updateMsgToken(msgToken), subscriber);
    }

    public static void getProceduresAnnex(Observer<ProceduresHandleAnnexResultBean> subscriber, Integer type, Integer id) {
        // type and id are both boxed Integers and go to getResumeProcedureAction unchanged.
        execute(ApiClient.getInstance().getResumeProcedureAction(type, id),subscriber);
    }


    /**
     * Maps the boolean to a status code: true sets 44 and false sets 46. Both branches then post
     * the same AgreeInterviewBean, carrying resumeId, to updateInterviewStatus.
     */
    public static void setInterviewAgreed(Observer<CommonResultBean> subscriber, int resumeId, boolean isAgree) {
        AgreeInterviewBean requestBean = new AgreeInterviewBean();
        requestBean.setResumeId(resumeId);
        if (isAgree) {
            requestBean.setStatus(44);
            execute(ApiClient.getInstance().updateInterviewStatus(requestBean),subscriber);
        } else {
            requestBean.setStatus(46);
            execute(ApiClient.getInstance().updateInterviewStatus(requestBean),subscriber);
        }
    }

    public static void getNationalityPermit(Observer<CheckNationalityPermitResult> subscriber, int customerId,int isProxy) {

        // customerId and isProxy are forwarded as ints to checkJobCustomer, and the result is read
        // as a CheckNationalityPermitResult.
        execute(ApiClient.getInstance().checkJobCustomer(customerId,isProxy),subscriber);
    }
}
