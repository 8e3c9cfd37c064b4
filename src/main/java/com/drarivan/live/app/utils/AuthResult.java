package com.drarivan.live.app.utils;

import android.text.TextUtils;

import java.util.Map;

/**
 * Reads the map that the Alipay SDK's AuthTask.authV2 answers: resultStatus ("9000" is success)
 * and result. The result string is "key=value" pairs joined by "&", from which auth_code and
 * result_code ("200" is success) are taken.
 */
public class AuthResult {

    private String resultStatus;
    private String result;
    private String resultCode;
    private String authCode;

    /**
     * With removeBrackets, the quotes around a value (e.g. auth_code="abc") are dropped.
     */
    public AuthResult(Map<String, String> rawResult, boolean removeBrackets) {
        // A null map leaves every field null.
        if (rawResult == null) {
            return;
        }
        resultStatus = rawResult.get("resultStatus");
        result = rawResult.get("result");

        // Without a result string only resultStatus is set; authCode and resultCode stay null.
        if (TextUtils.isEmpty(result)) {
            return;
        }
        // Keys are matched by prefix, and a later pair with the same key overwrites an earlier
        // one. "a=1&auth_code=abc&result_code=200" gives authCode abc and resultCode 200.
        for (String value : result.split("&")) {
            if (value.startsWith("auth_code=")) {
                authCode = removeBrackets(value.substring("auth_code=".length()), removeBrackets);
            } else if (value.startsWith("result_code=")) {
                resultCode = removeBrackets(value.substring("result_code=".length()), removeBrackets);
            }
        }
    }

    /**
     * Drops at most one quote at each end: "\"abc\"" gives abc and "\"" gives the empty string.
     * Null or empty input comes back unchanged.
     */
    private String removeBrackets(String str, boolean remove) {
        if (remove && !TextUtils.isEmpty(str)) {
            if (str.startsWith("\"")) {
                str = str.substring(1);
            }
            if (str.endsWith("\"")) {
                str = str.substring(0, str.length() - 1);
            }
        }
        return str;
    }

    public String getResultStatus() {
        return resultStatus;
    }

    public String getResultCode() {
        return resultCode;
    }

    public String getAuthCode() {
        return authCode;
    }
}
