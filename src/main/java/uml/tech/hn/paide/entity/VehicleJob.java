/*
 * A serializable summary of one vehicle's job on a given date: type, area, hours, width,
 * distances, depths and area breakdowns. When a validator runs, it requires nine fields: VMEID and
 * JobDate must be non-blank, and JobType, JobArea, JobHour, JobWidth, WorkDist, JobAreaNG and
 * PlotArea must be non-null. The other eight fields may be null. Nothing checks values against
 * each other, their ranges or their units, so code that does arithmetic on the optional fields
 * must check them for null first.
 */
package uml.tech.hn.paide.entity;

import java.io.Serializable;

import javax.validation.constraints.NotBlank;
import javax.validation.constraints.NotNull;

public class VehicleJob implements Serializable {
    @NotBlank
    private String VMEID;
    @NotBlank
    private String JobDate;
    @NotNull
    private Integer JobType;
    @NotNull
    private Double JobArea;
    @NotNull
    private Double JobHour;
    /**
     * An Integer here, while FarmWork keeps its width as a Double, so a fractional width has to be
     * converted explicitly and loses its fraction.
     */
    @NotNull
    private Integer JobWidth;
    @NotNull
    private Double WorkDist;
    /**
     * Optional: unlike WorkDist, the travel distance and travel hours may be missing.
     */
    private Double TranDist;
    private Double TranHour;
    /**
     * Required, but never compared with JobArea or PlotArea.
     */
    @NotNull
    private Double JobAreaNG;
    /**
     * The three depths are optional Integers, and nothing checks that MinDeep <= AvgDeep <=
     * MaxDeep.
     */
    private Integer AvgDeep;
    private Integer MaxDeep;
    private Integer MinDeep;
    @NotNull
    private Double PlotArea;
    /**
     * The overlap, historical overlap and leak areas are optional and have no constraints.
     */
    private Double OverlapArea;
    private Double HistOverlapArea;
    private Double LeakArea;


    public String getVMEID() {
        return VMEID;
    }

    public void setVMEID(String VMEID) {
        this.VMEID = VMEID;
    }

    public String getJobDate() {
        return JobDate;
    }

    public void setJobDate(String jobDate) {
        JobDate = jobDate;
    }

    public Integer getJobType() {
        return JobType;
    }

    public void setJobType(Integer jobType) {
        JobType = jobType;
    }

    public Double getJobArea() {
        return JobArea;
    }

    public void setJobArea(Double jobArea) {
        JobArea = jobArea;
    }

    public Double getJobHour() {
        return JobHour;
    }

    public void setJobHour(Double jobHour) {
        JobHour = jobHour;
    }

    public Integer getJobWidth() {
        return JobWidth;
    }

    public void setJobWidth(Integer jobWidth) {
        JobWidth = jobWidth;
    }

    public Double getWorkDist() {
        return WorkDist;
    }

    public void setWorkDist(Double workDist) {
        WorkDist = workDist;
    }

    public Double getTranDist() {
        return TranDist;
    }

    public void setTranDist(Double tranDist) {
        TranDist = tranDist;
    }

    public Double getTranHour() {
        return TranHour;
    }

    public void setTranHour(Double tranHour) {
        TranHour = tranHour;
    }

    public Double getJobAreaNG() {
        return JobAreaNG;
    }

    public void setJobAreaNG(Double jobAreaNG) {
        JobAreaNG = jobAreaNG;
    }

    public Integer getAvgDeep() {
        return AvgDeep;
    }

    public void setAvgDeep(Integer avgDeep) {
        AvgDeep = avgDeep;
    }

    public Integer getMaxDeep() {
        return MaxDeep;
    }

    public void setMaxDeep(Integer maxDeep) {
        MaxDeep = maxDeep;
    }

    public Integer getMinDeep() {
        return MinDeep;
    }

    public void setMinDeep(Integer minDeep) {
        MinDeep = minDeep;
    }

    public Double getPlotArea() {
        return PlotArea;
    }

    public void setPlotArea(Double plotArea) {
        PlotArea = plotArea;
    }

    public Double getOverlapArea() {
        return OverlapArea;
    }

    public void setOverlapArea(Double overlapArea) {
        OverlapArea = overlapArea;
    }

    public Double getHistOverlapArea() {
        return HistOverlapArea;
    }

    public void setHistOverlapArea(Double histOverlapArea) {
        HistOverlapArea = histOverlapArea;
    }

    public Double getLeakArea() {
        return LeakArea;
    }

    public void setLeakArea(Double leakArea) {
        LeakArea = leakArea;
    }


    /**
     * Prints every field in declaration order; null values appear as the text null.
     */
    @Override
    public String toString() {
        return "VehicleJob{" +
            "VMEID='" + VMEID + '\'' +
            ", JobDate='" + JobDate + '\'' +
            ", JobType=" + JobType +
            ", JobArea=" + JobArea +
            ", JobHour=" + JobHour +
            ", JobWidth=" + JobWidth +
            ", WorkDist=" + WorkDist +
            ", TranDist=" + TranDist +
            ", TranHour=" + TranHour +
            ", JobAreaNG=" + JobAreaNG +
            ", AvgDeep=" + AvgDeep +
            ", MaxDeep=" + MaxDeep +
            ", MinDeep=" + MinDeep +
            ", PlotArea=" + PlotArea +
            ", OverlapArea=" + OverlapArea +
            ", HistOverlapArea=" + HistOverlapArea +
            ", LeakArea=" + LeakArea +
            '}';
    }
}
