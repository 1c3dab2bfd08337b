/*
 * Holds the identity of an application session, made of a node id, app key and session id,
 * together with a free-form map of custom values. Jackson's any-getter and any-setter annotations
 * let JSON properties that have no dedicated field flow into and out of that map. Typed getters
 * read those values back and fall back to a default. Connection and both stats classes in this
 * package inherit all of this.
 */
package com.norvanix.server.commons.rmi.data.impl;

import com.norvanix.server.commons.rmi.data.IContext;

import java.util.HashMap;
import java.util.Map;

import org.codehaus.jackson.annotate.JsonAnyGetter;
import org.codehaus.jackson.annotate.JsonAnySetter;
import org.codehaus.jackson.annotate.JsonIgnore;

/**
 * Data object containing application session context
 */
public class Context implements IContext {
    /**
     * The map starts empty so setCustom can add to it at once. setCustomMap can swap in another
     * map, including null, and after a null swap the getters below throw.
     */
    private Map<String, Object> custom = new HashMap<String, Object>();
    protected String nodeId;
    protected String appKey;
    protected String sessionId;

    /**
     * The stored value is returned only if it is a String, otherwise the default. A missing key
     * and a value of another type are treated the same way.
     */
    public String getCustomAsString(String key, String defaultValue) {
        Object string = custom.get(key);
        return string != null && string instanceof String ? (String) string : defaultValue;
    }

    public Integer getCustomAsInteger(String key, Integer defaultValue) {
        Object integer = custom.get(key);
        return integer != null && integer instanceof Integer ? (Integer) integer : defaultValue;
    }

    /**
     * Only Double values match, so an Integer 5 stored under the key yields the default, not 5.0.
     */
    public Double getCustomAsNumber(String key, Double defaultValue) {
        Object doub = custom.get(key);
        return doub != null && doub instanceof Double ? (Double) doub : defaultValue;
    }
    public Boolean getCustomAsBoolean(String key, Boolean defaultValue) {
        Object bool = custom.get(key);
        return bool != null && bool instanceof Boolean ? (Boolean) bool : defaultValue;
    }

    public Object getCustomAsObject(String key, Object defaultValue) {
        Object obj = custom.get(key);
        return obj != null && obj instanceof Object ? obj : defaultValue;
    }

    /**
     * Jackson writes each map entry as a top-level property of the JSON object rather than as a
     * nested custom object.
     */
    @JsonAnyGetter
    public Map<String, Object> getCustom() {
        return custom;
    }

    /**
     * Jackson calls this for each JSON property that has no other setter, so unknown fields land
     * in the map. A repeated key keeps the last value.
     */
    @JsonAnySetter
    public void setCustom(String key, Object value) {
        this.custom.put(key, value);
    }

    /**
     * Jackson ignores this method, so it is not taken for a property setter. The given map is
     * stored itself, not copied.
     */
    @JsonIgnore
    public void setCustomMap(Map<String, Object> custom) {
        this.custom = custom;
    }

    /**
     * A key that is absent leaves the map unchanged.
     */
    public void removeCustom(String key) {
        if (this.custom.containsKey(key)) {
            this.custom.remove(key);
        }
    }

    @Override
    public String getNodeId() {
        return nodeId;
    }

    @Override
    public void setNodeId(String nodeId) {
        this.nodeId = nodeId;
    }

    @Override
    public String getAppKey() {
        return appKey;
    }

    @Override
    public void setAppKey(String appKey) {
        this.appKey = appKey;
    }

    @Override
    public String getSessionId() {
        return sessionId;
    }

    @Override
    public void setSessionId(String sessionId) {
        this.sessionId = sessionId;
    }

    @Override
    public boolean equals(IContext context) {
        // Only the node id, app key and session id are compared, and two nulls count as equal. The
        // custom map is ignored, and a null argument throws NullPointerException.
        return (nodeId == null ? context.getNodeId() == null : nodeId.equals(context.getNodeId())) &&
            (appKey == null ? context.getAppKey() == null : appKey.equals(context.getAppKey())) &&
            (sessionId == null ? context.getSessionId() == null : sessionId.equals(context.getSessionId()));
    }

    @Override
    public void override(IContext context) {
        // The three identity fields are copied, nulls included, while this object's custom map is
        // kept.
        this.nodeId = context.getNodeId();
        this.appKey = context.getAppKey();
        this.sessionId = context.getSessionId();
    }

    @Override
    public String toString() {
        return "Context{" +
                "custom=" + custom +
                ", nodeId='" + nodeId + '\'' +
                ", appKey='" + appKey + '\'' +
                ", sessionId='" + sessionId + '\'' +
                '}';
    }
}
