/*
 * Holds the parameters a client supplies when it opens a connection: SIP account settings, WebRTC
 * call settings, WebSocket tunnel flags, application class names, an auth token, REST client
 * configuration and client version details. It extends Context, so each instance also carries the
 * node id, app key, session id and the free-form custom map. Nearly all members are plain
 * accessors that do no validation. matchesFilter is the only logic, and it tests the inherited app
 * key and session id and the client version against a ConnectionFilter.
 */
package com.norvanix.server.commons.rmi.data.impl;

import com.norvanix.server.commons.rmi.data.IConnectionParams;
import com.norvanix.server.commons.rmi.data.rest_config.RestMethodConfig;

import java.util.List;
import java.util.Map;

/**
 * Data object containing params for establishing WCS Connection
 */
public class Connection extends Context implements IConnectionParams {

    // SIP parameters
    private Boolean sipRegisterRequired;
    /**
     * SIP strings are stored exactly as given, with no trimming or format checks, and null means
     * the value was not set.
     */
    private String sipLogin;
    private String sipAuthenticationName;
    private String sipPassword;
    private String sipVisibleName;
    private String sipDomain;
    private String sipOutboundProxy;
    /**
     * This is a boxed Integer, so an absent port stays null rather than 0, and callers must handle
     * null before unboxing it.
     */
    private Integer sipPort;
    private String sipContactParams;

    // WebRTC call parameters
    private Integer width;
    /**
     * Width and height are boxed, so null means no size was given, and nothing here checks that
     * they are positive.
     */
    private Integer height;
    /**
     * This is kept as one string and is not parsed here. This field, useDTLS and the three tunnel
     * flags below have package-private access, so other classes in this package can read them
     * without the accessors.
     */
    String supportedResolutions;
    /**
     * Unlike the tunnel flags below, this Boolean has no initializer, so it is null until a setter
     * runs.
     */
    Boolean useDTLS;
    // WebSocket tunnel usage
    Boolean useWsTunnel = false;
    // Packetization 2 for WsTunnel
    Boolean useWsTunnelPacketization2 = false;
    // Use base64 encoding binary instead of binary transfer for WsTunnel
    Boolean useBase64BinaryEncoding = false;

    /**
     * The setter keeps the caller's list itself, so later changes to that list show through the
     * getter.
     */
    private List<String> mediaProviders;

    /**
     * The class names are held as plain strings, and nothing here loads or checks them.
     */
    private String appMainClass;

    private String appCallbackClass;

    /**
     * The token is carried as given, and this class neither checks nor transforms it.
     */
    private String authToken;

    /**
     * This is free text, and no fixed set of values is enforced here.
     */
    private String status;
    /**
     * The map is keyed by name, and the setter stores the given map itself, so it may be null or
     * shared with the caller.
     */
    private Map<String, RestMethodConfig> restClientConfig;
    /**
     * Of the three client fields, only the client version is compared by matchesFilter.
     */
    private String clientVersion;
    private String clientOSVersion;
    private String clientBrowserVersion;
    private String logLevel;
    private boolean forceLogger;
    /**
     * This flag is primitive, so it defaults to false and can never be null, unlike the boxed
     * flags above.
     */
    private boolean keepAlive;

    public Connection() {
    }

    @Override
    public Boolean getSipRegisterRequired() {
        return sipRegisterRequired;
    }

    @Override
    public void setSipRegisterRequired(Boolean sipRegisterRequired) {
        this.sipRegisterRequired = sipRegisterRequired;
    }

    @Override
    public String getSipLogin() {
        return sipLogin;
    }

    @Override
    public void setSipLogin(String sipLogin) {
        this.sipLogin = sipLogin;
    }

    @Override
    public String getSipAuthenticationName() {
        return sipAuthenticationName;
    }

    @Override
    public void setSipAuthenticationName(String sipAuthenticationName) {
        this.sipAuthenticationName = sipAuthenticationName;
    }

    @Override
    public String getSipPassword() {
        return sipPassword;
    }

    @Override
    public void setSipPassword(String sipPassword) {
        this.sipPassword = sipPassword;
    }

    @Override
    public String getSipVisibleName() {
        return sipVisibleName;
    }

    @Override
    public void setSipVisibleName(String sipVisibleName) {
        this.sipVisibleName = sipVisibleName;
    }

    @Override
    public String getSipDomain() {
        return sipDomain;
    }

    @Override
    public void setSipDomain(String sipDomain) {
        this.sipDomain = sipDomain;
    }

    @Override
    public String getSipOutboundProxy() {
        return sipOutboundProxy;
    }

    @Override
    public void setSipOutboundProxy(String sipOutboundProxy) {
        this.sipOutboundProxy = sipOutboundProxy;
    }

    @Override
    public Integer getSipPort() {
        return sipPort;
    }

    @Override
    public void setSipPort(Integer sipPort) {
        this.sipPort = sipPort;
    }

    @Override
    public String getSipContactParams() {
        return sipContactParams;
    }

    @Override
    public void setSipContactParams(String sipContactParams) {
        this.sipContactParams = sipContactParams;
    }

    @Override
    public Integer getWidth() {
        return width;
    }

    @Override
    public void setWidth(Integer width) {
        this.width = width;
    }

    @Override
    public Integer getHeight() {
        return height;
    }

    @Override
    public void setHeight(Integer height) {
        this.height = height;
    }

    @Override
    public String getSupportedResolutions() {
        return supportedResolutions;
    }

    @Override
    public void setSupportedResolutions(String supportedResolutions) {
        this.supportedResolutions = supportedResolutions;
    }

    @Override
    public Boolean getUseDTLS() {
        return useDTLS;
    }

    @Override
    public void setUseDTLS(Boolean useDTLS) {
        this.useDTLS = useDTLS;
    }

    public List<String> getMediaProviders() {
        return mediaProviders;
    }

    public void setMediaProviders(List<String> mediaProviders) {
        this.mediaProviders = mediaProviders;
    }

    @Override
    public String getAppMainClass() {
        return appMainClass;
    }

    @Override
    public void setAppMainClass(String appMainClass) {
        this.appMainClass = appMainClass;
    }

    @Override
    public String getAppCallbackClass() {
        return appCallbackClass;
    }

    @Override
    public void setAppCallbackClass(String appCallbackClass) {
        this.appCallbackClass = appCallbackClass;
    }

    @Override
    public String getAuthToken() {
        return authToken;
    }

    @Override
    public void setAuthToken(String authToken) {
        this.authToken = authToken;
    }

    @Override
    public String getStatus() {
        return status;
    }

    @Override
    public void setStatus(String status) {
        this.status = status;
    }

    @Override
    public Map<String, RestMethodConfig> getRestClientConfig() {
        return restClientConfig;
    }

    @Override
    public void setRestClientConfig(Map<String, RestMethodConfig> restClientConfig) {
        this.restClientConfig = restClientConfig;
    }

    @Override
    public Boolean getUseWsTunnel() {
        return useWsTunnel;
    }

    @Override
    public void setUseWsTunnel(Boolean useWsTunnel) {
        // Passing null replaces the false default, after which getUseWsTunnel returns null. The
        // packetization and base64 setters below behave the same way.
        this.useWsTunnel = useWsTunnel;
    }

    @Override
    public Boolean getUseWsTunnelPacketization2() {
        return useWsTunnelPacketization2;
    }

    @Override
    public void setUseWsTunnelPacketization2(Boolean useWsTunnelPacketization2) {
        this.useWsTunnelPacketization2 = useWsTunnelPacketization2;
    }

    @Override
    public Boolean getUseBase64BinaryEncoding() {
        return useBase64BinaryEncoding;
    }

    @Override
    public void setUseBase64BinaryEncoding(Boolean useBase64BinaryEncoding) {
        this.useBase64BinaryEncoding = useBase64BinaryEncoding;
    }

    public String getClientVersion() {
        return clientVersion;
    }

    public void setClientVersion(String clientVersion) {
        this.clientVersion = clientVersion;
    }

    public boolean matchesFilter(ConnectionFilter connectionFilter) {
        // A null filter matches every connection. Otherwise each of the filter's app key, client
        // version and session id is a condition only when it is non-null, and every condition that
        // is set must hold. Example: a filter with app key "demo" and the other two fields null
        // matches a connection with app key "demo" whatever its session, but not a connection
        // whose app key is null, because equals on a non-null value returns false for null.
        return connectionFilter == null ||
            ((connectionFilter.getAppKey() == null || connectionFilter.getAppKey().equals(getAppKey())) &&
                (connectionFilter.getClientVersion() == null || connectionFilter.getClientVersion().equals(getClientVersion())) &&
                (connectionFilter.getSessionId() == null || connectionFilter.getSessionId().equals(getSessionId())));
    }

    @Override
    public String toString() {
        // Context's own toString is appended after the closing brace, so the identity fields and
        // the custom map follow. The callback class, tunnel flags, client OS and browser versions
        // and log level are not printed.
        return "Connection{" +
            "sipRegisterRequired=" + sipRegisterRequired +
            ", sipLogin='" + sipLogin + '\'' +
            ", sipAuthenticationName='" + sipAuthenticationName + '\'' +
            ", sipPassword='" + sipPassword + '\'' +
            ", sipVisibleName='" + sipVisibleName + '\'' +
            ", sipDomain='" + sipDomain + '\'' +
            ", sipOutboundProxy='" + sipOutboundProxy + '\'' +
            ", sipPort=" + sipPort +
            ", sipContactParams='" + sipContactParams + '\'' +
            ", width=" + width +
            ", height=" + height +
            ", supportedResolutions='" + supportedResolutions + '\'' +
            ", useDTLS=" + useDTLS +
            ", mediaProviders=" + mediaProviders +
            ", appMainClass='" + appMainClass + '\'' +
            ", authToken='" + authToken + '\'' +
            ", status='" + status + '\'' +
            ", restClientConfig=" + restClientConfig +
            ", clientVersion=" + clientVersion +
            ", keepAlive=" + keepAlive +
            '}' + super.toString();
    }

    public String getClientOSVersion() {
        return clientOSVersion;
    }

    public void setClientOSVersion(String clientOSVersion) {
        this.clientOSVersion = clientOSVersion;
    }

    public String getClientBrowserVersion() {
        return clientBrowserVersion;
    }

    public void setClientBrowserVersion(String clientBrowserVersion) {
        this.clientBrowserVersion = clientBrowserVersion;
    }

    /**
     * The level is held as free text, and no level names are checked here.
     */
    @Override
    public String getLogLevel() {
        return logLevel;
    }

    @Override
    public void setLogLevel(String logLevel) {
        this.logLevel = logLevel;
    }

    @Override
    public boolean isKeepAlive() {
        // This returns the primitive flag, so a freshly built Connection reports false.
        return keepAlive;
    }

    @Override
    public void setKeepAlive(boolean keepAlive) {
        this.keepAlive = keepAlive;
    }

}
