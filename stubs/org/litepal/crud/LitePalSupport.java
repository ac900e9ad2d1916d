package org.litepal.crud;

import android.content.ContentValues;

import java.lang.reflect.Field;
import java.util.Objects;

import org.litepal.LitePal;

/**
 * Part of the LitePal stand-in: the base of the stored entities. save() inserts a new row, or
 * updates the row this object was read from or saved to; updateAll writes, to every row that the
 * conditions match, the fields whose values differ from those of a new instance of the class.
 */
public class LitePalSupport {
    private transient long baseObjId;

    public boolean save() {
        ContentValues values = values(false);
        if (baseObjId > 0) {
            int updated = LitePal.getDatabase(getClass()).update(LitePal.tableName(getClass()), values,
                    "id = ?", new String[]{String.valueOf(baseObjId)});
            if (updated > 0) {
                return true;
            }
        }
        baseObjId = LitePal.getDatabase(getClass()).insert(LitePal.tableName(getClass()), null, values);
        return baseObjId > 0;
    }

    public int updateAll(String... conditions) {
        ContentValues values = values(true);
        if (values.size() == 0) {
            return 0;
        }
        return LitePal.getDatabase(getClass()).update(LitePal.tableName(getClass()), values,
                LitePal.whereClause(conditions), LitePal.whereArgs(conditions));
    }

    public void assignBaseObjId(long id) {
        baseObjId = id;
    }

    private ContentValues values(boolean changedOnly) {
        ContentValues values = new ContentValues();
        try {
            Object defaults = changedOnly ? getClass().getDeclaredConstructor().newInstance() : null;
            for (Field field : LitePal.columns(getClass())) {
                Object value = field.get(this);
                if (changedOnly && Objects.equals(value, field.get(defaults))) {
                    continue;
                }
                if (value == null) {
                    values.putNull(field.getName());
                } else if (value instanceof Boolean) {
                    values.put(field.getName(), (Boolean) value ? 1 : 0);
                } else if (value instanceof Float || value instanceof Double) {
                    values.put(field.getName(), ((Number) value).doubleValue());
                } else if (value instanceof Number) {
                    values.put(field.getName(), ((Number) value).longValue());
                } else {
                    values.put(field.getName(), value.toString());
                }
            }
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException("cannot store " + getClass().getName(), e);
        }
        return values;
    }
}
