/*
 * Stores download records for books in the local xUtils database "download.db". Every query first
 * opens the database through db(). Records are filtered by user, folder name, book id, book type
 * and the isClickRead flag, with an offset and a limit for paging.
 */
package com.lanretec.util;

import com.lanretec.model.DownloadBookFolder;
import com.lanretec.ui.MyApplication;

import org.xutils.DbManager;
import org.xutils.ex.DbException;
import org.xutils.x;

import java.util.List;

/** The downloaded books of each user, kept in a local database. */
public class DownloadDao {
	private static DownloadDao sInstance;
	/**
	 * Shared by all calls and opened once by init.
	 */
	private static DbManager sDb;

	public static synchronized DownloadDao getInstance() {
		if (sInstance == null) {
			sInstance = new DownloadDao();
		}
		return sInstance;
	}

	private DownloadDao() {
	}

	/**
	 * Synchronized, so concurrent first calls set up xUtils and open the database only once.
	 */
	public static synchronized void init() throws DbException {
		if (sDb == null) {
			x.Ext.init(MyApplication.getInstance());
			sDb = x.getDb(new DbManager.DaoConfig().setDbName("download.db"));
		}
	}

	/**
	 * Callers do not need to call init themselves, because every operation goes through here.
	 */
	private static DbManager db() throws DbException {
		init();
		return sDb;
	}

	/**
	 * One page of a user's records that have the given isClickRead value.
	 */
	public static List<DownloadBookFolder> findBooks(int userId, int isClickRead, int offset, int limit)
			throws DbException {
		return db().selector(DownloadBookFolder.class).where("userId", "=", userId)
				.and("isClickRead", "=", isClickRead).offset(offset).limit(limit).findAll();
	}

	/**
	 * Like the query above, but further limited to one download folder name.
	 */
	public static List<DownloadBookFolder> findBooks(int userId, String folderName, int isClickRead,
			int offset, int limit) throws DbException {
		return db().selector(DownloadBookFolder.class).where("userId", "=", userId)
				.and("folderName", "=", folderName).and("isClickRead", "=", isClickRead)
				.offset(offset).limit(limit).findAll();
	}

	/**
	 * The first record matching user, book, book type and isClickRead, within the given offset and
	 * limit.
	 */
	public static DownloadBookFolder queryFolder(int userId, int bookId, int bookType, int isClickRead,
			int offset, int limit) throws DbException {
		return db().selector(DownloadBookFolder.class).where("userId", "=", userId)
				.and("bookId", "=", bookId).and("bookType", "=", bookType)
				.and("isClickRead", "=", isClickRead).offset(offset).limit(limit).findFirst();
	}

	/** Whether a record of the book with this download folder exists, for any user. */
	public static boolean hasDownloaded(String folderName, int bookId, int bookType, int offset, int limit)
			throws DbException {
		return db().selector(DownloadBookFolder.class).where("folderName", "=", folderName)
				.and("bookId", "=", bookId).and("bookType", "=", bookType)
				.offset(offset).limit(limit).count() > 0;
	}

	/**
	 * Writes the record through xUtils' save.
	 */
	public static void save(DownloadBookFolder folder) throws DbException {
		db().save(folder);
	}

	/**
	 * Removes the record through xUtils' delete.
	 */
	public static void delete(DownloadBookFolder folder) throws DbException {
		db().delete(folder);
	}
}
