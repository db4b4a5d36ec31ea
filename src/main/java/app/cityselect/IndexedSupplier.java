package app.cityselect;

import kotlin.jvm.functions.Function0;

import kotlin.Unit;
import kotlin.jvm.internal.Lambda;

/**
 * Shared constant suppliers. Indexes 0 to 6 return Unit. Any other index, including INDEX_7,
 * returns null. CityBottomSheetDialogFragment uses INDEX_0 and INDEX_1 as filterState.
 */
public final class IndexedSupplier extends Lambda implements Function0 {
    public static final IndexedSupplier INDEX_0 = new IndexedSupplier(0);
    public static final IndexedSupplier INDEX_1 = new IndexedSupplier(1);
    public static final IndexedSupplier INDEX_2 = new IndexedSupplier(2);
    public static final IndexedSupplier INDEX_3 = new IndexedSupplier(3);
    public static final IndexedSupplier INDEX_4 = new IndexedSupplier(4);
    public static final IndexedSupplier INDEX_5 = new IndexedSupplier(5);
    public static final IndexedSupplier INDEX_7 = new IndexedSupplier(7);
    /** Does nothing: the confirm dialog's dismissCallback until one is set. */
    public static final IndexedSupplier DEFAULT = new IndexedSupplier(6);
    public final int index;

    public IndexedSupplier(int i) {
        super(0);
        this.index = i;
    }

    @Override
    public final Object invoke() {
        switch (this.index) {
            case 0:
            case 1:
            case 2:
            case 3:
            case 4:
            case 5:
            case 6:
                return Unit.INSTANCE;
            default:
                return null;
        }
    }
}
