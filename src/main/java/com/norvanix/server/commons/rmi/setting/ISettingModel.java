package com.norvanix.server.commons.rmi.setting;

import java.io.Serializable;

/**
 * A node setting, carried over RMI.
 */
public interface ISettingModel extends Serializable {
}
