/*
 * String key/value store that can be read and written by key, checked for freshness and rendered
 * as request parameters.
 */
package ports;

import java.util.Map;

public interface Collection {

    Map<String, String> getData ();
    String putEntry(String key, String value);
    String getValue (String key);
    boolean containsKey(String key);
    boolean isEmpty();
    boolean isValid();
    String toParams ();
}
