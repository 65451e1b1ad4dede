/*
 * Declares the app's HTTP endpoints as a Retrofit service interface: each method pairs one HTTP
 * verb with a root-relative path, and Retrofit generates the implementation that turns a method
 * call into a request. Values reach the server in four ways: @Path fills URL segments, @Query and
 * @QueryMap add query-string parameters, @Body sends a RequestBody the caller has already built,
 * and @Multipart methods send file parts. Every method except postLogError returns an RxJava
 * Observable, so nothing is sent until subscription, and each new subscription sends the request
 * again. ResponseBody-typed methods hand back the raw reply for the caller to parse, while
 * bean-typed methods rely on the converter set on the Retrofit instance; several paths are
 * declared twice, once in each style.
 */
package com.pririlix.sheshidu.api;

import com.pririlix.sheshidu.adapter.FriendListBeans;
import com.pririlix.sheshidu.bean.AccordingToBean;
import com.pririlix.sheshidu.bean.ActivityPageBean;
import com.pririlix.sheshidu.bean.AddFollowBean;
import com.pririlix.sheshidu.bean.BananaBean;
import com.pririlix.sheshidu.bean.BarrageData;
import com.pririlix.sheshidu.bean.Bean;
import com.pririlix.sheshidu.bean.Beans;
import com.pririlix.sheshidu.bean.BlackListOutBean;
import com.pririlix.sheshidu.bean.BlockListBean;
import com.pririlix.sheshidu.bean.BrowsingHistoryBean;
import com.pririlix.sheshidu.bean.BusinesssetmealBean;
import com.pririlix.sheshidu.bean.CategorySelectionBean;
import com.pririlix.sheshidu.bean.CheckFollowBean;
import com.pririlix.sheshidu.bean.CollectionBean;
import com.pririlix.sheshidu.bean.CommBean;
import com.pririlix.sheshidu.bean.CommentBean;
import com.pririlix.sheshidu.bean.CommentReplyBean;
import com.pririlix.sheshidu.bean.ComprehBean;
import com.pririlix.sheshidu.bean.DynamiccomtentBean;
import com.pririlix.sheshidu.bean.FansBean;
import com.pririlix.sheshidu.bean.FeedbackDetailBean;
import com.pririlix.sheshidu.bean.FeedbackDetailsBean;
import com.pririlix.sheshidu.bean.FocusUserBean;
import com.pririlix.sheshidu.bean.FragOrdeRreceiAllBean;
import com.pririlix.sheshidu.bean.FreeticketitemBean;
import com.pririlix.sheshidu.bean.FriendsBean;
import com.pririlix.sheshidu.bean.GameDataBean;
import com.pririlix.sheshidu.bean.GameDetailsUpBean;
import com.pririlix.sheshidu.bean.GameNameBean;
import com.pririlix.sheshidu.bean.GetConfigReq;
import com.pririlix.sheshidu.bean.GiftBean;
import com.pririlix.sheshidu.bean.HomeFollowBeans;
import com.pririlix.sheshidu.bean.HomepagenewsBean;
import com.pririlix.sheshidu.bean.HomepagesearchBean;
import com.pririlix.sheshidu.bean.IsVipBean;
import com.pririlix.sheshidu.bean.JumpsPlashBean;
import com.pririlix.sheshidu.bean.MemberBubbleBean;
import com.pririlix.sheshidu.bean.MemberNicknameDataBean;
import com.pririlix.sheshidu.bean.MembersBean;
import com.pririlix.sheshidu.bean.MembershipCenterBean;
import com.pririlix.sheshidu.bean.MerchantSettingBean;
import com.pririlix.sheshidu.bean.MessgeFileBena;
import com.pririlix.sheshidu.bean.MyCommentsBean;
import com.pririlix.sheshidu.bean.MyDyamicsBean;
import com.pririlix.sheshidu.bean.MyLikesBean;
import com.pririlix.sheshidu.bean.MyPersonalBean;
import com.pririlix.sheshidu.bean.NewFriendListBean;
import com.pririlix.sheshidu.bean.OrderByStatusBean;
import com.pririlix.sheshidu.bean.OrderQuantityBean;
import com.pririlix.sheshidu.bean.OrderReceivingDetailBean;
import com.pririlix.sheshidu.bean.OtherCommunityBean;
import com.pririlix.sheshidu.bean.OtherDynamicBean;
import com.pririlix.sheshidu.bean.OtherFansBean;
import com.pririlix.sheshidu.bean.OtherFocusUserBean;
import com.pririlix.sheshidu.bean.OtherGameEvaluateBean;
import com.pririlix.sheshidu.bean.OtherGameTagDerailBean;
import com.pririlix.sheshidu.bean.OtherInfoBean;
import com.pririlix.sheshidu.bean.OtherReportBean;
import com.pririlix.sheshidu.bean.PersonalSigninBean;
import com.pririlix.sheshidu.bean.PrivateSetBean;
import com.pririlix.sheshidu.bean.QueryBackDropBean;
import com.pririlix.sheshidu.bean.RandomBena;
import com.pririlix.sheshidu.bean.RecentVisitorsBean;
import com.pririlix.sheshidu.bean.RewardAllBean;
import com.pririlix.sheshidu.bean.RewardBean;
import com.pririlix.sheshidu.bean.RewardNumbersBean;
import com.pririlix.sheshidu.bean.RewardResultDataBean;
import com.pririlix.sheshidu.bean.RewardReviewDetailsBean;
import com.pririlix.sheshidu.bean.SearchUserBean;
import com.pririlix.sheshidu.bean.SetstateBean;
import com.pririlix.sheshidu.bean.ShareBean;
import com.pririlix.sheshidu.bean.StartPageBean;
import com.pririlix.sheshidu.bean.TagBean;
import com.pririlix.sheshidu.bean.VersionBean;
import com.pririlix.sheshidu.bean.WithdrawDetailBean;

import io.reactivex.Observable;

import java.util.HashMap;
import java.util.List;

import okhttp3.MultipartBody;
import okhttp3.RequestBody;
import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.DELETE;
import retrofit2.http.GET;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.PUT;
import retrofit2.http.Part;
import retrofit2.http.Path;
import retrofit2.http.Query;
import retrofit2.http.QueryMap;

public interface ApiServer {

    /**
     * Because the path starts with '/', Retrofit resolves it from the host root of the base URL
     * and drops any path segments the base URL carries; the same holds for every path in this
     * interface.
     */
    @PUT("/businessim/updateById")
    Observable<ResponseBody> upGroupdateById(@Body RequestBody body);

    /**
     * Path values are matched to placeholders by name, not position; with type 1, pageNum 2 and
     * pageSize 10 the request goes to /StartupPage/findAll/1/2/10.
     */
    @GET("/StartupPage/findAll/{type}/{pageNum}/{pageSize}")
    Observable<StartPageBean> StartupPage(@Path("type")int type,@Path("pageNum") int pageNum, @Path("pageSize")int pageSize);

    /**
     * phone is a String, so Retrofit percent-encodes it as one segment, and a '/' inside it
     * becomes %2F instead of splitting the path; the int code follows it as the last segment.
     */
    @GET("/app/login/mgr/getAppYzm/{phone}/{code}")
    Observable<ResponseBody> getBindingData(@Path("phone")String phone, @Path("code") int code);

    @Multipart
    @POST("/im/uploadRecord")
    Observable<MessgeFileBena> uploadRecord(@Part MultipartBody.Part audio);

    /**
     * Uses the same single-part handling as uploadRecord, but against /im/upload; both replies are
     * converted into MessgeFileBena.
     */
    @Multipart
    @POST("/im/upload")
    Observable<MessgeFileBena> MessagefileUpload(@Part MultipartBody.Part audio);

    /**
     * The parameters are declared in the opposite order to the placeholders, but binding by name
     * still produces /login/getAppYzm/{phone}/{code}. phone is a long and is written as plain
     * decimal digits.
     */
    @GET("/login/getAppYzm/{phone}/{code}")
    Observable<ResponseBody> bindAlipayAccountYzm(@Path("code") int code, @Path("phone")long phone);

    /**
     * The caller builds the RequestBody and picks its media type, so the field layout of the
     * request is decided wherever this method is called, not here.
     */
    @POST("/businessim/findGroupChat")
    Observable<ResponseBody>findGroupChat(@Body RequestBody body);

    @POST("/browsingHistory/deleteBrowsingHistory")
    Observable<ResponseBody>getdeleteBrowsingHistory();

    /**
     * The DELETE carries no id in the URL and has no body, so nothing in the request itself picks
     * which records are removed.
     */
    @DELETE("/userrecents/deleteByUserId")
    Observable<ResponseBody> deleteAllCircleData();

    @POST("/im/delChatList/{receiveId}")
    Observable<ResponseBody>deleteListMsg(@Path("receiveId") long id);

    /**
     * phone is sent as a String path segment, unlike the long phone used by bindAlipayAccountYzm,
     * so characters outside digits are percent-encoded and not rejected.
     */
    @GET("/login/judgeRegister/{phone}")
    Observable<ResponseBody>getJudgeRegister(@Path("phone") String phone);
    /**
     * 获取表情
     */
    @GET("/personalInfo/getEmotion")
    Observable<GetConfigReq> getEmotion();

    /**
     * Both ids go into the path in the order the template names them: userId first, then
     * receiveId; upDateChatList below uses the same layout under POST.
     */
    @GET("/im/saveChatList/{userId}/{receiveId}")
    Observable<ResponseBody> addChatList(@Path("userId") long id,@Path("receiveId") long receiveId);

    @POST("/im/updateChatList/{userId}/{receiveId}")
    Observable<ResponseBody> upDateChatList(@Path("userId") long id, @Path("receiveId") long receiveId);

    /**
     * A GET that uses only the receiver id; the verb is GET even though the path names an update.
     */
    @GET("/im/updateStatus/{receiveId}")
    Observable<ResponseBody> updateStatus(@Path("receiveId") long id);

    @POST("/imnotification/clear")
    Observable<ResponseBody> clear();

    /**
     * Retrofit also requires a body for PUT, so this bodiless PUT sends an empty one.
     */
    @PUT("/im/clearMessage")
    Observable<ResponseBody> clearChatListNumb();

    /**
     * type is an int path segment; for example, type 2 produces /notification/updateByUserId/2.
     */
    @GET("/notification/updateByUserId/{type}")
    Observable<ResponseBody> upDateNumbstatus(@Path("type") int type);

    /**
     * Whatever contact data the caller puts in the RequestBody is sent unchanged; this interface
     * does not shape it.
     */
    @POST("/UserPhone/addContacts")
    Observable<ResponseBody> UserPhone(@Body RequestBody body);

    @PUT("/imnotification/updateFriends")
    Observable<ResponseBody> updateFriends(@Body RequestBody body);

    @POST("/ali/aliPay/aliPay")
    Observable<ResponseBody> aliPay(@Body RequestBody body);

    /**
     * Same raw-body pattern as aliPay; the order details travel only in the caller-built
     * RequestBody.
     */
    @POST("/wx/wxPay/unifiedOrder")
    Observable<ResponseBody> wxPay(@Body RequestBody body);

    /**
     * A bodiless GET whose raw reply is left for the caller to parse.
     */
    @GET("/rewardclassify/findAll")
    Observable<ResponseBody> rewardclassify();

    /**
     * A POST body drives the group list query; unlike the paged GET endpoints, paging values, if
     * any, travel inside the body.
     */
    @POST("/businessgroup/getGroupLists")
    Observable<ResponseBody> businessgroupfindAll(@Body RequestBody body);

    /**
     * The long groupId is written in decimal as the last segment.
     */
    @GET("/businessim/getGroupImList/{groupId}")
    Observable<ResponseBody> getGroupImList(@Path("groupId") long id);

    @GET("/businessgroup/getGroupNumbers/{businessId}")
    Observable<ResponseBody> getGroupNumbers(@Path("businessId") long id);

    /**
     * The path placeholder is groupId even though the URL names user particulars, so the caller
     * passes a group id.
     */
    @GET("/businessgroup/getUserParticulars/{groupId}")
    Observable<ResponseBody> getUserParticulars(@Path("groupId") long id);

    /**
     * A bodiless POST; callers that need a different result have nothing in the request to vary.
     */
    @POST("/businessgroup/randomBusiness")
    Observable<ResponseBody> getrandomBusiness();

    @POST("/businessgroup/getGroupParticulars")
    Observable<ResponseBody> getGroupParticulars(@Body RequestBody body);

    @POST("/businessgroup/getGroupOrderParticulars")
    Observable<ResponseBody> getGroupOrderParticulars(@Body RequestBody body);

    /**
     * outTradeNo is a long here, while cancelOrderInfo takes a String order number; the type
     * controls how the segment is rendered.
     */
    @GET("/personal/order/getGroupOrderDetail/{outTradeNo}")
    Observable<ResponseBody> getGroupOrderDetail(@Path("outTradeNo") long id);

    /**
     * Paging is sent as two path segments, pageNum then pageSize; pageNum 1 with pageSize 20 gives
     * /userrecents/findAll/1/20.
     */
    @GET("/userrecents/findAll/{pageNum}/{pageSize}")
    Observable<ResponseBody> getVisitData(@Path("pageNum") int pageNum, @Path("pageSize") int pageSize);

    @GET("/businessim/getUserImGroupList/{pageNum}/{pageSize}")
    Observable<ResponseBody> getUserImGroupList(@Path("pageNum") int pageNum, @Path("pageSize") int pageSize);

    @GET("/PlayWithAuthUser/getPlayWithListByUserId")
    Observable<ResponseBody> getPlayWithListByUserId();

    @GET("/imMathHabit/getMathHabitByUserId")
    Observable<ResponseBody> getMathHabitByUserId();

    /**
     * Saves through the body, while getMathHabitByUserId reads with a bodiless GET; neither
     * request carries a user id.
     */
    @POST("/imMathHabit/saveMathHabitByUserId")
    Observable<ResponseBody> saveMathHabitByUserId(@Body RequestBody body);

    /**
     * This overload takes an int and targets /imRoomNumber/selectById. Java chooses between it and
     * selectById(long) by argument type, so an int argument reaches this endpoint and a long
     * argument reaches /businessim/selectById.
     */
    @GET("/imRoomNumber/selectById/{id}")
    Observable<ResponseBody> selectById(@Path("id") int id);

    @GET("/playWithAuthentication/getImageById/{id}")
    Observable<ResponseBody> getImageById(@Path("id") int id);

    @GET("/playWithAuthentication/getTagById/{id}")
    Observable<ResponseBody> getTagById(@Path("id") int id);

    @GET("/playWithAuthentication/getPriceById/{id}")
    Observable<ResponseBody> getPriceById(@Path("id") int id);

    /**
     * Takes a long, while the neighbouring playWithAuthentication lookups take ints; an int passed
     * here widens to long with no change in value.
     */
    @GET("/playWithAuthentication/selectAuthenticationById/{id}")
    Observable<ResponseBody> selectAuthenticationById(@Path("id") long id);

    @GET("/playWithAuthentication/getAreaById/{id}")
    Observable<ResponseBody> getAreaById(@Path("id") int id);

    @GET("/playWithAuthentication/getEstateById/{id}")
    Observable<ResponseBody> getEstateById(@Path("id") int id);

    @GET("/playWithAuthentication/getAuthenticationList")
    Observable<ResponseBody> getAuthenticationList();

    @POST("/playWithAuthentication/addAuthenticationByUser")
    Observable<ResponseBody> addAuthenticationByUser(@Body RequestBody body);

    @PUT("/playWithAuthentication/updateAuthenticationById")
    Observable<ResponseBody> updateAuthenticationById(@Body RequestBody body);

    /**
     * A single file part; the caller's part headers decide the form field name and filename.
     */
    @Multipart
    @POST("/playWithAuthentication/uploadAuthenticationImage")
    Observable<ResponseBody> uploadAuthenticationImage(@Part MultipartBody.Part filePart);

    /**
     * Same single-part upload as the image variant, under a separate path for recordings.
     */
    @Multipart
    @POST("/playWithAuthentication/uploadAuthenticationRecord")
    Observable<ResponseBody> uploadAuthenticationRecord(@Part MultipartBody.Part filePart);

    @PUT("/PlayWithAuthUser/updateAuthenticationParameter")
    Observable<ResponseBody> updateAuthenticationParameter(@Body RequestBody body);

    @PUT("/PlayWithAuthUser/updateSelectParameter")
    Observable<ResponseBody> updateSelectParameter(@Body RequestBody body);

    @POST("/PlayWithAuthUser/updateOrderOff")
    Observable<ResponseBody> updateOrderOff(@Body RequestBody body);

    /**
     * The skill is removed through a GET with the id in the path.
     */
    @GET("/PlayWithAuthUser/removeSkill/{id}")
    Observable<ResponseBody> removeSkill(@Path("id") long id);

    /**
     * time is a String segment, so a space is sent as %20 and a '/' as %2F; it stays one segment
     * after pageNum and pageSize.
     */
    @GET("/order/info/getDCoinRechargeList/{pageNum}/{pageSize}/{time}")
    Observable<ResponseBody> getDCoinRechargeList(@Path("pageNum") int pageNum
            , @Path("pageSize") int pageSize, @Path("time") String time);

    /**
     * Shares the layout of getDCoinRechargeList; only the path word differs.
     */
    @GET("/order/info/getDCoinConsumeList/{pageNum}/{pageSize}/{time}")
    Observable<ResponseBody> getDCoinConsumeList(@Path("pageNum") int pageNum
            , @Path("pageSize") int pageSize, @Path("time") String time);

    /**
     * orderNo is a String, so any characters it holds are percent-encoded into a single segment.
     */
    @GET("/order/info/cancelOrderInfo/{orderNo}")
    Observable<ResponseBody> cancelOrderInfo(@Path("orderNo") String orderNo);

    /**
     * dcoinType selects the list through the path as an int.
     */
    @GET("/dcoin/manage/getDcoinList/{dcoinType}")
    Observable<ResponseBody> getDcoinList(@Path("dcoinType") int dcoinType);

    @POST("/dcoin/wallet/selectMyDcoin")
    Observable<ResponseBody> selectMyDcoin();

    /**
     * Bill-detail filters go in the body, unlike the path-paged lists above.
     */
    @POST("/dcoin/wallet/getUserDcoinBillDetail")
    Observable<ResponseBody> getUserDcoinBillDetail(@Body RequestBody body);

    @POST("/dcoin/wallet/getUserDcoinWithdrawList")
    Observable<ResponseBody> getUserDcoinWithdrawList(@Body RequestBody body);

    /**
     * The withdrawal is confirmed through the body's contents; the raw reply is returned for the
     * caller to check.
     */
    @POST("/dcoin/wallet/confirmWithdraw")
    Observable<ResponseBody> confirmWithdraw(@Body RequestBody body);

    /**
     * Named walletgetDetail so it does not clash with getDetail(long), which keeps the same Java
     * signature but points at the business withdraw path.
     */
    @GET("/dcoin/wallet/getDetail/{id}")
    Observable<ResponseBody> walletgetDetail(@Path("id") long id);

    /**
     * toId fills the first segment, then the two paging values: toId 5, pageNum 1 and pageSize 20
     * give /im/findAll/5/1/20.
     */
    @GET("/im/findAll/{toId}/{pageNum}/{pageSize}")
    Observable<ResponseBody> searchChatMessage(@Path("toId") long toId, @Path("pageNum") int pageNum, @Path("pageSize") int pageSize);

    /**
     * The server path spells findChatLis, and it must stay exactly so because Retrofit sends it
     * verbatim.
     */
    @GET("/im/findChatLis/{pageNum}/{pageSize}")
    Observable<ResponseBody> searchChatList(@Path("pageNum") int pageNum, @Path("pageSize") int pageSize);

    @POST("/im/findFriends")
    Observable<ResponseBody> findFriends(@Body RequestBody body);

    /**
     * A bodiless POST whose reply holds counts that the caller parses from the raw body.
     */
    @POST("/notification/getCountNotificationByUserId")
    Observable<ResponseBody> queryNoticeNumb();

    /**
     * The message id is removed with an HTTP DELETE and no body.
     */
    @DELETE("/im/delMessage/{id}")
    Observable<ResponseBody> delMessage(@Path("id") long id);

    /**
     * The reply is converted into FriendListBeans from the adapter package rather than a
     * bean-package type.
     */
    @POST("/imfriends/findAll")
    Observable<FriendListBeans> findAll();

    @GET("/imfriends/findIsFirendById/{firendId}")
    Observable<ResponseBody> findIsFirendById(@Path("firendId") long firendId);

    /**
     * The reply is converted into NewFriendListBean; paging works as in the other findAll calls.
     */
    @GET("/imnotification/findAll/{pageNum}/{pageSize}")
    Observable<NewFriendListBean> friendlistfindAll(@Path("pageNum") int pageNum, @Path("pageSize") int pageSize);

    /**
     * DELETE with the id in the path; deleteById below uses the same shape under /imnotification.
     */
    @DELETE("/imfriends/deleteByUserId/{id}")
    Observable<ResponseBody> deleteByUserId(@Path("id") long id);

    @DELETE("/imnotification/deleteById/{id}")
    Observable<ResponseBody> deleteById(@Path("id") long id);

    /**
     * Creates the notification from the body; the reply stays raw.
     */
    @POST("/imnotification/insert")
    Observable<ResponseBody> imnotification(@Body RequestBody body);

    /**
     * Sends a PUT with the caller's body to /im/updateById.
     */
    @PUT("/im/updateById")
    Observable<ResponseBody> deleteArecord(@Body RequestBody body);

    /**
     * A bodiless GET that triggers an update on the server side.
     */
    @GET("/system/updateByUserId")
    Observable<ResponseBody> upDateSystemNotifyStatus();

    /**
     * The read-status change is described entirely by the body.
     */
    @PUT("/im/updateMsgStatus")
    Observable<ResponseBody> upDateReadStatus(@Body RequestBody body);

    @PUT("/imnotification/updateById")
    Observable<ResponseBody> updateById(@Body RequestBody body);

    /**
     * Paged system notifications, using the same two path values as the other paged lists.
     */
    @GET("/system/findAllByUserId/{pageNum}/{pageSize}")
    Observable<ResponseBody> systemNotify(@Path("pageNum") int pageNum, @Path("pageSize") int pageSize);

    /**
     * type comes first in the path, before paging: type 1, pageNum 2, pageSize 10 give
     * /notification/findAllByUserId/1/2/10.
     */
    @GET("/notification/findAllByUserId/{type}/{pageNum}/{pageSize}")
    Observable<ResponseBody> queryTypeList(@Path("type") int type, @Path("pageNum") int pageNum, @Path("pageSize") int pageSize);

    /**
     * The same PUT /usersetting/updateById is also declared as getupdateById; both send the
     * caller's body unchanged.
     */
    @PUT("/usersetting/updateById")
    Observable<ResponseBody> privateLetterSet(@Body RequestBody body);

    /**
     * A POST body query whose reply is converted into OtherGameTagDerailBean.
     */
    @POST("/playwith/order/getTagNum")
    Observable<OtherGameTagDerailBean> getTagNum(@Body RequestBody body);

    /**
     * The bodiless POST form; randomPeoples below is a separate GET on the same base path with a
     * sex segment added.
     */
    @POST("/match/randomPeople")
    Observable<RandomBena> randomPeople();

    /**
     * sex is an int segment; sex 1 produces /match/randomPeople/1, and the result converts into
     * RandomBena like the POST version.
     */
    @GET("/match/randomPeople/{sex}")
    Observable<RandomBena> randomPeoples(@Path("sex") int sex);

    @GET("/match/getSurplusFreeMatch")
    Observable<ResponseBody> getSurplusFreeMatch();

    /**
     * Group creation data travels only in the body.
     */
    @POST("/businessgroup/insert")
    Observable<ResponseBody> Groupinsert(@Body RequestBody body);

    @GET("/businessgroup/cancelGroup/{groupId}")
    Observable<ResponseBody> cancelGroup(@Path("groupId") long id);

    /**
     * mobile is a long, so it is written as plain decimal digits.
     */
    @GET("/businessemployee/employeesToCheck/{mobile}")
    Observable<ResponseBody> employeesToCheck(@Path("mobile") long mobile);

    @POST("/businessgroup/getStartCount")
    Observable<ResponseBody> getGroupCount();

    /**
     * The flag change is carried in the PUT body.
     */
    @PUT("/businessgroup/updateIsGroup")
    Observable<ResponseBody> updateIsGroup(@Body RequestBody body);

    @POST("/businessemployee/updateInformation")
    Observable<ResponseBody> updateInformation(@Body RequestBody body);

    @POST("/businessim/getUsersByGroupId")
    Observable<ResponseBody> getUsersByGroupId(@Body RequestBody body);

    @GET("/businessemployee/delBusinessEmployee/{businessId}")
    Observable<ResponseBody> delBusinessEmployee(@Path("businessId") long id);

    /**
     * The template puts code before mobile, so code 1 and mobile 100 give
     * /businessemployee/getCode/1/100.
     */
    @GET("/businessemployee/getCode/{code}/{mobile}")
    Observable<ResponseBody> businessemployeegetCode(@Path("code") int code, @Path("mobile") long mobile);

    @POST("/businessemployee/isBusiness")
    Observable<ResponseBody> isBusiness();

    /**
     * The method name differs from deleteById(long) because that name and signature are already
     * taken by the /imnotification delete.
     */
    @DELETE("/businesssetmeal/deleteById/{id}")
    Observable<ResponseBody> deleteByIdbusinessse(@Path("id") long id);

    /**
     * Updates the package through a PUT body; deletion is by id in the path.
     */
    @PUT("/businesssetmeal/updateById")
    Observable<ResponseBody> getbusineupdate(@Body RequestBody body);
    /**
     * 套餐发布
     */
    @POST("/businesssetmeal/insert")
    Observable<ResponseBody> getbusinesssetmealinsert(@Body RequestBody body);

    /**
     * A bodiless POST whose reply converts into BusinesssetmealBean.
     */
    @POST("/businesssetmeal/findAll")
    Observable<BusinesssetmealBean> getbusinesssetmeal();

    /**
     * 根据商家和服务人员用户id查询商家员工设置信息api
     */
    @GET("/businessemployee/setting/{businessId}")
    Observable<MerchantSettingBean> getbusinessemployee(@Path("businessId") long send_id);

    /**
     * A bodiless POST that lists employees; the reply stays raw.
     */
    @POST("/businessemployee/findAll")
    Observable<ResponseBody> businessemployeefindAll();

    /**
     * Deletes the employee by id with HTTP DELETE.
     */
    @DELETE("/businessemployee/delete/{id}")
    Observable<ResponseBody> businessemployeeDelete(@Path("id") long id);

    @POST("/businessemployee/insert")
    Observable<ResponseBody> businessemployeeInsert(@Body RequestBody body);

    @POST("/business/isAuthentication")
    Observable<ResponseBody> businessisAuthentication();

    /**
     * state is an int segment: state 0 gives /business/isApply/0.
     */
    @GET("/business/isApply/{state}")
    Observable<ResponseBody> businessisApply(@Path("state") int state);

    /**
     * The Java parameter is storeId, but the value fills {businessId}, since binding uses the
     * annotation name.
     */
    @DELETE("/business/delete/{businessId}")
    Observable<ResponseBody> businessdelete(@Path("businessId") long storeId);

    @POST("/business/update")
    Observable<ResponseBody> businessupdate(@Body RequestBody body);

    /**
     * Each element of the list becomes its own part in one multipart body. If the list is empty,
     * the body has no parts, and OkHttp's MultipartBody builder throws when asked to build it.
     */
    @Multipart
    @POST("/business/upload")
    Observable<ResponseBody> businessuploads(@Part List<MultipartBody.Part> filePart);

    /**
     * A bodiless POST that lists businesses; the raw reply is returned.
     */
    @POST("/business/findAll")
    Observable<ResponseBody> businessfindAll();

    /**
     * Same /business/upload path as businessuploads, but with exactly one part.
     */
    @Multipart
    @POST("/business/upload")
    Observable<ResponseBody> businessupload(@Part MultipartBody.Part filePart);
    /**
     * 插入商家数据
     */
    @POST("/business/insert")
    Observable<ResponseBody> businessinsert(@Body RequestBody body);
    /**
     * 上传营业执照
     */
    @Multipart
    @POST("/business/uploadLicense")
    Observable<ResponseBody> uploadLicense(@Part MultipartBody.Part filePart);

    /**
     * Identity data for the check is carried only in the body.
     */
    @POST("/authentication/userAttestation")
    Observable<ResponseBody> userAttestation(@Body RequestBody body);

    @POST("/authentication/describeVerifyResults")
    Observable<ResponseBody> describeVerifyResults(@Body RequestBody body);

    /**
     * A bodiless POST; the caller parses the answer from the raw reply.
     */
    @POST("/authentication/getTodayIsAuthentication")
    Observable<ResponseBody> getTodayIsAuthentication();

    /**
     * Activity pages are fetched from a path under /login; the reply converts into
     * ActivityPageBean.
     */
    @GET("/login/findAll/{pageNum}/{pageSize}")
    Observable<ActivityPageBean> queryActivityPage(@Path("pageNum") int pageNum, @Path("pageSize") int pageSize);

    /**
     * Every map entry becomes a URL-encoded query parameter, not body content, so long text
     * lengthens the URL. A null map, key or value makes Retrofit throw before sending.
     */
    @POST("/circledynamics/insertDynamicLocation")
    Observable<ResponseBody> insertDynamicLocationText( @QueryMap HashMap<String,String> parameter);

    @POST("/circledynamics/insertDynamicLocation")
    @Multipart
    Observable<ResponseBody> insertDynamicLocation(@QueryMap HashMap<String,String> parameter,@Part List<MultipartBody.Part> filePart);

    /**
     * This overload takes a String and sends the topic as a GET path segment. The two-argument
     * insertDynamicTopic posts to a different path, so the argument types decide which endpoint is
     * hit.
     */
    @GET("/dynamic/topic/insertDynamicTopic/{topic}")
    Observable<ResponseBody> insertDynamicTopic(@Path("topic") String topic);

    /**
     * Text-only topic post; its fields go into the query string, and the POST body is empty.
     */
    @POST("/circledynamics/insertDynamicTopic")
    Observable<ResponseBody> insertDynamicTopicText( @QueryMap HashMap<String,String> parameter);

    /**
     * The multipart topic post; the map fills the query string and the list supplies the body
     * parts.
     */
    @POST("/circledynamics/insertDynamicTopic")
    @Multipart
    Observable<ResponseBody> insertDynamicTopic(@QueryMap HashMap<String,String> parameter,@Part List<MultipartBody.Part> filePart);

    /**
     * The URLs to delete are passed in the body.
     */
    @POST("/circledynamics/deleteUrl")
    Observable<ResponseBody> deleteUrl(@Body RequestBody body);

    /**
     * The topic text is percent-encoded into one segment, so spaces and '/' do not break the path.
     */
    @GET("/dynamic/topic/selectDynamicTopic/{topic}")
    Observable<ResponseBody> selectDynamicTopic(@Path("topic") String topic);

    @GET("/dynamic/topic/getHotTopic")
    Observable<ResponseBody> getHotTopic();

    /**
     * The topic name is sent in the POST body here, whereas selectDynamicTopic puts it in the
     * path.
     */
    @POST("/dynamic/topic/getDynamicByTopicName")
    Observable<ResponseBody> getDynamicByTopicName(@Body RequestBody body);

    /**
     * Location and paging values, if any, travel in the body.
     */
    @POST("/index/getIndexNearbyDynamiscs")
    Observable<ResponseBody> getIndexNearbyDynamiscs(@Body RequestBody body);

    /**
     * Binding details go in the body; selectPayment reads the result back without parameters.
     */
    @POST("/pay/way/bindPayment")
    Observable<ResponseBody> bindPayment(@Body RequestBody body);

    @POST("/pay/way/selectPayment")
    Observable<ResponseBody> selectPayment();

    /**
     * Unbinding is described by the body, like bindPayment.
     */
    @POST("/pay/way/unBindPayment")
    Observable<ResponseBody> unBindPayment(@Body RequestBody body);

    /**
     * 游戏详情基本信息
     */
    @GET("/playWithIndex/getAuthenticationByUserId/{classifyId}/{userId}")
    Observable<GameDetailsUpBean> getAuthenticationByUserId(@Path("classifyId") int classify_id,@Path("userId") long userId);

    /**
     * A bodiless GET whose reply converts into GameNameBean.
     */
    @GET("/playWithIndex/getPlayWithClassName")
    Observable<GameNameBean> getPlayWithClassName();

    /**
     * The filter criteria are posted as a body, and matches come back as GameDataBean.
     */
    @POST("/playWithIndex/getPlayWithFiltrate")
    Observable<GameDataBean> getPlayWithFiltrate(@Body RequestBody body);

    /**
     * This overload takes a RequestBody and POSTs to getPlayWithOrderEvaluation. The three-int
     * getPlayWithOrderByUserStatus is a GET on another path, so the argument types pick the
     * endpoint.
     */
    @POST("/playwith/order/getPlayWithOrderEvaluation")
    Observable<OtherGameEvaluateBean> getPlayWithOrderByUserStatus(@Body RequestBody body);

    /**
     * A bodiless POST; getTodayIsAuthentication above uses a different path for a daily check.
     */
    @POST("/authentication/getIsAuthentication")
    Observable<ResponseBody> getIsAuthentication();
    /**
     * 修改密码
     * @param body
     */
    @POST("/login/updatePassword")
    Observable<ResponseBody> getyupdatebean(@Body RequestBody body);

    /**
     * circleId first, then paging: circleId 3, pageNum 1 and pageSize 20 give
     * /circles/findCircleUser/3/1/20.
     */
    @GET("/circles/findCircleUser/{circleId}/{pageNum}/{pageSize}")
    Observable<MembersBean> findCircleUser(@Path("circleId")long id,@Path("pageNum") int pageNum, @Path("pageSize") int pageSize);

    /**
     * 邀请列表
     */
    @GET("/invitedusers/getInvitedusersList/{pageNum}/{pageSize}")
    Observable<ResponseBody> getInvitedusersList(@Path("pageNum") int pageNum, @Path("pageSize") int pageSize);

    /**
     * The invitation record comes only from the body.
     */
    @POST("/invitedusers/insertInvitedusers")
    Observable<ResponseBody> insertInvitedusers(@Body RequestBody body);
    /**
     * 积分详情
     */
    @POST("/invitedusers/getInvitedusersIntegral")
    Observable<ResponseBody> getInvitedusersIntegral();

    /**
     * The search terms are posted in the body, and matches convert into SearchUserBean.
     */
    @POST("/index/searchUser")
    Observable<SearchUserBean> getsearchUser(@Body RequestBody body);

    /**
     * A GET on the same path that the evaluation overload POSTs to, with the trade number added as
     * a segment; the reply is raw.
     */
    @GET("/playwith/order/getPlayWithOrderEvaluation/{outTradeNo}")
    Observable<ResponseBody> getPlayWithOrderEvaluation(@Path("outTradeNo") long outTradeNo);

    /**
     * The evaluation content is carried only in the body.
     */
    @POST("/playwith/order/insertPlayWithOrderEvaluation")
    Observable<ResponseBody> insertPlayWithOrderEvaluation(@Body RequestBody body);

    /**
     * A bodiless POST; the balance is read from the raw reply.
     */
    @POST("/playwith/order/getUserAvailableDcoin")
    Observable<ResponseBody> getUserAvailableDcoin();

    /**
     * The order is confirmed by trade number with a GET.
     */
    @GET("/personal/order/confirmVerify/{outTradeNo}")
    Observable<ResponseBody> confirmVerify(@Path("outTradeNo") long outTradeNo);

    /**
     * verifyCode is a long, so it is sent as decimal digits without any formatting.
     */
    @GET("/personal/order/getVerifyDetail/{verifyCode}")
    Observable<ResponseBody> getVerifyDetail(@Path("verifyCode") long verifyCode);

    /**
     * 接单者确认开始服务按钮
     * @param outTradeNo
     */
    @GET("/playwith/order/startService/{outTradeNo}")
    Observable<ResponseBody> getOpenService(@Path("outTradeNo") long outTradeNo);

    /**
     * A GET keyed by the trade number; the raw reply is left for the caller.
     */
    @GET("/playwith/order/getOrder/{outTradeNo}")
    Observable<ResponseBody> getOrdersimmediately(@Path("outTradeNo") long outTradeNo);

    /**
     * The GET form with the trade number in the path; cancelReceivingOrders below POSTs a body to
     * a different path.
     */
    @GET("/playwith/order/cancelReceivingOrder/{outTradeNo}")
    Observable<ResponseBody> cancelReceivingOrder(@Path("outTradeNo") long outTradeNo);

    /**
     * The cancellation details go in the POST body to /playwith/order/cancelServiceOrder.
     */
    @POST("/playwith/order/cancelServiceOrder")
    Observable<ResponseBody> cancelReceivingOrders(@Body RequestBody body);

    @POST("/playwith/order/manitoGiveUpOrder")
    Observable<ResponseBody> getmanitoGiveUpOrder(@Body RequestBody body);

    @POST("/playwith/order/manitoRefuseRefund")
    Observable<ResponseBody> getmanitoRefuseRefund(@Body RequestBody body);

    /**
     * The Java name outTradeNo is ignored; the value fills {id} in /rewardorder/abandonRewardTask.
     */
    @GET("/rewardorder/abandonRewardTask/{id}")
    Observable<ResponseBody> abandonRewardTask(@Path("id") long outTradeNo);

    /**
     * The new service time travels only in the body.
     */
    @POST("/playwith/order/updateServiceTime")
    Observable<ResponseBody> updateServiceTime(@Body RequestBody body);

    @GET("/playwith/order/getUserPlayWithOrderDetail/{outTradeNo}")
    Observable<ResponseBody> getUserPlayWithOrderDetail(@Path("outTradeNo") long outTradeNo);

    /**
     * classifyId is an int segment that selects which count is returned.
     */
    @GET("/playwith/order/getOrderNum/{classifyId}")
    Observable<ResponseBody> getOrderNum(@Path("classifyId") int classify_id);

    /**
     * The manitoId segment picks whose categories are returned, converted into
     * CategorySelectionBean.
     */
    @GET("/playwith/order/getPlayWithAuthentication/{manitoId}")
    Observable<CategorySelectionBean> getPlayWithAuthentication(@Path("manitoId") long manitoId);
    /**
     * 游戏订单创建
     * @param body
     */
    @POST("/playwith/order/insertOrder")
    Observable<ResponseBody> getUsergameorder(@Body RequestBody body);

    /**
     * The appeal is posted as a body; the similarly named method below targets
     * insertManitoCancelAppeal instead.
     */
    @POST("/playwith/order/insertManitoRefundAppeal")
    Observable<ResponseBody> getinsertManitoRefundAppeal(@Body RequestBody body);

    /**
     * The user's appeal content goes in the body.
     */
    @POST("/playwith/order/insertUserRefundAppeal")
    Observable<ResponseBody> insertUserRefundAppeal(@Body RequestBody body);

    /**
     * The refund request is described entirely by the body.
     */
    @POST("/playwith/order/applyRefund")
    Observable<ResponseBody> applyRefund(@Body RequestBody body);

    /**
     * Withdraws the refund request using the body's contents.
     */
    @POST("/playwith/order/returnApplyRefundOrder")
    Observable<ResponseBody> returnApplyRefundOrder(@Body RequestBody body);

    /**
     * Despite the similar name to getinsertManitoRefundAppeal, this posts to
     * /playwith/order/insertManitoCancelAppeal.
     */
    @POST("/playwith/order/insertManitoCancelAppeal")
    Observable<ResponseBody> getinsertManitoRefundAppeals(@Body RequestBody body);

    /**
     * Agreement is signalled by a GET on the trade number.
     */
    @GET("/playwith/order/manitoAgreeCancelOrder/{outTradeNo}")
    Observable<ResponseBody> getmanitoAgreeCancelOrder(@Path("outTradeNo") long outTradeNo);

    /**
     * The Java name outTradeNumber differs, but the value fills {outTradeNo}.
     */
    @GET("/playwith/order/manitoAgreeRefund/{outTradeNo}")
    Observable<ResponseBody> getmanitoAgreeRefund(@Path("outTradeNo") long outTradeNumber);

    /**
     * The body carries the details of the cancel being withdrawn.
     */
    @POST("/playwith/order/returnCancelOrder")
    Observable<ResponseBody> returnCancelOrder(@Body RequestBody body);

    /**
     * A business order detail GET by trade number; the reply is raw.
     */
    @GET("/business/order/getOrderDetail/{outTradeNo}")
    Observable<ResponseBody> getOrderDetail(@Path("outTradeNo") long outTradeNo);

    /**
     * Paged reward tasks converted into RewardBean.
     */
    @GET("/rewardtask/findAll/{pageNum}/{pageSize}")
    Observable<RewardBean> getrewardtask(@Path("pageNum") int pageNum, @Path("pageSize") int pageSize);

    /**
     * A bodiless GET whose counts convert into RewardNumbersBean.
     */
    @GET("/rewardtask/getRewardNumbers")
    Observable<RewardNumbersBean> getRewardNumbers();

    /**
     * types comes before paging: types 1, pageNum 1 and pageSize 10 give
     * /rewardtask/getMyRewardTaskByUser/1/1/10.
     */
    @GET("/rewardtask/getMyRewardTaskByUser/{types}/{pageNum}/{pageSize}")
    Observable<RewardAllBean> getMyRewardTaskByUser(@Path("types") int types, @Path("pageNum") int pageNum, @Path("pageSize") int pageSize);

    /**
     * The new task comes from the body.
     */
    @POST("/rewardtask/insert")
    Observable<ResponseBody> rewardtasInsert(@Body RequestBody body);

    /**
     * The appeal is created from the body; getRewardOrderAppeal reads one back by orderId.
     */
    @POST("/reward/order/appeal/insertRewardOrderAppeal")
    Observable<ResponseBody> insertRewardOrderAppeal(@Body RequestBody body);

    /**
     * orderId is a long path segment.
     */
    @GET("/reward/order/appeal/getRewardOrderAppeal/{orderId}")
    Observable<ResponseBody> getRewardOrderAppeal(@Path("orderId") long orderId);

    /**
     * A single-part upload to /rewardtask/upload.
     */
    @Multipart
    @POST("/rewardtask/upload")
    Observable<ResponseBody> rewardtaskUpload(@Part MultipartBody.Part filePart);

    /**
     * The list form of the same path; an empty list leaves no parts, and building the multipart
     * body then throws.
     */
    @Multipart
    @POST("/rewardtask/upload")
    Observable<ResponseBody> rewardtaskUploads(@Part List<MultipartBody.Part> filePart);

    /**
     * A raw-reply GET by id, despite the bean-like method name.
     */
    @GET("/rewardtask/getRewardTaskById/{id}")
    Observable<ResponseBody> getDetailsBean(@Path("id") long id);

    /**
     * The three ints fill pageNum, pageSize and userOneLevelStatus by name, so 1, 20, 2 give
     * /playwith/order/getPlayWithOrderByUserStatus/1/20/2.
     */
    @GET("/playwith/order/getPlayWithOrderByUserStatus/{pageNum}/{pageSize}/{userOneLevelStatus}")
    Observable<ResponseBody> getPlayWithOrderByUserStatus(@Path("pageNum") int pageNum, @Path("pageSize") int pageSize, @Path("userOneLevelStatus") int userOneLevelStatus);

    /**
     * The status is the first Java parameter, but it fills the last segment: (2, 1, 20) gives
     * /playwith/order/getPlayWithOrderByManitoStatus/1/20/2.
     */
    @GET("/playwith/order/getPlayWithOrderByManitoStatus/{pageNum}/{pageSize}/{manitoOneLevelStatus}")
    Observable<FragOrdeRreceiAllBean> getPlayWithOrderByManitoStatus(@Path("manitoOneLevelStatus") int manitoOneLevelStatus, @Path("pageNum") int pageNum, @Path("pageSize") int pageSize);

    /**
     * Re-release is triggered by a GET with the task id.
     */
    @GET("/rewardtask/secondReleaseRewardTask/{id}")
    Observable<ResponseBody> secondReleaseRewardTask(@Path("id") long id);

    /**
     * DELETE with the id in the path; deleterewardtask below uses /deleteById on the same
     * resource.
     */
    @DELETE("/rewardtask/cancelrById/{id}")
    Observable<ResponseBody> getcancelrrewardtask(@Path("id") long id);

    @DELETE("/rewardtask/deleteById/{id}")
    Observable<ResponseBody> deleterewardtask(@Path("id") long id);

    /**
     * A bodiless GET whose reply converts into GiftBean.
     */
    @GET("/acvotegift/findAll")
    Observable<GiftBean> acvotegift();

    /**
     * The reward order is created from the body.
     */
    @POST("/rewardorder/insertReward")
    Observable<ResponseBody> rewardorderInsertReward(@Body RequestBody body);

    /**
     * A GET that creates an order from the rewardId segment.
     */
    @GET("/rewardorder/insert/{rewardId}")
    Observable<ResponseBody> getrewardorder(@Path("rewardId") long id);

    /**
     * types, pageNum and pageSize fill the path in that order.
     */
    @GET("/rewardorder/findAll/{types}/{pageNum}/{pageSize}")
    Observable<ResponseBody> rewardorderFindAll(@Path("types") int types, @Path("pageNum") int pageNum, @Path("pageSize") int pageSize);

    @GET("/rewardorder/getRewardTaskByOrderId/{id}")
    Observable<ResponseBody> getRewardTaskByOrderId(@Path("id") long id);

    /**
     * The Java parameter is id, but it fills {outTradeNo}.
     */
    @GET("/business/refund/appeal/getRefundAppeal/{outTradeNo}")
    Observable<ResponseBody> getRefundAppeal(@Path("outTradeNo") long id);

    /**
     * The appeal is created from the body.
     */
    @POST("/business/refund/appeal/insertRefundAppeal")
    Observable<ResponseBody> insertRefundAppeal(@Body RequestBody body);

    /**
     * A bodiless GET; the counts come back raw.
     */
    @GET("/rewardorder/getRewardOrderNumbers")
    Observable<ResponseBody> getRewardOrderNumbers();

    @GET("/personal/order/getBusinessRefundDetail/{outTradeNo}")
    Observable<ResponseBody> getBusinessRefundDetail(@Path("outTradeNo") long outTradeNo);

    /**
     * The list filters are carried in the body.
     */
    @POST("/business/refund/apply/getBusinessOrderList")
    Observable<ResponseBody> getBusinessOrderList(@Body RequestBody body);

    /**
     * 取消订单
     * @param outTradeNo
     */
    @GET("/business/order/cancelOrder/{outTradeNo}")
    Observable<ResponseBody> getcancelOrder(@Path("outTradeNo") long outTradeNo);

    /**
     * 确认付款
     */
    @GET("/business/order/aliUnifiedOrder/{outTradeNo}")
    Observable<ResponseBody> aliUnifiedOrder(@Path("outTradeNo") long outTradeNo);

    /**
     * 确认付款
     */
    @GET("/business/order/wxUnifiedOrder/{outTradeNo}")
    Observable<ResponseBody> wxUnifiedOrder(@Path("outTradeNo") long outTradeNo);

    /**
     * Looks up a single comment by trade number with a GET.
     */
    @GET("/business/comment/getBusinessCommentByOutTradeNo/{outTradeNo}")
    Observable<ResponseBody> getBusinessCommentByOutTradeNo(@Path("outTradeNo") long outTradeNo);

    /**
     * The four-argument overload, which includes a comment type; the three-argument form below
     * hits /businessIndex, so the argument count chooses the path.
     */
    @GET("/business/comment/getBusinessCommentList/{pageNum}/{pageSize}/{type}/{businessId}")
    Observable<ResponseBody> getBusinessCommentList(@Path("pageNum") int pageNum, @Path("pageSize") int pageSize, @Path("type") int type, @Path("businessId") long businessId);

    /**
     * Three arguments without type: pageNum 1, pageSize 10 and businessId 7 give
     * /businessIndex/getBusinessCommentList/1/10/7.
     */
    @GET("/businessIndex/getBusinessCommentList/{pageNum}/{pageSize}/{businessId}")
    Observable<ResponseBody> getBusinessCommentList(@Path("pageNum") int pageNum, @Path("pageSize") int pageSize, @Path("businessId") long businessId);

    /**
     * The businessId segment selects whose comment counts are returned.
     */
    @GET("/business/comment/getCommentListCount/{businessId}")
    Observable<ResponseBody> getCommentListCount(@Path("businessId") long businessId);

    /**
     * The refund application is posted as a body.
     */
    @POST("/business/refund/apply/insertApply")
    Observable<ResponseBody> insertApply(@Body RequestBody body);
    /**
     * 分页查询商家退款申请记录
     * @param businessId
     */
    @GET("/business/refund/apply/getBusinessRefundApplyList/{pageNum}/{pageSize}/{businessId}")
    Observable<ResponseBody> getBusinessRefundApplyList(@Path("pageNum") int pageNum, @Path("pageSize") int pageSize, @Path("businessId") long businessId);

    /**
     * 商家退款申请记录
     */
    @GET("/business/refund/apply/getBusinessRefundApplyDetail/{id}")
    Observable<ResponseBody> getBusinessRefundApplyDetail(@Path("id") long id);

    /**
     * The order is generated from the body; aliUnifiedOrder and wxUnifiedOrder then take its trade
     * number.
     */
    @POST("/business/order/generateOrder")
    Observable<ResponseBody> generateOrder(@Body RequestBody body);

    /**
     * Cancels by trade number with a GET.
     */
    @GET("/business/refund/apply/cancelBusinessRefundApply/{outTradeNo}")
    Observable<ResponseBody> cancelBusinessRefundApply(@Path("outTradeNo") long outTradeNo);

    /**
     * Allows by application id, while refuseRefundApply below sends a body.
     */
    @GET("/business/refund/apply/allowBusinessRefundApply/{id}")
    Observable<ResponseBody> allowBusinessRefundApply(@Path("id") long id);

    /**
     * Refusal details, if any, go in the body.
     */
    @POST("/business/refund/apply/refuseRefundApply")
    Observable<ResponseBody> refuseRefundApply(@Body RequestBody body);

    /**
     * The Java name is id, but it fills {businessId}.
     */
    @GET("/business/withdraw/info/getBusinessIncomeDetail/{businessId}")
    Observable<ResponseBody> getBusinessIncomeDetail(@Path("businessId") long id);

    @POST("/business/withdraw/info/getBusinessIncomeDetailList")
    Observable<ResponseBody> getBusinessIncomeDetailList(@Body RequestBody body);

    @GET("/business/withdraw/info/getBusinessWithdrawInfo/{businessId}")
    Observable<ResponseBody> getBusinessWithdrawInfo(@Path("businessId") long id);

    /**
     * Account details go in the body; updateAlipayAccount uses the same shape.
     */
    @POST("/business/withdraw/info/bindAlipayAccount")
    Observable<ResponseBody> bindAlipayAccount(@Body RequestBody body);

    @POST("/business/withdraw/info/updateAlipayAccount")
    Observable<ResponseBody> updateAlipayAccount(@Body RequestBody body);

    @POST("/business/withdraw/info/getBusinessWithdrawDetailList")
    Observable<ResponseBody> getBusinessWithdrawDetailList(@Body RequestBody body);

    /**
     * The withdrawal confirmation is posted as a body.
     */
    @POST("/business/withdraw/info/confirm")
    Observable<ResponseBody> withdrawConfirm(@Body RequestBody body);

    /**
     * Named getDetail, while the wallet version of the same shape is named walletgetDetail to
     * avoid a clashing signature; the reply converts into WithdrawDetailBean.
     */
    @GET("/business/withdraw/info/getDetail/{id}")
    Observable<WithdrawDetailBean> getDetail(@Path("id") long id);

    /**
     * Shares its path with cancleShieldId below; only the verb differs, GET here and DELETE there.
     */
    @GET("/shielduser/findShieldId/{shieldId}")
    Observable<ResponseBody> findShieldId(@Path("shieldId") long id);

    @DELETE("/shielduser/findShieldId/{shieldId}")
    Observable<ResponseBody> cancleShieldId(@Path("shieldId") long shieldId);

    /**
     * Deletes the block-list entry by its own id, unlike cancleShieldId, which uses the shielded
     * user's id.
     */
    @DELETE("/shielduser/deleteById/{id}")
    Observable<ResponseBody> deleteBlackListData(@Path("id") long id);

    /**
     * The blocked user is named in the body.
     */
    @POST("/shielduser/insert")
    Observable<ResponseBody> addShielduser(@Body RequestBody body);

    /**
     * Paged block list; the reply stays raw.
     */
    @GET("/shielduser/findAllByUserId/{pageNum}/{pageSize}")
    Observable<ResponseBody> getBlackList(@Path("pageNum") int pageNum, @Path("pageSize") int pageSize);

    /**
     * This overload takes a RequestBody and POSTs to /dislikeuser/insert. The long overload below
     * sends a DELETE, so the argument type decides between adding and removing.
     */
    @POST("/dislikeuser/insert")
    Observable<ResponseBody> dislikeuser(@Body RequestBody body);

    /**
     * A long argument selects this DELETE on /dislikeuser/deleteById/{id}.
     */
    @DELETE("/dislikeuser/deleteById/{id}")
    Observable<ResponseBody> dislikeuser(@Path("id") long id);

    @POST("/dislikedynamics/insert")
    Observable<ResponseBody> dislikedynamics(@Body RequestBody body);

    /**
     * The lookup is posted as a body, and the reply is left raw.
     */
    @POST("/dynamiccomtent/getParticulars")
    Observable<ResponseBody> dynamiccomtent(@Body RequestBody body);

    @POST("/dynamiccomtent/insert")
    Observable<ResponseBody> insertDynamiComment(@Body RequestBody body);

    /**
     * Java names are case-sensitive: commentReply posts to /business/comment/reply, while
     * CommentReply posts to /comtentreply/insert.
     */
    @POST("/business/comment/reply")
    Observable<ResponseBody> commentReply(@Body RequestBody body);

    @POST("/business/comment/insertComment")
    Observable<ResponseBody> insertComment(@Body RequestBody body);

    /**
     * Adding a favourite is a GET keyed by businessId; deleteFavorite below mirrors it.
     */
    @GET("/businessLikes/insert/{businessId}")
    Observable<ResponseBody> insertFavorite(@Path("businessId") long id);

    @GET("/businessLikes/delete/{businessId}")
    Observable<ResponseBody> deleteFavorite(@Path("businessId") long businessId);

    /**
     * The favourite state is read from the raw reply.
     */
    @GET("/businessLikes/isFavorite/{businessId}")
    Observable<ResponseBody> isFavorite(@Path("businessId") long businessId);

    @GET("/businessLikes/getFavorite/{pageNum}/{pageSize}")
    Observable<ResponseBody> getFavorite(@Path("pageNum") int pageNum, @Path("pageSize") int pageSize);

    @GET("/business/getClassifyNameById/{id}")
    Observable<ResponseBody> getClassifyNameById(@Path("id") int id);

    /**
     * The businessId segment selects the homepage.
     */
    @GET("/businessIndex/getBusinessHomepage/{businessId}")
    Observable<ResponseBody> getBusinessHomepage(@Path("businessId") long businessId);

    /**
     * List filters travel in the body.
     */
    @POST("/businessIndex/getBusinessLists")
    Observable<ResponseBody> getBusinessLists(@Body RequestBody body);

    @POST("/businessIndex/getBusinessHomeGroup")
    Observable<ResponseBody> getBusinessHomeGroup(@Body RequestBody body);

    /**
     * The Java name classify_nameB is ignored; the value fills {businessId}.
     */
    @GET("/business/getLicense/{businessId}")
    Observable<ResponseBody> getLicense(@Path("businessId") long classify_nameB);

    /**
     * Query values go in the body.
     */
    @POST("/business/getBusinessIndex")
    Observable<ResponseBody> getBusinessIndex(@Body RequestBody body);

    /**
     * A separate path from /business/insert; the body contents are built by the caller.
     */
    @POST("/business/inserts")
    Observable<ResponseBody> businessInserts(@Body RequestBody body);

    /**
     * The trade number selects the order, and the reply converts into OrderReceivingDetailBean.
     */
    @GET("/playwith/order/getManitoPlayWithOrderDetail/{outTradeNo}")
    Observable<OrderReceivingDetailBean> getManitoPlayWithOrderDetail(@Path("outTradeNo") long outTradeNo);

    /**
     * getcirclessearch targets the same path but converts into CommBean; this one returns the raw
     * body. title is percent-encoded into one segment.
     */
    @GET("/circles/search/{title}/{pageNum}/{pageSize}")
    Observable<ResponseBody> getSearchCircle(@Path("title") String title, @Path("pageNum") int pageNum, @Path("pageSize")int pageSize);

    /**
     * getdynaComtent targets the same path but converts into CommentBean; here the reply is left
     * raw.
     */
    @GET("/dynamiccomtent/findAll/{dynamicsId}/{type}/{pageNum}/{pageSize}")
    Observable<ResponseBody> queryAllComments(@Path("dynamicsId") long dynamicsId, @Path("type") int type, @Path("pageNum") int pageNum, @Path("pageSize") int pageSize);

    /**
     * This long overload targets /businessim/selectById; an int argument would instead select the
     * room lookup at /imRoomNumber.
     */
    @GET("/businessim/selectById/{id}")
    Observable<ResponseBody> selectById(@Path("id") long id);

    @POST("/comtentreply/insert")
    Observable<ResponseBody> CommentReply(@Body RequestBody body);

    /**
     * The user completes the order with a GET keyed by trade number.
     */
    @GET("/playwith/order/userFinishOrder/{outTradeNo}")
    Observable<ResponseBody> userFinishOrder(@Path("outTradeNo") long outTradeNo);

    @GET("/tag/manage/selectTagList")
    Observable<TagBean> getselectTagList();

    /**
     * The Java name tagId is ignored; the value fills {id}.
     */
    @GET("/rewardtask/getTaskRequirementById/{id}")
    Observable<ResponseBody> getTaskRequirementById(@Path("id")long tagId);

    /**
     * A bodiless POST whose reply converts into BarrageData.
     */
    @POST("/barrage/getBarrage")
    Observable<BarrageData> getBarrageList();

    @POST("/barrage/insertBarrage")
    Observable<ResponseBody> insertBarrage(@Body RequestBody body);

    /**
     * The id segment selects the audit details.
     */
    @GET("/rewardDetails/auditDetails/{id}")
    Observable<RewardReviewDetailsBean> getauditDetails(@Path("id") long id);

    @GET("/dynamiccomtent/findAll/{dynamicsId}/{type}/{pageNum}/{pageSize}")
    Observable<CommentBean> getdynaComtent(@Path("dynamicsId") long dynamicsId, @Path("type") int type, @Path("pageNum") int pageNum, @Path("pageSize") int pageSize);

    /**
     * The Java name types is ignored; the value fills {type} in findAllById.
     */
    @GET("/dynamiccomtent/findAllById/{dynamicsId}/{type}/{pageNum}/{pageSize}")
    Observable<DynamiccomtentBean> getdynamiccomtent(@Path("dynamicsId") long dynamicsId, @Path("type") int types, @Path("pageNum") int pageNum, @Path("pageSize") int pageSize);

    /**
     * Same path as saveLikesss but converted into AddFollowBean; the four like and unlike pairs
     * below follow the same split between bean and raw replies.
     */
    @GET("/comtentreply/saveLikes/{replyId}")
    Observable<AddFollowBean> inserdCommentlike(@Path("replyId") long replyId);

    @GET("/comtentreply/delLikes/{replyId}")
    Observable<AddFollowBean> deleteCommentlike(@Path("replyId") long id);

    /**
     * Likes a top-level comment, while inserdCommentlike targets a reply.
     */
    @GET("/dynamiccomtent/saveLikes/{comtentId}")
    Observable<AddFollowBean> inserOneComtentlike(@Path("comtentId") long comtentId);

    @GET("/dynamiccomtent/delLikes/{comtentId}")
    Observable<AddFollowBean> deleteOneComtentlike(@Path("comtentId") long comtentId);

    /**
     * The raw-reply form of inserOneComtentlike; it sends an identical request.
     */
    @GET("/dynamiccomtent/saveLikes/{comtentId}")
    Observable<ResponseBody> saveLikes(@Path("comtentId") long comtentId);

    @GET("/dynamiccomtent/delLikes/{comtentId}")
    Observable<ResponseBody> delLikes(@Path("comtentId") long comtentId);

    /**
     * The raw-reply form of inserdCommentlike.
     */
    @GET("/comtentreply/saveLikes/{replyId}")
    Observable<ResponseBody> saveLikesss(@Path("replyId") long replyId);

    @GET("/comtentreply/delLikes/{replyId}")
    Observable<ResponseBody> delLikesss(@Path("replyId") long replyId);

    /**
     * Likes a dynamic and converts the reply into AddFollowBean; getsaveLikes sends the same
     * request with a raw reply.
     */
    @GET("/circledynamics/saveLikes/{dynamicId}")
    Observable<AddFollowBean> inserdynamicslike(@Path("dynamicId") long dynamicId);

    @GET("/circledynamics/delLikes/{dynamicId}")
    Observable<AddFollowBean> deletedynamicslike(@Path("dynamicId") long dynamicId);

    /**
     * Same request as inserdynamicslike, but the reply stays raw.
     */
    @GET("/circledynamics/saveLikes/{dynamicId}")
    Observable<ResponseBody> getsaveLikes(@Path("dynamicId") long dynamicId);

    @GET("/circledynamics/delLikes/{dynamicId}")
    Observable<ResponseBody> getdelLikes(@Path("dynamicId") long dynamicId);

    /**
     * Deletes a reply by id; deleteMyComtent below removes a top-level comment instead.
     */
    @DELETE("/comtentreply/deleteById/{id}")
    Observable<AddFollowBean> deleteMyTwoComtent(@Path("id") long id);

    /**
     * 删除评论
     */
    @DELETE("/dynamiccomtent/deleteById/{id}")
    Observable<AddFollowBean> deleteMyComtent(@Path("id") long id);

    /**
     * 删除我的动态
     */
    @DELETE("/circledynamics/deleteById/{id}")
    Observable<AddFollowBean> deleteMyDynamics(@Path("id") long id);

    /**
     * A GET with the dynamic id; the reply is raw.
     */
    @GET("/circledynamics/share/{dynamicId}")
    Observable<ResponseBody> sharedynamic(@Path("dynamicId")long id);
    /**
     * 免费抢票
     */
    @GET("/voteIndex/taskVotes")
    Observable<FreeticketitemBean> taskVotes();

    /**
     * A bodiless POST; the result comes back raw.
     */
    @POST("/voteIndex/indexAddVotes")
    Observable<ResponseBody> indexAddVotes();

    /**
     * types is an int segment that selects which votes are returned.
     */
    @GET("/voteIndex/getVotesByType/{types}")
    Observable<ResponseBody> getVotesByType(@Path("types")int types);

    @GET("/voteIndex/appVotes")
    Observable<ResponseBody> appVotes();

    @GET("/votepay/getVotePoll")
    Observable<ResponseBody> getVotePoll();

    /**
     * The gift details travel in the body.
     */
    @POST("/votepay/sendGift")
    Observable<ResponseBody> sendGift(@Body RequestBody body);

    @GET("/rewardDetails/taskDataByRewardId/{id}")
    Observable<ResponseBody> gettaskDataByRewardId(@Path("id") long id);

    /**
     * Paged popup data; the reply stays raw.
     */
    @GET("/jumpPopout/findAll/{pageNum}/{pageSize}")
    Observable<ResponseBody> jumpPopout(@Path("pageNum") int pageNum, @Path("pageSize") int pageSize);

    @POST("/votepay/insertPolls")
    Observable<ResponseBody> insertPolls(@Body RequestBody body);

    /**
     * Paged share data converted into ShareBean.
     */
    @GET("/share/findAll/{pageNum}/{pageSize}")
    Observable<ShareBean> getfindAll(@Path("pageNum") int pageNum, @Path("pageSize") int pageSize);

    /**
     * The filters are posted, and results convert into RewardResultDataBean.
     */
    @POST("/rewardDetails/rewardCheckList")
    Observable<RewardResultDataBean> getrewardCheckList(@Body RequestBody body);

    /**
     * Approval is a GET by id, while getauditFail below posts a body.
     */
    @GET("/rewardDetails/auditPass/{id}")
    Observable<ResponseBody> getauditPass(@Path("id") long id);

    @POST("/rewardDetails/auditFail")
    Observable<ResponseBody> getauditFail(@Body RequestBody body);

    /**
     * A bodiless GET; the data comes back raw.
     */
    @GET("/personalInfo/getLogoutData")
    Observable<ResponseBody> getLogoutData();

    @POST("/personalInfo/bindWechat")
    Observable<ResponseBody> getbindWechat(@Body RequestBody body);

    /**
     * Third-party login data is posted as a body; getwechatQqLogin uses a different path.
     */
    @POST("/app/login/mgr/wechatQqRegisterLogin")
    Observable<ResponseBody> getWxLoginbean(@Body RequestBody body);
    /**
     * 验证码登录
     */
    @POST("/app/login/mgr/yzmRegisterLogin")
    Observable<ResponseBody> getyzmLoginbean(@Body RequestBody body);

    /**
     * Credentials travel in the POST body, not the URL.
     */
    @POST("/app/login/mgr/pwdLogin")
    Observable<ResponseBody> getpwdLoginbean(@Body RequestBody body);

    @POST("/app/login/mgr/localPhoneRegisterLogin")
    Observable<ResponseBody> getPhoneRegisterLogin(@Body RequestBody body);

    @POST("/app/login/mgr/wechatQqLogin")
    Observable<ResponseBody> getwechatQqLogin(@Body RequestBody body);

    /**
     * The login key data goes in the body.
     */
    @POST("/app/login/mgr/getKeyLoginInfo")
    Observable<ResponseBody> getKeyLoginInfo(@Body RequestBody body);

    /**
     * All three values go into the query string in parameter order, e.g. ?code=1&phone=a&yzm=b. A
     * null phone or yzm is left out of the URL instead of failing.
     */
    @GET("/app/login/mgr/verifyYzm")
    Observable<ResponseBody> getVerifyYzmbean(@Query("code") int code, @Query("phone") String phone, @Query("yzm") String yzm);

    @POST("/personalInfo/bindQq")
    Observable<ResponseBody> getbindQq(@Body RequestBody body);

    /**
     * A bodiless POST; which account is affected is not named in the request.
     */
    @POST("/personalInfo/unsubscribe")
    Observable<ResponseBody> getunsubscribe();

    @POST("/personalInfo/bindNewPhone")
    Observable<ResponseBody> getbindNewPhone(@Body RequestBody body);

    /**
     * 获取行业
     */
    @GET("/personalInfo/getIndustry")
    Observable<ResponseBody> getIndustry();

    /**
     * A bodiless POST; the reasons, if any, are sent separately through getsubmitLogoutReason.
     */
    @POST("/personalInfo/applyLogout")
    Observable<ResponseBody> getapplyLogout();

    @POST("/personalInfo/unbindQq")
    Observable<ResponseBody> getunbindQq();

    @POST("/personalInfo/unbindWechat")
    Observable<ResponseBody> getunbindWechat();

    /**
     * A bodiless POST; the reply stays raw.
     */
    @POST("/personalInfo/loginOut")
    Observable<ResponseBody> getloginOut();

    @POST("/personalInfo/submitLogoutReason")
    Observable<ResponseBody> getsubmitLogoutReason(@Body RequestBody body);

    /**
     * Both values travel in the JSON body {newPassword, oldPassword}, not in the URL.
     */
    @POST("/personalInfo/updateOldPassword")
    Observable<ResponseBody> getupdateOldPassword(@Body RequestBody body);

    /**
     * The profile fields travel in the body.
     */
    @POST("/personalInfo/updatePersonalInfo")
    Observable<ResponseBody> getupdatePersonalInfo(@Body RequestBody body);

    /**
     * The avatar is sent as one file part.
     */
    @Multipart
    @POST("/personalInfo/uploadAvatar")
    Observable<ResponseBody> imageUpload(@Part MultipartBody.Part filePart);

    /**
     * An Object return type leaves the reply's shape to the configured converter; updateCovers
     * sends the same request but converts into BlackListOutBean.
     */
    @Multipart
    @POST("/personalInfo/updateCover")
    Observable<Object> updateCover(@Part MultipartBody.Part parmartInfoUpdatePhotoReq);

    @Multipart
    @POST("/personalInfo/updateCover")
    Observable<BlackListOutBean> updateCovers(@Part MultipartBody.Part filePart);

    /**
     * Same PUT as privateLetterSet.
     */
    @PUT("/usersetting/updateById")
    Observable<ResponseBody> getupdateById(@Body RequestBody body);

    @POST("/personalInfo/checkSex")
    Observable<ResponseBody> getcheckSex();

    /**
     * The userId segment selects whose homepage info is returned.
     */
    @GET("/personalHomepage/getPlayWithHomepageInfo/{userId}")
    Observable<OtherInfoBean> getOtherInfo(@Path("userId")long userId);

    @GET("/personalHomepage/getOtherInfoCircles/{userId}/{pageNum}/{pageSize}")
    Observable<OtherCommunityBean> getOtherInfoCircles(@Path("userId") long userId,@Path("pageNum") int pageNum,@Path("pageSize") int pageSize);

    /**
     * The paging and user filters go in the body.
     */
    @POST("/personalHomepage/getOtherInfoDynamicList")
    Observable<OtherDynamicBean> getOtherInfoDyamics(@Body RequestBody body);

    /**
     * circleId is a boxed Long, so a null value makes Retrofit throw IllegalArgumentException
     * while building the request, before anything is sent.
     */
    @GET("/circles/findAllDynamics/{circleId}/{type}/{pageNum}/{pageSize}")
    Observable<ResponseBody> getCircleDetailsData(@Path("circleId") Long circleId, @Path("type") int type, @Path("pageNum") int pageNum, @Path("pageSize") int pageSize);

    /**
     * Also takes a boxed Long circleId; introduce is percent-encoded into one segment between the
     * id and paging.
     */
    @GET("/circledynamics/search/{circleId}/{introduce}/{pageNum}/{pageSize}")
    Observable<ResponseBody> getCircleDetailsSearchData(@Path("circleId") Long circleId,@Path("introduce") String introduce, @Path("pageNum") int pageNum, @Path("pageSize") int pageSize);

    /**
     * Paged list converted into BlockListBean.
     */
    @GET("/dislikeuser/dislikeUserAll/{pageNum}/{pageSize}")
    Observable<BlockListBean> getDislikeuser(@Path("pageNum") int pageNum, @Path("pageSize") int pageSize);

    @GET("/circles/search/{title}/{pageNum}/{pageSize}")
    Observable<CommBean> getcirclessearch(@Path("title") String title, @Path("pageNum") int pageNum, @Path("pageSize") int pageSize);

    /**
     * content goes in the path via GET, while circleSearch and gethomepagenews POST a body to
     * /index/search.
     */
    @GET("/index/search/{content}")
    Observable<ComprehBean> getcompreh(@Path("content")String content);

    /**
     * Same POST as gethomepagenews, but the reply stays raw.
     */
    @POST("/index/search")
    Observable<ResponseBody> circleSearch(@Body RequestBody body);

    /**
     * Converted into HomepagesearchBean; getHotData repeats the request with a raw reply.
     */
    @GET("/circles/findHot")
    Observable<HomepagesearchBean> getfindHot();

    /**
     * Same request as getfindHot, returned as the raw body.
     */
    @GET("/circles/findHot")
    Observable<ResponseBody> getHotData();

    @POST("/index/search")
    Observable<HomepagenewsBean> gethomepagenews(@Body RequestBody body);

    /**
     * Filters go in the body, and the reply converts into Beans.
     */
    @POST("/index/getIndexDynamiscs")
    Observable<Beans> getHomesData(@Body RequestBody body);

    /**
     * getLoadmore sends this same GET with a raw reply; this one converts into Bean.
     */
    @GET("/index/findAll/{pageNum}/{pageSize}")
    Observable<Bean> getHomeData(@Path("pageNum") int pageNum, @Path("pageSize") int pageSize);

    @GET("/index/findAll/{pageNum}/{pageSize}")
    Observable<ResponseBody> getLoadmore(@Path("pageNum") int pageNum, @Path("pageSize") int pageSize);

    /**
     * system is an int here, while getselectBySystem takes a String for its own system segment.
     */
    @GET("/banners/findIndexBanner/{system}")
    Observable<BananaBean> getbanners(@Path("system") int system);

    @GET("/jumpsPlash/findAll/{pageNum}/{pageSize}")
    Observable<JumpsPlashBean> getjumpsPlash(@Path("pageNum") int pageNum, @Path("pageSize") int pageSize);

    /**
     * A bodiless GET converted into VersionBean.
     */
    @GET("/versioncoerce/findOne")
    Observable<VersionBean> getByforceSystem();

    /**
     * numbers is the first segment: 50, 1, 20 give /indexChatRoom/getChatRoomMessageList/50/1/20.
     */
    @GET("/indexChatRoom/getChatRoomMessageList/{numbers}/{pageNum}/{pageSize}")
    Observable<ResponseBody> getChatRoomMessageList(@Path("numbers") int numbers, @Path("pageNum") int pageNum, @Path("pageSize") int pageSize);

    /**
     * maxId is a String segment, percent-encoded, placed before the paging values.
     */
    @GET("/indexChatRoom/getChatRoomMessageLists/{maxId}/{pageNum}/{pageSize}")
    Observable<ResponseBody> getChatRoomMessageLists(@Path("maxId") String maxId, @Path("pageNum") int pageNum, @Path("pageSize") int pageSize);

    @POST("/match/peopleNearby")
    Observable<ResponseBody> peopleNearby(@Body RequestBody body);

    /**
     * The paging and filters go in the body, and the reply converts into HomeFollowBeans.
     */
    @POST("/index/getIndexAttentionDynamiscs")
    Observable<HomeFollowBeans> geFocussTrendsData(@Body RequestBody body);

    /**
     * getPersonalInfo below sends the same GET and converts into MyPersonalBean; this one returns
     * the raw reply.
     */
    @GET("/personalHomepage/getPersonalHomepageInfo")
    Observable<ResponseBody> getPersonalInfos();

    @POST("/circles/findDynamicsAll")
    Observable<ResponseBody> findDynamicsAll(@Body RequestBody body);

    /**
     * The paging goes in the body, and the reply converts into MyDyamicsBean.
     */
    @POST("/personalHomepage/getMyDynamicList")
    Observable<MyDyamicsBean> getMyDyamics(@Body RequestBody body);

    @GET("/personalHomepage/getMyCommentList/{pageNum}/{pageSize}")
    Observable<MyCommentsBean> getMyComments(@Path("pageNum") int pageNum, @Path("pageSize") int pageSize);

    @GET("/personalHomepage/getVisitorVOList/{pageNum}/{pageSize}")
    Observable<RecentVisitorsBean> getVisitorVOList(@Path("pageNum") int pageNum, @Path("pageSize") int pageSize);

    /**
     * userId comes last, after paging: 1, 20, 9 give
     * /personalHomepage/getOtherVisitorVOList/1/20/9.
     */
    @GET("/personalHomepage/getOtherVisitorVOList/{pageNum}/{pageSize}/{userId}")
    Observable<ResponseBody> getOtherVisitorVOList(@Path("pageNum") int pageNum, @Path("pageSize") int pageSize, @Path("userId") long userId);

    /**
     * A GET that records a visit to visitedUserId.
     */
    @GET("/personalHomepage/insertVisitor/{visitedUserId}")
    Observable<ResponseBody> insertVisitor(@Path("visitedUserId") long visitedUserId);

    @GET("/personalHomepage/getPersonalHomepageInfo")
    Observable<MyPersonalBean> getPersonalInfo();

    @GET("/member/sys/getMemberNicknameData")
    Observable<MemberNicknameDataBean> getMemberNicknameData();

    /**
     * colorfulName is percent-encoded into a single segment.
     */
    @GET("/member/sys/insertMemberNickname/{colorfulName}")
    Observable<ResponseBody> getinsertMemberNickname(@Path("colorfulName") String colorfulName);

    @POST("/personalHomepage/getMyLikesList")
    Observable<MyLikesBean> getMyLikes(@Body RequestBody body);

    @POST("/personalHomepage/getMyFavoriteList")
    Observable<CollectionBean> getMyFavorite(@Body RequestBody body);

    /**
     * The favourite is named in the body; cancelCollection removes it with the same shape.
     */
    @POST("/myFavorite/collectMyFavorite")
    Observable<ResponseBody> collectMyFavorite(@Body RequestBody body);

    @POST("/myFavorite/cancelMyFavorite")
    Observable<ResponseBody> cancelCollection(@Body RequestBody body);

    /**
     * getChooseFollow posts to the same path with a raw reply; this one converts into
     * FocusUserBean.
     */
    @POST("/focususer/getFocusUser")
    Observable<FocusUserBean> getFocusUser(@Body RequestBody body);

    @POST("/focususer/getOthersFocusUser")
    Observable<OtherFocusUserBean> getOthersFocusUser(@Body RequestBody body);

    @POST("/focususer/getMyFriends")
    Observable<FriendsBean> getMyFriends(@Body RequestBody body);

    /**
     * A paged GET on /focususer/getMyFans/{pageNum}/{pageSize}, whereas getMyFans POSTs a body.
     */
    @GET("/focususer/getMyFans/{pageNum}/{pageSize}")
    Observable<ResponseBody> getChooseFans(@Path("pageNum") int pageNum, @Path("pageSize") int pageSize);

    @POST("/focususer/getFocusUser")
    Observable<ResponseBody> getChooseFollow(@Body RequestBody body);

    /**
     * 取消关注
     */
    @GET("/focususer/cancelFocus")
    Observable<ResponseBody>  getcancelFocus(@Query("userId")long id);

    /**
     * userId goes in the query string: 42 gives /focususer/answerFocus?userId=42.
     */
    @GET("/focususer/answerFocus")
    Observable<ResponseBody> getanswerFocus(@Query("userId") long id);

    /**
     * The trailing slash is kept as written, so the request targets /focususer/getMyFans/ with a
     * body.
     */
    @POST("/focususer/getMyFans/")
    Observable<FansBean> getMyFans(@Body RequestBody body);

    /**
     * Filters go in the body, and the reply converts into OtherFansBean.
     */
    @POST("/focususer/getOthersFans")
    Observable<OtherFansBean> getOthersFans(@Body RequestBody body);

    /**
     * The raw-reply form; getAddFollowData sends the same GET and converts into AddFollowBean.
     */
    @GET("/circles/userFollwerCircles/{circleId}")
    Observable<ResponseBody> userFollwerCircles(@Path("circleId") long circle_id);

    @GET("/circles/userFollwerCircles/{circleId}")
    Observable<AddFollowBean> getAddFollowData(@Path("circleId") long circle_id);

    /**
     * The raw-reply form of getCancelFollowData.
     */
    @GET("/circles/delUserFollwerCircles/{circleId}")
    Observable<ResponseBody> delUserFollwerCircles(@Path("circleId") long circle_id);

    /**
     * Same request as delUserFollwerCircles, parsed into AddFollowBean.
     */
    @GET("/circles/delUserFollwerCircles/{circleId}")
    Observable<AddFollowBean> getCancelFollowData(@Path("circleId") long circle_id);

    /**
     * A POST with the id only in the path; the body is empty.
     */
    @POST("/circles/findByUserId/{id}")
    Observable<CheckFollowBean> getCheckFollowData(@Path("id") long id);

    /**
     * A bodiless POST converted into PersonalSigninBean.
     */
    @POST("/sign/getSignCenterData")
    Observable<PersonalSigninBean> getSignCenterData();

    @GET("/member/sys/getMemberCenterData")
    Observable<MembershipCenterBean> getMemberCenterData();

    @GET("/member/sys/getMemberBubbleData")
    Observable<MemberBubbleBean> getMemberBubbleData();

    /**
     * bubble is percent-encoded into one segment.
     */
    @GET("/member/sys/insertMemberBubble/{bubble}")
    Observable<ResponseBody> insertMemberBubble(@Path("bubble") String bubble);

    /**
     * Backdrop data goes in the body; deleteMemberBackdrop uses the same shape.
     */
    @POST("/member/sys/insertMemberBackdrop")
    Observable<ResponseBody> insertMemberBackdrop(@Body RequestBody body);

    @POST("/member/sys/deleteMemberBackdrop")
    Observable<ResponseBody> deleteMemberBackdrop(@Body RequestBody body);

    @GET("/member/sys/getIsMember")
    Observable<IsVipBean> getIsMember();

    /**
     * toUserId selects whose backdrop and bubble are returned.
     */
    @GET("/im/getBackdropAndBubble/{toUserId}")
    Observable<QueryBackDropBean> getBackdropAndBubble(@Path("toUserId") long toUserId);

    /**
     * A bodiless POST that records a sign-in.
     */
    @POST("/sign/clickSign")
    Observable<ResponseBody> getclickSign();

    @POST("/sign/todaySign")
    Observable<ResponseBody> gettodaySign();

    /**
     * Paged circles, with the raw reply left for the caller.
     */
    @GET("/circles/findAllByUserId/{pageNum}/{pageSize}")
    Observable<ResponseBody> getFollowData(@Path("pageNum") int pageNum, @Path("pageSize") int pageSize);

    @GET("/circles/findRandom")
    Observable<ResponseBody> getRecommendData();

    /**
     * The same GET is declared three times: twice with raw replies (here and
     * queryUserPrivateSetStatus) and once converted into SetstateBean.
     */
    @GET("/usersetting/selectById/{userId}")
    Observable<ResponseBody> getUserPriteSetData(@Path("userId") long userId);

    @GET("/usersetting/selectById/{userId}")
    Observable<SetstateBean> getselectById(@Path("userId") long userId);

    @GET("/usersetting/selectById/{userId}")
    Observable<ResponseBody> queryUserPrivateSetStatus(@Path("userId") long userId);

    /**
     * The two ids fill userId, then id.
     */
    @GET("/usersetting/findSetByUserId/{userId}/{id}")
    Observable<PrivateSetBean> queryPrivateSet(@Path("userId") long userId, @Path("id") long id);

    @GET("/circleclassify/findAll/{pageNum}/{pageSize}")
    Observable<ResponseBody> getLeftFircleclassifyData(@Path("pageNum") int pageNum, @Path("pageSize") int pageSize);

    /**
     * The Java name classify_id is ignored; the value fills {classifyId}.
     */
    @GET("/circles/findClassifyId/{classifyId}/{pageNum}/{pageSize}")
    Observable<ResponseBody> getRightFircleclassifyData(@Path("classifyId") long classify_id, @Path("pageNum") int pageNum, @Path("pageSize") int pageSize);

    /**
     * The id segment selects one feedback item.
     */
    @GET("/feedback/getFeedbackDetail/{id}")
    Observable<FeedbackDetailBean> getFeedbackDetail(@Path("id") long id);

    /**
     * Paged feedback converted into FeedbackDetailsBean.
     */
    @GET("/feedback/getNearlyAMonthFeedback/{pageNum}/{pageSize}")
    Observable<FeedbackDetailsBean> getNearlyAMonthFeedback(@Path("pageNum") int pageNum, @Path("pageSize") int pageSize);

    /**
     * The map's entries go into the query string as separate parameters, while the list supplies
     * the body parts. With an empty list, the body has no parts, and building it throws.
     */
    @Multipart
    @POST("/feedback/submitFeedback")
    Observable<ResponseBody> submitFeedback(@QueryMap HashMap<String,String> feedbackDataJson, @Part List<MultipartBody.Part> list);

    /**
     * sourceName is percent-encoded into one segment.
     */
    @GET("/informReport/loadInformTypeBySource/{sourceName}")
    Observable<OtherReportBean> getloadInformType(@Path("sourceName") String sourceName);

    /**
     * Parameter order does not matter: the list still becomes the body parts, and the map still
     * becomes query parameters.
     */
    @Multipart
    @POST("/informReport/submitInformReport")
    Observable<ResponseBody> getsubmitInformReport(@Part List<MultipartBody.Part> list, @QueryMap HashMap<String,String> parameter);

    /**
     * Paged history converted into BrowsingHistoryBean.
     */
    @GET("/browsingHistory/getBrowsingHistory/{pageNum}/{pageSize}")
    Observable<BrowsingHistoryBean> getBrowsingHistory(@Path("pageNum") int pageNum, @Path("pageSize") int pageSize);

    /**
     * The type segment comes last: 1, 10, 3 give /personal/order/getOrderByStatus/1/10/3.
     */
    @GET("/personal/order/getOrderByStatus/{pageNum}/{pageSize}/{type}")
    Observable<OrderByStatusBean> getOrderByStatus(@Path("pageNum") int pageNum, @Path("pageSize") int pageSize, @Path("type") int type);

    /**
     * A bodiless POST converted into OrderQuantityBean.
     */
    @POST("/personal/order/getOrderStatusList")
    Observable<OrderQuantityBean> getOrderStatusList();

    /**
     * types comes before paging in the path.
     */
    @GET("/businessgroup/groupIndex/{types}/{pageNum}/{pageSize}")
    Observable<ResponseBody> groupIndex(@Path("types") int types, @Path("pageNum") int pageNum, @Path("pageSize") int pageSize);

    /**
     * A bodiless POST; the reply stays raw.
     */
    @POST("/point/addActiveUser")
    Observable<ResponseBody> addActiveUser();

    /**
     * Returns a Call, not an Observable: nothing is sent until execute() or enqueue(), and each
     * Call can run only once, so a retry needs clone(). The path keeps its trailing slash.
     */
    @POST("/errorlog/insert/")
    Call<ResponseBody> postLogError(@Body RequestBody body);

    /**
     * One file part sent to /circledynamics/upload.
     */
    @Multipart
    @POST("/circledynamics/upload")
    Observable<ResponseBody> fileUpload(@Part MultipartBody.Part  fileUpload);

    /**
     * 发布动态
     * @param parameter
     */
    @Multipart
    @POST("/circledynamics/insert")
    Observable<ResponseBody> postCircleRelease(@QueryMap HashMap<String,String> parameter, @Part List<MultipartBody.Part> filePart);

    /**
     * 发布动态
     * @param params
     */
    @POST("/circledynamics/insert")
    Observable<ResponseBody> postCircleReleaseText(@QueryMap HashMap<String,String> params);

    /**
     * A bodiless GET; the record comes back raw.
     */
    @GET("/circleapplys/selectById")
    Observable<ResponseBody> getApplyRecordData();
    /**
     * 申请圈子
     */
    @POST("/circleapplys/insert")
    Observable<ResponseBody> postApplyCircle(@Body RequestBody body);

    /**
     * A bodiless GET on /circleapplys/findByUserId; the raw reply is left to the caller.
     */
    @GET("/circleapplys/findByUserId")
    Observable<ResponseBody> checkedApplyCircle();

    /**
     * The Java name circle_id is ignored; the value fills {id}, and the reply converts into
     * AccordingToBean.
     */
    @GET("/circles/selectById/{id}")
    Observable<AccordingToBean> accordingToQuery(@Path("id") long circle_id);

    /**
     * 查看回复详情页
     * @param id 评论id
     */
    @GET("/comtentreply/selectByComtentId/{id}/{pageNum}/{pageSize}")
    Observable<CommentReplyBean> queryCommentDetails(@Path("id")long id, @Path("pageNum")int pageNum, @Path("pageSize")int pageSize);

    /**
     * system is a String here and is percent-encoded, unlike the int system segment in getbanners;
     * the reply converts into VersionBean.
     */
    @GET("/versionnumber/selectBySystem/{system}")
    Observable<VersionBean> getselectBySystem(@Path("system") String system);
}
