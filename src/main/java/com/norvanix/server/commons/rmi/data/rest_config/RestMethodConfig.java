package com.norvanix.server.commons.rmi.data.rest_config;

import java.io.Serializable;

/**
 * Per-method settings for sending statuses and events. The exclude and overwrite values are
 * comma-separated field names, as in the default "sipMessageRaw,sdp,timeShift".
 */
public class RestMethodConfig implements Serializable {
    /* List of fields, that should be excluded, when sent through REST */
    private String restExclude = "sipMessageRaw,sdp,timeShift";
    /* List of fields, that should be excluded, when sent through WebSocket */
    private String clientExclude = "sipMessageRaw,sdp,timeShift";
    /* List of fields, that should be included from REST response */
    private String restOverwrite;
    /* What to do, when problems occur with REST */
    private RestOnError restOnError = RestOnError.LOG;
    /* Under which conditions statuses/events sent through REST */
    private RestPolicy restPolicy = RestPolicy.NOTIFY;

    public RestMethodConfig() {
        // Starts as an empty string rather than null, so the getter returns "" until a value is
        // set.
        this.restOverwrite = "";
    }

    public String getRestExclude() {
        return restExclude;
    }

    public void setRestExclude(String restExclude) {
        this.restExclude = restExclude;
    }

    public String getClientExclude() {
        return clientExclude;
    }

    public void setClientExclude(String clientExclude) {
        this.clientExclude = clientExclude;
    }

    public String getRestOverwrite() {
        return restOverwrite;
    }

    public void setRestOverwrite(String restOverwrite) {
        this.restOverwrite = restOverwrite;
    }

    /**
     * Gets defined {@link RestOnError}
     *
     * @return - Chosen approach
     */
    public RestOnError getRestOnError() {
        return restOnError;
    }

    public void setRestOnError(RestOnError restOnError) {
        this.restOnError = restOnError;
    }

    /**
     * Gets defined {@link RestPolicy}
     *
     * @return - Chosen policy
     */
    public RestPolicy getRestPolicy() {
        return restPolicy;
    }

    public void setRestPolicy(RestPolicy restPolicy) {
        this.restPolicy = restPolicy;
    }
}
