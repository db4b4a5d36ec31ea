package n;

/**
 * The array map that MapCollectionView views.
 */
public class a_2 extends i_2 {
}
