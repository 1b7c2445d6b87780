/*
 * Holds the registration details of one vehicle terminal: terminal model and MAC, vehicle number,
 * type and brand, the place from province down to cooperative, and the owner's contact. Gson
 * @SerializedName maps external JSON keys such as TerminalModel to fields with different names.
 * @NotBlank rejects null, empty or whitespace-only values, but only when a Bean Validation
 * validator is actually run on the object. The class also implements javax.xml.transform.Source,
 * so it can be passed where that interface is expected.
 */
package uml.tech.hn.paide.entity;

import hbase.org.apache.hbase.thirdparty.com.google.gson.annotations.SerializedName;

import java.io.Serializable;

import javax.validation.constraints.NotBlank;
import javax.xml.transform.Source;

public class VMEINFO implements Serializable, Source {


    /**
     * The annotation comes from the Gson copy shaded inside the HBase third-party package, so only
     * that Gson honours these key names; other JSON mappers use the field or getter names.
     */
    @NotBlank
    @SerializedName ("TerminalModel")
    private String VMEModel;//车载终端型号
    @NotBlank
    @SerializedName ("TerminalNo")
    private String OrgVMEID;//车载终端的mac
    /**
     * The key names cross over: VehicleNumber maps to AmNo, while VehicleModel below maps to
     * VehicleNum, so go by the annotation, not the field name.
     */
    @NotBlank @SerializedName ("VehicleNumber")
    private String AmNo;//设备编号
    @NotBlank @SerializedName ("VehicleType")
    private String AmType;//农机类型
    @NotBlank @SerializedName ("VehicleModel")
    private String VehicleNum;//车载机品牌编号
    @NotBlank @SerializedName ("Province")
    private String ProName;//省名
    /**
     * The accessors are named getCItyName and setCItyName, so bean-property tools see this
     * spelling.
     */
    @NotBlank @SerializedName ("City")
    private String CItyName;//市名
    @NotBlank @SerializedName ("District")
    private String CountyName;//县区名
    @NotBlank @SerializedName ("Town")
    private String TownName;//村镇名
    /**
     * The JSON key Cooperative is read into VillName.
     */
    @NotBlank @SerializedName ("Cooperative")
    private String VillName;//合作社名
    @NotBlank @SerializedName ("OwnerName")
    private String OwnerName;//车主姓名
    @NotBlank @SerializedName ("OwnerPhone")
    private String OwnerTelNum;//车主电话

    public String getVMEModel() {
        return VMEModel;
    }

    public void setVMEModel(String VMEModel) {
        this.VMEModel = VMEModel;
    }

    public String getOrgVMEID() {
        return OrgVMEID;
    }

    public void setOrgVMEID(String orgVMEID) {
        OrgVMEID = orgVMEID;
    }

    public String getAmNo() {
        return AmNo;
    }

    public void setAmNo(String amNo) {
        AmNo = amNo;
    }

    public String getAmType() {
        return AmType;
    }

    public void setAmType(String amType) {
        AmType = amType;
    }

    public String getVehicleNum() {
        return VehicleNum;
    }

    public void setVehicleNum(String vehicleNum) {
        VehicleNum = vehicleNum;
    }

    public String getProName() {
        return ProName;
    }

    public void setProName(String proName) {
        ProName = proName;
    }

    public String getCItyName() {
        return CItyName;
    }

    public void setCItyName(String CItyName) {
        this.CItyName = CItyName;
    }

    public String getCountyName() {
        return CountyName;
    }

    public void setCountyName(String countyName) {
        CountyName = countyName;
    }

    public String getTownName() {
        return TownName;
    }

    public void setTownName(String townName) {
        TownName = townName;
    }

    public String getVillName() {
        return VillName;
    }

    public void setVillName(String villName) {
        VillName = villName;
    }

    public String getOwnerName() {
        return OwnerName;
    }

    public void setOwnerName(String ownerName) {
        OwnerName = ownerName;
    }

    public String getOwnerTelNum() {
        return OwnerTelNum;
    }

    public void setOwnerTelNum(String ownerTelNum) {
        OwnerTelNum = ownerTelNum;
    }

    /**
     * The output includes the owner's name and phone, so logging this object prints them.
     */
    @Override
    public String toString() {
        return "VMEINFO{" +
            "VMEModel='" + VMEModel + '\'' +
            ", OrgVMEID='" + OrgVMEID + '\'' +
            ", AmNo='" + AmNo + '\'' +
            ", AmType='" + AmType + '\'' +
            ", VehicleNum='" + VehicleNum + '\'' +
            ", ProName='" + ProName + '\'' +
            ", CItyName='" + CItyName + '\'' +
            ", CountyName='" + CountyName + '\'' +
            ", TownName='" + TownName + '\'' +
            ", VillName='" + VillName + '\'' +
            ", OwnerName='" + OwnerName + '\'' +
            ", OwnerTelNum='" + OwnerTelNum + '\'' +
            '}';
    }

    @Override
    public void setSystemId(String systemId) {

    }

    @Override
    public String getSystemId() {
        return null;
    }
}
