package roomutils;

import androidx.room.util.TableInfo;
import androidx.sqlite.db.SupportSQLiteDatabase;

import java.util.HashMap;
import java.util.Map;
import java.util.Set;

/**
 * A table as schema validation compares it: a Room TableInfo, either expected (built from
 * TableColumn columns) or read from the database file.
 */
public final class TableSchema {
    public final TableInfo tableInfo;

    public TableSchema(String name, Map<String, TableColumn> columns, Set<TableInfo.ForeignKey> foreignKeys, Set<TableInfo.Index> indices) {
        Map<String, TableInfo.Column> tableColumns = new HashMap<>(columns.size());
        for (Map.Entry<String, TableColumn> entry : columns.entrySet()) {
            tableColumns.put(entry.getKey(), entry.getValue().column);
        }
        this.tableInfo = new TableInfo(name, tableColumns, foreignKeys, indices);
    }

    private TableSchema(TableInfo tableInfo) {
        this.tableInfo = tableInfo;
    }

    /** Reads the table as the database file has it. */
    public static TableSchema read(SupportSQLiteDatabase database, String tableName) {
        return new TableSchema(TableInfo.read(database, tableName));
    }

    @Override
    public boolean equals(Object other) {
        return other instanceof TableSchema && tableInfo.equals(((TableSchema) other).tableInfo);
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
