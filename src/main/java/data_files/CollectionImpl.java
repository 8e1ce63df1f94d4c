/*
 * Keeps string key/value pairs in a TreeMap, so every listing comes out in key order. Each
 * constructor copies the map or collection it is given, so later outside changes don't reach this
 * object. Entries are read and written by key and can be rendered as a query string. An entry
 * under "time_stamp", in milliseconds since the epoch, decides whether the data are still fresh.
 */
package data_files;

import java.util.Collections;
import java.util.Map;
import java.util.TreeMap;

import ports.Collection;

public class CollectionImpl implements Collection {
    private final Map<String, String> data;

    public CollectionImpl() {
        this(new TreeMap<>());
    }

    public CollectionImpl (final Map<String, String> newData) {
        // Copying into a new TreeMap sorts the keys; a null map throws NullPointerException here.
        this.data = new TreeMap<>(newData);
    }

    public CollectionImpl(final Collection collection) {
        this.data = new TreeMap<>(collection.getData());
    }

    @Override
    public String toString () {
        return this.data.isEmpty() ? "" : this.data.toString();
    }

    @Override
    public Map<String, String> getData() {
        // Returns a read-only snapshot, so later puts on this object don't show in it.
        return Collections.unmodifiableMap(new TreeMap<>(this.data));
    }

    @Override
    public String putEntry(String key, String value) {
        return this.data.put(key, value);
    }

    @Override
    public String getValue(String key) {
        return this.data.containsKey(key) ? this.data.get(key) : null;
    }

    public boolean containsKey(String key) {
        return this.data.containsKey(key);
    }

    @Override
    public boolean isEmpty() {
        return this.data.isEmpty();
    }

    @Override
    public boolean isValid() {
        // A missing "time_stamp" gives null, which parseLong rejects, so the data count as not
        // valid.
        return FormatDate.isValid(this.data.get("time_stamp"));
    }

    @Override
    public String toParams() {
        StringBuilder params = new StringBuilder("?");
        // Example: {a=1, b=2} gives "?a=1&b=2&", keeping the trailing ampersand; values are not
        // URL-encoded.
        for (Map.Entry<String, String> pair : this.data.entrySet()) {
            params.append(pair.getKey())
                    .append("=")
                    .append(pair.getValue())
                    .append("&");
        }
        // With no entries only "?" is left, and that becomes an empty string.
        if (params.toString().equals("?")) {
            params = new StringBuilder();
        }
        return params.toString();
    }

    private static class FormatDate {

        /**
         * Number of days data are considered as fresh / valid.
         */
        private static final long diff = 30L;
        /**
         * Check whether timeStamp in Params is outdated (older than thirty days,
         * i.e. 2592000000 milliseconds).
         *
         * @return true if the time stamp is less than thirty days old, else false.
         */
        public static boolean isValid(String timeStamp) {
            // An absent "time_stamp", or one that is not a whole number of milliseconds, is not valid.
            final long stampMillis;
            try {
                stampMillis = Long.parseLong(timeStamp);
            } catch (NumberFormatException e) {
                return false;
            }
            System.out.println(stampMillis);
            System.out.println(2592000000L);
            System.out.println(System.currentTimeMillis());
            System.out.println(stampMillis + 2592000000L - System.currentTimeMillis() > 0);
            // Example: a stamp 29 days old leaves one day of the 30-day window, so the result is
            // true; a stamp exactly 30 days old leaves 0, so it is false.
            return (stampMillis + 2592000000L) - System.currentTimeMillis() > 0;
        }

    }
}
