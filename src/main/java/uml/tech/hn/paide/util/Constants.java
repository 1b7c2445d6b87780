/*
 * Holds shared string keys and column lists, plus two Hutool-based HTTP helpers. One posts a
 * terminal number as a form field and returns the raw reply body. The other posts a JSON body to a
 * formatted URL and uses Gson to turn the reply into a Result.
 */
package uml.tech.hn.paide.util;

import cn.hutool.core.util.StrUtil;
import cn.hutool.http.HttpRequest;
import cn.hutool.http.HttpResponse;

import hbase.org.apache.hbase.thirdparty.com.google.gson.Gson;
import hbase.org.apache.hbase.thirdparty.com.google.gson.reflect.TypeToken;

import uml.tech.hn.paide.entity.Result;

public class Constants {

    private static Gson gson = new Gson();

    public static final String VMEINFO = "RegVME";
    public static final String VEHICLE_POS = "VehiclePos";
    public static final String VEHICLE_JOB = "VehicleJob";
    public static final String VEHICLE_TRACE = "VehicleTrace";
    public static final String JOB_IMG = "JobImg";
    public static final String reqColumns = "2602,2603,3014,3013,2204,3012,4031,4025,4026,4027,4193";
    /**
     * Every entry here also appears in reqColumns; only 2602, 2603 and 3014 are left out.
     */
    public static final String canMissColumns = "3013,2204,3012,4031,4025,4026,4027,4193";

    public static String getVehicleInfo(String did, String url) {
        String response = HttpRequest.post(url)
                .form("TerminalNos", did)
                .execute()
                .body();
        return response;
    }

    public static Result sendMsg(String url, String accessID, String accessPwd, String jobType, String json) {
        Result result = null;
        try {
            // The url is a template whose {} placeholders are filled in order with jobType,
            // accessID and accessPwd; the timeout is 60000 ms.
            HttpResponse response = HttpRequest.post(StrUtil.format(url, jobType,accessID,accessPwd))
                    .body(json)
                    .timeout(60000)
                    .execute();
            String body = response.body();
            result = gson.fromJson(body, new TypeToken<Result>() {
            }.getType());
            response.close();
        } catch (Exception e) {
            result = new Result();
            result.setResultCode("1");
            result.setErrorMsg(e.getMessage());
        }
        return result;
    }

}
