/*
 * Runs the application with the new profile over 20201218–20201219 against file-backed work rows
 * and CAN positions, Redis job types and the transfer hash, and MySQL farm_work rows. It then
 * checks the platform stub's records and the mails. The data is seeded once in @BeforeAll into a
 * static temp folder, so both tests read the same tables. The first test expects one merged record
 * per device and day with a mapped type, plus a mail for the unmapped pair. The second sends with
 * a wrong password and expects the refusal and the payload in a mail.
 */
package uml.tech.hn.paide.runner;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.nio.file.Path;
import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.Statement;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

import uml.tech.bigdata.sdkredis.ext.StringRedisTemplateExt;
import uml.tech.hn.paide.JobHarness;

class RunnerNewTest {
    static final String MAILBOX = "transfer@localhost";
    @TempDir
    static Path hbase;

    /**
     * Two devices over 20201218-20201219: DEVA's two rows on the 18th form one pair (one row with
     * jobEndTime and a later 4037), its row on the 19th an unmapped pair; DEVB's row on the 19th has
     * no 4426, so its distance comes from the CAN positions.
     */
    @BeforeAll
    static void data() throws Exception {
        JobHarness.writeTable(hbase, "farm_work", "work", "{"
                + "\"DEVA_20201218080000\": {\"4025\": \"1\", \"4026\": \"2\", \"4027\": \"2.35\", \"jobArea\": \"3.5\", \"4036\": \"20201218080000\", \"4037\": \"20201218093000\", \"4426\": \"1200\"},"
                + "\"DEVA_20201218100000\": {\"4025\": \"1\", \"4026\": \"2\", \"4027\": \"2.4\", \"jobArea\": \"1.5\", \"jobStartTime\": \"20201218100000\", \"jobEndTime\": \"20201218110000\", \"4037\": \"20201219010000\", \"4426\": \"800.5\"},"
                + "\"DEVA_20201219070000\": {\"4025\": \"9\", \"4026\": \"9\", \"4027\": \"3\", \"4036\": \"20201219070000\", \"4037\": \"20201219080000\", \"4426\": \"10\"},"
                + "\"DEVB_20201219080000\": {\"4025\": \"3\", \"4026\": \"4\", \"4027\": \"1.8\", \"jobArea\": \"2\", \"4036\": \"20201219080000\", \"4037\": \"20201219090000\"}}");
        // CAN rows for DEVB only, keyed by device and time. The 2602 and 2603 values are the
        // longitude and latitude that feed DEVB's WorkDist.
        JobHarness.writeTable(hbase, "farm_can", "can", "{"
                + "\"DEVB_20201219080100\": {\"2601\": \"0\", \"2602\": \"113.0\", \"2603\": \"28.0\"},"
                + "\"DEVB_20201219080200\": {\"2601\": \"0\", \"2602\": \"113.0\", \"2603\": \"28.01\"},"
                + "\"DEVB_20201219080300\": {\"2601\": \"1\", \"2602\": \"113.5\", \"2603\": \"28.5\"},"
                + "\"DEVB_20201219090000\": {\"2601\": \"0\", \"2602\": \"114.0\", \"2603\": \"29.0\"}}");
        StringRedisTemplateExt redis = JobHarness.redisWithJobTypes();
        // Deleting first removes entries that an earlier run may have left in the hash.
        redis.delete("nrmv:hunanpaide:transfer");
        redis.opsForHash().putAll("nrmv:hunanpaide:transfer", Map.of("DEVA", "1", "DEVB", "1"));
        try (Connection db = DriverManager.getConnection("jdbc:mysql://127.0.0.1:3306/hn_paide", "hn_paide", "hn_paide");
             Statement sql = db.createStatement()) {
            // Clearing these devices' rows keeps reruns from doubling them.
            sql.executeUpdate("delete from farm_work where did in ('DEVA', 'DEVB')");
            // These are the rows FarmWorkMapper finds by date(job_start_time): DEVA on both days,
            // DEVB on the 19th.
            sql.executeUpdate("insert into farm_work (did, job_start_time, job_end_time) values "
                    + "('DEVA', '2020-12-18 08:00:00', '2020-12-18 11:00:00'), ('DEVA', '2020-12-19 07:00:00', '2020-12-19 08:00:00'),"
                    + "('DEVB', '2020-12-19 08:00:00', '2020-12-19 09:00:00')");
        }
        // Empties the inbox so that each test's check sees only its own mail.
        JobHarness.takeMails(MAILBOX);
    }

    /**
     * accessPwd lets a test pass a password the stub refuses. send.mails directs the application's
     * mail to MAILBOX.
     */
    static Map<String, String> settings(JobHarness.Platform platform, String accessPwd) {
        return Map.of("hbase.znode.parent", hbase.toString(), "hn.paide.url", platform.url(),
                "access.id", "id1", "access.pwd", accessPwd, "send.mails", MAILBOX);
    }

    @Test
    void sendsEachDeviceDayAndPairOfTheRange() throws Exception {
        try (JobHarness.Platform platform = new JobHarness.Platform("id1", "pwd1")) {
            // Both dates are included, since each yields a record.
            assertEquals(0, JobHarness.runApp("runner-new", settings(platform, "pwd1"), "--spring.profiles.active=new", "20201218", "20201219"));
            // DEVA's day: JobArea 3.5+1.5=5, WorkDist 1200+800.5=2000.5. JobHour is 1.5 h
            // (08:00–09:30) plus 1 h (10:00–11:00 from jobEndTime, not 4037) = 2.5. Width 240
            // comes from 2.4, not 2.35. DEVB: 1108.2 m is the WGS84 distance between the 08:01 and
            // 08:02 points, 0.01° of latitude apart. The 08:03 point with 2601=1 and the 09:00
            // point add nothing.
            assertEquals(Set.of(
                    "{\"VMEID\":\"DEVA\",\"JobDate\":\"2020-12-18\",\"JobType\":7,\"JobArea\":5,\"JobHour\":2.5,\"JobWidth\":240,\"WorkDist\":2000.5,\"JobAreaNG\":0,\"PlotArea\":5}",
                    "{\"VMEID\":\"DEVB\",\"JobDate\":\"2020-12-19\",\"JobType\":8,\"JobArea\":2,\"JobHour\":1,\"JobWidth\":180,\"WorkDist\":1108.2,\"JobAreaNG\":0,\"PlotArea\":2}"),
                    Set.copyOf(platform.records));
            // Only two records are expected, because DEVA's unmapped pair on the 19th was not
            // sent.
            assertEquals(2, platform.records.size());
        }
        assertEquals(List.of("派得作业类型有误\nDEVA_jobtype:9_jobEquipment:9"), JobHarness.takeMails(MAILBOX));
    }

    @Test
    void refusedSendMailsTheResultAndThePayload() throws Exception {
        try (JobHarness.Platform platform = new JobHarness.Platform("id1", "pwd1")) {
            // A one-day range, so the payload holds DEVB alone, since DEVA's row that day is
            // unmapped.
            assertEquals(0, JobHarness.runApp("runner-new-refused", settings(platform, "wrong"), "--spring.profiles.active=new", "20201219", "20201219"));
            assertTrue(platform.records.isEmpty());
        }
        List<String> mails = JobHarness.takeMails(MAILBOX);
        // The mail body is the Result as JSON followed directly by the request body, with no
        // separator.
        assertTrue(mails.contains("派得作业数据发送失败\n{\"ResultCode\":\"1\",\"ErrorMsg\":\"接入账号或密码错误\"}"
                + "{\"VehicleJob\":[{\"VMEID\":\"DEVB\",\"JobDate\":\"2020-12-19\",\"JobType\":8,\"JobArea\":2,\"JobHour\":1,\"JobWidth\":180,\"WorkDist\":1108.2,\"JobAreaNG\":0,\"PlotArea\":2}]}"), mails.toString());
    }
}
