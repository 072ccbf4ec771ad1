/*
 * Plain bean mirrored one-to-one by ActionDao: each field after id is a TEXT column in the order
 * declared here, and every accessor only reads or writes its field. A null field stays unbound on
 * insert and is stored as SQL NULL, and a read turns NULL back into null. Adding, removing or
 * moving a field needs matching edits to ActionDao's Properties, CREATE TABLE text, bindValues and
 * readEntity, since they address columns by position.
 */
package com.renbevel.library.core.db.dbbean;

/**
 * A user action counted for the usage statistics (ActionDao); operationTimes holds the count as text.
 */
public class Action {

	/**
	 * Boxed Long so it can be null before insert; ActionDao.updateKeyAfterInsert fills it with the
	 * SQLite row id, and a non-null id is bound into _id on insert.
	 */
	private Long id;
	private String actionId;
	private String productId;
	private String product;
	/**
	 * Kept as text, not a timestamp; the DATE column is TEXT, so any SQL comparison on it is a
	 * string comparison.
	 */
	private String date;
	private String plateId;
	private String plate;
	private String volumeId;
	private String volume;
	private String pushId;
	private String push;
	private String articleId;
	private String article;
	private String regionId;
	private String region;
	private String shareId;
	private String position;
	/**
	 * Also a TEXT column; callers must parse it before doing arithmetic, and a non-numeric value
	 * is stored as given.
	 */
	private String retentionTime;
	/**
	 * Raising the count means parsing the string, adding, and setting the new string; no numeric
	 * check happens in this class.
	 */
	private String operationTimes;
	private String specialTopicName;
	private String newsFlashId;
	private String notificationState;
	private String advertisementId;
	private String newsFlash;
	private String secondPosition;


	public Long getId() {
		return id;
	}

	/**
	 * ActionDao calls this with the new row id after an insert; a non-null id set by hand is bound
	 * into _id on the next insert.
	 */
	public void setId(Long id) {
		this.id = id;
	}

	public String getActionId() {
		return actionId;
	}

	public void setActionId(String actionId) {
		this.actionId = actionId;
	}

	public String getProductId() {
		return productId;
	}

	public void setProductId(String productId) {
		this.productId = productId;
	}

	public String getProduct() {
		return product;
	}

	public void setProduct(String product) {
		this.product = product;
	}

	public String getDate() {
		return date;
	}

	public void setDate(String date) {
		this.date = date;
	}

	public String getPlateId() {
		return plateId;
	}

	public void setPlateId(String plateId) {
		this.plateId = plateId;
	}

	public String getPlate() {
		return plate;
	}

	public void setPlate(String plate) {
		this.plate = plate;
	}

	public String getVolumeId() {
		return volumeId;
	}

	public void setVolumeId(String volumeId) {
		this.volumeId = volumeId;
	}

	public String getVolume() {
		return volume;
	}

	public void setVolume(String volume) {
		this.volume = volume;
	}

	public String getPushId() {
		return pushId;
	}

	public void setPushId(String pushId) {
		this.pushId = pushId;
	}

	public String getPush() {
		return push;
	}

	public void setPush(String push) {
		this.push = push;
	}

	public String getArticleId() {
		return articleId;
	}

	public void setArticleId(String articleId) {
		this.articleId = articleId;
	}

	public String getArticle() {
		return article;
	}

	public void setArticle(String article) {
		this.article = article;
	}

	public String getRegionId() {
		return regionId;
	}

	public void setRegionId(String regionId) {
		this.regionId = regionId;
	}

	public String getRegion() {
		return region;
	}

	public void setRegion(String region) {
		this.region = region;
	}

	public String getShareId() {
		return shareId;
	}

	public void setShareId(String shareId) {
		this.shareId = shareId;
	}

	public String getPosition() {
		return position;
	}

	public void setPosition(String position) {
		this.position = position;
	}

	public String getRetentionTime() {
		return retentionTime;
	}

	public void setRetentionTime(String retentionTime) {
		this.retentionTime = retentionTime;
	}

	public String getOperationTimes() {
		return operationTimes;
	}

	public void setOperationTimes(String operationTimes) {
		this.operationTimes = operationTimes;
	}

	public String getSpecialTopicName() {
		return specialTopicName;
	}

	public void setSpecialTopicName(String specialTopicName) {
		this.specialTopicName = specialTopicName;
	}

	public String getNewsFlashId() {
		return newsFlashId;
	}

	public void setNewsFlashId(String newsFlashId) {
		this.newsFlashId = newsFlashId;
	}

	public String getNotificationState() {
		return notificationState;
	}

	public void setNotificationState(String notificationState) {
		this.notificationState = notificationState;
	}

	public String getAdvertisementId() {
		return advertisementId;
	}

	public void setAdvertisementId(String advertisementId) {
		this.advertisementId = advertisementId;
	}

	public String getNewsFlash() {
		return newsFlash;
	}

	public void setNewsFlash(String newsFlash) {
		this.newsFlash = newsFlash;
	}

	public String getSecondPosition() {
		return secondPosition;
	}

	public void setSecondPosition(String secondPosition) {
		this.secondPosition = secondPosition;
	}
}
