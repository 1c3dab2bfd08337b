package com.norvanix.server.commons.rmi.data;

/**
 * A call view that also carries the IContext node id, app key and session id.
 */
public interface ICallParams extends IContext {
    String getSipMessageRaw();

    void setSipMessageRaw(String sipMessageRaw);

    String getParentCallId();

    void setParentCallId(String parentCallId);

    Boolean getMsrp();

    void setMsrp(Boolean msrp);

    String getTarget();

    void setTarget(String target);

    Boolean getHoldForTransfer();

    void setHoldForTransfer(Boolean holdForTransfer);

    Long uptime();

    boolean isHistory();
}
