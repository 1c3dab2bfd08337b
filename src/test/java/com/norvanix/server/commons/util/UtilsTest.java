/*
 * Checks the static helpers in Utils against fixed expected values: version strings read from
 * files under the app home named by a system property, hex digests and generated tokens, date
 * parsing, formatting and arithmetic, price formatting, and fetching an instance id from a URL
 * held in a system property. Two tests set that URL property, and the @After method clears it so
 * later tests do not see it.
 */
package com.norvanix.server.commons.util;

import com.sun.net.httpserver.HttpServer;

import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.ServerSocket;
import java.nio.charset.StandardCharsets;
import java.util.Date;

import org.junit.After;
import org.junit.Test;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

public class UtilsTest {

    @After
    public void clearInstanceIdUrl() {
        System.clearProperty(Utils.SYSTEM_INSTANCE_ID_URL);
    }

    /** The surefire configuration points the app home at src/test/resources/apphome. */
    @Test
    public void versionsAreFirstLinesOfVersionFilesUnderAppHome() {
        assertEquals("5.2.1-test", Utils.getInstance().getVersion());
        // With this app home the client version is expected to fall back to "unknown", while the
        // server version is read from the test files.
        assertEquals("unknown", Utils.getInstance().getClientVersion());
        // getFullPath joins the app home property and the relative path with a slash.
        assertEquals(System.getProperty(Utils.SYSTEM_APP_HOME) + "/conf/WCS.version",
                Utils.getFullPath("conf/WCS.version"));
    }

    @Test
    public void digestsAndTokens() throws Exception {
        assertEquals("900150983cd24fb0d6963f7d28e17f72", Utils.md5("abc"));
        assertEquals("ba7816bf8f01cfea414140de5dae2223b00361a396177a9cb410ff61f20015ad", Utils.sha256("abc"));
        assertEquals("750c783e6ab0b503eaa86e310a5db738", Utils.hmacMd5("Jefe", "what do ya want for nothing?"));
        // Passwords are eight uppercase hex digits, and UUID returns the 8-4-4-4-12 grouping in
        // upper case.
        assertTrue(Utils.generatePassword().matches("[0-9A-F]{8}"));
        assertTrue(Utils.UUID().matches("[0-9A-F]{8}-[0-9A-F]{4}-[0-9A-F]{4}-[0-9A-F]{4}-[0-9A-F]{12}"));
    }

    @Test
    public void datesAndPrices() throws Exception {
        // The round trip shows the default pattern is yyyy.MM.dd.
        Date date = Utils.parseDate("2026.12.17");
        assertEquals("2026.12.17", Utils.dateAsString(date));
        assertEquals("17/12/2026", Utils.dateAsString(Utils.parseDate("17/12/2026", "dd/MM/yyyy"), "dd/MM/yyyy"));
        // Both the parse and the format overloads map null to null rather than throwing.
        assertNull(Utils.parseDate(null));
        assertNull(Utils.parseDate(null, "dd/MM/yyyy"));
        assertNull(Utils.dateAsString(null));
        assertNull(Utils.dateAsString(null, "dd/MM/yyyy"));
        // Adding 17 days rolls past the month and year end, and subtracting 17 crosses back into
        // the previous month.
        assertEquals("2027.01.03", Utils.dateAsString(Utils.addDays(date, 17)));
        assertEquals("2026.11.30", Utils.dateAsString(Utils.addDays(date, -17)));
        // newDate gives six dot-separated numeric groups, starting with a four-digit year.
        assertTrue(Utils.newDate().matches("\\d{4}(\\.\\d{2}){5}"));
        // formatPrice rounds to two decimals, so 3.456 becomes 3.46; replacing the comma lets the
        // check pass under locales that use a decimal comma.
        assertEquals("3.46", Utils.formatPrice(3.456).replace(',', '.'));
    }

    @Test
    public void instanceIdIsFirstLineThatTheUrlAnswers() throws Exception {
        // Port 0 lets the system choose a free port; the handler serves two lines, and only the
        // first is expected back.
        HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/instance-id", exchange -> {
            byte[] body = "i-0123abcd\nsecond line\n".getBytes(StandardCharsets.UTF_8);
            exchange.sendResponseHeaders(200, body.length);
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(body);
            }
        });
        server.start();
        try {
            System.setProperty(Utils.SYSTEM_INSTANCE_ID_URL,
                    "http://127.0.0.1:" + server.getAddress().getPort() + "/instance-id");
            assertEquals("i-0123abcd", Utils.getAmazonInstanceId());
        } finally {
            server.stop(0);
        }
    }

    @Test
    public void instanceIdIsNullWhenNothingAnswers() throws Exception {
        int port;
        // Binding and then closing a socket yields a port with nothing listening, so the request
        // is refused and the lookup must return null instead of throwing.
        try (ServerSocket socket = new ServerSocket(0, 1, java.net.InetAddress.getByName("127.0.0.1"))) {
            port = socket.getLocalPort();
        }
        System.setProperty(Utils.SYSTEM_INSTANCE_ID_URL, "http://127.0.0.1:" + port + "/instance-id");
        assertNull(Utils.getAmazonInstanceId());
    }
}
