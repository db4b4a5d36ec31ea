/*
 * An abstract Room database whose subclass supplies the schema helpers.
 */
package com.renreria.views.wallpaper.database;

import androidx.room.RoomDatabase;

abstract public class LockScreenDatabase extends RoomDatabase
{
    public LockScreenDatabase()
    {

    }
}
