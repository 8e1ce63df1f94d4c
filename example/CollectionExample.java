import data_files.CollectionImpl;

/**
 * Puts each key=value argument into a CollectionImpl and prints what it renders.
 */
public class CollectionExample {
    public static void main(String[] args) {
        CollectionImpl collection = new CollectionImpl();
        for (String arg : args) {
            int split = arg.indexOf('=');
            // Each argument must contain '='; splitting at the first one lets a value itself
            // contain further '=' signs.
            collection.putEntry(arg.substring(0, split), arg.substring(split + 1));
        }
        System.out.println(collection.toString());
        System.out.println(collection.toParams());
        if (collection.containsKey("time_stamp")) {
            System.out.println(collection.isValid());
        }
    }
}
