/*
 * A transponder extends TransponderFilter and so carries the rtmpUrl and streamName it is matched
 * on; matchesFilter accepts a null filter and treats null filter fields as wildcards.
 */
package com.norvanix.server.commons.rmi.data.impl;

import com.norvanix.server.commons.rmi.data.ITransponder;

/**
 * Describe methods of transponder
 */

public class Transponder extends TransponderFilter implements ITransponder {

    public boolean matchesFilter(TransponderFilter transponderFilter) {
        if (transponderFilter == null)
            return true;
        return (transponderFilter.getRtmpUrl() == null
                || transponderFilter.getRtmpUrl().equals(getRtmpUrl()))
                && (transponderFilter.getStreamName() == null || transponderFilter.getStreamName().equals(getStreamName()));
    }
}
