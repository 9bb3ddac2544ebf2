/*
 * Keeps the user's kept videos in a single SQLite table, album, which is created the first time
 * the database opens. Rows are read back by typeId, newest first. save keeps at most one row per
 * albumId, albumType and typeId by deleting a matching row before inserting.
 */
package com.cyrano.tvlauncher.vod.db;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import java.util.ArrayList;

/** The user's albums (follow-up dramas, favourites, history) in SQLite. */
public class AlbumDao extends SQLiteOpenHelper {

	private static final String WHERE = "albumId=? AND albumType=? AND typeId=?";

	public AlbumDao(Context context) {
		// Version 1 with an empty onUpgrade: the schema is only created, never migrated.
		super(context, "album.db", null, 1);
	}

	@Override
	public void onCreate(SQLiteDatabase db) {
		// The table has no primary key or unique constraint, so uniqueness comes only from save
		// deleting before it inserts.
		db.execSQL("CREATE TABLE album (albumId TEXT, albumType TEXT, typeId INTEGER, name TEXT, pic TEXT)");
	}

	@Override
	public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
	}

	/** The albums of a type, latest first. */
	public ArrayList<Album> queryByType(int typeId) {
		ArrayList<Album> list = new ArrayList<>();
		// rowid DESC puts the most recently inserted row first.
		try (Cursor c = getReadableDatabase().query("album", null, "typeId=?",
				new String[] {String.valueOf(typeId)}, null, null, "rowid DESC")) {
			while (c.moveToNext()) {
				Album a = new Album();
				// Columns are read by position, which works because a null column list returns
				// them in CREATE TABLE order: albumId, albumType, typeId, name, pic.
				a.setAlbumId(c.getString(0));
				a.setAlbumType(c.getString(1));
				a.setTypeId(c.getInt(2));
				a.setName(c.getString(3));
				a.setPic(c.getString(4));
				list.add(a);
			}
		}
		return list;
	}

	public void delete(String albumId, String albumType, int typeId) {
		getWritableDatabase().delete("album", WHERE, new String[] {albumId, albumType, String.valueOf(typeId)});
	}

	public void deleteByType(int typeId) {
		getWritableDatabase().delete("album", "typeId=?", new String[] {String.valueOf(typeId)});
	}

	/** Saves the album, replacing the one with the same id, album type and type. */
	public void save(Album album) {
		// Deleting and re-inserting, rather than updating, gives a re-saved album a new and larger
		// rowid. queryByType then lists it first.
		delete(album.getAlbumId(), album.getAlbumType(), album.getTypeId());
		ContentValues v = new ContentValues();
		v.put("albumId", album.getAlbumId());
		v.put("albumType", album.getAlbumType());
		v.put("typeId", album.getTypeId());
		v.put("name", album.getName());
		v.put("pic", album.getPic());
		getWritableDatabase().insert("album", null, v);
	}
}
