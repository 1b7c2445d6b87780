/*
 * A serializable trace point for one vehicle, with the same eleven fields as VehiclePos plus
 * StandardDeep, declared in a different order. The two classes are unrelated by inheritance, so
 * converting between them means copying each property, and StandardDeep has no counterpart in
 * VehiclePos. There are no validation annotations, and every field stays null until it is set.
 */
package uml.tech.hn.paide.entity;

import java.io.Serializable;

public class VehicleTrace implements Serializable {
    private String VMEID;
    /**
     * The time is a String here too, so comparing points by time needs parsing.
     */
    private String PTime;
    private Double Lon;
    private Double Lat;
    private Double Elevation;
    private Double Speed;
    private Double Course;
    /**
     * An Integer flag, so any number or null passes through unchecked.
     */
    private Integer IsWork;
    private Integer JobWidth;
    private Integer WorkDeep;
    private Integer JobType;
    /**
     * Sits beside WorkDeep, but nothing here compares the measured depth with this standard depth;
     * callers must do that themselves and handle null on either side.
     */
    private Integer StandardDeep;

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

    public Double getLon() {
        return Lon;
    }

    public void setLon(Double lon) {
        Lon = lon;
    }

    public Double getLat() {
        return Lat;
    }

    public void setLat(Double lat) {
        Lat = lat;
    }

    public Double getElevation() {
        return Elevation;
    }

    public void setElevation(Double elevation) {
        Elevation = elevation;
    }

    public Double getSpeed() {
        return Speed;
    }

    public void setSpeed(Double speed) {
        Speed = speed;
    }

    public Double getCourse() {
        return Course;
    }

    public void setCourse(Double course) {
        Course = course;
    }

    public Integer getIsWork() {
        return IsWork;
    }

    public void setIsWork(Integer isWork) {
        IsWork = isWork;
    }

    public Integer getJobWidth() {
        return JobWidth;
    }

    public void setJobWidth(Integer jobWidth) {
        JobWidth = jobWidth;
    }

    public Integer getWorkDeep() {
        return WorkDeep;
    }

    public void setWorkDeep(Integer workDeep) {
        WorkDeep = workDeep;
    }

    public Integer getJobType() {
        return JobType;
    }

    public void setJobType(Integer jobType) {
        JobType = jobType;
    }

    public Integer getStandardDeep() {
        return StandardDeep;
    }

    public void setStandardDeep(Integer standardDeep) {
        StandardDeep = standardDeep;
    }

    /**
     * Prints the fields in declaration order, so the text differs from a VehiclePos with the same
     * values.
     */
    @Override
    public String toString() {
        return "VehicleTrace{" +
            "VMEID='" + VMEID + '\'' +
            ", PTime='" + PTime + '\'' +
            ", Lon=" + Lon +
            ", Lat=" + Lat +
            ", Elevation=" + Elevation +
            ", Speed=" + Speed +
            ", Course=" + Course +
            ", IsWork=" + IsWork +
            ", JobWidth=" + JobWidth +
            ", WorkDeep=" + WorkDeep +
            ", JobType=" + JobType +
            ", StandardDeep=" + StandardDeep +
            '}';
    }
}
