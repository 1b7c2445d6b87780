/*
 * Tests Constants.sendMsg against the platform stub and against a closed port, and
 * Constants.getVehicleInfo against a local server that echoes the request body. sendMsg should
 * give "0" when accepted, "1" with the stub's reason when refused, and "1" with some message when
 * nothing listens rather than throwing.
 */
package uml.tech.hn.paide.util;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNotNull;

import com.sun.net.httpserver.HttpServer;

import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.ServerSocket;
import java.util.List;

import org.junit.jupiter.api.Test;

import uml.tech.hn.paide.JobHarness;
import uml.tech.hn.paide.entity.Result;

class ConstantsTest {
    static final String JOB = "{\"VehicleJob\":[{\"VMEID\":\"DEV1\",\"JobType\":7}]}";

    @Test
    void sendMsgAcceptedRefusedAndUnreachable() throws Exception {
        try (JobHarness.Platform platform = new JobHarness.Platform("id1", "pwd1")) {
            Result accepted = Constants.sendMsg(platform.url(), "id1", "pwd1", Constants.VEHICLE_JOB, JOB);
            assertEquals("0", accepted.getResultCode());
            // The stub unwraps the VehicleJob array, so only the inner record is recorded.
            assertEquals(List.of("{\"VMEID\":\"DEV1\",\"JobType\":7}"), platform.records);

            Result refused = Constants.sendMsg(platform.url(), "id1", "wrong", Constants.VEHICLE_JOB, JOB);
            assertEquals("1", refused.getResultCode());
            assertEquals("接入账号或密码错误", refused.getErrorMsg());
            // The count is still one, because the refused call added nothing.
            assertEquals(1, platform.records.size());
        }
        int closed;
        // Binding and then closing port 0 yields a port with nothing listening, so the connection
        // is refused.
        try (ServerSocket socket = new ServerSocket(0)) {
            closed = socket.getLocalPort();
        }
        Result unreachable = Constants.sendMsg("http://127.0.0.1:" + closed + "/{}/{}/{}", "id1", "pwd1", Constants.VEHICLE_JOB, JOB);
        assertEquals("1", unreachable.getResultCode());
        assertNotNull(unreachable.getErrorMsg());
    }

    @Test
    void getVehicleInfoPostsTerminalNos() throws Exception {
        HttpServer echo = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        echo.createContext("/", exchange -> {
            byte[] body = exchange.getRequestBody().readAllBytes();
            exchange.sendResponseHeaders(200, body.length);
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(body);
            }
        });
        echo.start();
        try {
            // The echo reflects the request, so the form-style body TerminalNos=<id> comes back as
            // getVehicleInfo's result.
            assertEquals("TerminalNos=DEV1", Constants.getVehicleInfo("DEV1", "http://127.0.0.1:" + echo.getAddress().getPort() + "/info"));
        } finally {
            echo.stop(0);
        }
    }
}
