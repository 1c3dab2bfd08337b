package com.norvanix.server.commons.rmi.data;

/**
 * A set of media stat params.
 */
public interface IMediaSessionsStatParams {
    IMediaStatParams[] getMediaStatParams();

    void setMediaStatParams(IMediaStatParams[] mediaStatParams);
}
