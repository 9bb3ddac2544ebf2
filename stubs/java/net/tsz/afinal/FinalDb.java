package net.tsz.afinal;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

/**
 * A stand-in for afinal's FinalDb (that library is not served): a small working replacement on
 * SQLite with only the calls the app makes. One table per bean class, one column per field
 * (int or String); the int field {@code id} is the key.
 */
public class FinalDb {

	private final SQLiteDatabase db;

	private final Set<String> tables = new HashSet<>();

	private FinalDb(SQLiteDatabase db) {
		this.db = db;
	}

	public static FinalDb create(Context context, String dbName) {
		return new FinalDb(context.openOrCreateDatabase(dbName, Context.MODE_PRIVATE, null));
	}

	public <T> List<T> findAll(Class<T> clazz) {
		List<T> list = new ArrayList<>();
		try (Cursor c = db.query(table(clazz), null, null, null, null, null, null)) {
			while (c.moveToNext()) {
				T bean = clazz.getDeclaredConstructor().newInstance();
				for (Field f : fields(clazz)) {
					int i = c.getColumnIndex(f.getName());
					if (f.getType() == String.class) {
						f.set(bean, c.getString(i));
					} else {
						f.set(bean, c.getInt(i));
					}
				}
				list.add(bean);
			}
		} catch (ReflectiveOperationException e) {
			throw new IllegalStateException(e);
		}
		return list;
	}

	public void save(Object entity) {
		db.insert(table(entity.getClass()), null, values(entity));
	}

	/** Updates every row matching the where clause. */
	public void update(Object entity, String strWhere) {
		db.update(table(entity.getClass()), values(entity), strWhere, null);
	}

	private ContentValues values(Object entity) {
		table(entity.getClass());
		ContentValues v = new ContentValues();
		try {
			for (Field f : fields(entity.getClass())) {
				Object o = f.get(entity);
				if (f.getName().equals("id")) {
					continue;
				} else if (o == null) {
					v.putNull(f.getName());
				} else {
					v.put(f.getName(), o.toString());
				}
			}
		} catch (IllegalAccessException e) {
			throw new IllegalStateException(e);
		}
		return v;
	}

	/** The bean's table, created on first use. */
	private String table(Class<?> clazz) {
		String name = clazz.getName().replace('.', '_');
		if (!tables.add(name)) {
			return name;
		}
		StringBuilder sql = new StringBuilder("CREATE TABLE IF NOT EXISTS " + name + " (id INTEGER PRIMARY KEY AUTOINCREMENT");
		for (Field f : fields(clazz)) {
			if (!f.getName().equals("id")) {
				sql.append(", ").append(f.getName()).append(f.getType() == String.class ? " TEXT" : " INTEGER");
			}
		}
		db.execSQL(sql.append(")").toString());
		return name;
	}

	/**
	 * Only int and String instance fields become columns; fields of any other type are neither
	 * stored nor read back, whereas afinal's FinalDb also maps types such as long, boolean and
	 * Date.
	 */
	private static List<Field> fields(Class<?> clazz) {
		List<Field> list = new ArrayList<>();
		for (Field f : clazz.getDeclaredFields()) {
			if (!Modifier.isStatic(f.getModifiers()) && (f.getType() == int.class || f.getType() == String.class)) {
				f.setAccessible(true);
				list.add(f);
			}
		}
		return list;
	}
}
