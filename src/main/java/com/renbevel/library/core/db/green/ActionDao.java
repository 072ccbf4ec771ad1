/*
 * Maps Action beans to the SQLite table ACTION through greenDAO's AbstractDao: the base class
 * prepares statements and calls bindValues to write an entity, readKey and readEntity to turn
 * cursor rows back into Action objects, updateKeyAfterInsert to store the generated key, and
 * getKey to find an entity's key. All of these rely on one fixed column order, ordinal 0 for _id
 * through 24 for SECOND_POSITION, shared by Properties, the CREATE TABLE text and the index
 * arithmetic in the bind and read methods. createTable and dropTable are static so DaoMaster can
 * run them without a DAO instance.
 */
package com.renbevel.library.core.db.green;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteStatement;

import de.greenrobot.dao.AbstractDao;
import de.greenrobot.dao.Property;
import de.greenrobot.dao.internal.DaoConfig;

import com.renbevel.library.core.db.dbbean.Action;

/**
 * DAO for ACTION: the user actions counted for the usage statistics.
 */
public class ActionDao extends AbstractDao<Action, Long> {

	/**
	 * Matches the quoted name in createTable and dropTable, which spell it out instead of using
	 * this constant, so a rename has to touch all three places.
	 */
	public static final String TABLENAME = "ACTION";

	/** Column properties of table ACTION, in column order. */
	public static class Properties {
		/**
		 * Each Property gives the 0-based column ordinal, Java type, property name, primary-key
		 * flag and SQL column name; queries built from a Property use its column name, and the
		 * ordinal must equal the read position in readEntity and be one less than the bind index
		 * in bindValues. Only Id is flagged as the key.
		 */
		public final static Property Id = new Property(0, Long.class, "Id", true, "_id");
		public final static Property ActionId = new Property(1, String.class, "ActionId", false, "ACTION_ID");
		public final static Property ProductId = new Property(2, String.class, "ProductId", false, "PRODUCT_ID");
		public final static Property Product = new Property(3, String.class, "Product", false, "PRODUCT");
		public final static Property Date = new Property(4, String.class, "Date", false, "DATE");
		public final static Property PlateId = new Property(5, String.class, "PlateId", false, "PLATE_ID");
		public final static Property Plate = new Property(6, String.class, "Plate", false, "PLATE");
		public final static Property VolumeId = new Property(7, String.class, "VolumeId", false, "VOLUME_ID");
		public final static Property Volume = new Property(8, String.class, "Volume", false, "VOLUME");
		public final static Property PushId = new Property(9, String.class, "PushId", false, "PUSH_ID");
		public final static Property Push = new Property(10, String.class, "Push", false, "PUSH");
		public final static Property ArticleId = new Property(11, String.class, "ArticleId", false, "ARTICLE_ID");
		public final static Property Article = new Property(12, String.class, "Article", false, "ARTICLE");
		public final static Property RegionId = new Property(13, String.class, "RegionId", false, "REGION_ID");
		public final static Property Region = new Property(14, String.class, "Region", false, "REGION");
		public final static Property ShareId = new Property(15, String.class, "ShareId", false, "SHARE_ID");
		public final static Property Position = new Property(16, String.class, "Position", false, "POSITION");
		public final static Property RetentionTime = new Property(17, String.class, "RetentionTime", false, "RETENTION_TIME");
		/**
		 * Ordinal 18, so bindValues binds it at index 19 and readEntity reads it at offset + 18.
		 */
		public final static Property OperationTimes = new Property(18, String.class, "OperationTimes", false, "OPERATION_TIMES");
		public final static Property SpecialTopicName = new Property(19, String.class, "SpecialTopicName", false, "SPECIAL_TOPIC_NAME");
		public final static Property NewsFlashId = new Property(20, String.class, "NewsFlashId", false, "NEWS_FLASH_ID");
		public final static Property NotificationState = new Property(21, String.class, "NotificationState", false, "NOTIFICATION_STATE");
		public final static Property AdvertisementId = new Property(22, String.class, "AdvertisementId", false, "ADVERTISEMENT_ID");
		public final static Property NewsFlash = new Property(23, String.class, "NewsFlash", false, "NEWS_FLASH");
		public final static Property SecondPosition = new Property(24, String.class, "SecondPosition", false, "SECOND_POSITION");
	}

	/**
	 * Receives a config already cloned and given its identity scope by DaoSession.config, plus the
	 * session that owns this DAO.
	 */
	public ActionDao(DaoConfig config, DaoSession daoSession) {
		super(config, daoSession);
	}

	/** Creates the underlying database table. */
	public static void createTable(SQLiteDatabase db, boolean ifNotExists) {
		// With false, SQLite raises an error if the table exists; DatabaseOpenHelper.onCreate
		// passes false because it runs only on a database without tables, while true makes repeat
		// calls do nothing.
		String constraint = ifNotExists ? "IF NOT EXISTS " : "";
		// Names are single-quoted so the keyword ACTION works as a table name; INTEGER PRIMARY KEY
		// makes _id the row id, and AUTOINCREMENT stops SQLite reusing ids of deleted rows.
		db.execSQL("CREATE TABLE " + constraint + "'ACTION' (" + //
				"'_id' INTEGER PRIMARY KEY AUTOINCREMENT," + // 0: Id
				"'ACTION_ID' TEXT," + // 1: ActionId
				"'PRODUCT_ID' TEXT," + // 2: ProductId
				"'PRODUCT' TEXT," + // 3: Product
				"'DATE' TEXT," + // 4: Date
				"'PLATE_ID' TEXT," + // 5: PlateId
				"'PLATE' TEXT," + // 6: Plate
				"'VOLUME_ID' TEXT," + // 7: VolumeId
				"'VOLUME' TEXT," + // 8: Volume
				"'PUSH_ID' TEXT," + // 9: PushId
				"'PUSH' TEXT," + // 10: Push
				"'ARTICLE_ID' TEXT," + // 11: ArticleId
				"'ARTICLE' TEXT," + // 12: Article
				"'REGION_ID' TEXT," + // 13: RegionId
				"'REGION' TEXT," + // 14: Region
				"'SHARE_ID' TEXT," + // 15: ShareId
				"'POSITION' TEXT," + // 16: Position
				"'RETENTION_TIME' TEXT," + // 17: RetentionTime
				"'OPERATION_TIMES' TEXT," + // 18: OperationTimes
				"'SPECIAL_TOPIC_NAME' TEXT," + // 19: SpecialTopicName
				"'NEWS_FLASH_ID' TEXT," + // 20: NewsFlashId
				"'NOTIFICATION_STATE' TEXT," + // 21: NotificationState
				"'ADVERTISEMENT_ID' TEXT," + // 22: AdvertisementId
				"'NEWS_FLASH' TEXT," + // 23: NewsFlash
				"'SECOND_POSITION' TEXT);"); // 24: SecondPosition
	}

	/** Drops the underlying database table. */
	public static void dropTable(SQLiteDatabase db, boolean ifExists) {
		// With false, dropping a missing table raises an error; DatabaseHelper.onUpgrade passes
		// true.
		db.execSQL("DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "'ACTION'");
	}

	/**
	 * SQLite bind indexes start at 1, so each column binds at its ordinal plus one, e.g. _id at 1
	 * and SECOND_POSITION (ordinal 24) at 25; null fields are skipped and stay NULL after the
	 * clear below.
	 */
	@Override
	protected void bindValues(SQLiteStatement stmt, Action entity) {
		// The base class reuses its prepared statement across entities; without this clear, a
		// field that is null now would keep the previous entity's bound value and be written
		// again.
		stmt.clearBindings();
		// A null id leaves _id unbound, so SQLite assigns the next row id; a set id is inserted as
		// that key, and a plain insert with an id already present fails on the primary key.
		if (entity.getId() != null) stmt.bindLong(1, entity.getId());
		if (entity.getActionId() != null) stmt.bindString(2, entity.getActionId());
		if (entity.getProductId() != null) stmt.bindString(3, entity.getProductId());
		if (entity.getProduct() != null) stmt.bindString(4, entity.getProduct());
		if (entity.getDate() != null) stmt.bindString(5, entity.getDate());
		if (entity.getPlateId() != null) stmt.bindString(6, entity.getPlateId());
		if (entity.getPlate() != null) stmt.bindString(7, entity.getPlate());
		if (entity.getVolumeId() != null) stmt.bindString(8, entity.getVolumeId());
		if (entity.getVolume() != null) stmt.bindString(9, entity.getVolume());
		if (entity.getPushId() != null) stmt.bindString(10, entity.getPushId());
		if (entity.getPush() != null) stmt.bindString(11, entity.getPush());
		if (entity.getArticleId() != null) stmt.bindString(12, entity.getArticleId());
		if (entity.getArticle() != null) stmt.bindString(13, entity.getArticle());
		if (entity.getRegionId() != null) stmt.bindString(14, entity.getRegionId());
		if (entity.getRegion() != null) stmt.bindString(15, entity.getRegion());
		if (entity.getShareId() != null) stmt.bindString(16, entity.getShareId());
		if (entity.getPosition() != null) stmt.bindString(17, entity.getPosition());
		if (entity.getRetentionTime() != null) stmt.bindString(18, entity.getRetentionTime());
		if (entity.getOperationTimes() != null) stmt.bindString(19, entity.getOperationTimes());
		if (entity.getSpecialTopicName() != null) stmt.bindString(20, entity.getSpecialTopicName());
		if (entity.getNewsFlashId() != null) stmt.bindString(21, entity.getNewsFlashId());
		if (entity.getNotificationState() != null) stmt.bindString(22, entity.getNotificationState());
		if (entity.getAdvertisementId() != null) stmt.bindString(23, entity.getAdvertisementId());
		if (entity.getNewsFlash() != null) stmt.bindString(24, entity.getNewsFlash());
		if (entity.getSecondPosition() != null) stmt.bindString(25, entity.getSecondPosition());
	}

	/**
	 * The key is column offset + 0; offset lets the base class read an entity whose columns start
	 * partway along a wider cursor row.
	 */
	@Override
	protected Long readKey(Cursor cursor, int offset) {
		return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
	}

	/**
	 * Creates an empty Action and lets the three-argument overload fill every field.
	 */
	@Override
	protected Action readEntity(Cursor cursor, int offset) {
		Action entity = new Action();
		readEntity(cursor, entity, offset);
		return entity;
	}

	/**
	 * Reads each column at offset plus its ordinal and turns SQL NULL into a null field; with
	 * offset 0 OPERATION_TIMES comes from column 18, with offset 3 from column 21.
	 */
	@Override
	protected void readEntity(Cursor cursor, Action entity, int offset) {
		entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
		entity.setActionId(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
		entity.setProductId(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
		entity.setProduct(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
		entity.setDate(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
		entity.setPlateId(cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5));
		entity.setPlate(cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6));
		entity.setVolumeId(cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7));
		entity.setVolume(cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8));
		entity.setPushId(cursor.isNull(offset + 9) ? null : cursor.getString(offset + 9));
		entity.setPush(cursor.isNull(offset + 10) ? null : cursor.getString(offset + 10));
		entity.setArticleId(cursor.isNull(offset + 11) ? null : cursor.getString(offset + 11));
		entity.setArticle(cursor.isNull(offset + 12) ? null : cursor.getString(offset + 12));
		entity.setRegionId(cursor.isNull(offset + 13) ? null : cursor.getString(offset + 13));
		entity.setRegion(cursor.isNull(offset + 14) ? null : cursor.getString(offset + 14));
		entity.setShareId(cursor.isNull(offset + 15) ? null : cursor.getString(offset + 15));
		entity.setPosition(cursor.isNull(offset + 16) ? null : cursor.getString(offset + 16));
		entity.setRetentionTime(cursor.isNull(offset + 17) ? null : cursor.getString(offset + 17));
		entity.setOperationTimes(cursor.isNull(offset + 18) ? null : cursor.getString(offset + 18));
		entity.setSpecialTopicName(cursor.isNull(offset + 19) ? null : cursor.getString(offset + 19));
		entity.setNewsFlashId(cursor.isNull(offset + 20) ? null : cursor.getString(offset + 20));
		entity.setNotificationState(cursor.isNull(offset + 21) ? null : cursor.getString(offset + 21));
		entity.setAdvertisementId(cursor.isNull(offset + 22) ? null : cursor.getString(offset + 22));
		entity.setNewsFlash(cursor.isNull(offset + 23) ? null : cursor.getString(offset + 23));
		entity.setSecondPosition(cursor.isNull(offset + 24) ? null : cursor.getString(offset + 24));
	}

	/**
	 * Since _id is an INTEGER PRIMARY KEY, the insert's row id is the new _id, so it goes straight
	 * into the entity and is returned as the key the base class attaches it under.
	 */
	@Override
	protected Long updateKeyAfterInsert(Action entity, long rowId) {
		entity.setId(rowId);
		return rowId;
	}

	/**
	 * A null entity, or one not yet inserted, yields a null key.
	 */
	@Override
	protected Long getKey(Action entity) {
		return entity != null ? entity.getId() : null;
	}

	/**
	 * Returns true for every Action; Action has a setter for each column, which the two-argument
	 * readEntity and updateKeyAfterInsert depend on.
	 */
	@Override
	protected boolean isEntityUpdateable() {
		return true;
	}
}
