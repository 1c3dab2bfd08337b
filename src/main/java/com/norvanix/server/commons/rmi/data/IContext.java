/*
 * Serializable identity shared by data objects: a node id, an app key and a session id, plus a
 * typed equality check and an override taking another context.
 */
package com.norvanix.server.commons.rmi.data;

import java.io.Serializable;

public interface IContext extends Serializable {
    String getNodeId();

    void setNodeId(String nodeId);

    String getAppKey();

    void setAppKey(String appKey);

    String getSessionId();

    void setSessionId(String sessionId);

    /**
     * This overloads Object.equals rather than overriding it, so hashing and collections that call
     * equals(Object) never reach this method.
     */
    boolean equals(IContext context);

    void override(IContext context);
}
