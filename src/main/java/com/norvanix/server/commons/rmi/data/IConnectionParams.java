/*
 * Describes the settings of one client connection on top of the IContext identity. These cover SIP
 * registration and credentials, video size, DTLS, handler class names, auth token, status,
 * per-event REST client config, WebSocket tunnel and encoding switches, log level and keep-alive.
 * Each setting is a getter and setter pair. Boxed types such as Boolean and Integer let a setting
 * stay unset as null.
 */
package com.norvanix.server.commons.rmi.data;

import com.norvanix.server.commons.rmi.data.rest_config.RestMethodConfig;

import java.util.Map;

/**
 * Parameters of a client connection, added to the IContext node id, app key and session id.
 */
public interface IConnectionParams extends IContext {
    Boolean getSipRegisterRequired();

    void setSipRegisterRequired(Boolean sipRegisterRequired);

    String getSipLogin();

    void setSipLogin(String sipLogin);

    String getSipAuthenticationName();

    void setSipAuthenticationName(String sipAuthenticationName);

    String getSipPassword();

    void setSipPassword(String sipPassword);

    String getSipVisibleName();

    void setSipVisibleName(String sipVisibleName);

    String getSipDomain();

    void setSipDomain(String sipDomain);

    String getSipOutboundProxy();

    void setSipOutboundProxy(String sipOutboundProxy);

    /**
     * Integer rather than int, so a connection can carry no port at all.
     */
    Integer getSipPort();

    void setSipPort(Integer sipPort);

    String getSipContactParams();

    void setSipContactParams(String sipContactParams);

    Integer getWidth();

    void setWidth(Integer width);

    Integer getHeight();

    void setHeight(Integer height);

    String getSupportedResolutions();

    void setSupportedResolutions(String supportedResolutions);

    Boolean getUseDTLS();

    void setUseDTLS(Boolean useDTLS);

    String getAppMainClass();

    void setAppMainClass(String appMainClass);

    String getAppCallbackClass();

    void setAppCallbackClass(String appCallbackClass);

    String getAuthToken();

    void setAuthToken(String authToken);

    String getStatus();

    void setStatus(String status);

    /**
     * Keyed by an event name, such as StreamStatusEvent in the serialization test; each value
     * holds the REST policy and overwrite settings for that event.
     */
    Map<String, RestMethodConfig> getRestClientConfig();

    void setRestClientConfig(Map<String, RestMethodConfig> restClientConfig);

    Boolean getUseWsTunnel();

    void setUseWsTunnel(Boolean useWsTunnel);

    Boolean getUseWsTunnelPacketization2();

    void setUseWsTunnelPacketization2(Boolean useWsTunnelPacketization2);

    Boolean getUseBase64BinaryEncoding();

    void setUseBase64BinaryEncoding(Boolean useBase64BinaryEncoding);

    String getLogLevel();

    void setLogLevel(String logLevel);

    /**
     * A primitive boolean, unlike the other flags here, so it can never be unset: an
     * implementation holds false until told otherwise.
     */
    boolean isKeepAlive();

    void setKeepAlive(boolean keepAlive);
}
