/*
 * Turns exceptions into failed Status objects and reads a method's REST settings, falling back to
 * NOTIFY and LOG when a config or value is missing. The exclude and overwrite helpers take
 * comma-separated field names from a RestMethodConfig and use reflection to clear or copy fields
 * on IContext objects. Clearing writes null, or a zero-like value for primitives.
 * applyRestClientExcludeConfig looks up a method's config in a map, skips the method when its
 * policy is DISABLE, and otherwise runs the client-side exclude. The remaining helpers check a
 * request path against fixed REST prefixes and split a query string into ordered pairs.
 */
package com.norvanix.server.commons.util;

import com.norvanix.server.commons.rmi.data.IContext;
import com.norvanix.server.commons.rmi.data.impl.ConnectionStatus;
import com.norvanix.server.commons.rmi.data.impl.Status;
import com.norvanix.server.commons.rmi.data.rest_config.RestMethodConfig;
import com.norvanix.server.commons.rmi.data.rest_config.RestOnError;
import com.norvanix.server.commons.rmi.data.rest_config.RestPolicy;
import com.norvanix.server.commons.rmi.operations.exception.RestResponseException;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * Static utility class for REST helpers
 */
public class RestUtils {

    private static Logger log = LoggerFactory.getLogger(RestUtils.class );

    private static final RestPolicy DEFAULT_REST_METHOD_POLICY = RestPolicy.NOTIFY;
    private static final RestOnError DEFAULT_REST_ON_ERROR = RestOnError.LOG;

    /**
     * Matched as plain, case-sensitive prefixes by isRESTPath, so "/apps" without the trailing
     * slash does not count as a REST path.
     */
    private static List<String> restPath = Arrays.asList("/apps/",
            "/rest-api/",
            "/RESTCall/",
            "/RESTStream/",
            "/RESTCallback/");

    /**
     * Create Status response object from exception object. Use the exception's text value if it is a {@link RestResponseException}
     */
    public static Status exceptionToStatus(Exception e) {
        Status status;
        // The check is on the exception itself, unlike the Throwable overload, which looks only at
        // the cause.
        if (e instanceof RestResponseException) {
            status = getStatusFromRestResponseException((RestResponseException) e);
        } else {
            status = getStatusFromException(e);
        }
        return status;
    }

    /**
     * Create Status response object from Throwable object. Use exception cause on {@link RestResponseException}
     */
    public static Status exceptionToStatus(Throwable e) {
        Status status;
        // Only the direct cause is inspected. For example, a RuntimeException wrapping a
        // RestResponseException yields the wrapped text value, while a bare RestResponseException
        // passed as a Throwable-typed argument falls to the generic branch and uses getMessage.
        if (e.getCause() instanceof RestResponseException) {
            status = getStatusFromRestResponseException((RestResponseException) e.getCause());
        } else {
            // A non-Exception Throwable such as an Error is wrapped so getStatusFromException can
            // read its message.
            status = getStatusFromException(e instanceof Exception ? (Exception) e : new Exception(e.getMessage(), e));
        }
        return status;
    }

    /**
     * Create Status response object from exception object
     */
    public static Status getStatusFromException(Exception e) {
        Status status = new Status();
        status.setStatus(ConnectionStatus.FAILED.toString());
        status.setInfo(e.getMessage());
        return status;
    }

    /**
     * Create Status response object from exception object
     */
    public static Status getStatusFromRestResponseException(RestResponseException e) {
        Status status = new Status();
        status.setStatus(ConnectionStatus.FAILED.toString());
        status.setInfo(e.getTextValue());
        return status;
    }

    /**
     * Get REST policy from config
     * Use DEFAULT_REST_METHOD_POLICY if config is null or config.getRestPolicy is null
     */
    public static RestPolicy getRestMethodPolicy(RestMethodConfig config) {
        if (config != null) {
            RestPolicy policy = config.getRestPolicy();
            if (policy != null) {
                return policy;
            }
        }
        return DEFAULT_REST_METHOD_POLICY;
    }

    /**
     * Get REST on error status from config
     * Use DEFAULT_REST_ON_ERROR if config == null or config.getRestOnError() == null
     *
     * @return RestOnError
     */
    public static RestOnError getRestOnError(RestMethodConfig config) {
        if (config != null) {
            RestOnError restOnError = config.getRestOnError();
            if (restOnError != null) {
                return restOnError;
            }
        }
        return DEFAULT_REST_ON_ERROR;
    }

    /**
     * Utility method to apply REST exclude config handling to notification class fields
     */
    public static <T extends IContext> void applyRestExcludeConfig(RestMethodConfig config, T obj, boolean excludeClient) {
        // An empty config lets the rest of the method run without a null check; the field list
        // then comes from its getters.
        if (config == null) {
            config = new RestMethodConfig();
        }
        String excludeMethodsRaw;
        if (excludeClient) {
            excludeMethodsRaw = config.getClientExclude();
        } else {
            excludeMethodsRaw = config.getRestExclude();
        }
        // The names are split on "," with no trimming and are matched by exact equality, so
        // "token, name" clears "token" but looks for a field called " name". Only fields declared
        // on the object's own runtime class are examined, not inherited ones.
        if (excludeMethodsRaw != null && !"".equals(excludeMethodsRaw) ){
            ArrayList<String> splat = new ArrayList<String>(Arrays.asList(excludeMethodsRaw.split(",")));
            for (Field field : obj.getClass().getDeclaredFields()) {
                if (splat.contains(field.getName())) {
                    field.setAccessible(true);
                    try {
                        // Field.set cannot store null into a primitive, so primitives get a
                        // zero-like value instead.
                        if (field.getType().isPrimitive()) {
                            Object defaultValue = defaultPrimitiveValue(field.getType());
                            field.set(obj, defaultValue);
                        } else {
                            field.set(obj, null);
                        }
                    } catch (IllegalAccessException e) {
                        log.warn("Can't exclude field with name " + field.getName());
                    }
                }
            }
        }
    }

    /**
     * Picks a boxed value that Field.set accepts for the primitive type. boolean gets false, byte
     * and short get zeros of their own type, and every other type gets an Integer 0, which
     * Field.set widens for long, float and double fields.
     */
    private static Object defaultPrimitiveValue(Class c) {
        if (c == boolean.class) {
            return false;
        } else if (c == char.class) {
            return '0';
        } else if (c == byte.class) {
            return (byte) 0;
        } else if (c == short.class) {
            return (short) 0;
        } else {
            return 0;
        }
    }

    /**
     * Applies client exclude config
     */
    public static <T extends IContext> void applyRestClientExcludeConfig(Map<String, RestMethodConfig> config, T obj, String method) {
        if (config != null && config.containsKey(method)) {
            RestMethodConfig methodConfig = config.get(method);
            // A map entry whose value is null still passes here, because getRestMethodPolicy then
            // reports NOTIFY, and applyRestExcludeConfig replaces the null config.
            if (!getRestMethodPolicy(methodConfig).equals(RestPolicy.DISABLE)) {
                RestUtils.applyRestExcludeConfig(config.get(method), obj, true);
            }
        }
    }

    /**
     * Apply rest overwrite config
     *
     * @param source field value taken from this object
     * @param destination field value set into this object
     */
    public static <T extends IContext> void applyRestOverwriteConfig(RestMethodConfig config, T source, T destination) {
        if (config != null) {
            String overwriteFields = config.getRestOverwrite();
            if (overwriteFields != null && !"".equals(overwriteFields)) {
                String[] splat = overwriteFields.split(",");
                for (String splatField : splat) {
                    try {
                        Field dstField;
                        Field srcField;
                        // The field named "custom" is looked up on the direct superclass of each
                        // object. Any other name must be declared on the runtime class itself.
                        if (splatField.equals("custom")) {
                            dstField = destination.getClass().getSuperclass().getDeclaredField(splatField);
                            srcField = source.getClass().getSuperclass().getDeclaredField(splatField);
                        } else {
                            dstField = destination.getClass().getDeclaredField(splatField);
                            srcField = source.getClass().getDeclaredField(splatField);
                        }
                        dstField.setAccessible(true);
                        srcField.setAccessible(true);
                        Object fieldValue = srcField.get(source);
                        dstField.set(destination, fieldValue);
                    } catch (NoSuchFieldException e) {
                        log.warn("Can't overwrite field " + splatField, e);
                    } catch (IllegalAccessException e) {
                        log.warn("Can't get/overwrite field " + splatField, e);
                    }
                }
            }
        }

    }

    /**
     * Overrides all fields of destination object from source
     */
    public static <T extends IContext> void overrideAll(T source, T destination) {
        if (source == null || destination == null) {
            return;
        } else {
            // Static fields are among the declared fields too, so they are copied along with
            // instance fields. A source field with no same-named field on the destination's class
            // only produces a warning.
            Field[] fields = source.getClass().getDeclaredFields();
            for (Field srcField : fields) {
                try {
                    Field dstField = destination.getClass().getDeclaredField(srcField.getName());
                    srcField.setAccessible(true);
                    dstField.setAccessible(true);
                    Object value = srcField.get(source);
                    dstField.set(destination, value);
                } catch (IllegalAccessException e) {
                    log.warn("Can't override field!", e);
                } catch (NoSuchFieldException e) {
                    log.warn("Can't override field, field does not exist", e);
                }

            }
        }

    }

    public static boolean isRESTPath(String requestPath) {
        for (String path : restPath) {
            // A null requestPath throws a NullPointerException here.
            if (requestPath.startsWith(path)) return true;
        }
        return false;
    }

    /**
     * Keys and values are kept as raw text without URL decoding. A repeated key keeps its last
     * value but stays at the position where it first appeared. A pair without "=" maps its key to
     * an empty value, and empty pairs are skipped.
     */
    public static Map<String, Object> parseQueryPairs(String query) {
        Map<String, Object> queryPairs = new LinkedHashMap<String, Object>();
        // A null query throws a NullPointerException. Splitting uses the first "=" only, so
        // "x=1=2" maps "x" to "1=2", and "a=1&b&a=2" gives {a=2, b=""}.
        String[] pairs = query.split("&");
        for (String pair : pairs) {
            if (pair.isEmpty()) continue;
            int idx = pair.indexOf("=");
            queryPairs.put(idx < 0 ? pair : pair.substring(0, idx), idx < 0 ? "" : pair.substring(idx + 1));
        }
        return queryPairs;
    }
}
