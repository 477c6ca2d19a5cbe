/*
 * Lists the model class names that have generated proxies, which here is just RecordObject.
 */
package io.realm;

import java.util.Arrays;
import java.util.List;

@SuppressWarnings("all")
public class ValidationList {
    public static List<String> getProxyClasses() {
        return Arrays.asList(
            "RecordObject"        );
    }
}
