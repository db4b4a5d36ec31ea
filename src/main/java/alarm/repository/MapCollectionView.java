package alarm.repository;

import androidx.room.RoomDatabase;

/**
 * kind means different things by constructor. With the database constructor it selects the
 * statement m returns.
 */
public final class MapCollectionView extends i.d_2 {
    // 0: backed by a map, otherwise by a set (or selects the update statement).
    public final int kind;
    public final Object dao;

    public MapCollectionView(int i, Object obj) {
        super();
        this.kind = i;
        this.dao = obj;
    }

    @Override
    public void d() {
        int i = this.kind;
        Object target = this.dao;
        switch (i) {
            case 0:
                ((n.a_2) target).clear();
                return;
            default:
                ((n.b_2) target).clear();
                return;
        }
    }

    @Override
    public Object e(int index, int offset) {
        int i = this.kind;
        Object target = this.dao;
        switch (i) {
            case 0:
                // Entry index uses two adjacent slots, 2 * index and 2 * index + 1, and offset
                // picks one. Index 3 with offset 1 reads slot 7.
                return ((n.a_2) target).e[(index << 1) + offset];
            default:
                // Each entry here has a single slot, so offset is ignored.
                return ((n.b_2) target).e[index];
        }
    }

    @Override
    public n.a_2 f() {
        switch (this.kind) {
            case 0:
                return (n.a_2) this.dao;
            default:
                // Operations that need the two-slot layout throw for every kind but 0.
                throw new UnsupportedOperationException("not a map");
        }
    }

    @Override
    public int g() {
        int i = this.kind;
        Object target = this.dao;
        switch (i) {
            case 0:
                return ((n.a_2) target).f;
            default:
                return ((n.b_2) target).f;
        }
    }

    @Override
    public int h(Object obj) {
        int i = this.kind;
        Object target = this.dao;
        switch (i) {
            case 0:
                return ((n.a_2) target).e(obj);
            default:
                // h and i give the same result for this kind.
                return ((n.b_2) target).indexOf(obj);
        }
    }

    @Override
    public int i(Object obj) {
        int i = this.kind;
        Object target = this.dao;
        switch (i) {
            case 0:
                return ((n.a_2) target).g(obj);
            default:
                return ((n.b_2) target).indexOf(obj);
        }
    }

    @Override
    public void j(Object obj, Object obj2) {
        int i = this.kind;
        Object target = this.dao;
        switch (i) {
            case 0:
                ((n.a_2) target).put(obj, obj2);
                return;
            default:
                ((n.b_2) target).add(obj);
                // Only obj is kept. obj2 has no slot in this layout.
                return;
        }
    }

    @Override
    public void k(int index) {
        int i = this.kind;
        Object target = this.dao;
        switch (i) {
            case 0:
                ((n.a_2) target).i(index);
                return;
            default:
                ((n.b_2) target).e(index);
                return;
        }
    }

    @Override
    public Object l(int index, Object obj) {
        int i = this.kind;
        if (i == 0) {
            n.i_2 arrayMap = (n.a_2) this.dao;
            // The second slot of the entry is replaced and its old content returned. Index 2
            // writes slot 5.
            int i2 = (index << 1) + 1;
            Object[] objArr = arrayMap.e;
            Object obj2 = objArr[i2];
            objArr[i2] = obj;
            return obj2;
        }
        throw new UnsupportedOperationException("not a map");
    }

    @Override
    public String m() {
        switch (this.kind) {
            case 0:
                // Kinds 0 and 1 bind the new value at position 1 and the id at position 2.
                return "UPDATE alarm SET isEnabled = ? WHERE id = ?";
            case 1:
                return "UPDATE alarm SET days = ? WHERE id = ?";
            default:
                return "DELETE FROM timers WHERE id=?";
        }
    }

    public MapCollectionView(Object obj, RoomDatabase roomDatabase, int i) {
        super(roomDatabase);
        this.kind = i;
        this.dao = obj;
    }
}
