package c1;

import androidx.room.util.TableInfo;
import androidx.sqlite.db.SupportSQLiteDatabase;

import java.util.HashMap;
import java.util.Map;
import java.util.Set;

/**
 * A table as schema validation compares it: a Room TableInfo, either expected (built from a_2
 * columns) or read from the database file.
 */
public final class e_2 {
    public final TableInfo tableInfo;

    public e_2(String name, Map<String, a_2> columns, Set<TableInfo.ForeignKey> foreignKeys, Set<TableInfo.Index> indices) {
        Map<String, TableInfo.Column> tableColumns = new HashMap<>(columns.size());
        for (Map.Entry<String, a_2> entry : columns.entrySet()) {
            tableColumns.put(entry.getKey(), entry.getValue().column);
        }
        this.tableInfo = new TableInfo(name, tableColumns, foreignKeys, indices);
    }

    private e_2(TableInfo tableInfo) {
        this.tableInfo = tableInfo;
    }

    /** Reads the table as the database file has it. */
    public static e_2 a(SupportSQLiteDatabase database, String tableName) {
        return new e_2(TableInfo.read(database, tableName));
    }

    @Override
    public boolean equals(Object other) {
        return other instanceof e_2 && tableInfo.equals(((e_2) other).tableInfo);
    }

    @Override
    public int hashCode() {
        return tableInfo.hashCode();
    }

    @Override
    public String toString() {
        return tableInfo.toString();
    }
}
