/*
 * Wraps one open, writable SQLite handle for the upload table and turns rows into UploadImageItem
 * objects and back. Callers take the single shared instance, add items with insertData or
 * insertByNoRepeat, and read them back by ID, by TaskId or by retry count. Progress is then
 * recorded through setResult and setUploadCount, or through a full updateByID. Every read walks a
 * cursor through getTaskByCursor, which copies the nine stored columns. AddTimeSQL is never read
 * into an item; only deleteByTime uses it, to drop rows older than 31 days.
 */
package com.jalvilio.vkadvanced.db;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.jalvilio.vkadvanced.bean.UploadImageItem;
import com.jalvilio.vkadvanced.util.LogUtil;

import java.util.ArrayList;
import java.util.List;

public class UploadImageDBManager {
    private UploadImageDBHelper helper;
    private SQLiteDatabase db;

    private static UploadImageDBManager manager;

    /**
     * The first call fixes the context used to open the database; contexts passed later are
     * ignored and the same instance is returned.
     */
    public static UploadImageDBManager getInstance(Context context) {
        if (manager == null) {
            manager = new UploadImageDBManager(context);
        }
        return manager;
    }

    private UploadImageDBManager(Context context) {
        helper = new UploadImageDBHelper(context);
        //因为getWritableDatabase内部调用了mContext.openOrCreateDatabase(mName, 0, mFactory);
        //所以要确保context已初始化,我们可以把实例化DBManager的步骤放在Activity的onCreate里
        db = helper.getWritableDatabase();
    }

    /**
     * execute ont sql statement
     *
     * @param sql sql statement
     */
    public void selectData(String sql) {
        // Returns nothing: any rows the statement produces are discarded, and SQL errors propagate
        // to the caller.
        db.execSQL(sql);
    }

    /**
     * add a new upload image item, with count and result reset to 0
     *
     * @param task the item to add
     * @return 1 on success, 0 on failure
     */
    public int insertData(UploadImageItem task) {
        StringBuffer sql = new StringBuffer();
        sql.append("insert into UploadImage")
                .append("(")
                .append("ID,TaskId,OriginalPath,UploadUrl,UploadName,")
                .append("UploadImageType,UploadImageTypeId,")

                .append("UploadCount,")
                .append("UploadResult")
                .append(") ")
                .append("values ")
                .append(" (")
                .append("?,?,?,?,?,")
                .append("?,?,")

                .append("0,")
                .append("0")
                .append(") ");
        // Values are bound as parameters in the order of the seven column names above, and
        // AddTimeSQL is left to its default. A failed insert, such as a null ID or TaskId against
        // the NOT NULL columns, is printed and reported as 0.
        try {
            db.execSQL(sql.toString(), new Object[]{task.getID(), task.getTaskId(),
                    task.getOriginalPath(), task.getUploadUrl(), task.getUploadName(),
                    task.getUploadImageType(), task.getUploadImageTypeId()});
            return 1;
        } catch (Exception e) {
            e.printStackTrace();
            return 0;
        }
    }

    /**
     * select all upload images tried at most 3 times
     *
     * @return list<UploadImageItem>
     */
    public List<UploadImageItem> selectAll() {
        List<UploadImageItem> list = new ArrayList<UploadImageItem>();
        // The bound includes 3, so rows with counts 0 through 3 come back, and a row whose count
        // reaches 4 is no longer listed.
        Cursor cursor = db.rawQuery("select * from UploadImage where UploadCount <= 3", null);

        while (cursor.moveToNext()) {
            UploadImageItem item = this.getTaskByCursor(cursor);
            list.add(item);
        }
        cursor.close();
        LogUtil.e("list size = " + list.size());
        return list;
    }

    /**
     * select all signature uploads tried at most 3 times
     *
     * @return list<UploadImageItem>
     */
    public List<UploadImageItem> selectSignAll() {
        List<UploadImageItem> list = new ArrayList<UploadImageItem>();
        Cursor cursor;
        // The pattern needs a space on each side of the word, so a name such as "a sign b" matches
        // while "sign.png" or "mysign" does not; SQLite LIKE ignores ASCII case.
        String sql = "select * from UploadImage where ( UploadCount <= 3 and UploadName like '% sign %' ) ";
        cursor = db.rawQuery(sql, null);

        while (cursor.moveToNext()) {
            UploadImageItem item = this.getTaskByCursor(cursor);
            list.add(item);
        }
        cursor.close();
        return list;
    }

    /**
     * select all voice uploads tried at most 3 times
     *
     * @return list<UploadImageItem>
     */
    public List<UploadImageItem> selectVoiceAll() {
        List<UploadImageItem> list = new ArrayList<UploadImageItem>();
        Cursor cursor;
        // Same rule as the sign query: the word must sit between spaces inside UploadName.
        String sql = "select * from UploadImage where ( UploadCount <= 3 and UploadName like '% voice %' ) ";
        cursor = db.rawQuery(sql, null);

        while (cursor.moveToNext()) {
            UploadImageItem item = this.getTaskByCursor(cursor);
            list.add(item);
        }
        cursor.close();
        return list;
    }

    public UploadImageItem selectByID(String ID) {
        UploadImageItem item = null;
        if (ID == null) {
            return item;
        }
        String sql = "select * from UploadImage where ID=?";
        Cursor cursor;
        cursor = db.rawQuery(sql, new String[]{ID});
        // If several rows share the ID, the loop keeps overwriting item, so the last row the
        // cursor returns wins; no match leaves null.
        while (cursor.moveToNext()) {
            item = this.getTaskByCursor(cursor);
        }
        cursor.close();
        return item;
    }

    public List<UploadImageItem> selectByTaskId(String TaskId) {
        List<UploadImageItem> list = new ArrayList<UploadImageItem>();
        if (TaskId == null) {
            return list;
        }
        String sql = "select * from UploadImage where TaskId=?";
        Cursor cursor;
        cursor = db.rawQuery(sql, new String[]{TaskId});
        while (cursor.moveToNext()) {
            UploadImageItem item = this.getTaskByCursor(cursor);
            list.add(item);
        }
        cursor.close();
        return list;
    }


    public void deleteByID(String ID) {
        // Removes every row with this ID and reports nothing about how many matched.
        db.delete("UploadImage", "ID=?", new String[]{ID});
    }

    /**
     * get a Task info by Cursor
     */
    private UploadImageItem getTaskByCursor(Cursor c) {
        UploadImageItem task = new UploadImageItem();
        // getColumnIndex gives -1 for an absent column, so these names must match the table built
        // by UploadImageDBHelper.
        task.setID(c.getString(c.getColumnIndex("ID")));
        task.setTaskId(c.getString(c.getColumnIndex("TaskId")));

        task.setOriginalPath(c.getString(c.getColumnIndex("OriginalPath")));
        task.setUploadUrl(c.getString(c.getColumnIndex("UploadUrl")));
        task.setUploadName(c.getString(c.getColumnIndex("UploadName")));
        task.setUploadImageType(c.getString(c.getColumnIndex("UploadImageType")));
        task.setUploadImageTypeId(c.getString(c.getColumnIndex("UploadImageTypeId")));

        task.setUploadCount(c.getInt(c.getColumnIndex("UploadCount")));
        task.setUploadResult(c.getInt(c.getColumnIndex("UploadResult")));
        return task;
    }

    /**
     * insert the items, replacing any existing row with the same ID
     */
    public boolean insertByNoRepeat(List<UploadImageItem> list) {
        // A null or empty list counts as success without touching the table.
        if (list == null || list.size() == 0) return true;

        int result = 0;
        boolean flag = false;

        for (int i = 0; i < list.size(); i++) {
            UploadImageItem item = list.get(i);
            String ID = item.getID();
            // Deleting first leaves only the new row for that ID, and that row starts again at
            // count 0 and result 0, so earlier progress for the ID is reset.
            if (selectByID(ID) != null) {
                this.deleteByID(ID);
            }
            // Example: with three items where the second insert fails, result ends at 2, so the
            // flag at i = 2 is 2 == 3, which is false.
            result = result + insertData(item);
            // The flag is set once the loop reaches the last item, and is true only when every
            // insert returned 1.
            if (i == (list.size() - 1)) {
                flag = result == list.size();
            }
            LogUtil.e("task123", "insert.i=" + i);
        }
        LogUtil.e("task123", result + "imageinsert");

        return flag;
    }

    /**
     * delete all upload images in the database
     */
    public void deleteAllInUser() {
        db.execSQL("delete from UploadImage");
    }


    /*
     * 删除超过31天的记录
     */
    public int deleteByTime() {
        // Returns the number of rows deleted, or 0 if the delete throws. Example: a row added 31.5
        // days ago has a julianday gap of 31.5 and is removed, while one added exactly 31 days ago
        // is kept.
        int effect = 0;
        try {
            // AddTimeSQL is the time the row was inserted, in UTC like datetime('now').
            effect = db.delete("UploadImage", "julianday(datetime('now'))-julianday(AddTimeSQL)>31", null);

        } catch (Exception e) {
            e.printStackTrace();
        }
        return effect;
    }

    public boolean updateByID(UploadImageItem task) {
        ContentValues values = this.putTaskContentValues(task);
        // Writes all nine fields, including count and result, to every row matching the ID; true
        // means at least one row changed.
        int i = db.update("UploadImage", values, "ID = ?", new String[]{task.getID()});
        return i > 0;
    }

    private ContentValues putTaskContentValues(UploadImageItem task) {
        ContentValues values = new ContentValues();
        values.put("ID", task.getID());
        values.put("TaskId", task.getTaskId());

        values.put("OriginalPath", task.getOriginalPath());
        values.put("UploadUrl", task.getUploadUrl());
        values.put("UploadName", task.getUploadName());
        values.put("UploadImageType", task.getUploadImageType());
        values.put("UploadImageTypeId", task.getUploadImageTypeId());

        values.put("UploadCount", task.getUploadCount());
        values.put("UploadResult", task.getUploadResult());
        return values;
    }

    public void setResult(String ID, int result) {
        ContentValues values = new ContentValues();
        values.put("UploadResult", result);
        db.update("UploadImage", values, "ID = ?", new String[]{ID});
    }

    public void setUploadCount(String ID, int count) {
        ContentValues values = new ContentValues();
        // Stores one more than the value passed, so callers hand in the current count: passing 3
        // stores 4, which drops the row out of the UploadCount <= 3 queries.
        values.put("UploadCount", count + 1);
        db.update("UploadImage", values, "ID = ?", new String[]{ID});
    }
}
