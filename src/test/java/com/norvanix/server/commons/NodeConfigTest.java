/*
 * JUnit tests of node and app configuration. They cover the APIMethods string table against
 * REST_METHODS, the read-only built-in app table keyed by app key, and how LBNode reads, writes,
 * updates and compares nodes. Nodes are built from DOM elements parsed from inline XML, or from a
 * fresh Document. A refused element shows up as a ParserConfigurationException with a fixed
 * message.
 */
package com.norvanix.server.commons;

import com.norvanix.server.commons.model.ServerApp;
import com.norvanix.server.commons.rmi.loadbalancing.LBNodeState;
import com.norvanix.server.commons.rmi.loadbalancing.impl.LBNode;

import java.io.ByteArrayInputStream;
import java.lang.reflect.Field;
import java.nio.charset.StandardCharsets;
import java.util.HashSet;
import java.util.Set;

import javax.xml.parsers.DocumentBuilderFactory;
import javax.xml.parsers.ParserConfigurationException;

import org.junit.Test;
import org.w3c.dom.Document;
import org.w3c.dom.Element;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

public class NodeConfigTest {

    /**
     * Parses the string as UTF-8 and returns its root element, which is the form the LBNode
     * constructor takes.
     */
    private static Element element(String xml) throws Exception {
        return DocumentBuilderFactory.newInstance().newDocumentBuilder()
                .parse(new ByteArrayInputStream(xml.getBytes(StandardCharsets.UTF_8))).getDocumentElement();
    }

    @Test
    public void restMethodsHoldEveryStringConstant() throws Exception {
        Set<Object> constants = new HashSet<>();
        // Reads each String-typed declared field by reflection. Passing null as the instance works
        // only for static fields. The final equality means REST_METHODS must hold exactly these
        // values, no more and no fewer.
        for (Field field : APIMethods.class.getDeclaredFields()) {
            if (field.getType() == String.class) {
                constants.add(field.get(null));
            }
        }
        assertTrue(constants.contains("publishStream"));
        assertTrue(constants.contains("OnCallEvent"));
        assertTrue(constants.contains("sendData"));
        assertEquals(constants, APIMethods.REST_METHODS);
    }

    @Test
    public void builtInAppsByKeyAreReadOnly() {
        ServerApp room = DefaultServerApps.HandlersPerAppKey.get("flashRoomApp");
        assertEquals("chatRoomApp", room.getName());
        assertEquals("flashRoomApp", room.getAppKey());
        assertEquals("http://localhost:8081/apps/RoomApp", room.getAppUrl());
        assertEquals(DefaultServerApps.WCS4_FLASH_ROOM_HANDLER, room.getMainHandlerClass());
        assertEquals(DefaultServerApps.WCS4_FLASH_STREAMING_CALLBACK_HANDLER, room.getCallbackHandlerClass());
        assertEquals(DefaultServerApps.DEFAULT_APP, DefaultServerApps.HandlersPerAppKey.get("defaultApp"));
        // The put must throw UnsupportedOperationException; if it returns normally, fail ends the
        // test.
        try {
            DefaultServerApps.HandlersPerAppKey.put("myApp", DefaultServerApps.DEFAULT_APP);
            fail("the app table accepted a change");
        } catch (UnsupportedOperationException expected) {
        }
    }

    @Test
    public void nodeReadsElementWithDefaultsForMissingTags() throws Exception {
        // Only ip and ws are given, and return_ip is empty. The expected values show the server
        // taken from ip, flash and wss defaulting to 1935 and 8443, http port to 8081 and max
        // calls to 9999.
        LBNode node = new LBNode(element("<node><ip>10.1.1.1</ip><ws>9080</ws><return_ip></return_ip></node>"));
        assertEquals("10.1.1.1", node.getIp());
        assertEquals(9080, node.getWs());
        assertEquals(8081, node.getHttpPort());
        assertEquals(9999, node.getMaxCalls());
        assertEquals("{\n\"server\": \"10.1.1.1\",\n\"flash\": \"1935\",\n\"ws\": \"9080\",\n\"wss\": \"8443\"\n}",
                node.getJSONResponse());
    }

    @Test
    public void nodeWithoutIpIsRefused() throws Exception {
        // A missing ip tag and an empty one must both be refused with the same message.
        for (String xml : new String[]{"<node><ws>9080</ws></node>", "<node><ip></ip></node>"}) {
            try {
                new LBNode(element(xml));
                fail("accepted " + xml);
            } catch (ParserConfigurationException expected) {
                assertEquals("Can't get node ip!", expected.getMessage());
            }
        }
    }

    @Test
    public void writtenNodeReadsBackWithSameConfiguration() throws Exception {
        LBNode node = new LBNode("10.0.0.5");
        node.setReturnIP("media.example.org");
        node.setHttpPort((short) 9091);
        node.setFlash((short) 1936);
        node.setWs((short) 8090);
        node.setWss((short) 8453);
        node.setMaxCalls((short) 50);
        node.setRepublish(false);
        node.setEnabled(false);
        Document document = DocumentBuilderFactory.newInstance().newDocumentBuilder().newDocument();

        // Round trip through toElement: toString of the read node must match the original. Once a
        // return IP is set, the JSON server value comes from it rather than from ip.
        LBNode read = new LBNode(node.toElement(document));
        assertEquals(node.toString(), read.toString());
        assertEquals(50, read.getMaxCalls());
        assertFalse(read.isEnabled());
        assertTrue(read.getJSONResponse().contains("\"server\": \"media.example.org\""));
    }

    @Test
    public void updateCopiesConfigurationAndNodesAreEqualByIp() {
        LBNode node = new LBNode("10.0.0.5");
        node.setState(LBNodeState.UNKNOWN);
        node.setCalls(7);
        LBNode newNode = new LBNode("10.0.0.5");
        newNode.setWs((short) 8090);
        newNode.setMaxCalls((short) 20);
        newNode.setEnabled(false);
        newNode.setCalls(1);

        // update must copy configuration such as ws, max calls and enabled, but keep the running
        // call count: 7 stays, not 1. Equality and hash code then depend on ip alone, since nodes
        // that differ only in calls compare equal.
        node.update(newNode);
        assertEquals(8090, node.getWs());
        assertEquals(20, node.getMaxCalls());
        assertFalse(node.isEnabled());
        assertEquals(7, node.getCalls());
        assertEquals(newNode, node);
        assertEquals(newNode.hashCode(), node.hashCode());
        assertNotEquals(new LBNode("10.0.0.6"), node);
    }
}
