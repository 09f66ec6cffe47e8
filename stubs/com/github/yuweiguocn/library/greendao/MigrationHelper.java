// Stand-in for GreenDaoUpgradeHelper's MigrationHelper (com.github.yuweiguocn:GreenDaoUpgradeHelper, not
// served here): keeps the rows of the given DAOs' tables across a schema change. Each existing table is
// renamed to a temp table, all tables are dropped and created again through the listener, the columns
// the old and new tables share are copied back, and the temp tables are dropped.
// Only the members the app calls are here.
package com.github.yuweiguocn.library.greendao;

import android.database.Cursor;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.internal.DaoConfig;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public final class MigrationHelper {
    private static final String TEMP_SUFFIX = "_TEMP";

    private MigrationHelper() {}

    public interface ReCreateAllTableListener {
        void onCreateAllTables(Database db, boolean ifNotExists);

        void onDropAllTables(Database db, boolean ifExists);
    }

    @SafeVarargs
    public static void migrate(Database db, ReCreateAllTableListener listener,
                               Class<? extends AbstractDao<?, ?>>... daoClasses) {
        // table name -> temp table name, for the tables that existed before
        Map<String, String> saved = new LinkedHashMap<>();
        for (Class<? extends AbstractDao<?, ?>> daoClass : daoClasses) {
            String table = new DaoConfig(db, daoClass).tablename;
            if (!tableExists(db, table)) {
                continue;
            }
            String temp = table + TEMP_SUFFIX;
            db.execSQL("DROP TABLE IF EXISTS " + quote(temp));
            db.execSQL("ALTER TABLE " + quote(table) + " RENAME TO " + quote(temp));
            saved.put(table, temp);
        }

        listener.onDropAllTables(db, true);
        listener.onCreateAllTables(db, false);

        for (Map.Entry<String, String> entry : saved.entrySet()) {
            String table = entry.getKey();
            String temp = entry.getValue();
            List<String> newColumns = columns(db, table);
            List<String> common = new ArrayList<>();
            for (String column : columns(db, temp)) {
                if (newColumns.contains(column)) {
                    common.add(quote(column));
                }
            }
            if (!common.isEmpty()) {
                String list = String.join(", ", common);
                db.execSQL("INSERT INTO " + quote(table) + " (" + list + ") SELECT " + list + " FROM " + quote(temp));
            }
            db.execSQL("DROP TABLE " + quote(temp));
        }
    }

    private static boolean tableExists(Database db, String table) {
        try (Cursor cursor = db.rawQuery("SELECT COUNT(*) FROM sqlite_master WHERE type = ? AND name = ?",
                new String[]{"table", table})) {
            return cursor.moveToFirst() && cursor.getInt(0) > 0;
        }
    }

    private static List<String> columns(Database db, String table) {
        List<String> names = new ArrayList<>();
        try (Cursor cursor = db.rawQuery("PRAGMA table_info(" + quote(table) + ")", null)) {
            int nameIndex = cursor.getColumnIndexOrThrow("name");
            while (cursor.moveToNext()) {
                names.add(cursor.getString(nameIndex));
            }
        }
        return names;
    }

    // Table and column names come from the DAO classes and the schema; they are quoted, not bound
    // (SQLite takes no parameters for identifiers).
    private static String quote(String identifier) {
        return "\"" + identifier.replace("\"", "\"\"") + "\"";
    }
}
