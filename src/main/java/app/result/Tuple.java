/*
 * Immutable pair of two nullable values with value equality. equals compares both parts with
 * null-aware checks, and hashCode combines them as 31 * hash(first) + hash(second), counting null
 * as 0.
 */
package app.result;

import java.io.Serializable;

import kotlinutils.KotlinChecks;

public final class Tuple implements Serializable {
    public final Object first;
    public final Object second;

    public Tuple(Object first, Object second) {
        this.first = first;
        this.second = second;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof Tuple)) {
            return false;
        }
        Tuple tuple = (Tuple) obj;
        return KotlinChecks.areEqual(this.first, tuple.first) && KotlinChecks.areEqual(this.second, tuple.second);
    }

    @Override
    public final int hashCode() {
        Object a = this.first;
        // Example: first null and second hashing to 7 gives 0 * 31 + 7 = 7.
        int hashCode = (a == null ? 0 : a.hashCode()) * 31;
        Object b = this.second;
        return hashCode + (b != null ? b.hashCode() : 0);
    }

    @Override
    public final String toString() {
        return "(" + this.first + ", " + this.second + ')';
    }
}
