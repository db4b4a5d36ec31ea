package arraycollections;

/**
 * The array map that MapCollectionView views.
 */
public class ArrayMap extends SimpleArrayMap {
}
