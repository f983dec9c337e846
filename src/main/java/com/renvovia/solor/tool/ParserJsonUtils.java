/*
 * Parses a JSON response string into a JsonMsg envelope with one shared Gson, then converts the
 * envelope's Data into a requested type only when Code is OK, ignoring case. Data is written back
 * to JSON and parsed again as the target type. The three-argument form also shows a toast with
 * Message on an ERROR code, or a fixed text when parsing yields no envelope.
 */
package com.renvovia.solor.tool;

import android.content.Context;

import com.google.gson.Gson;
import com.renvovia.solor.RenvoViaApplication;
import com.renvovia.solor.http.JsonMsg;

public class ParserJsonUtils {

    static Gson gson = new Gson();

    public static JsonMsg parserJson(String result) {
        // Null, blank or the text null all count as empty here, and give null without parsing.
        if (!StringUtils.isEmpty(result)) {
            return gson.fromJson(result, JsonMsg.class);
        }

        return null;
    }

    public static <T> T parserJson2(JsonMsg jsonMsg, Class<T> type) {

        T value = null;
        if (jsonMsg != null) {

            if ("OK".equalsIgnoreCase(jsonMsg.Code)) {

                if (jsonMsg.Data != null && type != null) {

                    // Round trip: Data is serialized back to JSON and read as type, so any JSON
                    // shape that Gson can map onto type is accepted.
                    value = gson.fromJson(gson.toJson(jsonMsg.Data), type);
                }
            }


        }
        return value;
    }


    public static <T> T parserJson(String result, Class<T> type, Context context) {
        T value = null;
        if (!StringUtils.isEmpty(result)) {
            JsonMsg jsonMsg = gson.fromJson(result, JsonMsg.class);
            if (jsonMsg != null) {

                if ("OK".equalsIgnoreCase(jsonMsg.Code)) {

                    if (jsonMsg.Data != null && type != null) {

                        value = gson.fromJson(gson.toJson(jsonMsg.Data), type);
                    }
                } else if ("ERROR".equalsIgnoreCase(jsonMsg.Code)) {
                    // String concatenation turns a null Message into the text null instead of
                    // failing; value stays null, so callers get null for every code other than OK.
                    RenvoViaApplication.showToast("" + jsonMsg.Message);
                }
            } else {
                RenvoViaApplication.showToast("程序异常");
            }
        }
        return value;
    }


}
