/*
 * Holds a base API host and one endpoint URL built from it.
 */
package cn.brimetec.chat.kit;

public class ConfigApi {

    public static String API_HOST = "http://api.example/";

    /**
     * Built once when the class loads, so later API_HOST changes don't reach it.
     */
    public static String User_Edit = API_HOST + "api/v1/users/im/edit";
}
