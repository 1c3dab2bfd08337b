/*
 * Tests the static helpers in RestUtils: turning exceptions into FAILED statuses, resolving a
 * method config's policy and on-error defaults, clearing or copying data-object fields named in
 * comma-separated config lists, and classifying request paths and parsing query strings. Each test
 * builds fresh data objects and a RestMethodConfig, calls one helper and checks which fields
 * changed, so the tests share no state.
 */
package com.norvanix.server.commons.util;

import com.norvanix.server.commons.rmi.data.impl.Call;
import com.norvanix.server.commons.rmi.data.impl.Connection;
import com.norvanix.server.commons.rmi.data.impl.MediaStatParams;
import com.norvanix.server.commons.rmi.data.impl.Status;
import com.norvanix.server.commons.rmi.data.impl.Stream;
import com.norvanix.server.commons.rmi.data.rest_config.RestMethodConfig;
import com.norvanix.server.commons.rmi.data.rest_config.RestOnError;
import com.norvanix.server.commons.rmi.data.rest_config.RestPolicy;
import com.norvanix.server.commons.rmi.operations.exception.RestResponseException;

import java.util.Arrays;
import java.util.Collections;
import java.util.Map;

import org.junit.Test;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

public class RestUtilsTest {

    @Test
    public void exceptionToStatusGivesFailedWithMessageOrTextValue() {
        Status plain = RestUtils.exceptionToStatus(new IllegalStateException("stream busy"));
        assertEquals("FAILED", plain.getStatus());
        assertEquals("stream busy", plain.getInfo());

        // The exception carries a message and a separate text value, and the status info takes the
        // text value, so "no such app" is reported rather than "bad request".
        RestResponseException rest = new RestResponseException("bad request", 400, "no such app");
        assertEquals("no such app", RestUtils.exceptionToStatus(rest).getInfo());

        // Casting to Throwable selects the Throwable overload, which finds the
        // RestResponseException as the cause and reports its text value instead of the wrapper's
        // own message.
        Status fromCause = RestUtils.exceptionToStatus((Throwable) new RuntimeException("wrapper", rest));
        assertEquals("FAILED", fromCause.getStatus());
        assertEquals("no such app", fromCause.getInfo());
        // Passing the same exception directly as a Throwable, not as a cause, yields its message,
        // so the overload picked at compile time changes the info.
        assertEquals("bad request", RestUtils.exceptionToStatus((Throwable) rest).getInfo());
    }

    @Test
    public void methodPolicyAndOnErrorFallBackToDefaults() {
        RestMethodConfig config = new RestMethodConfig();
        // Only the policy is set, so on-error stays null and must resolve to LOG.
        config.setRestPolicy(RestPolicy.DISABLE);
        assertEquals(RestPolicy.DISABLE, RestUtils.getRestMethodPolicy(config));
        assertEquals(RestOnError.LOG, RestUtils.getRestOnError(config));

        config.setRestPolicy(null);
        config.setRestOnError(null);
        assertEquals(RestPolicy.NOTIFY, RestUtils.getRestMethodPolicy(config));
        assertEquals(RestOnError.LOG, RestUtils.getRestOnError(config));
        // A null config resolves the same way as one with both values null: NOTIFY and LOG.
        assertEquals(RestPolicy.NOTIFY, RestUtils.getRestMethodPolicy(null));
        assertEquals(RestOnError.LOG, RestUtils.getRestOnError(null));
    }

    @Test
    public void defaultExcludeConfigClearsCallAndStreamFields() {
        Call call = new Call();
        call.setSipMessageRaw("INVITE sip:bob@example.org SIP/2.0");
        call.setSdp("v=0");
        call.setCallee("bob");
        // A null config still applies a default exclusion for Call, clearing the raw SIP message
        // and SDP while the callee survives.
        RestUtils.applyRestExcludeConfig(null, call, false);
        assertNull(call.getSipMessageRaw());
        assertNull(call.getSdp());
        assertEquals("bob", call.getCallee());

        Stream stream = new Stream();
        stream.setSdp("v=0");
        stream.setTimeShift(5L);
        stream.setName("live");
        // An empty config with the client flag true also applies Stream's defaults, clearing SDP
        // and time shift but keeping the name.
        RestUtils.applyRestExcludeConfig(new RestMethodConfig(), stream, true);
        assertNull(stream.getSdp());
        assertNull(stream.getTimeShift());
        assertEquals("live", stream.getName());
    }

    @Test
    public void excludeClientPicksListAndPrimitivesBecomeZero() {
        RestMethodConfig config = new RestMethodConfig();
        config.setRestExclude("sipLogin");
        config.setClientExclude("sipDomain,keepAlive");
        Connection connection = new Connection();
        connection.setSipLogin("alice");
        connection.setSipDomain("example.org");
        connection.setKeepAlive(true);

        // With the client flag true, the client list replaces the REST list, so sipLogin is kept;
        // keepAlive is a primitive boolean that cannot hold null, so it is reset to false.
        RestUtils.applyRestExcludeConfig(config, connection, true);
        assertEquals("alice", connection.getSipLogin());
        assertNull(connection.getSipDomain());
        assertFalse(connection.isKeepAlive());

        // With the flag false, the REST list applies and sipLogin is cleared.
        RestUtils.applyRestExcludeConfig(config, connection, false);
        assertNull(connection.getSipLogin());

        config.setRestExclude("time");
        MediaStatParams stat = new MediaStatParams("m1", 1234L);
        RestUtils.applyRestExcludeConfig(config, stat, false);
        // The primitive long time is zeroed rather than nulled: 1234 becomes 0.
        assertEquals(0L, stat.getTime());
    }

    @Test
    public void clientExcludeAppliesUnlessPolicyIsDisable() {
        RestMethodConfig config = new RestMethodConfig();
        config.setClientExclude("callee");
        Map<String, RestMethodConfig> perMethod = Collections.singletonMap("OnCallEvent", config);
        Call call = new Call();
        call.setCallee("bob");

        // Configs are looked up by method name, so a name missing from the map leaves the call
        // untouched.
        RestUtils.applyRestClientExcludeConfig(perMethod, call, "CallStatusEvent");
        assertEquals("bob", call.getCallee());

        config.setRestPolicy(RestPolicy.DISABLE);
        // DISABLE skips the client exclusion even when the name matches.
        RestUtils.applyRestClientExcludeConfig(perMethod, call, "OnCallEvent");
        assertEquals("bob", call.getCallee());

        config.setRestPolicy(RestPolicy.NOTIFY);
        // NOTIFY on the matching entry applies the client list and clears the callee.
        RestUtils.applyRestClientExcludeConfig(perMethod, call, "OnCallEvent");
        assertNull(call.getCallee());
    }

    @Test
    public void overwriteCopiesListedFieldsAndSkipsUnknownName() {
        Call source = new Call();
        source.setCallee("bob");
        source.setStatus("ESTABLISHED");
        source.setCaller("alice");
        source.setCustom("room", "r1");
        Call destination = new Call();
        destination.setCaller("carol");
        RestMethodConfig config = new RestMethodConfig();
        // The list names a field that does not exist; it is skipped without failing, and unlisted
        // fields such as caller keep the destination's value.
        config.setRestOverwrite("callee,noSuchField,custom,status");

        RestUtils.applyRestOverwriteConfig(config, source, destination);
        assertEquals("bob", destination.getCallee());
        assertEquals("ESTABLISHED", destination.getStatus());
        // The custom entry from the source reaches the destination through the listed custom
        // field.
        assertEquals("r1", destination.getCustomAsString("room", null));
        assertEquals("carol", destination.getCaller());
    }

    @Test
    public void overrideAllCopiesFieldsDeclaredBySourceClass() {
        Stream source = new Stream();
        source.setName("live");
        source.setQuality(30);
        source.setSessionId("s1");
        Stream destination = new Stream();
        destination.setSessionId("s2");

        // sessionId keeps the destination's value afterwards, so it is not among the fields
        // overrideAll copies.
        RestUtils.overrideAll(source, destination);
        assertEquals("live", destination.getName());
        assertEquals(Integer.valueOf(30), destination.getQuality());
        // assertSame requires the destination to hold the very same status reference as the
        // source.
        assertSame(source.getStatus(), destination.getStatus());
        assertEquals("s2", destination.getSessionId());
    }

    @Test
    public void restPathsAndQueryPairs() {
        // Each prefix counts as a REST path only when a further segment follows; the bare prefixes
        // below are rejected.
        for (String path : Arrays.asList("/apps/EchoApp", "/rest-api/stream/find", "/RESTCall/x",
                "/RESTStream/y", "/RESTCallback/z")) {
            assertTrue(path, RestUtils.isRESTPath(path));
        }
        assertFalse(RestUtils.isRESTPath("/apps"));
        assertFalse(RestUtils.isRESTPath("/rest-api"));

        // Each pair is split at its first '=' only, so token keeps "a=b", and keys come back in
        // query order.
        Map<String, Object> pairs = RestUtils.parseQueryPairs("name=live&token=a=b&app=echo");
        assertEquals(Arrays.asList("name", "token", "app"), Arrays.asList(pairs.keySet().toArray()));
        assertEquals("a=b", pairs.get("token"));
        // A key with no '=' maps to an empty string, and an empty query gives an empty map.
        assertEquals("", RestUtils.parseQueryPairs("debug&name=live").get("debug"));
        assertTrue(RestUtils.parseQueryPairs("").isEmpty());
    }
}
