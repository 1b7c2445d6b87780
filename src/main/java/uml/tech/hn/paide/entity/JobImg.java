/*
 * A serializable holder for one image record: an id, a time kept as text, a length and the image
 * content stored as a String.
 */
package uml.tech.hn.paide.entity;

import java.io.Serializable;

public class JobImg implements Serializable {
    private String  VMEID;
    private String  PTime;
    /**
     * Stored separately from ImgCtx and never checked against ImgCtx's actual length.
     */
    private Integer ImgLen;
    private String  ImgCtx;

    public String getVMEID() {
        return VMEID;
    }

    public void setVMEID(String VMEID) {
        this.VMEID = VMEID;
    }

    public String getPTime() {
        return PTime;
    }

    public void setPTime(String PTime) {
        this.PTime = PTime;
    }

    public Integer getImgLen() {
        return ImgLen;
    }

    public void setImgLen(Integer imgLen) {
        ImgLen = imgLen;
    }

    public String getImgCtx() {
        return ImgCtx;
    }

    public void setImgCtx(String imgCtx) {
        ImgCtx = imgCtx;
    }

    /**
     * The output includes the whole ImgCtx, so logging this object prints the full image content.
     */
    @Override
    public String toString() {
        return "JobImg{" +
            "VMEID='" + VMEID + '\'' +
            ", PTime='" + PTime + '\'' +
            ", ImgLen=" + ImgLen +
            ", ImgCtx='" + ImgCtx + '\'' +
            '}';
    }
}
