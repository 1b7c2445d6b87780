/*
 * A mutable bean for one farm-work record: device id, start and end times, equipment and type
 * strings, and numeric measures such as area, time, mileage, depths, start coordinates and width.
 * Every field is a wrapper type or a Date, so a value that was never set stays null, and unboxing
 * it into a primitive throws NullPointerException. No units, ranges or relations between fields
 * are enforced, and the setters store whatever they receive.
 */
package uml.tech.hn.paide.entity;

import java.util.Date;

public class FarmWork {
    private Double jobArea;
    private String did;
    /**
     * Date is mutable, and the setter and getter pass the same reference through, so changing the
     * Date afterwards also changes this record.
     */
    private Date jobStartTime;
    private Date jobEndTime;
    private String jobEquipment;
    private String jobType;
    private Double jobTime;
    private Double jobMileage;
    /**
     * Nothing compares avgDepth with standardDepth; each one is set on its own.
     */
    private Double avgDepth;
    private Double standardDepth;
    /**
     * The longitude and latitude are independent nullable values, so one can be set while the
     * other stays null.
     */
    private Double jobStartLon;
    private Double jobStartLat;
    private Double jobWidth;

    public Double getJobArea() {
        return jobArea;
    }

    public void setJobArea(Double jobArea) {
        this.jobArea = jobArea;
    }

    public String getDid() {
        return did;
    }

    public void setDid(String did) {
        this.did = did;
    }

    public Date getJobStartTime() {
        return jobStartTime;
    }

    public void setJobStartTime(Date jobStartTime) {
        this.jobStartTime = jobStartTime;
    }

    public Date getJobEndTime() {
        return jobEndTime;
    }

    public void setJobEndTime(Date jobEndTime) {
        this.jobEndTime = jobEndTime;
    }

    public String getJobEquipment() {
        return jobEquipment;
    }

    public void setJobEquipment(String jobEquipment) {
        this.jobEquipment = jobEquipment;
    }

    public String getJobType() {
        return jobType;
    }

    public void setJobType(String jobType) {
        this.jobType = jobType;
    }

    public Double getJobTime() {
        return jobTime;
    }

    public void setJobTime(Double jobTime) {
        this.jobTime = jobTime;
    }

    public Double getJobMileage() {
        return jobMileage;
    }

    public void setJobMileage(Double jobMileage) {
        this.jobMileage = jobMileage;
    }

    public Double getAvgDepth() {
        return avgDepth;
    }

    public void setAvgDepth(Double avgDepth) {
        this.avgDepth = avgDepth;
    }

    public Double getStandardDepth() {
        return standardDepth;
    }

    public void setStandardDepth(Double standardDepth) {
        this.standardDepth = standardDepth;
    }

    public Double getJobStartLon() {
        return jobStartLon;
    }

    public void setJobStartLon(Double jobStartLon) {
        this.jobStartLon = jobStartLon;
    }

    public Double getJobStartLat() {
        return jobStartLat;
    }

    public void setJobStartLat(Double jobStartLat) {
        this.jobStartLat = jobStartLat;
    }

    public Double getJobWidth() {
        return jobWidth;
    }

    public void setJobWidth(Double jobWidth) {
        this.jobWidth = jobWidth;
    }
}
