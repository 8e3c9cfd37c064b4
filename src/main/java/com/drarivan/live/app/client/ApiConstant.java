/*
 * Holds the server endpoint URLs used by the client. Each URL is concatenated from API_HOST once,
 * during class initialisation, so changing the system property after that has no effect on values
 * already built. Most endpoint fields are non-final statics, so one can be reassigned on its own
 * without touching the host.
 */
package com.drarivan.live.app.client;

public class ApiConstant {
    public static final boolean isDev = false;

    /**
     * Every endpoint below is built from this host when the class is initialised. Changing it
     * (the system property live.api.host, read then) moves all of them together.
     */
    public static final String API_HOST = System.getProperty("live.api.host", "https://app.example");
    /**
     * Read from the live.im.host system property with a bare address as fallback. Unlike API_HOST
     * it has no scheme and builds no URL in this class.
     */
    public static final String IM_SERVER_HOST = System.getProperty("live.im.host", "203.0.113.10");

    public static String Send_Phone_Code = API_HOST + "/app/sendmsg";
    public static String Person_Destruction = API_HOST + "/person/destruction";
    public static String Home_Banners = API_HOST + "/app/carousel/getAllList";
    public static String Protocol = API_HOST + "/app/protocol";
    public static String Privacy = API_HOST + "/app/protocol/privacy";
    public static String Home_Welfare = API_HOST + "/app/welfare/list";
    /**
     * Resolves to the same path as Sum_Person_Integral, so both names reach one endpoint.
     */
    public static String Sign_Sum = API_HOST + "/app/userCenter/sumPersonIntegral";
    public static String Sign_List = API_HOST + "/app/sign/getThisMonthList";
    public static String Sign_Add = API_HOST + "/app/sign/signIn";
    public static String Report_Type_List = API_HOST + "/app/chat/getReportTypeList";
    public static String Report_User = API_HOST + "/app/chat/reportingUser";
    public static String Person_Send_Code = API_HOST + "/person/edit_mobile/send_code";
    public static String Person_Up_Mobile = API_HOST + "/person/edit_mobile";

    public static String User_Get_Info = API_HOST + "/app/userCenter/getUserInfo";
    public static String User_Edit = API_HOST + "/person/edit_user";
    public static String Notice_List = API_HOST + "/app/notice/getPageList";
    public static String Notice_List_Detail = API_HOST + "/app/notice/getSysNoticeDetailById";

    public static String Withdraw_Record_List = API_HOST + "/app/userCenter/getWithdrawRecordPageList";
    public static String Hongbao_Record_List = API_HOST + "/app/userCenter/getRedEnvelopeRecordPageList";
    public static String Sum_Person_Integral = API_HOST + "/app/userCenter/sumPersonIntegral";
    public static String Get_Person_Integral_List = API_HOST + "/app/userCenter/getPersonIntegralList";
    public static String Get_My_Down_List = API_HOST + "/app/userCenter/getFirstAndSecondOrderUser";
    public static String Get_Red_Envelope_Info = API_HOST + "/app/userCenter/getRedEnvelopeInfo";

    public static String Apply_Wd = API_HOST + "/wd/apply";
    public static String IS_May_Withdraw = API_HOST + "/app/userCenter/isMayWithdraw";

    public static String Get_Open_Ad = API_HOST + "/ad/watch/getAdPlatform";
    public static String Ad_Watch_Record = API_HOST + "/ad/watch/recordAdsWatch";
    public static String Ad_Reward_Finish = API_HOST + "/ad/watch/finish";

    /**
     * Final, unlike the endpoint fields above, so it cannot be reassigned at runtime.
     */
    public static final String GET_AUTH_INFO = API_HOST + "/wd/authInfo";

    /**
     * A fixed absolute image URL not built from API_HOST, so changing the host leaves it as is.
     */
    public static final String TestHeader="https://img0.baidu.com/it/u=4175532138,306165386&fm=253&fmt=auto&app=138&f=JPEG?w=500&h=500";
}
