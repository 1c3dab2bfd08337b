package com.norvanix.server.commons.rmi.data;

import java.io.Serializable;

/**
 * License details of a node, carried over RMI.
 */
public interface ILicenseDetails extends Serializable {
}
