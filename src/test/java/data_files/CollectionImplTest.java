/*
 * Tests the key/value collection. Each case builds a CollectionImpl directly, through the map and
 * collection constructors, or through the pairwise helper, then checks its return values, map
 * snapshot and string forms. The validity checks compare a stored millisecond timestamp with the
 * current clock. They test only whether the result falls inside or outside a thirty-day window.
 */
package data_files;

import static org.junit.Assert.*;

import java.util.Map;
import java.util.TreeMap;

import org.junit.Test;

import ports.Collection;

public class CollectionImplTest {
    /**
     * Milliseconds in a day: 24 * 60 * 60 * 1000 = 86,400,000.
     */
    private static final long DAY = 86400000L;

    /**
     * Reads arguments as key, value pairs; an odd count throws ArrayIndexOutOfBoundsException at i
     * + 1.
     */
    private static CollectionImpl of(String... keysAndValues) {
        CollectionImpl collection = new CollectionImpl();
        for (int i = 0; i < keysAndValues.length; i += 2) {
            collection.putEntry(keysAndValues[i], keysAndValues[i + 1]);
        }
        return collection;
    }

    @Test
    public void makesCollectionsEmptyFromMapAndFromCollection() {
        assertTrue(new CollectionImpl().isEmpty());
        Map<String, String> map = new TreeMap<>(Map.of("b", "2", "a", "1"));
        Collection fromMap = new CollectionImpl(map);
        // Changing the source map after construction must not reach the collection, so the
        // constructor has to copy it.
        map.put("c", "3");
        assertEquals(Map.of("a", "1", "b", "2"), fromMap.getData());
        assertEquals(fromMap.getData(), new CollectionImpl(fromMap).getData());
    }

    @Test
    public void putsAndReadsEntries() {
        CollectionImpl collection = new CollectionImpl();
        assertNull(collection.putEntry("a", "1"));
        assertEquals("1", collection.putEntry("a", "2"));
        assertEquals("2", collection.getValue("a"));
        assertNull(collection.getValue("b"));
        assertTrue(collection.containsKey("a"));
        assertFalse(collection.containsKey("b"));
        assertFalse(collection.isEmpty());
    }

    @Test
    public void getDataIsASortedReadOnlySnapshot() {
        CollectionImpl collection = of("b", "2", "a", "1");
        Map<String, String> data = collection.getData();
        collection.putEntry("c", "3");
        // The snapshot lists keys in sorted order and leaves out the key added after it was taken.
        assertEquals("[a, b]", data.keySet().toString());
        assertThrows(UnsupportedOperationException.class, () -> data.put("d", "4"));
    }

    @Test
    public void rendersAsMapAndAsParams() {
        CollectionImpl collection = of("b", "2", "a", "1");
        assertEquals("{a=1, b=2}", collection.toString());
        // Output starts with "?" and every pair ends with "&", including the last one.
        assertEquals("?a=1&b=2&", collection.toParams());
    }

    @Test
    public void emptyCollectionRendersEmptyStrings() {
        assertEquals("", new CollectionImpl().toString());
        assertEquals("", new CollectionImpl().toParams());
    }

    @Test
    public void timeStampIsValidForThirtyDays() {
        long now = System.currentTimeMillis();
        // Checks 29 days old as inside and 31 as outside, leaving exactly 30 untested.
        assertTrue(of("time_stamp", Long.toString(now - 29 * DAY)).isValid());
        assertFalse(of("time_stamp", Long.toString(now - 31 * DAY)).isValid());
    }

    @Test
    public void absentOrNonNumericTimeStampIsRejected() {
        assertFalse(new CollectionImpl().isValid());
        // Rejects "1.5", which does not parse as a whole millisecond count.
        assertFalse(of("time_stamp", "1.5").isValid());
    }
}
