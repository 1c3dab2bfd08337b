/*
 * Models one load-balancing node: its ip, an optional return address, HTTP, flash, ws and wss
 * ports, a call limit and enabled and republish flags, plus runtime state, a call count and a CPU
 * load figure. It is built from an ip alone or from a node XML element. toElement writes the same
 * tags back, so config round-trips. update copies config from another node but leaves runtime
 * fields alone. getJSONResponse tells a client where to connect. Identity is the ip alone: equals
 * and hashCode ignore every other field.
 */
package com.norvanix.server.commons.rmi.loadbalancing.impl;

import com.norvanix.server.commons.rmi.data.impl.Context;
import com.norvanix.server.commons.rmi.loadbalancing.ILBNode;
import com.norvanix.server.commons.rmi.loadbalancing.LBNodeState;

import javax.xml.parsers.ParserConfigurationException;

import org.w3c.dom.Document;
import org.w3c.dom.Element;

public class LBNode extends Context implements ILBNode {
    /**
     * Identity key for equals and hashCode. update overwrites it, so a node changed while held in
     * a hash set or used as a map key stays filed under its old hash.
     */
    private String ip;
    private short httpPort = 8081;
    private short maxCalls = 9999;
    /**
     * Empty means unset, and getJSONResponse then reports ip. toElement still writes an empty
     * return_ip tag, which the element constructor reads back as unset.
     */
    private String returnIP = "";
    private short flash = 1935;
    private short ws = 8080;
    private short wss = 8443;
    private boolean enabled = true;
    /**
     * Runtime status that starts as UNKNOWN. It changes only through setState, and it is never
     * read from XML, written to XML or copied by update.
     */
    private LBNodeState state = LBNodeState.UNKNOWN;
    private boolean republish = true;
    /**
     * Runtime values, like state, kept out of XML and out of update, so replacing a node's
     * configuration does not reset them.
     */
    private int calls = 0;
    private double lastLoadCpu = 0;

    /**
     * Only ip is set; every other field keeps the default declared above.
     */
    public LBNode(String ip) {
        this.ip = ip;
    }

    /**
     * Builds a node from a node element. The ip tag is required, and a missing or empty ip throws
     * ParserConfigurationException. Other tags are optional: a missing or empty tag keeps its
     * default. Only the first matching descendant of each tag is read.
     */
    public LBNode(Element data) throws ParserConfigurationException {
        // The length test comes first because item(0) on an empty list returns null, and calling
        // getTextContent on that would throw NullPointerException.
        if (data.getElementsByTagName("ip").getLength() == 0  || data.getElementsByTagName("ip").item(0).getTextContent().equals("")) {
            throw new ParserConfigurationException("Can't get node ip!");
        } else {
            // The text is taken as-is, not trimmed, so whitespace inside the tag becomes part of
            // the ip.
            this.ip = data.getElementsByTagName("ip").item(0).getTextContent();

            if (data.getElementsByTagName("return_ip").getLength() != 0 && !data.getElementsByTagName("return_ip").item(0).getTextContent().equals("")) {
                this.returnIP = data.getElementsByTagName("return_ip").item(0).getTextContent();
            }

            if (data.getElementsByTagName("http_port").getLength() != 0 && !data.getElementsByTagName("http_port").item(0).getTextContent().equals("")) {
                // Short.parseShort throws NumberFormatException for text outside -32768..32767 or
                // with surrounding spaces, such as 40000 or " 8081 ". That unchecked exception
                // ends construction, and the same holds for max_calls, flash, ws and wss.
                this.httpPort = Short.parseShort(data.getElementsByTagName("http_port").item(0).getTextContent());
            }

            if (data.getElementsByTagName("max_calls").getLength() != 0 && !data.getElementsByTagName("max_calls").item(0).getTextContent().equals("")) {
                this.maxCalls = Short.parseShort(data.getElementsByTagName("max_calls").item(0).getTextContent());
            }

            if (data.getElementsByTagName("flash").getLength() != 0 && !data.getElementsByTagName("flash").item(0).getTextContent().equals("")) {
                this.flash = Short.parseShort(data.getElementsByTagName("flash").item(0).getTextContent());
            }

            if (data.getElementsByTagName("ws").getLength() != 0 && !data.getElementsByTagName("ws").item(0).getTextContent().equals("")) {
                this.ws = Short.parseShort(data.getElementsByTagName("ws").item(0).getTextContent());
            }

            if (data.getElementsByTagName("wss").getLength() != 0 && !data.getElementsByTagName("wss").item(0).getTextContent().equals("")) {
                this.wss = Short.parseShort(data.getElementsByTagName("wss").item(0).getTextContent());
            }

            if (data.getElementsByTagName("republish").getLength() != 0 && !data.getElementsByTagName("republish").item(0).getTextContent().equals("")) {
                // Boolean.parseBoolean returns true only for "true" in any letter case. Other text
                // such as "yes" or "1" sets false rather than keeping the default true; enabled
                // below behaves the same.
                this.republish = Boolean.parseBoolean(data.getElementsByTagName("republish").item(0).getTextContent());
            }

            if (data.getElementsByTagName("enabled").getLength() != 0 && !data.getElementsByTagName("enabled").item(0).getTextContent().equals("")) {
                this.enabled = Boolean.parseBoolean(data.getElementsByTagName("enabled").item(0).getTextContent());
            }

        }
    }

    public String getIp() {
        return ip;
    }

    public short getHttpPort() {
        return httpPort;
    }

    public short getMaxCalls() {
        return maxCalls;
    }

    public void setReturnIP(String returnIP) {
        this.returnIP = returnIP;
    }

    public void setHttpPort(short httpPort) {
        this.httpPort = httpPort;
    }

    public String getReturnIP() {
        return returnIP;
    }

    public short getFlash() {
        return flash;
    }

    public short getWs() {
        return ws;
    }

    public short getWss() {
        return wss;
    }

    public void setFlash(short flash) {
        this.flash = flash;
    }

    public void setWs(short ws) {
        this.ws = ws;
    }

    public void setWss(short wss) {
        this.wss = wss;
    }

    public void setMaxCalls(short maxCalls) {
        this.maxCalls = maxCalls;
    }

    public boolean isEnabled() {
        return enabled;
    }

    public void setRepublish(boolean republish) {
        this.republish = republish;
    }

    public boolean isRepublish() {
        return republish;
    }

    public void setEnabled(boolean enabled) {
        this.enabled = enabled;
    }

    public LBNodeState getState() {
        return state;
    }

    public void setState(LBNodeState state) {
        this.state = state;
    }

    public int getCalls() {
        return calls;
    }

    public void setCalls(int calls) {
        this.calls = calls;
    }

    @Override
    public void setLastLoadCpu(double loadCpu) {
        this.lastLoadCpu = loadCpu;
    }

    @Override
    public double getLastLoadCpu() {
        return lastLoadCpu;
    }

    /**
     * Builds a JSON object by string concatenation, with returnIP chosen over ip when set. With no
     * returnIP and default ports it gives server = ip, flash "1935", ws "8080" and wss "8443".
     * Each port is quoted as a string and each pair sits on its own line.
     */
    public String getJSONResponse() {
        String ip = "";

        if (this.returnIP.equals("")) {
            ip = this.ip;
        } else {
            ip = this.returnIP;
        }

        return "{\n\"server\": \"" + ip + "\",\n\"flash\": \"" + this.flash + "\",\n\"ws\": \"" + this.ws + "\",\n\"wss\": \"" + this.wss + "\"\n}";
    }

    /**
     * Copies the nine configured fields, ip included, and leaves state, calls and lastLoadCpu
     * untouched, so runtime status survives a configuration change. Because ip is copied too, this
     * node's equality and hash can change.
     */
    public void update(LBNode newNode) {
        this.ip = newNode.ip;
        this.returnIP = newNode.returnIP;
        this.httpPort = newNode.httpPort;
        this.flash = newNode.flash;
        this.wss = newNode.wss;
        this.ws = newNode.ws;
        this.maxCalls = newNode.maxCalls;
        this.enabled = newNode.enabled;
        this.republish = newNode.republish;
    }

    /**
     * Writes the same tag names the element constructor reads, so parsing the result rebuilds the
     * configured fields; runtime fields are left out. The element is created by the given document
     * but not attached, so the caller must append it.
     */
    public Element toElement(Document document) {

        Element node = document.createElement("node");

        Element ip = document.createElement("ip");
        ip.appendChild(document.createTextNode(this.ip));
        node.appendChild(ip);

        Element returnIP = document.createElement("return_ip");
        returnIP.appendChild(document.createTextNode(this.returnIP));
        node.appendChild(returnIP);

        Element httpPort = document.createElement("http_port");
        httpPort.appendChild(document.createTextNode(String.valueOf(this.httpPort)));
        node.appendChild(httpPort);

        Element flash = document.createElement("flash");
        flash.appendChild(document.createTextNode(String.valueOf(this.flash)));
        node.appendChild(flash);

        Element ws = document.createElement("ws");
        ws.appendChild(document.createTextNode(String.valueOf(this.ws)));
        node.appendChild(ws);

        Element wss = document.createElement("wss");
        wss.appendChild(document.createTextNode(String.valueOf(this.wss)));
        node.appendChild(wss);

        Element maxCalls = document.createElement("max_calls");
        maxCalls.appendChild(document.createTextNode(String.valueOf(this.maxCalls)));
        node.appendChild(maxCalls);

        Element republish = document.createElement("republish");
        republish.appendChild(document.createTextNode(String.valueOf(this.republish)));
        node.appendChild(republish);

        Element enabled = document.createElement("enabled");
        enabled.appendChild(document.createTextNode(String.valueOf(this.enabled)));
        node.appendChild(enabled);

        return node;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }

        // Uses getClass rather than instanceof, so an instance of a subclass never equals a plain
        // LBNode.
        if (o == null || getClass() != o.getClass()) {
            return false;
        }

        LBNode node = (LBNode) o;
        // Only ip is compared; nodes that differ in ports or flags are still equal.
        return this.ip.equals(node.ip);
    }

    @Override
    public int hashCode() {
        // Uses ip alone so it stays consistent with equals.
        return ip.hashCode();
    }

    @Override
    public String toString() {
        // enabled and lastLoadCpu are not included in this text.
        return "LBNode{" +
                "ip='" + ip + '\'' +
                ", httpPort=" + httpPort +
                ", maxCalls=" + maxCalls +
                ", returnIP='" + returnIP + '\'' +
                ", flash=" + flash +
                ", ws=" + ws +
                ", wss=" + wss +
                ", state=" + state +
                ", calls=" + calls +
                ", republish=" + republish +
                '}';
    }
}
