/*
 * Maps a string to a property name and checks a collection's format.
 */
package ports;

public interface CollectionFormatter {
    String getPropertyName(String string);
    Collection checkCollectionFormat(Collection configParams);

}
