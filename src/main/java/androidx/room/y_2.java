package androidx.room;

/**
 * The app's Room database base; the DAO callables take the database as this type.
 */
public abstract class y_2 extends RoomDatabase {
}
