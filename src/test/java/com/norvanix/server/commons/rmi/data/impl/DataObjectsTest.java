/*
 * JUnit tests of the RMI data objects. They cover typed custom properties on Context and their
 * JSON form, identity-based equality and override, and filter matching for streams, connections
 * and transponders. They also cover stream status rules, cloning with quality limits, uptime, call
 * ids, transcoding group unions, media stat equality and NodeStatus reset. The stream helper
 * builds fixtures. viaJavaSerialization and assertSameFields together check that a serialized copy
 * matches field by field. The tests share no state.
 */
package com.norvanix.server.commons.rmi.data.impl;

import com.norvanix.server.commons.rmi.data.IMediaStatParams;
import com.norvanix.server.commons.rmi.data.rest_config.RestMethodConfig;
import com.norvanix.server.commons.rmi.data.rest_config.RestPolicy;
import com.norvanix.server.commons.rmi.loadbalancing.impl.LBNode;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.util.Arrays;
import java.util.Collections;
import java.util.Date;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;

import org.codehaus.jackson.map.ObjectMapper;
import org.junit.Test;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

public class DataObjectsTest {

    /**
     * Sets name and media session id through the Stream setters, so the later clone and
     * serialization checks can read them back from StreamInfo.
     */
    private static Stream stream(String name, String mediaSessionId, StreamStatus status, boolean published) {
        Stream stream = new Stream();
        stream.setName(name);
        stream.setMediaSessionId(mediaSessionId);
        stream.setStatus(status);
        stream.setPublished(published);
        return stream;
    }

    /**
     * Each typed getter returns the stored value only when it has the wanted type; otherwise it
     * returns the given default.
     */
    @Test
    public void customPropertiesByTypeWithDefaults() {
        Context context = new Context();
        context.setCustom("room", "r1");
        context.setCustom("seats", 5);
        context.setCustom("ratio", 2.5);
        context.setCustom("muted", true);
        assertEquals("r1", context.getCustomAsString("room", "none"));
        assertEquals(Integer.valueOf(5), context.getCustomAsInteger("seats", 0));
        assertEquals(Double.valueOf(2.5), context.getCustomAsNumber("ratio", 0.0));
        assertEquals(Boolean.TRUE, context.getCustomAsBoolean("muted", false));
        assertEquals("r1", context.getCustomAsObject("room", null));
        // seats holds Integer 5, so as a String it yields the default "none".
        assertEquals("none", context.getCustomAsString("seats", "none"));
        // As a Number it also yields the default 1.0 rather than 5, so the Number getter does not
        // accept every Number subtype.
        assertEquals(Double.valueOf(1.0), context.getCustomAsNumber("seats", 1.0));
        assertEquals(Integer.valueOf(7), context.getCustomAsInteger("absent", 7));
        // After removal the key reads as absent and falls back to the default.
        context.removeCustom("room");
        assertEquals("gone", context.getCustomAsObject("room", "gone"));
    }

    /**
     * Custom entries must appear as top-level JSON properties beside regular ones such as name.
     * Deserializing into Stream or Call must put them back into the custom map.
     */
    @Test
    public void customEntriesAreTopLevelJsonPropertiesAndReadBack() throws Exception {
        ObjectMapper mapper = new ObjectMapper();
        Stream stream = stream("live", "m1", StreamStatus.PUBLISHING, true);
        stream.setCustom("room", "r1");
        Call call = new Call();
        call.setCallId("c1");
        call.setCustom("room", "r2");

        String streamJson = mapper.writeValueAsString(stream);
        Map<?, ?> streamProperties = mapper.readValue(streamJson, Map.class);
        assertEquals("r1", streamProperties.get("room"));
        assertEquals("live", streamProperties.get("name"));
        Stream streamBack = mapper.readValue(streamJson, Stream.class);
        assertEquals("r1", streamBack.getCustomAsString("room", null));
        // Stream equality is the one tested below: published, media session id and name. A round
        // trip must keep all three.
        assertEquals((Object) stream, streamBack);

        String callJson = mapper.writeValueAsString(call);
        assertEquals("r2", mapper.readValue(callJson, Map.class).get("room"));
        Call callBack = mapper.readValue(callJson, Call.class);
        assertEquals("r2", callBack.getCustomAsString("room", null));
        assertEquals("c1", callBack.getCallId());
    }

    /**
     * Equality compares identity fields only. A Call and a Connection can be equal, and the call's
     * custom entry does not prevent it. override copies the connection's node id, app key and
     * session id into the call and keeps the custom entry. Clearing one of those fields again
     * breaks equality.
     */
    @Test
    public void contextEqualityAndOverrideUseIdentityFields() {
        Connection connection = new Connection();
        connection.setNodeId("n1");
        connection.setAppKey("echo");
        connection.setSessionId("s1");
        Call call = new Call();
        call.setCustom("room", "r1");
        assertFalse(call.equals(connection));

        call.override(connection);
        assertTrue(call.equals(connection));
        assertEquals("s1", call.getSessionId());
        assertEquals("r1", call.getCustomAsString("room", null));
        call.setAppKey(null);
        assertFalse(call.equals(connection));
    }

    /**
     * Both a null filter and an empty one match. After that, each mismatching criterion is set
     * alone with the others cleared, so each assertFalse isolates one field.
     */
    @Test
    public void streamMatchesFilterOnEachCriterion() {
        Stream stream = stream("live", "m1", StreamStatus.PLAYING, false);
        assertTrue(stream.matchesFilter(null));
        StreamFilter filter = new StreamFilter();
        assertTrue(stream.matchesFilter(filter));
        filter.setName("live");
        filter.setMediaSessionId("m1");
        filter.setStatus(StreamStatus.PLAYING);
        filter.setPublished(false);
        assertTrue(stream.matchesFilter(filter));
        filter.setPublished(true);
        assertFalse(stream.matchesFilter(filter));
        filter.setPublished(null);
        filter.setStatus(StreamStatus.PAUSED);
        assertFalse(stream.matchesFilter(filter));
        filter.setStatus(null);
        filter.setMediaSessionId("m2");
        assertFalse(stream.matchesFilter(filter));
        filter.setMediaSessionId(null);
        filter.setName("other");
        assertFalse(stream.matchesFilter(filter));
    }

    /**
     * Playing requires status PLAYING and not published; publishing requires PUBLISHING and
     * published. SNAPSHOT_COMPLETE counts as publishing when published and as playing when not.
     */
    @Test
    public void streamPlayingAndPublishingStatus() {
        assertTrue(stream("a", "m", StreamStatus.PLAYING, false).isPlayingStatus());
        assertFalse(stream("a", "m", StreamStatus.PLAYING, true).isPlayingStatus());
        assertFalse(stream("a", "m", StreamStatus.NEW, false).isPlayingStatus());
        assertTrue(stream("a", "m", StreamStatus.PUBLISHING, true).isPublishingStatus());
        assertFalse(stream("a", "m", StreamStatus.PUBLISHING, false).isPublishingStatus());
        assertFalse(stream("a", "m", StreamStatus.PAUSED, true).isPublishingStatus());
        Stream snapshot = stream("a", "m", StreamStatus.SNAPSHOT_COMPLETE, true);
        assertTrue(snapshot.isPublishingStatus());
        snapshot.setPublished(false);
        assertTrue(snapshot.isPlayingStatus());
    }

    /**
     * The test expects setQuality to turn 75 into 60 and -5 into 0, and to keep 30 as is. The
     * clone must carry StreamInfo, sdp, the stored quality, session id and status.
     */
    @Test
    public void streamCloneCarriesFieldsStreamInfoAndContext() {
        Stream stream = stream("live", "m1", StreamStatus.PUBLISHING, true);
        stream.setSdp("v=0");
        stream.setQuality(75);
        stream.setSessionId("s1");
        assertEquals(Integer.valueOf(60), stream.getQuality());
        Stream clone = stream.clone();
        assertEquals("live", clone.getStreamInfo().getName());
        assertEquals("m1", clone.getStreamInfo().getMediaSessionId());
        assertEquals("v=0", clone.getSdp());
        assertEquals(Integer.valueOf(60), clone.getQuality());
        assertEquals("s1", clone.getSessionId());
        assertEquals(StreamStatus.PUBLISHING, clone.getStatus());
        clone.setQuality(-5);
        assertEquals(Integer.valueOf(0), clone.getQuality());
        clone.setQuality(30);
        assertEquals(Integer.valueOf(30), clone.getQuality());
    }

    /**
     * Status and sdp are left out of equality, so streams differing only in them are equal with
     * equal hash codes. A change in published, media session id or name makes them unequal.
     */
    @Test
    public void streamEqualityOnPublishedMediaSessionIdAndName() {
        Stream a = stream("live", "m1", StreamStatus.PLAYING, false);
        Stream b = stream("live", "m1", StreamStatus.NEW, false);
        b.setSdp("v=0");
        assertEquals((Object) a, b);
        assertEquals(a.hashCode(), b.hashCode());
        b.setPublished(true);
        assertNotEquals((Object) a, b);
        assertNotEquals((Object) a, stream("live", "m2", StreamStatus.PLAYING, false));
        assertNotEquals((Object) a, stream("other", "m1", StreamStatus.PLAYING, false));
    }

    /**
     * uptime stays null until a create date is set. A date 2500 ms in the past gives 2, so the
     * seconds are truncated rather than rounded.
     */
    @Test
    public void uptimeIsWholeSecondsSinceCreateDate() {
        Stream stream = new Stream();
        Call call = new Call();
        assertNull(stream.uptime());
        assertNull(call.uptime());
        Date created = new Date(System.currentTimeMillis() - 2500);
        stream.setCreateDate(created);
        call.setCreateDate(created);
        assertEquals(Long.valueOf(2), stream.uptime());
        assertEquals(Long.valueOf(2), call.uptime());
    }

    /**
     * getId joins the call id and session id with an underscore: c1 and s9 give c1_s9.
     */
    @Test
    public void callIdJoinsCallIdAndSessionId() {
        Call call = new Call();
        call.setCallId("c1");
        call.setSessionId("s9");
        assertEquals("c1_s9", call.getId());
    }

    /**
     * As with streams, each criterion is mismatched alone: session id, then client version, then
     * app key.
     */
    @Test
    public void connectionMatchesFilterOnAppKeyClientVersionAndSessionId() {
        Connection connection = new Connection();
        connection.setAppKey("echo");
        connection.setClientVersion("2.0");
        connection.setSessionId("s1");
        ConnectionFilter connectionFilter = new ConnectionFilter();
        assertTrue(connection.matchesFilter(null));
        assertTrue(connection.matchesFilter(connectionFilter));
        connectionFilter.setAppKey("echo");
        connectionFilter.setClientVersion("2.0");
        connectionFilter.setSessionId("s1");
        assertTrue(connection.matchesFilter(connectionFilter));
        connectionFilter.setSessionId("s2");
        assertFalse(connection.matchesFilter(connectionFilter));
        connectionFilter.setSessionId(null);
        connectionFilter.setClientVersion("1.0");
        assertFalse(connection.matchesFilter(connectionFilter));
        connectionFilter.setClientVersion(null);
        connectionFilter.setAppKey("chat");
        assertFalse(connection.matchesFilter(connectionFilter));
    }

    /**
     * The stream name and the RTMP URL are each mismatched alone; either one is enough to reject.
     */
    @Test
    public void transponderMatchesFilterOnRtmpUrlAndStreamName() {
        Transponder transponder = new Transponder();
        transponder.setRtmpUrl("rtmp://localhost:1935/live");
        transponder.setStreamName("cam1");
        TransponderFilter transponderFilter = new TransponderFilter();
        assertTrue(transponder.matchesFilter(null));
        assertTrue(transponder.matchesFilter(transponderFilter));
        transponderFilter.setStreamName("cam1");
        transponderFilter.setRtmpUrl("rtmp://localhost:1935/live");
        assertTrue(transponder.matchesFilter(transponderFilter));
        transponderFilter.setStreamName("cam2");
        assertFalse(transponder.matchesFilter(transponderFilter));
        transponderFilter.setStreamName(null);
        transponderFilter.setRtmpUrl("rtmp://localhost:1935/other");
        assertFalse(transponder.matchesFilter(transponderFilter));
    }

    /**
     * Both unions start empty, not null. getGroups joins the audio and video groups, and
     * getProxyGroups joins the proxy audio and video groups, leaving out unset ones. The same
     * group may sit in both sets, as audio does at the end.
     */
    @Test
    public void transcodingGroupsAreUnionsSkippingNulls() {
        StreamTranscodingGroupsParams params = new StreamTranscodingGroupsParams();
        assertTrue(params.getGroups().isEmpty());
        assertTrue(params.getProxyGroups().isEmpty());
        TranscodingGroupParams audio = new TranscodingGroupParams();
        TranscodingGroupParams video = new TranscodingGroupParams();
        TranscodingGroupParams proxy = new TranscodingGroupParams();
        params.setAudioGroups(Collections.singleton(audio));
        assertEquals(Collections.singleton(audio), params.getGroups());
        params.setVideoGroups(Collections.singleton(video));
        params.setProxyVideoGroup(proxy);
        assertEquals(new HashSet<>(Arrays.asList(audio, video)), params.getGroups());
        assertEquals(Collections.singleton(proxy), params.getProxyGroups());
        params.setProxyAudioGroup(audio);
        assertEquals(new HashSet<>(Arrays.asList(audio, proxy)), params.getProxyGroups());
    }

    /**
     * Equality covers media session id, time and samples. Copying the samples gives equal objects
     * and hash codes, and adding one sample to one copy breaks equality. A fresh instance's
     * samples map accepts put, so it is mutable.
     */
    @Test
    public void mediaStatsEqualOnSessionTimeAndSamples() {
        MediaStatParams a = new MediaStatParams("m1", 1000L);
        a.getSamples().put("bitrate", 512);
        MediaStatParams b = new MediaStatParams("m1", 1000L);
        b.setSamples(new HashMap<String, Number>(a.getSamples()));
        assertEquals((Object) a, b);
        assertEquals(a.hashCode(), b.hashCode());
        assertNotEquals((Object) a, new MediaStatParams("m1", 1001L));
        assertNotEquals((Object) a, new MediaStatParams("m2", 1000L));
        b.getSamples().put("fps", 30);
        assertNotEquals((Object) a, b);

        // The array passes through the setter and getter with the same elements in the same order.
        MediaSessionsStatParams sessions = new MediaSessionsStatParams();
        sessions.setMediaStatParams(new IMediaStatParams[]{a, b});
        assertArrayEquals(new IMediaStatParams[]{a, b}, sessions.getMediaStatParams());
    }

    /**
     * Sets a mix of counters, totals, gauges and a version string, so that reset can be checked to
     * clear some and keep the others.
     */
    @Test
    public void nodeStatusResetZeroesNamedCountsOnly() {
        NodeStatus status = new NodeStatus();
        status.setConnections(3);
        status.setStreams(4);
        status.setCalls(5);
        status.setTotalBytesSent(1L << 33);
        status.setProcessCpuLoad(0.5);
        status.setUpTime(99);
        status.setBandwidthIn(1.5f);
        status.setHeapSize(2048);
        status.setWcsVersion("5.2");
        status.reset();
        assertEquals(0, status.getConnections() + status.getStreams() + status.getCalls());
        assertEquals(0L, status.getTotalBytesSent() + status.getUpTime());
        assertEquals(0.0, status.getProcessCpuLoad(), 0.0);
        assertEquals(1.5f, status.getBandwidthIn(), 0.0f);
        assertEquals(2048, status.getHeapSize());
        assertEquals("5.2", status.getWcsVersion());
    }

    /**
     * Writes the value to memory with ObjectOutputStream and reads a new object back. Every field
     * reachable from the value must therefore be Serializable or transient. The unchecked cast
     * returns the copy as the caller's type.
     */
    @SuppressWarnings("unchecked")
    private static <T> T viaJavaSerialization(T value) throws Exception {
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        try (ObjectOutputStream out = new ObjectOutputStream(bytes)) {
            out.writeObject(value);
        }
        try (ObjectInputStream in = new ObjectInputStream(new ByteArrayInputStream(bytes.toByteArray()))) {
            return (T) in.readObject();
        }
    }

    /** Compares every instance field, up the class hierarchy, and this library's objects inside. */
    private static void assertSameFields(Object expected, Object actual) throws Exception {
        // Nulls, enums and types outside the library's package fall back to equals, so Date,
        // String and the like compare by value. Library objects are walked field by field.
        if (expected == null || expected instanceof Enum || !expected.getClass().getName().startsWith("com.norvanix.")) {
            assertEquals(expected, actual);
            return;
        }
        assertEquals(expected.getClass(), actual.getClass());
        // Climbs from the concrete class up to, but not including, Object, so inherited instance
        // fields are compared too. Static fields are skipped because they are not part of the
        // instance.
        for (Class<?> c = expected.getClass(); c != Object.class; c = c.getSuperclass()) {
            for (Field field : c.getDeclaredFields()) {
                if (Modifier.isStatic(field.getModifiers())) {
                    continue;
                }
                // Allows private fields to be read.
                field.setAccessible(true);
                Object value = field.get(expected);
                // Maps are compared by key set first, then value by value through this method.
                // Library objects stored as values, such as a RestMethodConfig, therefore get the
                // deep comparison instead of their own equals.
                if (value instanceof Map) {
                    Map<?, ?> actualMap = (Map<?, ?>) field.get(actual);
                    assertEquals(((Map<?, ?>) value).keySet(), actualMap.keySet());
                    for (Map.Entry<?, ?> entry : ((Map<?, ?>) value).entrySet()) {
                        assertSameFields(entry.getValue(), actualMap.get(entry.getKey()));
                    }
                } else {
                    assertSameFields(value, field.get(actual));
                }
            }
        }
    }

    /**
     * Each object that travels over RMI must survive Java serialization with every field equal.
     * The payloads include a custom entry, a nested RtmpStreamStatus, a singleton map of invite
     * parameters, and a REST config holding an enum and a string.
     */
    @Test
    public void rmiTransferredObjectsSurviveJavaSerialization() throws Exception {
        Stream stream = stream("live", "m1", StreamStatus.PUBLISHING, true);
        stream.setCreateDate(new Date());
        stream.setCustom("room", "r1");
        Call call = new Call();
        call.setCallId("c1");
        call.setRtmpStreamStatus(new RtmpStreamStatus());
        call.setInviteParameters(Collections.singletonMap("x-token", "t1"));
        Connection connection = new Connection();
        RestMethodConfig config = new RestMethodConfig();
        config.setRestPolicy(RestPolicy.DISABLE);
        config.setRestOverwrite("status");
        connection.setRestClientConfig(Collections.singletonMap("StreamStatusEvent", config));
        connection.setKeepAlive(true);
        LBNode node = new LBNode("10.0.0.5");
        node.setMaxCalls((short) 50);
        node.setLastLoadCpu(0.25);
        NodeStatus status = new NodeStatus();
        status.setStreams(4);
        status.setWcsVersion("5.2");

        for (Object sent : new Object[]{stream, call, connection, node, status}) {
            assertSameFields(sent, viaJavaSerialization(sent));
        }
        // The name must still be reachable through StreamInfo after the trip, not only through the
        // stream's own fields.
        assertEquals("live", viaJavaSerialization(stream).getStreamInfo().getName());
    }
}
