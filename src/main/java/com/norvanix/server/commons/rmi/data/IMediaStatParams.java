package com.norvanix.server.commons.rmi.data;

import java.util.Map;

/**
 * Media stats samples of a media session, taken at one time.
 */
public interface IMediaStatParams {
    String getMediaSessionId();

    void setMediaSessionId(String mediaSessionId);

    Map<String, Number> getSamples();

    void setSamples(Map<String, Number> samples);

    long getTime();
}
