/*
 * Central list of the server endpoints the app calls. Almost every address is built by appending a
 * path to a base URL read from the medical.api system property. The logistics address uses its own
 * property. Callers pass these strings straight to OkHttpUtils builders as the request URL.
 */
package com.alrenix.medical.http;

/**
 * @Description: 网络请求的地址
 */

public class URIUnifiedList {
    //全局地址
    public static final String URI = System.getProperty("medical.api", "http://203.0.113.10:8001/");
    // 注册
    public static final String GETCODE = URI + "reg.php?acr=app&act=getcode";
    /**
     * Every URI-based constant is concatenated once, when the class is initialized. The
     * medical.api property must therefore be set before this class is first used, because later
     * changes never reach these strings. The property value must end with a slash, since each path
     * is appended with no separator.
     */
    public static final String REG = URI + "api/Auth/Reg";

    public static final String LOGIN = URI + "api/Auth/Login";
    public static final String OtherLogin = URI + "api/Auth/OtherLogin";
    //找回密码
    public static final String BACKPWD = URI + "user.php?acr=app&act=back_pwd";
    /**
     * The php routes put the action in the query string (acr and act). The api routes put the
     * controller and action in the path.
     */
    public static final String CHANGEPWD = URI + "user.php?acr=app&act=change_pwd";
    /**
     * 我的积分总数
     */
    public static final String getTotalScore = URI + "api/Score/GetTotalScore";
    /**
     * 我的积分明细
     */
    public static final String getScoreRecordList = URI + "api/Score/GetScoreRecordList";


    public static final String GetCollectionList = URI + "api/User/GetCollectionList";//我的收藏列表
    public static final String DelCollection = URI + "api/User/DelCollection";//删除收藏
    /**
     * The constant name and the path differ here: the request goes to the Coupon controller's
     * GetCouponList.
     */
    public static final String getCardList = URI + "api/Coupon/GetCouponList";//获取优惠卡列表


    public static final String GetPic = URI + "api/Index/GetPic";//首页图片信息，数量及内容均不固定
    public static final String GetHelathCommunity = URI + "api/Index/GetHelathCommunity";//健康论坛
    public static final String GetDRList = URI + "api/Index/GetDRList";//首页达人提问
    public static final String GetDiscussList = URI + "api/Index/GetDiscussList";//健康论坛子级列表
    public static final String GetDoctorList = URI + "api/Index/GetDoctorList";//健康咨询师
    public static final String GetDoctor = URI + "api/Index/GetDoctor";//获取对应类型的健康咨询师
    public static final String GetDR = URI + "api/Index/GetDR";//达人榜
    public static final String GetHealthPlan = URI + "api/Index/GetHealthPlan";//首页健康计划
    public static final String GetQuestionList = URI + "api/Index/GetQuestionList";//提问列表
    public static final String GetZx = URI + "api/Index/GetZx";//首页咨询
    public static final String GetNotice = URI + "api/Index/GetNotice";//首页公告
    public static final String GetFollowType = URI + "api/Index/GetFollowType";//首页服务流程、服务优势
    public static final String AddDiscuss = URI + "api/Index/AddDiscuss";//发帖
    public static final String QD = URI + "api/Index/QD";//积分签到
    public static final String GetVersion = URI + "api/UserSetting/GetVersion";//版本信息
    /**
     * This constant and the next one share a comment, but this one reads the reply list and the
     * next one posts a reply. The path spellings, such as Qeustion and Helath above, are sent
     * exactly as written, so correcting them would change the requested route.
     */
    public static final String GetQuestionReplayList = URI + "api/Index/GetQuestionReplayList";//提问回复
    public static final String AddQeustionReplay = URI + "api/Index/AddQeustionReplay";//提问回复
    public static final String AddQuestion = URI + "api/Index/AddQuestion";//添加提问
    public static final String GetPl = URI + "api/HealthCircle/GetPl";//获取评论列表
    public static final String AddZan = URI + "api/HealthCircle/AddZan";//点赞
    /**
     * CAddPl posts a comment under HealthCircle, while AddPl further down posts one under
     * HealthPlan. Although the names are similar, the two are not interchangeable.
     */
    public static final String CAddPl = URI + "api/HealthCircle/AddPl";//发表评论
    public static final String GetHotTz = URI + "api/HealthCircle/GetHotTz";//获取话题列表
    public static final String DoBlackUser = URI + "api/HealthCircle/DoBlackUser";//拉黑
    public static final String FollowUser = URI + "api/HealthCircle/FollowUser";//关注
    public static final String CancelFollowUser = URI + "api/HealthCircle/CancelFollowUser";//取消关注
    public static final String GetFriendList = URI + "api/HealthCircle/GetFriendList";//获取好友列表
    public static final String GetMyHealthCircle = URI + "api/HealthCircle/GetMyHealthCircle";//获取我的健康圈
    public static final String AddHealthCircle = URI + "api/HealthCircle/AddHealthCircle";
    public static final String GetFirendZx = URI + "api/HealthCircle/GetFirendZx";

    /**
     * As with the next constant, go by the path rather than the name: both use the UserInfoMore
     * actions, while UpdatePersonalRecord below uses UpdateUserInfo.
     */
    public static final String UpdateHealthRecord = URI + "api/User/UpdateUserInfoMore";//更新健康档案
    public static final String getHealthRecord = URI + "api/User/GetUserInfoMore";//获取健康档案

    public static final String UpdatePersonalRecord = URI + "api/User/UpdateUserInfo";//更新个人档案
    public static final String UpdateHeadImg = URI + "api/User/UpdateHeadImg";//头像
    public static final String ModifyPasswod = URI + "api/UserSetting/ModifyPasswod";//修改密码
    /**
     * ForgetPasswordActivity also uses this address for the reset code. It sends a GET with phone
     * and type set to forget.
     */
    public static final String SendRegCode = URI + "api/Auth/SendRegCode";//获取验证码
    /**
     * ForgetPasswordActivity POSTs Phone, Password and Code to this address. The call succeeds
     * when the returned code is 200.
     */
    public static final String ForgetPassword = URI + "api/Auth/ForgetPassword";//忘记密码- 修改密码
    public static final String GetProductInfo = URI + "api/Index/GetProductInfo";//获取产品
    public static final String GetProductStep = URI + "api/Index/GetProductStep";//获取产品功能详情
    public static final String submitSuggestion = URI + "api/UserSetting/SubmitSuggestion";//提交建议
    public static final String getMyCustomerService = URI + "api/User/GetMyCustomerService";//客服

    public static final String GetuserResult = URI + "api/Question/GetuserResult";//全部测试结果
    public static final String GetFangWei = URI + "api/Score/GetFangWei";

    // 健康咨询
    public final static String getHealthZxList = URI + "api/HealthConsultant/GetHealthZXIndex";//健康资讯地址
    public final static String ChangeZXHaveType = URI + "api/HealthConsultant/ChangeZXHaveType";//健康资讯状态值

    // 健康咨询详情
    public final static String getZxDetail = URI + "api/HealthConsultant/GetHealthZxInfo";//健康资讯详情地址
    public final static String getZxDetailabout = URI + "api/HealthConsultant/GetHealthZXXG";//健康资讯相关问题
    public final static String getZxDetailcomment = URI + "api/HealthConsultant/GetHealthZXPLList";//健康资讯详情评论
    public final static String AddHealthZXDiscuss = URI + "api/HealthConsultant/AddHealthZXDiscuss";//发表健康资讯评论


    // 健康计划
    public final static String getHealthPlan = URI + "api/HealthPlan/HealthPlanIndex";//健康计划地址
    public final static String getHealthPlanSecond = URI + "api/HealthPlan/GetChildHealthType";//健康计划二级地址
    public final static String getHealthPlanThree = URI + "api/HealthPlan/GetHealthStep";//健康计划三级地址

    /**
     * Unlike the other endpoints, this one is built from the separate medical.logistics property.
     * It therefore stays on its own host even when medical.api is changed.
     */
    public final static String GetOrderTracesByJson = System.getProperty("medical.logistics", "http://tracking.example:81/") + "BusinessModule/Order/GetOrderTracesByJson";//查看物流
    // 关于我们
    public final static String getIntroduceInfo = URI + "api/User/GetYrtInfo";//关于我们

    public final static String Shopping = URI + "api/Shop/ShopIndex";//商品地址
    public final static String ORDER_ADD = URI + "api/Order/AddOrder";//添加订单
    public final static String GetOrderList = URI + "api/Order/GetOrderList";//订单列表
    public final static String ShoppingCart = URI + "api/Order/GetShopCartInfo";//购物车地址

    public final static String AddPl = URI + "api/HealthPlan/AddPl";//健康计划-评论-发表
    public final static String GetHealthPlanPl = URI + "api/HealthPlan/GetHealthPlanPl";//健康计划-评论-列表
    public final static String GetHealthDetail = URI + "api/HealthPlan/GetHealthDetail";//健康计划-详情-获取数据
    public final static String JoinHealthPlan = URI + "api/HealthPlan/JoinHealthPlan";//健康计划-详情-增加计划
    public final static String FinishPlan = URI + "api/HealthPlan/FinishPlan";//健康计划-详情-完成计划

    //HTTP加载
    public final static String getItemsListData = "http://demo.example/json/category.php?acr=app&act=cat1";

    /**
     * The MyTest group covers the question-bank flow: test types, then the questions for a test,
     * then the result, then saving that result to the collection.
     */
    public final static String MyTest = URI + "api/Question/GetTestType";//我的测试
    public final static String MyTestQuestion = URI + "api/Question/GetQuestionBankList";//测试详情
    public final static String MyTestResult = URI + "api/Question/GetResultInfo";//测试详情返回结果
    public final static String MyTestResultCollection = URI + "api/Question/CollectionQeustionResult";//收藏测试结果
}
