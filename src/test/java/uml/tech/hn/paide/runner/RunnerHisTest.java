/*
 * Runs the application with no profile argument over a file-backed farm_work table and a platform
 * stub, then checks what the stub accepted and what was mailed. Three rows carry mapped job type
 * pairs and one carries 9_9, which has none. Each mapped row becomes its own record with JobType 4
 * and only the width filled, in centimetres from 4027 (2.35 gives 235), even where one device has
 * two rows. The unmapped row is mailed instead of sent.
 */
package uml.tech.hn.paide.runner;

import static org.junit.jupiter.api.Assertions.assertEquals;

import java.nio.file.Path;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

import uml.tech.hn.paide.JobHarness;

class RunnerHisTest {
    /**
     * The run's settings name no mail address, so this one comes from the application's own
     * configuration.
     */
    static final String MAILBOX = "ops@company.example";

    @Test
    void resendsEachGroupAsTypeFourAndMailsAnUnmappedPair(@TempDir Path hbase) throws Exception {
        JobHarness.writeTable(hbase, "farm_work", "work", "{"
                + "\"NJHYKVOAU0000451_20201219080000\": {\"4025\": \"1\", \"4026\": \"2\", \"4027\": \"2.35\", \"jobArea\": \"3.5\", \"4036\": \"20201219080000\", \"4037\": \"20201219093000\", \"4426\": \"1200\"},"
                + "\"NJHYKVOAU0000451_20201219100000\": {\"4025\": \"3\", \"4026\": \"4\", \"4027\": \"1.8\", \"jobStartTime\": \"20201219100000\", \"jobEndTime\": \"20201219110000\"},"
                + "\"NJHYPDUAS0000179_20201219070000\": {\"4025\": \"1\", \"4026\": \"2\", \"4027\": \"2\", \"4036\": \"20201219070000\", \"4037\": \"20201219080000\", \"4426\": \"5\"},"
                + "\"NJHYEFDAT0000155_20201219090000\": {\"4025\": \"9\", \"4026\": \"9\", \"4027\": \"3\", \"4036\": \"20201219090000\", \"4037\": \"20201219100000\"}}");
        JobHarness.redisWithJobTypes();
        // Drains old mail first so that the final check sees only this run's message.
        JobHarness.takeMails(MAILBOX);

        try (JobHarness.Platform platform = new JobHarness.Platform("id1", "pwd1")) {
            int exit = JobHarness.runApp("runner-his", Map.of("hbase.znode.parent", hbase.toString(),
                    "hn.paide.url", platform.url(), "access.id", "id1", "access.pwd", "pwd1"));
            assertEquals(0, exit);
            assertEquals(Set.of(
                    "{\"VMEID\":\"NJHYKVOAU0000451\",\"JobDate\":\"2020-12-19\",\"JobType\":4,\"JobArea\":0,\"JobHour\":0,\"JobWidth\":235,\"WorkDist\":0,\"JobAreaNG\":0,\"PlotArea\":0}",
                    "{\"VMEID\":\"NJHYKVOAU0000451\",\"JobDate\":\"2020-12-19\",\"JobType\":4,\"JobArea\":0,\"JobHour\":0,\"JobWidth\":180,\"WorkDist\":0,\"JobAreaNG\":0,\"PlotArea\":0}",
                    "{\"VMEID\":\"NJHYPDUAS0000179\",\"JobDate\":\"2020-12-19\",\"JobType\":4,\"JobArea\":0,\"JobHour\":0,\"JobWidth\":200,\"WorkDist\":0,\"JobAreaNG\":0,\"PlotArea\":0}"),
                    Set.copyOf(platform.records));
            // Also checks the size, because Set.copyOf would collapse a record sent twice.
            assertEquals(3, platform.records.size());
        }
        // The mail names device, 4025 and 4026 joined by --, and that row got no record above.
        assertEquals(List.of("派得作业类型有误\nNJHYEFDAT0000155--9--9"), JobHarness.takeMails(MAILBOX));
    }
}
