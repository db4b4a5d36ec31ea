/*
 * Serves two unrelated roles, chosen by which constructor builds it. Built from an int and a
 * collection, it exposes an ArrayMap (kind 0) or an ArraySet (any other kind) through its base
 * class's col* methods, casting the held object on every call. Built from a database, it supplies
 * one of three fixed SQL statements through createQuery. Map-only operations throw
 * UnsupportedOperationException in the set case.
 */
package alarm.repository;

import androidx.room.RoomDatabase;

/**
 * kind means different things by constructor. With the database constructor it selects the
 * statement createQuery returns.
 */
public final class MapCollectionView extends roomutils.SharedStatement {
    // 0: backed by a map, otherwise by a set (or selects the update statement).
    public final int kind;
    /**
     * With the int-first constructor, the col* methods cast this to ArrayMap when kind is 0 and to
     * ArraySet otherwise, so it must be of the matching type.
     */
    public final Object dao;

    public MapCollectionView(int i, Object obj) {
        super();
        this.kind = i;
        this.dao = obj;
    }

    @Override
    public void colClear() {
        int i = this.kind;
        Object target = this.dao;
        switch (i) {
            case 0:
                ((arraycollections.ArrayMap) target).clear();
                return;
            default:
                ((arraycollections.ArraySet) target).clear();
                return;
        }
    }

    /**
     * ArrayMap keeps keys and values interleaved in one array, with the key at 2*index and the
     * value at 2*index+1; offset 0 picks the key and 1 the value, so index 2 with offset 1 reads
     * array[5]. A set stores only its elements, so offset is ignored.
     */
    @Override
    public Object colGetEntry(int index, int offset) {
        int i = this.kind;
        Object target = this.dao;
        switch (i) {
            case 0:
                return ((arraycollections.ArrayMap) target).array[(index << 1) + offset];
            default:
                return ((arraycollections.ArraySet) target).array[index];
        }
    }

    @Override
    public arraycollections.ArrayMap colGetMap() {
        switch (this.kind) {
            case 0:
                return (arraycollections.ArrayMap) this.dao;
            default:
                throw new UnsupportedOperationException("not a map");
        }
    }

    @Override
    public int colGetSize() {
        int i = this.kind;
        Object target = this.dao;
        switch (i) {
            case 0:
                return ((arraycollections.ArrayMap) target).size;
            default:
                return ((arraycollections.ArraySet) target).size;
        }
    }

    @Override
    public int colIndexOfKey(Object obj) {
        int i = this.kind;
        Object target = this.dao;
        switch (i) {
            case 0:
                return ((arraycollections.ArrayMap) target).indexOfKey(obj);
            default:
                return ((arraycollections.ArraySet) target).indexOf(obj);
        }
    }

    /**
     * A set's element serves as its own value, so for a set a value lookup is the same search as a
     * key lookup.
     */
    @Override
    public int colIndexOfValue(Object obj) {
        int i = this.kind;
        Object target = this.dao;
        switch (i) {
            case 0:
                return ((arraycollections.ArrayMap) target).indexOfValue(obj);
            default:
                return ((arraycollections.ArraySet) target).indexOf(obj);
        }
    }

    /**
     * A set has no values: obj is added and obj2 is dropped.
     */
    @Override
    public void colPut(Object obj, Object obj2) {
        int i = this.kind;
        Object target = this.dao;
        switch (i) {
            case 0:
                ((arraycollections.ArrayMap) target).put(obj, obj2);
                return;
            default:
                ((arraycollections.ArraySet) target).add(obj);
                return;
        }
    }

    @Override
    public void colRemoveAt(int index) {
        int i = this.kind;
        Object target = this.dao;
        switch (i) {
            case 0:
                ((arraycollections.ArrayMap) target).removeAt(index);
                return;
            default:
                ((arraycollections.ArraySet) target).removeAt(index);
                return;
        }
    }

    /**
     * Overwrites the value slot of entry index in place and returns the value it replaced; for
     * example, index 1 writes array[3]. The key and the map's size stay unchanged.
     */
    @Override
    public Object colSetValue(int index, Object obj) {
        int i = this.kind;
        if (i == 0) {
            arraycollections.SimpleArrayMap arrayMap = (arraycollections.ArrayMap) this.dao;
            int i2 = (index << 1) + 1;
            Object[] objArr = arrayMap.array;
            Object obj2 = objArr[i2];
            objArr[i2] = obj;
            return obj2;
        }
        throw new UnsupportedOperationException("not a map");
    }

    /**
     * The two UPDATE statements take the new value at the first placeholder and the alarm id at
     * the second; the DELETE takes only the timer id.
     */
    @Override
    public String createQuery() {
        switch (this.kind) {
            case 0:
                return "UPDATE alarm SET isEnabled = ? WHERE id = ?";
            case 1:
                return "UPDATE alarm SET days = ? WHERE id = ?";
            default:
                return "DELETE FROM timers WHERE id=?";
        }
    }

    /**
     * Passes the database to the base class; with this constructor, kind selects the createQuery
     * statement rather than a collection type.
     */
    public MapCollectionView(Object obj, RoomDatabase roomDatabase, int i) {
        super(roomDatabase);
        this.kind = i;
        this.dao = obj;
    }
}
