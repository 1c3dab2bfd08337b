/*
 * Extends AgentFilter with a list of media session ids, which is stored by reference and may be
 * null.
 */
package com.norvanix.server.commons.rmi.data.impl;

import java.util.List;

public class MixerAgentFilter extends AgentFilter {

    private List<String> mediaSessions;

    public List<String> getMediaSessions() {
        return mediaSessions;
    }

    public void setMediaSessions(List<String> mediaSessions) {
        this.mediaSessions = mediaSessions;
    }
}
