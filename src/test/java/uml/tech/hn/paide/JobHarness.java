/*
 * Test helper that starts outside pieces as separate JVM processes on this run's classpath and
 * talks to local services. Platform picks a free port, launches platform.PlatformStub and collects
 * each JSON line the stub prints as an accepted record, which tests later compare with expected
 * payloads. runApp runs the application to completion with -D settings and logs to
 * target/<name>.log. takeMails drains an IMAP inbox, and redisWithJobTypes and writeTable seed
 * Redis and the file-backed tables before a run.
 */
package uml.tech.hn.paide;

import java.io.BufferedReader;
import java.io.File;
import java.io.IOException;
import java.io.InputStreamReader;
import java.net.ServerSocket;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.Properties;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

import javax.mail.Flags;
import javax.mail.Folder;
import javax.mail.Message;
import javax.mail.Multipart;
import javax.mail.Session;
import javax.mail.Store;

import uml.tech.bigdata.sdkredis.RedisSDK;
import uml.tech.bigdata.sdkredis.ext.StringRedisTemplateExt;

/**
 * Runs the platform stand-in and the program as child JVMs on the test classpath, and reads the mail
 * server that scripts/services.sh starts.
 */
public final class JobHarness {
    /**
     * Child JVMs reuse this JVM's classpath, so the stub and the application classes resolve there
     * as they do in the test.
     */
    static final String CLASSPATH = System.getProperty("java.class.path");

    private JobHarness() {
    }

    /**
     * The platform stand-in on a free port; records holds each record it accepted.
     */
    public static final class Platform implements AutoCloseable {
        /**
         * The reader thread adds to this list while the test thread reads it, hence the
         * synchronized wrapper.
         */
        public final List<String> records = Collections.synchronizedList(new ArrayList<>());
        private final Process process;
        private final int port;

        public Platform(String accessId, String accessPwd) throws Exception {
            // Binding port 0 lets the OS choose a free port. The socket is closed at once so that
            // the stub process can bind that number.
            try (ServerSocket socket = new ServerSocket(0)) {
                port = socket.getLocalPort();
            }
            // Stderr is merged into stdout so that one reader drains both streams and the child
            // cannot stall on a full pipe.
            process = new ProcessBuilder("java", "-cp", CLASSPATH, "platform.PlatformStub", String.valueOf(port), accessId, accessPwd)
                    .redirectErrorStream(true).start();
            CountDownLatch started = new CountDownLatch(1);
            Thread reader = new Thread(() -> {
                try (BufferedReader lines = new BufferedReader(new InputStreamReader(process.getInputStream(), StandardCharsets.UTF_8))) {
                    for (String line; (line = lines.readLine()) != null; ) {
                        // Only lines starting with { are records. The stub prints each accepted
                        // record as one JSON object per line, and its startup banner starts
                        // differently.
                        if (line.startsWith("{")) {
                            records.add(line);
                        }
                        // Any line releases the constructor. The first line is normally the
                        // banner, which is printed after server.start(), so the port is listening
                        // by then.
                        started.countDown();
                    }
                } catch (IOException ignored) {
                }
            });
            reader.setDaemon(true);
            reader.start();
            // Waits up to 30 seconds. Without this wait, a request could reach the port before the
            // stub listens.
            if (!started.await(30, TimeUnit.SECONDS)) {
                throw new IllegalStateException("平台替身未启动");
            }
        }

        public String url() {
            // The three {} are filled with message type, access id and password, which the stub
            // reads as the last three path segments.
            return "http://127.0.0.1:" + port + "/api/jzzyservice.svc/{}/{}/{}";
        }

        @Override
        public void close() {
            // destroy() does not wait for the child to end. Each test starts its own stub on a new
            // port anyway.
            process.destroy();
        }
    }

    /**
     * Starts HnPaideApplication.main with these -D settings and program arguments; gives its exit code.
     */
    public static int runApp(String name, Map<String, String> settings, String... args) throws Exception {
        List<String> command = new ArrayList<>(List.of("java", "-cp", CLASSPATH));
        // Settings go before the main class so that the child sees them as system properties,
        // while args after it reach main.
        settings.forEach((k, v) -> command.add("-D" + k + "=" + v));
        command.add(HnPaideApplication.class.getName());
        command.addAll(List.of(args));
        // The output is kept in target/<name>.log, relative to the working directory, for
        // inspecting a failed run.
        Process process = new ProcessBuilder(command).redirectErrorStream(true)
                .redirectOutput(new File("target/" + name + ".log")).start();
        // A run still alive after 120 seconds is killed and the test fails with a timeout.
        if (!process.waitFor(120, TimeUnit.SECONDS)) {
            process.destroyForcibly();
            throw new IllegalStateException(name + " 超时");
        }
        // A JVM that ends with an uncaught exception exits non-zero, so callers asserting 0 also
        // catch crashes.
        return process.exitValue();
    }

    /**
     * Subject and text of each mail in address's inbox, which is emptied.
     */
    public static List<String> takeMails(String address) throws Exception {
        Properties props = new Properties();
        props.put("mail.imap.host", "127.0.0.1");
        props.put("mail.imap.port", "3143");
        Store store = Session.getInstance(props).getStore("imap");
        store.connect(address, address);
        Folder inbox = store.getFolder("INBOX");
        // READ_WRITE is required to set the DELETED flag below.
        inbox.open(Folder.READ_WRITE);
        List<String> mails = new ArrayList<>();
        for (Message message : inbox.getMessages()) {
            // Each message is expected to be multipart. The entry reads subject, newline, then
            // first part's text, for example 派得作业类型有误\nDEVA_jobtype:9_jobEquipment:9.
            mails.add(message.getSubject() + "\n" + ((Multipart) message.getContent()).getBodyPart(0).getContent());
            message.setFlag(Flags.Flag.DELETED, true);
        }
        // close(true) expunges the flagged messages, so a call before a run clears old mail and
        // the next call sees only new mail.
        inbox.close(true);
        store.close();
        return mails;
    }

    /**
     * The Redis cluster with the job types both runners' data use: 1_2 is 7, 3_4 is 8, 9_9 is unmapped.
     */
    public static StringRedisTemplateExt redisWithJobTypes() {
        StringRedisTemplateExt redis = new RedisSDK().cluster("127.0.0.1:7000");
        // The keys join a row's 4025 and 4026 values with an underscore. For example, a row with
        // 4025=1 and 4026=2 maps to type 7 in RunnerNewTest.
        redis.opsForHash().putAll("nrmv:hunan:jobtype", Map.of("1_2", "7", "3_4", "8"));
        // The delete ensures that 9_9 stays unmapped even if an earlier run set it.
        redis.opsForHash().delete("nrmv:hunan:jobtype", "9_9");
        return redis;
    }

    /**
     * Writes rows as the stand-in HbaseTool reads them: root/table/family.json.
     */
    public static void writeTable(Path root, String table, String family, String json) throws IOException {
        // Overwrites the family file, so each call replaces every row of that table and family.
        Files.createDirectories(root.resolve(table));
        Files.writeString(root.resolve(table).resolve(family + ".json"), json);
    }
}
