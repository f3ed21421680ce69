/*
 * Turns the "name" field of a JSON object into ApiCallInfo records: the string is split on ';',
 * each entry is classified by a.a, entries that give a.None are dropped, and the rest keep their
 * raw text, type and quoted arguments. applyTid then acts on one record, saving a key and value
 * through TidStorage for the SDK context when it has exactly three arguments headed by "tid".
 */
package app.protocol;

import sdk.SdkContext;

import storage.TidStorage;

import android.text.TextUtils;

import com.alipay.sdk.protocol.a;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

public class ApiCallInfo {
    public String name;
    public a type;
    public String[] args;

    public String[] getArgs() {
        return args;
    }

    public String getName() {
        return name;
    }

    public a getType() {
        return type;
    }

    public ApiCallInfo(String name) {
        this.name = name;
    }

    public ApiCallInfo(String name, a type) {
        this.name = name;
        this.type = type;
    }

    // Arguments are the quoted, comma-separated values between the outer parentheses
    private static String[] parseArgs(String name) {
        List<String> list = new ArrayList<>();
        int start = name.indexOf('(');
        int end = name.lastIndexOf(')');
        if (start != -1 && end != -1 && end > start) {
            String substring = name.substring(start + 1, end);
            // Limit -1 keeps empty trailing pieces, and the outer quotes stay on the first and
            // last pieces until the next lines strip them; for "x('tid','k','v')" the inner text
            // "'tid','k','v'" splits into "'tid", "k", "v'" and ends as tid, k, v.
            String[] split = substring.split("' *, *'", -1);
            for (int i = 0; i < split.length; i++) {
                String temp = split[i].trim();
                temp = temp.replaceAll("'", "").replaceAll("\"", "");
                list.add(temp);
            }
            return list.toArray(new String[0]);

        }
        // Null, not an empty array, when there is no '(' before a later ')'.
        return null;

    }

    /**
     * Null for null or empty input; split drops trailing empty entries, but an inner one as in
     * "a;;b" stays and is passed to a.a.
     */
    private static String[] splitEntries(String names) {
        if (!TextUtils.isEmpty(names)) {
            return names.split(";");
        }
        return null;
    }

    public static List<ApiCallInfo> parseList(JSONObject data) {
        List<ApiCallInfo> apiCallInfoList = new ArrayList<>();
        if (data == null) {
            return apiCallInfoList;
        }
        String[] pairs = splitEntries(data.optString("name", ""));
        if (pairs == null) {
            return apiCallInfoList;
        }
        for (int i = 0; i < pairs.length; i++) {
            a type = a.a(pairs[i]);
            if (type != a.None) {
                ApiCallInfo apiCallInfo = new ApiCallInfo(pairs[i], type);
                apiCallInfo.args = parseArgs(pairs[i]);
                apiCallInfoList.add(apiCallInfo);
            }
        }

        return apiCallInfoList;
    }

    public static void applyTid(ApiCallInfo apiCallInfo) {
        String[] args = apiCallInfo.getArgs();
        if (args.length != 3) {
            return;
        }
        if (TextUtils.equals("tid", args[0])) {
            TidStorage webViewConfig = TidStorage.getInstance(SdkContext.getInstance().getContext());
            if (TextUtils.isEmpty(args[1]) || TextUtils.isEmpty(args[2])) {
                return;
            }
            webViewConfig.save(args[1], args[2]);
        }
    }
}
