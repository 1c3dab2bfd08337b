package com.norvanix.server.commons.rmi.data;

/**
 * A transponder.
 */
public interface ITransponder {
}
