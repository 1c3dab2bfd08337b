package com.norvanix.server.commons.rmi.data;

/**
 * Set of transcoding groups of a stream.
 */
public interface IStreamTranscodingGroupsParams {
}
