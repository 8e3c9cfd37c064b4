/*
 * Holds constant string keys. Key_Life and Key_First_Use are plain names, while the rest get the
 * "Live_" prefix by compile-time concatenation, so each is still a single constant.
 */
package com.drarivan.live.app.client;

public class KeyLifeConfig {
    public static final String Key_Life = "shequ_live_config";
    public static final String Key_First_Use = "isNew";

    public static final String Key_Banner = "Live_" + "HomeBanner";
    public static final String Key_Protocol = "Live_" + "Protoco";
    public static final String Key_Privacy = "Live_" + "Privacy";
    public static final String Key_Daily_Welfare = "Live_" + "Daily_Welfare";
    public static final String Key_Daily_Sign_List = "Live_" + "Daily_Sign_List";
    public static final String Key_System_Notify= "Live_" + "Key_System_Notify";
    public static final String Key_User_Info= "Live_" + "User_Info";

    /**
     * These three reuse field names from ApiConstant but hold keys, not URLs.
     */
    public static final String Get_Person_Integral_List = "Live_" + "Get_Person_Integral_List";
    public static final String Get_My_Down_List = "Live_" + "Get_My_Down_List";
    public static final String Get_Red_Envelope_Info = "Live_" + "Get_Red_Envelope_Info";
}
