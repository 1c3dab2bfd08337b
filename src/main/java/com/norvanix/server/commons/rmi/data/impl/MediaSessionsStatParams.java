/*
 * Wraps an array of per-session media statistics together with the inherited session context, so
 * one object can report stats for several media sessions at once.
 */
package com.norvanix.server.commons.rmi.data.impl;

import com.norvanix.server.commons.rmi.data.IMediaSessionsStatParams;
import com.norvanix.server.commons.rmi.data.IMediaStatParams;

/**
 * Wrapper class for a set of media stat params
 */
public class MediaSessionsStatParams extends Context implements IMediaSessionsStatParams {

    /**
     * The setter stores the given array itself, which may be null.
     */
    private IMediaStatParams[] mediaStatParams;

    @Override
    public IMediaStatParams[] getMediaStatParams() {
        return this.mediaStatParams;
    }

    @Override
    public void setMediaStatParams(IMediaStatParams[] mediaStatParams) {
        this.mediaStatParams = mediaStatParams;
    }

}
