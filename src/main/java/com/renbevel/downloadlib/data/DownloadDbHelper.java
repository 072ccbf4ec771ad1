/*
 * Opens the download database and creates its single table when the file is first created; rows
 * get an autoincrementing id, and allTotalSize holds a task's total size.
 */
package com.renbevel.downloadlib.data;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

class DownloadDbHelper extends SQLiteOpenHelper {

    private String createTableSql =
            "CREATE TABLE download (    id INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL,url TEXT,urlkey TEXT,savepath TEXT,allTotalSize INTEGER)";

    final DownloadDb owner;

    public DownloadDbHelper(DownloadDb owner,
                            Context context,
                            String name,
                            SQLiteDatabase.CursorFactory factory,
                            int version) {
        super(context, name, factory, version);
        this.owner = owner;
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        // Runs only when the file is first created; an existing database keeps its schema.
        db.execSQL(createTableSql);
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {

    }

}
