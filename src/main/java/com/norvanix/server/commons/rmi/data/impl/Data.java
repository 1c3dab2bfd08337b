package com.norvanix.server.commons.rmi.data.impl;

import java.io.Serializable;

/**
 * Data sent to a client.
 */
public class Data implements Serializable {
}
