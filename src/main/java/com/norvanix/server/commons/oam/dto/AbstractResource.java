package com.norvanix.server.commons.oam.dto;

import java.io.Serializable;

/**
 * Base of the resources that a node reports.
 */
public abstract class AbstractResource implements Serializable {
}
