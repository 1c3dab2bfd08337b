package com.norvanix.server.commons.api.license;

import com.norvanix.server.commons.rmi.data.ILicenseDetails;

/**
 * License operations of a node. The server that runs the node implements them.
 */
public interface ILicenseApi {

    void activate(String licenceKey);

    void deactivate();

    ILicenseDetails licenseDetails();

    boolean checkLicense();

    boolean isLicenseActivated();
}
