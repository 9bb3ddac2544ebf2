/*
 * Plain bean for one row of the album table kept by AlbumDao. Its five properties map one-to-one
 * onto the table's columns.
 */
package com.cyrano.tvlauncher.vod.db;

/** A video kept by the user; typeId: 0 follow-up, 1 favourites, 2 history. */
public class Album {

	private String albumId;

	private String albumType;

	/**
	 * Together with albumId and albumType, this value identifies the row that AlbumDao.save
	 * replaces and delete removes.
	 */
	private int typeId;

	private String name;

	private String pic;

	public String getAlbumId() {
		return albumId;
	}

	public void setAlbumId(String albumId) {
		this.albumId = albumId;
	}

	public String getAlbumType() {
		return albumType;
	}

	public void setAlbumType(String albumType) {
		this.albumType = albumType;
	}

	public int getTypeId() {
		return typeId;
	}

	public void setTypeId(int typeId) {
		this.typeId = typeId;
	}

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}

	public String getPic() {
		return pic;
	}

	public void setPic(String pic) {
		this.pic = pic;
	}
}
