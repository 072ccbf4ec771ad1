/*
 * Records user actions in a greenDAO action table, merging repeats into one row whose operation
 * count grows, and writes a list of actions to an XML file under the app data path. saveAction
 * chooses, per action id, which fields make two actions the same, and saveOrUpdateAction then
 * inserts or increments. writeStatisticsXml is static and works only from the list and values it
 * is given, so it needs no instance. clearActions and saveSendTime are separate calls that callers
 * make on their own.
 */
package com.renbevel.library.core.store;

import de.greenrobot.dao.query.QueryBuilder;

import android.content.Context;
import android.util.Xml;

import com.renbevel.library.GlobalCore;
import com.renbevel.library.R;
import com.renbevel.library.core.config.PathConstants;
import com.renbevel.library.core.db.dbbean.Action;
import com.renbevel.library.core.db.green.ActionDao;
import com.renbevel.library.core.db.green.DaoSession;
import com.renbevel.library.core.util.Logger;
import com.renbevel.library.core.util.PrefsUtil;
import com.renbevel.library.core.util.DateUtils;
import com.renbevel.library.service.device.DeviceIdManager;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.util.List;

import org.xmlpull.v1.XmlSerializer;

public class StatisticsManager {
	private static volatile StatisticsManager instance = null;
	private static Context appContext;
	/**
	 * The XML is written to this name inside PathConstants.dataPath, replacing any earlier file of
	 * that name.
	 */
	public static String statisticsFileName = "statistics.xml";
	private ActionDao actionDao;
	/**
	 * Refilled from the ditch string resource on every writeStatisticsXml call and written as the
	 * ditch element, so it holds the last value read.
	 */
	private static String channel = null;
	/**
	 * Fixed value written as the equipment element of every file.
	 */
	private static String equipmentCode = "4";
	private DaoSession daoSession;

	/**
	 * Lazily builds the one shared manager with double-checked locking on the volatile field. Only
	 * the first caller's context is kept, as its application context.
	 */
	public static StatisticsManager getInstance(Context context) {
		if (instance == null) {
			synchronized (StatisticsManager.class) {
				if (instance == null) {
					StatisticsManager manager = new StatisticsManager();
					if (null == appContext) {
						appContext = context.getApplicationContext();
					}
					// The DAOs come from the session that GlobalCore returns for the application
					// context, so they are set up once, inside the lock, before the instance is shared.
					manager.daoSession = GlobalCore.getDaoSession(appContext);
					manager.actionDao = manager.daoSession.getActionDao();
					instance = manager;
				}
			}
		}
		return instance;
	}

	/**
	 * Writes the given actions to the statistics XML file.
	 * 
	 * @return the written file, or null when there are no actions
	 */
	@SuppressWarnings("unchecked")
	public static File writeStatisticsXml(List actionList, String udid,
			String version, String regionName, Context context)
					throws IOException {
		File file = null;
		// A null or empty list returns before any file or directory is touched.
		if (actionList == null || actionList.size() == 0) {
			return file;
		}
		if (udid == null) {
			// A null udid is replaced by the id DeviceIdManager returns for this context.
			udid = DeviceIdManager.getInstance().getDeviceId(null, context);
		}
		Logger.debug("info:size: " + actionList.size());
		File destDir = new File(PathConstants.dataPath + "/");
		// The data directory is created on demand; mkdirs also creates any missing parent
		// directories.
		if (!destDir.exists() && !destDir.isDirectory()) {
			destDir.mkdirs();
		}
		channel = context.getResources().getString(R.string.ditch);
		String completeFileName = PathConstants.dataPath + "/" + statisticsFileName;
		file = new File(completeFileName);
		// createNewFile does nothing when the file already exists, and the FileOutputStream then
		// truncates it, so each call replaces the previous file.
		file.createNewFile();
		OutputStream os = new FileOutputStream(file);
		XmlSerializer serializer = Xml.newSerializer();
		// Output is encoded as UTF-8, matching the encoding declared in the header, and the
		// document is marked standalone.
		serializer.setOutput(os, "utf-8");
		serializer.startDocument("utf-8", true);
		// The header order is fixed: deviceid, version, area only when regionName is non-null,
		// ditch, then equipment. One actions element follows, holding an action element for each
		// list entry.
		serializer.startTag(null, "root");
		serializer.startTag(null, "deviceid");
		serializer.text(udid);
		serializer.endTag(null, "deviceid");
		serializer.startTag(null, "version");
		serializer.text(version);
		serializer.endTag(null, "version");
		if (regionName != null) {
			serializer.startTag(null, "area");
			serializer.text(regionName);
			serializer.endTag(null, "area");
		}
		serializer.startTag(null, "ditch");
		serializer.text(StatisticsManager.channel);
		serializer.endTag(null, "ditch");
		serializer.startTag(null, "equipment");
		serializer.text(StatisticsManager.equipmentCode);
		serializer.endTag(null, "equipment");

		serializer.startTag(null, "actions");
		// Each child element is written only when its value is non-null and not blank after
		// trimming. For example, an action with actionId "1002", productId "7", operationTimes "3"
		// and nothing else yields
		// <action><id>1002</id><productid>7</productid><operationTimes>3</operationTimes></action>.
		for (Action action : (List<Action>) actionList) {
			serializer.startTag(null, "action");
			String actionId = action.getActionId();
			if (actionId != null && !actionId.trim().equals("")) {
				serializer.startTag(null, "id");
				serializer.text(actionId);
				serializer.endTag(null, "id");
			}

			String productId = action.getProductId();
			if (productId != null && !productId.trim().equals("")) {
				serializer.startTag(null, "productid");
				serializer.text(productId);
				serializer.endTag(null, "productid");
			}

			String product = action.getProduct();
			if (product != null && !product.trim().equals("")) {
				serializer.startTag(null, "product");
				serializer.text(product);
				serializer.endTag(null, "product");
			}

			String date = action.getDate();
			if (date != null && !date.trim().equals("")) {
				serializer.startTag(null, "date");
				serializer.text(date);
				serializer.endTag(null, "date");
			}

			String plateId = action.getPlateId();
			if (plateId != null && !plateId.trim().equals("")) {
				serializer.startTag(null, "plateid");
				serializer.text(plateId);
				serializer.endTag(null, "plateid");
			}

			String plate = action.getPlate();
			if (plate != null && !plate.trim().equals("")) {
				serializer.startTag(null, "plate");
				serializer.text(plate);
				serializer.endTag(null, "plate");
			}

			String volumeId = action.getVolumeId();
			if (volumeId != null && !volumeId.trim().equals("")) {
				serializer.startTag(null, "volumeid");
				serializer.text(volumeId);
				serializer.endTag(null, "volumeid");
			}

			String volume = action.getVolume();
			if (volume != null && !volume.trim().equals("")) {
				serializer.startTag(null, "volume");
				serializer.text(volume);
				serializer.endTag(null, "volume");
			}

			String pushId = action.getPushId();
			if (pushId != null && !pushId.trim().equals("")) {
				serializer.startTag(null, "pushid");
				serializer.text(pushId);
				serializer.endTag(null, "pushid");
			}
			String push = action.getPush();
			if (push != null && !push.trim().equals("")) {
				serializer.startTag(null, "push");
				serializer.text(push);
				serializer.endTag(null, "push");
			}

			String articleId = action.getArticleId();
			if (articleId != null && !articleId.trim().equals("")) {
				serializer.startTag(null, "articleid");
				serializer.text(articleId);
				serializer.endTag(null, "articleid");
			}

			String article = action.getArticle();
			if (article != null && !article.trim().equals("")) {
				serializer.startTag(null, "article");
				serializer.text(article);
				serializer.endTag(null, "article");
			}

			String regionId = action.getRegionId();
			if (regionId != null && !regionId.trim().equals("")) {
				serializer.startTag(null, "regionid");
				serializer.text(regionId);
				serializer.endTag(null, "regionid");
			}

			String region = action.getRegion();
			if (region != null && !region.trim().equals("")) {
				serializer.startTag(null, "region");
				serializer.text(region);
				serializer.endTag(null, "region");
			}

			String shareId = action.getShareId();
			if (shareId != null && !shareId.trim().equals("")) {
				serializer.startTag(null, "shareid");
				serializer.text(shareId);
				serializer.endTag(null, "shareid");
			}

			String position = action.getPosition();
			if (position != null && !position.trim().equals("")) {
				serializer.startTag(null, "position");
				serializer.text(position);
				serializer.endTag(null, "position");
			}

			// 内容保留时间
			String retentionTime = action.getRetentionTime();
			if (retentionTime != null && !retentionTime.trim().equals("")) {
				serializer.startTag(null, "retentionTime");
				serializer.text(retentionTime);
				serializer.endTag(null, "retentionTime");
			}

			// 内容发生事件动作次数
			String operationTimes = action.getOperationTimes();
			if (operationTimes != null && !operationTimes.trim().equals("")) {
				serializer.startTag(null, "operationTimes");
				serializer.text(operationTimes);
				serializer.endTag(null, "operationTimes");
			}

			String specialTopicName = action.getSpecialTopicName();
			if (specialTopicName != null && !specialTopicName.trim().equals("")) {
				serializer.startTag(null, "specialTopicName");
				serializer.text(specialTopicName);
				serializer.endTag(null, "specialTopicName");
			}

			String newsFlashId = action.getNewsFlashId();
			if (newsFlashId != null && !newsFlashId.trim().equals("")) {
				serializer.startTag(null, "newsFlashId");
				serializer.text(newsFlashId);
				serializer.endTag(null, "newsFlashId");
			}

			String notificationState = action.getNotificationState();
			if (notificationState != null && !notificationState.trim().equals("")) {
				serializer.startTag(null, "notificationState");
				serializer.text(notificationState);
				serializer.endTag(null, "notificationState");
			}

			String advertisementId = action.getAdvertisementId();
			if (advertisementId != null && !advertisementId.trim().equals("")) {
				serializer.startTag(null, "advertisementId");
				serializer.text(advertisementId);
				serializer.endTag(null, "advertisementId");
			}

			String newsFlash = action.getNewsFlash();
			if (newsFlash != null && !newsFlash.trim().equals("")) {
				serializer.startTag(null, "newsFlash");
				serializer.text(newsFlash);
				serializer.endTag(null, "newsFlash");
			}

			String secondPosition = action.getSecondPosition();
			if (secondPosition != null && !secondPosition.trim().equals("")) {
				serializer.startTag(null, "secondPosition");
				serializer.text(secondPosition);
				serializer.endTag(null, "secondPosition");
			}

			serializer.endTag(null, "action");
		}
		serializer.endTag(null, "actions");
		serializer.endTag(null, "root");
		serializer.endDocument();
		// The serializer is flushed before the stream is flushed and closed, so its buffered
		// output reaches the file.
		serializer.flush();
		os.flush();
		os.close();

		return file;
	}

	// A matching stored action gets its operation count raised by one; otherwise the action is inserted with count 1.
	private void saveOrUpdateAction(List list, Action action) {
		// A null list comes from saveAction for ids with no merge rule, so those actions are
		// always inserted as new rows.
		if (null != list) {
			if (list.size() == 0) {
				action.setOperationTimes("1");
				daoSession.getActionDao().insert(action);
			} else {
				// Only the first matching row is updated, even when several rows match, and the
				// incoming action object is not stored. The stored count must parse as an int; for
				// example, "3" becomes "4".
				Action existing = (Action) list.get(0);
				existing.setOperationTimes("" + (Integer.parseInt(existing.getOperationTimes()) + 1));
				daoSession.getActionDao().update(existing);
			}
		} else {
			action.setOperationTimes("1");
			daoSession.getActionDao().insert(action);
		}
	}

	/**
	 * Returns every stored action, with no filter or ordering.
	 */
	public List loadActions() {
		return daoSession.getActionDao().loadAll();
	}

	public void saveAction(Action action) {
		// The merge key depends on the action id. The results of build() are discarded;
		// queryBuilder.list() runs the query from the conditions added by where().
		QueryBuilder queryBuilder = actionDao.queryBuilder();
		if ("1002".equals(action.getActionId())) {
			// 1002 and 1014 merge actions by product id.
			queryBuilder.where(ActionDao.Properties.ActionId.eq(
					"1002"), ActionDao.Properties.ProductId.eq(action.getProductId())).build();
			saveOrUpdateAction(queryBuilder.list(), action);
		} else if ("1003".equals(action.getActionId())) {
			// 1003 merges by product, volume and plate id. 1004 uses the same fields and gives its
			// action id condition twice. 1005 adds the region id.
			queryBuilder
			.where(ActionDao.Properties.ActionId.eq(
					"1003"), ActionDao.Properties.ProductId.eq(action.getProductId()), ActionDao.Properties.VolumeId.eq(action.getVolumeId()),
					ActionDao.Properties.PlateId.eq(action.getPlateId()))
					.build();
			saveOrUpdateAction(queryBuilder.list(), action);
		} else if ("1004".equals(action.getActionId())) {
			queryBuilder
			.where(ActionDao.Properties.ActionId.eq(
					"1004"), ActionDao.Properties.ProductId.eq(action.getProductId()), ActionDao.Properties.VolumeId.eq(action.getVolumeId()),
					ActionDao.Properties.PlateId.eq(action.getPlateId()), ActionDao.Properties.ActionId.eq(action.getActionId()))
					.build();
			saveOrUpdateAction(queryBuilder.list(), action);
		} else if ("1005".equals(action.getActionId())) {
			queryBuilder
			.where(ActionDao.Properties.ActionId.eq(
					"1005"), ActionDao.Properties.ProductId.eq(action.getProductId()), ActionDao.Properties.VolumeId.eq(action.getVolumeId()),
					ActionDao.Properties.PlateId.eq(action.getPlateId()), ActionDao.Properties.RegionId.eq(action.getRegionId()))
					.build();
			saveOrUpdateAction(queryBuilder.list(), action);
		} else if ("1011".equals(action.getActionId())) {
			// 1011 merges by special topic name.
			queryBuilder.where(ActionDao.Properties.ActionId.eq("1011"),
					ActionDao.Properties.SpecialTopicName.eq(action.getSpecialTopicName())).build();
			saveOrUpdateAction(queryBuilder.list(), action);
		} else if ("1013".equals(action.getActionId())) {
			// 1013 and 20001 match on the action id alone, so each keeps a single row that counts
			// every occurrence.
			queryBuilder.where(ActionDao.Properties.ActionId.eq("1013"))
			.build();
			saveOrUpdateAction(queryBuilder.list(), action);
		} else if ("1014".equals(action.getActionId())) {
			queryBuilder.where(ActionDao.Properties.ActionId.eq("1014"), ActionDao.Properties.ProductId.eq(action.getProductId())).build();
			saveOrUpdateAction(queryBuilder.list(), action);
		} else if ("20001".equals(action.getActionId())) {
			queryBuilder.where(ActionDao.Properties.ActionId.eq("20001")).build();
			saveOrUpdateAction(queryBuilder.list(), action);
		} else if ("20002".equals(action.getActionId())) {

			// 20002 and 20003 merge by advertisement id.
			queryBuilder.where(ActionDao.Properties.ActionId.eq("20002"), ActionDao.Properties.AdvertisementId.eq(action.getAdvertisementId())).build();
			saveOrUpdateAction(queryBuilder.list(), action);
		} else if ("20003".equals(action.getActionId())) {
			queryBuilder.where(ActionDao.Properties.ActionId.eq("20003"), ActionDao.Properties.AdvertisementId.eq(action.getAdvertisementId())).build();
			saveOrUpdateAction(queryBuilder.list(), action);
		} else {
			// Any other id, null included, is inserted as a new row with count 1.
			saveOrUpdateAction(null, action);
		}
	}

	public void clearActions() {
		// Removes every stored action row.
		daoSession.getActionDao().deleteAll();
	}

	public void saveSendTime(Context context) {
		// Stores today's date, as DateUtils.formatToday formats it, under action_send_time in the
		// app_preference preferences.
		PrefsUtil.putString("app_preference", context, "action_send_time",
				DateUtils.formatToday());
	}
}
