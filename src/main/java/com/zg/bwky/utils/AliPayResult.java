/*
 * Pulls the resultStatus and result values out of a raw payment result string; both stay null when
 * the string is empty or the key is absent.
 */
package com.zg.bwky.utils;

import android.text.TextUtils;

/**
 * Reads the string PayTask.pay returns: resultStatus={..};memo={..};result={..}
 */
public class AliPayResult {

    private String resultStatus;
    private String result;

    public AliPayResult(String rawResult) {
        if (!TextUtils.isEmpty(rawResult)) {
            resultStatus = valueOf(rawResult, "resultStatus");
            result = valueOf(rawResult, "result");
        }
    }

    private static String valueOf(String raw, String key) {
        String prefix = key + "={";
        int start = raw.indexOf(prefix);
        if (start < 0) {
            return null;
        }
        start += prefix.length();
        // For "resultStatus={9000};memo={}" the value ends at the first "};", giving 9000; the
        // last key has no "};" after it, so its value ends at the final '}'.
        int end = raw.indexOf("};", start);
        return raw.substring(start, end < 0 ? raw.lastIndexOf('}') : end);
    }

    public String getResultStatus() {
        return resultStatus;
    }

    public String getResult() {
        return result;
    }
}
