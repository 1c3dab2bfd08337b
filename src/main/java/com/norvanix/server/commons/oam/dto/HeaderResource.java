/*
 * Resource header that holds a node id, a hostname and raw signature bytes as public mutable
 * fields.
 */
package com.norvanix.server.commons.oam.dto;

public class HeaderResource extends AbstractResource {
    private static final long serialVersionUID = -6728808131584179314L;

    public String nodeId;
    public String hostname;
    public byte[] signature;

    public HeaderResource() {
    }
}
