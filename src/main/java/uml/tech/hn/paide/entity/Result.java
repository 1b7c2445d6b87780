/*
 * Holds the platform's reply as two strings, ResultCode and ErrorMsg, with plain accessors. The
 * tests get it back from Constants.sendMsg and check for "0" or "1" and the reason.
 */
package uml.tech.hn.paide.entity;

import java.io.Serializable;

/**
 * The platform's answer; ResultCode "0" means accepted.
 */
public class Result implements Serializable {
    /**
     * The capitalised field names are the keys of the platform's JSON answer as PlatformStub
     * writes it.
     */
    private String ResultCode;
    private String ErrorMsg;

    public String getResultCode() {
        return ResultCode;
    }

    public void setResultCode(String resultCode) {
        ResultCode = resultCode;
    }

    public String getErrorMsg() {
        return ErrorMsg;
    }

    public void setErrorMsg(String errorMsg) {
        ErrorMsg = errorMsg;
    }

    @Override
    public String toString() {
        return "Result{" +
            "ResultCode='" + ResultCode + '\'' +
            ", ErrorMsg='" + ErrorMsg + '\'' +
            '}';
    }
}
