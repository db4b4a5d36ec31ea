/*
 * Serializable holder of a failed result's exception. The exception must be non-null, and equality
 * and hash code both come from it, so two Failures are equal when their exceptions are equal.
 */
package app.result;

import java.io.Serializable;

import kotlinutils.KotlinChecks;

public final class Failure implements Serializable {
    public final Throwable exception;

    public Failure(Throwable exception) {
        KotlinChecks.checkNotNullParameter("exception", exception);
        this.exception = exception;
    }

    @Override
    public final boolean equals(Object obj) {
        return (obj instanceof Failure) && KotlinChecks.areEqual(this.exception, ((Failure) obj).exception);
    }

    @Override
    public final int hashCode() {
        return this.exception.hashCode();
    }

    @Override
    public final String toString() {
        return "Failure(" + this.exception + ')';
    }
}
