/*
 * Creates and versions the SQLite file that holds upload records: one table whose rows carry two
 * required string keys, optional path, URL, name and type fields, an integer attempt count and
 * result, and a timestamp SQLite fills in at insert. The framework calls onCreate the first time
 * the file is opened, and onUpgrade when the stored version is lower than the one requested. The
 * upgrade drops the table and rebuilds it, so all earlier rows are lost.
 */
package com.jalvilio.vkadvanced.db;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

class UploadImageDBHelper extends SQLiteOpenHelper {

    private static final String DB_NAME = "UploadImageInfo.db";
    private static final String TABLE_UPLOADIMAGE = "UploadImage";
    /**
     * Raising this number makes the next open run onUpgrade, which discards every stored row.
     */
    private static final int VERSION = 2;
    private Context context;

    public UploadImageDBHelper(Context context, String name,
                               SQLiteDatabase.CursorFactory factory, int version) {
        super(context, name, factory, version);
        this.context = context;
    }

    public UploadImageDBHelper(Context cxt) {
        this(cxt, DB_NAME, null, VERSION);
    }

    public UploadImageDBHelper(Context cxt, int version) {
        this(cxt, DB_NAME, null, version);
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        //创建文件数据表
        createTableUploadImage(db);
    }

    private void createTableUploadImage(SQLiteDatabase db) {
        StringBuffer sql = new StringBuffer();
        sql.append("create table if not exists [UploadImage](")//if not exists
                .append("[ID] [varchar](50) NOT NULL,")
                .append("[TaskId] [varchar](50) NOT NULL,")
                .append("[OriginalPath] [varchar](200)  NULL,")
                .append("[UploadUrl] [varchar](200)  NULL,")
                .append("[UploadName] [varchar](200)  NULL,")
                .append("[UploadImageType] [varchar](200)  NULL,")
                .append("[UploadImageTypeId] [varchar](50)  NULL,")

                .append("[UploadCount] [int] NOT NULL,")
                .append("[UploadResult] [int] NOT NULL,")
                .append("[AddTimeSQL] [datetime] DEFAULT CURRENT_TIMESTAMP")
                .append(")");
        // Errors in the statement are printed and swallowed, so onCreate returns normally even if
        // the table was not made.
        try {
            db.execSQL(sql.toString());
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    private void dropTableDataLink(SQLiteDatabase db, String tableName) {
        String sql = "drop table if exists[" + tableName + "]";
        db.execSQL(sql);
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        //删除该表数据
        dropTableDataLink(db, TABLE_UPLOADIMAGE);
        //创建文件数据表
        this.createTableUploadImage(db);
    }

}
