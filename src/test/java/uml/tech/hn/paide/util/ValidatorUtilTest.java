/*
 * Checks ValidatorUtil.valid on both entity types. A VMEINFO parsed from complete JSON passes and
 * fails once one field is blank. A VehicleJob with every field set passes and fails once JobType
 * is null.
 */
package uml.tech.hn.paide.util;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import hbase.org.apache.hbase.thirdparty.com.google.gson.Gson;

import org.junit.jupiter.api.Test;

import uml.tech.hn.paide.entity.VMEINFO;
import uml.tech.hn.paide.entity.VehicleJob;

class ValidatorUtilTest {
    static final String INFO = "{\"TerminalModel\":\"T1\",\"TerminalNo\":\"DEV1\",\"VehicleNumber\":\"AM1\",\"VehicleType\":\"拖拉机\","
            + "\"VehicleModel\":\"V1\",\"Province\":\"湖南省\",\"City\":\"长沙市\",\"District\":\"长沙县\",\"Town\":\"星沙镇\","
            + "\"Cooperative\":\"合作社\",\"OwnerName\":\"张三\",\"OwnerPhone\":\"13800000000\"}";

    @Test
    void validHoldsOnlyWhenEveryFieldIsFilled() {
        Gson gson = new Gson();
        VMEINFO complete = gson.fromJson(INFO, VMEINFO.class);
        // The JSON key VehicleNumber is read back through getAmNo, so the JSON name and the
        // accessor name differ.
        assertEquals("AM1", complete.getAmNo());
        assertTrue(ValidatorUtil.valid(complete));

        // A single space already fails, so the check is for blank text, not only null or empty.
        VMEINFO blankOwner = gson.fromJson(INFO.replace("张三", " "), VMEINFO.class);
        assertFalse(ValidatorUtil.valid(blankOwner));
    }

    @Test
    void vehicleJobNeedsItsNumbersSet() {
        VehicleJob job = new VehicleJob();
        job.setVMEID("DEV1");
        job.setJobDate("2020-12-19");
        job.setJobType(7);
        job.setJobArea(5.0);
        job.setJobHour(2.5);
        job.setJobWidth(240);
        job.setWorkDist(2000.5);
        job.setJobAreaNG(0.0);
        job.setPlotArea(5.0);
        assertTrue(ValidatorUtil.valid(job));

        // Nulling one numeric field is enough for the job to fail.
        job.setJobType(null);
        assertFalse(ValidatorUtil.valid(job));
    }
}
