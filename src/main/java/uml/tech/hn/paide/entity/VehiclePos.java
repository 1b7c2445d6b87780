/*
 * A serializable snapshot of one vehicle position: id, coordinates, time text, elevation, speed,
 * course, and the work state with job type, width and depth. It has no validation annotations, so
 * a validator run on it finds nothing to check. Every field is a wrapper type and stays null until
 * it is set.
 */
package uml.tech.hn.paide.entity;

import java.io.Serializable;

public class VehiclePos implements Serializable {
    private String  VMEID;
    /**
     * Longitude and latitude are separate Doubles with no range check, and either one can be null.
     */
    private Double  Lon;
    private Double  Lat;
    /**
     * The time is text and no format is checked, so ordering positions by time needs parsing
     * rather than relying on string order.
     */
    private String  PTime;
    private Double  Elevation;
    private Double  Speed;
    private Double  Course;
    /**
     * An Integer rather than a boolean, so any number or null is accepted as it stands.
     */
    private Integer IsWork;
    private Integer JobType;
    private Integer JobWidth;
    /**
     * A whole-number depth, in the same Integer form as VehicleJob's depth fields.
     */
    private Integer WorkDeep;

    public String getVMEID() {
        return VMEID;
    }

    public void setVMEID(String VMEID) {
        this.VMEID = VMEID;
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

    public String getPTime() {
        return PTime;
    }

    public void setPTime(String PTime) {
        this.PTime = PTime;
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

    public Integer getJobType() {
        return JobType;
    }

    public void setJobType(Integer jobType) {
        JobType = jobType;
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


    /**
     * The field order here differs from VehicleTrace's toString, which lists PTime before the
     * coordinates.
     */
    @Override
    public String toString() {
        return "VehiclePos{" +
            "VMEID='" + VMEID + '\'' +
            ", Lon=" + Lon +
            ", Lat=" + Lat +
            ", PTime='" + PTime + '\'' +
            ", Elevation=" + Elevation +
            ", Speed=" + Speed +
            ", Course=" + Course +
            ", IsWork=" + IsWork +
            ", JobType=" + JobType +
            ", JobWidth=" + JobWidth +
            ", WorkDeep=" + WorkDeep +
            '}';
    }
}
